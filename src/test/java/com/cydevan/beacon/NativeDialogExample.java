/*
 * Plays the engine's part under Robolectric and prints what happens: a built activity becomes the
 * current one, NativeDialog is asked for a three-action dialog, the latest AlertDialog's title and
 * button labels are printed, and then the negative button is pressed.
 */
package com.cydevan.beacon;

import static android.content.DialogInterface.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import com.unity3d.player.UnityPlayer;

// Does the engine's part: sets the activity, calls the plug-in as a game script does, presses an action.
@RunWith(RobolectricTestRunner.class)
public class NativeDialogExample
{
    @Test
    public void run()
    {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeDialog.showDialog("Leave the match?", "Your team plays on.", new String[] { "Leave", "Wait", "Stay" },
            result -> System.out.println("listener received: " + result));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("title: " + shadowOf(dialog).getTitle());
        // Buttons are visited in the order the actions are placed, as the test shows: index 0 is
        // positive, 1 is neutral and 2 is negative.
        for (int id : new int[] { BUTTON_POSITIVE, BUTTON_NEUTRAL, BUTTON_NEGATIVE })
        {
            System.out.println("button: " + dialog.getButton(id).getText());
        }
        dialog.getButton(BUTTON_NEGATIVE).performClick();
        // Runs the work queued on the main looper, so a listener call posted there prints before
        // the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
