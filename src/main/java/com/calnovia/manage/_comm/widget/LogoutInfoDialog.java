/*
 * Shows a fixed-size logout dialog that a touch outside it does not close. The close image and the
 * right button dismiss it. The left button reports to an OnDialogButtonListener with index 0 and
 * does not dismiss, so what happens next is up to the listener.
 */
package com.calnovia.manage._comm.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.base.BaseDialog;
import com.calnovia.manage._comm.listener.OnDialogButtonListener;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.nnccom.manage.R;

public class LogoutInfoDialog extends BaseDialog {

    @Bind(R.id.bt_close)
    ImageView btClose;
    @Bind(R.id.left_btn)
    Button leftBtn;
    @Bind(R.id.right_btn)
    Button rightBtn;

    private OnDialogButtonListener listener;

    public LogoutInfoDialog(Context context) {
        super(context, R.style.CommDialog_transparency);
        final View contentView = inflater.inflate(R.layout.dialog_logout_info, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        // Both width (5/7) and height (4/5) come from the screen width, so the shape stays the
        // same across screen heights; 1080 px gives 771 × 864.
        getWindow().setLayout(AppConfig.screenWidth * 5 / 7, AppConfig.screenWidth * 4 / 5);
        setCanceledOnTouchOutside(false);
        btClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });
        leftBtn.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The listener is read at click time, so setListener may be called after
                // construction. With no listener set, the click does nothing.
                if (listener != null) {
                    listener.onButtonClick(contentView, v, 0);
                }
            }
        });
        rightBtn.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });
    }

    public void setListener(OnDialogButtonListener listener) {
        this.listener = listener;
    }

}
