/*
 * Shows a list of communities by name and address and keeps a multi-selection of them in the
 * public selectCommunity list. getView reuses rows through a ViewHolder stored in the view's tag,
 * records the row's current position in that holder, and attaches one shared click listener that
 * reads the holder back to toggle that community in or out of the selection. setDatas and addAll
 * reset the selection and call notifyDataSetChanged, so every visible row redraws its marker from
 * selectCommunity. Subclasses can override onItemClick to react after each toggle.
 */
package com.prinorio.cooperate.main.activity.shopset.community;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.entry.Community;
import com.prinorio.library.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectCommunityAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;

    private List<Community> datas = new ArrayList<>();

    /**
     * Membership is tested with contains and remove, so it follows Community's equals. The field
     * is public so the hosting screen can read and clear it directly.
     */
    public ArrayList<Community> selectCommunity = new ArrayList<>();

    public SelectCommunityAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public SelectCommunityAdapter(Context context, List<Community> datas) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    public void setDatas(List<Community> datas) {
        // The selection is cleared whenever new data arrives, so items from an earlier list never
        // stay selected.
        selectCommunity.clear();
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Treats a null list as empty, so setDatas may be given null.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Community getItem(int position) {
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
            convertView = layoutInflater.inflate(R.layout.item_select_community, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Stored on each bind so the shared click listener knows which item a recycled row is now
        // showing.
        holder.position = position;
        Community Community = getItem(position);
        initHolderViews(Community, holder, position);

        convertView.setOnClickListener(onItemClickListener);
        return convertView;
    }

    private void initHolderViews(Community community, ViewHolder holder, int position) {
        // The marker state is recomputed from the selection on every bind, so a recycled row never
        // keeps the previous item's state.
        holder.tag.setSelected(selectCommunity.contains(community));
        holder.name.setText(StringUtil.getNotNull(community.getCellName()));
        holder.address.setText(StringUtil.getNotNull(community.getAddress()));
    }

    /**
     * Toggles one item and updates only this row's marker, without notifyDataSetChanged.
     */
    public void onItemClick(View view, Community Community, ViewHolder holder, int position) {
        if (selectCommunity.contains(Community)) {
            selectCommunity.remove(Community);
            holder.tag.setSelected(false);
        } else {
            selectCommunity.add(Community);
            holder.tag.setSelected(true);
        }

    }

    public void addAll() {
        selectCommunity.clear();
        selectCommunity.addAll(datas);
        notifyDataSetChanged();
    }

    protected class ViewHolder {
        private ImageView tag;
        private TextView name;
        private TextView address;

        private int position;

        public ViewHolder(View view) {
            tag = (ImageView) view.findViewById(R.id.tag);
            name = (TextView) view.findViewById(R.id.name);
            address = (TextView) view.findViewById(R.id.address);
        }
    }

    private View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ViewHolder holder = (ViewHolder) view.getTag();
            // The bounds check ignores a click on a row whose stored position is past the current
            // list, e.g. position 5 after the data shrank to 3 items.
            if (holder != null && holder.position < datas.size()) {
                onItemClick(view, datas.get(holder.position), holder, holder.position);
            }
        }
    };

}
