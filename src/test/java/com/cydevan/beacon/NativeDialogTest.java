/*
 * Checks NativeDialog under Robolectric against one dialog, which is shown before each test and
 * reports pressed indexes into m_results. One test checks the title, the message, where each
 * button is placed and that the title can span lines, then that pressing the neutral action closes
 * the dialog and reports 1. The other checks that Back leaves the dialog open and that dismissing
 * it without a press reports -1.
 */
package com.cydevan.beacon;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import com.unity3d.player.UnityPlayer;

@RunWith(RobolectricTestRunner.class)
public class NativeDialogTest
{
    /**
     * JUnit makes a new instance for each test, so this list starts empty each time.
     */
    private List<Integer> m_results = new ArrayList<>();
    private AlertDialog m_dialog;

    @Before
    public void showDialog()
    {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeDialog.showDialog("Quit?", "Progress is saved.", new String[] { "Yes", "Later", "No" }, m_results::add);
        m_dialog = ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void showsTheActionsAndReportsThePressedOne()
    {
        assertTrue(m_dialog.isShowing());
        assertEquals("Quit?", shadowOf(m_dialog).getTitle());
        assertEquals("Progress is saved.", shadowOf(m_dialog).getMessage());
        assertEquals("Yes", m_dialog.getButton(BUTTON_POSITIVE).getText());
        assertEquals("Later", m_dialog.getButton(BUTTON_NEUTRAL).getText());
        assertEquals("No", m_dialog.getButton(BUTTON_NEGATIVE).getText());
        // Looks up the framework's own title view; allowing more than one line lets a long title
        // wrap.
        int titleId = UnityPlayer.currentActivity.getResources().getIdentifier("alertTitle", "id", "android");
        assertTrue(((TextView)m_dialog.findViewById(titleId)).getMaxLines() > 1);
        assertTrue(m_results.isEmpty());

        m_dialog.getButton(BUTTON_NEUTRAL).performClick();
        // Queued main-looper work must run before the dismissal and the reported result are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(m_dialog.isShowing());
        assertEquals(List.of(1), m_results);
    }

    @Test
    public void backKeyKeepsItOpenAndDismissalWithoutPressGivesMinusOne()
    {
        // Back is expected to leave the dialog showing.
        m_dialog.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(m_dialog.isShowing());

        // Closing the dialog with no button pressed must report -1, and only once.
        m_dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(-1), m_results);
    }
}
