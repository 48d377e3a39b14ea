/*
 * An activity subclass whose initView hook performs no view setup.
 */
package com.prinorio.cooperate.main.purchase;

import com.prinorio.cooperate.app.BaseActivity;

/**
 * 商品详情界面，暂未实现
 */

public class GoodsInfoAct  extends BaseActivity {
    @Override
    protected void initView() {

    }
}
