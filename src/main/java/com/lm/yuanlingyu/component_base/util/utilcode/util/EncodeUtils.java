package com.lm.yuanlingyu.component_base.util.utilcode.util;

import android.text.Html;

/**
 * Decoding of texts from the server.
 */
public class EncodeUtils {

    /** The HTML as styled text. */
    public static CharSequence htmlDecode(String input) {
        return Html.fromHtml(input == null ? "" : input, Html.FROM_HTML_MODE_LEGACY);
    }
}
