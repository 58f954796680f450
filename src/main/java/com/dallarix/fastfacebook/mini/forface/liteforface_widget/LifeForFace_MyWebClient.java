package com.dallarix.fastfacebook.mini.forface.liteforface_widget;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links that a page opens inside the same WebView.
 */
public class LifeForFace_MyWebClient extends WebViewClient {
    /**
     * Loads every link itself and returns true, so no other app opens it.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
