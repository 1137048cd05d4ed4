/*
 * On every start it ensures a low-importance channel exists and builds a notification titled with
 * the app name, whose text is the intent's inputExtra. It then promotes the service to the
 * foreground with that notification. It returns START_NOT_STICKY, so the system does not restart
 * it on its own after killing it, and it offers no binding.
 */
package com.ralrotia.mansyurs_mp3;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Keeps the app in the foreground with a notification, whose text is the "inputExtra" it was
 * started with.
 */
public class ForegroundService extends Service {
    private static final String CHANNEL_ID = "ForegroundServiceChannel";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = getSystemService(NotificationManager.class);
        // Creating a channel that already exists with the same values does nothing, so repeating
        // this on each start is harmless.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        Notification notification = new Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(intent.getStringExtra("inputExtra"))
                .build();
        // startForeground needs a non-zero id; reusing 2 on later starts replaces the same
        // notification.
        startForeground(2, notification);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
