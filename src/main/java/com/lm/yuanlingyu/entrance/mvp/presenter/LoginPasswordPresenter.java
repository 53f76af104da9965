/*
 * Turns the two password-screen calls into EntranceModel requests. For each call, answer pairs the
 * expected bean class with a callback that forwards the bean to the matching view method. getView
 * is read only when the answer arrives, not when the request is sent.
 */
package com.lm.yuanlingyu.entrance.mvp.presenter;

import com.lm.yuanlingyu.entrance.bean.LoginWeBean;
import com.lm.yuanlingyu.entrance.bean.RuleBean;
import com.lm.yuanlingyu.entrance.mvp.contract.LoginPasswordContract;
import com.lm.yuanlingyu.entrance.mvp.model.EntranceModel;

public class LoginPasswordPresenter extends LoginPasswordContract.Presenter {

    @Override
    public void getRule() {
        EntranceModel.getInstance().getRule(answer(RuleBean.class, bean -> getView().getRuleSuccess(bean)));
    }

    @Override
    public void login(String phone, String password) {
        EntranceModel.getInstance().login(phone, password, answer(LoginWeBean.class, bean -> getView().weLoginSuccess(bean)));
    }
}
