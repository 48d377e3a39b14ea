/*
 * Builds the date-and-time panel for activity times on PickerDialog, filling its five columns and
 * presetting them to the current moment. The class holds no state apart from its lazily created
 * single instance.
 */
package com.prinorio.cooperate.main.activity.shopset.component;

import com.prinorio.cooperate.databinding.ViewYyyyMmDdBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 常用选择面板的构建
 */
public class PickerViewUtil {
    private static PickerViewUtil instance;

    private PickerViewUtil() {
    }

    public synchronized static PickerViewUtil getInstance() {
        if (instance == null) {
            instance = new PickerViewUtil();
        }
        return instance;
    }

    /**
     * 年-月-日 时:分 选择: years from this year to two years on, months 1-12, the days of the
     * chosen month, hours 0-23 and minutes 0 or 30; preset to now with minute 0.
     */
    public PickerDialog initYYYYMMDDPicker(ViewYyyyMmDdBinding binding) {
        // One Calendar reading of now supplies the year range, the first day list and every
        // preset.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        List<String> years = new ArrayList<>();
        for (int i = year; i <= year + 2; i++) {
            years.add(String.valueOf(i));
        }
        List<String> months = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            months.add(String.valueOf(i));
        }
        // Starts as the days of the current month; refreshDays replaces it when the month preset
        // below is applied.
        List<String> days = new ArrayList<>();
        for (int i = 1; i <= calendar.getActualMaximum(Calendar.DATE); i++) {
            days.add(String.valueOf(i));
        }
        List<String> hours = new ArrayList<>();
        for (int i = 0; i <= 23; i++) {
            hours.add(String.valueOf(i));
        }
        List<String> minutes = new ArrayList<>();
        minutes.add("0");
        minutes.add("30");

        PickerDialog picker = new PickerDialog.Builder(binding)
                .setTitle("设置活动时间")
                .setCommit("核对无误,确认选好")
                .setLeft(years).setCenter(months).setRight(days)
                .setLeft2(hours).setRight2(minutes)
                .setLeftLabel("年").setCenterLabel("月").setRightLabel("日")
                .setLeftLabel2("时").setRightLabel2("分")
                .build();
        // Year mode is switched on before the presets so that setLeftIndex and setCenterIndex
        // rebuild the day list, and the day is set after the list matches the current month;
        // Calendar.MONTH counts from 0, hence the plus one.
        picker.setYearMmDd(true);
        picker.setLeftIndex(String.valueOf(year));
        picker.setCenterIndex(String.valueOf(calendar.get(Calendar.MONTH) + 1));
        picker.setRightIndex(String.valueOf(calendar.get(Calendar.DATE)));
        picker.setLeftIndex2(String.valueOf(calendar.get(Calendar.HOUR_OF_DAY)));
        picker.setRightIndex2("0");
        return picker;
    }
}
