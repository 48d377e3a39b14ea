/*
 * Turns a flat list of daily totals into a list with a header row before each new month, and opens
 * a month or day detail screen when a row is tapped. setData replaces the rows and addData appends
 * a later page. Both insert synthetic EveryDayTotal headers (isMonth true, completeTime "yyyy.MM")
 * when the month index drops. getItemViewType and getItemViewTypeId decide the same three cases,
 * so recycled views match their layout. Each row view carries a ViewHolder tag whose position the
 * shared click listener reads back.
 */
package com.prinorio.cooperate.main.tab.todayfinancial;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.main.activity.todayFinancial.month.TotalMonthFinancialAct;
import com.prinorio.cooperate.main.tab.todayfinancial.day.DayFinancialDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class MonthAdapter extends BaseAdapter
        implements PinnedSectionListView.PinnedSectionListAdapter {
    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Headers and day rows sit interleaved here, and adapter positions index straight into it.
     */
    public ArrayList<EveryDayTotal> datas;

    MonthAdapter(Context c) {
        datas = new ArrayList<>();
        this.layoutInflater = LayoutInflater.from(c);
        this.context = c;

    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // Type 0 (the first row) and type 1 (later month headers) pin, while type 2 day rows
        // scroll normally.
        return viewType == 0 || viewType == 1;
    }

    @Override
    public View getPinnedView(int position, View reusableView, ViewGroup parent) {
        // The pinned copy always uses the first-row header layout, whatever position it is asked
        // to show.
        ViewHolder holder;
        if (reusableView == null) {
            reusableView = layoutInflater.inflate(R.layout.item_bill_listparent_copy, parent, false);
            holder = new ViewHolder(reusableView);
            reusableView.setTag(holder);
        } else {
            holder = (ViewHolder) reusableView.getTag();
        }
        holder.position = position;
        initHolderViews(getItem(position), holder, position);
        reusableView.setOnClickListener(onItemClickListener);
        return reusableView;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return 0;
        else if (getItem(position).isMonth)
            return 1;
        else
            return 2;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public EveryDayTotal getItem(int position) {
        return datas.get(position);
    }

    @Override
    public View getView(int position, View reusableView, ViewGroup parent) {
        ViewHolder holder;
        if (reusableView == null) {
            // The layout follows the same rules as getItemViewType, so a reused view of a given
            // type already has the matching layout and ViewHolder.
            reusableView = layoutInflater.inflate(getItemViewTypeId(position), parent, false);
            holder = new ViewHolder(reusableView);
            reusableView.setTag(holder);
        } else {
            holder = (ViewHolder) reusableView.getTag();
        }
        // Stored on every bind because a recycled view may now show a different row, and the click
        // listener relies on it.
        holder.position = position;
        initHolderViews(getItem(position), holder, position);
        reusableView.setOnClickListener(onItemClickListener);
        return reusableView;
    }

    private int getItemViewTypeId(int pos) {
        if (pos == 0)
            return R.layout.item_bill_listparent_copy;
        else if (getItem(pos).isMonth)
            return R.layout.item_bill_listparent_no_copy;
        else
            return R.layout.item_bill_listchild_copy;

    }

    private void initHolderViews(EveryDayTotal everyDayTotalResponses, ViewHolder holder, int position) {
        // Header rows fill only the time view and day rows only the other four, so each layout
        // needs just the views its branch touches. For example, "2023-05-17" with money "12.5"
        // shows "05-17" and "+12.5".
        if (everyDayTotalResponses.isMonth)
            holder.time.setText(everyDayTotalResponses.completeTime);
        else {
            holder.day.setText(getMonthDay(everyDayTotalResponses.completeTime));
            holder.total_price.setText("+" + everyDayTotalResponses.dayTotalMoney);
            holder.order_number.setText(String.valueOf(everyDayTotalResponses.dayTotalCount));
            holder.ehu_reward.setText(String.valueOf(everyDayTotalResponses.firstOrderReward));
        }
    }

    private View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewHolder holder = (ViewHolder) v.getTag();
            // The stored position can be stale if the list was replaced by a shorter one after the
            // view was bound, and such taps are ignored.
            if (holder == null || holder.position >= getCount())
                return;
            EveryDayTotal everyDayTotalResponses = getItem(holder.position);
            onItemClick(v, everyDayTotalResponses, holder, holder.position);
        }
    };
    private void onItemClick(View v, EveryDayTotal everyDayTotalResponses, ViewHolder holder, int position) {
        // A header opens the month screen with its "yyyy.MM" text, and a day row opens the day
        // details.
        if (everyDayTotalResponses.isMonth) {
            Intent intent = new Intent(context, TotalMonthFinancialAct.class);
            intent.putExtra("TotalMonthFinancialAct", everyDayTotalResponses.completeTime);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, DayFinancialDetailsActivity.class);
            intent.putExtra("day", everyDayTotalResponses.completeTime);
            intent.putExtra("position", position);
            // Passes the whole list, header rows included, so position counts headers as well as
            // days. EveryDayTotal is Parcelable, and the list is read back as such.
            intent.putParcelableArrayListExtra("dayList", datas);
            context.startActivity(intent);
        }
    }

    class ViewHolder  {
        private TextView time;
        private TextView day;
        private TextView total_price;
        private TextView ehu_reward;
        private TextView order_number;
        private int position;

        ViewHolder(View v) {
            time = (TextView) v.findViewById(com.prinorio.tencentim.R.id.time);
            day = (TextView) v.findViewById(R.id.day);
            total_price = (TextView) v.findViewById(R.id.total_price);
            ehu_reward = (TextView) v.findViewById(R.id.ehu_reward);
            order_number = (TextView) v.findViewById(R.id.order_number);
        }
    }

    /**
     * Replaces the list. Input is expected newest month first: a header is added only when the
     * month index drops. Starting from Integer.MAX_VALUE makes the first item always get a header.
     * Null input leaves the list empty.
     */
    public void setData(List<EveryDayTotal> everyDayTotalResponses) {
        datas = new ArrayList<>();
        if (everyDayTotalResponses == null) {
            notifyDataSetChanged();
            return;
        }
        int month_pre = Integer.MAX_VALUE;
        for (int i = 0; i < everyDayTotalResponses.size(); i++) {
            EveryDayTotal dayTotalResponse = everyDayTotalResponses.get(i);
            int month = getMonth(dayTotalResponse.completeTime);
            if (month < month_pre) {
                EveryDayTotal everyDayTotalResponse = new EveryDayTotal();
                everyDayTotalResponse.completeTime = getMonth(month);
                everyDayTotalResponse.isMonth = true;
                datas.add(everyDayTotalResponse);
                month_pre = month;
            }
            datas.add(dayTotalResponse);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a further page after the current rows. The last row's month index seeds the
     * comparison, so a page that continues the same month adds no header, and one that starts an
     * older month does. An empty current list falls back to setData, which also adds the leading
     * header.
     */
    public void addData(List<EveryDayTotal> everyDayTotalResponses) {
        if (everyDayTotalResponses == null) return;
        if (datas == null || datas.isEmpty()) {
            setData(everyDayTotalResponses);
        } else {
            // The last row is always a day row, because each pass adds a day right after any
            // header, so its "yyyy-MM-dd" date gives the month index.
            int month_pre = getMonth(datas.get(datas.size() - 1).completeTime);
            for (int i = 0; i < everyDayTotalResponses.size(); i++) {
                EveryDayTotal dayTotalResponse = everyDayTotalResponses.get(i);
                int month = getMonth(dayTotalResponse.completeTime);
                if (month < month_pre) {
                    EveryDayTotal everyDayTotalResponse = new EveryDayTotal();
                    everyDayTotalResponse.completeTime = getMonth(month);
                    everyDayTotalResponse.isMonth = true;
                    datas.add(everyDayTotalResponse);
                    month_pre = month;
                }
                datas.add(dayTotalResponse);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 得到月份
     *
     * @return month
     */
    private int getMonth(String completeTime) {
        // The month index is year*12 + month, so months order across years: "2023-05-17" gives
        // 2023*12+5 = 24281, and "2022-12-01" gives 24276. Null, short or non-numeric text lands
        // in the catch and gives 0.
        int m =0;
        try {
            int year = Integer.parseInt(completeTime.substring(0, 4));
            int month = Integer.parseInt(completeTime.substring(5, 7));
            m = year * 12 + month;
        } catch (Exception e) {
            return 0;
        }
        return m;
    }

    /**
     * 得到某天的月份和日
     *
     * @return month
     */
    private String getMonthDay(String completeTime) {
        try {
            // Characters 5 to 9 of "yyyy-MM-dd", so "2023-05-17" gives "05-17". Null or shorter
            // text gives an empty string.
            return completeTime.substring(5, 10);
        } catch (Exception e){
            return "";
        }
    }

    /**
     * 通过月份值得到对应月份字符串
     *
     * @param month 年份*12+月份
     * @return 形如 yyyy.MM 的字符串
     */
    private String getMonth(int month) {
        // Reverses getMonth(String). December indices are multiples of 12, so remainder 0 becomes
        // 12 and the index drops by one before dividing: 24276 gives month 12 and 24275/12 = 2022,
        // hence "2022.12". 24281 gives "2023.05".
        int resMonth = month % 12;
        if (resMonth == 0) {
            month--;
            resMonth = 12;
        }
        int year = month / 12;
        String yearStr = String.valueOf(year);
        String resMonthStr = resMonth < 10 ? ("0" + resMonth) : String
                .valueOf(resMonth);
        return yearStr + "." + resMonthStr;
    }
}
