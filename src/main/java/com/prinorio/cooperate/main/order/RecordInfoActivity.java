/*
 * Shows one push-in result in detail: its confirm time, a state line, and a list with every
 * record's name and count. The result arrives as the "result" intent extra written by
 * PushinRecordListAdapter. initData loads the result and its records. initAction builds the inner
 * FreshAdapter and sets the time, so it needs initData to have run first. The header state text is
 * written by the adapter while it binds row 0.
 */
package com.prinorio.cooperate.main.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.entry.freshorder.FreshPushInRecord;
import com.prinorio.cooperate.entry.freshorder.FreshPushInResult;
import com.prinorio.cooperate.utils.DateFormats;

import java.util.ArrayList;

/**
 * 推货详情Activity
 */

public class RecordInfoActivity extends BaseActivity {
    private ListView listview;
    private TextView time, state;
    private FreshAdapter adapter;
    private FreshPushInResult result;
    /**
     * Shared with FreshAdapter, which reads it for count and items; it is null-tolerant only in
     * getCount.
     */
    private ArrayList<FreshPushInRecord> list;

    @Override
    protected void initView() {
        initTitleUI(R.string.fresh_record);
        hideStatusBar(true);
        time = (TextView) findViewById(R.id.time);
        state = (TextView) findViewById(R.id.state);
        listview = (ListView) findViewById(R.id.listview);
    }

    @Override
    protected void initData() {
        // The extra must be present; a null result would throw on the next line.
        result = (FreshPushInResult) getIntent().getSerializableExtra("result");
        // Requires the stored records to be an ArrayList, as in the list adapter.
        list = (ArrayList<FreshPushInRecord>) result.getFreshRecords();
    }

    @Override
    protected void initAction() {
        adapter = new FreshAdapter();
        listview.setAdapter(adapter);
        // Uses the same minute-precision pattern as the history list, so both screens show
        // matching times.
        time.setText(DateFormats.getInstance().formats("yyyy-MM-dd HH:mm", result.getConfirmTime()));
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_recordinfo;
    }

    private class FreshAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public FreshPushInRecord getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(RecordInfoActivity.this).inflate(R.layout.item_record_info_list, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.position = position;
            initHolderViews(getItem(position), viewHolder, position);
            return convertView;
        }

        private void initHolderViews(FreshPushInRecord freshPushInRecord, ViewHolder viewHolder, int position) {
            // The header state is set as a side effect of binding row 0, from the first record's
            // confirm flag. With no records it is never set and keeps its layout text.
            if (position == 0) {
                state.setText(freshPushInRecord.getConfirm() ? R.string.sure_all_pushin : R.string.not_arrive_station);
            }
            viewHolder.name.setText(freshPushInRecord.getFiName());
            viewHolder.number.setText(String.valueOf(freshPushInRecord.getFiCount()));
        }

        protected class ViewHolder {
            private int position;
            private TextView name, number;

            public ViewHolder(View root) {
                name = (TextView) root.findViewById(R.id.name);
                number = (TextView) root.findViewById(R.id.number);
            }
        }
    }

}
