package com.prinorio.cooperate.main.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseApplication;
import com.prinorio.cooperate.app.BaseFragment;
import com.prinorio.cooperate.app.ChatHelper;
import com.prinorio.cooperate.main.bill.BillFragment;
import com.prinorio.cooperate.entry.event.ChangeOrderStatus;
import com.prinorio.cooperate.entry.event.EaseMessageReceive;
import com.prinorio.cooperate.entry.event.MessageRead;
import com.prinorio.cooperate.entry.event.NewOrderEvent;
import com.prinorio.cooperate.entry.event.RefreshStoreOrder;
import com.prinorio.cooperate.utils.NumTextView;
import com.prinorio.library.eventbus.NoticeAction;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderFragment extends BaseFragment {

    private ViewPager viewPager;
    private View marketOrder;
    private View mMessage;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private NumTextView unreadNumber;
    private View left;

    @Override
    protected void initView() {
        BaseApplication.getDefault().register(this);
        marketOrder =  mFindViewById(R.id.title_market_order);
        viewPager = (ViewPager) mFindViewById(R.id.viewpager);
        mMessage = mFindViewById(R.id.message);
        unreadNumber = (NumTextView) mFindViewById(R.id.unread_msg_number);
        left = mFindViewById(com.prinorio.tencentim.R.id.left);
    }

    @Override
    protected void initAction() {
        initViewPagerAbout();
        refreshAllUnread();
    }

    /**
     * 初始化标签和viewPager相关的内容
     */
    private void initViewPagerAbout() {
        marketOrder.setOnClickListener(orderListener);
        marketOrder.setTag(0);
        fragments.add(new AppOrderFragment());
        // Page 1: scan orders, refreshed by the RefreshStoreOrder that isSelected posts.
        fragments.add(new StoreOrderFragment());
        // Pages 2-5: fresh deliveries to sign for, fresh order history, the weekly bill and the
        // push-in records.
        fragments.add(new WaitDeliveryFragment());
        fragments.add(new HistoryOrderFragment());
        fragments.add(new BillFragment());
        fragments.add(new PushinRecordFragment());
        viewPager.setAdapter(new MyAdapter(getChildFragmentManager()));//创建一个适配器
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        selectTab(0);

        mMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChatHelper.getInstance().comeChatHome(getContext());
            }
        });
    }

    /**
     * 滑动或者点击的时候要进行的处理
     */
    private void selectTab(int position) {
        if (position == 0) {
            marketOrder.setSelected(false);
        } else {
            marketOrder.setSelected(true);
            BaseApplication.getDefault().post(new RefreshStoreOrder());
        }
        viewPager.setCurrentItem(position);
    }

    @Subscribe (priority = 1,threadMode = ThreadMode.MAIN)
    public void onChangeOrderStatus(ChangeOrderStatus status){
        selectTab(0);
    }

    @Subscribe(priority = 1,threadMode = ThreadMode.MAIN)
    public void onChatReceive(EaseMessageReceive msg) {
        refreshAllUnread();
    }

    @Subscribe(priority = 1,threadMode = ThreadMode.MAIN)
    public void onMessageRead(MessageRead msg) {
        refreshAllUnread();
    }

    /**
     * A pushed order notice (type 1) that MainActivity is about to show (its "custom" pref is still
     * set) brings a new order.
     */
    @Subscribe(priority = 1,threadMode = ThreadMode.MAIN)
    public void onNoticeAction(NoticeAction action) {
        if (TextUtils.isEmpty(BaseApplication.getInstance().preferencesGet("custom", ""))) return;
        try {
            if (new JSONObject(action.getCustom()).getInt("type") == 1) {
                BaseApplication.getDefault().post(new NewOrderEvent());
            }
        } catch (JSONException e) {
            // MainActivity logs a malformed notice.
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BaseApplication.getDefault().unregister(this);
    }

    View.OnClickListener orderListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            selectTab((Integer) view.getTag());
        }
    };

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_order_list;
    }

    class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * 刷新未读消息数
     */
    private void refreshAllUnread(){
        unreadNumber.setText(String.valueOf(ChatHelper.getInstance().getAllUnreadMessageNum()));
    }
}
