/*
 * Sends the goods detail requests: each method posts its arguments as string parameters to one
 * endpoint and hands the answer to the given observer. It has no state, so one shared instance
 * serves every caller.
 */
package com.lm.yuanlingyu.home.mvp.model;

import com.lm.yuanlingyu.component_base.okgo.BaseObserver;
import com.lm.yuanlingyu.component_base.okgo.HttpApi;
import com.lm.yuanlingyu.component_base.okgo.HttpUtils;

/**
 * Requests of the goods detail.
 */
public class GoodsModel {

    /**
     * Created eagerly when the class loads; getInstance always returns this same object.
     */
    private static final GoodsModel INSTANCE = new GoodsModel();

    public static GoodsModel getInstance() {
        return INSTANCE;
    }

    public void getData(String longitude, String latitude, String goods_id, BaseObserver<?, ?> observer) {
        // Coordinates are passed on as strings, untouched.
        HttpUtils.post(HttpApi.GOODS_INFO, HttpUtils.params("longitude", longitude, "latitude", latitude, "goods_id", goods_id), observer);
    }

    public void collection(String goods_id, int status, BaseObserver<?, ?> observer) {
        // The int status becomes its decimal string, so 1 is sent as "1"; share does the same with
        // type.
        HttpUtils.post(HttpApi.GOODS_COLLECTION, HttpUtils.params("goods_id", goods_id, "status", String.valueOf(status)), observer);
    }

    public void share(String goods_id, int type, BaseObserver<?, ?> observer) {
        HttpUtils.post(HttpApi.GOODS_SHARE, HttpUtils.params("goods_id", goods_id, "type", String.valueOf(type)), observer);
    }

    public void getPoster(String goods_id, String poster_id, BaseObserver<?, ?> observer) {
        // poster_id is sent as given, already a string.
        HttpUtils.post(HttpApi.GOODS_POSTER, HttpUtils.params("goods_id", goods_id, "poster_id", poster_id), observer);
    }
}
