/*
 * Groups order records into an expandable list by the year and month of their creation time, one
 * group per "yyyy.MM" key. setData appends orders. keys holds groups in first-seen order and map
 * holds each group's orders, and the two are updated together so every key has a list. A group row
 * shows its month, or the "this month" label for the current one, and opens the month screen on
 * tap. Child rows show date, time, price, payment type and status.
 */
package com.prinorio.cooperate.main.tab.todayfinancial;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.databinding.ItemBillListchildBinding;
import com.prinorio.cooperate.databinding.ItemBillListparentBinding;
import com.prinorio.cooperate.main.activity.todayFinancial.month.TotalMonthFinancialAct;
import com.prinorio.cooperate.request.protocol.queryOrderListPage.GoodsOrderResponseModel;
import com.prinorio.cooperate.request.protocol.queryOrderListPage.QueryOrderListPageResult;
import com.prinorio.cooperate.utils.DateFormats;
import com.prinorio.cooperate.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TodayFinancialAdapter extends BaseExpandableListAdapter {
    private Activity activity;
    /**
     * Both tables are indexed directly by the numeric codes in each order. The gaps (payType 0,
     * status 0, 8 and 10) stay null and show as empty text.
     */
    private static String[] payTypeStr = new String[3];
    private static String[] statusStr = new String[13];

    static {
        payTypeStr[1] = "货到付款";
        payTypeStr[2] = "线上支付";

        statusStr[1] = "订单已提交";
        statusStr[2] = "待支付";
        statusStr[3] = "订单已取消";
        statusStr[4] = "订单已支付";
        statusStr[5] = "等待商家接单";
        statusStr[6] = "商家已接单";
        statusStr[7] = "退款中";
        statusStr[9] = "已退款";
        statusStr[11] = "商家已送达";
        statusStr[12] = "已确认送达";
    }

    public List<String> keys = new ArrayList<>();
    public Map<String, List<GoodsOrderResponseModel>> map = new HashMap<>();
    /**
     * Hold the binding of the row being bound right now. Each view call sets them before use, so
     * they carry nothing between rows.
     */
    private ItemBillListparentBinding binding1;
    private ItemBillListchildBinding binding2;

    public TodayFinancialAdapter(Activity act) {
        this.activity = act;
    }

    @Override
    public int getGroupCount() {
        return keys.size();
    }

    @Override
    public int getChildrenCount(int i) {
        return map.get(keys.get(i)).size();
    }

    @Override
    public String getGroup(int i) {
        return keys.get(i);
    }

    @Override
    public GoodsOrderResponseModel getChild(int i, int j) {
        return map.get(keys.get(i)).get(j);
    }

    @Override
    public long getGroupId(int i) {
        return 0;
    }

    @Override
    public long getChildId(int i, int i1) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean b, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            binding1 = DataBindingUtil.inflate(LayoutInflater.from(activity),
                    R.layout.item_bill_listparent, viewGroup, false);
            convertView = binding1.getRoot();
            convertView.setTag(binding1);
        } else {
            binding1 = (ItemBillListparentBinding) convertView.getTag();
        }
        // Builds the current month's key the same way setData builds order keys, so in May 2023
        // the "2023.05" group reads as this month. Calendar.MONTH is zero-based, hence the +1.
        Calendar calendar = Calendar.getInstance();
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH);
        m = m + 1;
        StringBuffer sbuf = new StringBuffer();
        sbuf.append(y);
        sbuf.append('.');
        if (m < 10)
            sbuf.append(0);
        sbuf.append(m);
        String str = sbuf.toString();

        String name = keys.get(groupPosition).equals(str) ? "本月" : keys.get(groupPosition);
        binding1.time.setText(name);

        // A new listener on each bind captures this groupPosition, so a recycled view opens the
        // month it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, TotalMonthFinancialAct.class);
                intent.putExtra("TotalMonthFinancialAct", keys.get(groupPosition));
                activity.startActivity(intent);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View convertView, ViewGroup
            viewGroup) {
        if (convertView == null) {
            binding2 = DataBindingUtil.inflate(LayoutInflater.from(activity),
                    R.layout.item_bill_listchild, viewGroup, false);
            convertView = binding2.getRoot();
            convertView.setTag(binding2);
        } else {
            binding2 = (ItemBillListchildBinding) convertView.getTag();
        }
        GoodsOrderResponseModel entry = map.get(keys.get(i)).get(i1);
        // createTime is parsed with the same date-time format setData uses for grouping.
        Calendar calendar1 = DateUtil.string2Calendar(entry.createTime, DateUtil
                .DataUtilFormatEnum.DHMDateTimeFormat.getDateFormat());
        binding2.day.setText(DateUtil.DataUtilFormatEnum.Day.getDateFormat().format(calendar1.getTime()));
        binding2.hour.setText(DateUtil.DataUtilFormatEnum.Time24Format.getDateFormat().format(calendar1.getTime()));

        binding2.totalPrice.setText("实付:" + entry.totalPrice);
        // Status 3, 7 and 9 (cancelled, refunding, refunded) use eror_red and the rest c_0093ff.
        // Status 12 is then set to c_d8d8d8, overriding either.
        if (isCancel(entry.status))
            binding2.receivable.setTextColor(activity.getResources().getColor(R.color
                    .eror_red));
        else
            binding2.receivable.setTextColor(activity.getResources().getColor(R.color
                    .c_0093ff));
        if (entry.status == 12)
            binding2.receivable.setTextColor(activity.getResources().getColor(R.color
                    .c_d8d8d8));
        // A code with no table entry gives empty text, so payType 0 with status 5 reads as
        // ",等待商家接单".
        String paytype = payTypeStr[entry.payType] == null ? "" : payTypeStr[entry.payType];
        String statusstr = statusStr[entry.status] == null ? "" : statusStr[entry.status];
        binding2.receivable.setText(paytype + "," + statusstr);
        binding2.name.setText(entry.receiveAddress + " " + entry.linkname);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return false;
    }

    /**
     * Appends to the existing groups rather than replacing them, so call clear first for a fresh
     * load. Orders keep their input order within a group.
     */
    public void setData(QueryOrderListPageResult goodsOrderResponse) {

        String format = "yyyy-MM-dd HH:mm";
        DateFormats.getInstance().getFormat(format);
        for (GoodsOrderResponseModel entry : goodsOrderResponse.goodsOrderResponses) {
            Calendar calendar1 = DateUtil.string2Calendar(entry.createTime, DateUtil
                    .DataUtilFormatEnum.DHMDateTimeFormat.getDateFormat());
            // The key is "yyyy.MM" with a zero-padded month, so an order created in May 2023 goes
            // under "2023.05", the text TotalMonthFinancialAct receives on click.
            int y = calendar1.get(Calendar.YEAR);
            int m = calendar1.get(Calendar.MONTH);
            m = m + 1;
            StringBuffer sbuf = new StringBuffer();
            sbuf.append(y);
            sbuf.append('.');
            if (m < 10)
                sbuf.append(0);
            sbuf.append(m);
            String str = sbuf.toString();
            if (map.containsKey(str)) {
                map.get(str).add(entry);

            } else {
                keys.add(str);
                List<GoodsOrderResponseModel> models = new ArrayList<>();
                models.add(entry);
                map.put(str, models);
            }
        }
    }

    public void clear() {
        // Both are cleared together so that keys never names a month missing from map.
        keys.clear();
        map.clear();
    }

    private boolean isCancel(int status) {
        return status == 3 || status == 7 || status == 9;
    }
}
