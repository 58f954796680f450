/*
 * A lazily created, process-wide holder of a Context that reads the theme key from a private
 * SharedPreferences file. init must run before getKeyTheme. Without it the stored context is null,
 * and getKeyTheme fails when it dereferences it.
 */
package com.dallarix.fastfacebook.mini.forface.liteforface_utils;

import android.content.Context;

import com.dallarix.fastfacebook.mini.forface.liteforface_widget.LifeForFace_Var;

/**
 * Reads the saved theme key; the app's start hands it its Context through init.
 */
public class SharePreferencessLoader {
    private static SharePreferencessLoader instance;
    private Context context;

    public static void init(Context context) {
        // Keeps the application Context, not the caller's, so the static instance does not keep an
        // Activity alive after it is destroyed.
        getInstance().context = context.getApplicationContext();
    }

    public static SharePreferencessLoader getInstance() {
        if (instance == null) {
            instance = new SharePreferencessLoader();
        }
        return instance;
    }

    public int getKeyTheme() {
        // Falls back to THEME_LIGHT when no key has been saved, which the utils test checks on
        // fresh preferences.
        return context.getSharedPreferences(LifeForFace_Var.ShareKeyTheme.NAME_SHARE_THEME, Context.MODE_PRIVATE)
                .getInt(LifeForFace_Var.ShareKeyTheme.KEY_THEME, LifeForFace_Var.TypeTheme.THEME_LIGHT);
    }
}
