/*
 * Unit checks for the helper classes. LifeForFace_AppCustomizer maps keys 0 to 9 to ten styles and
 * ignores keys outside that range. getTheme gives THEME_LIGHT when nothing is saved.
 * LifeForFace_ReadHTML.getNotification returns, as a string, the entry count of the first matching
 * container. LifeForFace_Helper.readRawTextFile joins a raw resource's lines with no separators.
 */
package com.dallarix.fastfacebook.mini.forface.liteforface_utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import com.dallarix.fastfacebook.mini.forface.R;
import com.dallarix.fastfacebook.mini.forface.liteforface_widget.LifeForFace_Var;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LifeForFace_UtilsTest {
    @Test
    public void eachKeyPicksItsStyle_otherKeysLeaveTheme_noSavedKeyIsLight() {
        // Index i holds the style that key i must select, so key 3 must give AppTheme_RED.
        int[] styles = {R.style.AppTheme_Light, R.style.AppTheme_Dark, R.style.AppTheme_Green, R.style.AppTheme_RED,
                R.style.AppTheme_GREEN_2, R.style.AppTheme_LIME, R.style.AppTheme_YELLOW, R.style.AppTheme_CYAN,
                R.style.AppTheme_PURPLE, R.style.AppTheme_SLATE};
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        for (int key = 0; key < 10; key++) {
            LifeForFace_AppCustomizer.setSettingsThemeAndLayout(activity, key);
            assertEquals(styles[key], activity.getThemeResId());
        }
        // Keys 10 and -1 leave the last applied theme, AppTheme_SLATE from key 9, unchanged.
        LifeForFace_AppCustomizer.setSettingsThemeAndLayout(activity, 10);
        LifeForFace_AppCustomizer.setSettingsThemeAndLayout(activity, -1);
        assertEquals(R.style.AppTheme_SLATE, activity.getThemeResId());

        SharePreferencessLoader.init(activity);
        // Fresh preferences hold no saved key, so the light default comes back.
        assertEquals(LifeForFace_Var.TypeTheme.THEME_LIGHT, LifeForFace_AppCustomizer.getTheme(activity));
    }

    @Test
    public void getNotificationCountsEntriesOfFirstContainer_zeroWithoutOne() {
        String html = "<div class=\"_7k7 inner _1azv\"><div class=\"aclb abt\">a</div><div class=\"aclb abt\">b</div>"
                + "<div class=\"other\">c</div></div><div class=\"_7k7 inner _1azv\"><div class=\"aclb abt\">d</div></div>";
        // Only the two matching entries in the first container count: the "other" div and the
        // entry in the second container are ignored, giving "2".
        assertEquals("2", LifeForFace_ReadHTML.getNotification(html));
        // Without the container the result is "0", not null or an empty string.
        assertEquals("0", LifeForFace_ReadHTML.getNotification("<p>none</p>"));
    }

    @Test
    public void readRawTextFileJoinsLinesWithoutSeparators() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String raw;
        try (InputStream in = app.getResources().openRawResource(android.R.raw.loaderror)) {
            raw = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Expected text is the raw bytes with every "\n" or "\r\n" removed, so lines are joined
        // with nothing between them.
        assertEquals(raw.replaceAll("\r?\n", ""), LifeForFace_Helper.readRawTextFile(app, android.R.raw.loaderror));
    }
}
