/*
 * Collects a new house entry under the address held in AppConfig.houseDetail, lets the floor and
 * room counts be stepped with buttons, and submits it through ManageHttpApi.addHouse. onCreate
 * must bind the views before fillAddress writes to tvAddress. Every tap arrives at onClick. It
 * either adjusts a counter field, or for save copies the trimmed inputs into the shared request,
 * checks them in a fixed order and posts it, closing the screen on success.
 */
package com.calnovia.manage.house.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.entity.request.RegionRequest;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.nnccom.manage.R;

/**
 * 新增房屋
 */
public class AddHouseActivity extends BaseActivity {

    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.edit_building)
    EditText editBuilding;
    @Bind(R.id.edit_unit)
    EditText editUnit;
    @Bind(R.id.tv_sub_floor)
    TextView tvSubBuilding;
    @Bind(R.id.edit_floor)
    EditText editFloor;
    @Bind(R.id.tv_add_floor)
    TextView tvAddBuilding;
    @Bind(R.id.tv_sub_house)
    TextView tvSubHouse;
    @Bind(R.id.edit_house)
    EditText editHouse;
    @Bind(R.id.tv_add_house)
    TextView tvAddHouse;
    @Bind(R.id.edit_house_end)
    EditText editHouseEnd;

    /**
     * One request object lives for the whole screen. Each save overwrites all five of its fields
     * before checking them, so values from an earlier failed attempt do not carry over.
     */
    private RegionRequest request;

    public AddHouseActivity() {
        request = new RegionRequest();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_add);
        ButterKnife.bind(this);
        setupToolBarObjects(R.drawable.icon_title_back_grey, getString(R.string.title_add_house), "");
        fillAddress();
    }

    protected void fillAddress() {
        // AppConfig.houseDetail is read without a null check, so it must be set before this screen
        // opens. The street address and village name are joined with no separator.
        String address = AppConfig.houseDetail.getAddress() + AppConfig.houseDetail.getVillageName();
        tvAddress.setText(address);
    }

    /**
     * Reports whether s parses as a 32-bit int: "12" passes, while "1.5", "abc" or null fail.
     */
    private static boolean isInteger(String s) {
        try {
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    @OnClick({R.id.tv_sub_floor, R.id.tv_add_floor, R.id.tv_sub_house, R.id.tv_add_house, R.id.btn_save})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_sub_floor:
                // The steppers keep values between 1 and 100: minus on 5 writes 4, while minus on
                // 1 only shows the range toast. The break inside the try leaves the switch before
                // setText runs. Text that does not parse throws and is swallowed, so the field
                // stays as typed.
                try {
                    int floor = Integer.parseInt(editFloor.getText().toString().trim());
                    if (floor <= 1) {
                        ToastUtils.showErrorToast("超出数值范围");
                        break;
                    }
                    editFloor.setText(String.valueOf(floor - 1));
                } catch (Exception e) {
                }
                break;
            case R.id.tv_add_floor:
                try {
                    int floor = Integer.parseInt(editFloor.getText().toString().trim());
                    // Plus stops at 100, so 99 becomes 100 and 100 stays 100; a typed 150 can
                    // still step down with minus.
                    if (floor >= 100) {
                        ToastUtils.showErrorToast("超出数值范围");
                        break;
                    }
                    editFloor.setText(String.valueOf(floor + 1));
                } catch (Exception e) {
                }
                break;
            case R.id.tv_sub_house:
                try {
                    int house = Integer.parseInt(editHouse.getText().toString().trim());
                    if (house <= 1) {
                        ToastUtils.showErrorToast("超出数值范围");
                        break;
                    }
                    editHouse.setText(String.valueOf(house - 1));
                } catch (Exception e) {
                }
                break;
            case R.id.tv_add_house:
                try {
                    int house = Integer.parseInt(editHouse.getText().toString().trim());
                    if (house >= 100) {
                        ToastUtils.showErrorToast("超出数值范围");
                        break;
                    }
                    editHouse.setText(String.valueOf(house + 1));
                } catch (Exception e) {
                }
                break;
            case R.id.btn_save:
                // The request fields take the inputs as follows: building into province, unit into
                // city, floor into street, room count into zipCode and editHouseEnd into town.
                request.setProvince(editBuilding.getText().toString().trim());
                request.setCity(editUnit.getText().toString().trim());
                request.setStreet(editFloor.getText().toString().trim());
                request.setZipCode(editHouse.getText().toString().trim());
                request.setTown(editHouseEnd.getText().toString().trim());

                // The first failing check sets reason and ends the chain, so an empty building is
                // reported even if every other field is also wrong. Only the first four inputs are
                // checked. parseInt cannot throw here because isInteger has already passed, and
                // both "0" and "-3" get the cannot-be-zero message.
                String reason = null;
                if (StringUtils.isEmpty(request.getProvince())) {
                    reason = "请输入楼号";
                } else if (StringUtils.containsSpecialChar(request.getProvince())) {
                    reason = "楼号格式不正确";
                } else if (StringUtils.isEmpty(request.getCity())) {
                    reason = "请输入单元";
                } else if (StringUtils.containsSpecialChar(request.getCity())) {
                    reason = "单元格式不正确";
                } else if (StringUtils.isEmpty(request.getStreet())) {
                    reason = "请输入楼层";
                } else if (!isInteger(request.getStreet())) {
                    reason = "楼层格式不正确";
                } else if (Integer.parseInt(request.getStreet()) <= 0) {
                    reason = "楼层数不能为0";
                } else if (StringUtils.isEmpty(request.getZipCode())) {
                    reason = "请输入单层房间数";
                } else if (!isInteger(request.getZipCode())) {
                    reason = "单层房间数格式不正确";
                } else if (Integer.parseInt(request.getZipCode()) <= 0) {
                    reason = "单层房间数不能为0";
                }

                if (reason != null) {
                    ToastUtils.showErrorToast(reason);
                    return;
                }

                // The loading dialog is closed in onFinish; on success the screen posts a
                // dismissal event and finishes.
                showLoading("正在提交新增");
                ManageHttpApi.addHouse(request, new HttpCallback<CommResult>() {
                    @Override
                    public void onSuccess(BaseResponse<CommResult> response) {
                        ToastUtils.showErrorToast("新增房屋成功");
                        EventPublisher.postDismissed(true);
                        AddHouseActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable t, String strResponse) {
                    }

                    @Override
                    public void onFinish() {
                        dismissDialogs();
                    }
                });
                break;
        }
    }

}
