/*
 * Robolectric test of the app's start-up path, run from the package's launcher intent. It saves
 * THEME_RED first and then checks that the launched activity uses AppTheme_RED. It verifies four
 * tabs, each with a CustomBragView that has an icon and a hidden badge. Selecting each tab must
 * move the pager, and each page's WebView must have loaded the matching link. It also checks that
 * LifeForFace_BroadcastService was started. Last, it clicks the first menu item, expects
 * LifeForFace_SettingTheme to be launched, and sets that activity up to check that its content
 * root is a FrameLayout.
 */
package com.dallarix.fastfacebook.mini.forface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.dallarix.fastfacebook.mini.forface.liteforface_services.LifeForFace_BroadcastService;
import com.dallarix.fastfacebook.mini.forface.liteforface_widget.CustomBragView;
import com.dallarix.fastfacebook.mini.forface.liteforface_widget.LifeForFace_Var;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LifeForFace_MainActivityTest {
    @Test
    @SuppressWarnings("unchecked")
    public void launcherAppliesSavedThemeShowsTabbedPagesAndStartsPoller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Saved with commit, which writes synchronously, before the activity is built, so onCreate
        // reads THEME_RED and not the default.
        app.getSharedPreferences(LifeForFace_Var.ShareKeyTheme.NAME_SHARE_THEME, Context.MODE_PRIVATE).edit()
                .putInt(LifeForFace_Var.ShareKeyTheme.KEY_THEME, LifeForFace_Var.TypeTheme.THEME_RED).commit();
        // Resolves the class from the manifest's launcher entry, so the test also proves the
        // launcher points at the activity under test.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup().get();

        assertEquals(R.style.AppTheme_RED, activity.getThemeResId());

        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        String[] links = {LifeForFace_Var.LINK_NEW_FEEDS, LifeForFace_Var.LINK_FRIEND_REQUEST,
                LifeForFace_Var.LINK_NEW_NOTIFICATIONS, LifeForFace_Var.LINK_MORE};
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            CustomBragView tab = (CustomBragView) tabs.getTabAt(i).getCustomView();
            assertNotNull(tab.getImgMain().getDrawable());
            // The badge starts INVISIBLE, so no count shows before any notifications are fetched.
            assertEquals(View.INVISIBLE, tab.findViewById(R.id.imgNoty).getVisibility());
            // Selecting tab i must move the pager to page i; setupWithViewPager is what links the
            // two.
            tabs.getTabAt(i).select();
            assertEquals(i, pager.getCurrentItem());
            // Relies on getItem(i) returning the same fragment whose view is on screen, a WebView
            // that has already loaded links[i].
            WebView page = (WebView) ((SampleFragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
            assertEquals(links[i], shadowOf(page).getLastLoadedUrl());
        }

        assertEquals(LifeForFace_BroadcastService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Index 0 is the only menu item; clickMenuItem returns the handler's true.
        assertTrue(shadowOf(activity).clickMenuItem(0));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(LifeForFace_SettingTheme.class.getName(), settings.getComponent().getClassName());
        Activity settingTheme = Robolectric.buildActivity(LifeForFace_SettingTheme.class, settings).setup().get();
        // The theme settings screen must inflate a FrameLayout as the first child of its content
        // view.
        assertTrue(((ViewGroup) settingTheme.findViewById(android.R.id.content)).getChildAt(0) instanceof FrameLayout);
    }
}
