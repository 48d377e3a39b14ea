/*
 * Binds each buy-and-give row of the host's list into a reusable view with two slots: slot 0 for
 * the bought goods and slot 1 for the given goods. An empty slot shows an add icon. A filled slot
 * shows an image, a name and a count with minus and plus buttons that change the row's CheckStock
 * in place. Tapping a slot opens AddSaleGiveAct for a result delivered to the host activity, and
 * the slot and row are kept in type and currentIndex until the host calls updateUI. The binding
 * being filled sits in mBinding, which getView sets before the helper methods read it.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.salegive.addGoods;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.app.CTBaseAdapter;
import com.prinorio.cooperate.customview.AppDialog;
import com.prinorio.cooperate.databinding.ViewScrollLinearlayoutBinding;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.utils.ImageLoader;
import com.prinorio.library.app.SBaseActivity;
import com.prinorio.library.utils.ScreenUtils;

import java.io.Serializable;

public class AddGoodsApt extends CTBaseAdapter<CheckStock> {
    /**
     * Binding of the row being bound right now; updateItem and addListener read it, so they work
     * only right after getView has set it.
     */
    private ViewScrollLinearlayoutBinding mBinding;

    // 选完后跳转回来需要的数据
    private int type = 0;
    /**
     * Row index paired with type (the slot), so that updateUI knows where the picked goods go.
     */
    private int currentIndex = 0;
    /**
     * Set by AddGoodsAct and forwarded to the picker as "id"; whether it is null also decides the
     * picker's mode.
     */
    public String activityId;

    public AddGoodsApt(SBaseActivity activity) {
        super(activity);
    }

    @Override
    public View getView(final int pos, View view, ViewGroup parent) {
        // Views are recycled: a new view stores its binding as the tag, and every bind reads it
        // back and resets visibility and listeners.
        if (view == null) {
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                    R.layout.view_scroll_linearlayout, null, false);
            view = mBinding.getRoot();
            view.setTag(mBinding);
        }

        mBinding = (ViewScrollLinearlayoutBinding) view.getTag();

        CheckStock item = getItem(pos);
        mBinding.update.setVisibility(View.INVISIBLE);
        updateItem(item, pos);

        // Row numbers are shown 1-based.
        mBinding.number.setText((pos + 1) + "");

        mBinding.delItem.setVisibility(View.GONE);

        // Every row except the last gets a delete button, so the last row cannot be removed and
        // the list is never emptied from here.
        if (pos != getCount() - 1) {
            mBinding.delItem.setVisibility(View.VISIBLE);
            mBinding.delItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delDialog(pos);
                }
            });
        }

        return view;
    }

    /**
     * A slot counts as filled when its id is non-null. A filled slot shows the goods and gets
     * count listeners; an empty one shows the add icon, which opens the picker for that slot and
     * row.
     */
    private void updateItem(CheckStock stock, final int pos) {
        RelativeLayout[] icons = new RelativeLayout[]{mBinding.addSaleIconRl, mBinding.addGiveIconRl};
        RelativeLayout[] boxes = new RelativeLayout[]{mBinding.item1, mBinding.item2};

        if (stock.sgiid != null) {
            icons[0].setVisibility(View.GONE);
            boxes[0].setVisibility(View.VISIBLE);
            ImageLoader.load(stock.sgiIcon, ImageLoader.Shrink.ORIGINAL, mBinding.sgiIcon1, getActivity(), R.drawable.empty,
                    ScreenUtils.dpToPx(100), ScreenUtils.dpToPx(100));
            mBinding.count1.setText("" + stock.quantity);
            mBinding.text1.setText(stock.sgiName);
            addListener(stock, 0, pos);
        } else {
            icons[0].setVisibility(View.VISIBLE);
            boxes[0].setVisibility(View.GONE);
            icons[0].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(0, pos);
                }
            });
        }

        if (stock.sendSgiid != null) {
            icons[1].setVisibility(View.GONE);
            boxes[1].setVisibility(View.VISIBLE);
            ImageLoader.load(stock.sendSgiIcon, ImageLoader.Shrink.ORIGINAL, mBinding.sgiIcon2, getActivity(), R.drawable.empty,
                    ScreenUtils.dpToPx(100), ScreenUtils.dpToPx(100));
            mBinding.count2.setText("" + stock.sendQuantity);
            mBinding.text2.setText(stock.sendSgiName);
            addListener(stock, 1, pos);
        } else {
            icons[1].setVisibility(View.VISIBLE);
            boxes[1].setVisibility(View.GONE);
            icons[1].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(1, pos);
                }
            });
        }
    }

    private void addListener(final CheckStock checkStock, final int type, final int pos) {
        View[] lefts = new View[]{mBinding.leftIcon1, mBinding.leftIcon2};
        final TextView[] counts = new TextView[]{mBinding.count1, mBinding.count2};
        ImageView[] icons = new ImageView[]{mBinding.sgiIcon1, mBinding.sgiIcon2};
        View[] rights = new View[]{mBinding.rightIcon1, mBinding.rightIcon2};

        // Tapping a filled slot's image reopens the picker to replace those goods.
        icons[type].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(type, pos);
            }
        });

        // Minus clamps at 1: a quantity of 1 becomes 0 and is then set back to 1. Only this
        // count's text is refreshed, not the whole list.
        lefts[type].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    checkStock.quantity--;
                    if (checkStock.quantity < 1) {
                        checkStock.quantity = 1;
                    }
                } else {
                    checkStock.sendQuantity--;
                    if (checkStock.sendQuantity < 1) {
                        checkStock.sendQuantity = 1;
                    }
                }
                int count = type == 0 ? checkStock.quantity : checkStock.sendQuantity;
                counts[type].setText("" + count);
            }
        });

        // Plus clamps at 99: a count of 99 becomes 100 and is then set back to 99.
        rights[type].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    checkStock.quantity++;
                    if (checkStock.quantity > 99) {
                        checkStock.quantity = 99;
                    }
                } else {
                    checkStock.sendQuantity++;
                    if (checkStock.sendQuantity > 99) {
                        checkStock.sendQuantity = 99;
                    }
                }
                int count = type == 0 ? checkStock.quantity : checkStock.sendQuantity;
                counts[type].setText("" + count);
            }
        });
    }

    /**
     * Slot and row are stored before launching, because updateUI runs later with only the picked
     * stock.
     */
    private void startActivity(int type, int pos) {
        this.type = type;
        this.currentIndex = pos;
        Intent intent = new Intent(getActivity(), AddSaleGiveAct.class);
        intent.putExtra("id", activityId);
        // The picker receives the whole list. Its "type" is its mode (0 joins the existing
        // activity, 1 only picks), not the slot, which stays in this.type. Its result arrives as
        // request 100 in AddGoodsAct.
        intent.putExtra("data", (Serializable) getList());
        intent.putExtra("type", activityId != null ? 0 : 1);
        getActivity().startActivityForResult(intent, BaseActivity.REQUEST_OK);
    }

    private void delDialog(final int pos) {
        AppDialog.createAppDialog(getActivity())
                .addMessage("确定删除吗?")
                .addButton(-2, R.string.common_cancel, null)
                .addButton(-1, R.string.common_sure, new AppDialog.OnClickListener() {
                    @Override
                    public void onDialogClick(AppDialog dialog) {
                        // pos is the index captured when the row was bound. Removing it shifts the
                        // later rows, and notifyDataSetChanged rebinds them with their new indexes
                        // and numbers.
                        getList().remove(pos);
                        notifyDataSetChanged();
                    }
                })
                .show();
    }

    /**
     * Copies the picked goods into the remembered row: slot 0 fills the buy fields, and slot 1
     * fills the send fields, with the picked quantity becoming sendQuantity. The host redraws
     * afterwards with notifyDataSetChanged, as AddGoodsAct does.
     */
    public void updateUI(CheckStock stock) {
        CheckStock item = getList().get(currentIndex);
        if (type == 0) {
            item.sgiid = stock.sgiid;
            item.sgiName = stock.sgiName;
            item.quantity = stock.quantity;
            item.sgiIcon = stock.sgiIcon;
        } else {
            item.sendQuantity = stock.quantity;
            item.sendSgiid = stock.sgiid;
            item.sendSgiIcon = stock.sgiIcon;
            item.sendSgiName = stock.sgiName;
        }
    }
}
