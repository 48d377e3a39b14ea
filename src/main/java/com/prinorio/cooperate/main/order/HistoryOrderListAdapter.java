/*
 * Adapts a list of per-day history results to an ExpandableListView. Each day is a group whose
 * header is built in code, and each of its FreshDeliveryOrder entries is a child row. Child rows
 * are inflated once and rebound through initHolderViews. A single shared click listener reads the
 * row's group and child positions from its holder tag and opens OrderInfoActivity for that order's
 * foid. Remark edits are kept in remarkContents by group and child position. groupIndex and
 * childIndex hold the last remark touched, and setDatas resets both.
 */
package com.prinorio.cooperate.main.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.entry.freshorder.FreshDeliveryOrder;
import com.prinorio.cooperate.entry.freshorder.HistroyOrderResult;
import com.prinorio.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryOrderListAdapter extends BaseExpandableListAdapter {
    private LayoutInflater layoutInflater;
    private Context context;


    /**
     * -1 in groupIndex and childIndex means no remark has been touched since the data was last
     * set.
     */
    private int groupIndex = -1;
    private int childIndex = -1;
    private List<HistroyOrderResult> datas = new ArrayList<>();
    /**
     * The outer key is the group position, the inner key is the child position, and the value is
     * the live Editable of that row's remark.
     */
    private Map<Integer, Map<Integer, Editable>> remarkContents = new HashMap<>();
    private View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ChildViewHolder holder = (ChildViewHolder) v.getTag();
            // The positions come from the row's last bind and are checked against the current
            // data; for example, a holder with group 3 is ignored when datas now holds 2 groups.
            if (holder == null || holder.groupPosition >= datas.size()
                    || datas.get(holder.groupPosition).getFreshOrders() == null
                    || holder.childPosition >= datas.get(holder.groupPosition).getFreshOrders().size()) {
                return;
            }
            onItemClick(v, getChild(holder.groupPosition, holder.childPosition), holder);
        }
    };

    public HistoryOrderListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public HistoryOrderListAdapter(Context context, List<HistroyOrderResult> datas) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    public void setDatas(List<HistroyOrderResult> datas) {
        // Stored positions refer to the old data, so they are reset before the new list is bound.
        groupIndex = -1;
        childIndex = -1;
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 when there are no groups or when the group has no order list.
        return getGroupCount() == 0 ? 0 : datas.get(groupPosition).getFreshOrders() == null ? 0 : datas.get(groupPosition).getFreshOrders().size();
    }

    @Override
    public HistroyOrderResult getGroup(int groupPosition) {
        return getGroupCount() == 0 ? null : datas.get(groupPosition);
    }

    @Override
    public FreshDeliveryOrder getChild(int groupPosition, int childPosition) {
        HistroyOrderResult result = getGroup(groupPosition);
        // Returns null when the group is missing or has no order list.
        return result == null ? null : result.getFreshOrders() == null ? null : (FreshDeliveryOrder) result.getFreshOrders().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups, and hasStableIds reports false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            holder = new GroupViewHolder();
            // The group header is the holder's own TextView, so the holder is stored as that
            // view's tag and found again on reuse.
            convertView = holder.time;
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.position = groupPosition;
        holder.time.setText(context.getString(R.string.delivery_date) + getGroup(groupPosition).getCreateTime());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_history_order_list, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        holder.groupPosition = groupPosition;
        holder.childPosition = childPosition;
        initHolderViews(getChild(groupPosition, childPosition), holder, groupPosition, childPosition);
        // The same listener instance is set on every row; it finds the row's data through the
        // holder tag at click time.
        convertView.setOnClickListener(onItemClickListener);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false means the list's own child-click handling does not apply, so rows rely
        // on the listener set in getChildView.
        return false;
    }

    private void initHolderViews(final FreshDeliveryOrder data, ChildViewHolder holder, int groupPosition, final int childPosition) {
        holder.name.setText(data.getLinkman());
        holder.pay.setText(data.getTotalPrice() + "");
        holder.rome.setText(data.getReceiveAddress());
        // Receive type 2 prefixes the content with the delivery-date label; every other type uses
        // the delivery-type label.
        holder.deliveryHint.setText(data.getReceiveType() == 2 ? context.getString(R.string.delivery_date) + data.getContent() : context.getString(R.string.delivery_type) + data.getContent());
        holder.remark.setText(data.getAdminRemark());
        // A new listener is set on each bind, so a recycled row dials the phone number of the
        // order it currently shows.
        holder.phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + data.getPhone()));
                context.startActivity(intent);
            }
        });
        // Cancelled orders get a red name and delivery hint; other rows are reset, as the row may be
        // recycled from a cancelled one.
        if (data.getCancel() == 1) {
            holder.name.setTextColor(context.getResources().getColor(R.color.eror_red));
            holder.deliveryHint.setTextColor(context.getResources().getColor(R.color.eror_red));
        } else {
            holder.name.setTextColor(context.getResources().getColor(R.color.black));
            holder.deliveryHint.setTextColor(context.getResources().getColor(R.color.black));
        }
    }

    /**
     * Opens the order detail screen, passing the order's foid as the "foid" extra.
     */
    private void onItemClick(View v, FreshDeliveryOrder data, ChildViewHolder holder) {
        Intent intent = new Intent(context, OrderInfoActivity.class);
        intent.putExtra("foid", data.getFoid());
        context.startActivity(intent);
    }

    protected class ChildViewHolder {
        private TextView name;
        private ImageView phone;
        private TextView rome;
        private TextView deliveryHint;
        private TextView pay;
        private TextView community;
        private TextView tagNum;
        private TextView remark;
        private TextView affirm;

        /**
         * The listeners created in the constructor read these fields when an event fires, so they
         * always see the row's most recent bind.
         */
        private int groupPosition, childPosition;

        public ChildViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.name);
            phone = (ImageView) view.findViewById(R.id.phone);
            deliveryHint = (TextView) view.findViewById(R.id.delivery_hint);
            rome = (TextView) view.findViewById(R.id.rome);
            pay = (TextView) view.findViewById(R.id.pay);
            remark = (TextView) view.findViewById(R.id.remark);
            affirm = (TextView) view.findViewById(R.id.affirm);

            // On ACTION_UP the row's positions are recorded as the last touched remark. Returning
            // false lets the normal touch handling continue.
            remark.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        groupIndex = groupPosition;
                        childIndex = childPosition;
                    }
                    return false;
                }
            });
            // Remember the edited remark text per group and child position
            remark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // This also fires when initHolderViews sets the admin remark, so binding a row
                    // stores its text too. The Editable itself is stored, not a copy of its text.
                    if (remarkContents.get(groupPosition) != null) {
                        remarkContents.get(groupPosition).put(childPosition, editable);
                    } else {
                        Map<Integer, Editable> d = new HashMap<>();
                        d.put(childPosition, editable);
                        remarkContents.put(groupPosition, d);
                    }
                }
            });
        }
    }

    protected class GroupViewHolder {
        private int position;
        private TextView time = new TextView(context);

        public GroupViewHolder() {
            // Converts the 30dp minimum height to pixels for the header.
            time.setMinHeight(ScreenUtils.dpToPx(30));
            time.setSingleLine();
            time.setGravity(Gravity.CENTER_VERTICAL);
            time.setTextColor(0xFF909398);
            time.setTextSize(12);
            Drawable drawable = context.getResources().getDrawable(R.drawable.freshorder_bulb);
            // setCompoundDrawables draws using the drawable's current bounds, so they are set to
            // its minimum size first; without this the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            time.setCompoundDrawables(drawable, null, null, null);
        }
    }
}
