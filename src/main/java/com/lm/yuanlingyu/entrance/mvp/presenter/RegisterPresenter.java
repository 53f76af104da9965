package com.lm.yuanlingyu.entrance.mvp.presenter;

import com.lm.yuanlingyu.component_base.okgo.BaseObserver;
import com.lm.yuanlingyu.component_base.okgo.BaseResponse;
import com.lm.yuanlingyu.entrance.bean.LoginBean;
import com.lm.yuanlingyu.entrance.mvp.contract.RegisterContract;
import com.lm.yuanlingyu.entrance.mvp.model.EntranceModel;

public class RegisterPresenter extends RegisterContract.Presenter {

    @Override
    public void register(String phone, String password1, String password2) {
        EntranceModel.getInstance().register(phone, password1, password2, new BaseObserver<BaseResponse, LoginBean>(getActivity(), LoginBean.class) {
            @Override
            protected void onSuccess(LoginBean bean) {
                if (getView() != null) getView().registerSuccess(bean);
            }
        });
    }
}
