/*
 * Shows the theme settings screen; its content comes entirely from the inflated
 * lite_face_activity_setting_theme layout.
 */
package com.dallarix.fastfacebook.mini.forface;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class LifeForFace_SettingTheme extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lite_face_activity_setting_theme);
    }
}
