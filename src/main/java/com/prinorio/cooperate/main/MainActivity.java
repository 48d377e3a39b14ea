/*
 * Hosts four tab fragments in a ViewPager, with four title views acting as tab buttons, and
 * switches tabs on clicks, event-bus events and push payloads. Each title view carries its index
 * as a tag, and selecteItem marks the matching title as selected; only when the page actually
 * changes does it move the pager and post a MainPagerChangeEvent. Push data arrives as an Intent
 * extra, either at creation or through onNewIntent. initPushData saves it and posts a
 * NoticeAction, which this activity receives through its own subscription and parses for a type
 * field. The activity registers with the bus in init and unregisters in onDestroy.
 */
package com.prinorio.cooperate.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.app.BaseApplication;
import com.prinorio.cooperate.entry.event.ChangeOrderStatus;
import com.prinorio.cooperate.entry.event.MainPagerChangeEvent;
import com.prinorio.cooperate.main.homepager.HomepagerFragment;
import com.prinorio.cooperate.main.order.OrderFragment;
import com.prinorio.cooperate.main.tab.mine.MineFragment;
import com.prinorio.cooperate.main.tab.todayfinancial.TodayFinancialFragment;
import com.prinorio.library.eventbus.NoticeAction;
import com.elvishew.xlog.XLog;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 主页面
 */

public class MainActivity extends BaseActivity {
    private static final String PUSH_DATA = "PUSH_DATA";

    private ViewPager viewPager;
    /**
     * The position in this array is the page index, so entry i must line up with the fragment
     * added i-th in initViewPagerAbout.
     */
    private int[] itemIds = {R.id.title_item_00, R.id.title_item_01, R.id.title_item_02, R.id.title_item_03};
    private ArrayList<View> titleItems = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        BaseApplication.getDefault().register(this);
        super.init();
    }

    @Override
    protected void initView() {
        viewPager = (ViewPager) mFindViewById(R.id.viewpager);
        // With four pages, a limit of 4 is more than the three neighbours any page can have, so no
        // fragment page is torn down when switching tabs.
        viewPager.setOffscreenPageLimit(4);
        initViewPagerAbout();
        //处理自定义消息 (once the tabs exist to switch)
        initPushData(getIntent());
    }

    private void initViewPagerAbout() {
        for (int i = 0; i < itemIds.length; i++) {
            View view = mFindViewById(itemIds[i]);
            // The index is stored as a boxed Integer, which orderListener casts back to get the
            // page position.
            view.setTag(i);
            view.setOnClickListener(orderListener);
            titleItems.add(view);
        }
        fragments.add(new HomepagerFragment());
        fragments.add(new OrderFragment());
        fragments.add(new TodayFinancialFragment());
        fragments.add(new MineFragment());
        viewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // The pager already starts on page 0, so this call only marks title 0 as selected and
        // posts no MainPagerChangeEvent.
        selecteItem(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoticeAction(NoticeAction action) {
        // This reacts to any NoticeAction on the bus, including the one this activity posts itself
        // from initPushData.
        doNoticeAction(action.getCustom());
    }

    /**
     * Any String posted on the bus switches to tab 2; its content is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String noticeSum) {
        selecteItem(2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeOrderStatus(ChangeOrderStatus status) {
        selecteItem(1);
    }

    /**
     * 处理推送过来的自定义消息
     */
    private void doNoticeAction(String custom) {
        // Nothing is done unless pushActionOver() returns true.
        if (!BaseApplication.getInstance().pushActionOver())
            return;
        int type;
        try {
            JSONObject jsonObject = new JSONObject(custom);
            // Invalid JSON, or a missing or non-integer "type", throws here; it is logged and the
            // tab stays unchanged.
            type = jsonObject.getInt("type");
        } catch (Exception e) {
            XLog.e("处理消息通知失败：" + e.getMessage());
            return;
        }
        // Type 1 opens page 1 (OrderFragment) and type 2 opens page 2 (TodayFinancialFragment);
        // any other value is ignored.
        switch (type) {
            case 1:
                selecteItem(1);
                break;
            case 2:
                selecteItem(2);
                break;
        }
    }

    View.OnClickListener orderListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            selecteItem((Integer) v.getTag());
        }
    };

    private void selecteItem(int position) {
        for (int i = 0; i < titleItems.size(); i++) {
            titleItems.get(i).setSelected(i == position);
        }
        // Clicking the current tab re-marks the titles but does not post another change event;
        // switching from page 0 to 3 posts MainPagerChangeEvent(3).
        if (viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
            BaseApplication.getDefault().post(new MainPagerChangeEvent(position));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // checkPushAction runs on every resume, including the return from background.
        BaseApplication.getInstance().checkPushAction();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initPushData(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApplication.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour is replaced by toastBack(), so back does not simply finish
        // this activity.
        toastBack();
    }

    private void initPushData(Intent intent) {
        String custom = intent.getStringExtra(PUSH_DATA);
        // isEmpty covers both a missing extra (null) and an empty string.
        if (!TextUtils.isEmpty(custom)) {
            //如果有自定义消息
            BaseApplication.getInstance().preferencesSave("custom", custom);
            if (BaseApplication.getDefault() != null) {
                BaseApplication.getDefault().post(new NoticeAction(custom));//通知推送内容处理主页面
            }
        }
    }

    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instances from the list; the adapter creates no fragments of
            // its own.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * 自定义消息推送的跳转
     */
    public static void start(Context context, String data) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(PUSH_DATA, data);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity. SINGLE_TOP
        // sends the intent to an existing top instance through onNewIntent, so initPushData runs
        // there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
