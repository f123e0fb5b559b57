/*
 * A transparent dialog showing one renter's details. The constructor inflates the renter-info
 * layout and binds the header and close views. It sizes the header image and the window to three
 * quarters of the screen width. showRenter then fills the same layout through a RentUserHolder.
 */
package com.calnovia.manage.landlord.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.base.BaseDialog;
import com.calnovia.manage._comm.entity.bean.HouseRentUserBean;
import com.calnovia.manage.landlord.viewholder.RentUserHolder;
import com.nnccom.manage.R;

public class RenterInfoDialog extends BaseDialog {
    @Bind(R.id.iv_top_image)
    ImageView ivTopImage;
    @Bind(R.id.iv_close)
    ImageView ivClose;

    /**
     * Field initializers run right after the BaseDialog constructor returns, so inflater must
     * already be set by then.
     */
    private View contentView = inflater.inflate(R.layout.dialog_tenement_info, null);

    public RenterInfoDialog(Context context) {
        super(context, R.style.CommDialog_transparency);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);

        float height = AppConfig.screenWidth * 3 / 4;// w:1080, h:250
        // Scales by 250/1080 to keep the header's proportions: on a 1080 px screen the width is
        // 810, and the height is 810 × 0.2315 = 187.5, cut to 187.
        height *= 0.23148148148148148;
        LinearLayout.LayoutParams contentViewHolderLayoutParams = new LinearLayout.LayoutParams(AppConfig.screenWidth * 3 / 4, (int)height);
        ivTopImage.setLayoutParams(contentViewHolderLayoutParams);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RenterInfoDialog.this.dismiss();
            }
        });

        getWindow().setLayout(AppConfig.screenWidth * 3 / 4, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    public void showRenter(HouseRentUserBean renter) {
        RentUserHolder renterHolder = new RentUserHolder(context, contentView);
        renterHolder.bindRenter(true, renter);
    }
}
