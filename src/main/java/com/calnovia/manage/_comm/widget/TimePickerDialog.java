/*
 * Holds bound fields for a dialog with a title, two text buttons and a time picker; its only
 * constructor passes a null context and a zero theme to BaseDialog and does no inflation or
 * binding.
 */
package com.calnovia.manage._comm.widget;

import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Bind;

import com.calnovia.manage._comm.base.BaseDialog;
import com.nnccom.manage.R;

public class TimePickerDialog extends BaseDialog {
    @Bind(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @Bind(R.id.tv_left_btn)
    TextView tvLeftBtn;
    @Bind(R.id.tv_right_btn)
    TextView tvRightBtn;
    @Bind(R.id.timePicker)
    TimePicker timePicker;

    protected TimePickerDialog() {
        super(null, 0);
    }
}
