/*
 * Backs a list of push-in results: each row shows the confirm time, a state text and up to three
 * record name and count pairs. Tapping a row opens RecordInfoActivity with that result as an
 * intent extra. getView reuses inflated rows through a ViewHolder stored as the view tag. One
 * shared click listener reads that tag back to find which data row was tapped. setDatas swaps the
 * whole list and refreshes the view.
 */
package com.prinorio.cooperate.main.order;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.entry.freshorder.FreshPushInRecord;
import com.prinorio.cooperate.entry.freshorder.FreshPushInResult;
import com.prinorio.cooperate.utils.DateFormats;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 推货历史记录
 */

public class PushinRecordListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Starts as an empty list so getCount reports 0 before setDatas is called; getCount also
     * reports 0 if a null list is set later.
     */
    private List<FreshPushInResult> datas = new ArrayList<>();
    /**
     * Minute-precision pattern shared by every row, giving year-month-day hour:minute text.
     */
    private SimpleDateFormat dateFormat = DateFormats.getInstance().getFormat("yyyy-MM-dd HH:mm");

    public PushinRecordListAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public PushinRecordListAdapter(Context context, List<FreshPushInResult> datas) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    /**
     * Keeps the caller's list by reference rather than copying it, then asks the list view to
     * rebind visible rows.
     */
    public void setDatas(List<FreshPushInResult> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public FreshPushInResult getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_pushin_record_list, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Must be rewritten on every bind, because a recycled view still carries the position of
        // the row it showed before, and the click listener relies on it.
        viewHolder.position = position;
        initHolderViews(getItem(position), viewHolder, position);
        // The same listener instance serves every row; it tells rows apart only through the
        // holder's position.
        convertView.setOnClickListener(onItemClickListener);
        return convertView;
    }

    private View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewHolder viewHolder = (ViewHolder) v.getTag();
            // The bounds check drops a click whose stored position no longer exists, for example
            // after setDatas installed a shorter list.
            if (viewHolder != null && viewHolder.position < datas.size()) {
                onItemClick(v, datas.get(viewHolder.position), viewHolder, viewHolder.position);
            }
        }
    };

    private void initHolderViews(FreshPushInResult result, ViewHolder viewHolder, int position) {
        // confirmTime is passed to the long-millisecond Date constructor, so it is read as epoch
        // milliseconds and shown at minute precision.
        viewHolder.time.setText(dateFormat.format(new Date(result.getConfirmTime())));
        // The cast requires the records list to be an ArrayList; any other List type throws
        // ClassCastException here.
        ArrayList<FreshPushInRecord> freshRecords = (ArrayList<FreshPushInRecord>) result.getFreshRecords();
        if (freshRecords == null || freshRecords.isEmpty()) {
            viewHolder.state.setText(R.string.sure_all_pushin);
            // No item lines: hides those a recycled view still shows.
            for (TextView item : viewHolder.items) {
                item.setVisibility(View.GONE);
            }
        } else {
            // at most three records are shown in the list item
            for (int i = 0; i < 3; i++) {
                // Slot i shows the name at items[i] and the count at items[i+3]. With two records,
                // slots 0 and 1 are shown and slot 2 (indices 2 and 5) is hidden, so a recycled
                // row drops its old third line.
                if (freshRecords.size() > i) {
                    FreshPushInRecord freshPushInRecord = freshRecords.get(i);
                    // The row's state comes only from the first record's confirm flag; later
                    // records do not change it.
                    if (i == 0) {
                        viewHolder.state.setText(freshPushInRecord.getConfirm() ? R.string.sure_all_pushin : R.string.not_arrive_station);
                    }
                    ((TextView) viewHolder.items.get(i)).setVisibility(View.VISIBLE);
                    ((TextView) viewHolder.items.get(i + 3)).setVisibility(View.VISIBLE);
                    ((TextView) viewHolder.items.get(i)).setText(freshPushInRecord.getFiName());
                    ((TextView) viewHolder.items.get(i + 3)).setText(String.valueOf(freshPushInRecord.getFiCount()));
                } else {
                    ((TextView) viewHolder.items.get(i)).setVisibility(View.GONE);
                    ((TextView) viewHolder.items.get(i + 3)).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Sends the tapped result under the "result" key, which RecordInfoActivity reads back with
     * getSerializableExtra.
     */
    private void onItemClick(View view, FreshPushInResult freshPushInResult, ViewHolder viewHolder, int position) {
        Intent intent = new Intent(context, RecordInfoActivity.class);
        intent.putExtra("result", freshPushInResult);
        context.startActivity(intent);
    }

    /**
     * Caches a row's views so rebinding skips findViewById; also holds the bound position for the
     * click listener.
     */
    protected class ViewHolder {
        private ArrayList<TextView> items;
        private int position;
        private TextView time, state, item0Name, item0Number,
                item1Name, item1Number, item2Name, item2Number;

        public ViewHolder(View root) {
            time = (TextView) root.findViewById(R.id.time);
            state = (TextView) root.findViewById(R.id.state);
            item0Name = (TextView) root.findViewById(R.id.item0_name);
            item0Number = (TextView) root.findViewById(R.id.item0_number);
            item1Name = (TextView) root.findViewById(R.id.item1_name);
            item1Number = (TextView) root.findViewById(R.id.item1_number);
            item2Name = (TextView) root.findViewById(R.id.item2_name);
            item2Number = (TextView) root.findViewById(R.id.item2_number);
            // The order is three names followed by three counts, which gives the i and i+3 pairing
            // used in initHolderViews.
            items = new ArrayList<>();
            items.add(item0Name);
            items.add(item1Name);
            items.add(item2Name);
            items.add(item0Number);
            items.add(item1Number);
            items.add(item2Number);
        }

    }
}
