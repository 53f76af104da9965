/*
 * Copies the extras goods_id, sku, num and video_uid from the launching Intent into the matching
 * fields of an OrderConfirmActivity; an absent extra leaves that field null. It also fetches a
 * SerializationService from ARouter and keeps it in a field, but inject does not use it.
 */
package com.lm.yuanlingyu.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderConfirmActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderConfirmActivity substitute = (OrderConfirmActivity)target;
    substitute.goods_id = substitute.getIntent().getStringExtra("goods_id");
    substitute.sku = substitute.getIntent().getStringExtra("sku");
    substitute.num = substitute.getIntent().getStringExtra("num");
    substitute.video_uid = substitute.getIntent().getStringExtra("video_uid");
  }
}
