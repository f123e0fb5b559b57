/*
 * Shows a bottom-anchored dialog with three wheels for year, month and day, and reports the chosen
 * date as one hyphen-joined string. The constructor inflates and binds the layout, then applyTitle
 * sets the title and the wheel offsets. The caller fills each wheel with setWheelItems, whose
 * scroll listeners keep the year, month and day strings current. Scrolling the month rebuilds the
 * day wheel from TimeOptions.daysInMonth, so year and month must hold integer text. Confirm passes
 * the joined string to the listener and dismisses.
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
 *  选择时间弹框
 */

public class SelectTimeDialog extends BaseDialog {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.wheelView1)
    WheelView wheelView1;
    @Bind(R.id.wheelView2)
    WheelView wheelView2;
    @Bind(R.id.wheelView3)
    WheelView wheelView3;
    @Bind(R.id.date_layout)
    LinearLayout dateLayout;
    @Bind(R.id.btn_cancel)
    Button btnCancel;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Current text of each wheel, seeded on fill and updated on scroll; a wheel that was never
     * filled stays null and appears as null in the result.
     */
    private String year, month, day;
    private int yearIndex, monthIndex, dayIndex;
    /**
     * Offset applied to every wheel; the listeners subtract it from the reported position before
     * indexing items.
     */
    private int offset;
    /**
     * Confirm callback, distinct from the local wheel listeners built inside setWheelItems.
     */
    private TimeListener listener;

    public SelectTimeDialog(Context context, String title) {
        super(context, R.style.CommDialog_transparency);
        View view = inflater.inflate(R.layout.dialog_select_time, null);
        // Binding precedes applyTitle, which dereferences tvTitle and the wheels.
        ButterKnife.bind(this, view);
        setContentView(view);
        // The back key cannot close the dialog; only the buttons dismiss it.
        setCancelable(false);

        // Also configures the wheel offsets, so it must run before any setWheelItems call.
        applyTitle(title);

        Window window = getWindow();
        // getWindow may return null, in which case window setup is skipped.
        if (null != window) {
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.dialog_bottom_Animation);
        }
    }

    /**
     * 设置轮盘的选项
     *
     * @param wheelNum      第几个轮盘，0--2
     * @param index         轮盘显示第几个
     * @param items         轮盘选项
     */
    public void setWheelItems(int wheelNum, int index, final String[] items){
        // Each ImageItem reads its text from the array through the captured index.
        List<ImageItem> wheelItems = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            final int idx = i;
            wheelItems.add(new ImageItem() {
                @Override
                public String getText() {
                    return items[idx];
                }
            });
        }
        WheelView wheelView = null;
        WheelView.OnWheelViewListener listener = null;
        switch (wheelNum) {
            case 0:
                // Seeded here because the listener fires only on scroll, so confirming without
                // scrolling still reports items[index].
                year = wheelItems.get(index).getText();
                wheelView = wheelView1;
                wheelView.setItems(wheelItems);
                wheelView.setSelection(index);
                listener = new WheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(int selectedIndex) {
                        // Example: with offset 2, position 6 selects items[4].
                        yearIndex = selectedIndex - offset;
                        year = items[yearIndex];
                    }
                };
                break;

            case 1:
                month = wheelItems.get(index).getText();
                wheelView = wheelView2;
                wheelView.setItems(wheelItems);
                wheelView.setSelection(index);
                listener = new WheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(int selectedIndex) {
                        monthIndex = selectedIndex - offset;
                        month = items[monthIndex];
                        // Refills the day wheel with that month's day list and selects its first
                        // entry, which also resets day. This needs year to be set by wheel 0, and
                        // both strings must parse with Integer.parseInt, or a
                        // NumberFormatException is thrown. Scrolling the year wheel does not
                        // trigger this rebuild.
                        setWheelItems(2, 0, TimeOptions.daysInMonth(Integer.parseInt(year), Integer.parseInt(month)));
                    }
                };
                break;

            case 2:
                day = wheelItems.get(index).getText();
                wheelView = wheelView3;
                wheelView.setItems(wheelItems);
                wheelView.setSelection(index);
                listener = new WheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(int selectedIndex) {
                        dayIndex = selectedIndex - offset;
                        day = items[dayIndex];
                    }
                };
                break;
                
            // Unknown wheel numbers return before the null wheelView is used.
            default:
                return;
        }
        wheelView.setOnWheelViewListener(listener);
    }

    public void setOnConfirmListener(TimeListener listener) {
        this.listener = listener;
    }

    /**
     * Besides the title, sets offset to 2 and gives every wheel wrap-content params; calling it
     * again repeats that setup.
     */
    public void applyTitle(String title) {
        tvTitle.setText(title);

        offset = 2;
        wheelView1.setOffset(offset);
        wheelView2.setOffset(offset);
        wheelView3.setOffset(offset);
        wheelView1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wheelView2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wheelView3.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Cancel only dismisses. Confirm passes year, month and day joined by hyphens in that order,
     * then dismisses. Any other id returns and the dialog stays open.
     */
    @SuppressWarnings("all")
    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                break;

            case R.id.btn_confirm:
                if (listener != null)
                    listener.onConfirm(year+"-"+month+"-"+day);
                break;

            default:
                return;
        }
        dismiss();
    }

    /**
     * Callback that receives the hyphen-joined date string.
     */
    public interface TimeListener {
        void onConfirm(String result);
    }
}
