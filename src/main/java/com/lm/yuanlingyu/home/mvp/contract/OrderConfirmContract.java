/*
 * Declares the order confirmation contract. getData loads the order, updateData asks for new
 * prices after the quantity or address changes, confirm creates the order and returns its
 * order_sn, and orderPay starts paying that order. The view gets one success callback per request
 * and a shared error callback for any failure.
 */
package com.lm.yuanlingyu.home.mvp.contract;

import com.lm.yuanlingyu.component_base.base.mvp.BasePresenter;
import com.lm.yuanlingyu.home.bean.OrderConfirmBean;
import com.lm.yuanlingyu.home.bean.OrderConfirmPayBean;
import com.lm.yuanlingyu.home.bean.OrderConfirmSuccessBean;
import com.lm.yuanlingyu.home.bean.OrderConfirmUpdateBean;

public interface OrderConfirmContract {
    interface View {
        void getDataSuccess(OrderConfirmBean bean);

        void updateDataSuccess(OrderConfirmUpdateBean bean);

        void confirmSuccess(OrderConfirmSuccessBean bean);

        void orderPaySuccess(OrderConfirmPayBean bean);

        /** Any request failed; its message has been shown. */
        void error();
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * num is a string, in the same form as MerchGoodsBean.num.
         */
        public abstract void getData(String goods_id, String sku, String num);

        /**
         * Adds the address area ids so the answer's prices can reflect the delivery address.
         */
        public abstract void updateData(String goods_id, String sku, String num, String pro_id, String city_id, String area_id);

        /**
         * All values are strings sent under their own names, including pay_type and use_coin.
         */
        public abstract void confirm(String goods_id, String sku, String num, String pro_id, String city_id, String area_id,
                                     String name, String mobile, String address, String video_uid, String pay_type, String use_coin);

        /**
         * order_sn comes from the OrderConfirmSuccessBean that confirm delivered.
         */
        public abstract void orderPay(String order_sn, String pay_type);
    }
}
