package com.aliyun.svideo.common.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for ToastUtils of the Aliyun short-video SDK's common module (not served by any registry): a short toast.
 */
public class ToastUtils {

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
