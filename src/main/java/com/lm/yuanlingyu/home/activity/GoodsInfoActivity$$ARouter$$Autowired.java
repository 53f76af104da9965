/*
 * Fills GoodsInfoActivity's goods_id from the launching intent's "goods_id" string extra when
 * ARouter calls inject with that activity; the target is cast directly, so passing any other
 * object throws ClassCastException.
 */
package com.lm.yuanlingyu.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodsInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodsInfoActivity substitute = (GoodsInfoActivity)target;
    substitute.goods_id = substitute.getIntent().getStringExtra("goods_id");
  }
}
