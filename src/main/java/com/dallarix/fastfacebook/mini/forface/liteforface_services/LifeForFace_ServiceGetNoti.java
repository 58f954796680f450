/*
 * Polls the mobile notifications page and raises a system notification when the newest entry's
 * text changes. Each start command, fired by the repeating alarm, runs GetHtmlAsync. That task
 * checks connectivity, downloads and parses the page with jsoup, and compares the first entry's
 * first sentence with the one saved in the STR_NOTI preferences. On a change it saves the new
 * text, binds LifeForFace_KillNotificationsService (the connection callback then starts it) and
 * posts a notification that opens LifeForFace_NotificationActivity on the entry's link.
 */
package com.dallarix.fastfacebook.mini.forface.liteforface_services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.IBinder;
import android.support.v7.app.NotificationCompat;
import android.webkit.CookieManager;

import com.dallarix.fastfacebook.mini.forface.LifeForFace_NotificationActivity;
import com.dallarix.fastfacebook.mini.forface.R;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class LifeForFace_ServiceGetNoti extends Service {
    public static String STR_NOTI = "STR_NOTI";

    /**
     * Once a bind made at notification time connects, this uses the binder's service reference to
     * start LifeForFace_KillNotificationsService, so the service keeps running after it is
     * unbound.
     */
    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder binder) {
            LifeForFace_KillNotificationsService.KillBinder b = (LifeForFace_KillNotificationsService.KillBinder) binder;
            Intent intent = new Intent(getApplicationContext(),
                    LifeForFace_KillNotificationsService.class);
            //Start service will always make sure service is running.
            b.service.startService(intent);
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
        }
    };

    /**
     * Holds the previous newest-entry text, reloaded from preferences on every poll before the
     * comparison.
     */
    private String strNoti = "";
    /**
     * Base prepended to the relative href taken from the page.
     */
    private String linkFb = "https://m.facebook.com";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // Each start queues a fresh task, so the network fetch runs off the main thread.
            new GetHtmlAsync().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    class GetHtmlAsync extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            Document mDocument = null;
            try {
                // An offline poll ends here and leaves the stored text untouched.
                if (!isOnline())
                    return null;

                CookieManager.getInstance().setCookie("https://m.facebook.com/", "key=value");
                mDocument = Jsoup.connect("https://m.facebook.com/notifications.php")
                        .cookie(CookieManager.getInstance().getCookie("https://m.facebook.com/"), "key=value").get();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            // A failed download (IOException) leaves mDocument null and skips this poll.
            if (mDocument == null)
                return null;

            // Only the first matching entry is used, and it is treated as the newest.
            Elements mElement = mDocument.select("div#notifications_list div.aclb");
            if (mElement.size() != 0) {
                // Keeps the text up to the first period; for example, "X liked your photo. Just
                // now" becomes "X liked your photo".
                String strContent = mElement.get(0).text().split("\\.")[0];
                String link = mElement.get(0).select("div.touchable-notification a.touchable")
                        .attr("href");
                // If no anchor matches, attr returns an empty string and the link is just linkFb.
                link = linkFb + link;

                SharedPreferences prefs = getSharedPreferences(STR_NOTI,
                        MODE_PRIVATE);
                strNoti = prefs.getString("notiContent","");
                // Only notify when the newest notification text changed
                if (!strNoti.equals(strContent)) {

                    // The new text is saved before notifying, so the next poll does not notify the
                    // same entry again; commit writes synchronously, which is acceptable because
                    // this runs on the background thread.
                    SharedPreferences.Editor editor = getSharedPreferences(STR_NOTI, MODE_PRIVATE).edit();
                    editor.putString("notiContent", strContent);
                    editor.commit();

                    bindService(new Intent(getApplicationContext(), LifeForFace_KillNotificationsService.class), mConnection, Context.BIND_AUTO_CREATE);
                    mNotifyManager = (NotificationManager)
                            getSystemService(Context.NOTIFICATION_SERVICE);
                    mBuilder = new NotificationCompat.Builder(getApplicationContext());
                    Bitmap icon = BitmapFactory.decodeResource(getApplicationContext().getResources(),
                            R.drawable.lite_face_icon144);
                    Intent notificationIntent = new Intent(getApplicationContext(), LifeForFace_NotificationActivity.class);
                    notificationIntent.putExtra("notiLink", link);
                    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent, so tapping the
                    // notification opens this poll's link and not an older one.
                    PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(),
                            0, notificationIntent,
                            PendingIntent.FLAG_CANCEL_CURRENT);
                    mBuilder.setContentTitle(getResources().getString(R.string.app_name))
                            .setContentText(strContent).setLargeIcon(icon)
                            .setSmallIcon(R.drawable.lite_face_icon144).setContentIntent(contentIntent)
                            .setAutoCancel(true);
                    // Reusing LifeForFace_KillNotificationsService.NOTIFICATION_ID makes each new
                    // notification replace the previous one instead of stacking.
                    mNotifyManager.notify(LifeForFace_KillNotificationsService.NOTIFICATION_ID, mBuilder.build());
                }
            }
            return null;
        }
    }

    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;

    /**
     * Finds the value of cookieName among the cookies stored for siteName. Each ';'-separated pair
     * whose text contains the name (a substring match) overwrites the result, so the last match
     * wins; for example, "a=1; b=2" with "b" gives "2". Returns null when there are no cookies or
     * none match.
     */
    public String getCookie(String siteName, String cookieName) {
        String cookieValue = null;
        CookieManager cookieManager = CookieManager.getInstance();
        String cookies = cookieManager.getCookie(siteName);
        if (cookies != null) {
            String[] cookiePairs = cookies.split(";");
            for (String cookie : cookiePairs) {
                if (cookie.contains(cookieName)) {
                    String[] nameAndValue = cookie.split("=");
                    cookieValue = nameAndValue[1];
                }
            }
        }
        return cookieValue;
    }

    /**
     * Returns true also while a connection is still being set up, and false when there is no
     * active network.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
}
