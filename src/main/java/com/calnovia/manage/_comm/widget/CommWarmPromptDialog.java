/*
 * Shows a prompt dialog, three quarters of the screen width wide, with a message and up to two
 * buttons, optionally over a background drawable. The constructor inflates and binds the layout
 * and wires both buttons to the OnDialogButtonListener with index 0 for left and 1 for right. The
 * two show methods only fill the text and show or hide the buttons. A button with empty text is
 * hidden, so its click cannot fire.
 */
package com.calnovia.manage._comm.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.base.BaseDialog;
import com.calnovia.manage._comm.listener.OnDialogButtonListener;
import com.calnovia.manage._comm.utils.StringUtils;
import com.nnccom.manage.R;

/**
 * 温馨提示框
 *
 */

public class CommWarmPromptDialog extends BaseDialog {


    @Bind(R.id.tv_prompt_info)
    TextView tvPromptInfo;
    @Bind(R.id.bt_left)
    Button btLeft;
    @Bind(R.id.bt_right)
    Button btRight;

    @Bind(R.id.layout_content)
    LinearLayout layoutContent;
    /**
     * Read at click time, so it may be set after the constructor; with none set, clicks do
     * nothing.
     */
    private OnDialogButtonListener listener;


    public CommWarmPromptDialog(Context context) {
        super(context, R.style.CommDialog_transparency);
        final View dialogView = inflater.inflate(R.layout.dialog_comm_warm_propt, null);
        ButterKnife.bind(this, dialogView);
        setContentView(dialogView);
        getWindow().setLayout(AppConfig.screenWidth*3/4, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Taps outside do not close it, and the buttons only call the listener, so the caller must
        // dismiss it.
        setCanceledOnTouchOutside(false);

        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole dialog view and the clicked button along with the index.
                if(listener!=null)listener.onButtonClick(dialogView,v,0);
            }
        });

        btRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null)listener.onButtonClick(dialogView,v,1);
            }
        });
    }


    public void showPromptWithBackground(int bgImg, String message,String leftBtn,String rightBtn){
        // bgImg is a drawable resource id for the content container; showPromptText keeps whatever
        // background was set before.
        layoutContent.setBackgroundResource(bgImg);
        tvPromptInfo.setText(message);
        if (StringUtils.isEmpty(leftBtn)){
            btLeft.setVisibility(View.GONE);
        }else{
            btLeft.setVisibility(View.VISIBLE);
            btLeft.setText(leftBtn);
        }
        if (StringUtils.isEmpty(rightBtn)){
            btRight.setVisibility(View.GONE);
        }else{
            btRight.setVisibility(View.VISIBLE);
            btRight.setText(rightBtn);
        }

    }

    public void setListener(OnDialogButtonListener listener) {
        this.listener = listener;
    }

    public void showPromptText(String message,String leftBtn,String rightBtn) {


        tvPromptInfo.setText(message);

        if (StringUtils.isEmpty(leftBtn)){
            btLeft.setVisibility(View.GONE);
        }else{
            btLeft.setVisibility(View.VISIBLE);
            btLeft.setText(leftBtn);
        }
        if (StringUtils.isEmpty(rightBtn)){
            btRight.setVisibility(View.GONE);
        }else{
            btRight.setVisibility(View.VISIBLE);
            btRight.setText(rightBtn);
        }

    }
}
