/*
 * Declares the goods detail screen's contract: the view gets the detail, the collection result,
 * share data or a share failure, and a poster; the presenter offers one request for each.
 */
package com.lm.yuanlingyu.home.mvp.contract;

import com.lm.yuanlingyu.bean.PosterBean;
import com.lm.yuanlingyu.bean.ShareBean;
import com.lm.yuanlingyu.component_base.base.mvp.BasePresenter;
import com.lm.yuanlingyu.home.bean.GoodsInfoBean;

public interface GoodsInfoContract {

    /**
     * Success callbacks; shareError is the only failure callback.
     */
    interface View {
        void getDataSuccess(GoodsInfoBean infoBean);

        void collectionSuccess();

        void shareSuccess(ShareBean shareBean);

        void shareError();

        void getPosterSuccess(PosterBean posterBean);
    }

    /**
     * Bound to a View through BasePresenter, which supplies getView and answer to the presenter.
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getData(String longitude, String latitude, String goods_id);

        public abstract void collection(String goods_id, int status);

        public abstract void share(String goods_id, int type);

        public abstract void getPoster(String goods_id, String poster_id);
    }
}
