/*
 * Shuts playback down when its wakeful broadcast arrives. It stops the music service and removes
 * the notification posted under id 123, then ends the whole process.
 */
package com.lanrilor.volumecontrol.musicequalizer.receivers;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.lanrilor.volumecontrol.musicequalizer.services.PlayMusicBoosterService;

public class AlarmReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        // The ID extra must hold a decimal integer, because parseInt throws NumberFormatException
        // otherwise, and also when the extra is absent.
        String id = intent.getStringExtra("ID");
        int notificationId = Integer.parseInt(id);
        //stop service
        Intent stopServiceIntent = new Intent(context, PlayMusicBoosterService.class);
        context.stopService(stopServiceIntent);
        //stop notification
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(123);

        //exit app
        System.exit(0);
    }

}
