/*
 * Declares the user info dialog's text and image fields, which the generated binder assigns from
 * the listed ids.
 */
package com.calnovia.manage._comm.widget;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.calnovia.manage._comm.base.BaseDialog;
import com.nnccom.manage.R;

/**
 * 用户信息
 */
public class UserInfoDialog extends BaseDialog {

    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_time_register)
    TextView tvTimeRegister;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_type)
    TextView tvType;

    @Bind(R.id.tv_id)
    TextView tvId;
    @Bind(R.id.tv_lock)
    TextView tvLock;

    @Bind(R.id.tv_monitoring)
    TextView tvMonitoring;

    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.iv_top_image)
    ImageView ivTopImage;

    /**
     * Protected, so only subclasses or code in the same package can create it. It passes a null
     * context and style 0 to BaseDialog.
     */
    protected UserInfoDialog() {
        super(null, 0);
    }
}
