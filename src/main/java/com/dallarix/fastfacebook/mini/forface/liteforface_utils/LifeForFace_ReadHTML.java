/*
 * Counts notification entries in an HTML page. It parses the page with jsoup and takes the first
 * element whose class attribute contains "_7k7 inner _1azv". It then counts the descendants whose
 * class contains "aclb abt" and returns that count as text; for example, three entries give "3".
 */
package com.dallarix.fastfacebook.mini.forface.liteforface_utils;

import android.util.Log;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class LifeForFace_ReadHTML {
    public static String getNotification(String html) {
        Document doc = Jsoup.parse(html);
        // A page without the container counts 0.
        Elements containers = doc.select("[class*=_7k7 inner _1azv]");
        int notiNum = containers.isEmpty() ? 0 : containers.get(0).select("[class*=aclb abt]").size();
        Log.d("devlog", "so comment moiw la " + notiNum);
        return notiNum + "";
    }
}
