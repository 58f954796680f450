/*
 * Supplies the pages of a tabbed pager from a fragment list built by the caller, and builds each
 * tab's icon view. Pages are taken from listFragment by position and icons from tabIcons by the
 * same position, so the two must line up.
 */
package com.dallarix.fastfacebook.mini.forface;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dallarix.fastfacebook.mini.forface.liteforface_widget.CustomBragView;

import java.util.ArrayList;

public class SampleFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * The count is fixed at 4 whatever the list's size, so listFragment needs at least four
     * entries or getItem throws for the missing positions.
     */
    final int PAGE_COUNT = 4;
    int tabIcons[] = new int[]{R.drawable.lite_face_ic_newsfeed_24dp, R.drawable.lite_face_ic_group_white_24dp, R.drawable.lite_face_ic_public_white_24dp, R.drawable.lite_face_ic_menu_white_24dp};
    private Context context;
    ArrayList<Fragment> listFragment;

    public SampleFragmentPagerAdapter(FragmentManager fm, Context context, ArrayList<Fragment> pListFragment) {
        super(fm);
        this.context = context;
        listFragment = pListFragment;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public Fragment getItem(int position) {

        return listFragment.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Empty titles leave the tabs showing only the custom views from getTabView.
        return "";
    }

    /**
     * Builds one tab view for position 0 to 3, taking its icon from tabIcons in the same order.
     */
    public View getTabView(int position) {
        // Inflating with a null parent drops the layout params declared on the layout's root.
        View v = LayoutInflater.from(context).inflate(R.layout.custom_tab, null);
        CustomBragView img = v.findViewById(R.id.imgTab);
        ImageView imageView = img.getImgMain();
        // Tints the icon a fixed gray, so every drawable renders in that color whatever its own
        // colors are.
        imageView.setColorFilter(Color.parseColor("#FF636363"));
        img.setImageMain(tabIcons[position]);
        img.hideBragView();
        return v;
    }

}
