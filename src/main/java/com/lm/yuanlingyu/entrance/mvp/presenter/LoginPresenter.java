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
        EntranceModel.getInstance().getRule(new BaseObserver<BaseResponse, RuleBean>(getActivity(), RuleBean.class) {
            @Override
            protected void onSuccess(RuleBean bean) {
                if (getView() != null) getView().getRuleSuccess(bean);
            }
        });
    }

    @Override
    public void sendCode(String phone) {
        EntranceModel.getInstance().sendCode(phone, new BaseObserver<BaseResponse, Object>(getActivity(), Object.class) {
            @Override
            protected void onSuccess(Object o) {
                ToastUtils.showShort("验证码已发送");
            }
        });
    }

    @Override
    public void loginByCode(String phone, String code) {
        EntranceModel.getInstance().loginByCode(phone, code, loginObserver());
    }

    @Override
    public void bindPhone(String temporaryId, String phone, String code) {
        EntranceModel.getInstance().bindPhone(temporaryId, phone, code, loginObserver());
    }

    @Override
    public void resetPassword(String phone, String code, String password) {
        EntranceModel.getInstance().resetPassword(phone, code, password, loginObserver());
    }

    private BaseObserver<BaseResponse, LoginWeBean> loginObserver() {
        return new BaseObserver<BaseResponse, LoginWeBean>(getActivity(), LoginWeBean.class) {
            @Override
            protected void onSuccess(LoginWeBean bean) {
                if (getView() != null) getView().weLoginSuccess(bean);
            }
        };
    }
}
