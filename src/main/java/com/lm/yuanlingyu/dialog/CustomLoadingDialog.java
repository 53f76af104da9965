package com.lm.yuanlingyu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.lm.yuanlingyu.R;

/**
 * A small dialog with a spinner and a message, shown while a request runs.
 */
public class CustomLoadingDialog extends Dialog {

    private final String message;

    public CustomLoadingDialog(Context context, String message) {
        super(context);
        this.message = message;
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        ((TextView) findViewById(R.id.tv_loading)).setText(message);
    }
}
