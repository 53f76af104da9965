/*
 * Forwards the code-login screen's calls to EntranceModel. Code login, phone binding and password
 * reset all report through weLoginSuccess, so the view cannot tell them apart by the callback
 * alone and must track which request it made. Sending a code reports nothing to the view and only
 * shows a short toast.
 */
package com.lm.yuanlingyu.entrance.mvp.presenter;

import com.lm.yuanlingyu.component_base.okgo.BaseObserver;
import com.lm.yuanlingyu.component_base.okgo.BaseResponse;
import com.lm.yuanlingyu.component_base.util.utilcode.util.ToastUtils;
import com.lm.yuanlingyu.entrance.bean.LoginWeBean;
import com.lm.yuanlingyu.entrance.bean.RuleBean;
import com.lm.yuanlingyu.entrance.mvp.contract.LoginContract;
import com.lm.yuanlingyu.entrance.mvp.model.EntranceModel;

public class LoginPresenter extends LoginContract.Presenter {

    @Override
    public void getRule() {
        EntranceModel.getInstance().getRule(answer(RuleBean.class, bean -> getView().getRuleSuccess(bean)));
    }

    @Override
    public void sendCode(String phone) {
        // Unlike the other calls, this observer is built inline and never touches the view.
        // Object.class accepts whatever data the answer carries, and getActivity supplies the
        // context the observer is given.
        EntranceModel.getInstance().sendCode(phone, new BaseObserver<BaseResponse, Object>(getActivity(), Object.class) {
            @Override
            protected void onSuccess(Object o) {
                ToastUtils.showShort("验证码已发送");
            }
        });
    }

    @Override
    public void loginByCode(String phone, String code) {
        EntranceModel.getInstance().loginByCode(phone, code, answer(LoginWeBean.class, bean -> getView().weLoginSuccess(bean)));
    }

    @Override
    public void bindPhone(String temporaryId, String phone, String code) {
        EntranceModel.getInstance().bindPhone(temporaryId, phone, code, answer(LoginWeBean.class, bean -> getView().weLoginSuccess(bean)));
    }

    @Override
    public void resetPassword(String phone, String code, String password) {
        EntranceModel.getInstance().resetPassword(phone, code, password, answer(LoginWeBean.class, bean -> getView().weLoginSuccess(bean)));
    }
}
