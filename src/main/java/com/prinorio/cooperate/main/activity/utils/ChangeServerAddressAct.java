/*
 * Lets the user switch the app between several preset server address sets and shows the addresses
 * currently in effect. init inflates the layout through data binding, initView routes every button
 * to this activity's onClick and fills the three address fields, and each preset click writes one
 * set of three preference values and then re-reads the display through SDomain. The execute button
 * only closes the screen.
 */
package com.prinorio.cooperate.main.activity.utils;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.databinding.ActivityChangeServerAddressBinding;
import com.prinorio.library.request.SDomain;
import com.github.carecluse.superutil.SPUtils;

public class ChangeServerAddressAct extends BaseActivity implements View.OnClickListener {

    private ActivityChangeServerAddressBinding binding;

    @Override
    protected void init() {
        super.init();
        useBinding = true;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_server_address);
    }

    @Override
    protected void initView() {
        binding.execute.setOnClickListener(this);
        binding.renXinHeng.setOnClickListener(this);
        binding.changeOfficial.setOnClickListener(this);
        binding.changeSun.setOnClickListener(this);
        binding.changeTest.setOnClickListener(this);
        binding.changeWang.setOnClickListener(this);
        binding.shengcaiTest.setOnClickListener(this);
        binding.shengcaiTest2.setOnClickListener(this);
        getCurrent();
    }

    /**
     * Reads the main, pay and supply addresses through SDomain's getters; it runs once at startup
     * and again after every click, so the fields always show whatever SDomain reports after the
     * latest preference write.
     */
    private void getCurrent(){
        binding.currentMain.setText(SDomain.getEndPoint());
        binding.currentPay.setText(SDomain.getPayPoint());
        binding.currentSupply.setText(SDomain.getSupplyPoint());
    }

    @Override
    public void onClick(View v) {
        // Every preset case writes the same three keys (end_point, pay_point, supply_point)
        // together, using the constants with the matching number suffix so the three addresses
        // always come from one set; an id with no case only triggers the refresh below.
        switch (v.getId()){
            case R.id.execute:
                finish();
                break;
            case R.id.change_test://测试
                SPUtils.put("end_point", SDomain.ENDPOINT2);
                SPUtils.put("pay_point", SDomain.PAYDPOINT2);
                SPUtils.put("supply_point", SDomain.SUPPLY2);
                break;
            case R.id.ren_xin_heng:
                SPUtils.put("end_point", SDomain.ENDPOINT3);
                SPUtils.put("pay_point", SDomain.PAYDPOINT3);
                SPUtils.put("supply_point", SDomain.SUPPLY3);
                break;
            case R.id.change_official://正式
                SPUtils.put("end_point", SDomain.ENDPOINT1);
                SPUtils.put("pay_point", SDomain.PAYDPOINT1);
                SPUtils.put("supply_point", SDomain.SUPPLY1);
                break;
            case R.id.change_sun:
                SPUtils.put("end_point", SDomain.ENDPOINT4);
                SPUtils.put("pay_point", SDomain.PAYDPOINT4);
                SPUtils.put("supply_point", SDomain.SUPPLY4);
                break;
            case R.id.change_wang:
                SPUtils.put("end_point", SDomain.ENDPOINT5);
                SPUtils.put("pay_point", SDomain.PAYDPOINT5);
                SPUtils.put("supply_point", SDomain.SUPPLY5);
                break;
            case R.id.shengcai_test:
                SPUtils.put("end_point", SDomain.ENDPOINT6);
                SPUtils.put("pay_point", SDomain.PAYDPOINT6);
                SPUtils.put("supply_point", SDomain.SUPPLY6);
                break;
            case R.id.shengcai_test2:
                SPUtils.put("end_point", SDomain.ENDPOINT7);
                SPUtils.put("pay_point", SDomain.PAYDPOINT7);
                SPUtils.put("supply_point", SDomain.SUPPLY7);
                break;
        }
        // Runs after every click, including execute, where it still updates the fields after
        // finish has been requested.
        getCurrent();
    }
}
