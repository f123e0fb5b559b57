/*
 * Shows a date picker dialog of fixed width that the back key cannot close, and keeps the picked
 * date as a string in selectedDate. The caller sets the start date and the button callback through
 * setDate or setTitleAndDate, which also register the change listener that rewrites selectedDate.
 * The buttons call that callback with the DatePicker, passing 0 for left or 1 for right.
 */
package com.calnovia.manage._comm.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.base.BaseDialog;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.utils.ImageUtils;
import com.nnccom.manage.R;

/**
 * 日期选择弹出框
 */

public class DatePickerDialog extends BaseDialog {

    @Bind(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @Bind(R.id.tv_left_btn)
    TextView tvLeftBtn;
    @Bind(R.id.tv_right_btn)
    TextView tvRightBtn;
    @Bind(R.id.datePicker)
    DatePicker datePicker;

    /**
     * Year, month and day joined with dashes, with the month counted from 1 and each part passed
     * through ImageUtils.padTwoDigits; null until setDate or setTitleAndDate runs.
     */
    private String selectedDate;
    private Context dialogContext;
    private ItemClickListener listener; // 选择按钮回调事件

    public String getSelectedDate() {
        return selectedDate;
    }

    public DatePickerDialog(Context context) {
        super(context, R.style.CommDialog);
        dialogContext = context;

        @SuppressLint("InflateParams")
        View view = inflater.inflate(R.layout.dialog_date_picker, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        setCancelable(false);

        // 设置宽度为屏宽的3/4
        final Window dialogWindow = this.getWindow();
        dialogWindow.setLayout(AppConfig.screenWidth * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Runs after ButterKnife.bind, since it attaches handlers to the bound buttons.
        bindListeners();
    }

    private void bindListeners() {
        // 按钮
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == tvLeftBtn) {
                    // The left button always closes the dialog, even with no callback; the right
                    // button does not close it here.
                    dismiss();
                    if (DatePickerDialog.this.listener == null) {
                        return;
                    }
                    // The callback gets the picker itself, so it can read the date from it or from
                    // getSelectedDate.
                    DatePickerDialog.this.listener.onItemClick(datePicker, null, 0);
                }
                else if (v == tvRightBtn) {
                    if (DatePickerDialog.this.listener == null) {
                        return;
                    }
                    DatePickerDialog.this.listener.onItemClick(datePicker, null, 1);
                }
            }
        };
        tvLeftBtn.setOnClickListener(listener);
        tvRightBtn.setOnClickListener(listener);
    }

    /**
     * 设置初始日期 (月份从1开始) 和按钮回调
     */
    public void setDate(int yearInt, int monthInt, int dayInt, ItemClickListener listener) {
        this.listener = listener;
        // Callers count months from 1, but DatePicker counts from 0: monthInt 3 is passed as 2,
        // and a later change to monthOfYear 2 stores padTwoDigits(3) again.
        selectedDate = yearInt + "-" + ImageUtils.padTwoDigits(monthInt) + "-" + ImageUtils.padTwoDigits(dayInt);
        datePicker.init(yearInt, monthInt - 1, dayInt, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
               selectedDate = year + "-" + ImageUtils.padTwoDigits(monthOfYear + 1) + "-" +
                       ImageUtils.padTwoDigits(dayOfMonth);
            }
        });
    }

    /**
     * Same as setDate, but also sets the title text and colours it red.
     */
    public void setTitleAndDate(String title, int yearInt, int monthInt, int dayInt, ItemClickListener listener) {
        tvDialogTitle.setText(title);
        tvDialogTitle.setTextColor(dialogContext.getResources().getColor(R.color.red));

        this.listener = listener;
        selectedDate = yearInt + "-" + ImageUtils.padTwoDigits(monthInt) + "-" + ImageUtils.padTwoDigits(dayInt);
        datePicker.init(yearInt, monthInt - 1, dayInt, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                selectedDate = year + "-" + ImageUtils.padTwoDigits(monthOfYear + 1) + "-" +
                        ImageUtils.padTwoDigits(dayOfMonth);
            }
        });
    }
}
