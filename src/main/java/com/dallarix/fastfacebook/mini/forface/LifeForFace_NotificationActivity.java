/*
 * Shows one notification's page: it takes the notiLink extra that the polling service puts on its
 * notification intent and loads that address in the layout's WebView, with LifeForFace_MyWebClient
 * as the client and JavaScript enabled.
 */
package com.dallarix.fastfacebook.mini.forface;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.dallarix.fastfacebook.mini.forface.liteforface_widget.LifeForFace_MyWebClient;

public class LifeForFace_NotificationActivity extends AppCompatActivity {
    String notiLink = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        WebView wvNoti = (WebView)findViewById(R.id.wvNoti);
        // With no extras, or with no notiLink key, nothing is loaded and the WebView stays empty.
        if(getIntent().getExtras() != null)
        {
            if( getIntent().getExtras().containsKey("notiLink")){
                notiLink = getIntent().getExtras().getString("notiLink");
                wvNoti.setWebViewClient(new LifeForFace_MyWebClient());
                wvNoti.getSettings().setJavaScriptEnabled(true);
                wvNoti.loadUrl(notiLink);
            }
        }
    }
}
