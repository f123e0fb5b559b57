/*
 * Modal loading dialog that shows only a spinner 30 dp square, in a window themed by a dialog
 * style; touches outside the dialog do not close it.
 */
package com.calnovia.manage._comm.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.calnovia.manage._comm.utils.DensityUtils;
import com.nnccom.manage.R;

public class LoadingDialog extends Dialog {
    private int iconSize;

    public LoadingDialog(Context context) {
        super(context, R.style.CommDialog_transparency);
        setContentView(createContentView(context));
        setCanceledOnTouchOutside(false);
    }

    private View createContentView(Context context) {
        // 图标尺寸
        iconSize = (int) DensityUtils.dpToPx(context, 30);

        RelativeLayout relativeLayout = new RelativeLayout(context);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setLayoutParams(new RelativeLayout.LayoutParams(iconSize, iconSize));
        relativeLayout.addView(progressBar);

        return relativeLayout;
    }
}
