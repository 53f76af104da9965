/*
 * Reads display metrics through the given context's resources: density is the dp-to-pixel scale
 * factor, and height is in pixels.
 */
package com.lm.sjy.titlebar.utils;

import android.content.Context;

/**
 * Screen measures.
 */
public class ScreenUtils {

    public static float density(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
