package com.lm.yuanlingyu.entrance.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.yuanlingyu.R;

public class ForgetPassword1Activity_ViewBinding implements Unbinder {
    private ForgetPassword1Activity target;

    private View tvSendView;
    private View tvSubmitView;

    public ForgetPassword1Activity_ViewBinding(ForgetPassword1Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ForgetPassword1Activity_ViewBinding(final ForgetPassword1Activity target, View source) {
        this.target = target;

        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.etPassword1 = Utils.findRequiredViewAsType(source, R.id.et_password1, "field 'etPassword1'", EditText.class);
        target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etPassword2'", EditText.class);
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
        ForgetPassword1Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etCode = null;
        target.etPassword1 = null;
        target.etPassword2 = null;

        tvSendView.setOnClickListener(null);
        tvSendView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
