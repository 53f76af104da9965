/*
 * Pairs a view that receives the BangBean answer with a presenter that starts a bang request for
 * one phone number.
 */
package com.lm.yuanlingyu.entrance.mvp.contract;

import com.lm.yuanlingyu.bean.BangBean;
import com.lm.yuanlingyu.component_base.base.mvp.BasePresenter;

public interface Login3Contract {

    interface View {
        void bangSuccess(BangBean bangBean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void bangPhone(String phone);
    }
}
