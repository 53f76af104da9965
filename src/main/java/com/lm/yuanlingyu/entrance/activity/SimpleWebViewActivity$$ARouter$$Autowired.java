/*
 * On inject, copies the launching intent's "url" string extra into SimpleWebViewActivity.url. A
 * missing extra replaces the field's empty default with null.
 */
package com.lm.yuanlingyu.entrance.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SimpleWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SimpleWebViewActivity substitute = (SimpleWebViewActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
