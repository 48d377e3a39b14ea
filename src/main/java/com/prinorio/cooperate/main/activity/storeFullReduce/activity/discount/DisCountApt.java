/*
 * Builds the rows of the category-discount list. Each row shows one discount activity and holds a
 * nested list of its discounted categories. DisCountApt binds the activity fields and caches one
 * MyApt, a header and a footer on each row's nested ListView. It hands the parent activity's id
 * and status down to that MyApt. The stop and quit buttons each ask for confirmation first, then
 * send a DiscountAvtivityOperReq. On success the hosting DiscountAct reloads its first page.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.discount;

import android.app.AlertDialog;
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
import com.prinorio.cooperate.databinding.ItemDiscountBinding;
import com.prinorio.cooperate.databinding.ItemDiscountOneCategoryBinding;
import com.prinorio.cooperate.databinding.ItemDiscountOneCategoryFooterBinding;
import com.prinorio.cooperate.databinding.ItemDiscountOneCategoryHeaderBinding;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.discount.setting.DiscountSettingAct;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.protocol.ProtocolUtil;
import com.prinorio.cooperate.request.protocol.storeFullReduce.discount.discountAvtivityOper.DiscountAvtivityOperReq;
import com.prinorio.cooperate.request.protocol.storeFullReduce.discount.discountAvtivityOper.DiscountAvtivityOperRes;
import com.prinorio.cooperate.request.protocol.storeFullReduce.discount.getDiscountActivities.DiscountActivityDetailResponse;
import com.prinorio.cooperate.request.protocol.storeFullReduce.discount.getDiscountActivities.DiscountActivityResponse;
import com.prinorio.library.app.SBaseActivity;
import com.prinorio.library.utils.ViewsUtils;

import java.util.List;

/**
 * Outer adapter with one row per DiscountActivityResponse; each row embeds a ListView driven by
 * its own MyApt.
 */
public class DisCountApt extends CTBaseAdapter<DiscountActivityResponse> {

    /**
     * Indexed directly by DiscountActivityResponse.status, so status must be 0 (stopped), 1 (in
     * progress) or 2 (upcoming), or the lookup throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] statusStr = new String[]{"已停止", "进行中", "即将开始"};
    /**
     * Filled with the already-normalised restrictCount string; DiscountAct turns an empty value
     * into "0" before it reaches here.
     */
    private static final String Limit_Buy = "每位顾客限购 %s 件";
    /**
     * Holds the binding of whichever row was bound last; getView reassigns it on every call, so it
     * carries no state between rows.
     */
    ItemDiscountBinding mBinding;

    public DisCountApt(SBaseActivity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Usual view-holder reuse: a new row stores its binding as the view tag, and a recycled
        // row reads it back instead of inflating again.
        if (convertView == null) {
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                    R.layout.item_discount, null, false);
            convertView = mBinding.getRoot();
            convertView.setTag(mBinding);
        } else {
            mBinding = (ItemDiscountBinding) convertView.getTag();
        }
        final DiscountActivityResponse mode = getItem(position);
        mBinding.activityName.setText(mode.activityName);
        mBinding.time.setText(mode.activityPeriod);
        mBinding.limitBuy.setText(String.format(Limit_Buy, mode.restrictCount));
        mBinding.status.setText(statusStr[mode.status]);

        final List<DiscountActivityDetailResponse> discountActivityDetailResponse = mode
                .discountActivityDetailResponse;
        // This keyed tag caches Object[]{MyApt, header binding, footer binding} on the nested
        // list. Null means this row view has never been bound, so the header and footer still have
        // to be created.
        Object tag = mBinding.activityList.getTag(R.id.ui_tag);
        if (tag == null) {
            // status and activityid are set before setList, so the first draw of the nested rows
            // already knows whether to show quit buttons.
            MyApt apt = new MyApt(getActivity());
            apt.activityid = mode.activityid;
            apt.status = mode.status;
            apt.setList(discountActivityDetailResponse);
            mBinding.activityList.setAdapter(apt);

            final ItemDiscountOneCategoryHeaderBinding headerBinding = DataBindingUtil
                    .inflate(LayoutInflater.from(getActivity()),
                            R.layout.item_discount_one_category_header, null, false);
            final ItemDiscountOneCategoryFooterBinding footerBinding = DataBindingUtil
                    .inflate(LayoutInflater.from(getActivity()),
                            R.layout.item_discount_one_category_footer, null, false);
            // A stopped activity (status 0) hides the add/edit button and drops the footer
            // entirely. INVISIBLE keeps the header's space, while GONE removes the footer's.
            if (mode.status == 0) {
                headerBinding.addUpdateCategory.setVisibility(View.INVISIBLE);
                footerBinding.getRoot().setVisibility(View.GONE);
            } else {
                footerBinding.getRoot().setVisibility(View.VISIBLE);

                headerBinding.addUpdateCategory.setVisibility(View.VISIBLE);
                headerBinding.addUpdateCategory.setOnClickListener(new
                                                                           View.OnClickListener() {
                                                                               @Override
                                                                               public void onClick(View v) {
                                                                                   // Extra Tag 1 plus the activity id opens the
                                                                                   // settings screen on an existing activity. The
                                                                                   // toolbar in DiscountAct passes 0 with no id.
                                                                                   Intent intent = new Intent(getActivity(), DiscountSettingAct.class);
                                                                                   intent.putExtra(DiscountSettingAct.Tag, 1);
                                                                                   intent.putExtra("activityid", mode.activityid);
                                                                                   getActivity().startActivity(intent);
                                                                               }
                                                                           });

                footerBinding.stopTheActivity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nothing is sent until the positive button is pressed; the negative
                        // button has no listener.
                        AppDialog.createAppDialog(getActivity())
                                .addMessage("确定停止活动吗?")
                                .addButton(AlertDialog.BUTTON_NEGATIVE, R.string.common_cancel, null)
                                .addButton(AlertDialog.BUTTON_POSITIVE, R
                                        .string.common_sure, new AppDialog.OnClickListener() {
                                    @Override
                                    public void onDialogClick(AppDialog dialog) {
                                        sendStopRequest(mode);
                                    }
                                })
                                .show();
                    }
                });
            }
            // Header and footer are attached only here, on first bind. Recycled rows reuse them
            // from the tag, so they are never added twice.
            mBinding.activityList.addFooterView(footerBinding.getRoot());
            mBinding.activityList.addHeaderView(headerBinding.getRoot());
            tag = new Object[]{apt, headerBinding, footerBinding};
            mBinding.activityList.setTag(R.id.ui_tag, tag);
        } else {
            // Recycled row: the cached adapter and bindings are reused and refreshed with this
            // position's activity.
            Object[] os = (Object[]) tag;
            MyApt apt = (MyApt) os[0];
            apt.activityid = mode.activityid;
            apt.status = mode.status;
            ItemDiscountOneCategoryHeaderBinding headerBinding = (ItemDiscountOneCategoryHeaderBinding)
                    os[1];
            ItemDiscountOneCategoryFooterBinding footerBinding = (ItemDiscountOneCategoryFooterBinding)
                    os[2];
            if (mode.status == 0) {
                headerBinding.addUpdateCategory.setVisibility(View.INVISIBLE);
                footerBinding.getRoot().setVisibility(View.GONE);
            } else {
                footerBinding.getRoot().setVisibility(View.VISIBLE);

                headerBinding.addUpdateCategory.setVisibility(View.VISIBLE);
                // The listeners are set again on each bind because they capture this call's mode.
                // Keeping the old ones would edit or stop the activity previously shown in the
                // recycled view.
                headerBinding.addUpdateCategory.setOnClickListener(new
                                                                           View.OnClickListener() {
                                                                               @Override
                                                                               public void onClick(View v) {
                                                                                   Intent intent = new Intent(getActivity(), DiscountSettingAct
                                                                                           .class);
                                                                                   intent.putExtra(DiscountSettingAct.Tag, 1);
                                                                                   intent.putExtra("activityid", mode.activityid);
                                                                                   getActivity().startActivity(intent);
                                                                               }
                                                                           });

                footerBinding.stopTheActivity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppDialog.createAppDialog(getActivity())
                                .addMessage("确定停止活动吗?")
                                .addButton(AlertDialog.BUTTON_NEGATIVE, R.string.common_cancel, null)
                                .addButton(AlertDialog.BUTTON_POSITIVE, R
                                        .string.common_sure, new AppDialog.OnClickListener() {
                                    @Override
                                    public void onDialogClick(AppDialog dialog) {
                                        sendStopRequest(mode);
                                    }
                                })
                                .show();
                    }
                });
            }
            // setList comes last, after activityid and status are updated, so the redrawn nested
            // rows use the new activity's values.
            apt.setList(discountActivityDetailResponse);
        }
        // Runs after the nested list has its data, header and footer for this row, so it works
        // from the row's current contents.
        ViewsUtils.setListViewHeightBasedOnChildren(mBinding.activityList);
        return convertView;
    }

    /**
     * Sends operation type "2" with status "0" for the whole activity. The progress dialog shown
     * here is dismissed in both the success and error callbacks.
     */
    private void sendStopRequest(DiscountActivityResponse response) {
        getActivity().progressDialog.show();
        DiscountAvtivityOperReq.RequestArgs args = new DiscountAvtivityOperReq.RequestArgs();
        args.type = "2";
        args.activityid = response.activityid;
        args.status = "0";

        // On success the host is cast to DiscountAct, so this adapter must be created by a
        // DiscountAct; sendRequest(false) reloads from the first page.
        getActivity().asyncHttp.addRequest(ProtocolUtil.createDiscountAvtivityOperReq
                (args, new Response.Listener<DiscountAvtivityOperRes>() {
            @Override
            public void onResponse(DiscountAvtivityOperRes res) {
                getActivity().progressDialog.dismiss();
                AToast.Show("停止活动成功");
                ((DiscountAct) getActivity()).sendRequest(false);
            }
        }, new CodeErrorListener(getActivity()) {
            @Override
            public void onErrorResponse(VolleyError e) {
                // The dialog is dismissed first, then the base CodeErrorListener handles reporting
                // the error.
                getActivity().progressDialog.dismiss();
                super.onErrorResponse(e);
            }
        }));
    }

    /**
     * Inner adapter listing the category details of one activity. Its activityid and status are
     * written by the outer getView on every bind.
     */
    class MyApt extends CTBaseAdapter<DiscountActivityDetailResponse> {

        /**
         * Id of the parent activity, sent with a quit request because the detail record carries
         * only its own sdadid.
         */
        private String activityid;
        /**
         * Parent activity status; 0 hides every quit button in this list.
         */
        private int status;
        ItemDiscountOneCategoryBinding binding;

        public MyApt(SBaseActivity activity) {
            super(activity);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                        R.layout.item_discount_one_category, null, false);
                convertView = binding.getRoot();
                convertView.setTag(binding);
            } else {
                binding = (ItemDiscountOneCategoryBinding) convertView.getTag();
            }
            final DiscountActivityDetailResponse mode = getItem(position);
            binding.categoryName.setText(mode.sgmfName);
            // discount arrives already scaled by DiscountAct, so a stored 0.85 displays as 8.5
            // followed by the unit character.
            binding.categoryDiscount.setText(mode.discount + "折");
            if (status == 0) {
                binding.quitButton.setVisibility(View.GONE);
            } else {
                binding.quitButton.setVisibility(View.VISIBLE);
                // Set again on each bind so the dialog acts on this position's detail, not on the
                // one the recycled view showed before.
                binding.quitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppDialog.createAppDialog(getActivity())
                                .addMessage("确定退出活动吗?")
                                .addButton(AlertDialog.BUTTON_NEGATIVE, R.string.common_cancel, null)
                                .addButton(AlertDialog.BUTTON_POSITIVE, R
                                        .string.common_sure, new AppDialog.OnClickListener() {
                                    @Override
                                    public void onDialogClick(AppDialog dialog) {
                                        sendQuitRequest(mode);
                                    }
                                })
                                .show();
                    }
                });
            }
            return convertView;
        }

        /**
         * Type "3" takes a single category out of the activity: the detail's sdadid with status
         * "0", plus the parent activityid.
         */
        private void sendQuitRequest(DiscountActivityDetailResponse response) {
            getActivity().progressDialog.show();
            DiscountAvtivityOperReq.RequestArgs args = new DiscountAvtivityOperReq.RequestArgs();
            DiscountAvtivityOperReq.DiscountActivityDetailRequest activityDetailRequest = new
                    DiscountAvtivityOperReq.DiscountActivityDetailRequest();
            activityDetailRequest.sdadid = response.sdadid;
            activityDetailRequest.status = "0";
            args.discountActivityDetailRequest = activityDetailRequest;
            args.type = "3";
            args.activityid = activityid;

            getActivity().asyncHttp.addRequest(ProtocolUtil.createDiscountAvtivityOperReq(args, new Response
                    .Listener<DiscountAvtivityOperRes>() {
                @Override
                public void onResponse(DiscountAvtivityOperRes res) {
                    getActivity().progressDialog.dismiss();
                    AToast.Show("退出活动成功");
                    ((DiscountAct) getActivity()).sendRequest(false);
                }
            }, new CodeErrorListener(getActivity()) {
                @Override
                public void onErrorResponse(VolleyError e) {
                    getActivity().progressDialog.dismiss();
                    super.onErrorResponse(e);
                }
            }));
        }
    }
}
