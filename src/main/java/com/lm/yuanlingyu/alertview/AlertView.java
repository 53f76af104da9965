package com.lm.yuanlingyu.alertview;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A plain dialog with a title, a message and buttons: the cancel button first, then the others.
 * The listener gets the button's position (-1 for cancel).
 */
public class AlertView {

    public enum Style {
        Alert
    }

    public interface OnItemClickListener {
        void onItemClick(Object o, int position);
    }

    private final AlertDialog dialog;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setCancelable(false);
        if (cancel != null) {
            builder.setNegativeButton(cancel, (d, which) -> onItemClickListener.onItemClick(this, -1));
        }
        String[] buttons = destructive != null ? destructive : others;
        if (buttons != null && buttons.length > 0) {
            builder.setPositiveButton(buttons[0], (d, which) -> onItemClickListener.onItemClick(this, 0));
        }
        dialog = builder.create();
    }

    public void show() {
        dialog.show();
    }
}
