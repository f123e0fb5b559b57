/*
 * Lets the user choose a start date and an end date with a single DatePicker, using the two labels
 * as tabs. startSelected decides which date the picker edits: onDateChanged writes the picked date
 * into startDate or endDate and its label. Tapping a label switches the tab and moves the picker
 * to that stored date. Confirm works in two steps: on the start tab it only switches to the end
 * tab. On the end tab it checks that an end date exists and is after the start, then reports both
 * and dismisses; cancel dismisses without reporting.
 */
package com.calnovia.manage._comm.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.base.BaseDialog;
import com.calnovia.manage._comm.utils.DateUtil;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.nnccom.manage.R;

import java.lang.reflect.Field;

/**
 * 选择有效期
 */
public class SelectExpirationDateDialog extends BaseDialog implements DatePicker.OnDateChangedListener {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.datePicker)
    DatePicker datePicker;

    private OnExpirationDateSelectedListener listener;

    private Context context;

    /**
     * True while the picker edits the start date; initDates sets it, and confirm or the labels
     * flip it.
     */
    private boolean startSelected;
    private String startDate;
    private String endDate;

    public SelectExpirationDateDialog(Context context, String startDate, String endDate) {
        super(context, R.style.CommDialog_transparency);
        this.context = context;
        this.startDate = startDate;
        this.endDate = endDate;
        // Views must be bound before initDates, which reads them.
        View contentView = inflater.inflate(R.layout.dialog_select_expiration_date, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setCancelable(false);

        initDates();

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.dialog_bottom_Animation);
        }
    }

    //设置时间断的颜色
    private void setDividerColor(DatePicker picker) {
        // Assumes the picker's first child holds a layout whose children are all NumberPickers;
        // any other layout makes these casts throw. Each picker's private mSelectionDivider field
        // is replaced by reflection, and errors from setting it are printed and ignored.
        LinearLayout llFirst = (LinearLayout) picker.getChildAt(0);
        LinearLayout mSpinners = (LinearLayout) llFirst.getChildAt(0);
        for (int i = 0; i < mSpinners.getChildCount(); i++) {
            NumberPicker child = (NumberPicker) mSpinners.getChildAt(i);
            Field[] pickerFields = NumberPicker.class.getDeclaredFields();
            for (Field pf : pickerFields) {
                if (pf.getName().equals("mSelectionDivider")) {
                    pf.setAccessible(true);
                    ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#397dff"));
                    try {
                        pf.set(child, colorDrawable);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    }


    public void initDates() {
        // initDates always puts the dialog on the start tab, with the start label highlighted.
        startSelected = true;

        tvStartTime.setTextColor(context.getResources().getColor(R.color.blue_397dff));
        tvEndTime.setTextColor(context.getResources().getColor(R.color.black_333));

        if (!StringUtils.isEmpty(startDate)) {
            tvStartTime.setText("开始日期\n" + startDate);
            // DatePicker months run from 0, so the stored 1-based month is lowered by one; passing
            // this registers the dialog for onDateChanged.
            datePicker.init(DateUtil.getYear(startDate), DateUtil.getMonth(startDate) - 1,
                    DateUtil.getDay(startDate), this);
        } else {
            // With no start date, the picker's current date becomes startDate without zero
            // padding. For example, month index 2 and day 7 give -3-7, unlike the padded 03-07
            // that onDateChanged writes.
            tvStartTime.setText("开始日期\n" + datePicker.getYear() + "-"
                    + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth());
            startDate = datePicker.getYear() + "-"+ (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth();
            // init is needed here only to attach this dialog as the change listener.
            datePicker.init(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), this);
        }
        // The end date is shown but not loaded into the picker until the end tab is chosen.
        if (!StringUtils.isEmpty(endDate)) {
            tvEndTime.setText("结束日期\n" + endDate);
        }



        setDividerColor(datePicker);
        // Blocks focus on the picker's children so their fields cannot be edited by keyboard.
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
    }


    public void setListener(OnExpirationDateSelectedListener listener) {
        this.listener = listener;
    }


    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The month is shifted to 1-based and month and day are padded to two digits, so
        // monthOfYear 2 and day 7 give 03-07.
        if (startSelected) {
            tvStartTime.setText("开始日期\n" + year + "-" + DateUtil.twoDigits(monthOfYear + 1)
                    + "-" + DateUtil.twoDigits(dayOfMonth));
            startDate = year + "-" + DateUtil.twoDigits(monthOfYear + 1)
                    + "-" + DateUtil.twoDigits(dayOfMonth);
        } else {
            tvEndTime.setText("结束日期\n" + year + "-" + DateUtil.twoDigits(monthOfYear + 1)
                    + "-" + DateUtil.twoDigits(dayOfMonth));
            endDate = year + "-" + DateUtil.twoDigits(monthOfYear + 1)
                    + "-" + DateUtil.twoDigits(dayOfMonth);
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm, R.id.tv_end_time, R.id.tv_start_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                break;
            case R.id.btn_confirm:
                if (startSelected) {
                    // The flag flips before updateDate so any change callback the move triggers
                    // writes to endDate, not startDate. With no stored end date the picker stays
                    // on the start date, and return keeps the dialog open for a second confirm.
                    startSelected = false;

                    if (!StringUtils.isEmpty(endDate) && endDate.contains("-")) {
                        datePicker.updateDate(DateUtil.getYear(endDate),
                                DateUtil.getMonth(endDate) - 1, DateUtil.getDay(endDate));
                    }
                    tvStartTime.setTextColor(context.getResources().getColor(R.color.black_333));
                    tvEndTime.setTextColor(context.getResources().getColor(R.color.blue_397dff));
                    return;
                } else {
                    // An end date counts as chosen only if it contains a dash; if none was passed
                    // in and the picker was not turned on the end tab, confirm stops here.
                    if (endDate == null || !endDate.contains("-")) {
                        ToastUtils.showErrorToast("请选择结束日期");
                        return;
                    }
                    // Any compareTo result other than -1, meaning the start is not before the end,
                    // is rejected.
                    if (DateUtil.parseDate(startDate).compareTo(DateUtil.parseDate(endDate)) != -1) {
                        ToastUtils.showErrorToast("开始日期不能大于或等于结束日期");
                        return;
                    }

                }

                if (listener != null) {
                    listener.onSelected(startDate, endDate);
                }

                break;
            // Label taps switch tabs and return, so they never dismiss; a stored date without a
            // dash leaves the picker where it is.
            case R.id.tv_start_time:
                startSelected = true;
                tvStartTime.setTextColor(context.getResources().getColor(R.color.blue_397dff));
                tvEndTime.setTextColor(context.getResources().getColor(R.color.black_333));
                if (!StringUtils.isEmpty(startDate) && startDate.contains("-")) {
                    datePicker.updateDate(DateUtil.getYear(startDate),
                            DateUtil.getMonth(startDate) - 1, DateUtil.getDay(startDate));
                    return;
                } else {
                    return;
                }

            case R.id.tv_end_time:
                // Set before updateDate for the same reason as on confirm.
                startSelected = false;
                tvEndTime.setTextColor(context.getResources().getColor(R.color.blue_397dff));
                tvStartTime.setTextColor(context.getResources().getColor(R.color.black_333));
                if (!StringUtils.isEmpty(endDate) && endDate.contains("-")) {
                    datePicker.updateDate(DateUtil.getYear(endDate),
                            DateUtil.getMonth(endDate) - 1, DateUtil.getDay(endDate));
                    return;
                } else {
                    return;
                }

            default:
                return;
        }
        // Reached by cancel, and by confirm once the end date passes both checks.
        this.dismiss();
    }


    /**
     * Receives the start and end strings in the form they were stored, padded or not.
     */
    public interface OnExpirationDateSelectedListener {
        public void onSelected(String start, String end);
    }
}
