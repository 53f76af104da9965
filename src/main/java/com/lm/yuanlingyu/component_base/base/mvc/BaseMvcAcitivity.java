/*
 * Gives every screen one fixed setup sequence in onCreate and undoes it in onDestroy. Subclasses
 * supply the layout id and the two setup steps. Views are bound and route extras injected before
 * initWidget, so both are ready when it runs. The exit subscription and the view bindings live
 * exactly as long as the screen.
 */
package com.lm.yuanlingyu.component_base.base.mvc;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.lm.yuanlingyu.component_base.event.Event;
import com.lm.yuanlingyu.component_base.rx.RxBus;

import io.reactivex.disposables.Disposable;

/**
 * Base screen: sets the content view, binds the views, injects the route extras, then runs
 * initWidget() and processLogic(). Every screen closes on an ExitEvent with exit = true.
 */
public abstract class BaseMvcAcitivity extends Activity {

    protected Activity mActivity;
    protected ImmersionBar mImmersionBar;
    private Unbinder unbinder;
    private Disposable exitDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // Must come before bind, which looks the views up in the content set here.
        setContentView(getContentId());
        unbinder = ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        mImmersionBar = ImmersionBar.with(this);
        // Overridable; an override must call init on mImmersionBar itself for its settings to
        // apply.
        setImmersionBar();
        exitDisposable = RxBus.getInstance().toObservable(Event.ExitEvent.class).subscribe(event -> {
            if (event.exit) {
                finish();
            }
        });
        initWidget();
        processLogic();
    }

    public abstract int getContentId();

    protected abstract void initWidget();

    protected abstract void processLogic();

    protected void setImmersionBar() {
        mImmersionBar.init();
    }

    public void gotoActivity(String path, boolean finish) {
        // Starts the screen at path before closing this one, so finish=true swaps one screen for
        // the other.
        ARouter.getInstance().build(path).navigation(this);
        if (finish) {
            finish();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without dispose, a later ExitEvent would still call finish on this destroyed screen, and
        // the bus would keep holding it.
        exitDisposable.dispose();
        unbinder.unbind();
    }
}
