/*
 * Shows a bottom-anchored dialog with four wheels for a start hour, start minute, end hour and end
 * minute, and hands the two resulting times to a listener on confirm. The constructor inflates and
 * binds the layout, then sets the wheel offsets. The caller fills each wheel through
 * setWheelItems, which seeds the wheel's string and installs a scroll listener that keeps that
 * string current. onViewClicked joins the four strings, reports them and dismisses, so every wheel
 * should be filled before the user can confirm.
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

import com.calnovia.manage._comm.base.BaseDialog;
import com.calnovia.manage._comm.interfaces.ImageItem;
import com.calnovia.manage._comm.view.WheelView;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

/**
 *  选择灯箱显示时间
 */

public class SelectLightBoxTimeDialog extends BaseDialog {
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
    @Bind(R.id.wheelView4)
    WheelView wheelView4;
    @Bind(R.id.btn_cancel)
    Button btnCancel;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Current text of each wheel, seeded by setWheelItems and updated on every scroll, then joined
     * on confirm; a wheel that was never filled leaves its string null, and concatenation renders
     * that as the text null.
     */
    private String startHour, startMinute, endHour, endMinute;
    /**
     * Position in the items array of the last scrolled selection, with the offset already removed.
     */
    private int startHourIndex, startMinuteIndex, endHourIndex, endMinuteIndex;
    /**
     * Offset given to every wheel; the position passed to onSelected is shifted by it, so each
     * listener subtracts it before indexing items, e.g. position 4 maps to items[2].
     */
    private int offset;
    private LightBoxTimeListener listener;

    public SelectLightBoxTimeDialog(Context context) {
        super(context, R.style.CommDialog_transparency);
        View view = inflater.inflate(R.layout.dialog_select_light_box_time, null);
        // Binding must come before initWheels, which dereferences the bound wheels.
        ButterKnife.bind(this, view);
        setContentView(view);
        // With cancel disabled, the back key does not close the dialog, so only the two buttons
        // dismiss it.
        setCancelable(false);

        initWheels();

        Window window = getWindow();
        // getWindow can return null, in which case the window sizing and animation are skipped.
        if (null != window) {
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            // Full screen width with height fitted to content, anchored to the bottom edge.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.dialog_bottom_Animation);
        }
    }

    public void initWheels() {
        // Must be set before any setWheelItems call, because the scroll listeners subtract this
        // value.
        offset = 2;
        wheelView1.setOffset(offset);
        wheelView2.setOffset(offset);
        wheelView3.setOffset(offset);
        wheelView4.setOffset(offset);
        // Fresh wrap-content params replace whatever the layout declared for each wheel.
        wheelView1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wheelView2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wheelView3.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wheelView4.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Fills one wheel (0 start hour, 1 start minute, 2 end hour, 3 end minute) and selects index.
     * For example, setWheelItems(0, 8, hours) stores hours[8] at once, so confirming without
     * scrolling still reports it. index must lie inside items or the list lookup throws; any other
     * wheelNum returns with nothing changed.
     */
    public void setWheelItems(int wheelNum, int index, final String[] items) {
        List<ImageItem> wheelItems = new ArrayList<>();
        // Each item is wrapped as an ImageItem whose text is read from the array on demand through
        // the captured index.
        for (int i = 0; i < items.length; i++) {
            final int idx = i;
            wheelItems.add(new ImageItem() {
                @Override
                public String getText() {
                    return items[idx];
                }
            });
        }
        // This local wheelListener is the wheel callback. It is separate from the confirm listener
        // field.
        WheelView.OnWheelViewListener wheelListener = null;
        WheelView wheelView = null;
        switch (wheelNum) {
            case 0:
                // Seeded here because the listener fires only on scroll.
                startHour = wheelItems.get(index).getText();
                wheelView = wheelView1;
                wheelView.setItems(wheelItems);
                wheelView.setSelection(index);
                wheelListener = new WheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(int selectedIndex) {
                        // Example: with offset 2, a reported position of 5 selects items[3].
                        startHourIndex = selectedIndex - offset;
                        startHour = items[startHourIndex];
                    }
                };
                break;

            case 1:
                startMinute = wheelItems.get(index).getText();
                wheelView = wheelView2;
                wheelView.setItems(wheelItems);
                wheelView.setSelection(index);
                wheelListener = new WheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(int selectedIndex) {
                        startMinuteIndex = selectedIndex - offset;
                        startMinute = items[startMinuteIndex];
                    }
                };
                break;

            case 2:
                endHour = wheelItems.get(index).getText();
                wheelView = wheelView3;
                wheelView.setItems(wheelItems);
                wheelView.setSelection(index);
                wheelListener = new WheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(int selectedIndex) {
                        endHourIndex = selectedIndex - offset;
                        endHour = items[endHourIndex];
                    }
                };
                break;

            case 3:
                endMinute = wheelItems.get(index).getText();
                wheelView = wheelView4;
                wheelView.setItems(wheelItems);
                wheelView.setSelection(index);
                wheelListener = new WheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(int selectedIndex) {
                        endMinuteIndex = selectedIndex - offset;
                        endMinute = items[endMinuteIndex];
                    }
                };
                break;

            // Returning here keeps the null wheelView from reaching setOnWheelViewListener.
            default:
                return;
        }

        // The listener captures this call's items array, so later scrolls on this wheel index the
        // array passed here.
        wheelView.setOnWheelViewListener(wheelListener);
    }

    public void setOnConfirmListener(LightBoxTimeListener listener) {
        this.listener = listener;
    }

    /**
     * Cancel falls straight through to dismiss. Confirm first passes "startHour:startMinute" and
     * "endHour:endMinute", e.g. "7" and "05" give "7:05", and without a listener it only
     * dismisses. Any other id returns and leaves the dialog open.
     */
    @SuppressWarnings("all")
    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                break;

            case R.id.btn_confirm:
                if (listener != null)
                    listener.onConfirm(startHour + ":" + startMinute, endHour + ":" + endMinute);
                break;

            default:
                return;
        }
        dismiss();
    }

    /**
     * Callback that receives the two colon-joined times when confirm is pressed.
     */
    public interface LightBoxTimeListener {
        void onConfirm(String startTime, String endTime);
    }
}
