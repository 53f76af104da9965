package com.lm.yuanlingyu.home.mvp.presenter;

import com.lm.yuanlingyu.bean.PosterBean;
import com.lm.yuanlingyu.bean.ShareBean;
import com.lm.yuanlingyu.component_base.okgo.BaseObserver;
import com.lm.yuanlingyu.component_base.okgo.BaseResponse;
import com.lm.yuanlingyu.home.bean.GoodsInfoBean;
import com.lm.yuanlingyu.home.mvp.contract.GoodsInfoContract;
import com.lm.yuanlingyu.home.mvp.model.GoodsModel;

import java.util.function.Consumer;

public class GoodsInfoPresenter extends GoodsInfoContract.Presenter {

    @Override
    public void getData(String longitude, String latitude, String goods_id) {
        GoodsModel.getInstance().getData(longitude, latitude, goods_id, answer(GoodsInfoBean.class, bean -> getView().getDataSuccess(bean), false));
    }

    @Override
    public void collection(String goods_id, int status) {
        GoodsModel.getInstance().collection(goods_id, status, answer(Object.class, data -> getView().collectionSuccess(), false));
    }

    @Override
    public void share(String goods_id, int type) {
        GoodsModel.getInstance().share(goods_id, type, answer(ShareBean.class, bean -> getView().shareSuccess(bean), true));
    }

    @Override
    public void getPoster(String goods_id, String poster_id) {
        GoodsModel.getInstance().getPoster(goods_id, poster_id, answer(PosterBean.class, bean -> getView().getPosterSuccess(bean), false));
    }

    /** Passes a reply to the screen while it is attached; a failed share also answers shareError. */
    private <T> BaseObserver<BaseResponse, T> answer(Class<T> type, Consumer<T> success, boolean share) {
        return new BaseObserver<BaseResponse, T>(getActivity(), type) {
            @Override
            protected void onSuccess(T data) {
                if (getView() != null) {
                    success.accept(data);
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                if (share && getView() != null) {
                    getView().shareError();
                }
            }
        };
    }
}
