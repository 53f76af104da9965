/*
 * Binds four views of the welcome screen's layout onto WelcomeActivity's fields and clears them
 * again. The one-argument constructor searches the activity's whole window, so it must run after
 * the content view is set; otherwise the first required lookup throws. The two-argument
 * constructor searches whatever root it is given, and unbind may be called only once.
 */
package com.lm.yuanlingyu.entrance.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.yuanlingyu.R;

/**
 * Binds the views of WelcomeActivity's layout.
 */
public class WelcomeActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the activity; unbind sets it to null, which makes a second
     * unbind call throw.
     */
    private WelcomeActivity target;

    public WelcomeActivity_ViewBinding(WelcomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
        this.target = target;

        target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
        target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
        target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    }

    @Override
    public void unbind() {
        WelcomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSplashContainer = null;
        target.container = null;
        target.ivAd = null;
        target.tvSkip = null;
    }
}
