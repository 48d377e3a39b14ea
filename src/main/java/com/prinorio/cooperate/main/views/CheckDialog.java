/*
 * Dialog for typing the lack or return quantity of one OrderDetail. show stores the holder, detail
 * and mode, fills the views through refreshUI, and raises the soft keyboard after a short delay.
 * Confirm parses and checks the number, writes it back into the detail with a numFlag, calls the
 * public onConfirm hook and dismisses. Any dismissal, by cancel, confirm or otherwise, posts a
 * CheckOrderPriceChange through BaseApplication.getDefault().
 */
package com.prinorio.cooperate.main.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseApplication;
import com.prinorio.cooperate.entry.event.CheckOrderPriceChange;
import com.prinorio.cooperate.main.activity.purchase.CheckGoodsAdapter;
import com.prinorio.cooperate.main.activity.purchase.OrderDetail;
import com.prinorio.library.utils.StringUtil;

public class CheckDialog extends Dialog {
    private TextView name;
    private TextView goodsName;
    private TextView outName;
    private EditText outStockNumber;

    private CheckGoodsAdapter.CheckViewHolder holder;
    private OrderDetail detail;
    //缺货或者退货
    private boolean isLackGoods = false;

    private void assignViews() {
        name = findViewById(R.id.name);
        goodsName = findViewById(R.id.goods_name);
        outName = findViewById(R.id.out_name);
        outStockNumber = findViewById(R.id.out_stock_number);
    }

    public CheckDialog(Context context) {
        super(context, R.style.CommonDialog);
        setContentView(R.layout.dialog_out_of_stock);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        assignViews();
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                BaseApplication.getDefault().post(new CheckOrderPriceChange());
            }
        });
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.cancel:
                        dismiss();
                        break;
                    case R.id.confirm:
                        onConfirm();
                        break;
                }
            }
        };

        findViewById(R.id.cancel).setOnClickListener(listener);
        findViewById(R.id.confirm).setOnClickListener(listener);
    }

    private void showInputMethod() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        /**显示软键盘**/
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void show(CheckGoodsAdapter.CheckViewHolder holder, OrderDetail orderDetail, boolean isLackGoods) {
        this.holder = holder;
        this.detail = orderDetail;
        this.isLackGoods = isLackGoods;
        refreshUI();
        show();
        // The 100 ms delay lets the dialog window appear before the keyboard is toggled;
        // toggleSoftInput flips the current keyboard state rather than forcing it open.
        name.postDelayed(new Runnable() {
            @Override
            public void run() {
                showInputMethod();
            }
        }, 100);
    }

    /**
     * Switches the title, label and selected state between the two modes and preloads the stored
     * quantity. A stored 0 shows as an empty field, and a nonzero value puts the cursor after its
     * last digit. With a null detail the views keep whatever the previous call left in them.
     */
    private void refreshUI() {
        if (detail != null) {
            if (isLackGoods) {
                name.setText("填写缺货数量");
                name.setSelected(true);
                outName.setText("缺货数量:");
                outStockNumber.setSelected(true);
                if (detail.getLackQuantity() == 0) {
                    outStockNumber.setText("");
                } else {
                    outStockNumber.setText(String.valueOf(detail.getLackQuantity()));
                    outStockNumber.setSelection(outStockNumber.length());
                }
            } else {
                name.setText("填写退货数量");
                name.setSelected(false);
                outStockNumber.setSelected(false);
                outName.setText("退货数量:");
                if (detail.getReturnQuantity() == 0) {
                    outStockNumber.setText("");
                } else {
                    outStockNumber.setText(String.valueOf(detail.getReturnQuantity()));
                    outStockNumber.setSelection(outStockNumber.length());
                }
            }
            goodsName.setText(StringUtil.getNotNull(detail.getGoodsName()));
        }
    }


    private void onConfirm() {
        String text = outStockNumber.getText().toString();
        // Empty input counts as 0. Non-numeric or overflowing input is rejected with a toast and
        // the dialog stays open.
        String s = TextUtils.isEmpty(text) ? "0" : text;
        int number = 0;
        try {
            number = Integer.parseInt(s);
        } catch (Exception e) {
            Toast.makeText(getContext(), "请输入正确的数量", Toast.LENGTH_SHORT).show();
            return;
        }
        // numFlag becomes 0 only when the new number is 0 and the other quantity is already 0, so
        // both quantities would be empty.
        if ((number == 0 && isLackGoods && detail.getReturnQuantity() == 0)
                || (number == 0 && !isLackGoods && detail.getLackQuantity() == 0)) {
            detail.setNumFlag(0);
        }
        // Checks the quantity left after lack and return, with the new number in place of the one
        // being edited. For example, actual 10 and lack 3 with a return of 8 gives 10 - 3 - 8 =
        // -1, so the input is refused and neither quantity is written.
        if (detail.getActualQuantity() - (isLackGoods ? number : detail.getLackQuantity())
                - (!isLackGoods ? number : detail.getReturnQuantity()) < 0) {
            Toast.makeText(getContext(), "超出商品总量，请检测数据是否正确", Toast.LENGTH_SHORT).show();
            return;
        }
        // Any nonzero entry sets numFlag to 2, whichever quantity it is for.
        if (number != 0) {
            detail.setNumFlag(2);
        }
        if (isLackGoods) {
            detail.setLackQuantity(number);
        } else {
            detail.setReturnQuantity(number);
        }
        onConfirm(holder, detail, isLackGoods);
        dismiss();
    }

    /**
     * Empty hook, called with the updated detail just before dismiss; a subclass overrides it to
     * react to a confirmed quantity.
     */
    public void onConfirm(CheckGoodsAdapter.CheckViewHolder holder, OrderDetail detail, boolean isLackGoods) {

    }
}
