/*
 * Reads an asset or any stream into one string with the line breaks removed. Whatever was read
 * before an exception is kept, and a failed open gives an empty string.
 */
package com.xi6666.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class IoUtils {

    public static String readAsset(Context context, String assetName) {
        String s = "";
        try {
            InputStream open = context.getAssets().open(assetName);
            s = readStream(open);
        } catch (Exception e) {
        }
        return s;
    }

    public static String readStream(InputStream is) {
        StringBuilder builder = new StringBuilder();
        try {
            // InputStreamReader decodes with the platform's default charset.
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String line = "";
            // readLine strips line terminators and none are added back, so consecutive lines run
            // together.
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            // The stream is closed only when reading finishes without an exception.
            is.close();
        } catch (IOException e) {
        }
        return builder.toString();
    }
}
