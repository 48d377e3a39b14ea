/*
 * Binds StoreNotice rows for the notice list. A row's state icon is selected while
 * StoreNoticeCache still lists that notice. A single click listener, shared by all rows, finds the
 * notice through the position saved in the row's ViewHolder. It removes that notice from the cache
 * and then opens StoreNoticeInfoAct with the notice as an extra.
 */
package com.prinorio.cooperate.main.homepager;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.cache.StoreNoticeCache;
import com.prinorio.cooperate.entry.StoreNotice;
import com.prinorio.library.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class StoreNoticeAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Starts empty, but setDatas or the second constructor may replace it with null. getCount
     * treats null as zero rows.
     */
    private List<StoreNotice> datas = new ArrayList<>();

    public StoreNoticeAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public StoreNoticeAdapter(Context context, List<StoreNotice> datas) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    public void setDatas(List<StoreNotice> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public StoreNotice getItem(int position) {
        // Reads the list without a null check. The list only calls this for positions below
        // getCount.
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.ilist_store_notice, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The position is saved on the holder because the shared click listener has no other way
        // to tell which row was tapped.
        holder.position = position;
        initHolderViews(getItem(position), holder, position);
        convertView.setOnClickListener(onItemClickListener);
        return convertView;
    }

    private void initHolderViews(StoreNotice data, ViewHolder holder, int position) {
        // The check uses StoreNotice equality against the cache's list, so it depends on how
        // StoreNotice defines equals.
        holder.state.setSelected(StoreNoticeCache.getInstance().getList().contains(data));
        holder.name.setText(StringUtil.getNotNull(data.pmsgTitle));
        holder.content.setText(StringUtil.getNotNull(data.content));
        holder.time.setText(StringUtil.getNotNull(data.pushDate));
    }

    private View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewHolder holder = (ViewHolder) v.getTag();
            // Guards against a list that setDatas replaced with a shorter one after this row was
            // drawn.
            if (holder != null && holder.position < datas.size()) {
                onItemClick(v, datas.get(holder.position), holder, holder.position);
            }
        }
    };

    /*点击后，从未读列表里去掉*/
    private void onItemClick(View v, StoreNotice storeNotice, ViewHolder holder, int position) {
        // The notice leaves the cache and the row is unselected right away, before the detail
        // screen opens.
        StoreNoticeCache.getInstance().removeFromList(storeNotice);
        holder.state.setSelected(false);

        Intent intent = new Intent(context, StoreNoticeInfoAct.class);
        // Stored under "storeNotice". StoreNoticeInfoAct reads it back with getParcelableExtra.
        intent.putExtra("storeNotice", storeNotice);
        context.startActivity(intent);
    }

    protected class ViewHolder {
        private ImageView state;
        private TextView name;
        private TextView time;
        private TextView content;

        /**
         * Updated on every bind, so it always refers to the row's current item.
         */
        private int position;

        public ViewHolder(View convertView) {
            state = (ImageView) convertView.findViewById(R.id.state);
            name = (TextView) convertView.findViewById(R.id.name);
            // The time id comes from the com.prinorio.tencentim R class, so the row layout must use
            // that id.
            time = (TextView) convertView.findViewById(com.prinorio.tencentim.R.id.time);
            content = (TextView) convertView.findViewById(R.id.content);
        }
    }
}
