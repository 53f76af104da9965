/*
 * Binds RegisterActivity's three inputs and its title bar by id into its fields, and routes clicks
 * on the confirm view to onViewClicked. The constructor that takes only the activity searches its
 * decor view, so the content view must be set first. unbind() nulls those fields and removes the
 * confirm listener, and a second call throws IllegalStateException.
 */
package com.lm.yuanlingyu.entrance.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.yuanlingyu.R;
import com.lm.yuanlingyu.titlebar.widget.CommonTitleBar;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    private View tvConfirmView;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        target.et_password1 = Utils.findRequiredViewAsType(source, R.id.et_password1, "field 'et_password1'", EditText.class);
        target.et_password2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'et_password2'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        // The confirm view is looked up for its click only. It is kept in tvConfirmView so
        // unbind() can detach the listener that holds the activity.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_password1 = null;
        target.et_password2 = null;
        target.et_phone = null;
        target.titleBar = null;

        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
