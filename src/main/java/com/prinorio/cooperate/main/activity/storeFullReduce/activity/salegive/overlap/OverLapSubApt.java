/*
 * Lists one product's competing store activities and records which one the user keeps. setDatas
 * flattens the server's list of activity groups into rows, marking groups of several members so
 * they share one select button, and registers the product in the static completeMap and allDatas.
 * A tap selects one row, clears the others and marks the product complete. isComplete reads
 * completeMap across all products, and getAgids walks allDatas to build the request string. The
 * selection lives in each bean's selected field, and datas and allDatas hold the same bean
 * objects.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.salegive.overlap;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.request.promotion.post.StoreActivityBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OverLapSubApt extends BaseAdapter {

    /**
     * Rows of the product last bound. The same bean objects also sit in allDatas under this sgiid,
     * so a tap that changes them here is seen there as well.
     */
    private List<StoreActivityBean> datas = new ArrayList<>();
    /**
     * allDatas and completeMap are static. They are shared by every product's adapter on the
     * screen and kept across activity instances until getAgids(true) clears them. allDatas holds
     * each product's rows by sgiid.
     */
    private static Map<Integer, List<StoreActivityBean>> allDatas = new LinkedHashMap<>();

    /**
     * Keyed by sgiid: false once the product is first bound, true after one of its rows is tapped.
     */
    private static Map<Integer, Boolean> completeMap = new HashMap<>();

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Key of the product this adapter currently shows; setDatas sets it and onItemClick uses it to
     * mark completion.
     */
    private int sgiid;

    public OverLapSubApt(Context context, List<StoreActivityBean> datas) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    public OverLapSubApt(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * With reset true this only clears the shared state and returns null. Otherwise it returns the
     * comma-joined agIds of every unselected activity and keeps the state, so a retry after a
     * failed request sends the same choice.
     */
    public static String getAgids(boolean reset) {
        if (reset) {
            allDatas.clear();
            completeMap.clear();
            return null;
        }
        String agids = "";
        // A tap selects one row, but a group counts as chosen as a whole. Within each product,
        // every group member whose groupId matches a selected group member is marked selected.
        // groupId is the group's index within its product's list.
        for (List<StoreActivityBean> beans : allDatas.values()) {
            // groupIds of the selected group members in this product. onItemClick leaves at most
            // one row selected, so this holds at most one id.
            List<Integer> tempSel = new ArrayList<>();
            for (StoreActivityBean bean : beans) {
                if (bean.isGroup && bean.selected) {
                    tempSel.add(bean.groupId);
                }
            }
            for (int tempId : tempSel) {
                for (StoreActivityBean bean : beans) {
                    if (bean.isGroup && tempId == bean.groupId) {
                        bean.selected = true;
                    }
                }
            }
        }
        // Example: rows A (agId 11), B (12) and C (13), where B and C form a group and C was
        // tapped. The first pass marks B selected, and this pass collects only A, giving "11". If
        // a second product has an unselected row with agId 14, the result is "11,14".
        for (List<StoreActivityBean> beans : allDatas.values()) {
            for (StoreActivityBean bean : beans) {
                if (!bean.selected) {
                    // There is no comma before the first agId. Products come in the order they
                    // were first bound, because allDatas is a LinkedHashMap and a later put on the
                    // same key keeps its place.
                    if (TextUtils.isEmpty(agids)) {
                        agids = agids + bean.getAgId();
                    } else {
                        agids = agids + "," + bean.getAgId();
                    }
                }
            }
        }
        return agids;
    }

    public static boolean isComplete() {
        // True when no product's entry is still false; with no product bound yet it is also true.
        return !completeMap.containsValue(false);
    }

    /**
     * Each inner list becomes rows: a list of one is a single activity, and a longer list is a
     * group whose members get isGroup and groupId set to the outer index, with the last member
     * also marked isGroupLast. Example: [[A],[B,C,D]] gives rows A, B, C, D; B, C and D get
     * groupId 1, and D is the group's last row.
     */
    public void setDatas(List<List<StoreActivityBean>> list, int sgiid) {
        this.sgiid = sgiid;
        datas.clear();
        for (int large=0; large<list.size(); large++) {
            List<StoreActivityBean> beans = list.get(large);
            int size = beans.size();
            for (int small=0; small<size; small++) {
                StoreActivityBean bean = beans.get(small);
                if (size > 1) {
                    bean.isGroup = true;
                    bean.groupId = large;
                    if (small == size-1) {
                        bean.isGroupLast = true;
                        datas.add(bean);
                    } else {
                        datas.add(list.get(large).get(small));
                    }
                } else {
                    datas.add(list.get(large).get(small));
                }
            }
        }
        //此时的datas已经是全部数据
        if (!completeMap.containsKey(sgiid)) {
            completeMap.put(sgiid, false);
        }
        // Replaces the product's rows, so a rebind of the same product adds nothing twice.
        allDatas.put(sgiid, new ArrayList<>(datas));
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public StoreActivityBean getItem(int postion) {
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
            convertView = layoutInflater.inflate(R.layout.item_item_overlap, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.position = position;
        StoreActivityBean resBean = getItem(position);
        initHolderViews(resBean, holder, position);
        // The listener sits on the whole row view, so group members that have no visible button
        // can still be tapped.
        convertView.setOnClickListener(onItemClickListener);
        return convertView;
    }

    private void initHolderViews(StoreActivityBean resBean, ViewHolder holder, int position) {
        holder.startTime.setText(resBean.getStartTime());
        holder.endTime.setText(resBean.getEndTime());
        holder.activity.setText(getActType(resBean.getType()));
        // A group row is drawn as selected when any member of its group is selected, because a tap
        // marks only the member that was tapped.
        boolean shown = resBean.selected;
        if (resBean.isGroup) {
            for (StoreActivityBean bean : datas) {
                if (bean.isGroup && bean.groupId == resBean.groupId && bean.selected) {
                    shown = true;
                }
            }
        }
        holder.button.setSelected(shown);
        // Within a group only the last row shows the button and the others show the index, so the
        // group reads as one choice; a single activity shows both.
        if (resBean.isGroup) {
            if (!resBean.isGroupLast) {
                holder.index.setVisibility(View.VISIBLE);
                holder.button.setVisibility(View.INVISIBLE);
            } else {
                holder.index.setVisibility(View.INVISIBLE);
                holder.button.setVisibility(View.VISIBLE);
            }
        } else {
            holder.index.setVisibility(View.VISIBLE);
            holder.button.setVisibility(View.VISIBLE);
        }
    }

    private String getActType(int type) {
        String actType = "";
        //1特价商品，2品类折扣，3第二件半价，4买赠，5买赠中作为”买“商品，6买赠中的赠品，7第x件y折，8满x件减y元，9满x件打y折
        switch (type) {
            case 1:
                actType = "特价商品";
                break;
            case 2:
                actType = "品类折扣";
                break;
            case 3:
                actType = "第二件半价";
                break;
            case 4:
                actType = "买赠活动";
                break;
            case 5:
                actType = "买赠活动中作为\"买\"商品";
                break;
            case 6:
                actType = "买赠活动中的赠品";
                break;
            case 7:
                actType = "第x件y折";
                break;
            case 8:
                actType = "满x件减y元";
                break;
            case 9:
                actType = "满x件打y折";
                break;
            default:
                // Codes outside 1 to 9 are shown as the bare number.
                actType = "" + type;
                break;
        }
        return actType;
    }

    protected class ViewHolder {
        private int position;
        private RelativeLayout top;
        private TextView index;
        private TextView startTime;
        private TextView endTime;
        private TextView activity;
        private TextView button;

        public ViewHolder (View view) {
            top = (RelativeLayout) view.findViewById(R.id.top);
            index = (TextView)view.findViewById(R.id.index);
            startTime = (TextView) view.findViewById(R.id.start_time);
            endTime = (TextView) view.findViewById(R.id.end_time);
            activity = (TextView) view.findViewById(R.id.activity);
            button = (TextView) view.findViewById(R.id.button);
            button.setTag(1);
        }
    }

    private View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewHolder holder = (ViewHolder) v.getTag();
            // Guards against a recycled view whose stored position is past the end of the current
            // rows.
            if (holder != null && holder.position < datas.size()) {
                StoreActivityBean resBean = datas.get(holder.position);
                onItemClick(v, resBean, holder, holder.position);
            }
        }
    };

    /**
     * Selects only the tapped row and clears every other row of this product, so at most one row,
     * and through the group rules one group, counts as kept. The product is then marked complete
     * and the list redrawn so the button states update.
     */
    private void onItemClick(View view, StoreActivityBean resBean, ViewHolder holder, int position) {
        for (int i=0; i<datas.size(); i++) {
            if (i == position) {
                datas.get(i).selected = true;
            } else {
                datas.get(i).selected = false;
            }
        }
        completeMap.put(sgiid, true);
        notifyDataSetChanged();
    }
}
