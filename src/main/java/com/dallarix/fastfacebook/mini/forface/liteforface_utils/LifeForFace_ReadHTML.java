package com.dallarix.fastfacebook.mini.forface.liteforface_utils;

import android.util.Log;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class LifeForFace_ReadHTML {
    public static String getNotification(String html) {
        // Counts the matching entries inside the first matching container and returns the count as
        // a string, for example "3".
        Document doc = Jsoup.parse(html);
        // Fails when no container matches, since get(0) is called on an empty result.
        int notiNum = doc.select("[class*=_7k7 inner _1azv]").get(0).select("[class*=aclb abt").size();
        Log.d("devlog", "so comment moiw la " + notiNum);
        return notiNum + "";
    }
}
