/*
 * Sends a bang request for the given phone and hands the BangBean result to the view's bangSuccess
 * through the observer that answer builds.
 */
package com.lm.yuanlingyu.entrance.mvp.presenter;

import com.lm.yuanlingyu.bean.BangBean;
import com.lm.yuanlingyu.entrance.mvp.contract.Login3Contract;
import com.lm.yuanlingyu.entrance.mvp.model.EntranceModel;

public class Login3Presenter extends Login3Contract.Presenter {

    @Override
    public void bangPhone(String phone) {
        EntranceModel.getInstance().bangPhone(phone, answer(BangBean.class, bean -> getView().bangSuccess(bean)));
    }
}
