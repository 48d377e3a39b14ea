/*
 * Adapter for the outer list, with one row per overlapping product. Each row shows the product's
 * name and icon and hosts a nested list of that product's activities. Row views are recycled
 * through a ViewHolder stored as the view's tag. Each holder owns one OverLapSubApt, which every
 * getView rebinds with the current product's activity groups and sgiid. The selection logic itself
 * lives in OverLapSubApt.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.salegive.overlap;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.customview.MyListView;
import com.prinorio.cooperate.request.promotion.post.ResBean;
import com.prinorio.cooperate.utils.ImageLoader;
import com.prinorio.cooperate.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OverLapApt extends BaseAdapter {

    private List<ResBean> datas = new ArrayList<>();

    private static Map<Integer, Boolean> completeMap = new HashMap<>();

    private Context context;
    private LayoutInflater layoutInflater;

    public OverLapApt(Context context, List<ResBean> datas) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    /**
     * The context must be an Activity, because initHolderViews casts it for image loading.
     */
    public OverLapApt(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public static boolean isComplete() {
        return completeMap.containsValue(false);
    }

    /**
     * Accepts null, which getCount treats as an empty list.
     */
    public void setDatas(List<ResBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public ResBean getItem(int postion) {
        return datas.get(postion);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_overlap, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The position is stored on the holder so the shared click listener can find which product
        // a tapped view shows.
        holder.position = position;
        ResBean resBean = getItem(position);
        initHolderViews(resBean, holder, position);
        convertView.setOnClickListener(onItemClickListener);
        return convertView;
    }

    private void initHolderViews(ResBean resBean, ViewHolder holder, int position) {
        holder.name.setText(resBean.getSgiName());
        // The cast to Activity fails unless this adapter was built with an Activity context.
        ImageLoader.load(resBean.getSgiIcon(), ImageLoader.Shrink.ORIGINAL, holder.icon, (Activity) context, R.drawable.empty, ViewUtils.dipToPx(context, 100), ViewUtils.dipToPx(context, 100));
        // Reuses the nested adapter created with the holder. setDatas clears and rebuilds its
        // rows, so a recycled view never shows the previous product's activities.
        OverLapSubApt adapter = (OverLapSubApt)holder.list.getAdapter();
        adapter.setDatas(resBean.getStoreActivityResponses(), resBean.getSgiid());
    }

    protected class ViewHolder {
        private int position;
        private RelativeLayout top;
        private TextView index;
        private ImageView icon;
        private MyListView list;
        private TextView name;

        public ViewHolder (View view) {
            top = (RelativeLayout) view.findViewById(R.id.top);
            index = (TextView)view.findViewById(R.id.index);
            icon = (ImageView) view.findViewById(R.id.icon);
            list = (MyListView)view.findViewById(R.id.list);
            name = (TextView) view.findViewById(R.id.goods_name);
            // One nested adapter per row view: it is created once and rebound each time the view
            // is recycled for another product.
            OverLapSubApt adapter = new OverLapSubApt(context);
            list.setAdapter(adapter);
        }
    }

    private View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            OverLapApt.ViewHolder holder = (OverLapApt.ViewHolder) v.getTag();
            // The bounds check covers a stale view tapped after setDatas has replaced the list
            // with a shorter one.
            if (holder != null && holder.position < datas.size()) {
                ResBean resBean = datas.get(holder.position);
                onItemClick(v, resBean, holder, holder.position);
            }
        }
    };

    private void onItemClick(View view, ResBean resBean, OverLapApt.ViewHolder holder, int position) {
    }
}
