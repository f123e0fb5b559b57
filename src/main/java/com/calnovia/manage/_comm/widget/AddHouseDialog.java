/*
 * Holds the bound close icon and two option layouts. Its only constructor passes a null context
 * and a zero theme to BaseDialog.
 */
package com.calnovia.manage._comm.widget;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.calnovia.manage._comm.base.BaseDialog;
import com.nnccom.manage.R;

public class AddHouseDialog extends BaseDialog {
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.layout_gather)
    LinearLayout layoutGather;
    @Bind(R.id.layout_distribute)
    LinearLayout layoutDistribute;

    protected AddHouseDialog() {
        super(null, 0);
    }
}
