/*
 * Shows a list of notices fetched over the network. initAction queues a NoticeRequest and then
 * creates and attaches the adapter. The success listener replaces the notices reference and
 * notifies the adapter, which reads the outer field on every call, so the new data shows up. The
 * listener dereferences adapter, so it relies on the response arriving after initAction has
 * assigned it.
 */
package com.prinorio.cooperate.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.entry.Notice;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.NoticeRequest;
import com.prinorio.cooperate.request.NoticeResult;
import com.prinorio.cooperate.utils.DateFormats;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告页面
 */
public class NoticeActivity extends BaseActivity {

    private ListView listView;
    /**
     * Starts empty so the list shows zero rows before any response arrives.
     */
    private List<Notice> notices = new ArrayList<>();
    private NoticeAdapter adapter;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initView() {
        initTitleUI(R.string.notice);
        hideStatusBar(false);
        listView = (ListView) mFindViewById(R.id.listview);
    }

    @Override
    protected void initAction() {
        super.initAction();
        getNotice();
        adapter = new NoticeAdapter(this);
        listView.setAdapter(adapter);
    }

    private void getNotice() {
        // Error handling is left entirely to CodeErrorListener's own behaviour, because the
        // anonymous subclass overrides nothing.
        asyncHttp.addRequest(new NoticeRequest(new Response.Listener<NoticeResult>() {
            @Override
            public void onResponse(NoticeResult notice) {
                // This reassigns the field instead of copying into it; the adapter still sees the
                // new data because it reads notices from the enclosing activity each time.
                notices = notice.getNotices();
                adapter.notifyDataSetChanged();
            }
        }, new CodeErrorListener(){
        }));


    }

    private class NoticeAdapter extends BaseAdapter {

        private Context context;
        private LayoutInflater layoutInflater;

        public NoticeAdapter(Context context) {
            this.context = context;
            layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return notices.size();
        }

        @Override
        public Notice getItem(int position) {
            return notices.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no stable ids; the position serves as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row already holds its ViewHolder in the tag, so inflation and view
            // lookups happen only for new rows.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_notice_list, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            initializeViews(notices.get(position), holder);
            return convertView;
        }

        private void initializeViews(Notice notice, ViewHolder holder) {
            // createTime is treated as seconds and scaled to milliseconds. The 1000L forces long
            // arithmetic, so 1500000000 becomes 1500000000000 rather than overflowing an int.
            holder.time.setText(DateFormats.getInstance().formats("yyyy-MM-dd HH:mm", notice.getCreateTime() * 1000L));
            holder.content.setText(notice.getContent());
        }

        /**
         * a holder for the view;
         */
        protected class ViewHolder {
            private TextView time;
            private TextView content;

            public ViewHolder(View view) {
                // The time view id comes from the com.prinorio.tencentim R class, not this
                // module's R.
                time = (TextView) view.findViewById(com.prinorio.tencentim.R.id.time);
                content = (TextView) view.findViewById(R.id.content);
            }
        }
    }
}
