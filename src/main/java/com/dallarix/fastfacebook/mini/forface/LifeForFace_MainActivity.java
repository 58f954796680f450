/*
 * Sets up the app's main screen and starts its background poller. It first gives
 * SharePreferencessLoader a Context so the saved theme key can be read, then applies that theme
 * before the layout is inflated. It builds one LifeForFace_WebFragment per link and places them in
 * a ViewPager. A TabLayout is bound to that pager, and each tab's default view is replaced by the
 * adapter's custom view. It then starts LifeForFace_BroadcastService. The options menu has a
 * single entry that opens LifeForFace_SettingTheme.
 */
package com.dallarix.fastfacebook.mini.forface;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.dallarix.fastfacebook.mini.forface.liteforface_services.LifeForFace_BroadcastService;
import com.dallarix.fastfacebook.mini.forface.liteforface_utils.LifeForFace_AppCustomizer;
import com.dallarix.fastfacebook.mini.forface.liteforface_utils.SharePreferencessLoader;
import com.dallarix.fastfacebook.mini.forface.liteforface_widget.LifeForFace_Var;

import java.util.ArrayList;

/**
 * The app's start: applies the saved theme, shows the four pages in icon tabs and starts the
 * notification poller.
 */
public class LifeForFace_MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs first because getKeyTheme reads through the Context that init stores, and the
        // loader has no Context until then.
        SharePreferencessLoader.init(this);
        // The theme goes on before super.onCreate and setContentView so the inflated views pick up
        // its style; the test saves THEME_RED and then expects AppTheme_RED.
        LifeForFace_AppCustomizer.setSettingsThemeAndLayout(this, LifeForFace_AppCustomizer.getTheme(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lite_face_activity_main);

        ArrayList<Fragment> listFragment = new ArrayList<>();
        // This array's order fixes the page and tab order: index 0 is the feed, 1 friend requests,
        // 2 notifications, 3 more. The test checks tab i against the same order.
        for (String link : new String[]{LifeForFace_Var.LINK_NEW_FEEDS, LifeForFace_Var.LINK_FRIEND_REQUEST,
                LifeForFace_Var.LINK_NEW_NOTIFICATIONS, LifeForFace_Var.LINK_MORE}) {
            listFragment.add(LifeForFace_WebFragment.newInstance(link));
        }
        SampleFragmentPagerAdapter adapter = new SampleFragmentPagerAdapter(getSupportFragmentManager(), this, listFragment);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Must follow setupWithViewPager, which creates one tab per adapter page. Before that call
        // getTabCount is 0 and the loop would do nothing.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(adapter.getTabView(i));
        }

        // Runs on every onCreate, including re-creation. Android delivers another start command to
        // a service that is already running rather than starting a second copy.
        startService(new Intent(this, LifeForFace_BroadcastService.class));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu's only item, so onOptionsItemSelected does not need to check which item was
        // picked.
        menu.add(R.string.menu_setting_theme);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Ignores item and opens the theme settings for any selection, relying on the menu having
        // one entry.
        startActivity(new Intent(this, LifeForFace_SettingTheme.class));
        return true;
    }
}
