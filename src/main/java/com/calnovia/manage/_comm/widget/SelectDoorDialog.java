/*
 * Dialog holding a close icon and a grid view as binder-filled fields; the constructor only passes
 * the context to Dialog and binds nothing itself.
 */
package com.calnovia.manage._comm.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Bind;

import com.nnccom.manage.R;

public class SelectDoorDialog extends Dialog {
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.gridView)
    GridView gridView;

    protected SelectDoorDialog(Context context) {
        super(context);
    }
}
