/*
 * Builds the screen for creating a special-price promotion: the user types a title, picks a start
 * and an end date-time from two picker dialogs, and fills a goods list before submitting. Goods
 * arrive through onActivityResult, both from the goods screen opened by the toolbar button and
 * from the per-row edit screen the adapter opens, and are merged into the adapter by sgiid.
 * sendRequest validates the form, posts the title, times and the adapter's list, then either
 * offers the overlap screen or returns RESULT_OK to the caller.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.bargainPrice.addBargain;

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
import com.prinorio.cooperate.databinding.ActAddBargainActivityBinding;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.main.activity.shopset.component.PickerDialog;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.bargainPrice.addBargain.fragment.AddBargainFoodAct;
import com.prinorio.cooperate.main.activity.storeFullReduce.activity.salegive.overlap.OverLapAct;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.promotion.post.GeneratePromotionActivityRequest;
import com.prinorio.cooperate.request.promotion.post.GeneratePromotionActivityResult;
import com.prinorio.cooperate.utils.DateUtil;
import com.prinorio.cooperate.utils.ViewUtils;
import com.prinorio.library.utils.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class AddBargainActivityAct extends BaseActivity {
    ActAddBargainActivityBinding mBinding;
    AddBargainActivityApt adapter;

    public static final String Tag = "AddBargainActivityAct";
    private PickerDialog yyyyMMDDPicker;
    private PickerDialog yyyyMMDDPickerEndTime;
    /**
     * Column options for the start-time picker, filled once in the constructor; the lists ending
     * in 2 hold the same values for the end-time picker as separate instances.
     */
    private List<String> yyyys = new ArrayList<>();
    private List<String> dds = new ArrayList<>();
    private List<String> mms = new ArrayList<>();
    private List<String> hh = new ArrayList<>();
    private List<String> mm = new ArrayList<>();

    private List<String> yyyys2 = new ArrayList<>();
    private List<String> dds2 = new ArrayList<>();
    private List<String> mms2 = new ArrayList<>();
    private List<String> hh2 = new ArrayList<>();
    private List<String> mm2 = new ArrayList<>();

    /**
     * Goods returned by the last result; the merge in onActivityResult removes matched entries
     * from this very list before appending what remains.
     */
    List<CheckStock> saveDate;

    /**
     * The year column holds the current year and the next two. The day column's length comes from
     * getActualMaximum of the current month, so in a 30-day month it offers 1 to 30 whatever month
     * is picked later. Minutes offer only 0 and 30.
     */
    public AddBargainActivityAct() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int days = calendar.getActualMaximum(Calendar.DATE);
        for (int i = year; i <= year + 2; i++) {
            yyyys.add(String.valueOf(i));
        }
        for (int i = 1; i <= days; i++) {
            dds.add(String.valueOf(i));
        }
        for (int i = 1; i <= 12; i++) {
            mms.add(String.valueOf(i));
        }
        for (int i = 0; i <= 23; i++) {
            hh.add(String.valueOf(i));
        }
        mm.add("0");
        mm.add("30");
        // A second Calendar repeats the same values for the end picker's own lists.
        Calendar calendar2 = Calendar.getInstance();
        int year2 = calendar2.get(Calendar.YEAR);
        int days2 = calendar2.getActualMaximum(Calendar.DATE);
        for (int i = year2; i <= year2 + 2; i++) {
            yyyys2.add(String.valueOf(i));
        }
        for (int i = 1; i <= days2; i++) {
            dds2.add(String.valueOf(i));
        }
        for (int i = 1; i <= 12; i++) {
            mms2.add(String.valueOf(i));
        }
        for (int i = 0; i <= 23; i++) {
            hh2.add(String.valueOf(i));
        }
        mm2.add("0");
        mm2.add("30");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag and the binding are set before super.onCreate so that they are already in place
        // while it runs; later setup reads mBinding.
        useBinding = true;
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_add_bargain_activity);
        super.onCreate(savedInstanceState);
        initToolbar();
    }

    /**
     * Adds a 16dp back image that closes the screen and a text button that opens the goods screen
     * with REQUEST_OK; its result is handled in onActivityResult.
     */
    private void initToolbar() {
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.drawable.market_back);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewUtils.dipToPx(this, 16.0F),
                ViewUtils.dipToPx(this, 16.0F)));
        ToolbarHelper.build(this, mBinding.titleBar).setTitle("新建特价活动")
                .setLeftCustomeView(imageView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setTextBtn(4, "新增特价商品", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mySelf, AddBargainFoodAct.class);
                startActivityForResult(intent, REQUEST_OK);
            }
        });
    }

    @Override
    protected void initView() {
        // The five columns are year, month, day, hour and minute, bound to the start-time option
        // lists.
        yyyyMMDDPicker = new PickerDialog.Builder(mBinding.yyyymmdd).setTitle("设置特价开始时间")
                .setCommit("核对无误,确认选好").setLeft(yyyys).setCenter(mms).setRight(dds).setLeft2(hh)
                .setRight2(mm).setLeftLabel("年").setCenterLabel("月").setRightLabel("日").setLeftLabel2("时")
                .setRightLabel2("分").build();
        yyyyMMDDPicker.setListener(new PickerDialog.OnPickerDialogListener() {

            @Override
            public void OnPickerDialogSelected(boolean yes, String leftIndex, String centerIndex,
                                               String rightIndex, String leftIndex2, String rightIndex2) {
                // Runs only on confirm; the month, day, hour and minute pass through
                // StringUtil.getAddZeroString and are joined as year.month.day hour:minute.
                // sendRequest parses this text with DHMDateTimeFormat2, so the two layouts must
                // stay in step.
                if (yes)
                    mBinding.startTime.setText(leftIndex + "." + StringUtil.getAddZeroString(centerIndex) + "."
                            + StringUtil.getAddZeroString(rightIndex) + " " + StringUtil.getAddZeroString(leftIndex2) + ":" + StringUtil.getAddZeroString(rightIndex2));
            }
        });

        // Preselects the current date and hour with minute 0; Calendar.MONTH counts from zero, so
        // January reads 0 and is shown as "1".
        yyyyMMDDPicker.setYearMmDd(true);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        yyyyMMDDPicker.setLeftIndex(String.valueOf(year));
        yyyyMMDDPicker.setCenterIndex(String.valueOf(month + 1));
        yyyyMMDDPicker.setRightIndex(String.valueOf(day));
        yyyyMMDDPicker.setLeftIndex2(String.valueOf(hour));
        yyyyMMDDPicker.setRightIndex2("0");

        // Same column layout as the start picker, but writes into endTime.
        yyyyMMDDPickerEndTime = new PickerDialog.Builder(mBinding.yyyymmdd2).setTitle("设置特价结束时间")
                .setCommit("核对无误,确认选好").setLeft(yyyys2).setCenter(mms2).setRight(dds2).setLeft2(hh2)
                .setRight2(mm2).setLeftLabel("年").setCenterLabel("月").setRightLabel("日").setLeftLabel2("时")
                .setRightLabel2("分").build();
        yyyyMMDDPickerEndTime.setListener(new PickerDialog.OnPickerDialogListener() {
            @Override
            public void OnPickerDialogSelected(boolean yes, String leftIndex, String centerIndex,
                                               String rightIndex, String leftIndex2, String rightIndex2) {
                if (yes)
                    mBinding.endTime.setText(leftIndex + "." + StringUtil.getAddZeroString(centerIndex) + "."
                            + StringUtil.getAddZeroString(rightIndex) + " " + StringUtil.getAddZeroString(leftIndex2) + ":" + StringUtil.getAddZeroString(rightIndex2));
            }
        });

        yyyyMMDDPickerEndTime.setYearMmDd(true);
        Calendar calendar2 = Calendar.getInstance();
        int year2 = calendar2.get(Calendar.YEAR);
        int month2 = calendar2.get(Calendar.MONTH);
        int day2 = calendar2.get(Calendar.DATE);
        int hour2 = calendar2.get(Calendar.HOUR_OF_DAY);
        yyyyMMDDPickerEndTime.setLeftIndex(String.valueOf(year2));
        yyyyMMDDPickerEndTime.setCenterIndex(String.valueOf(month2 + 1));
        yyyyMMDDPickerEndTime.setRightIndex(String.valueOf(day2));
        yyyyMMDDPickerEndTime.setLeftIndex2(String.valueOf(hour2));
        yyyyMMDDPickerEndTime.setRightIndex2("0");


        // The adapter owns the goods list that sendRequest submits and onActivityResult merges
        // into.
        adapter = new AddBargainActivityApt(this);
        mBinding.list.setAdapter(adapter);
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
    }

    /**
     * Checks run in order (title, start, end, then start before end); the first failure shows a
     * toast and nothing is sent.
     */
    private void sendRequest() {
        String title = mBinding.title.getText().toString().trim();
        String startTime = mBinding.startTime.getText().toString().trim();
        String endTime = mBinding.endTime.getText().toString().trim();

        if (TextUtils.isEmpty(title)) {
            AToast.Show("请填写特价活动标题");
            return;
        }

        if (TextUtils.isEmpty(startTime)) {
            AToast.Show("请填写特价开始时间");
            return;
        }

        if (TextUtils.isEmpty(endTime)) {
            AToast.Show("请填写特价结束时间");
            return;
        }

        // Both texts are parsed with the same format; equal times fail too, because the test is
        // >=.
        if (DateUtil.string2long(startTime, DateUtil.DataUtilFormatEnum.DHMDateTimeFormat2.getDateFormat()) >= DateUtil.string2long(endTime, DateUtil.DataUtilFormatEnum.DHMDateTimeFormat2.getDateFormat())) {
            AToast.Show("活动开始时间必须早于结束时间");
            return;
        }

        // The progress dialog is dismissed in both the response and the error listener.
        progressDialog.show();
        GeneratePromotionActivityRequest.RequestOfGeneratePromotionActivity date = new GeneratePromotionActivityRequest.RequestOfGeneratePromotionActivity();
        date.activityName = title;
        date.startTime = startTime;
        date.endTime = endTime;
        date.type = "1";
        // The adapter's current list is sent as is, with any prices and limits merged in from the
        // edit screen; nothing here requires it to hold any goods.
        date.storePromotionGoodsRequests = adapter.getList();
        asyncHttp.addRequest(new GeneratePromotionActivityRequest(date,
                new Response.Listener<GeneratePromotionActivityResult>() {
                    @Override
                    public void onResponse(final GeneratePromotionActivityResult response) {
                        progressDialog.dismiss();
                        // 80030: some goods overlap in time with the same goods in another activity
                        if (response.resultCode == 80030) {
                            // Cancel has no listener and leaves the form as it is; the confirm
                            // button opens OverLapAct with opr "1" and the response data, then
                            // closes this screen.
                            AppDialog.createAppDialog(mySelf)
                                    .addMessage("有部分商品与其他活动中同商品发生时间重叠，影响发布！")
                                    .addButton(-2, R.string.common_cancel, null)
                                    .addButton(-1, R.string.go_deal, new AppDialog.OnClickListener() {
                                        @Override
                                        public void onDialogClick(AppDialog dialog) {
                                            Intent intent = new Intent(mySelf, OverLapAct.class);
                                            intent.putExtra("opr", "1");
                                            intent.putExtra("data", response.getData());
                                            startActivity(intent);
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).show();
                        } else {
                            // Any result code other than 80030 counts as success: the caller gets
                            // RESULT_OK and this screen closes.
                            setResult(RESULT_OK);
                            finish();
                        }

                    }
                }, new CodeErrorListener(this) {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Dismisses the progress dialog before the base listener handles the error.
                progressDialog.dismiss();
                super.onErrorResponse(error);
            }
        }));
    }

    /**
     * The goods screen and the adapter's edit button both request REQUEST_OK, so both results take
     * this path. Example: the list holds A and B and the result brings B' and C; B takes B''s
     * special price and restrict count, B' is dropped from the result, and C is appended, giving
     * A, B, C.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_OK) {
            saveDate = (List<CheckStock>) data.getSerializableExtra(Tag);
            if (saveDate == null)
                return;

            List<CheckStock> list = adapter.getList();
            for (int i = 0; i < list.size(); i++) {
                CheckStock checkStock = list.get(i);
                CheckStock.Input input = checkStock.getInputObject();

                // This is the same list object as saveDate, so iterator.remove shrinks saveDate
                // itself.
                List<CheckStock> newList = saveDate;
                for (Iterator<CheckStock> iterator = newList.iterator(); iterator.hasNext(); ) {
                    CheckStock CheckStock2 = iterator.next();
                    CheckStock.Input input2 = CheckStock2.getInputObject();
                    // The inner loop does not break, so every returned entry with this sgiid is
                    // dropped, and the last one's values are the ones kept.
                    if (CheckStock2.sgiid.equals(checkStock.sgiid)) {
                        input.specialPrice = input2.specialPrice;
                        input.restrictCount = input2.restrictCount;
                        iterator.remove();
                    }
                }
            }
            // Only returned goods whose sgiid matched no existing row are left to append.
            adapter.addList(saveDate);
        }
    }
}
