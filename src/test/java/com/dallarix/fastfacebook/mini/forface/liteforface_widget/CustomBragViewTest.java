/*
 * Tests CustomBragView, the tab view holding an icon and a count badge. An iconBrag attribute
 * passed at construction must become the main image's drawable. hideBragView makes both the badge
 * image and the count text INVISIBLE. setCount then shows both again and puts the given text in
 * the count.
 */
package com.dallarix.fastfacebook.mini.forface.liteforface_widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import com.dallarix.fastfacebook.mini.forface.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomBragViewTest {
    @Test
    public void styledIconReachesImage_setCountShowsBadge_hideBragViewHidesIt() {
        // The attribute set supplies iconBrag directly, so the constructor's attribute reading is
        // tested without a layout file.
        CustomBragView view = new CustomBragView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.iconBrag, "@drawable/lite_face_icon144").build());
        assertNotNull(view.getImgMain().getDrawable());

        View badge = view.findViewById(R.id.imgNoty);
        TextView count = view.findViewById(R.id.tvCount);
        // Hiding applies to both the badge image and the count text.
        view.hideBragView();
        assertEquals(View.INVISIBLE, badge.getVisibility());
        assertEquals(View.INVISIBLE, count.getVisibility());

        // setCount both sets the text and makes the two hidden views VISIBLE again.
        view.setCount("5");
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("5", count.getText().toString());
    }
}
