/*
 * A dialog holding a ViewPager, an indicator layout and a progress bar as bound fields. Its
 * protected constructor passes BaseDialog a null context and theme 0 and sets no content view.
 */
package com.calnovia.manage._comm.widget;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;

import com.calnovia.manage._comm.base.BaseDialog;
import com.nnccom.manage.R;

public class ImagePreviewDialog extends BaseDialog {

    @Bind(R.id.banner_pager)
    ViewPager bannerPager;
    @Bind(R.id.point_lay)
    LinearLayout pointLay;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;

    protected ImagePreviewDialog() {
        super(null, 0);
    }
}
