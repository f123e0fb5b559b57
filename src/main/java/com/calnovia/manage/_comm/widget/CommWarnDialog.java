/*
 * Shows a confirm or notice dialog with up to two buttons, three quarters of the screen wide, that
 * the back key cannot close. The constructor inflates and binds the layout once. Each showDialog
 * call, directly or through the two shorthand methods, rewrites the title, message and buttons,
 * and hides any whose text is empty. Button clicks go to the ItemClickListener set through
 * setListener, with position 0 for the left button and 1 for the right.
 */
package com.calnovia.manage._comm.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.base.BaseDialog;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.utils.StringUtils;
import com.nnccom.manage.R;

// 普通 确认/提示 弹出框
public class CommWarnDialog extends BaseDialog {

    @Bind(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @Bind(R.id.tv_dialog_content)
    TextView tvDialogContent;
    @Bind(R.id.tv_left_btn)
    TextView tvLeftBtn;
    @Bind(R.id.tv_right_btn)
    TextView tvRightBtn;

    /**
     * Read when a button is clicked, not when showDialog runs, so it may be set or replaced after
     * the dialog is configured; while it is null, clicks do nothing.
     */
    private ItemClickListener listener;

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public CommWarnDialog(Context context) {
        super(context, R.style.CommDialog);

        @SuppressLint("InflateParams")
        View view = inflater.inflate(R.layout.dialog_comm_warn, null);

        ButterKnife.bind(this, view);
        setContentView(view);
        // The back key cannot close the dialog, and neither click handler here dismisses it, so
        // closing is up to the caller's listener.
        setCancelable(false);

        // 设置宽度为屏宽的3/4
        final android.view.Window dialogWindow = this.getWindow();
        // Width is integer three quarters of the screen, e.g. a 1080-pixel screen gives 810;
        // height follows the content.
        dialogWindow.setLayout(AppConfig.screenWidth * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void showMessage(String content) {
        showDialog(null,  content, "取消", "确定");
    }

    public void showMessageWithButtons(String content, String leftBtnName, String rightBtnName) {
        showDialog(null, content, leftBtnName, rightBtnName);
    }

    public void showDialog(String title, String content, String leftBtnName, String rightBtnName) {
        if (!StringUtils.isEmpty(title)) {
            tvDialogTitle.setText(title);
            tvDialogTitle.setVisibility(View.VISIBLE);
        }
        else {
            tvDialogTitle.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(content)) {
            // A 25-character message is set LEFT|CENTER_VERTICAL, while one of 20 characters or
            // fewer is centered.
            tvDialogContent.setGravity(content.length() > 20 ? Gravity.LEFT | Gravity.CENTER_VERTICAL : Gravity.CENTER);
            tvDialogContent.setText(content);
            tvDialogContent.setVisibility(View.VISIBLE);
        }
        else {
            tvDialogContent.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(leftBtnName)) {
            tvLeftBtn.setText(leftBtnName);
            tvLeftBtn.setVisibility(View.VISIBLE);
            tvLeftBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The left button reports position 0 and passes no parent or view.
                        listener.onItemClick(null, null, 0);
                    }
                }
            });
        }
        else {
            tvLeftBtn.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(rightBtnName)) {
            tvRightBtn.setText(rightBtnName);
            tvRightBtn.setVisibility(View.VISIBLE);
            tvRightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(null, null, 1);
                    }
                }
            });
        }
        else {
            tvRightBtn.setVisibility(View.GONE);
        }
    }
}
