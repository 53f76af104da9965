package com.lm.yuanlingyu.home.mvp.presenter;

import com.lm.yuanlingyu.bean.PosterBean;
import com.lm.yuanlingyu.bean.ShareBean;
import com.lm.yuanlingyu.component_base.okgo.BaseObserver;
import com.lm.yuanlingyu.component_base.okgo.BaseResponse;
import com.lm.yuanlingyu.home.bean.GoodsInfoBean;
import com.lm.yuanlingyu.home.mvp.contract.GoodsInfoContract;
import com.lm.yuanlingyu.home.mvp.model.GoodsModel;

public class GoodsInfoPresenter extends GoodsInfoContract.Presenter {

    @Override
    public void getData(String longitude, String latitude, String goods_id) {
        GoodsModel.getInstance().getData(longitude, latitude, goods_id, new BaseObserver<BaseResponse, GoodsInfoBean>(getActivity(), GoodsInfoBean.class) {
            @Override
            protected void onSuccess(GoodsInfoBean bean) {
                if (getView() != null) {
                    getView().getDataSuccess(bean);
                }
            }
        });
    }

    @Override
    public void collection(String goods_id, int status) {
        GoodsModel.getInstance().collection(goods_id, status, new BaseObserver<BaseResponse, Object>(getActivity(), Object.class) {
            @Override
            protected void onSuccess(Object data) {
                if (getView() != null) {
                    getView().collectionSuccess();
                }
            }
        });
    }

    @Override
    public void share(String goods_id, int type) {
        GoodsModel.getInstance().share(goods_id, type, new BaseObserver<BaseResponse, ShareBean>(getActivity(), ShareBean.class) {
            @Override
            protected void onSuccess(ShareBean bean) {
                if (getView() != null) {
                    getView().shareSuccess(bean);
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                if (getView() != null) {
                    getView().shareError();
                }
            }
        });
    }

    @Override
    public void getPoster(String goods_id, String poster_id) {
        GoodsModel.getInstance().getPoster(goods_id, poster_id, new BaseObserver<BaseResponse, PosterBean>(getActivity(), PosterBean.class) {
            @Override
            protected void onSuccess(PosterBean bean) {
                if (getView() != null) {
                    getView().getPosterSuccess(bean);
                }
            }
        });
    }
}
