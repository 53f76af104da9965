/*
 * Turns each order confirmation request into an OrderModel call: the arguments are put into a
 * string map under the server's keys, and the answer goes to the view's success callback or to
 * error. All four requests share the one error callback, so the view cannot tell which request
 * failed.
 */
package com.lm.yuanlingyu.home.mvp.presenter;

import com.lm.yuanlingyu.component_base.okgo.HttpUtils;
import com.lm.yuanlingyu.home.bean.OrderConfirmBean;
import com.lm.yuanlingyu.home.bean.OrderConfirmPayBean;
import com.lm.yuanlingyu.home.bean.OrderConfirmSuccessBean;
import com.lm.yuanlingyu.home.bean.OrderConfirmUpdateBean;
import com.lm.yuanlingyu.home.mvp.contract.OrderConfirmContract;
import com.lm.yuanlingyu.home.mvp.model.OrderModel;

public class OrderConfirmPresenter extends OrderConfirmContract.Presenter {

    @Override
    public void getData(String goods_id, String sku, String num) {
        // Keys and values alternate in params: "goods_id" pairs with goods_id, and so on.
        OrderModel.getInstance().getOrderConfirm(HttpUtils.params("goods_id", goods_id, "sku", sku, "num", num),
                answer(OrderConfirmBean.class, bean -> getView().getDataSuccess(bean), () -> getView().error()));
    }

    @Override
    public void updateData(String goods_id, String sku, String num, String pro_id, String city_id, String area_id) {
        // Same goods, sku and quantity as getData, plus the three area ids of the chosen address.
        OrderModel.getInstance().updateOrderConfirm(HttpUtils.params("goods_id", goods_id, "sku", sku, "num", num,
                "pro_id", pro_id, "city_id", city_id, "area_id", area_id),
                answer(OrderConfirmUpdateBean.class, bean -> getView().updateDataSuccess(bean), () -> getView().error()));
    }

    @Override
    public void confirm(String goods_id, String sku, String num, String pro_id, String city_id, String area_id,
                        String name, String mobile, String address, String video_uid, String pay_type, String use_coin) {
        // Sends all twelve arguments, each under its own key; a wrong order of pairs would send
        // values under the wrong names.
        OrderModel.getInstance().createOrder(HttpUtils.params("goods_id", goods_id, "sku", sku, "num", num,
                "pro_id", pro_id, "city_id", city_id, "area_id", area_id, "name", name, "mobile", mobile, "address", address,
                "video_uid", video_uid, "pay_type", pay_type, "use_coin", use_coin),
                answer(OrderConfirmSuccessBean.class, bean -> getView().confirmSuccess(bean), () -> getView().error()));
    }

    @Override
    public void orderPay(String order_sn, String pay_type) {
        // The answer says whether payment is still needed and carries the data for the chosen pay
        // method.
        OrderModel.getInstance().orderPay(HttpUtils.params("order_sn", order_sn, "pay_type", pay_type),
                answer(OrderConfirmPayBean.class, bean -> getView().orderPaySuccess(bean), () -> getView().error()));
    }
}
