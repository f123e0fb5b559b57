/*
 * A BaseDialog with one bound LinearLayout; its constructor passes null and 0 to BaseDialog.
 */
package com.calnovia.manage.landlord.widget;

import android.widget.LinearLayout;

import butterknife.Bind;

import com.calnovia.manage._comm.base.BaseDialog;
import com.nnccom.manage.R;

public class BuildingSelectDialog extends BaseDialog {
    @Bind(R.id.linearLayout)
    LinearLayout linearLayout;

    protected BuildingSelectDialog() {
        super(null, 0);
    }
}
