/*
 * Checks that LifeForFace_NotificationActivity loads the URL given in its "notiLink" extra into
 * the WebView wvNoti. That WebView must have JavaScript on and use LifeForFace_MyWebClient. The
 * test also covers two other intents, one with no extras and one with only an unrelated extra, and
 * expects nothing to be loaded for either.
 */
package com.dallarix.fastfacebook.mini.forface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.dallarix.fastfacebook.mini.forface.liteforface_widget.LifeForFace_MyWebClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LifeForFace_NotificationActivityTest {
    /**
     * Builds and fully sets up a fresh activity for each intent, so the three cases share no
     * state.
     */
    private WebView start(Intent intent) {
        return (WebView) Robolectric.buildActivity(LifeForFace_NotificationActivity.class, intent).setup().get()
                .findViewById(R.id.wvNoti);
    }

    @Test
    public void loadsNotiLinkInWebView_orNothingWithoutIt() {
        WebView page = start(new Intent().putExtra("notiLink", "https://m.facebook.com/notif/1"));
        assertEquals("https://m.facebook.com/notif/1", shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(page).getWebViewClient() instanceof LifeForFace_MyWebClient);

        // With no extras at all, loadUrl is never called and the last loaded URL stays null.
        assertNull(shadowOf(start(new Intent())).getLastLoadedUrl());
        // An unrelated extra counts the same as none: only "notiLink" triggers a load.
        assertNull(shadowOf(start(new Intent().putExtra("other", "x"))).getLastLoadedUrl());
    }
}
