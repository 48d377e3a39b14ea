/*
 * A DialogFragment form for one shipment, with the same fields, carrier wheel and "其他" free-text
 * rule as ExpInputDialog. Its view is built in onCreateView, which also fills the fields from
 * mExpress, so show(InputExpress, ...) stores the data before showing. Confirm checks the code,
 * then the company, then the phone against a pattern resource. It then writes into the
 * InputExpress, caches it and sets validData. A dismiss listener given through
 * setOnDismissListener is called from onDismiss. Touching outside never cancels the dialog, and
 * the popup opens at the bottom without moving the input box.
 */
package com.prinorio.cooperate.main.activity.express;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.cache.InputExpressCache;
import com.prinorio.cooperate.databinding.IdlgInputExpressBinding;
import com.prinorio.library.utils.StringUtil;
import com.prinorio.library.utils.ViewsUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class ExpInputDialogFragment extends DialogFragment implements View.OnClickListener{

    private IdlgInputExpressBinding mBinding;

    private PopupWindow selectComPop;

    /**
     * Called from onDismiss after every dismissal; it is also put on the dialog when it is set
     * before onCreateView.
     */
    private DialogInterface.OnDismissListener listener;

    /**
     * The order must match the wheel, because confirm indexes this array by the current item. The
     * last entry, "其他", means a typed carrier.
     */
    private static String[] COMPANIES = new String[]{"EMS", "申通快递", "圆通速递","韵达速递", "中通快递", "宅急送", "顺丰速运", "天天快递", "邮政小包", "百世快递", "京东物流", "如风达", "国通快递", "佳吉快运", "跨越速运", "快捷快递", "全峰快递", "速尔快递", "万象物流", "优速物流","中铁物流","其他"};
    /**
     * True only after a successful confirm since the last show.
     */
    public boolean validData = false;

    private InputExpress mExpress;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.idlg_input_express,null, false);
        initView();
        refreshUI();
        return mBinding.getRoot();
    }

    private void initView(){

        // The no-title feature must be requested before the dialog gets its content, which
        // DialogFragment sets after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        // The framework later replaces this dialog listener with the fragment, whose onDismiss
        // forwards to the listener.
        if (listener != null) {
            getDialog().setOnDismissListener(listener);
        }

        mBinding.cancel.setOnClickListener(this);
        mBinding.confirm.setOnClickListener(this);
        mBinding.selectCompany.setOnClickListener(this);

        //选择的快递公司变化时，决定是否显示自定义公司输入框
        mBinding.selectCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty selection or "其他" shows the custom company field; a listed carrier
                // hides it.
                boolean hide = !TextUtils.isEmpty(editable) && !editable.toString().equals("其他");
                if(hide){
                    // Focus moves to the code field before the focused company field disappears.
                    if(mBinding.company.hasFocus() && mBinding.company.isShown()){
                        mBinding.code.requestFocus();
                        mBinding.code.setSelection(mBinding.code.length());
                    }
                    mBinding.company.setVisibility(View.GONE);

                }else{
                    mBinding.company.setVisibility(View.VISIBLE);
                }
            }
        });
        initPopWindow();
    }


    private void initPopWindow(){
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.ipop_sel_expcom,null);
        View cancel = popView.findViewById(R.id.cancel);
        View confirm  = popView.findViewById(R.id.confirm);
        final WheelView pic = (WheelView)popView.findViewById(R.id.pic);
        List<String> data = new ArrayList<>();
        data.addAll(Arrays.asList(COMPANIES));
        pic.setAdapter(new ArrayWheelAdapter<>(data,7));
        pic.setCyclic(false);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectComPop.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming replaces the selection and clears the typed company text, so the
                // selection is what gets saved.
                mBinding.selectCompany.setText(COMPANIES[pic.getCurrentItem()]);
                mBinding.company.setText("");
                selectComPop.dismiss();
            }
        });

        selectComPop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        selectComPop.setFocusable(true);
        selectComPop.setOutsideTouchable(true);
        selectComPop.setAnimationStyle(R.style.DefaultBottomPopWindow);
        selectComPop.setBackgroundDrawable(new ColorDrawable(0x0));
        selectComPop.update();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // Clears validData on every show, including through the InputExpress overload.
        validData = false;
    }

    public void show(InputExpress mExpress, FragmentManager manager, String tag){
        this.mExpress = mExpress;
        // refreshUI writes through mBinding, so it runs in onCreateView once the view exists.
        show(manager, tag);
    }

    private void refreshUI(){

        // A null express becomes an empty one, which getExpress then returns.
        if (mExpress == null) {
            mExpress = new InputExpress();
        }
        mBinding.index.setText("#" + mExpress.position);


        mBinding.code.setText(StringUtil.getNotNull(mExpress.expressNum));
        mBinding.phone.setText(StringUtil.getNotNull(mExpress.receiverPhone));
        mBinding.name.setText(StringUtil.getNotNull(mExpress.receiverName));

        setExpressCompany();
        // Focus goes to an empty code field first, then to a visible company field, then to an
        // empty phone field, and otherwise to the code field.
        if (TextUtils.isEmpty(mExpress.expressNum)) {
            mBinding.code.requestFocus();
        } else if (mBinding.company.getVisibility() == View.VISIBLE) {
            mBinding.company.requestFocus();
            mBinding.company.setSelection(mBinding.company.length());
        } else if (TextUtils.isEmpty(mExpress.receiverPhone)) {
            mBinding.phone.requestFocus();
        } else {
            mBinding.code.requestFocus();
            mBinding.code.setSelection(mBinding.code.length());
        }

    }



    /**
     * The loop counts the entries before a match, and reaching COMPANIES.length means the carrier
     * is unlisted. "EMS" gives 0 and counts as listed; "X" gives 22, shows "其他" and puts "X" in
     * the typed field. A null company counts as unlisted.
     */
    private void setExpressCompany() {
        //判断是否是列表之外的其他物流
        int isOthers = 0;
        for ( int i=0;i<COMPANIES.length;i++) {
            if (COMPANIES[i].equals(mExpress.expressCompany))
            {
                break;
            }
            isOthers++;
        }
        //为其他物流
        if (isOthers==COMPANIES.length) {
            isOthers=1;
        } else {
            isOthers=0;
        }
        if (isOthers!=0) {
            mBinding.selectCompany.setText("其他");
            mBinding.company.setText(StringUtil.getNotNull(mExpress.expressCompany));
        } else {
            mBinding.selectCompany.setText(StringUtil.getNotNull(mExpress.expressCompany));
        }


        // The company field is hidden only for a listed carrier other than "其他".
        if (!TextUtils.isEmpty(mExpress.expressCompany)&&isOthers==0&&!mExpress.expressCompany.equals("其他")) {
            mBinding.company.setVisibility(View.GONE);
        } else {
            mBinding.company.setVisibility(View.VISIBLE);
        }
    }

    public InputExpress getExpress() {
        return mExpress;
    }

    @Override
    public void onClick(View view) {
        // Only these three views have this listener, and the switch has no default branch.
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.confirm:
                checkAndConfirm();
                break;
            case R.id.select_company:
                showSelectCompany();
                break;

        }
    }

    /**
     * The first failing check marks its field and returns, leaving the dialog open with validData
     * false.
     */
    private void checkAndConfirm() {

        if (mBinding.code.length() == 0) {
            ViewsUtils.editSetError(mBinding.code, R.string.error_exp_code);
            return;
        }
        if (TextUtils.isEmpty(mBinding.selectCompany.getText()) && mBinding.company.length() == 0) {
            ViewsUtils.editSetError(mBinding.company, R.string.error_exp_company);
            return;
        }
        // matches() requires the whole phone text to fit the pattern from the check_phone_number
        // resource, not just part of it.
        if (mBinding.phone.length() == 0||!Pattern.compile(getActivity().getString(R.string.check_phone_number)).matcher(mBinding.phone.getText()).matches()) {
            ViewsUtils.editSetError(mBinding.phone, R.string.error_exp_phone);
            return;
        }
        mExpress.expressNum = mBinding.code.getText().toString();
        // Typed company text, when present, wins over the wheel selection.
        if (mBinding.company.length() == 0) {
            mExpress.expressCompany = mBinding.selectCompany.getText().toString();
        } else {
            mExpress.expressCompany = mBinding.company.getText().toString();
        }
        mExpress.receiverPhone = mBinding.phone.getText().toString();
        mExpress.receiverName = mBinding.name.getText().toString();
        // The InputExpress given to show is changed in place, then cached.
        InputExpressCache.getInstance().addToCacheList(mExpress);
        validData = true;
        dismiss();
    }

    private void showSelectCompany(){
        // The popup sits at the bottom of the dialog's root view.
        selectComPop.showAtLocation(mBinding.getRoot(), Gravity.BOTTOM, 0, 0);
    }
    /**
     * Must be set before the view is created to reach the dialog itself; onDismiss reads it
     * whenever it is set.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener clickListener) {
        listener = clickListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base class handles the dismissal first, and only then is the external listener told.
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss(dialog);
        }
    }
}
