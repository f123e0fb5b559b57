/*
 * Fills one renter's detail card. The constructor binds the eight view fields from the given
 * content view, which must contain every bound id. bindRenter then copies a HouseRentUserBean's
 * name, phone, rent, lease start and end, and identity number into the text views. Finally it lays
 * out the bean's ID images as a grid in layoutIdImg.
 */
package com.calnovia.manage.landlord.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.base.BasePage;
import com.calnovia.manage._comm.utils.ImageUtils;
import com.calnovia.manage._comm.entity.ImageItemBean;
import com.calnovia.manage._comm.entity.bean.HouseRentUserBean;
import com.nnccom.manage.R;

import java.util.List;

public class RentUserHolder extends BasePage {
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_rent)
    TextView tvRent;
    @Bind(R.id.tv_rent_fee)
    TextView tvRentFee;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.tv_id)
    TextView tvId;
    @Bind(R.id.layout_id_img)
    LinearLayout layoutIdImg;

    public RentUserHolder(Context context, View contentView) {
        super(context, contentView);
        ButterKnife.bind(this, getRootView());
    }

    @Override
    protected void loadData() {

    }

    public void bindRenter(boolean isRenter, HouseRentUserBean bean) {
        tvName.setText(bean.getUsername());
        tvPhone.setText(bean.getMobile());
        if (isRenter) {
            tvRent.setText("租金");
            // The rent is the rental value followed by the yuan text, so a rental of 1500 shows as
            // "1500元".
            tvRentFee.setText(bean.getRental() + "元");
        } else {
            tvRent.setText("租金");
            tvRentFee.setText(bean.getRental() + "元");
        }

        tvStartTime.setText(bean.getStartTime());
        tvEndTime.setText(bean.getEndTime());
        tvId.setText(bean.getIdentity());

        List<ImageItemBean> imageItemBeen = bean.getZjImageList();
        // Each image cell is a sixth of the screen wide and an eighth tall; on a 1080 px wide
        // screen that is 180 by 135 px.
        int width = AppConfig.screenWidth / 6;
        int height = AppConfig.screenWidth / 8;
        ImageUtils.showImageGrid(layoutIdImg, imageItemBeen, width, height,0);
    }
}
