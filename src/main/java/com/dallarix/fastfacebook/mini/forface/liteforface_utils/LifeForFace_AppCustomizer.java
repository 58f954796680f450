package com.dallarix.fastfacebook.mini.forface.liteforface_utils;

import android.app.Activity;
import android.content.Context;

import com.dallarix.fastfacebook.mini.forface.R;

public class LifeForFace_AppCustomizer {
    /**
     * Labels are in the same order as the keyTheme values 0 to 9 used below.
     */
    public static final CharSequence[] choiceList={"Light", "Dark", "Pink", "Red", "Green", "Lime", "Yellow", "Cyan", "Purple", "Slate"};
    public static final int[] KeyTheme = {0, 1, 2};

    public static void setSettingsThemeAndLayout(Activity activity, int keyTheme) {
        // Must run before setContentView to take effect; a key outside 0 to 9 leaves the current
        // theme unchanged.
        if (keyTheme == 0) {
            activity.setTheme(R.style.AppTheme_Light);
        } else if (keyTheme == 1) {
            activity.setTheme(R.style.AppTheme_Dark);
        } else if (keyTheme == 2) {
            // Key 2 maps to the Green style while its label in choiceList is "Pink".
            activity.setTheme(R.style.AppTheme_Green);
        } else if (keyTheme == 3) {
            activity.setTheme(R.style.AppTheme_RED);
        } else if (keyTheme == 4) {
            activity.setTheme(R.style.AppTheme_GREEN_2);
        } else if (keyTheme == 5) {
            activity.setTheme(R.style.AppTheme_LIME);
        } else if (keyTheme == 6) {
            activity.setTheme(R.style.AppTheme_YELLOW);
        } else if (keyTheme == 7) {
            activity.setTheme(R.style.AppTheme_CYAN);
        } else if (keyTheme == 8) {
            activity.setTheme(R.style.AppTheme_PURPLE);
        } else if (keyTheme == 9) {
            activity.setTheme(R.style.AppTheme_SLATE);
        }
    }

    /**
     * The context is ignored; the key comes from the shared loader.
     */
    public static int getTheme(Context context) {
        return SharePreferencessLoader.getInstance().getKeyTheme();
    }
}
