/*
 * Form for creating or editing a second-item-half-price activity from a title, start and end times
 * chosen on two wheel dialogs, and goods chosen on AddHalfFoodAct. Chosen goods come back through
 * onActivityResult, or through onNewIntent under the Tag key, and replace both goodCache and the
 * adapter's rows. On submit, sendRequest validates the fields and the time order and shows the
 * progress dialog. It then calls requestAddActivity when activityId is null and
 * requestUpdateActivity otherwise. Each response path dismisses the dialog, and success returns
 * RESULT_OK and closes the screen.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.halfPrice.add;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.customview.AToast;
import com.prinorio.cooperate.customview.AppDialog;
import com.prinorio.cooperate.customview.ToolbarHelper;
import com.prinorio.cooperate.databinding.ActAddHalfPriceActivityBinding;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.main.activity.shopset.component.PickerDialog;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.halfPrice.addGoods.AddHalfFoodAct;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.salegive.overlap.OverLapAct;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.promotion.post.GeneratePromotionActivityRequest;
import com.prinorio.cooperate.request.promotion.post.GeneratePromotionActivityResult;
import com.prinorio.cooperate.request.protocol.ProtocolUtil;
import com.prinorio.cooperate.request.protocol.secondhalf.post.SecondHalfPostRequest;
import com.prinorio.cooperate.utils.DateUtil;
import com.prinorio.cooperate.utils.ViewUtils;
import com.prinorio.library.request.Result;
import com.prinorio.library.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HalfPriceAddActivityAct extends BaseActivity {
    /**
     * Extra key that onNewIntent reads for a replacement goods list.
     */
    public static final String Tag=HalfPriceAddActivityAct.class.getSimpleName();
    ActAddHalfPriceActivityBinding mBinding;
    /**
     * Chooses the request in sendRequest: null creates a new activity, any other value updates
     * that activity.
     */
    private String activityId;
    /**
     * Goods picked on AddHalfFoodAct; it is sent to that screen and replaced by the list it
     * returns.
     */
    private List<CheckStock> goodCache;
    /**
     * Separate dialogs for start and end time, each built on its own set of option lists below.
     */
    private PickerDialog yyyyMMDDPicker,yyyyMMDDPickerEndTime;
    /**
     * Wheel options for the start picker; the lists ending in 2 hold the same values for the end
     * picker, so the two dialogs do not share list objects.
     */
    private List<String> yyyys=new ArrayList<>();
    private List<String> dds=new ArrayList<>();
    private List<String> mms=new ArrayList<>();
    private List<String> hh=new ArrayList<>();
    private List<String> mm=new ArrayList<>();

    private List<String> yyyys2=new ArrayList<>();
    private List<String> dds2=new ArrayList<>();
    private List<String> mms2=new ArrayList<>();
    private List<String> hh2=new ArrayList<>();
    private List<String> mm2=new ArrayList<>();
    {
        {
            // Fills the option lists once per instance, before the constructor body runs. Years
            // run from the current one to two years on (Y, Y+1, Y+2), months 1 to 12, hours 0 to
            // 23 and minutes only 0 and 30. Days run from 1 to the length of the current month, so
            // in a 30-day month the day wheel offers 1 to 30 whatever month is picked later.
            Calendar cal = Calendar.getInstance();
            //设置年份
            int currYear = cal.get(Calendar.YEAR);
            //设置可划动日期的最大值
            int maxDayOfMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
            //当前年，2年后
            for (int i = currYear; i <= currYear + 2; i++) {
                yyyys.add(String.valueOf(i));
            }
            //当前月日
            for (int i = 1; i <= maxDayOfMonth; i++) {
                dds.add(String.valueOf(i));
            }
            //月
            for (int i = 1; i <= 12; i++) {
                mms.add(String.valueOf(i));
            }
            //时
            for (int i = 0; i <= 23; i++) {
                hh.add(String.valueOf(i));
            }
            //分
            mm.add("0");
            mm.add("30");
        }
        {
            // Builds the same values into the second set of lists, used by the end-time picker.
            Calendar cal = Calendar.getInstance();
            //设置年份
            int currYear = cal.get(Calendar.YEAR);
            //设置可划动日期的最大值
            int maxDayOfMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
            //当前年，2年后
            for (int i = currYear; i <= currYear + 2; i++) {
                yyyys2.add(String.valueOf(i));
            }
            //当前月日
            for (int i = 1; i <= maxDayOfMonth; i++) {
                dds2.add(String.valueOf(i));
            }
            //月
            for (int i = 1; i <= 12; i++) {
                mms2.add(String.valueOf(i));
            }
            //时
            for (int i = 0; i <= 23; i++) {
                hh2.add(String.valueOf(i));
            }
            //分
            mm2.add("0");
            mm2.add("30");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        useBinding = true;
        // The binding is set before super.onCreate because initToolbar and initView read mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_add_half_price_activity);
        super.onCreate(savedInstanceState);
        initToolbar();
    }

    private void initToolbar() {
        ImageView img = new ImageView(this);
        img.setBackgroundResource(R.drawable.market_back);
        img.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewUtils.dipToPx(this, 16),
                ViewUtils.dipToPx(this, 16)));
        ToolbarHelper.build(this, mBinding.titleBar).setTitle("新建第二件半价活动")
                .setLeftCustomeView(img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }


    @Override
    protected void initView() {

        //活动开始时间
        yyyyMMDDPicker=new PickerDialog.Builder(mBinding.yyyymmdd)
                .setTitle("设置特价开始时间").setCommit("核对无误,确认选好")
                .setLeft(yyyys).setCenter(mms).setRight(dds)
                .setLeft2(hh).setRight2(mm)
                .setLeftLabel("年").setCenterLabel("月").setRightLabel("日").setLeftLabel2("时").setRightLabel2("分")
                .build();
        yyyyMMDDPicker.setListener(new PickerDialog.OnPickerDialogListener() {
            @Override
            public void OnPickerDialogSelected(boolean isAllowSelected, String year, String month, String day, String hour, String minute) {
                if (isAllowSelected){
                    // The text written here is parsed again in sendRequest with
                    // DHMDateTimeFormat2, so this year.month.day hour:minute layout has to match
                    // that format.
                    mBinding.startTime.setText(year+"."+StringUtil.getAddZeroString(month)+"."+StringUtil.getAddZeroString(day)+" "+StringUtil.getAddZeroString(hour)+":"+StringUtil.getAddZeroString(minute));
                }
            }
        });
        yyyyMMDDPicker.setYearMmDd(true);
        // Presets the wheels to the current moment; Calendar.MONTH counts from 0, so m+1 gives the
        // wheel label, e.g. 0 for January becomes "1".
        Calendar now = Calendar.getInstance();
        int y = now.get(Calendar.YEAR); // 获得年
        int m = now.get(Calendar.MONTH); // 获得月
        int d = now.get(Calendar.DATE);
        // This local hh shadows the hh list field, which the builder above has already received.
        int hh = now.get(Calendar.HOUR_OF_DAY);
        yyyyMMDDPicker.setLeftIndex(String.valueOf(y));
        yyyyMMDDPicker.setCenterIndex(String.valueOf(m+1));
        yyyyMMDDPicker.setRightIndex(String.valueOf(d));
        yyyyMMDDPicker.setLeftIndex2(String.valueOf(hh));
        // The minute wheel only holds 0 and 30, so it starts at "0" rather than the current
        // minute.
        yyyyMMDDPicker.setRightIndex2("0");

        //活动结束时间
        yyyyMMDDPickerEndTime=new PickerDialog.Builder(mBinding.yyyymmdd2)
                .setTitle("设置特价结束时间").setCommit("核对无误,确认选好")
                .setLeft(yyyys2).setCenter(mms2).setRight(dds2).setLeft2(hh2).setRight2(mm2)
                .setLeftLabel("年").setCenterLabel("月").setRightLabel("日").setLeftLabel2("时").setRightLabel2("分")
                .build();
        yyyyMMDDPickerEndTime.setListener(new PickerDialog.OnPickerDialogListener() {
            @Override
            public void OnPickerDialogSelected(boolean isAllowSelected, String year, String month, String day, String hour, String minute) {
                if (isAllowSelected){
                    // Uses the same layout as the start time, so sendRequest can parse both with
                    // one format.
                    mBinding.endTime.setText(year+"."+StringUtil.getAddZeroString(month)+"."+StringUtil.getAddZeroString(day)+" "+StringUtil.getAddZeroString(hour)+":"+StringUtil.getAddZeroString(minute));
                }
            }
        });
        yyyyMMDDPickerEndTime.setYearMmDd(true);
        Calendar now2 = Calendar.getInstance();
        int y2 = now2.get(Calendar.YEAR); // 获得年
        int m2 = now2.get(Calendar.MONTH); // 获得月
        int d2 = now2.get(Calendar.DATE);
        int hh2 = now2.get(Calendar.HOUR_OF_DAY);
        yyyyMMDDPickerEndTime.setLeftIndex(String.valueOf(y2));
        yyyyMMDDPickerEndTime.setCenterIndex(String.valueOf(m2+1));
        yyyyMMDDPickerEndTime.setRightIndex(String.valueOf(d2));
        yyyyMMDDPickerEndTime.setLeftIndex2(String.valueOf(hh2));
        yyyyMMDDPickerEndTime.setRightIndex2("0");

        // The adapter is created here; onActivityResult, onNewIntent and requestAddActivity all
        // use it, so they rely on initView having run first.
        adapter = new HalfPriceAddActivityApt(this);
        mBinding.list.setAdapter(adapter);
        adapter.setList(goodCache);
    }

    @Override
    protected void initAction() {
        mBinding.startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yyyyMMDDPicker.show();
            }
        });
        mBinding.endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yyyyMMDDPickerEndTime.show();
            }
        });

        mBinding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendRequest();
            }
        });
        mBinding.addGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent its=new Intent(mySelf, AddHalfFoodAct.class);
                // The current selection, possibly null, goes to the goods screen under "data"; its
                // result comes back under the same key in onActivityResult.
                its.putExtra("data",(Serializable)goodCache);
                startActivityForResult(its,REQUEST_OK);
            }
        });
    }

    /**
     * Checks the title, then the start, then the end, then the time order, and stops with a toast
     * at the first failure. Equal times are rejected too: a start and an end both at 10:00 give s
     * == e.
     */
    private void sendRequest(){
        String title=mBinding.title.getText().toString().trim();
        String start=mBinding.startTime.getText().toString().trim();
        String end=mBinding.endTime.getText().toString().trim();
        if (TextUtils.isEmpty(title)){
            AToast.Show("请填写半价活动标题");
            return;
        }
        if (TextUtils.isEmpty(start)){
            AToast.Show("请填写半价活动开始时间");
            return;
        }
        if (TextUtils.isEmpty(end)){
            AToast.Show("请填写半价活动结束时间");
            return;
        }

        long s=DateUtil.string2long(start, DateUtil.DataUtilFormatEnum.DHMDateTimeFormat2.getDateFormat());
        long e=DateUtil.string2long(end, DateUtil.DataUtilFormatEnum.DHMDateTimeFormat2.getDateFormat());
        if (s>=e){
            AToast.Show("活动开始时间必须早于结束时间");
            return;
        }
        // From here on the progress dialog stays open until a success or error listener of the
        // chosen request dismisses it.
        progressDialog.show();
        SecondHalfPostRequest.ReqArgs args=new SecondHalfPostRequest.ReqArgs();
        args.startTime=start;
        args.endTime=end;
        args.activityName=title;
        args.activityId=activityId;
        if (args.activityId==null) {
            requestAddActivity(args);
        }else {
            requestUpdateActivity(args);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the goods request counts, and a null list leaves the current
        // goods in place.
        if (resultCode==RESULT_OK&&requestCode==REQUEST_OK){
            List<CheckStock> list=(List<CheckStock>) data.getSerializableExtra("data");
            if (list!=null){
                goodCache=list;
                adapter.setList(goodCache);
            }
        }
    }

    private void requestAddActivity(final SecondHalfPostRequest.ReqArgs args){
        // Creates the activity from the validated name and times, with the goods taken from
        // adapter.getList rather than from goodCache.
        GeneratePromotionActivityRequest.RequestOfGeneratePromotionActivity request=new GeneratePromotionActivityRequest.RequestOfGeneratePromotionActivity();
        request.activityName=args.activityName;
        request.startTime=args.startTime;
        request.endTime=args.endTime;
        request.type="3";//第二件半价
        request.storePromotionGoodsRequests=adapter.getList();
        asyncHttp.addRequest(new GeneratePromotionActivityRequest(request, new Response.Listener<GeneratePromotionActivityResult>() {
            @Override
            public void onResponse(final GeneratePromotionActivityResult result) {
                progressDialog.dismiss();
                // 80030: goods overlap in time with another activity
                if (result.resultCode== 80030){
                    // The go_deal button opens OverLapAct with opr "1" and the server's result
                    // data, then closes this form; the cancel button has no listener of its own.
                    AppDialog.createAppDialog(mySelf).addMessage("有部分商品与其他活动中同商品发生时间重叠，影响发布！")
                            .addButton(-2,R.string.common_cancel,null)
                            .addButton(-1,R.string.go_deal, new AppDialog.OnClickListener() {
                                @Override
                                public void onDialogClick(AppDialog dialog) {
                                    Intent its=new Intent(mySelf, OverLapAct.class);
                                    its.putExtra("opr","1");
                                    its.putExtra("data",result.getData());
                                    startActivity(its);
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .show();
                }else {
                    // Any result code other than 80030 that reaches this listener is treated as
                    // success.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }, new CodeErrorListener(this) {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                super.onErrorResponse(error);
            }
        }));
    }

    private void requestUpdateActivity(SecondHalfPostRequest.ReqArgs args){
        // Sends only the name, start, end and activityId set in sendRequest through
        // ProtocolUtil.createSecondHalfPutRequest; the goods list is not part of these args.
        asyncHttp.addRequest(ProtocolUtil.createSecondHalfPutRequest(args, new Response.Listener<Result>() {
            @Override
            public void onResponse(Result result) {
                progressDialog.dismiss();
                setResult(RESULT_OK);
                finish();
            }
        }, new CodeErrorListener(this) {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                super.onErrorResponse(error);
            }
        }));
    }

    /**
     * Created in initView and used by the goods callbacks and by requestAddActivity.
     */
    HalfPriceAddActivityApt adapter;
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent replaces the goods outright, even with null when the Tag extra is missing,
        // unlike onActivityResult, which ignores a null list.
        goodCache=(List<CheckStock>) intent.getSerializableExtra(Tag);
        adapter.setList(goodCache);
    }

}
