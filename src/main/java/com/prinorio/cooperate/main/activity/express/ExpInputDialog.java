/*
 * A dialog that edits one shipment: tracking number, carrier, receiver phone and receiver name. A
 * caller passes an InputExpress to show(InputExpress). After dismissal it reads validData and
 * getExpress, since a successful confirm writes into that same object and adds it to
 * InputExpressCache. The carrier comes from a wheel popup over COMPANIES. Choosing "其他", or
 * loading a carrier that is not in the list, shows a free-text company field instead. The input
 * box is centred with equal margins; opening the popup pushes it up, and closing the popup
 * restores the centred margins after a delay.
 */
package com.prinorio.cooperate.main.activity.express;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.cache.InputExpressCache;
import com.prinorio.cooperate.databinding.IdlgInputExpressBinding;
import com.prinorio.library.utils.ScreenUtils;
import com.prinorio.library.utils.StringUtil;
import com.prinorio.library.utils.ViewsUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExpInputDialog extends Dialog implements View.OnClickListener{

    private Context actContext;

    private IdlgInputExpressBinding mBinding;

    private InputExpress mExpress;

    public boolean validData = false;

    private PopupWindow selectComPop;

    /**
     * Margin that centres a 240dp box between the status bar and the screen bottom, computed once.
     * For example, a 1920px screen at density 3 (240dp = 720px) with a 72px status bar gives
     * (1920-720-72)/2 = 564px.
     */
    private int half = (ScreenUtils.getScreenHeight() - ScreenUtils.dpToPx(240) -  ScreenUtils.getStatusHeight())/2;

    /**
     * The wheel shows these in this order, and confirm reads COMPANIES[currentItem], so indexes
     * must match. The last entry, "其他", stands for a carrier typed by hand.
     */
    private static String[] COMPANIES = new String[]{"EMS", "申通快递", "圆通速递","韵达快运", "中通快递", "宅急送", "顺丰速运", "天天快递", "邮政小包", "百世快运", "京东快递", "如风达快递", "国通快递", "佳吉物流", "跨越快递", "快捷速递", "全峰快递", "速尔物流", "万象物流", "优速快递","中铁快运","其他"};

    public ExpInputDialog(Context context) {
        super(context, R.style.ExpInputDialog);
        if (context instanceof Activity) {
            actContext = context;
        }
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.idlg_input_express,null, false);
        //上下边距相同，使输入区域垂直居中
        FrameLayout.LayoutParams inputLayoutParams = (FrameLayout.LayoutParams)mBinding.inputContent.getLayoutParams();
        inputLayoutParams.topMargin = inputLayoutParams.bottomMargin = half;
        // These are the same centred margins that the popup's dismiss listener restores.
        mBinding.inputContent.requestLayout();

        setContentView(mBinding.getRoot());
        getWindow().getAttributes().gravity = Gravity.CENTER;
        mBinding.inputContent.setOnClickListener(this);
        // Taps on the root outside the input box reach the default branch and dismiss the dialog.
        // The input box has its own listener so that taps inside it are swallowed.
        mBinding.getRoot().setOnClickListener(this);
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
                // An empty selection or "其他" shows the custom company field; any listed carrier
                // hides it.
                boolean hide = !TextUtils.isEmpty(editable) && !editable.toString().equals("其他");
                if(hide){
                    // Focus moves to the code field, with the caret at its end, before the focused
                    // company field is hidden.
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
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.ipop_sel_expcom,null);
        View cancel = popView.findViewById(R.id.cancel);
        View confirm  = popView.findViewById(R.id.confirm);
        final WheelView pic = (WheelView)popView.findViewById(R.id.pic);
        List<String> data = new ArrayList<>();
        data.addAll(Arrays.asList(COMPANIES));
        pic.setAdapter(new ArrayWheelAdapter<>(data));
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
                // Setting the selection fires the watcher. Clearing the custom text makes
                // checkAndConfirm use the wheel choice instead of stale typed text.
                mBinding.selectCompany.setText(COMPANIES[pic.getCurrentItem()]);
                mBinding.company.setText("");
                selectComPop.dismiss();
            }
        });

        selectComPop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        selectComPop.setFocusable(true);
        selectComPop.setOutsideTouchable(true);
        selectComPop.setAnimationStyle(R.style.DefaultBottomPopWindow);
        // A background drawable is set so that outside touches can dismiss the popup.
        selectComPop.setBackgroundDrawable(new ColorDrawable(0x0));
        selectComPop.update();

        selectComPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // After 400 ms the input box returns to the centred margins that showSelectCompany
                // changed.
                mBinding.getRoot().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        FrameLayout.LayoutParams inputLayoutParams = (FrameLayout.LayoutParams)mBinding.inputContent.getLayoutParams();
                        inputLayoutParams.topMargin = inputLayoutParams.bottomMargin = half;
                        mBinding.inputContent.requestLayout();
                    }
                }, 400);
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Both show overloads end here, so a true left over from an earlier confirm is always
        // cleared.
        validData = false;
    }

    public void show(InputExpress expIn) {
        mExpress = expIn;
        // Without a receiver phone, touching outside the window does not cancel the dialog; with
        // one, it does.
        if (TextUtils.isEmpty(mExpress.receiverPhone)) {
            setCanceledOnTouchOutside(false);
        } else {
            setCanceledOnTouchOutside(true);
        }
        refreshUI();
        show();
    }

    private void refreshUI(){

        // A null express is replaced by an empty one, which getExpress then returns.
        if (mExpress == null) {
            mExpress = new InputExpress();
        }
        mBinding.index.setText("#" + mExpress.position);


        mBinding.code.setText(StringUtil.getNotNull(mExpress.expressNum));
        mBinding.phone.setText(StringUtil.getNotNull(mExpress.receiverPhone));
        mBinding.name.setText(StringUtil.getNotNull(mExpress.receiverName));

        setExpressCompany();
        // Focus goes to the code field when the number is empty, then to a visible company field,
        // then to an empty phone field, and otherwise to the code field with the caret at its end.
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
     * The loop counts the entries before a match, so reaching COMPANIES.length means no match.
     * "EMS" stops at 0 and is treated as listed; "X" reaches 22 and becomes "其他" plus typed text
     * "X". A null company matches nothing and so is treated as other.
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


        // The company field is hidden only for a listed carrier other than "其他". It stays visible
        // when the company is empty or unlisted, in agreement with the watcher that setText above
        // already fired.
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
        switch (view.getId()) {
            case R.id.input_content:
                break;
            case R.id.cancel:
                dismiss();
                break;
            case R.id.confirm:
                checkAndConfirm();
                break;
            case R.id.select_company:
                showSelectCompany();
                break;
            default:
                dismiss();
                break;
        }
    }

    /**
     * Checks the code, then the company (failing only when both the selection and the typed text
     * are empty), then the phone. The first failure marks that field and leaves the dialog open.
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
        if (mBinding.phone.length() == 0) {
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
        // The InputExpress given to show is changed in place and then cached.
        InputExpressCache.getInstance().addToCacheList(mExpress);
        validData = true;
        dismiss();
    }

    private void showSelectCompany(){
        //上移输入区域，给底部弹窗留出空间
        FrameLayout.LayoutParams inputLayoutParams = (FrameLayout.LayoutParams)mBinding.inputContent.getLayoutParams();
        // The bottom margin is at least 220dp so the popup does not cover the box, and the top
        // margin takes the rest. At density 3, 660px beats half = 564, so top = 1920-660-720-72 =
        // 468px.
        inputLayoutParams.bottomMargin =  Math.max(ScreenUtils.dpToPx(220), half);
        inputLayoutParams.topMargin = ScreenUtils.getScreenHeight() - inputLayoutParams.bottomMargin - ScreenUtils.dpToPx(240) - ScreenUtils.getStatusHeight();
        mBinding.inputContent.requestLayout();
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager)getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token of the focused view is used to close the soft keyboard before the popup
        // opens.
        imm.hideSoftInputFromWindow(getWindow().getCurrentFocus()
                .getWindowToken(), 0);

         selectComPop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
