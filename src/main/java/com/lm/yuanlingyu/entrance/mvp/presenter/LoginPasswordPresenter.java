package com.lm.yuanlingyu.entrance.mvp.presenter;

import com.lm.yuanlingyu.component_base.okgo.BaseObserver;
import com.lm.yuanlingyu.component_base.okgo.BaseResponse;
import com.lm.yuanlingyu.entrance.bean.LoginWeBean;
import com.lm.yuanlingyu.entrance.bean.RuleBean;
import com.lm.yuanlingyu.entrance.mvp.contract.LoginPasswordContract;
import com.lm.yuanlingyu.entrance.mvp.model.EntranceModel;

public class LoginPasswordPresenter extends LoginPasswordContract.Presenter {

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
    public void login(String phone, String password) {
        EntranceModel.getInstance().login(phone, password, new BaseObserver<BaseResponse, LoginWeBean>(getActivity(), LoginWeBean.class) {
            @Override
            protected void onSuccess(LoginWeBean bean) {
                if (getView() != null) getView().weLoginSuccess(bean);
            }
        });
    }
}
