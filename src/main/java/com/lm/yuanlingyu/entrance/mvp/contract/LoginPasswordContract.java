/*
 * Declares the password-login screen's view and presenter; LoginPasswordPresenter answers getRule
 * through getRuleSuccess and login through weLoginSuccess, the same two callbacks LoginContract's
 * view has.
 */
package com.lm.yuanlingyu.entrance.mvp.contract;

import com.lm.yuanlingyu.component_base.base.mvp.BasePresenter;
import com.lm.yuanlingyu.entrance.bean.LoginWeBean;
import com.lm.yuanlingyu.entrance.bean.RuleBean;

public interface LoginPasswordContract {

    interface View {
        void getRuleSuccess(RuleBean ruleBean);

        void weLoginSuccess(LoginWeBean bean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getRule();

        public abstract void login(String phone, String password);
    }
}
