/*
 * Applies the user's chosen theme to an activity. getTheme reads the stored key from the
 * SharePreferencessLoader singleton, and setSettingsThemeAndLayout compares a key against the
 * TypeTheme constants to pick one style resource.
 */
package com.dallarix.fastfacebook.mini.forface.liteforface_utils;

import android.app.Activity;
import android.content.Context;

import com.dallarix.fastfacebook.mini.forface.R;
import com.dallarix.fastfacebook.mini.forface.liteforface_widget.LifeForFace_Var.TypeTheme;

public class LifeForFace_AppCustomizer {
    /**
     * Display names for ten theme choices.
     */
    public static final CharSequence[] choiceList={"Light", "Dark", "Pink", "Red", "Green", "Lime", "Yellow", "Cyan", "Purple", "Slate"};
    public static final int[] KeyTheme = {0, 1, 2};

    /**
     * The platform applies a theme when views are inflated, so call this before setContentView. A
     * key that matches no TypeTheme constant leaves the current theme unchanged.
     */
    public static void setSettingsThemeAndLayout(Activity activity, int keyTheme) {
        if (keyTheme == TypeTheme.THEME_LIGHT) {
            activity.setTheme(R.style.AppTheme_Light);
        } else if (keyTheme == TypeTheme.THEME_DARK) {
            activity.setTheme(R.style.AppTheme_Dark);
        } else if (keyTheme == TypeTheme.THEME_GREEN) {
            activity.setTheme(R.style.AppTheme_Green);
        } else if (keyTheme == TypeTheme.THEME_RED) {
            activity.setTheme(R.style.AppTheme_RED);
        } else if (keyTheme == TypeTheme.THEME_Green_2) {
            activity.setTheme(R.style.AppTheme_GREEN_2);
        } else if (keyTheme == TypeTheme.THEME_LIME) {
            activity.setTheme(R.style.AppTheme_LIME);
        } else if (keyTheme == TypeTheme.THEME_YELLOW) {
            activity.setTheme(R.style.AppTheme_YELLOW);
        } else if (keyTheme == TypeTheme.THEME_CYAN) {
            activity.setTheme(R.style.AppTheme_CYAN);
        } else if (keyTheme == TypeTheme.THEME_purple) {
            activity.setTheme(R.style.AppTheme_PURPLE);
        } else if (keyTheme == TypeTheme.THEME_slate) {
            activity.setTheme(R.style.AppTheme_SLATE);
        }
    }

    public static int getTheme(Context context) {
        return SharePreferencessLoader.getInstance().getKeyTheme();
    }
}
