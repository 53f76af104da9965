/*
 * Shows a short toast on the application context, so no screen needs to be at hand.
 */
package com.lm.yuanlingyu.component_base.util.utilcode.util;

import android.widget.Toast;

import com.lm.yuanlingyu.base.App;

/**
 * Toasts from anywhere in the app.
 */
public class ToastUtils {

    public static void showShort(CharSequence text) {
        Toast.makeText(App.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
