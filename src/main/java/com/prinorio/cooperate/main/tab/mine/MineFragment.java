/*
 * Shows the "mine" tab: it inflates a data-binding layout, loads profile info and the withdrawable
 * balance from the server, and wires rows that open the sub-account, withdraw, password, settings,
 * suggestion and monthly statistics screens. fetchData and fetchWithdraw run on every onStart and
 * again when an EventBus page change selects position 3. Both are queued under REFRESH_MINE_INFO,
 * so onPageChange can skip them while one is still pending. Profile responses update the bound
 * views, keep the phone number for the password screen, and save the two payment accounts through
 * SPUtils. The fragment registers with the application event bus in initAction and unregisters in
 * onDestroyView.
 */
package com.prinorio.cooperate.main.tab.mine;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseApplication;
import com.prinorio.cooperate.app.BaseFragment;
import com.prinorio.cooperate.customview.ToolbarHelper;
import com.prinorio.cooperate.databinding.FragmentMineBinding;
import com.prinorio.cooperate.entry.event.MainPagerChangeEvent;
import com.prinorio.cooperate.entry.mine.Balance;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.RequestCode;
import com.prinorio.cooperate.request.mine.GetBalanceRequest;
import com.prinorio.cooperate.request.protocol.grid9.getMyInfoBus.GetMyInfoBusRequest;
import com.prinorio.cooperate.request.protocol.grid9.getMyInfoBus.MyInfoResult;
import com.github.carecluse.superutil.SPUtils;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {
    /**
     * There is exactly one %s, and no other '%' before it. accountLabel relies on this to find
     * where the inserted text starts.
     */
    private String myStr = "我的提现%s账号:";
    /**
     * Indices 0 and 1 line up with the same indices of color; init uses index 0 for zhifubaoLabel
     * and index 1 for weixinLabel.
     */
    private String[] zhifuStr = { "支付宝", "银行卡" };
    private int[] color = { R.color.c_0093ff, R.color.cyan };
    /**
     * Stays null until the first profile response arrives, so the password screen can receive null
     * if it is opened before then.
     */
    private String mPhoneNumStr; // 用户手机号

    /**
     * Both fields are overwritten on every successful profile response and are also stored in
     * SPUtils under SP_ALIPAY_ACCOUNT and SP_WECHAT_ACCOUNT.
     */
    private String alipayAccount; // 支付宝账号
    private String wechatAccount; // 微信账号

    FragmentMineBinding mBinding;

    @Override
    protected int setLayoutResourceID() {
        // Returns 0 because the view comes from DataBindingUtil in onCreateView rather than from a
        // layout id.
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // useBinding is set and mBinding is inflated before super.onCreateView, so anything the
        // base class runs from that call already sees the binding; initToolbar also needs
        // mBinding.titleBar.
        useBinding = true;
        mBinding = (FragmentMineBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_mine,
                container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        initToolbar();
        return mBinding.getRoot();
    }

    private void initToolbar() {
        ToolbarHelper.build(getActivity(), mBinding.titleBar).setTitle(R.string.grid_9_title);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both requests repeat on every start, so returning to the fragment refreshes the profile
        // and the balance.
        fetchData();
        fetchWithdraw();
    }

    @Override
    protected void init() {
        super.init();
        mBinding.zhifubaoLabel.setText(accountLabel(myStr, zhifuStr[0], 0));

        mBinding.weixinLabel.setText(accountLabel(myStr, zhifuStr[1], 1));
    }

    @Override
    protected void initAction() {
        super.initAction();
        // 子账户管理
        mBinding.subAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), SubAccountActivity.class);
                startActivity(intent);
            }
        });
        // 查看提现
        mBinding.mineAvailableWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WithdrawActivity.class);
                startActivity(intent);
            }
        });
        // 修改密码
        mBinding.changePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ChangePasswordActivity.class);
                intent.putExtra("ChangePasswordActivity", mPhoneNumStr);
                startActivity(intent);
            }
        });
        // 设置
        mBinding.mineSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
            }
        });
        // 意见箱
        mBinding.mineSuggest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SuggestionBoxActivity.class);
                startActivity(intent);
            }
        });

        // 按月统计：生鲜订单数、生鲜销售额、快递寄件数
        mBinding.freshorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMineNum(MineNumActivity.NumType.FreshOrder);
            }
        });
        mBinding.freshSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMineNum(MineNumActivity.NumType.FreshSale);
            }
        });
        mBinding.expressSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMineNum(MineNumActivity.NumType.ExpressSend);
            }
        });

        // Pairs with the unregister in onDestroyView; onPageChange only receives events while the
        // fragment is registered.
        BaseApplication.getDefault().register(this);
    }

    /**
     * NumType travels as a Serializable extra under "numtype". MineNumActivity reads both
     * "numtype" and "fiCount", so these keys must match there.
     */
    private void startMineNum(MineNumActivity.NumType numType) {
        Intent intent = new Intent(getActivity(), MineNumActivity.class);
        intent.putExtra("numtype", numType);
        // This tab holds no figure for the current month, so that row shows "--".
        intent.putExtra("fiCount", "--");
        startActivity(intent);
    }

    // 获取数据
    private void fetchData() {
        asyncHttp.addRequest(RequestCode.REFRESH_MINE_INFO, new GetMyInfoBusRequest(
                new Response.Listener<MyInfoResult>() {
                    @Override
                    public void onResponse(MyInfoResult response) {
                        // A null response or null data leaves the views, the phone number and the
                        // stored accounts unchanged.
                        if (null != response && response.data != null) {
                            updateUI(response.data);
                            alipayAccount = response.data.aliAccount;
                            wechatAccount = response.data.openId;
                            SPUtils.put("SP_ALIPAY_ACCOUNT", alipayAccount);
                            SPUtils.put("SP_WECHAT_ACCOUNT", wechatAccount);
                        }
                    }
                }, new CodeErrorListener(getActivity())));
    }

    private void fetchWithdraw() {
        asyncHttp.addRequest(RequestCode.REFRESH_MINE_INFO, new GetBalanceRequest(
                new Response.Listener<Balance>() {
                    @Override
                    public void onResponse(Balance response) {
                        if (null != response && response.data != null) {
                            // Shows the balance with two decimals in the device locale, for
                            // example 12.5 becomes "12.50", or "12,50" in locales that use a comma
                            // separator.
                            mBinding.mineAvailableWithdrawValue.setText(String.format(Locale.getDefault(), "%.2f", response.data.getBalance()));
                        }
                    }
                }, new CodeErrorListener(getActivity())));
    }

    private void updateUI(MyInfoResult data) {
        mBinding.orderNumber.setText(data.totalCompleteOrderNum);
        mBinding.zhifubao.setText(data.aliAccount);
        mBinding.weixin.setText(data.openId);
        mBinding.phoneNumber.setText(data.smiPhone);
        mPhoneNumStr = data.smiPhone;
        // The sub-account row is shown only when roleId is 0; for any other role it is GONE and
        // takes no space.
        mBinding.subAccount.setVisibility(data.roleId == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Formats template with method and colours just the inserted word with color[position]. The
     * span starts at the first '%' in template, which is where method lands in the result. For
     * "我的提现%s账号:" and "支付宝" the span runs from 4 to 7 and covers the three inserted characters.
     * position must be 0 or 1 to stay inside color.
     */
    private SpannableString accountLabel(String template, String method, int position) {
        String str = String.format(template, method);
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(color[position])),
                template.indexOf('%'), template.indexOf('%') + method.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageChange(MainPagerChangeEvent event) {
        // Runs on the main thread and ignores every position other than 3. While any
        // REFRESH_MINE_INFO request is still queued, neither fetch is repeated, so quickly
        // reselecting the tab adds no duplicate requests.
        if (event.position != 3) return;
        if (!asyncHttp.hasRequest(RequestCode.REFRESH_MINE_INFO)) {
            fetchData();
            fetchWithdraw();
        }
    }

    @Override
    public void onDestroyView() {
        // Stops page-change events once the view is gone; otherwise onPageChange could fetch again
        // and write into the destroyed binding.
        BaseApplication.getDefault().unregister(this);
        super.onDestroyView();
    }
}
