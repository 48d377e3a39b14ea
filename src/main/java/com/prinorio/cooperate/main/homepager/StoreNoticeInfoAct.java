/*
 * Shows one store notice in full. The notice comes from the "storeNotice" Parcelable extra set by
 * StoreNoticeAdapter. The title and push date are written into two views each, and the content
 * into one.
 */
package com.prinorio.cooperate.main.homepager;

import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.app.BaseApplication;
import com.prinorio.cooperate.entry.StoreNotice;
import com.prinorio.library.utils.StringUtil;

public class StoreNoticeInfoAct extends BaseActivity {

    private TextView name0;
    private TextView time0;

    private TextView name;
    private TextView time;
    private TextView content;

    private StoreNotice notice;

    private void assignViews() {
        name0 = (TextView) findViewById(R.id.name_0);
        time0 = (TextView) findViewById(R.id.time_0);

        name = (TextView) findViewById(R.id.name);
        // Uses the same com.prinorio.tencentim time id as the list row.
        time = (TextView) findViewById(com.prinorio.tencentim.R.id.time);
        content = (TextView) findViewById(R.id.content);
    }

    @Override
    protected void initData() {
        // Stays null when the screen is started without the extra. initAction checks for that.
        notice = (StoreNotice) getIntent().getParcelableExtra("storeNotice");
    }


    @Override
    protected void initView() {
        assignViews();
        initTitleUI(R.string.notice_info);
    }

    @Override
    protected void initAction() {
        // With no notice, every view keeps its layout default instead of crashing.
        if (null != notice) {

            // Each pair shows the same value, once in the header (name0, time0) and once in the
            // body (name, time).
            name0.setText(StringUtil.getNotNull(notice.pmsgTitle));
            name.setText(StringUtil.getNotNull(notice.pmsgTitle));
            time0.setText(StringUtil.getNotNull(notice.pushDate));
            time.setText(StringUtil.getNotNull(notice.pushDate));
            content.setText(StringUtil.getNotNull(notice.content));
        }
    }

    @Override
    protected void onDestroy() {
        // This class never registers itself here. The check makes unregister run only if something
        // else registered it.
        if (BaseApplication.getDefault().isRegistered(this)) {
            BaseApplication.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.act_store_notice_info;
    }
}
