/*
 * Connects LoginActivity3's fields and click methods to views in its layout. The constructor looks
 * up each view by id, assigns tv_submit and et_phone, and sets listeners that call toSubmit,
 * toTiaoGuo and toChaHao. The three view fields keep the clicked views so unbind can detach their
 * listeners and drop every reference, and unbind can succeed only once.
 */
package com.lm.yuanlingyu.entrance.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.yuanlingyu.R;

public class LoginActivity3_ViewBinding implements Unbinder {
    private LoginActivity3 target;

    private View view2131232219;
    private View view2131231274;
    private View view2131231285;

    public LoginActivity3_ViewBinding(LoginActivity3 target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity3_ViewBinding(final LoginActivity3 target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the quoted text names the field and
        // method in that error message.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'toSubmit'");
        target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        view2131232219 = view;
        // The listener is debounced, so a rapid double tap calls the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSubmit();
            }
        });
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'toTiaoGuo'");
        view2131231274 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toTiaoGuo();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_chahao, "method 'toChaHao'");
        view2131231285 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toChaHao();
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity3 target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_submit = null;
        target.et_phone = null;

        view2131232219.setOnClickListener(null);
        view2131232219 = null;
        view2131231274.setOnClickListener(null);
        view2131231274 = null;
        view2131231285.setOnClickListener(null);
        view2131231285 = null;
    }
}
