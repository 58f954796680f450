package com.dallarix.fastfacebook.mini.forface.liteforface_widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallarix.fastfacebook.mini.forface.R;

/**
 * Custom Bragview include -> ImageView + TextView;
 */
public class CustomBragView extends RelativeLayout {
    /**
     * imgNoty and tvCount are shown or hidden together, by setCount and hideBragView.
     */
    private RelativeLayout imgNoty;
    private TextView tvCount;
    private ImageView imgMain;
    private Drawable icon;

    public ImageView getImgMain() {
        return imgMain;
    }

    public CustomBragView(Context context) {
        super(context);
        initView();
    }

    public CustomBragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.CustomBragView,
                0, 0);
        try {
            icon = ta.getDrawable(R.styleable.CustomBragView_iconBrag);
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading the drawable
            // throws.
            ta.recycle();
        }
        // Inflation runs after icon is read, because findViews applies it to imgMain; here
        // icon is null when the attribute is unset.
        initView();
    }

    /**
     * Hàm khởi tạo layout
     */
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.lite_face_view_brag, this, true);
        findViews();
    }

    private void findViews() {
        imgMain = findViewById(R.id.imgMain);
        imgNoty = findViewById(R.id.imgNoty);
        tvCount = findViewById(R.id.tvCount);
        imgMain.setImageDrawable(icon);
    }

    public void setImageMain(int pImage) {
        imgMain.setImageDrawable(getResources().getDrawable(pImage));
        requestLayout();
    }

    public void hideBragView() {
        imgNoty.setVisibility(View.INVISIBLE);
        tvCount.setVisibility(View.INVISIBLE);
    }

    /**
     * Any call makes the badge visible again, even after hideBragView and even for an empty
     * string.
     */
    public void setCount(String pCount) {
        imgNoty.setVisibility(View.VISIBLE);
        tvCount.setVisibility(View.VISIBLE);
        tvCount.setText(pCount);
    }

    /**
     * This constructor reads no attributes, so icon stays null and imgMain starts without the
     * styled icon.
     */
    public CustomBragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
