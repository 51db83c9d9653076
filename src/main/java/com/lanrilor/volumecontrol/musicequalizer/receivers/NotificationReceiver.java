/*
 * Handles two notification broadcasts: CANCEL_ACTION shows a short toast and removes the
 * notification with id 123, while CONTENT_ACTION opens the main activity. Any other action is
 * ignored.
 */
package com.lanrilor.volumecontrol.musicequalizer.receivers;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.lanrilor.volumecontrol.musicequalizer.ui.activities.MainLanriLorActivity;

public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (action.equals("CANCEL_ACTION")) {
            Toast.makeText(context, "Cancel!", Toast.LENGTH_SHORT).show();
            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(123);
        } else if (action.equals("CONTENT_ACTION")) {

            Intent newIntent = new Intent(context, MainLanriLorActivity.class);
            // A receiver's context is not an activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(newIntent);

        }

    }

}
