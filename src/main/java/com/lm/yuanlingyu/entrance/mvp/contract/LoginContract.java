package com.lm.yuanlingyu.entrance.mvp.contract;

import com.lm.yuanlingyu.component_base.base.mvp.BasePresenter;
import com.lm.yuanlingyu.entrance.bean.LoginWeBean;
import com.lm.yuanlingyu.entrance.bean.RuleBean;

/**
 * Logins and account changes by SMS code. weLoginSuccess answers a code login, a phone binding and a
 * password reset (whose answer carries no token).
 */
public interface LoginContract {

    interface View {
        void getRuleSuccess(RuleBean ruleBean);

        void weLoginSuccess(LoginWeBean bean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getRule();

        public abstract void sendCode(String phone);

        public abstract void loginByCode(String phone, String code);

        public abstract void bindPhone(String temporaryId, String phone, String code);

        public abstract void resetPassword(String phone, String code, String password);
    }
}
