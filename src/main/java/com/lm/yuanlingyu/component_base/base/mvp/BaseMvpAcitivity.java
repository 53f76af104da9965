/*
 * Adds a presenter to the base screen. The presenter is made and given its view before the base
 * onCreate runs, and it loses the view after the base onDestroy.
 */
package com.lm.yuanlingyu.component_base.base.mvp;

import android.content.Intent;
import android.os.Bundle;

import com.lm.yuanlingyu.component_base.base.mvc.BaseMvcAcitivity;

/**
 * Base screen with a presenter, attached before the screen's own setup runs.
 */
public abstract class BaseMvpAcitivity<V, P extends BasePresenter<V>> extends BaseMvcAcitivity {

    protected P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = createPresenter();
        mPresenter.attachView(createView());
        // Runs after attachView, so initWidget and processLogic can already call mPresenter, as
        // LoginActivity2 does.
        super.onCreate(savedInstanceState);
    }

    public abstract P createPresenter();

    public abstract V createView();

    public P getPresenter() {
        return mPresenter;
    }

    public void gotoActivityForResult(Class<?> cls, boolean finish, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
        if (finish) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once detached, replies that arrive later are dropped by BasePresenter.answer instead of
        // reaching the closed screen.
        mPresenter.detachView();
    }
}
