/*
 * Binds the password-login screen's views to LoginPasswordActivity fields and routes their clicks.
 * The constructor looks up each id in a root view and stores typed references into the activity's
 * fields. It also attaches a click listener to each clickable view that forwards to the single
 * target.onViewClicked(View), so that method must tell views apart by id. The eleven clickable
 * views are kept here so unbind() can detach their listeners. unbind() may run only once, and
 * afterwards the activity's bound fields are null.
 */
package com.lm.yuanlingyu.entrance.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.yuanlingyu.R;

public class LoginPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind(). A null value marks the bindings as released and makes a second unbind()
     * throw.
     */
    private LoginPasswordActivity target;

    /**
     * Each of these eleven references exists only so unbind() can remove the click listener. Three
     * of them (tvForgetView, tvLoginView, tvRegisterView) have no matching field on the activity.
     */
    private View llCloseView;
    private View ivClearView;
    private View tvXiayibuView;
    private View llWeixinView;
    private View tvXieyiView;
    private View tvZhengceView;
    private View llAgreeView;
    private View ivClear2View;
    private View tvForgetView;
    private View tvLoginView;
    private View tvRegisterView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or every required lookup fails.
     */
    public LoginPasswordActivity_ViewBinding(LoginPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * If any id is absent from source, or its view has another type, the Utils helpers throw
     * IllegalStateException naming the quoted field or method, and no later binding runs. Each
     * view is looked up and cast before its listener is attached.
     */
    public LoginPasswordActivity_ViewBinding(final LoginPasswordActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onViewClicked'");
        target.llClose = Utils.castView(view, R.id.ll_close, "field 'llClose'", LinearLayout.class);
        llCloseView = view;
        // Every listener passes the clicked view p0 on unchanged, so onViewClicked learns which of
        // the eleven views fired from p0.getId(). DebouncingOnClickListener filters rapid repeated
        // clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The phone input is bound as a field only and gets no click listener.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        ivClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xiayibu, "field 'tvXiayibu' and method 'onViewClicked'");
        target.tvXiayibu = Utils.castView(view, R.id.tv_xiayibu, "field 'tvXiayibu'", TextView.class);
        tvXiayibuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'llWeixin' and method 'onViewClicked'");
        target.llWeixin = Utils.castView(view, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
        llWeixinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
        target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
        tvXieyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zhengce, "field 'tvZhengce' and method 'onViewClicked'");
        target.tvZhengce = Utils.castView(view, R.id.tv_zhengce, "field 'tvZhengce'", TextView.class);
        tvZhengceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The checkbox gets no listener here; clicks in this area reach onViewClicked only through
        // llAgree below.
        target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.ll_agree, "field 'llAgree' and method 'onViewClicked'");
        target.llAgree = Utils.castView(view, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
        llAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clear2, "field 'iv_clear2' and method 'onViewClicked'");
        target.iv_clear2 = Utils.castView(view, R.id.iv_clear2, "field 'iv_clear2'", ImageView.class);
        ivClear2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound for its click only: no activity field holds this view, so the activity sees it
        // only as the View passed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onViewClicked'");
        tvForgetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
        tvRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llClose = null;
        target.etPhone = null;
        target.ivClear = null;
        target.tvXiayibu = null;
        target.llWeixin = null;
        target.tvXieyi = null;
        target.tvZhengce = null;
        target.cbAgree = null;
        target.llAgree = null;
        target.et_password = null;
        target.iv_clear2 = null;

        // Setting each listener to null drops the anonymous listener's hold on target, so these
        // views no longer keep the activity reachable.
        llCloseView.setOnClickListener(null);
        llCloseView = null;
        ivClearView.setOnClickListener(null);
        ivClearView = null;
        tvXiayibuView.setOnClickListener(null);
        tvXiayibuView = null;
        llWeixinView.setOnClickListener(null);
        llWeixinView = null;
        tvXieyiView.setOnClickListener(null);
        tvXieyiView = null;
        tvZhengceView.setOnClickListener(null);
        tvZhengceView = null;
        llAgreeView.setOnClickListener(null);
        llAgreeView = null;
        ivClear2View.setOnClickListener(null);
        ivClear2View = null;
        tvForgetView.setOnClickListener(null);
        tvForgetView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;
    }
}
