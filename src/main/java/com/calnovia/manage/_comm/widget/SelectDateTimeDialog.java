/*
 * Shows a dialog docked to the bottom of the screen with five wheels, which the caller fills with
 * year, month, day, hour and minute strings, and reports the chosen values as one datetime string.
 * The constructor binds the views and gives each wheel its offset through setupViews. The caller
 * then fills each wheel through updateWheel, which stores the initial text and installs a listener
 * that keeps the matching string field current as the wheel turns. Changing the month refills the
 * day wheel from TimeOptions. Confirm joins the five strings, passes them to the listener and
 * dismisses; cancel only dismisses.
 */
package com.calnovia.manage._comm.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.TimeOptions;
import com.calnovia.manage._comm.base.BaseDialog;
import com.calnovia.manage._comm.interfaces.ImageItem;
import com.calnovia.manage._comm.view.WheelView;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间选择器
 */
public class SelectDateTimeDialog extends BaseDialog {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.wheelView1)
    WheelView wheelView1;
    @Bind(R.id.wheelView2)
    WheelView wheelView2;
    @Bind(R.id.wheelView3)
    WheelView wheelView3;
    @Bind(R.id.wheelView4)
    WheelView wheelView4;
    @Bind(R.id.wheelView5)
    WheelView wheelView5;
    @Bind(R.id.date_layout)
    LinearLayout dateLayout;
    @Bind(R.id.btn_cancel)
    Button btnCancel;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Stays null until setListener is called; confirm then dismisses without reporting anything.
     */
    private OnDateTimeSelectedListener listener;
    /**
     * Padding count given to every wheel; the listeners subtract it from the reported position to
     * get an index into items.
     */
    private int offset;
    private String year;
    private String month;
    private String day;
    private String hour;
    private String minute;

    /**
     * Last selected item index for each wheel, written by the wheel listeners.
     */
    private int yearIndex;
    private int monthIndex;
    private int dayIndex;
    private int hourIndex;
    private int minuteIndex;

    public SelectDateTimeDialog(Context context, String title) {
        super(context, R.style.CommDialog_transparency);

        View contentView = inflater.inflate(R.layout.dialog_select_date_time, null);
        // Views must be bound before setupViews runs, since it reads the bound fields.
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        // With cancel disabled, only the two buttons dismiss the dialog.
        setCancelable(false);

        setupViews(title);

        Window window = getWindow();
        if (window != null) {
            // Docks the dialog to the bottom at full screen width with the bottom animation style.
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.dialog_bottom_Animation);
        }
    }

    /**
     * Index 0 to 4 selects the year, month, day, hour or minute wheel; any other index does
     * nothing. selection must be a valid index into items, or list.get throws. Each call replaces
     * that wheel's items and listener.
     */
    public void updateWheel(int index, int selection, final String[] items) {
        // Wraps each string in an ImageItem whose getText reads the array by position, so the
        // wheel shows the items in array order.
        final List<ImageItem> list = new ArrayList<ImageItem>();
        for (int i = 0; i < items.length; i++) {
            final int finalI = i;
            ImageItem item = new ImageItem() {

                @Override
                public String getText() {
                    return items[finalI];
                }
            };
            list.add(item);
        }

        WheelView currentView = null;
        switch (index) {
            case 0:
                // The text is stored before any turning, so confirm has a value even if this wheel
                // is never moved.
                year = list.get(selection).getText();
                wheelView1.setItems(list);
                wheelView1.setSelection(selection);
                currentView = wheelView1;
                currentView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(int position) {
                        // With offset 2, a reported position of 5 maps to yearIndex 3 and
                        // items[3].
                        yearIndex = position - offset;
                        year = items[yearIndex];
                    }
                });
                break;

            case 1:
                month = list.get(selection).getText();
                wheelView2.setItems(list);
                wheelView2.setSelection(selection);
                currentView = wheelView2;
                currentView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(int position) {
                        // The year string is parsed when the day wheel is refilled, so the year
                        // wheel must be filled first; a null or non-numeric year makes parseInt
                        // throw. The day wheel is reset to its first entry.
                        monthIndex = position - offset;
                        month = items[monthIndex];
                        // refill the day wheel for the chosen year and month
                        updateWheel(2, 0, TimeOptions.daysInMonth(Integer.parseInt(year), Integer.parseInt(month)));
                    }
                });
                break;

            case 2:
                day = list.get(selection).getText();
                wheelView3.setItems(list);
                wheelView3.setSelection(selection);
                currentView = wheelView3;
                currentView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(int position) {
                        dayIndex = position - offset;
                        day = items[dayIndex];
                    }
                });
                break;

            case 3:
                hour = list.get(selection).getText();
                wheelView4.setItems(list);
                wheelView4.setSelection(selection);
                currentView = wheelView4;
                currentView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(int position) {
                        hourIndex = position - offset;
                        hour = items[hourIndex];
                    }
                });
                break;

            case 4:
                minute = list.get(selection).getText();
                wheelView5.setItems(list);
                wheelView5.setSelection(selection);
                currentView = wheelView5;
                currentView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(int position) {
                        minuteIndex = position - offset;
                        minute = items[minuteIndex];
                    }
                });
                break;

            default:
                break;
        }
    }

    public void setListener(OnDateTimeSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Also called from the constructor; calling it again only sets the title, offsets and layout
     * params again.
     */
    public void setupViews(String title) {
        tvTitle.setText(title);
        // A fixed offset of 2 is shared by all five wheels and by the index arithmetic in every
        // listener.
        offset = 2;
        wheelView1.setOffset(offset);
        wheelView2.setOffset(offset);
        wheelView3.setOffset(offset);
        wheelView4.setOffset(offset);
        wheelView5.setOffset(offset);

        wheelView1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wheelView2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wheelView3.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wheelView4.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wheelView5.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {

        // Cancel and confirm both reach dismiss after the switch; any other id returns without
        // dismissing.
        switch (view.getId()) {
            case R.id.btn_cancel:

                break;
            case R.id.btn_confirm:
                if (listener != null) {
                    // Builds year-month-day hour:minute:00 from the strings exactly as the wheels
                    // hold them; a wheel that was never filled contributes the text null.
                    listener.onSelected(year + "-" + month + "-" + day + " " + hour + ":" + minute + ":00");
                }

                break;
            default:
                return;
        }
        this.dismiss();
    }


    /**
     * Receives the joined datetime string on confirm.
     */
    public interface OnDateTimeSelectedListener {
        public void onSelected(String datetime);
    }
}
