/*
 * Tests the notification pipeline against a local HTTPS server from StandInSite that serves
 * "/notifications.php" and records each request's Cookie header. LifeForFace_BroadcastService
 * schedules a 1000 ms repeating alarm that starts LifeForFace_ServiceGetNoti, and it sends a
 * "YouWillNeverKillMe" broadcast when destroyed. The fetch service posts one notification per new
 * entry under NOTIFICATION_ID. The notification's tap intent opens
 * LifeForFace_NotificationActivity with the entry's absolute link. Posting also starts
 * LifeForFace_KillNotificationsService, whose onTaskRemoved clears the notification. An empty list
 * posts nothing, and so does having no network, which also stops the request from being sent.
 */
package com.dallarix.fastfacebook.mini.forface.liteforface_services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.CookieManager;

import com.dallarix.fastfacebook.mini.forface.LifeForFace_NotificationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import site.StandInSite;

@RunWith(RobolectricTestRunner.class)
public class LifeForFace_NotificationsTest {
    /**
     * Page template for String.format: the first %s is the entry's href and the second is its
     * text.
     */
    private static final String ENTRY = "<div id=\"notifications_list\"><div class=\"aclb\">"
            + "<div class=\"touchable-notification\"><a class=\"touchable\" href=\"%s\">%s</a></div></div></div>";

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private StandInSite site;
    private LifeForFace_KillNotificationsService killService;

    @Before
    public void setUp() throws Exception {
        site = new StandInSite("/notifications.php");
        // Runs AsyncTask background work inline on the calling thread, so the request is finished
        // when startCommand returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        killService = Robolectric.buildService(LifeForFace_KillNotificationsService.class).create().get();
        // Binding to the kill service hands back this test's own instance's binder, so the test
        // can later call onTaskRemoved on the same object.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, LifeForFace_KillNotificationsService.class), killService.onBind(null));
    }

    @After
    public void tearDown() {
        site.stop();
    }

    /**
     * Serves one entry, starts a fetch, then idles the main looper so main-thread work posted by
     * the fetch, such as posting the notification, runs before the asserts.
     */
    private void fetch(String text) {
        site.serve(String.format(ENTRY, "/notif/1", text));
        Robolectric.buildService(LifeForFace_ServiceGetNoti.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void alarmRepeatsEverySecondAndStartsFetch_destroyBroadcasts_processHtmlKeepsLast() {
        ServiceController<LifeForFace_BroadcastService> controller =
                Robolectric.buildService(LifeForFace_BroadcastService.class).create().startCommand(0, 1);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // Interval is 1000 ms, so the fetch service is started about once a second while the alarm
        // stays set.
        assertEquals(1000, alarm.getIntervalMs());
        alarms.fireAlarm(alarm);
        assertEquals(LifeForFace_ServiceGetNoti.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        LifeForFace_BroadcastService service = controller.get();
        service.processHTML("<p>a</p>");
        // A null page does not overwrite the stored one: strHtml still holds "<p>a</p>".
        service.processHTML(null);
        assertEquals("<p>a</p>", ReflectionHelpers.getField(service, "strHtml"));

        controller.destroy();
        // Destroying the service sends this action as the first recorded broadcast.
        assertEquals("YouWillNeverKillMe", shadowOf(app).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void newEntryPostsNotificationOnce_taskRemovedCancelsIt() {
        fetch("Ann liked your photo. 2 hrs");

        Notification notification = shadowOf(notifications).getNotification(LifeForFace_KillNotificationsService.NOTIFICATION_ID);
        // The ". 2 hrs" time suffix is dropped from the shown text.
        assertEquals("Ann liked your photo", shadowOf(notification).getContentText());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(LifeForFace_NotificationActivity.class.getName(), tap.getComponent().getClassName());
        // The relative href "/notif/1" becomes an absolute https link on the site's host in the
        // tap intent.
        assertEquals("https://m.facebook.com/notif/1", tap.getStringExtra("notiLink"));
        assertEquals(LifeForFace_KillNotificationsService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The request carried the site's cookies from CookieManager in its Cookie header.
        assertTrue(site.cookies.get(0).contains(CookieManager.getInstance().getCookie("https://m.facebook.com/")));

        notifications.cancelAll();
        // The same entry with only its time changed ("3 hrs") is not posted again, even after the
        // earlier notification was cleared.
        fetch("Ann liked your photo. 3 hrs");
        assertEquals(0, shadowOf(notifications).size());
        fetch("Bob commented. 1 min");
        // A different entry is posted, again under ID 1, so it replaces any notification still
        // showing.
        assertEquals("Bob commented", shadowOf(shadowOf(notifications).getNotification(1)).getContentText());

        killService.onTaskRemoved(new Intent());
        // Removing the task cancels ID 1 and leaves no notifications behind.
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void noEntryOrOfflinePostsNothing() {
        site.serve("<div id=\"notifications_list\"></div>");
        Robolectric.buildService(LifeForFace_ServiceGetNoti.class).create().startCommand(0, 1);
        // An empty list still triggers one request, recorded as one cookie entry, but nothing is
        // posted.
        assertEquals(1, site.cookies.size());

        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        fetch("Ann liked your photo. 2 hrs");
        // With no active network no request is made: the count stays at 1 and no notification
        // appears.
        assertEquals(1, site.cookies.size());
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void getCookieReturnsValueOfMatchingCookie() {
        LifeForFace_ServiceGetNoti service = Robolectric.buildService(LifeForFace_ServiceGetNoti.class).create().get();
        // Returns null when the URL has no cookies at all.
        assertNull(service.getCookie("https://example.test/", "c_user"));
        CookieManager.getInstance().setCookie("https://example.test/", "a=1");
        CookieManager.getInstance().setCookie("https://example.test/", "c_user=42");
        // Among several cookies, only the value of the named one is returned: "c_user=42" yields
        // "42".
        assertEquals("42", service.getCookie("https://example.test/", "c_user"));
        // A name that is not present gives null even when other cookies exist.
        assertNull(service.getCookie("https://example.test/", "xs"));
    }
}
