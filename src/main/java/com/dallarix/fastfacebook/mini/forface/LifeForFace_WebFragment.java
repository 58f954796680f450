/*
 * Shows one tab's page: a WebView that loads a link and keeps following links inside itself with
 * JavaScript on. The link travels in the fragment's arguments Bundle, set by newInstance, so it is
 * still there when Android re-creates the fragment from saved state.
 */
package com.dallarix.fastfacebook.mini.forface;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dallarix.fastfacebook.mini.forface.liteforface_widget.LifeForFace_MyWebClient;

/**
 * One tab's page: a WebView that loads the link it is given.
 */
public class LifeForFace_WebFragment extends Fragment {
    /**
     * Key under which newInstance stores the link and onCreateView reads it back.
     */
    private static final String LINK = "link";

    public static LifeForFace_WebFragment newInstance(String link) {
        LifeForFace_WebFragment fragment = new LifeForFace_WebFragment();
        Bundle args = new Bundle();
        args.putString(LINK, link);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new WebView is built each time the view is created, so the page is loaded again
        // whenever the fragment's view is rebuilt.
        WebView webView = new WebView(getContext());
        webView.setWebViewClient(new LifeForFace_MyWebClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // Needs arguments set by newInstance; a fragment created any other way has none, and
        // getArguments() here returns null.
        webView.loadUrl(getArguments().getString(LINK));
        return webView;
    }
}
