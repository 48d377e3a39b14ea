/*
 * Shows a category-discount screen with a toolbar. The toolbar's custom back icon closes the
 * screen, and it also has a text button labelled for adding a category discount. The layout is
 * bound through data binding before the base class's onCreate runs.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.discount.addNewDiscount;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.customview.ToolbarHelper;
import com.prinorio.cooperate.databinding.ActAddNewDiscountBinding;
import com.prinorio.cooperate.utils.ViewUtils;

public class AddNewDiscountAct extends BaseActivity {
    ActAddNewDiscountBinding mBinding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // useBinding is set and the layout is bound before super.onCreate, so mBinding already
        // exists when initToolbar reads mBinding.titleBar right after.
        useBinding = true;
        mBinding = DataBindingUtil.setContentView(this,R.layout.act_add_new_discount);
        super.onCreate(savedInstanceState);
        initToolbar();
    }

    /**
     * 初始化头部
     */
    private void initToolbar() {
        ImageView left = new ImageView(this);
        left.setBackgroundResource(R.drawable.market_back);
        // The back icon is 16dp by 16dp, converted to pixels for this screen's density by
        // ViewUtils.dipToPx.
        left.setLayoutParams(new RelativeLayout.LayoutParams(ViewUtils.dipToPx(this,16), ViewUtils.dipToPx(this,16)));
        ToolbarHelper.build(this, mBinding.titleBar)
                .setTitle("品类折扣")
                .setLeftCustomeView(left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setTextBtn(4, "新增品类折扣", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
    }

    @Override
    protected void initView() {

    }
}
