package com.dallarix.fastfacebook.mini.forface.liteforface_utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class LifeForFace_Helper {
    /**
     * Reads a raw resource text file, joining its lines without separators.
     *
     * @param ctx
     * @param resId
     * @return the file content, or a single space if reading fails
     */
    public static String readRawTextFile(Context ctx, int resId) {
        // Line breaks are dropped, so "a\nb" becomes "ab".
        InputStream inputStream = ctx.getResources().openRawResource(resId);

        InputStreamReader inputreader = new InputStreamReader(inputStream);
        String line;
        StringBuilder text = new StringBuilder();

        try (BufferedReader buffreader = new BufferedReader(inputreader)) {
            while ((line = buffreader.readLine()) != null) {
                text.append(line);
            }
        } catch (IOException e) {
            // A single space comes back on a read failure, so callers cannot tell it from a file
            // holding one space.
            return " ";
        }
        return text.toString();
    }

}
