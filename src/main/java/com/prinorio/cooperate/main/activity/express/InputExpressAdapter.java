/*
 * Lists the locally cached scanned parcels, newest first, and handles deletion behind a
 * confirmation dialog. The row view and its delete button share one click listener. That listener
 * finds the row through the ViewHolder stored in each view's tag. Non-delete clicks are passed to
 * onItemClick, which subclasses override.
 */
package com.prinorio.cooperate.main.activity.express;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.cache.InputExpressCache;
import com.prinorio.library.utils.StringUtil;
import com.prinorio.library.views.CommonDialog;

import java.util.List;

public class InputExpressAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * The list is taken from the cache once, when the adapter is created.
     */
    private List<InputExpress> datas = InputExpressCache.getInstance().getList();
    private InputExpress selectExp;
    private CommonDialog hintDialog;

    public InputExpressAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.hintDialog = new CommonDialog(context, "确定要删除这条快递？") {
            @Override
            public void confirm() {
                // The entry chosen by the last delete click is removed through the cache and the
                // list is redrawn. The dialog closes whether or not an entry was selected.
                if (selectExp != null) {
                    InputExpressCache.getInstance().deleteCache(selectExp);
                    notifyDataSetChanged();
                }
                hintDialog.dismiss();
            }
        };
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public InputExpress getItem(int position) {
        // Positions run in reverse so the last cached entry shows first. Example: with 3 entries,
        // position 0 reads index 2 and position 2 reads index 0.
        return datas.get(getCount() - 1 - position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the display position, not the stored parcel number.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.ilist_input_express, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The holder's position is updated on every bind so the shared click listener resolves the
        // row this view now shows.
        holder.position = position;
        initHolderViews(getItem(position), holder, position);// 重新填充holder数据
        convertView.setOnClickListener(onItemClickListener);

        return convertView;
    }

    private void initHolderViews(InputExpress obj, ViewHolder holder, int position) {
        // This shows the stored number, not the list index. A deletion renumbers the entries after
        // it, so the numbers have no gaps.
        holder.index.setText("#" + obj.position);
        holder.code.setText(StringUtil.getNotNull(obj.expressNum));
        holder.company.setText(StringUtil.getNotNull(obj.expressCompany));
        holder.phone.setText(StringUtil.getNotNull(obj.receiverPhone));
        holder.name.setText(StringUtil.getNotNull(obj.receiverName));
    }

    private View.OnClickListener onItemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            ViewHolder holder = (ViewHolder) view.getTag();
            // A stale position, left after a deletion shrank the list, is ignored rather than read
            // out of range.
            if (holder == null || holder.position >= datas.size()) {
                return;
            }
            InputExpress obj = getItem(holder.position);
            onItemClick(view, obj, holder, holder.position);
        }
    };

    /**
     * Returns true only for the delete button, after recording the entry and asking for
     * confirmation. Any other click returns false so an override can handle it.
     */
    public boolean onItemClick(View v, InputExpress obj, ViewHolder holder, int position) {
        if (v.getId() == R.id.delete) {
            selectExp = obj;
            hintDialog.show();
            return true;
        }
        return false;
    }

    protected class ViewHolder {
        private int position;
        private TextView index;
        private TextView delete;
        private TextView code;
        private TextView company;
        private TextView phone;
        private TextView name;

        public ViewHolder(View view) {
            index = (TextView) view.findViewById(R.id.index);
            delete = (TextView) view.findViewById(R.id.delete);
            code = (TextView) view.findViewById(R.id.code);
            company = (TextView) view.findViewById(R.id.company);
            phone = (TextView) view.findViewById(R.id.phone);
            name = (TextView) view.findViewById(R.id.name);
            // The delete button gets the same holder as its tag, so the shared listener can find
            // the row from either view.
            delete.setTag(this);
            delete.setOnClickListener(onItemClickListener);
        }
    }
}
