/*
 * Shows a non-cancelable Android alert dialog for Unity code and reports which button was chosen.
 * showDialog posts a new instance to the UI thread, where run builds the dialog and maps action
 * labels in order onto the positive, neutral and negative buttons. onClick stores the pressed
 * button's action index, and onDismiss then passes it to the listener.
 */
package com.cydevan.beacon;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.unity3d.player.UnityPlayer;

public class NativeDialog implements Runnable, DialogInterface.OnClickListener, DialogInterface.OnDismissListener
{
    private static final String TAG = "NativeDialog";

    private String m_title;
    private String m_message;
    private String[] m_actions;
    private Listener m_listener;
    /**
     * Stays -1 unless onClick matches a button, so the listener receives -1 if the dialog closes
     * without a button press.
     */
    private int m_result = -1;
    /**
     * Slot i holds the button id for action i; with actions {"OK","Cancel"}, OK becomes the
     * positive button and Cancel the neutral one.
     */
    private int[] m_buttonIds = new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE };

    public static interface Listener
    {
        public void onDialogDismissed(int result);
    }

    public static void showDialog(String title, String message, String[] actions, Listener listener)
    {
        UnityPlayer.currentActivity.runOnUiThread(new NativeDialog(title, message, actions, listener));
    }

    @Override
    public void run()
    {
        AlertDialog dialog = new AlertDialog.Builder(UnityPlayer.currentActivity).create();
        dialog.setTitle(m_title);
        dialog.setMessage(m_message);

        for (int i = 0; i < m_actions.length; ++i)
        {
            dialog.setButton(m_buttonIds[i], m_actions[i], this);
        }

        // The back key cannot close it, so dismissal normally comes from a button press.
        dialog.setCancelable(false);
        dialog.setOnDismissListener(this);
        dialog.show();

        // let long titles wrap over several lines
        int alertTitleId = UnityPlayer.currentActivity.getResources().getIdentifier("alertTitle", "id", "android");
        // getIdentifier returns 0 when the platform resource does not exist, so the title change
        // is skipped.
        if (alertTitleId > 0)
        {
            TextView alertTitle = dialog.findViewById(alertTitleId);
            if (alertTitle != null)
            {
                alertTitle.setMaxLines(4);
                alertTitle.setSingleLine(false);
            }
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Reverses the mapping made in run by finding the action slot whose button id matches the
        // clicked one.
        for (int i = 0; i < m_actions.length; ++i)
        {
            if (m_buttonIds[i] == which)
            {
                m_result = i;
                break;
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        m_listener.onDialogDismissed(m_result);
    }

    private NativeDialog(String title, String message, String[] actions, Listener listener)
    {
        this.m_title = title;
        this.m_message = message;
        this.m_actions = actions;
        this.m_listener = listener;
    }
}
