package com.lm.yuanlingyu.entrance.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.yuanlingyu.R;

public class CellPhoneActivity_ViewBinding implements Unbinder {
    private CellPhoneActivity target;

    private View tvSendView;
    private View tvSubmitView;

    public CellPhoneActivity_ViewBinding(CellPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CellPhoneActivity_ViewBinding(final CellPhoneActivity target, View source) {
        this.target = target;

        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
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
        CellPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etCode = null;

        tvSendView.setOnClickListener(null);
        tvSendView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
