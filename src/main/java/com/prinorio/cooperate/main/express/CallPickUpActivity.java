/*
 * Shows pending pickup requests fetched from the server in a swipe-refresh list. Each row can dial
 * the contact, edit an admin remark, or open FillInSendInfoActivity with the request's fields.
 * Remark editing uses one shared dialog: tapping a remark stores that row's esid in a field, and
 * the dialog's finish button sends it with the typed text through AddExpressRemarkRequest, then
 * reloads the list. initView must find the views before initAction creates the adapter, whose
 * constructor also builds the dialog. The activity registers on the application's event bus in
 * onCreate and reloads the list on FinishExpressSendEvent until onDestroy unregisters it.
 */
package com.prinorio.cooperate.main.express;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.app.BaseApplication;
import com.prinorio.cooperate.entry.ExpressCallPickUp;
import com.prinorio.cooperate.entry.event.FinishExpressSendEvent;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.bill.AddExpressRemarkRequest;
import com.prinorio.cooperate.request.bill.ExpressSendRequest;
import com.prinorio.cooperate.request.bill.ExpressSendResult;
import com.prinorio.cooperate.utils.DateFormats;
import com.prinorio.library.request.Result;
import com.prinorio.library.utils.AndroidBug5497Workaround;
import com.prinorio.library.utils.ViewsUtils;
import com.prinorio.library.views.swipe.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CallPickUpActivity extends BaseActivity {
    private ListView listview;
    private SwipeRefreshLayout refreshLayout;
    private CallPickupListAdapter adapter;
    /**
     * Replaced wholesale by each successful load; the adapter reads this field on every call, so a
     * redraw picks up the new list.
     */
    private List<ExpressCallPickUp> datas = new ArrayList<>();

    /**
     * Sets up the title, whose action button opens SendRecordActivity, and finds the list and
     * refresh views.
     */
    @Override
    protected void initView() {
        //使Activity底层不动，键盘上推
        AndroidBug5497Workaround.assistActivity(this);
        //隐藏状态栏
        initTitleUI(R.string.call_pickup);
        hideStatusBar(true);
        initExecute(R.string.record, v -> startActivity(new Intent(CallPickUpActivity.this, SendRecordActivity.class)));
        refreshLayout = (SwipeRefreshLayout) mFindViewById(R.id.refresh_layout);
        listview = (ListView) mFindViewById(R.id.listview);

    }
    //获取为送达列表
    private void getExpressSend() {
        // Both success and error stop the refresh spinner and dismiss the progress dialog, so the
        // screen never stays busy.
        progressDialog.show();
        asyncHttp.addRequest(new ExpressSendRequest(new Response.Listener<ExpressSendResult>() {
            @Override
            public void onResponse(ExpressSendResult result) {
                refreshLayout.setRefreshing(false);
                progressDialog.dismiss();
                // If the server returns a null list, getCount reports zero rows.
                datas = result.getExpressSends();
                adapter.notifyDataSetChanged();
            }
        }, new CodeErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                super.onErrorResponse(e);
                refreshLayout.setRefreshing(false);
                progressDialog.dismiss();
            }
        }));
    }

    @Override
    protected void initAction() {
        // The adapter constructor also creates the remark dialog, so it must run before any remark
        // tap.
        adapter = new CallPickupListAdapter();
        listview.setAdapter(adapter);
        ViewsUtils.addListViewDivideHead(listview);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                getExpressSend();
                // Redraws the current data at once; the request's response redraws again when it
                // arrives.
                adapter.notifyDataSetChanged();
            }
        });
        refreshLayout.setOnLoadListener(new SwipeRefreshLayout.OnLoadListener() {

            @Override
            public void onLoad() {
                // Load-more ends immediately, because this list is fetched whole with no paging.
                refreshLayout.swipeOver();
            }
        });
        getExpressSend();

    }

    /**
     * Binds each ExpressCallPickUp to a recycled row and sends button and row clicks to
     * onItemClick.
     */
    private class CallPickupListAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        private int index = -1;

        public CallPickupListAdapter() {
            layoutInflater = LayoutInflater.from(CallPickUpActivity.this);
            createDialog();

        }

        /**
         * One listener is shared by the row and its three buttons; each carries the ViewHolder as
         * its tag, so the holder's current position identifies the record.
         */
        private View.OnClickListener onItemClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ViewHolder holder = (ViewHolder) v.getTag();
                // Skips clicks on views without a holder, or whose position is past the end of a
                // list that has since been replaced by a shorter one.
                if (holder == null || holder.position >= datas.size()) {
                    return;
                }
                onItemClick(v, datas.get(holder.position), holder, holder.position);

            }
        };


        @Override
        public int getCount() {
            return datas == null ? 0 : datas.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public ExpressCallPickUp getItem(int position) {
            return datas.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_call_pickup_list, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Rewritten on every bind because a recycled view may now show another record, and the
            // listener reads it at click time.
            holder.position = position;
            initHolderViews(getItem(position), holder, position);
            holder.confirm.setOnClickListener(onItemClickListener);
            holder.remark.setOnClickListener(onItemClickListener);
            holder.phone.setOnClickListener(onItemClickListener);
            convertView.setOnClickListener(onItemClickListener);
            return convertView;
        }

        /**
         * 初始化数据
         *
         * @param item
         * @param holder
         * @param position
         */
        private void initHolderViews(ExpressCallPickUp item, ViewHolder holder, int position) {

            holder.name.setText(item.getLinkman());
            holder.address.setText(item.getCellName());
            holder.detailAddress.setText(item.getRoomAddress());
            // The creation time is in seconds, so it is scaled to milliseconds; the 1000L literal
            // keeps the product in long arithmetic.
            String time = DateFormats.getInstance().formats("yyyy-MM-dd HH:mm", item.getCreateTime() * 1000L);
            holder.time.setText(time);
            holder.remark.setText(item.getAdminRemark());

        }

        /**
         * item点击事件
         *
         * @param v
         * @param item
         * @param holder
         * @param position
         */
        private void onItemClick(View v, ExpressCallPickUp item, ViewHolder holder, int position) {
            // Only the confirm, phone and remark ids lead anywhere; a click on any other id, such
            // as the row itself, does nothing.
            switch (v.getId()) {
                case R.id.confirm:
                    Intent toFillInSendInfo = new Intent(CallPickUpActivity.this, FillInSendInfoActivity.class);
                    // Passes the record's id, time, contact and address so the next screen can
                    // fill them in.
                    toFillInSendInfo.putExtra("esid", item.getEsid());
                    toFillInSendInfo.putExtra("createTime", item.getCreateTime());
                    toFillInSendInfo.putExtra("linkman", item.getLinkman());
                    toFillInSendInfo.putExtra("phone", item.getPhone());
                    toFillInSendInfo.putExtra("cellName", item.getCellName());
                    toFillInSendInfo.putExtra("roomAddress", item.getRoomAddress());
                    startActivity(toFillInSendInfo);
                    break;
                case R.id.phone:
                    Intent phone = new Intent();
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call itself.
                    phone.setAction(Intent.ACTION_DIAL);
                    phone.setData(Uri.parse("tel:" + item.getPhone()));
                    startActivity(phone);
                    break;
                case R.id.remark:
                    // Stores the record id for the dialog's finish button and prefills the dialog
                    // with the current admin remark.
                    CallPickUpActivity.this.esid=(int) item.getEsid();
                    remark_click=(TextView)v;
                    tv_remark.setText(item.getAdminRemark());
                    remarkDialog.show();
                    break;
            }
        }

        /**
         * Holds the row's views plus the position of the record it currently shows.
         */
        protected class ViewHolder {
            private TextView name;
            private ImageView phone;
            private TextView time;
            private TextView address;
            private TextView detailAddress;
            private TextView remark;
            private TextView confirm;

            private int position;

            public ViewHolder(View view) {
                name = (TextView) view.findViewById(R.id.name);
                phone = (ImageView) view.findViewById(R.id.phone);
                time = (TextView) view.findViewById(com.prinorio.tencentim.R.id.time);
                address = (TextView) view.findViewById(R.id.address);
                detailAddress = (TextView) view.findViewById(R.id.detail_address);
                remark = view.findViewById(R.id.remark);
                confirm = view.findViewById(R.id.confirm);
                // The buttons get the holder as tag so the shared click listener can find the
                // row's record.
                confirm.setTag(this);
                remark.setTag(this);
                phone.setTag(this);
            }
        }

    }
    /**
     * Dialog state shared between the adapter's remark click and the dialog's buttons.
     */
    private Dialog remarkDialog;
    private TextView tv_remark;
    /**
     * Id of the record whose remark is being edited, set on each remark tap.
     */
    private int esid;
    /**
     * Builds the remark dialog once; cancel just closes it, and finish sends the edited text.
     */
    public void createDialog() {

        remarkDialog = new Dialog(this, R.style.CommonDialog);
        remarkDialog.setContentView(R.layout.dialog_remark);
        WindowManager.LayoutParams layoutParams = remarkDialog.getWindow().getAttributes();
        // Centres the dialog by setting gravity on its window's attribute object.
        layoutParams.gravity = Gravity.CENTER;
        tv_remark=remarkDialog.findViewById(R.id.remark_text);
        View.OnClickListener listener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.remark_cancel:
                        remarkDialog.dismiss();
                        break;
                    case R.id.remark_finish:
                        // Uses the esid saved by the last remark tap together with the text now in
                        // the dialog.
                        addExpressRemark(esid,tv_remark.getText().toString());
                        break;
                }
            }
        };
        remarkDialog.findViewById(R.id.remark_cancel).setOnClickListener(listener);
        remarkDialog.findViewById(R.id.remark_finish).setOnClickListener(listener);
    }
    private TextView remark_click;

    //添加快递单备注
    private void addExpressRemark(int esid,String text) {

        // On success the list is reloaded and the dialog closed; on error only the progress dialog
        // closes, so the dialog and its text stay for another try.
        progressDialog.show();
        asyncHttp.addRequest(new AddExpressRemarkRequest(esid,text, new Response.Listener<Result>() {
            @Override
            public void onResponse(Result result) {
                progressDialog.dismiss();
                getExpressSend();
                remarkDialog.dismiss();
            }
        }, new CodeErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                super.onErrorResponse(e);
                progressDialog.dismiss();
            }
        }));
    }


    /**
     * Runs on the main thread, so the reload and its UI updates happen there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishExpressSend(FinishExpressSendEvent event) {
        getExpressSend();
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_simple_swipelist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistering in onDestroy, so events stop once the
        // activity is gone.
        BaseApplication.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApplication.getDefault().unregister(this);
    }
}
