/*
 * Wires LoginCodeActivity's layout to its fields and its single click method. The constructor
 * finds each view by id, assigns the nine view fields, and attaches a listener to seven of them
 * that forwards the clicked view to onViewClicked, which switches on its id. The seven view fields
 * keep those clicked views so unbind can remove the listeners. unbind clears the target's fields
 * and listeners once and throws on a second call.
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

public class LoginCodeActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private LoginCodeActivity target;

    private View view2131231438;
    private View view2131231288;
    private View view2131232274;
    private View view2131231521;
    private View view2131232275;
    private View view2131232287;
    private View view2131231418;

    public LoginCodeActivity_ViewBinding(LoginCodeActivity target) {
        // Takes the decor view as the search root, so this must run after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fields are assigned in lookup order, and any missing or mistyped view stops binding with an
     * exception before the later fields are set.
     */
    public LoginCodeActivity_ViewBinding(final LoginCodeActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout, and the quoted text names the
        // field and method in that message.
        view = Utils.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onViewClicked'");
        // castView also checks the view's type and throws on a mismatch.
        target.llClose = Utils.castView(view, R.id.ll_close, "field 'llClose'", LinearLayout.class);
        view2131231438 = view;
        // The debounced listener passes the clicked view along, so onViewClicked can tell by its
        // id which of the seven views fired.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound only as a field, with no click listener attached.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        view2131231288 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xiayibu, "field 'tvXiayibu' and method 'onViewClicked'");
        target.tvXiayibu = Utils.castView(view, R.id.tv_xiayibu, "field 'tvXiayibu'", TextView.class);
        view2131232274 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'llWeixin' and method 'onViewClicked'");
        target.llWeixin = Utils.castView(view, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
        view2131231521 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
        target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
        view2131232275 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zhengce, "field 'tvZhengce' and method 'onViewClicked'");
        target.tvZhengce = Utils.castView(view, R.id.tv_zhengce, "field 'tvZhengce'", TextView.class);
        view2131232287 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The checkbox itself has no listener here, and onViewClicked toggles its state through
        // the llAgree row.
        target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.ll_agree, "field 'llAgree' and method 'onViewClicked'");
        target.llAgree = Utils.castView(view, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
        view2131231418 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the other fields so that a second call fails at the check above.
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

        // Listeners are detached so the views no longer hold the activity through the anonymous
        // listener classes.
        view2131231438.setOnClickListener(null);
        view2131231438 = null;
        view2131231288.setOnClickListener(null);
        view2131231288 = null;
        view2131232274.setOnClickListener(null);
        view2131232274 = null;
        view2131231521.setOnClickListener(null);
        view2131231521 = null;
        view2131232275.setOnClickListener(null);
        view2131232275 = null;
        view2131232287.setOnClickListener(null);
        view2131232287 = null;
        view2131231418.setOnClickListener(null);
        view2131231418 = null;
    }
}
