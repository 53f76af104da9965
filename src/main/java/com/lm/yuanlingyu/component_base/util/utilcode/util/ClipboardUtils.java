/*
 * Puts plain text on the system clipboard through the application context, replacing what was
 * there before.
 */
package com.lm.yuanlingyu.component_base.util.utilcode.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.lm.yuanlingyu.base.App;

/**
 * The clipboard.
 */
public class ClipboardUtils {

    public static void copyText(CharSequence text) {
        ClipboardManager manager = (ClipboardManager) App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        // "text" is only the clip's label; the copied content is the text argument.
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
