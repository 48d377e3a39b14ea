/*
 * Drives a panel of up to five PickerView columns inside a caller-supplied binding. The Builder
 * collects the title, the labels and the item lists. The constructor fills each column, hides
 * unused ones and the whole panel, and connects each column's select listener to a string field
 * holding that column's last selected value. Callers may preset values with the set...Index
 * methods and then call show(). In year-month-day mode, picking a year or month rebuilds the day
 * column through refreshDays, and the sure and cancel buttons hide the panel and pass all five
 * fields to the listener.
 */
package com.prinorio.cooperate.main.activity.shopset.component;

import android.view.View;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.databinding.ViewYyyyMmDdBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 五列选择面板 (上排 左/中/右, 下排 左/右), 例如 年-月-日 时:分。建在 view_yyyy_mm_dd 上,
 * build 后隐藏, show() 显示。
 */
public class PickerDialog implements View.OnClickListener {

    /**
     * Confirm passes true, cancel false, both with the five current values (null for a column
     * that has no items).
     */
    public interface OnPickerDialogListener {
        void OnPickerDialogSelected(boolean yes, String left, String center, String right,
                                    String left2, String right2);
    }

    /**
     * Layout supplied through the Builder; show and hide only switch the visibility of its root.
     */
    private final ViewYyyyMmDdBinding mBinding;
    private OnPickerDialogListener mListener;
    /**
     * Off until setYearMmDd(true); while it is off, refreshDays does nothing and the day column
     * keeps the list the Builder gave it.
     */
    private boolean yearMmDd;

    /**
     * These fields mirror the PickerViews' selections and are null for a column that got no list.
     */
    private String left;
    private String center;
    private String right;
    private String left2;
    private String right2;

    private PickerDialog(Builder builder) {
        mBinding = builder.binding;
        // Hidden right away so the panel stays out of sight until show() is called.
        mBinding.getRoot().setVisibility(View.GONE);
        // A label left null in the Builder keeps the layout's own text, because setText ignores
        // null.
        setText(mBinding.timePickerViewTitle, builder.title);
        setText(mBinding.commitButton, builder.commit);
        setText(mBinding.leftTv, builder.leftLabel);
        setText(mBinding.centerTv, builder.centerLabel);
        setText(mBinding.rightTv, builder.rightLabel);
        setText(mBinding.leftTv2, builder.leftLabel2);
        setText(mBinding.rightTv2, builder.rightLabel2);

        // initColumn returns the PickerView's initial selection, the first item, so each field
        // starts out matching what its column shows.
        left = initColumn(mBinding.left, mBinding.leftRe, builder.left);
        center = initColumn(mBinding.center, mBinding.centerRe, builder.center);
        right = initColumn(mBinding.right, mBinding.rightRe, builder.right);
        // The second-row columns pass the picker itself as the container, so a missing list hides
        // only that picker; the checks below hide its label and, when both lists are missing, the
        // whole second row.
        left2 = initColumn(mBinding.left2, mBinding.left2, builder.left2);
        right2 = initColumn(mBinding.right2, mBinding.right2, builder.right2);
        if (builder.left2 == null) mBinding.leftTv2.setVisibility(View.GONE);
        if (builder.right2 == null) mBinding.rightTv2.setVisibility(View.GONE);
        if (builder.left2 == null && builder.right2 == null) {
            mBinding.content2.setVisibility(View.GONE);
        }

        // Left and center changes call refreshDays because the year and month decide the day
        // count; the right column does not, since the chosen day never changes that count.
        mBinding.left.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                left = text;
                refreshDays();
            }
        });
        mBinding.center.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                center = text;
                refreshDays();
            }
        });
        mBinding.right.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                right = text;
            }
        });
        mBinding.left2.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                left2 = text;
            }
        });
        mBinding.right2.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                right2 = text;
            }
        });
        mBinding.reCommonSure.setOnClickListener(this);
        mBinding.reCommonCancel.setOnClickListener(this);
        // Taps on the panel itself do nothing, so they do not reach the screen below.
        mBinding.timePickerPannel.setOnClickListener(this);
    }

    private static void setText(TextView view, String text) {
        if (text != null) view.setText(text);
    }

    /**
     * Returns the column's initial selection, or hides container and returns null when data is
     * null; an empty list also gives null, because getmCurrentSelectedStr has no item to return.
     */
    private static String initColumn(PickerView picker, View container, List<String> data) {
        if (data == null) {
            container.setVisibility(View.GONE);
            return null;
        }
        picker.setData(data);
        return picker.getmCurrentSelectedStr();
    }

    public void setListener(OnPickerDialogListener listener) {
        mListener = listener;
    }

    /**
     * When true, the left, center and right columns are year, month and day, and the day list
     * follows the chosen year and month (for example 29 days in February 2024).
     */
    public void setYearMmDd(boolean yearMmDd) {
        this.yearMmDd = yearMmDd;
        // Refreshing at once fits the day list to the year and month already selected.
        refreshDays();
    }

    private void refreshDays() {
        // Needs year mode and all three values; a value that does not parse as a number also
        // leaves the day list as it is.
        if (!yearMmDd || left == null || center == null || right == null) return;
        int year;
        int month;
        int day;
        try {
            year = Integer.parseInt(left);
            month = Integer.parseInt(center);
            day = Integer.parseInt(right);
        } catch (NumberFormatException e) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Calendar months count from 0, so month 2 is set as 1; day 1 keeps the date inside the
        // chosen month when getActualMaximum reads its length.
        calendar.set(year, month - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> dayList = new ArrayList<>();
        for (int i = 1; i <= days; i++) {
            dayList.add(String.valueOf(i));
        }
        // Skipping an unchanged list matters because setData resets the selection to the first
        // item; moving from March to May keeps 31 days, so the chosen day stays put.
        if (dayList.equals(mBinding.right.getData())) return;
        mBinding.right.setData(dayList);
        // The old day is clamped to the new month: day 31 with February 2023 gives 28 days and
        // selects 28, and right is read back so the field follows.
        mBinding.right.setSelected(String.valueOf(Math.min(day, days)));
        right = mBinding.right.getmCurrentSelectedStr();
    }

    /**
     * A value the column does not hold leaves the selection and the field unchanged; after the
     * year changes, the day list is rebuilt.
     */
    public void setLeftIndex(String value) {
        mBinding.left.setSelected(value);
        // PickerView.setSelected fires no select listener, so each setter copies the selection
        // into its field by hand.
        left = mBinding.left.getmCurrentSelectedStr();
        refreshDays();
    }

    public void setCenterIndex(String value) {
        mBinding.center.setSelected(value);
        center = mBinding.center.getmCurrentSelectedStr();
        refreshDays();
    }

    public void setRightIndex(String value) {
        mBinding.right.setSelected(value);
        right = mBinding.right.getmCurrentSelectedStr();
    }

    public void setLeftIndex2(String value) {
        mBinding.left2.setSelected(value);
        left2 = mBinding.left2.getmCurrentSelectedStr();
    }

    public void setRightIndex2(String value) {
        mBinding.right2.setSelected(value);
        right2 = mBinding.right2.getmCurrentSelectedStr();
    }

    public void show() {
        mBinding.getRoot().setVisibility(View.VISIBLE);
    }

    public void hide() {
        mBinding.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.re_common_sure || id == R.id.re_common_cancel) {
            // The panel is hidden before the listener runs, so a listener can call show() to open
            // it again.
            hide();
            if (mListener != null) {
                mListener.OnPickerDialogSelected(id == R.id.re_common_sure, left, center, right, left2, right2);
            }
        }
    }

    /**
     * Any list left null hides its column. Each build() call creates a new PickerDialog over the
     * same binding.
     */
    public static class Builder {
        private final ViewYyyyMmDdBinding binding;
        private String title;
        private String commit;
        private List<String> left;
        private List<String> center;
        private List<String> right;
        private List<String> left2;
        private List<String> right2;
        private String leftLabel;
        private String centerLabel;
        private String rightLabel;
        private String leftLabel2;
        private String rightLabel2;

        public Builder(ViewYyyyMmDdBinding binding) {
            this.binding = binding;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCommit(String commit) {
            this.commit = commit;
            return this;
        }

        public Builder setLeft(List<String> left) {
            this.left = left;
            return this;
        }

        public Builder setCenter(List<String> center) {
            this.center = center;
            return this;
        }

        public Builder setRight(List<String> right) {
            this.right = right;
            return this;
        }

        public Builder setLeft2(List<String> left2) {
            this.left2 = left2;
            return this;
        }

        public Builder setRight2(List<String> right2) {
            this.right2 = right2;
            return this;
        }

        public Builder setLeftLabel(String label) {
            this.leftLabel = label;
            return this;
        }

        public Builder setCenterLabel(String label) {
            this.centerLabel = label;
            return this;
        }

        public Builder setRightLabel(String label) {
            this.rightLabel = label;
            return this;
        }

        public Builder setLeftLabel2(String label) {
            this.leftLabel2 = label;
            return this;
        }

        public Builder setRightLabel2(String label) {
            this.rightLabel2 = label;
            return this;
        }

        public PickerDialog build() {
            return new PickerDialog(this);
        }
    }
}
