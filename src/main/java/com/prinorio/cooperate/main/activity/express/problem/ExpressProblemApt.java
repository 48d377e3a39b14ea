/*
 * List adapter for problem-parcel rows. Each row shows the parcel's id, arrival time, number,
 * company, receiver phone and name, plus a failed-notification marker, and wires three actions.
 * Pickup opens ExpressPickDialog and, once confirmed, sends a put request that removes the parcel
 * from the list on success. Resend opens a dialog with an editable phone number and posts a resend
 * SMS request. ID pickup opens CardExpressAct. Both network calls use the host activity's
 * asyncHttp and progressDialog, which is why the constructor takes an SBaseActivity.
 */
package com.prinorio.cooperate.main.activity.express.problem;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.CTBaseAdapter;
import com.prinorio.cooperate.customview.AToast;
import com.prinorio.cooperate.customview.AppDialog;
import com.prinorio.cooperate.databinding.EdittextTextDialogBinding;
import com.prinorio.cooperate.databinding.ItemExpressWaitBinding;
import com.prinorio.cooperate.main.activity.express.dialog.ExpressPickDialog;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.protocol.ProtocolUtil;
import com.prinorio.cooperate.request.protocol.express.expresses.get.ExpressesGetResult;
import com.prinorio.cooperate.request.protocol.express.expresses.put.ExpressesPutResult;
import com.prinorio.cooperate.request.protocol.express.resend.ResendPostResult;
import com.prinorio.library.app.SBaseActivity;

import java.util.Iterator;

public class ExpressProblemApt extends CTBaseAdapter<ExpressesGetResult.DataBean>{
    /**
     * Holds the binding of the row being bound and is overwritten on every getView call, so it is
     * only meaningful inside one call.
     */
    private ItemExpressWaitBinding mBinding;

    public ExpressProblemApt(SBaseActivity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // View recycling: a binding is created once per new row view and stored as its tag.
        // Recycled views get their binding back through the tag read below.
        if (convertView == null){
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),R.layout.item_express_wait,null,false);
            convertView = mBinding.getRoot();
            convertView.setTag(mBinding);
        }
        mBinding = (ItemExpressWaitBinding) convertView.getTag();
        // Final so the listeners capture this row's item. The listeners are set again on every
        // bind, so a recycled view never acts on the item it showed before.
        final ExpressesGetResult.DataBean mode = getItem(position);
        mBinding.postion.setText("#"+mode.expressId);
        mBinding.reachTime.setText("到站:"+mode.arrivedTime);
        mBinding.expressNumber.setText(mode.expressNum);
        mBinding.expressCompany.setText(mode.expressCompany);
        mBinding.expressPhone.setText(mode.receiverPhone);
        mBinding.receiverName.setText(mode.receiverName);

        mBinding.pickExpress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExpressPickDialog expressPickDialog = ExpressPickDialog.createInstance(mode);
                expressPickDialog.setListener(new ExpressPickDialog.OnClickListener() {
                    @Override
                    public void onDialogClick(boolean isSendReceiverSMS,String expressNum) {
                        // Nothing is sent unless the dialog's flag is true. The parcel number
                        // comes from the dialog, not from the row.
                        if (isSendReceiverSMS){
                            sendTakeExpress(mode,expressNum);
                        }
                    }
                });
                expressPickDialog.show(getActivity().getFragmentManager(),"");
            }
        });

        // The dialog is built once per bind, not per click, so each bound row has its own dialog
        // and edit view.
        final AppDialog dialog = AppDialog.createAppDialog(getActivity());
        // A new edit view per bind: a view can only be the content of one dialog.
        final EdittextTextDialogBinding dialogView = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),R.layout.edittext_text_dialog,null,false);
        dialog.setCustomContentView(dialogView.getRoot());
        mBinding.sendAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refilled with the item's current phone on every click, so an earlier edit that
                // was cancelled does not linger.
                dialogView.phone.setText(mode.receiverPhone);
                dialog.addButton(DialogInterface.BUTTON_NEGATIVE,R.string.common_cancel,null)
                        .addButton(DialogInterface.BUTTON_POSITIVE,R.string.common_sure,new AppDialog.OnClickListener() {
                            @Override
                            public void onDialogClick(AppDialog appDialog) {
                                // The edited phone is written back into the list item before
                                // sending. Both the request and later binds of this row then use
                                // the new number, and it stays even if the request fails.
                                mode.receiverPhone = dialogView.phone.getText().toString();
                                sendAgain(mode);
                            }
                        }).show();
            }
        });

        // notifyStatus 1 shows the failed-send marker and any other value hides it. INVISIBLE
        // rather than GONE keeps the row layout the same either way.
        if (mode.notifyStatus == 1)
            mBinding.sendBad.setVisibility(View.VISIBLE);
        else
            mBinding.sendBad.setVisibility(View.INVISIBLE);

        mBinding.idPick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CardExpressAct.class);
                // Only the expressId is passed to the next screen.
                intent.putExtra("expressId", mode.expressId);
                getActivity().startActivity(intent);
            }
        });
        return convertView;
    }

    private void sendTakeExpress(final ExpressesGetResult.DataBean mode, String expressNum){
        getActivity().progressDialog.show();
        getActivity().asyncHttp.addRequest(ProtocolUtil.createExpressesPutRequest(mode.expressId, expressNum, new Response.Listener<ExpressesPutResult>() {
            @Override
            public void onResponse(ExpressesPutResult response) {
                getActivity().progressDialog.dismiss();
                AToast.Show("取件成功");
                // Every entry with the same expressId is removed through iterator.remove, which
                // avoids the ConcurrentModificationException that changing the list inside a
                // for-each would throw. The adapter is notified inside the loop, so an empty list
                // gets no notify call.
                for (Iterator<ExpressesGetResult.DataBean> it = getList().iterator(); it.hasNext(); ){
                    ExpressesGetResult.DataBean s = it.next();
                    if (s.expressId.equals(mode.expressId)){
                        it.remove();
                    }
                    notifyDataSetChanged();
                }
            }
        }, new CodeErrorListener(getActivity()) {
            @Override
            public void onErrorResponse(VolleyError error) {
                getActivity().progressDialog.dismiss();
                super.onErrorResponse(error);
                // The failure toast comes after the shared error handling.
                AToast.Show("取件失败");
            }
        }));
    }
    /**
     * Sends mode.receiverPhone, which the resend dialog has already updated. A successful reply
     * only shows a toast and leaves the list as it is.
     */
    private void sendAgain(final ExpressesGetResult.DataBean mode){
        getActivity().progressDialog.show();
        getActivity().asyncHttp.addRequest(ProtocolUtil.ExpressesPostRequest(mode.expressId, mode.receiverPhone, new Response.Listener<ResendPostResult>() {
            @Override
            public void onResponse(ResendPostResult response) {
                getActivity().progressDialog.dismiss();
                AToast.Show("发送信息成功");
            }
        }, new CodeErrorListener(getActivity()) {
            @Override
            public void onErrorResponse(VolleyError error) {
                getActivity().progressDialog.dismiss();
                super.onErrorResponse(error);
            }
        }));

    }


}
