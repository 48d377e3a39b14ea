/*
 * Lets a user create a category discount or edit an existing one. The intent's Tag extra picks add
 * or update, the form is fetched from the server on first start, and a submit sends it back. Two
 * PickerDialogs fill the start and end time fields. The adapter lists categories whose discount
 * and selected flag the user edits in place, and sendAddorUpdateRequest reads those same objects
 * back through adapter.getList. Discounts arrive scaled by ten for display and are divided by ten
 * when sent, and a successful submit closes the screen.
 */
package com.prinorio.cooperate.main.activity.storeFullReduce.activity.discount.setting;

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
import com.prinorio.cooperate.customview.ToolbarHelper;
import com.prinorio.cooperate.databinding.ActDiscountSettingBinding;
import com.prinorio.cooperate.main.activity.shopset.component.PickerDialog;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.protocol.ProtocolUtil;
import com.prinorio.cooperate.request.protocol.storeFullReduce.discount.discountAvtivityOper.DiscountAvtivityOperReq;
import com.prinorio.cooperate.request.protocol.storeFullReduce.discount.discountAvtivityOper.DiscountAvtivityOperRes;
import com.prinorio.cooperate.request.protocol.storeFullReduce.discount.getAddOrUpdateActivityInfo.GetAddOrUpdateActivityInfoRequestReq;
import com.prinorio.cooperate.request.protocol.storeFullReduce.discount.getAddOrUpdateActivityInfo.GetAddOrUpdateActivityInfoRequestRes;
import com.prinorio.cooperate.request.protocol.storeFullReduce.discount.getDiscountActivities.DiscountActivityDetailResponse;
import com.prinorio.cooperate.request.protocol.storeFullReduce.discount.getDiscountActivities.DiscountActivityResponse;
import com.prinorio.cooperate.utils.DateUtil;
import com.prinorio.cooperate.utils.ViewUtils;
import com.prinorio.library.utils.MathUtil;
import com.prinorio.library.utils.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DiscountSettingAct extends BaseActivity {
    public static final String Tag = "DiscountSettingAct";
    /**
     * Values of the Tag intent extra; a missing extra reads as 0, so the screen defaults to
     * adding.
     */
    public static final int ADD_DISCOUNT = 0;
    public static final int UPDATE_DISCOUNT = 1;
    ActDiscountSettingBinding mBinding;
    DiscountSettingApt adapter;
    /**
     * Read once in onCreate; when submitting, any value other than ADD_DISCOUNT takes the update
     * branch.
     */
    private int type;

    /**
     * 从Intent获取的activityid
     **/
    private String activityid;


    /**
     * Picker feeding the start time field; built in initView and preset again to the loaded period
     * by updateUI.
     */
    private PickerDialog yyyyMMDDPicker;
    /**
     * Picker feeding the end time field, built over its own lists rather than the start picker's.
     */
    private PickerDialog yyyyMMDDPickerEndTime;

    /**
     * Choice lists for the start picker, kept as strings so they match the String values passed to
     * setLeftIndex and the other index setters.
     */
    private List<String> yyyys = new ArrayList<>();
    private List<String> dds = new ArrayList<>();
    private List<String> mms = new ArrayList<>();
    private List<String> hh = new ArrayList<>();
    private List<String> mm = new ArrayList<>();

    //结束的时间
    private List<String> yyyys2;
    /**
     * Choice lists for the end picker; filled with the same values as the start lists but as
     * separate objects, so the two pickers never share a list.
     */
    private List<String> dds2;
    private List<String> mms2;
    private List<String> hh2;
    private List<String> mm2;

    {
        // The instance initializer fills both sets of lists when the object is constructed, before
        // onCreate and initView use them.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Highest day of the current month, so the day list runs from 1 to 28, 29, 30 or 31
        // depending on the month in which the screen is created.
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        // Three years: the current year and the next two.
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

        // Minutes offer only the whole and half hour, so a picked time always ends in :00 or :30.
        mm.add("0");
        mm.add("30");

        yyyys2 = new ArrayList<>();
        dds2 = new ArrayList<>();
        mms2 = new ArrayList<>();
        hh2 = new ArrayList<>();
        mm2 = new ArrayList<>();
        Calendar calendar2 = Calendar.getInstance();
        int year2 = calendar2.get(Calendar.YEAR);
        int days2 = calendar2.getActualMaximum(Calendar.DAY_OF_MONTH);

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
        // Both extras are read before the binding and super.onCreate, so type and activityid are
        // set before any setup that runs from there.
        type = getIntent().getIntExtra(Tag, 0);
        activityid = getIntent().getStringExtra("activityid");
        useBinding = true;
        // useBinding and mBinding are set before super.onCreate; initView and initAction read
        // mBinding, so they cannot run before this point.
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_discount_setting);

        super.onCreate(savedInstanceState);
        initToolbar();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on onStart until the form has arrived, so a return to the screen keeps the
        // title, times, limit and discounts typed into it.
        if (!infoLoaded) sendGetRequest();
    }

    /**
     * Set only by a successful load response; an error leaves it false, so the next onStart asks
     * for the form again.
     */
    private boolean infoLoaded;

    /**
     * 初始化头部
     */
    private void initToolbar() {
        ImageView left = new ImageView(this);
        left.setBackgroundResource(R.drawable.market_back);
        left.setLayoutParams(new RelativeLayout.LayoutParams(ViewUtils.dipToPx(this, 16), ViewUtils.dipToPx(this, 16)));
        ToolbarHelper.build(this, mBinding.titleBar)
                .setTitle("品类折扣")
                .setLeftCustomeView(left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

    }

    @Override
    protected void initView() {
        // The detail objects this adapter shows are the ones its dialogs edit and that
        // sendAddorUpdateRequest later reads back.
        adapter = new DiscountSettingApt(this);
        mBinding.listCategory.setAdapter(adapter);


        // Column order is year, month, day, hour, minute, and the labels name the columns in that
        // same order.
        yyyyMMDDPicker = new PickerDialog.Builder(mBinding.yyyymmdd)
                .setTitle("设置特价开始时间")
                .setCommit("核对无误,确认选好")
                .setLeft(yyyys) // 设置显示的数据列表值.
                .setCenter(mms)
                .setRight(dds)
                .setLeft2(hh)
                .setRight2(mm)
                .setLeftLabel("年")
                .setCenterLabel("月")
                .setRightLabel("日")
                .setLeftLabel2("时")
                .setRightLabel2("分")
                .build();

        yyyyMMDDPicker.setListener(new PickerDialog.OnPickerDialogListener() {
            @Override
            public void OnPickerDialogSelected(boolean yesOrNo, String year, String month, String day, String hour, String minute) {
                // Only a confirmed choice writes the field; a cancelled dialog keeps the previous
                // text.
                if (yesOrNo) {
                    // Builds year.month.day hour:minute, with each part after the year run through
                    // getAddZeroString; this text is what sendAddorUpdateRequest sends as
                    // startTime.
                    mBinding.startTime.setText(year + "." + StringUtil.getAddZeroString(month) + "." + StringUtil.getAddZeroString(day) + " " + StringUtil.getAddZeroString(hour) + ":"
                            + StringUtil.getAddZeroString(minute));
                }
            }
        });

        yyyyMMDDPicker.setYearMmDd(true);

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added below to match the month list, which runs 1
        // to 12; for example, the fourth month reads 3 and becomes "4".
        int mounth = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        yyyyMMDDPicker.setLeftIndex(String.valueOf(year));
        yyyyMMDDPicker.setCenterIndex(String.valueOf(mounth + 1));
        yyyyMMDDPicker.setRightIndex(String.valueOf(day));
        yyyyMMDDPicker.setLeftIndex2(String.valueOf(hour));
        // The minute column starts at "0" whatever the current minute is, since its list holds
        // only 0 and 30.
        yyyyMMDDPicker.setRightIndex2("0");

        // Built the same way as the start picker but over the second lists, and it writes to
        // endTime.
        yyyyMMDDPickerEndTime = new PickerDialog.Builder(mBinding.yyyymmdd2)
                .setTitle("设置特价结束时间")
                .setCommit("核对无误,确认选好")
                .setLeft(yyyys2) // 设置显示的数据列表值.
                .setCenter(mms2)
                .setRight(dds2)
                .setLeft2(hh2)
                .setRight2(mm2)
                .setLeftLabel("年")
                .setCenterLabel("月")
                .setRightLabel("日")
                .setLeftLabel2("时")
                .setRightLabel2("分")
                .build();
        yyyyMMDDPickerEndTime.setListener(new PickerDialog.OnPickerDialogListener() {
            @Override
            public void OnPickerDialogSelected(boolean yesOrNo, String year, String month, String day, String hour, String minute) {
                if (yesOrNo) {
                    mBinding.endTime.setText(year + "." + StringUtil.getAddZeroString(month) + "." + StringUtil.getAddZeroString(day) + " " + StringUtil.getAddZeroString(hour) + ":"
                            + StringUtil.getAddZeroString(minute));
                }
            }
        });
        yyyyMMDDPickerEndTime.setYearMmDd(true);

        // The end picker starts at the same current hour as the start picker until a loaded
        // activity presets both in updateUI.
        Calendar calendar2 = Calendar.getInstance();
        int year2 = calendar2.get(Calendar.YEAR);
        int mounth2 = calendar2.get(Calendar.MONTH);
        int day2 = calendar2.get(Calendar.DAY_OF_MONTH);
        int hour2 = calendar2.get(Calendar.HOUR_OF_DAY);

        yyyyMMDDPickerEndTime.setLeftIndex(String.valueOf(year2));
        yyyyMMDDPickerEndTime.setCenterIndex(String.valueOf(mounth2 + 1));
        yyyyMMDDPickerEndTime.setRightIndex(String.valueOf(day2));
        yyyyMMDDPickerEndTime.setLeftIndex2(String.valueOf(hour2));
        yyyyMMDDPickerEndTime.setRightIndex2("0");
    }

    private void sendAddorUpdateRequest() {
        // The dialog is dismissed in both callbacks below, so it stays up for the whole round
        // trip.
        progressDialog.show();
        DiscountAvtivityOperReq.RequestArgs requestArgs = new DiscountAvtivityOperReq.RequestArgs();

        /** 操作类型: 1 新增, 2 修改(需带activityid)*/
        if (type==ADD_DISCOUNT) {
            // Operation code "1" adds; the update branch sends "2" together with the activityid
            // taken from the intent.
            requestArgs.type = "1";
        } else {
            requestArgs.activityid=activityid;
            requestArgs.type = "2";
        }

        // Form fields are sent as typed, only trimmed; the time strings are either the
        // picker-built text or the text loaded from the server.
        requestArgs.activityName = mBinding.title.getText().toString().trim();
        requestArgs.startTime = mBinding.startTime.getText().toString().trim();
        requestArgs.endTime = mBinding.endTime.getText().toString().trim();
        requestArgs.restrictCount = mBinding.limitBuyCount.getText().toString().trim();

        // Only rows that are both selected and hold a discount above zero go out. An unselected
        // row, an empty discount or "0" is left out, so an empty list is sent if nothing
        // qualifies.
        List<DiscountAvtivityOperReq.DiscountActivityDetailRequest> discountActivityDetailRequests = new ArrayList<>();
        List<DiscountActivityDetailResponse> list = adapter.getList();
        for (DiscountActivityDetailResponse disc : list) {
            String discount = disc.discount;

            if (!TextUtils.isEmpty(discount) && Double.parseDouble(discount)>0) {
                //折扣&&是选中状态
                if (disc.selected) {
                    DiscountAvtivityOperReq.DiscountActivityDetailRequest discountActivityDetailRequest = new DiscountAvtivityOperReq.DiscountActivityDetailRequest();
                    discountActivityDetailRequest.sgmfid = disc.sgmfid;
                    // The on-screen value is divided by ten before sending, undoing the scaling
                    // done on load; for example, 8.5 becomes 0.85.
                    discountActivityDetailRequest.discount = MathUtil.div(disc.discount, "10");
                    discountActivityDetailRequests.add(discountActivityDetailRequest);

                }
            }

        }
        requestArgs.discountActivityDetailRequests = discountActivityDetailRequests;

        asyncHttp.addRequest(ProtocolUtil.createDiscountAvtivityOperReq(requestArgs, new Response.Listener<DiscountAvtivityOperRes>() {
            @Override
            public void onResponse(DiscountAvtivityOperRes response) {
                // On success the screen closes without reading the response body.
                progressDialog.dismiss();
                finish();
            }
        }, new CodeErrorListener(this) {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Dismiss first, then pass the error on to CodeErrorListener's own handling; the
                // form stays as filled, so the user can submit again.
                progressDialog.dismiss();
                super.onErrorResponse(error);
            }
        }));
    }

    private void sendGetRequest() {
        progressDialog.show();
        /**新增时设置为空**/
        if (type == ADD_DISCOUNT) {
            // When adding, activityid is cleared, so the request carries no id even if the intent
            // supplied one.
            activityid = null;
        }
        asyncHttp.addRequest(new GetAddOrUpdateActivityInfoRequestReq(activityid, new Response.Listener<GetAddOrUpdateActivityInfoRequestRes>() {
            @Override
            public void onResponse(GetAddOrUpdateActivityInfoRequestRes response) {
                progressDialog.dismiss();
                // Marked loaded before the data is parsed, so later onStart calls no longer
                // refetch and overwrite what the user typed.
                infoLoaded = true;
                // updateUI runs first; it also sets the adapter list, but the block below replaces
                // that list whenever data is present.
                if (response.data != null && response.data.discountActivityResponse != null) {
                    updateUI(response.data.discountActivityResponse);
                }

                if (response.data != null && response.data.discountActivityDetailResponses != null) {
                    List<DiscountActivityDetailResponse> discountActivityDetailResponses = response.data.discountActivityDetailResponses;
                    for (DiscountActivityDetailResponse disc : discountActivityDetailResponses) {
                        // Each row with a positive discount is scaled by ten and rounded to one
                        // decimal for display (for example, 0.85 becomes 8.5) and is marked
                        // selected. Rows without a discount stay as the server sent them.
                        if (!TextUtils.isEmpty(disc.discount) && Double.parseDouble(disc.discount)>0) {
                            /**活动管理设置的品类折扣    * 10*/
                            disc.discount = MathUtil.stringToDoubleByDecimal(MathUtil.mul(disc.discount, "10"), 1);
                            disc.selected = true;
                        }
                    }
                    adapter.setList(discountActivityDetailResponses);
                } else {
                    // A response without data empties the category list.
                    adapter.setList(null);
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

    /**
     * 更新UI数据的
     *
     * @param discountActivityResponse
     */
    private void updateUI(DiscountActivityResponse discountActivityResponse) {

        mBinding.title.setText(discountActivityResponse.activityName);
        String[] split = null;
        if (discountActivityResponse.activityPeriod != null) {
            // activityPeriod holds the start and end joined by "~". The part before the first "~"
            // fills startTime, the next part fills endTime, and any further parts are ignored.
            split = discountActivityResponse.activityPeriod.split("~");
        }
        // A period without "~" leaves the time fields and both pickers as they were.
        if (split != null && split.length > 1) {
            mBinding.startTime.setText(split[0]);
            mBinding.endTime.setText(split[1]);


            // Both halves are parsed with the DHMDateTimeFormat2 pattern so the pickers open on
            // the loaded period.
            Calendar calendarFromDate = DateUtil.string2Calendar(split[0], DateUtil.DataUtilFormatEnum.DHMDateTimeFormat2.getDateFormat());
            Calendar calendarToDate = DateUtil.string2Calendar(split[1], DateUtil.DataUtilFormatEnum.DHMDateTimeFormat2.getDateFormat());

            int year = calendarFromDate.get(Calendar.YEAR);
            int month = calendarFromDate.get(Calendar.MONTH);
            int day = calendarFromDate.get(Calendar.DAY_OF_MONTH);
            int hour = calendarFromDate.get(Calendar.HOUR_OF_DAY);

            yyyyMMDDPicker.setLeftIndex(String.valueOf(year));
            // Same +1 shift as in initView, since Calendar.MONTH is zero-based.
            yyyyMMDDPicker.setCenterIndex(String.valueOf(month + 1));
            yyyyMMDDPicker.setRightIndex(String.valueOf(day));
            yyyyMMDDPicker.setLeftIndex2(String.valueOf(hour));
            // Minutes are preset to "0" even if the loaded time ends in 30.
            yyyyMMDDPicker.setRightIndex2("0");

            int year2 = calendarToDate.get(Calendar.YEAR);
            int month2 = calendarToDate.get(Calendar.MONTH);
            int day2 = calendarToDate.get(Calendar.DAY_OF_MONTH);
            int hour2 = calendarToDate.get(Calendar.HOUR_OF_DAY);

            yyyyMMDDPickerEndTime.setLeftIndex(String.valueOf(year2));
            yyyyMMDDPickerEndTime.setCenterIndex(String.valueOf(month2 + 1));
            yyyyMMDDPickerEndTime.setRightIndex(String.valueOf(day2));
            yyyyMMDDPickerEndTime.setLeftIndex2(String.valueOf(hour2));
            yyyyMMDDPickerEndTime.setRightIndex2("0");

        }


        /** 限购件数*/
        if (TextUtils.isEmpty(discountActivityResponse.restrictCount)) {
            // An empty limit is treated as "0" before formatting.
            discountActivityResponse.restrictCount = "0";
        }
        // Formatted with no decimals and written back into the response object before it is shown.
        discountActivityResponse.restrictCount = MathUtil.stringToDoubleByDecimal(discountActivityResponse.restrictCount, 0);

        mBinding.limitBuyCount.setText(discountActivityResponse.restrictCount);

        /** 获取品类折扣*/

        List<DiscountActivityDetailResponse> discountActivityDetailResponse = discountActivityResponse.discountActivityDetailResponse;

        adapter.setList(discountActivityDetailResponse);

    }


    @Override
    protected void initAction() {
        // Tapping a time field opens its picker; the field only changes when the picker is
        // confirmed.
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


        // Submit sends the form straight away, without local checks on the title, times or limit.
        mBinding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sendAddorUpdateRequest();


            }
        });
    }
}
