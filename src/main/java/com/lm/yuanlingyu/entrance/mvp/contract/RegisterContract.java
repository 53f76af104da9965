/*
 * Declares the registration screen's view and presenter; RegisterPresenter passes both password
 * entries on unchanged, and registerSuccess receives a LoginBean.
 */
package com.lm.yuanlingyu.entrance.mvp.contract;

import com.lm.yuanlingyu.component_base.base.mvp.BasePresenter;
import com.lm.yuanlingyu.entrance.bean.LoginBean;

public interface RegisterContract {

    interface View {
        void registerSuccess(LoginBean loginEntity);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void register(String phone, String password1, String password2);
    }
}
