/*
 * Shows an update prompt, sized to three quarters of the screen width, that displays an update
 * result and reports button taps to one listener. showResult fills the content, hides the right
 * button for forced updates and installs both click handlers. A left tap reports position 0 and
 * swaps the button for the progress bar, which setProgress then advances; a right tap reports
 * position 1.
 */
package com.calnovia.manage._comm.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.base.BaseDialog;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.entity.result.UpdateResult;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.nnccom.manage.R;

public class UpdateWarnDialog extends BaseDialog {
    @Bind(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @Bind(R.id.tv_dialog_content)
    TextView tvDialogContent;
    @Bind(R.id.progressBar)
    CircleProgressBar progressBar;
    @Bind(R.id.tv_left_btn)
    TextView tvLeftBtn;
    @Bind(R.id.tv_right_btn)
    View tvRightBtn;              // 可能会被 gone 掉

    private ItemClickListener updateListener;

    public UpdateWarnDialog(Context context) {
        super(context, R.style.CommDialog_transparency);

        View view = inflater.inflate(R.layout.dialog_update, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        setCancelable(false);

        // Width is three quarters of AppConfig.screenWidth, e.g. 1080 gives 810, with height
        // fitted to content.
        getWindow().setLayout(AppConfig.screenWidth * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public void setUpdateListener(ItemClickListener listener) {
        this.updateListener = listener;
    }

    /**
     * The click handlers read updateListener when clicked, so the listener can be set before or
     * after this call.
     */
    public void showResult(UpdateResult result) {
        tvLeftBtn.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);

        // A forced update removes the right button from the layout, leaving only the left button.
        tvRightBtn.setVisibility(result.isForce() ? View.GONE : View.VISIBLE);
        tvDialogContent.setText(result.getContent());

        tvLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != updateListener) {
                    // Only the position argument carries meaning: 0 for the left button, 1 for the
                    // right.
                    updateListener.onItemClick(null, null, 0);
                }
                // Hiding the button and showing the progress bar stops the left button from being
                // tapped again while setProgress reports progress.
                tvLeftBtn.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
            }
        });

        tvRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != updateListener) {
                    updateListener.onItemClick(null, null, 1);
                }
            }
        });
    }
}
