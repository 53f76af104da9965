package com.lm.yuanlingyu.component_base.base.mvp;

import android.app.Activity;

/**
 * A presenter holds its screen's view while the screen lives.
 */
public abstract class BasePresenter<V> {

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }

    /** The screen that the requests' answers and messages go to. */
    protected Activity getActivity() {
        return (Activity) view;
    }
}
