/*
 * Shows a non-cancelable dialog, three quarters of the screen width wide, with an optional title,
 * content text and up to two buttons. showCustom fills each part and hides any part whose text is
 * empty; the two shortcut methods call it with a fixed prompt title. Button clicks reach the
 * ItemClickListener with position 0 for left and 1 for right. Neither handler here calls dismiss,
 * so the listener decides when the dialog closes.
 */
package com.calnovia.manage._comm.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.base.BaseDialog;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.calnovia.manage._comm.utils.StringUtils;
import com.nnccom.manage.R;

public class CommWarmInfoDialog extends BaseDialog {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.btn_left)
    Button btnLeft;
    @Bind(R.id.btn_right)
    Button btnRight;
    /**
     * Read at click time, so it can be set before or after showCustom.
     */
    private ItemClickListener listener;

    public CommWarmInfoDialog(Context context) {
        super(context, R.style.CommDialog);
        View view = inflater.inflate(R.layout.dialog_comm_warm_info, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        setCancelable(false);
        // Width comes from AppConfig.screenWidth, e.g. 1080 gives 810 pixels; height wraps the
        // content.
        getWindow().setLayout(AppConfig.screenWidth*3/4, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void showMessage(String message){
        // Fixed prompt title with cancel and confirm buttons.
        showCustom("提示", message, "取消", "确定");
    }

    public void showMessageWithButtons(String message, String leftBtnName, String rightBtnName){
        showCustom("提示", message,leftBtnName,rightBtnName);
    }

    public void showCustom(String title, String content, String leftBtnName, String rightBtnName){
        if(!StringUtils.isEmpty(title)){
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }else {
            tvTitle.setVisibility(View.GONE);
        }
        if(!StringUtils.isEmpty(content)){
            // Text longer than 20 characters is left-aligned and vertically centered, and shorter
            // text is fully centered, e.g. a 25-character message aligns left.
            if(content.length() > 20){
                tvContent.setGravity(Gravity.LEFT+Gravity.CENTER_VERTICAL);
            }else {
                tvContent.setGravity(Gravity.CENTER);
            }
            tvContent.setText(content);
            tvContent.setVisibility(View.VISIBLE);
        }else {
            tvContent.setVisibility(View.GONE);
        }
        if(!StringUtils.isEmpty(leftBtnName)){
            btnLeft.setText(leftBtnName);
            btnLeft.setVisibility(View.VISIBLE);
            // Each showCustom call sets a new handler, replacing the last one; null views and
            // position 0 mark the left button.
            btnLeft.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if(listener != null) listener.onItemClick(null,null,0);
                }
            });
        }else {
            btnLeft.setVisibility(View.GONE);
        }
        if(!StringUtils.isEmpty(rightBtnName)){
            btnRight.setText(rightBtnName);
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if(listener != null) listener.onItemClick(null,null,1);
                }
            });
        }else {
            btnRight.setVisibility(View.GONE);
        }
    }
}
