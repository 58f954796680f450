/*
 * Keeps notification polling scheduled. Each start command registers a repeating wake-up alarm
 * that starts LifeForFace_ServiceGetNoti, which does the actual fetching. The service does not
 * support binding, because onBind returns null, and it only logs when its task is removed. When it
 * is destroyed it sends a broadcast with action YouWillNeverKillMe, so a receiver registered for
 * that action can respond.
 */
package com.dallarix.fastfacebook.mini.forface.liteforface_services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.Calendar;

public class LifeForFace_BroadcastService extends Service {
    private String LOG_TAG = null;
    private String strHtml = null;

    @Override
    public void onCreate() {
        super.onCreate();
        LOG_TAG = getClass().getSimpleName();
    }

    WebView wvMain = null;

    @JavascriptInterface
    public void processHTML(String html) {
        if (html != null) {
            Log.d("HTML", "processHTML: " + html);
            strHtml = html;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();
        Intent serviceIntent = new Intent(this, LifeForFace_ServiceGetNoti.class);
        // Request code 0 and flags 0 give back the same PendingIntent on every call, so
        // setRepeating replaces the earlier alarm instead of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getService(this, 0,
                serviceIntent, 0);

        // Poll for notifications every second, starting now
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 1000, pendingIntent);
        // If the process is killed, the system restarts the service and redelivers the last
        // intent, which registers the alarm again.
        return START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Log.i(LOG_TAG, "In onTaskRemoved");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(LOG_TAG, "In onDestroy");

        Intent broadcastIntent = new Intent(
                "YouWillNeverKillMe");
        sendBroadcast(broadcastIntent);
    }
}
