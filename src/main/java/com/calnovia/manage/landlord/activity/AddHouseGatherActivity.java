/*
 * Collects building, unit, floor count, rooms per floor and an end value for a new house. Plus and
 * minus labels step the two counts, and the whole form is submitted through
 * ManageHttpApi.addHouse. onCreate binds the views before initData fills the address and village
 * from AppConfig.houseDetail. The single onClick either steps a count and falls through to one
 * setText at the end, or validates and sends the reused houseRequest and returns early, so that
 * setText is skipped.
 */
package com.calnovia.manage.landlord.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.request.RegionRequest;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.nnccom.manage.R;

public class AddHouseGatherActivity extends BaseActivity {

    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_village)
    TextView tvVillage;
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
     * Reused on each submit; the five setters in the submit case overwrite its fields every time.
     */
    private RegionRequest houseRequest = new RegionRequest();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_add_gather);
        ButterKnife.bind(this);
        setupToolBarObjects(R.drawable.btn_back, getString(R.string.title_add_house), getString(R.string.title_save));
        initData();
    }

    @OnClick({R.id.tv_sub_floor, R.id.tv_add_floor, R.id.tv_sub_house, R.id.tv_add_house, R.id.layout_right})
    @Override
    public void onClick(View view) {
        // Every click goes to BaseActivity first, then to the id switch below.
        super.onClick(view);

        // Each stepping case sets editText and value and breaks to the shared setText. All other
        // paths return, which also keeps the two locals from being read while unassigned.
        EditText editText;
        int value;
        switch (view.getId()) {
            case R.id.tv_sub_house:
                editText = editHouse;
                // Empty or non-integer text makes parseInt throw, and the click is then ignored
                // without a message.
                try {
                    value = Integer.parseInt(editText.getText().toString().trim());
                } catch (Exception e) {
                    return;
                }
                // Decrement refuses at 1 or below and increment at 100 or above, so stepping keeps
                // a count within 1 to 100. For example, 2 goes to 1, 1 shows the range toast, 99
                // goes to 100 and 100 shows the toast; a typed 0 cannot step down but steps up to
                // 1.
                if (value <= 1) {
                    ToastUtils.showErrorToast("超出数值范围");
                    return;
                }
                value--;
                break;
            case R.id.tv_add_floor:
                editText = editFloor;
                try {
                    value = Integer.parseInt(editText.getText().toString().trim());
                } catch (Exception e) {
                    return;
                }
                if (value >= 100) {
                    ToastUtils.showErrorToast("超出数值范围");
                    return;

                }
                value++;
                break;
            case R.id.tv_sub_floor:
                editText = editFloor;
                try {
                    value = Integer.parseInt(editText.getText().toString().trim());
                } catch (Exception e) {
                    return;
                }
                if (value <= 1) {
                    ToastUtils.showErrorToast("超出数值范围");
                    return;
                }
                value--;
                break;
            case R.id.tv_add_house:
                editText = editHouse;
                try {
                    value = Integer.parseInt(editText.getText().toString().trim());
                } catch (Exception e) {
                    return;
                }
                if (value >= 100) {
                    ToastUtils.showErrorToast("超出数值范围");
                    return;
                }
                value++;
                break;
            case R.id.layout_right: //新增房屋
                // Building goes into province, unit into city, floor count into street, rooms per
                // floor into zipCode and the end value into town.
                houseRequest.setProvince(editBuilding.getText().toString().trim());
                houseRequest.setCity(editUnit.getText().toString().trim());
                houseRequest.setStreet(editFloor.getText().toString().trim());
                houseRequest.setZipCode(editHouse.getText().toString().trim());
                houseRequest.setTown(editHouseEnd.getText().toString().trim());

                String errorMsg = "";
                // The checks stop at the first failure, and each count is parsed only after its
                // empty check. A NumberFormatException from non-integer text or an int overflow
                // such as 99999999999 becomes the range message instead of escaping the click.
                try {
                if (StringUtils.isEmpty(houseRequest.getProvince()))
                    errorMsg = "请输入楼号";
                else if(StringUtils.containsSpecialChar(houseRequest.getProvince()))
                    errorMsg = "楼号格式不正确";
                else if (StringUtils.isEmpty(houseRequest.getCity()))
                    errorMsg = "请输入单元";
                else if(StringUtils.containsSpecialChar(houseRequest.getCity()))
                    errorMsg = "单元格式不正确";
                else if(StringUtils.isEmpty(houseRequest.getStreet()))
                    errorMsg = "请输入楼层";
                else if(Integer.parseInt(houseRequest.getStreet())<=0)
                    errorMsg = "楼层数不能为0";
                else if(StringUtils.isEmpty(houseRequest.getZipCode()))
                    errorMsg = "请输入单层房间数";
                else if(Integer.parseInt(houseRequest.getZipCode())<=0)
                    errorMsg = "单层房间数不能为0";
                } catch (NumberFormatException e) {
                    errorMsg = "超出数值范围";
                }
                if (!StringUtils.isEmpty(errorMsg)) {
                    ToastUtils.showErrorToast(errorMsg);
                    return;
                }
                showLoading("正在提交新增");
                // dismissDialogs is called from onStart here, not from onSuccess or onError.
                // Success shows a toast, posts through EventPublisher and finishes; onError leaves
                // the activity open.
                ManageHttpApi.addHouse(houseRequest, new HttpCallback.ResultCallback<CommResult>() {
                    @Override
                    public void onStart() {
                        dismissDialogs();
                    }

                    @Override
                    public void onSuccess(BaseResponse<CommResult> response) {
                        ToastUtils.showErrorToast("新增房屋成功");
                        EventPublisher.postDismissed(true);
                        finish();
                    }

                    @Override
                    public void onError(Throwable throwable, String msg) {
                    }
                });
                // Return, not break, so the stepping setText below is not reached after a submit.
                return;
            // Any other id ends the method before setText, since editText and value were never
            // set.
            default:
                return;
        }

        // Writes the stepped value back and replaces the typed text: for example, " 7 " after a
        // plus tap becomes "8".
        editText.setText(String.valueOf(value));
    }

    /**
     * Throws if AppConfig.houseDetail is null, so it must be filled before this activity starts.
     */
    protected void initData() {
        tvAddress.setText(AppConfig.houseDetail.getAddress());
        tvVillage.setText(AppConfig.houseDetail.getVillageName());
    }

}
