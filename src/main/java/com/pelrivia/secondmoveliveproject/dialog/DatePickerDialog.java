/*
 * Builds a bottom-anchored dialog in code, with a cancel/confirm bar above three NumberPickers.
 * The year range runs from maxYear - 100 up to maxYear. limit runs once at creation and again on
 * every year or month change. It caps the months in the last year and caps the days to the month's
 * length and maxDay. Confirm reports the picker values, so the month comes back as 1 to 12.
 */
package com.pelrivia.secondmoveliveproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

/**
 * A bottom year / month / day picker. The initial selection is given as value − 1 (setSelectYear(1993)
 * selects 1994); dates after maxYear-maxMonth-maxDay cannot be picked.
 */
public class DatePickerDialog {

    /**
     * onDateSelected receives {year, month 1-12, day}. Only the 取消 text calls onCancel; closing
     * the dialog any other way reports nothing.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(int[] dates);

        void onCancel();
    }

    public static class Builder {
        private final Context context;
        private OnDateSelectedListener listener;
        /**
         * Defaults trace through the +1 in create: 1999 becomes 2000, and month 0 and day 0 become
         * 1.
         */
        private int selectYear = 1999, selectMonth = 0, selectDay = 0;
        /**
         * maxYear is read from the current calendar when the Builder is constructed. maxMonth 12
         * and maxDay 31 put no extra limit on the last year.
         */
        private int maxYear = Calendar.getInstance().get(Calendar.YEAR), maxMonth = 12, maxDay = 31;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Stores the raw value; create adds one, so callers pass the wanted year minus one.
         */
        public Builder setSelectYear(int year) {
            selectYear = year;
            return this;
        }

        public Builder setSelectMonth(int month) {
            selectMonth = month;
            return this;
        }

        public Builder setSelectDay(int day) {
            selectDay = day;
            return this;
        }

        /**
         * This also moves the whole year range, whose lowest year becomes maxYear - 100.
         */
        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public Builder setMaxMonth(int maxMonth) {
            this.maxMonth = maxMonth;
            return this;
        }

        public Builder setMaxDay(int maxDay) {
            this.maxDay = maxDay;
            return this;
        }

        /**
         * Every call builds a new view tree and Dialog. The dialog is not shown here, so the
         * caller must call show().
         */
        public Dialog create() {
            Dialog dialog = new Dialog(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            LinearLayout bar = new LinearLayout(context);
            TextView cancel = button("取消", Gravity.START);
            TextView ok = button("确定", Gravity.END);
            // Width 0 with weight 1 splits the bar equally between the two texts.
            bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            root.addView(bar);
            LinearLayout pickers = new LinearLayout(context);
            // picker clamps the start value: a selected year above maxYear lands on maxYear, and
            // one more than 100 years earlier lands on maxYear - 100.
            NumberPicker year = picker(maxYear - 100, maxYear, selectYear + 1);
            NumberPicker month = picker(1, 12, selectMonth + 1);
            // Days start at 1 to 31; the limit call below narrows them before the dialog is first
            // shown.
            NumberPicker day = picker(1, 31, selectDay + 1);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            pickers.addView(year, lp);
            // Each picker gets its own copy of the params rather than a shared instance.
            pickers.addView(month, new LinearLayout.LayoutParams(lp));
            pickers.addView(day, new LinearLayout.LayoutParams(lp));
            root.addView(pickers);
            // Only year and month get this listener, since changing the day never alters the month
            // or day bounds.
            NumberPicker.OnValueChangeListener limit = (p, o, n) -> limit(year, month, day);
            year.setOnValueChangedListener(limit);
            month.setOnValueChangedListener(limit);
            // Runs once so that the initial values already respect maxMonth, maxDay and the
            // month's length; NumberPicker lowers a current value that exceeds a new maximum.
            limit(year, month, day);
            cancel.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) listener.onCancel();
            });
            // The dialog is dismissed before the listener runs, and the result is read from the
            // pickers at that moment.
            ok.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) listener.onDateSelected(new int[]{year.getValue(), month.getValue(), day.getValue()});
            });
            dialog.setContentView(root);
            // getWindow can return null, so placement is skipped in that case. Otherwise the
            // window sits at the bottom at full width.
            Window w = dialog.getWindow();
            if (w != null) {
                w.setGravity(Gravity.BOTTOM);
                w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return dialog;
        }

        /** months up to maxMonth in maxYear, days up to the month's length (or maxDay) */
        private void limit(NumberPicker year, NumberPicker month, NumberPicker day) {
            // In maxYear, months stop at maxMonth (e.g. 6 gives 1 to 6); every other year gets 12.
            month.setMaxValue(year.getValue() == maxYear ? maxMonth : 12);
            Calendar c = Calendar.getInstance();
            // clear() drops the current time fields, and day 1 keeps set from spilling into the
            // next month; getActualMaximum then gives 28 or 29 for February and 30 or 31
            // otherwise.
            c.clear();
            c.set(year.getValue(), month.getValue() - 1, 1);
            int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            // maxDay applies only in maxYear's maxMonth. For example, maxDay 15 in a 31-day month
            // allows days 1 to 15.
            if (year.getValue() == maxYear && month.getValue() == maxMonth) days = Math.min(days, maxDay);
            day.setMaxValue(days);
        }

        private NumberPicker picker(int min, int max, int value) {
            NumberPicker p = new NumberPicker(context);
            p.setMinValue(min);
            p.setMaxValue(max);
            // Clamps the start value into [min, max], e.g. min 1, max 12 and value 13 give 12.
            p.setValue(Math.max(min, Math.min(max, value)));
            return p;
        }

        private TextView button(String text, int gravity) {
            TextView tv = new TextView(context);
            // 14 dp converted to pixels; density 3 gives 42 px padding on each side.
            int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad, pad, pad);
            tv.setGravity(gravity);
            tv.setText(text);
            tv.setTextColor(0xFFE61C6C);
            return tv;
        }
    }
}
