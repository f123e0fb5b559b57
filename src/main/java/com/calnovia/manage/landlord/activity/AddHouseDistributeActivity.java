/*
 * Collects building, unit, house name, rent and deposit for a new house, validates them and
 * submits them through ManageHttpApi.addHouse. onCreate sets the layout and binds views before
 * initData, which needs the bound rent and deposit fields and the shared AppConfig.houseDetail.
 * One onClick handles two kinds of click. The rent-type labels switch the highlight and the
 * house-count layout through toggleRentMode. layout_right fills the reused houseRequest and sends
 * it, and on success the activity posts through EventPublisher and finishes.
 */
package com.calnovia.manage.landlord.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.ImageUtils;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.request.RegionRequest;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.nnccom.manage.R;

public class AddHouseDistributeActivity extends BaseActivity {

    @Bind(R.id.tv_rent_joint)
    TextView tvRentJoint;
    @Bind(R.id.tv_rent_all)
    TextView tvRentAll;
    @Bind(R.id.edit_building)
    EditText editBuilding;
    @Bind(R.id.edit_unit)
    EditText editUnit;
    @Bind(R.id.edit_house_name)
    EditText editHouseName;
    @Bind(R.id.edit_rent)
    EditText editRent;
    @Bind(R.id.edit_deposit)
    EditText editDeposit;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_village)
    TextView tvVillage;
    @Bind(R.id.layout_house_count)
    LinearLayout layoutHouseCount;

    /**
     * Starts false; toggleRentMode sets it true when it highlights tvRentJoint and shows
     * layoutHouseCount, and false when it highlights tvRentAll and hides it.
     */
    private boolean rentAllMode;//是否是合租模式

    /**
     * Reused across submits; each submit overwrites the five fields it sets before validating.
     */
    private RegionRequest houseRequest = new RegionRequest();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_add_distribute);
        // Binding must follow setContentView, since the views are looked up in the content just
        // set, and must come before initData, which uses them.
        ButterKnife.bind(this);
        setupToolBarObjects(R.drawable.btn_back, getString(R.string.title_add_house), getString(R.string.title_finish));
        initData();
    }

    @OnClick({R.id.tv_rent_all, R.id.tv_rent_joint, R.id.layout_right})
    @Override
    public void onClick(View view) {
        super.onClick(view);

        // Each rent label toggles only when the flag is on the other side, so tapping the label
        // already chosen changes nothing. Example: with the flag false, a tap on tv_rent_joint
        // toggles and sets it true, and a second tap does nothing.
        switch (view.getId()) {
            case R.id.tv_rent_all:
                if (rentAllMode)
                    toggleRentMode();
                break;
            case R.id.tv_rent_joint:
                if (!rentAllMode)
                    toggleRentMode();
                break;
            case R.id.layout_right: //新增房屋
                // Building goes into province, unit into city, house name into district, rent into
                // country and deposit into region. The last two pass through
                // StringUtils.normalizeNumber first.
                houseRequest.setProvince(editBuilding.getText().toString().trim());
                houseRequest.setCity(editUnit.getText().toString().trim());
                houseRequest.setDistrict(editHouseName.getText().toString());
                houseRequest.setCountry(StringUtils.normalizeNumber(editRent.getText().toString().trim()));
                houseRequest.setRegion(StringUtils.normalizeNumber(editDeposit.getText().toString().trim()));

                // The checks run in order and stop at the first failure, so only one message is
                // shown: building, then unit, then house name, then rent.
                String errorMsg = "";
                if (StringUtils.isEmpty(houseRequest.getProvince()))
                    errorMsg = "请输入楼号";
                else if(StringUtils.containsSpecialChar(houseRequest.getProvince()))
                    errorMsg = "楼号格式不正确";
                else if (StringUtils.isEmpty(houseRequest.getCity()))
                    errorMsg = "请输入单元";
                else if(StringUtils.containsSpecialChar(houseRequest.getCity()))
                    errorMsg = "单元格式不正确";
                else if(StringUtils.isEmpty(houseRequest.getDistrict()))
                    errorMsg = "房号不能为空";
                else if (StringUtils.isEmpty(houseRequest.getCountry()))
                    errorMsg = "租金不能为空";
                if (!StringUtils.isEmpty(errorMsg)) {
                    ToastUtils.showErrorToast(errorMsg);
                    return;
                }
                // The loading dialog stays up until onSuccess or onError calls dismissDialogs.
                showLoading("正在提交新增");
                ManageHttpApi.addHouse(houseRequest, new HttpCallback.ResultCallback<CommResult>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(BaseResponse<CommResult> response) {
                        dismissDialogs();
                        ToastUtils.showErrorToast("新增房屋成功");
                        EventPublisher.postDismissed(true);
                        finish();
                    }

                    @Override
                    public void onError(Throwable throwable, String msg) {
                        dismissDialogs();
                    }
                });
                break;
        }
    }

    protected void initData() {
        // setFilters replaces any filters from the layout, so both fields carry only a
        // DecimalInputFilter built with 6.
        editRent.setFilters(new InputFilter[]{new StringUtils.DecimalInputFilter(6)});
        editDeposit.setFilters(new InputFilter[]{new StringUtils.DecimalInputFilter(6)});

        // AppConfig.houseDetail must be set before this screen opens; a null value throws here.
        tvAddress.setText(AppConfig.houseDetail.getAddress());
        tvVillage.setText(AppConfig.houseDetail.getVillageName());
    }


    private void toggleRentMode() {
        // Reads the flag before flipping it at the end. When the flag is true, tvRentAll gets the
        // blue background and white text and layoutHouseCount is hidden; when it is false, the
        // colours swap and the layout is shown.
        if (rentAllMode) {
            tvRentJoint.setBackgroundColor(getResources().getColor(R.color.grey_light));
            tvRentAll.setBackgroundColor(getResources().getColor(R.color.blue_018AEA));
            tvRentJoint.setTextColor(getResources().getColor(R.color.black_333));
            tvRentAll.setTextColor(getResources().getColor(R.color.white));
            ImageUtils.animateVisibility(false,layoutHouseCount);
        } else {
            tvRentJoint.setBackgroundColor(getResources().getColor(R.color.blue_018AEA));
            tvRentAll.setBackgroundColor(getResources().getColor(R.color.grey_light));
            tvRentJoint.setTextColor(getResources().getColor(R.color.white));
            tvRentAll.setTextColor(getResources().getColor(R.color.black_333));
            ImageUtils.animateVisibility(true,layoutHouseCount);
        }
        tvRentJoint.requestLayout();
        rentAllMode = !rentAllMode;
    }

}
