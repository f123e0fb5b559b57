/*
 * Shows a centred, non-cancelable dialog with an optional title, an editable text field and up to
 * two buttons. Button taps go to an ItemClickListener as index 0 for left and 1 for right. The
 * constructor sets up the layout once, and each show or showWithButtons call refills the text,
 * visibility and click handlers. Callers read the entered text through getContentEdit and must
 * dismiss the dialog themselves, since neither button does.
 */
package com.calnovia.manage._comm.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.base.BaseDialog;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.nnccom.manage.R;

public class CommEditDialog extends BaseDialog {

    @Bind(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @Bind(R.id.tv_dialog_content)
    EditText tvDialogContent;
    @Bind(R.id.tv_left_btn)
    TextView tvLeftBtn;
    @Bind(R.id.tv_right_btn)
    TextView tvRightBtn;

    private ItemClickListener listener;

    public CommEditDialog(Context context) {
        super(context, R.style.CommDialog);
        View v = inflater.inflate(R.layout.dialog_comm_edit, null);
        ButterKnife.bind(this, v);
        setContentView(v);
        this.setCancelable(false);
        // The width is three quarters of AppConfig.screenWidth, so a 1080px screen gives 810px.
        getWindow().setLayout(AppConfig.screenWidth * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public EditText getContentEdit() {
        return tvDialogContent;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void show(String title, String content) {
        this.showWithButtons(title, content, "取消", "确定");
    }

    public void showWithButtons(String title, String content, String leftBtn, String rightBtn) {
        if (!StringUtils.isEmpty(title)) {
            tvDialogTitle.setText(title);
            tvDialogTitle.setVisibility(View.VISIBLE);
        } else {
            tvDialogTitle.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(content)) {
            // Content longer than 20 characters is left-aligned. The gravity is never set back, so
            // later short content on the same instance stays left-aligned.
            if (content.length() > 20) {
                tvDialogContent.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            }
            tvDialogContent.setText(content);
            showKeyboard(tvDialogContent);
        } else {
            // Empty content clears text left from an earlier call and opens no keyboard.
            tvDialogContent.setText("");
        }
        if (!StringUtils.isEmpty(leftBtn)) {
            tvLeftBtn.setText(leftBtn);
            tvLeftBtn.setVisibility(View.VISIBLE);
            tvLeftBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener the tap does nothing, not even hiding the keyboard.
                    if (listener != null) {
                        hideKeyboard(tvDialogContent);
                        listener.onItemClick(null, null, 0);
                    }
                }
            });
        } else tvLeftBtn.setVisibility(View.GONE);

        if (!StringUtils.isEmpty(rightBtn)) {
            tvRightBtn.setText(rightBtn);
            tvRightBtn.setVisibility(View.VISIBLE);
            tvRightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 检测是否输入为空
                    if(StringUtils.isEmpty(tvDialogContent.getText().toString().trim())) {
                        ToastUtils.showErrorToast("请输入");
                        return;
                    }
                    if (listener != null) {
                        hideKeyboard(tvDialogContent);
                        listener.onItemClick(null, null, 1);
                    }
                }
            });
        } else tvRightBtn.setVisibility(View.GONE);

    }
}
