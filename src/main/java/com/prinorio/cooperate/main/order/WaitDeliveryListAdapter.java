/*
 * Shows pending-delivery orders as an expandable list, with one group per FreshDeliveryDay and one
 * child row per FreshDeliveryOrder in it. Taps on child rows go through one shared click listener.
 * It finds the row's ChildViewHolder from the view tag, checks its positions against the current
 * data, then dials the customer, opens the remark or confirm dialog, or opens OrderInfoActivity.
 * The two dialogs are built once at construction and share the mfoid field: a row tap stores the
 * order id there, and the dialog button later sends that id to the server. A successful request
 * posts ConfirmOrderEvent on the application's event bus and closes the dialog; on failure
 * CodeErrorListener handles the error and the dialog also closes.
 */
package com.prinorio.cooperate.main.order;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseApplication;
import com.prinorio.cooperate.entry.event.ConfirmOrderEvent;
import com.prinorio.cooperate.entry.freshorder.FreshDeliveryDay;
import com.prinorio.cooperate.entry.freshorder.FreshDeliveryOrder;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.freshorder.AddAdminRemarkRequest;
import com.prinorio.cooperate.request.freshorder.ConfirmOrderRequest;
import com.prinorio.library.api.AsyncHttp;
import com.prinorio.library.request.Result;
import com.prinorio.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Title:待配送单适配器
 */
public class WaitDeliveryListAdapter extends BaseExpandableListAdapter {

    /**被点击的备注控件*/
    private TextView remark_click;

    /**确认订单对话框*/
    private Dialog confirmDialog;

    /**备注信息对话框*/
    private Dialog remarkDialog;

    /**
     * Text view inside the remark dialog; it is filled with the tapped order's admin remark and
     * read back when the finish button is pressed.
     */
    private TextView tv_remark;

    /**
     * Group and child position of the remark view last released by touch; both go back to -1 when
     * new data is set.
     */
    private int groupIndex = -1;
    private int childIndex = -1;

    private List<FreshDeliveryDay> datas = new ArrayList<>();//待配送天列表
    /**
     * Latest remark text per row, keyed first by group position and then by child position; each
     * row's TextWatcher fills it.
     */
    private Map<Integer,Map<Integer,Editable>> remarkContents = new HashMap<>();

    private Context context;

    private LayoutInflater layoutInflater;

    /**配送单号*/
    private long mfoid = -1;

    /**
     * Starts with an empty list; the dialogs must exist before any row is tapped, because the
     * click handler shows them and writes to tv_remark.
     */
    public WaitDeliveryListAdapter(Context context){
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        createDialog();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so changes made to that list show up
     * after notifyDataSetChanged.
     */
    public WaitDeliveryListAdapter(Context context, List<FreshDeliveryDay> datas) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.datas = datas;
        createDialog();
    }

    /**
     * 创建对话框
     */
    public void createDialog(){
        confirmDialog = new Dialog(context, R.style.CommonDialog);
        confirmDialog.setContentView(R.layout.dialog_confirm_order);
        // Centres each dialog by setting gravity on its window's layout attributes directly.
        confirmDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        remarkDialog = new Dialog(context,R.style.CommonDialog);
        remarkDialog.setContentView(R.layout.dialog_remark);
        remarkDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        tv_remark = (TextView)remarkDialog.findViewById(R.id.remark_text);
        // One listener serves all four dialog buttons and branches on the button id; both send
        // buttons use mfoid, the id of the order last tapped in a row.
        View.OnClickListener dialogClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.confirm_order://确认配送事件
                        confirmOrder(mfoid);
                        break;
                    case R.id.confirm_order_cancel://取消确认配送事件
                        confirmDialog.dismiss();
                        break;
                    case R.id.remark_cancel://取消添加备注事件
                        remarkDialog.dismiss();
                        break;
                    case R.id.remark_finish://添加备注事件
                        // Sends the dialog's current text as the new remark; the dialog stays open
                        // until the request answers.
                        addAdminRemark(mfoid,tv_remark.getText().toString());
                        break;
                }
            }
        };
        confirmDialog.findViewById(R.id.confirm_order).setOnClickListener(dialogClickListener);
        confirmDialog.findViewById(R.id.confirm_order_cancel).setOnClickListener(dialogClickListener);

        remarkDialog.findViewById(R.id.remark_cancel).setOnClickListener(dialogClickListener);
        remarkDialog.findViewById(R.id.remark_finish).setOnClickListener(dialogClickListener);
    }

    /**
     * Method:添加管理员备注
     */
    private void addAdminRemark(Long foid,String remark){
        AddAdminRemarkRequest request =new AddAdminRemarkRequest(foid, remark, new Response.Listener<Result>() {
            @Override
            public void onResponse(Result response) {
                //添加成功，返回数据体
                BaseApplication.getDefault().post(new ConfirmOrderEvent());
                // Dismissed only after the response arrives, so the dialog stays visible while the
                // request is in flight.
                remarkDialog.dismiss();
            }
        }, new CodeErrorListener(context) {
            @Override
            public void onErrorResponse(VolleyError error) {
                // CodeErrorListener handles the error first, and then the dialog closes.
                super.onErrorResponse(error);
                remarkDialog.dismiss();
            }
        });
        AsyncHttp.getInstance().addRequest(request);
    }

    /**
     * Method:设置数据
     */
    public void setDatas(List<FreshDeliveryDay> datas){
        // Old positions would point into the previous list, so they are cleared before it is
        // replaced.
        groupIndex = -1;
        childIndex = -1;
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // A null list counts as having no groups.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 when there are no groups or the day's order list is null; otherwise returns
        // that day's order count.
        return getGroupCount() == 0 ? 0 : datas.get(groupPosition).getFreshOrders() == null ? 0 : datas.get(groupPosition).getFreshOrders().size();
    }

    @Override
    public FreshDeliveryDay getGroup(int groupPosition) {
        return getGroupCount() == 0 ? null : datas.get(groupPosition);
    }

    @Override
    public FreshDeliveryOrder getChild(int groupPosition, int childPosition) {
        FreshDeliveryDay day = getGroup(groupPosition);
        // Null when there is no day or the day has no order list.
        return day == null ? null : day.getFreshOrders() == null ? null : day.getFreshOrders().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are only positions and hasStableIds returns false, so the list keeps no per-item
        // identity across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // Group rows have no layout file: the holder's TextView is itself the row view, and it
        // carries the holder as its tag so it can be reused.
        if(convertView == null){
            holder = new GroupViewHolder();
            convertView = holder.time;
            convertView.setTag(holder);
        }else{
            holder = (GroupViewHolder)convertView.getTag();
        }
        holder.position = groupPosition;
        // The text is the delivery_date string followed by the day's createTime.
        holder.time.setText(context.getString(R.string.delivery_date)+getGroup(groupPosition).getCreateTime());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if(convertView == null){
            // Inflated against the parent without attaching to it, so the row gets the parent's
            // layout params.
            convertView = layoutInflater.inflate(R.layout.item_wait_delivery_list,parent,false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ChildViewHolder) convertView.getTag();
        }
        // Positions are written before binding because setText in initHolderViews triggers this
        // holder's TextWatcher, which stores the text under these positions; the click listener
        // reads them too.
        holder.groupPosition = groupPosition;
        holder.childPosition = childPosition;
        initHolderViews(getChild(groupPosition,childPosition), holder, groupPosition, childPosition);
        // The row view carries its holder as tag, so a tap outside the phone, remark and confirm
        // views reaches the default branch of onItemClick.
        convertView.setOnClickListener(onItemClickListener);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as not selectable; taps are handled by the click listeners set on the
        // row and its views.
        return false;
    }

    /**
     * Method:填充数据
     * @param order 配送单
     * @param holder 缓存
     * @param groupPosition
     * @param childPosition
     */
    private void initHolderViews(FreshDeliveryOrder order,ChildViewHolder holder,int groupPosition,int childPosition){
        holder.name.setText(order.getLinkman());
        holder.pay.setText(order.getTotalPrice()+"");
        holder.rome.setText(order.getReceiveAddress());
        // When receiveType is 2, the content is prefixed with the delivery_date string; otherwise
        // it is prefixed with the delivery_type string.
        holder.deliveryHint.setText(order.getReceiveType() == 2 ? context.getString(R.string.delivery_date) + order.getContent() : context.getString(R.string.delivery_type) + order.getContent());
        holder.remark.setText(order.getAdminRemark());
        // The shared listener is attached again on each bind; the holder stored in each view's tag
        // supplies the current positions.
        holder.phone.setOnClickListener(onItemClickListener);
        holder.affirm.setOnClickListener(onItemClickListener);
        holder.remark.setOnClickListener(onItemClickListener);
        // Cancelled orders, where cancel is 1, show the name and hint in red; other rows are reset,
        // as the row may be recycled from a cancelled one.
        if (order.getCancel() == 1){
            holder.name.setTextColor(context.getResources().getColor(R.color.eror_red));
            holder.deliveryHint.setTextColor(context.getResources().getColor(R.color.eror_red));
        } else {
            holder.name.setTextColor(context.getResources().getColor(R.color.black));
            holder.deliveryHint.setTextColor(context.getResources().getColor(R.color.black));
        }
    }

    /**
     * Method:确认发货（单个）
     * @param foid
     */
    private void confirmOrder(long foid){
        // Sends a confirm request for one order id; on success it posts ConfirmOrderEvent so
        // subscribers can refresh.
        ConfirmOrderRequest request = new ConfirmOrderRequest(foid, new Response.Listener<Result>() {
            @Override
            public void onResponse(Result response) {
                BaseApplication.getDefault().post(new ConfirmOrderEvent());
                confirmDialog.dismiss();
            }
        }, new CodeErrorListener(context) {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Here the dialog closes before the error is passed to CodeErrorListener, the
                // reverse of the order in addAdminRemark.
                confirmDialog.dismiss();
                super.onErrorResponse(error);
            }
        });
        AsyncHttp.getInstance().addRequest(request);
    }

    /**
     * 自定义控件
     */
    protected class ChildViewHolder{
        private TextView name,deliveryHint,rome,pay,community,tagNum;
        private ImageView phone;
        private TextView remark;
        private TextView affirm;
        private int groupPosition;
        private int childPosition;
        public ChildViewHolder(View itemView) {
            name = (TextView) itemView.findViewById(R.id.name);
            phone = (ImageView) itemView.findViewById(R.id.phone);
            deliveryHint = (TextView) itemView.findViewById(R.id.delivery_hint);
            rome = (TextView)itemView.findViewById(R.id.rome);
            pay = (TextView)itemView.findViewById(R.id.pay);
            remark = (TextView)itemView.findViewById(R.id.remark);
            affirm = (TextView)itemView.findViewById(R.id.affirm);

            // Tagging these three views with the holder lets the shared click listener recover the
            // row positions from whichever view was tapped.
            affirm.setTag(this);
            remark.setTag(this);
            phone.setTag(this);
            // Records the row's positions on ACTION_UP; returning false leaves the event to normal
            // handling, so the click listener still fires.
            remark.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(event.getAction() == MotionEvent.ACTION_UP){
                        groupIndex = groupPosition;
                        childIndex = childPosition;
                    }
                    return false;
                }
            });
            // Runs on every setText, including the one made while binding, and reads the holder's
            // positions at that moment; on a recycled row the text is therefore stored under the
            // row's new positions.
            remark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Creates a group's inner map on its first entry; later entries for the same
                    // group go into that map.
                    if(remarkContents.get(groupPosition) != null){
                        remarkContents.get(groupPosition).put(childPosition,s);
                    }else{
                        Map<Integer,Editable> values = new HashMap<>();
                        values.put(childPosition, s);
                        remarkContents.put(groupPosition,values);
                    }
                }
            });
        }
    }

    /**
     * 自定义Item--"待配送时间"
     */
    protected class GroupViewHolder {
        private TextView time;
        private int position;
        public GroupViewHolder() {
            time = new TextView(context);
            // The minimum height is 30dp converted to pixels; setTextSize with one argument uses
            // sp.
            time.setMinHeight(ScreenUtils.dpToPx(30));
            time.setSingleLine();
            time.setGravity(Gravity.CENTER_VERTICAL);
            time.setTextColor(Color.parseColor("#909398"));
            time.setTextSize(12);
            Drawable right = context.getResources().getDrawable(R.drawable.freshorder_bulb);
            // setCompoundDrawables draws a drawable only inside its bounds, so the bounds are
            // first set to the drawable's minimum size; the icon is placed to the left of the
            // text.
            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
            time.setCompoundDrawables(right, null, null, null);
        }
    }

    /**
     * 事件处理
     */
    private View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Views that have no holder tag are ignored.
            ChildViewHolder holder = (ChildViewHolder) v.getTag();
            if(holder == null) return;
            // Drops taps whose stored positions no longer fit the data. For example, a view still
            // holding group position 3 is ignored after setDatas leaves only 2 days.
            if(holder.groupPosition >= datas.size() || datas.get(holder.groupPosition).getFreshOrders() == null || holder.childPosition >= datas.get(holder.groupPosition).getFreshOrders().size())return;
            onItemClick(v, getChild(holder.groupPosition, holder.childPosition), holder);
        }
    };

    private void onItemClick(View v,FreshDeliveryOrder order,ChildViewHolder holder){
        switch (v.getId()){
            // ACTION_DIAL opens the dialer with the order's phone number filled in; the user still
            // has to place the call.
            case R.id.phone://打电话
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:"+order.getPhone()));
                context.startActivity(intent);
                break;
            case R.id.remark://备注信息
                // Saved for the remark dialog's finish button, which sends this id along with the
                // edited text.
                mfoid = order.getFoid();
                remark_click = (TextView)v;
                tv_remark.setText(order.getAdminRemark());
                remarkDialog.show();
                break;
            case R.id.affirm://确认配送
                mfoid = order.getFoid();
                confirmDialog.show();
                break;
            // Any other tapped view, in practice the row itself, opens the order detail screen
            // with the order id under the "foid" extra.
            default:
                Intent detailIntent=new Intent(context,OrderInfoActivity.class);
                detailIntent.putExtra("foid",order.getFoid());
                context.startActivity(detailIntent);
                break;
        }
    }
}
