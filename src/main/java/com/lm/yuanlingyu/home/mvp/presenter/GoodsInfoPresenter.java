/*
 * Turns the goods detail screen's requests into GoodsModel calls and routes each parsed answer to
 * the matching view callback. answer builds the observer from the expected type and the success
 * action, plus a failure action for share.
 */
package com.lm.yuanlingyu.home.mvp.presenter;

import com.lm.yuanlingyu.bean.PosterBean;
import com.lm.yuanlingyu.bean.ShareBean;
import com.lm.yuanlingyu.home.bean.GoodsInfoBean;
import com.lm.yuanlingyu.home.mvp.contract.GoodsInfoContract;
import com.lm.yuanlingyu.home.mvp.model.GoodsModel;

public class GoodsInfoPresenter extends GoodsInfoContract.Presenter {

    @Override
    public void getData(String longitude, String latitude, String goods_id) {
        // The answer is parsed into GoodsInfoBean before getDataSuccess gets it.
        GoodsModel.getInstance().getData(longitude, latitude, goods_id, answer(GoodsInfoBean.class, bean -> getView().getDataSuccess(bean)));
    }

    @Override
    public void collection(String goods_id, int status) {
        // Object.class is passed because the content of the answer is not used; only success
        // matters.
        GoodsModel.getInstance().collection(goods_id, status, answer(Object.class, data -> getView().collectionSuccess()));
    }

    @Override
    public void share(String goods_id, int type) {
        // Only this request passes a failure action, so the view hears of a failed share through
        // shareError.
        GoodsModel.getInstance().share(goods_id, type, answer(ShareBean.class, bean -> getView().shareSuccess(bean), () -> getView().shareError()));
    }

    @Override
    public void getPoster(String goods_id, String poster_id) {
        GoodsModel.getInstance().getPoster(goods_id, poster_id, answer(PosterBean.class, bean -> getView().getPosterSuccess(bean)));
    }
}
