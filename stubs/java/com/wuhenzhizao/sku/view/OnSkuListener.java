package com.wuhenzhizao.sku.view;

import com.wuhenzhizao.sku.bean.SkuAttribute;
import com.wuhenzhizao.sku.bean.Skus;

/**
 * Stand-in for the com.wuhenzhizao.sku library's selection listener (see SkuSelectScrollView).
 */
public interface OnSkuListener {

    void onUnselected(SkuAttribute unselectedAttribute);

    void onSelect(SkuAttribute selectAttribute);

    void onSkuSelected(Skus sku);
}
