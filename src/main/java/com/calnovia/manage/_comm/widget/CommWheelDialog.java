/*
 * Builds a picker dialog with up to three WheelView columns that the back key cannot close. The
 * caller fills each column through setWheelItems or setWheelStrings, then sets how many columns
 * show and how wide they are with setTitleAndColumns. Each wheel reports its chosen row to the
 * shared OnWheelSelectListener, with its column number and the row minus the offset given at
 * construction. Both buttons report through the same listener, with 0 for left and 1 for right.
 */
package com.calnovia.manage._comm.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.base.BaseDialog;
import com.calnovia.manage._comm.interfaces.ImageItem;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.view.WheelView;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用单滚轮, 双滚轮, 三滚轮选择框
 */

public class CommWheelDialog extends BaseDialog {

    /**
     * Taken from the screen width when the dialog is created, e.g. 810 for a 1080-pixel screen,
     * and used both for the window size and to split the column widths.
     */
    private int dialogWidth = AppConfig.screenWidth * 3 / 4;

    // 滚轮的偏移量
    private int offset;

    @Bind(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @Bind(R.id.wheelView1)
    WheelView wheelView1;
    @Bind(R.id.wheelView2)
    WheelView wheelView2;
    @Bind(R.id.wheelView3)
    WheelView wheelView3;
    @Bind(R.id.tv_left_btn)
    TextView tvLeftBtn;
    @Bind(R.id.tv_right_btn)
    TextView tvRightBtn;

    /**
     * Shared by wheel selections and button clicks; the wheel callbacks read it when an event
     * fires and skip it when it is null.
     */
    private OnWheelSelectListener listener;

    public void setListener(OnWheelSelectListener listener) {
        this.listener = listener;
    }

    public CommWheelDialog(Context context) {
        // The one-argument form uses an offset of 1, so wheel row 3 is reported as index 2.
        this(context, 1);
    }

    public CommWheelDialog(Context context, int offsetValue) {
        super(context, R.style.CommDialog);

        this.offset = offsetValue;
        @SuppressLint("InflateParams")
        View view = inflater.inflate(R.layout.dialog_comm_wheel, null);

        ButterKnife.bind(this, view);
        setContentView(view);
        setCancelable(false);
        // Must follow ButterKnife.bind, since it uses the bound wheels and buttons.
        bindListeners();

        // 设置宽度
        final android.view.Window dialogWindow = this.getWindow();
        dialogWindow.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void bindListeners() {
        // 控件偏移量
        wheelView1.setOffset(offset);
        wheelView2.setOffset(offset);
        wheelView3.setOffset(offset);

        // 按钮
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception from the callback, including the one thrown when no listener was
                // set, is caught and printed so it goes no further than the click.
                try {
                    if (v == tvLeftBtn) {
                        CommWheelDialog.this.listener.onButtonClick(v, 0);
                    }
                    else {
                        CommWheelDialog.this.listener.onButtonClick(v, 1);
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        tvLeftBtn.setOnClickListener(listener);
        tvRightBtn.setOnClickListener(listener);
    }

    /**
     * The selection is passed to the wheel unchanged, while the reported index has the offset
     * subtracted; a position outside 0 to 2 is ignored. Each call replaces that wheel's earlier
     * selection listener.
     */
    public void setWheelItems(int wheelPosition, int selection, final List<? extends ImageItem> list) {
        switch (wheelPosition) {
            case 0:
                wheelView1.setItems(list);
                wheelView1.setSelection(selection);
                wheelView1.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(int selectedIndex) {
                        if (listener != null) {
                            // With offset 1, a selected index of 4 reaches the listener as 3.
                            listener.onWheelSelected(0, selectedIndex - offset);
                        }
                    }
                });
                break;

            case 1:
                wheelView2.setItems(list);
                wheelView2.setSelection(selection);
                wheelView2.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(int selectedIndex) {
                        if (listener != null) {
                            listener.onWheelSelected(1, selectedIndex - offset);
                        }
                    }
                });
                break;

            case 2:
                wheelView3.setItems(list);
                wheelView3.setSelection(selection);
                wheelView3.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(int selectedIndex) {
                        if (listener != null) {
                            listener.onWheelSelected(2, selectedIndex - offset);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Same as setWheelItems but for plain strings; arr must not be null, because its length is
     * read before the position is checked.
     */
    public void setWheelStrings(int wheelPosition, int selection, final String[] arr) {
        List<ImageItem> items = new ArrayList<>();
        for (int i = 0; i < arr.length; i++) {
            // Each wrapper captures its own copy of the index, so getText returns that row's
            // string.
            final int index = i;
            items.add(new ImageItem() {@Override public String getText() {
                return arr[index];
            }});
        }

        switch (wheelPosition) {
            case 0:
                wheelView1.setItems(items);
                wheelView1.setSelection(selection);
                wheelView1.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(int selectedIndex) {
                        if (listener != null) {
                            listener.onWheelSelected(0, selectedIndex - offset);
                        }
                    }
                });
                break;

            case 1:
                wheelView2.setItems(items);
                wheelView2.setSelection(selection);
                wheelView2.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(int selectedIndex) {
                        if (listener != null) {
                            listener.onWheelSelected(1, selectedIndex - offset);
                        }
                    }
                });
                break;

            case 2:
                wheelView3.setItems(items);
                wheelView3.setSelection(selection);
                wheelView3.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(int selectedIndex) {
                        if (listener != null) {
                            listener.onWheelSelected(2, selectedIndex - offset);
                        }
                    }
                });
                break;
        }
    }

    /**
     * An empty title hides the title view; a non-empty one only sets the text.
     */
    public void setTitleAndColumns(String title, int wheelNumber) {
        if (StringUtils.isEmpty(title)) {
            tvDialogTitle.setVisibility(View.GONE);
        }
        else {
            tvDialogTitle.setText(title);
        }

        // With dialogWidth 810, one column gets 675 (810 / 1.2) and wheel two is hidden, two
        // columns get 324 each, and three get 270 each. Any other count returns at once and leaves
        // layouts and visibility as they were.
        switch (wheelNumber) {
            case 1:
                wheelView1.setLayoutParams(new LinearLayout.LayoutParams((int)(dialogWidth / 1.2), ViewGroup.LayoutParams.WRAP_CONTENT));
                wheelView2.setVisibility(View.GONE);
                break;

            case 2:
                wheelView1.setLayoutParams(new LinearLayout.LayoutParams(dialogWidth * 2 / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
                wheelView2.setLayoutParams(new LinearLayout.LayoutParams(dialogWidth * 2 / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
                break;

            case 3:
                wheelView1.setLayoutParams(new LinearLayout.LayoutParams(dialogWidth / 3, ViewGroup.LayoutParams.WRAP_CONTENT));
                wheelView2.setLayoutParams(new LinearLayout.LayoutParams(dialogWidth / 3, ViewGroup.LayoutParams.WRAP_CONTENT));
                wheelView3.setLayoutParams(new LinearLayout.LayoutParams(dialogWidth / 3, ViewGroup.LayoutParams.WRAP_CONTENT));
                return;

            default:
                return;
        }

        // Reached only for one or two columns, so the third wheel is hidden in both cases.
        wheelView3.setVisibility(View.GONE);
    }

    /**
     * wheelPosition is the column, 0 to 2, and selectedIndex is the row with the offset removed;
     * which is 0 for the left button and 1 otherwise.
     */
    public interface OnWheelSelectListener {
        void onWheelSelected(int wheelPosition, int selectedIndex);
        void onButtonClick(View v, int which);
    }
}
