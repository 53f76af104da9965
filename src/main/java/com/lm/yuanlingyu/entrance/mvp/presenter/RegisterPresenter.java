/*
 * Forwards both password entries unchanged to EntranceModel.register and passes the LoginBean
 * answer, which has no fields, to registerSuccess.
 */
package com.lm.yuanlingyu.entrance.mvp.presenter;

import com.lm.yuanlingyu.entrance.bean.LoginBean;
import com.lm.yuanlingyu.entrance.mvp.contract.RegisterContract;
import com.lm.yuanlingyu.entrance.mvp.model.EntranceModel;

public class RegisterPresenter extends RegisterContract.Presenter {

    @Override
    public void register(String phone, String password1, String password2) {
        EntranceModel.getInstance().register(phone, password1, password2, answer(LoginBean.class, bean -> getView().registerSuccess(bean)));
    }
}
