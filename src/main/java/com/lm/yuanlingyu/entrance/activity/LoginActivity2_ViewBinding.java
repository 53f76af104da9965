package com.lm.yuanlingyu.entrance.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.yuanlingyu.R;

public class LoginActivity2_ViewBinding implements Unbinder {
    private LoginActivity2 target;

    private View tvSendView;
    private View tvSubmitView;

    public LoginActivity2_ViewBinding(LoginActivity2 target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity2_ViewBinding(final LoginActivity2 target, View source) {
        this.target = target;

        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        };
        tvSendView = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
        tvSendView.setOnClickListener(listener);
        tvSubmitView = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        tvSubmitView.setOnClickListener(listener);
    }

    @Override
    public void unbind() {
        LoginActivity2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhone = null;
        target.etCode = null;

        tvSendView.setOnClickListener(null);
        tvSendView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
