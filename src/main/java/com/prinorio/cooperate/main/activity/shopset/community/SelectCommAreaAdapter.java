/*
 * Shows CommunityArea rows by crName and leaves tap handling to subclasses. getView reuses a
 * ViewHolder kept in the view tag, records the row's position in it, and attaches one shared click
 * listener. That listener reads the position back from the tag and calls onItemClick, which does
 * nothing here. selectCommunity holds the ticked areas; within this class, only addAll fills it,
 * with every row.
 */
package com.prinorio.cooperate.main.activity.shopset.community;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.entry.CommunityArea;
import com.prinorio.library.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectCommAreaAdapter extends BaseAdapter {
    /**
     * Replaced by reference in setDatas and in the second constructor, not copied; it may be null,
     * which getCount treats as zero rows.
     */
    private List<CommunityArea> datas = new ArrayList<>();
    public ArrayList<CommunityArea> selectCommunity = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;

    public SelectCommAreaAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public SelectCommAreaAdapter(Context context, List<CommunityArea> datas) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    public void setDatas(List<CommunityArea> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public CommunityArea getItem(int position) {
        // Unlike getCount, this has no null check, so it is only valid for positions below
        // getCount.
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_select_commarea, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set on every bind because a recycled row may now show a different position than when it
        // was inflated.
        holder.position = position;
        initHolderViews(getItem(position), holder, position);
        convertView.setOnClickListener(onItemClickListener);
        return convertView;
    }

    private void initHolderViews(CommunityArea area, ViewHolder holder, final int position) {
        holder.name.setText(StringUtil.getNotNull(area.crName));
    }

    /**
     * Clears first so that repeated calls do not add the same area twice.
     */
    public void addAll() {
        selectCommunity.clear();
        selectCommunity.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Hook for subclasses, called with the tapped row's view, data, holder and position.
     */
    public void onItemClick(View v, CommunityArea data, ViewHolder holder, int position) {

    }

    private View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewHolder holder = (ViewHolder) v.getTag();
            // Ignores a tap on a view with no holder, or one whose stored position lies past the
            // current data, e.g. position 4 after setDatas shrank the list to 3.
            if (holder == null || holder.position >= datas.size()) {
                return;
            }
            onItemClick(v, datas.get(holder.position), holder, holder.position);
        }
    };


    protected class ViewHolder {
        private int position;
        private TextView name;

        public ViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.name);
        }

    }
}
