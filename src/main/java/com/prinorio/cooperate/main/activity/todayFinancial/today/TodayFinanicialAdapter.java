/*
 * Backs the order list with two lists kept in one map under the keys "1" (app) and "2" (store),
 * and tradeType picks which list getCount and getView read. Store rows are copied into a
 * GoodsOrderResponse with status 12 each time they are bound, so both kinds of row go through one
 * rendering path. Only app rows open order details when tapped. setList puts the caller's list
 * into the map, and later addList calls append to that same list.
 */
package com.prinorio.cooperate.main.activity.todayFinancial.today;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.databinding.ItemBillListchildBinding;
import com.prinorio.cooperate.main.order.OrderDetailsActivity;
import com.prinorio.cooperate.request.protocol.queryEvDayFinanceDetailOrderV220.GoodsOrderResponse;
import com.prinorio.cooperate.request.protocol.queryEvDayFinanceDetailOrderV220.ScanOrderInfoResponse;
import com.prinorio.cooperate.utils.DateUtil;
import com.prinorio.library.utils.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TodayFinanicialAdapter extends BaseAdapter {
    /**
     * Index 0 stays null and is shown as empty text. A payType above 2 would throw
     * ArrayIndexOutOfBoundsException in getView.
     */
    private static String[] payTypeStr = new String[3];

    static {
        payTypeStr[1] = "货到付款";
        payTypeStr[2] = "线上支付";
    }

    /**
     * Codes 0, 8 and 10 have no text and are shown as empty. Any code above 12 would throw.
     */
    private static String[] statusStr = new String[13];

    static {
        statusStr[1] = "订单已提交";
        statusStr[2] = "待支付";
        statusStr[3] = "已取消";
        statusStr[4] = "订单已支付";
        statusStr[5] = "未接单";
        statusStr[6] = "待配送";
        statusStr[7] = "退款中";
        statusStr[9] = "已退款";
        statusStr[11] = "商家已送达";
        statusStr[12] = "已确认送达";
    }

    private Context context;

    /**
     * Both keys are registered here, because getCount and setList(type, null) dereference the map
     * entry without checking it.
     */
    public TodayFinanicialAdapter(Context context) {
        this.context = context;
        mHashMap.put(APP, AppList);
        mHashMap.put(STORE, storeList);
    }

    List<GoodsOrderResponse> AppList = new ArrayList<>();// app订单
    List<ScanOrderInfoResponse> storeList = new ArrayList<>();// 店内订单
    ItemBillListchildBinding binding2;
    Map<String, List> mHashMap = new HashMap<>();
    /**
     * These same strings are also sent by the activity as the request's source parameter.
     */
    public static final String STORE = "2";
    public static final String APP = "1";
    private String tradeType = APP;

    public void setTradeType(final String tradeType) {
        this.tradeType = tradeType;

    }

    @Override
    public int getCount() {

        // The row count follows the current tab.
        return mHashMap.get(tradeType).size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Recycled rows keep their binding in the view tag, so it is inflated only once per row
        // view.
        if (view == null) {
            binding2 = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_bill_listchild, viewGroup, false);
            view = binding2.getRoot();
            view.setTag(binding2);
        } else {
            binding2 = (ItemBillListchildBinding) view.getTag();
        }

        final GoodsOrderResponse model;
        String store_payType = null;
        if (tradeType.equals(APP)) {
            model = (GoodsOrderResponse) mHashMap.get(tradeType).get(position);
        } else {
            // Store rows have no status, address or contact name. Status 12 is forced so they are
            // drawn as grey "+ amount" rows, and the name line shows only the separating space.
            ScanOrderInfoResponse m = (ScanOrderInfoResponse) mHashMap.get(tradeType).get(position);
            model = new GoodsOrderResponse();
            model.updateTime = m.updateTime;
            store_payType = m.payType;
            model.sgoid = m.sgoid;
            model.totalPrice = m.totalPrice;
            model.status = 12;

        }

        // updateTime is parsed with the short same-year pattern, then split into a day label and a
        // 24-hour time.
        Calendar calendar = DateUtil.string2Calendar(model.updateTime,
                DateUtil.DataUtilFormatEnum.ShortDateSameYearFormat.getDateFormat());
        binding2.day.setText(DateUtil.DataUtilFormatEnum.Day.getDateFormat().format(calendar.getTime()));
        binding2.hour.setText(DateUtil.DataUtilFormatEnum.Time24Format.getDateFormat().format(calendar.getTime()));
        if (isCancel(model.status)) {
            binding2.receivable.setTextColor(context.getResources().getColor(R.color.eror_red));
        } else {
            binding2.receivable.setTextColor(context.getResources().getColor(R.color.c_0093ff));
        }
        // Status 12 overrides the red or blue colour set just above with grey.
        if (model.status == 12) {
            binding2.totalPrice.setText(" + " + model.totalPrice);
            binding2.receivable.setTextColor(context.getResources().getColor(R.color.c_d8d8d8));
        } else {
            binding2.totalPrice.setText("实付:" + model.totalPrice);
        }
        if (tradeType.equals(APP)) {
            String _payType = payTypeStr[model.payType] == null ? "" : payTypeStr[model.payType];
            String _status = statusStr[model.status] == null ? "" : statusStr[model.status];
            binding2.receivable.setText(_payType + "," + _status);
            // The listener is set on every bind because views are recycled. Store rows clear it
            // below, so a reused app row cannot open details.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goDetails(model.sgoid);
                }
            });
        } else {
            view.setOnClickListener(null);
            binding2.receivable.setText(StringUtil.getNotNull(store_payType));
        }

        binding2.name.setText(StringUtil.getNotNull(model.receiveAddress) + " " + StringUtil.getNotNull(model.linkname));
        return view;
    }

    /**
     * A non-null list replaces the map entry itself. A null list empties the current entry instead
     * of removing it, so getCount keeps working.
     */
    public void setList(final String type, final List lists) {
        if (lists != null) {
            mHashMap.put(type, lists);
        } else {
            mHashMap.get(type).clear();
        }
        notifyDataSetChanged();

    }

    /**
     * Appends into whatever list is currently registered for the type. This may be a list handed
     * in by an earlier setList.
     */
    public void addList(final String type, final List lists) {
        if (lists != null && mHashMap.containsKey(type))
            mHashMap.get(type).addAll(lists);
        notifyDataSetChanged();

    }

    private void goDetails(long sgoid) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("sgoid", sgoid);
        context.startActivity(intent);
    }

    // cancelled, refunding and refunded orders
    private boolean isCancel(int status) {
        if (3 == status
                || 7 == status
                || 9 == status
                ) {
            return true;

        }
        return false;

    }
}
