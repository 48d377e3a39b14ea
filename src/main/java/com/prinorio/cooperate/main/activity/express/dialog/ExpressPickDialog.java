/*
 * Shows a title-less, wrap-content dialog with one parcel's courier company, tracking number,
 * recipient name and phone, and reports the user's choice through OnClickListener. Build it with
 * createInstance so the data is in place, and call setListener before showing it. onCreateView
 * fills the views from that data and then has initAction wire the two buttons. Cancel reports
 * false with a null code, and pick reports true with the typed take number; both dismiss
 * afterwards.
 */
package com.prinorio.cooperate.main.activity.express.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.databinding.DialogExpressWaitBinding;
import com.prinorio.cooperate.request.protocol.express.expresses.get.ExpressesGetResult;

public class ExpressPickDialog extends DialogFragment {

    DialogExpressWaitBinding mBinding;

    OnClickListener listener;
    public ExpressesGetResult.DataBean mode;

    public void setListener(OnClickListener listener){
        this.listener = listener;
    }

    /**
     * mode is kept in a plain field and read in onCreateView. createInstance is the only place
     * that sets it.
     */
    public static ExpressPickDialog createInstance(ExpressesGetResult.DataBean mode){
        ExpressPickDialog fgt = new ExpressPickDialog();
        // The no-title style is applied before the dialog exists so that onCreateDialog builds the
        // window without a title bar.
        fgt.setStyle(DialogFragment.STYLE_NO_TITLE,R.style.FragmentDialog2);

        fgt.mode = mode;
        return fgt;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d =  super.onCreateDialog(savedInstanceState);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = d.getWindow();
        // WRAP_CONTENT in both directions sizes the window to the inflated layout instead of the
        // dialog theme's default width.
        window.setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        return d;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A dialog the system rebuilds (e.g. on rotation) has neither its parcel nor its listener,
        // so it closes.
        if(mode == null){
            // Turning off showsDialog before dismissing lets the fragment close without showing an
            // empty dialog around the null view returned below.
            setShowsDialog(false);
            dismiss();
            return null;
        }
        mBinding = DataBindingUtil.inflate(inflater,R.layout.dialog_express_wait,container,false);

        mBinding.expressCompany.setText(mode.expressCompany);
        mBinding.expressNumber.setText(mode.expressNum);
        mBinding.expressPeople.setText(mode.receiverName);
        mBinding.expressPhone.setText(mode.receiverPhone);
        initAction();
        return mBinding.getRoot();
    }

    private void initAction(){
        mBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onDialogClick(false,null);
                }
                dismiss();
            }
        });

        mBinding.pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at click time and is not validated, so an empty string is
                // passed on as-is.
                String picksixcode = mBinding.expressTakeNumber.getText().toString();
                if(listener != null){
                    listener.onDialogClick(true,picksixcode);
                }
                dismiss();
            }
        });
    }

    public interface OnClickListener {
        /**
         * picksixcode is the typed take number when isOk is true and null when the user cancelled.
         */
        void onDialogClick(boolean isOk, String picksixcode);
    }

}
