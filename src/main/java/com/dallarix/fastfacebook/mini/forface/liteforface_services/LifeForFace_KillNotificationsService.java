/*
 * A bound service whose only task is to clear notification NOTIFICATION_ID when the user removes
 * the app's task. Its binder gives a bound client direct access to the service object. The
 * notifications test posts under this ID and expects onTaskRemoved to leave no notifications
 * behind.
 */
package com.dallarix.fastfacebook.mini.forface.liteforface_services;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Clears the notification that LifeForFace_ServiceGetNoti posts when the user removes the app's task.
 */
public class LifeForFace_KillNotificationsService extends Service {
    /**
     * Shared ID: the notifications test looks up the posted notification under this value.
     */
    public static final int NOTIFICATION_ID = 1;

    public class KillBinder extends Binder {
        /**
         * Lets a client that binds reach the service instance itself, with no messaging layer in
         * between.
         */
        public final Service service = LifeForFace_KillNotificationsService.this;
    }

    private final IBinder mBinder = new KillBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Cancels only this one ID; a notification under any other ID stays up.
        super.onTaskRemoved(rootIntent);
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
    }
}
