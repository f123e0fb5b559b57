/*
 * Lets the user pick a usage type for an existing house and saves it. houseId and houseLabel come
 * from the starting intent, and onRadioCheck records the chosen type code. onViewClicked sends all
 * three through ManageHttpApi.updateHHouse, then on success finishes and posts change events.
 */
package com.calnovia.manage.house.activity;

import android.os.Bundle;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.nnccom.manage.R;

public class ChooseHouseTypeActivity extends BaseActivity {


    /**
     * Holds the code of the last checked button. It stays null until one is checked, and in that
     * case save sends null.
     */
    private String houseType;
    private String houseId;
    private String houseLabel;

    protected void setupTitle() {
        setupToolBarObjects(R.drawable.icon_return, "", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_house_type);
        ButterKnife.bind(this);
        houseId = getIntent().getStringExtra("houseId");
        houseLabel = getIntent().getStringExtra("houseLabel");
        setupTitle();
    }

    @OnCheckedChanged({R.id.long_term_rental, R.id.company, R.id.owner_occupied})
    public void onRadioCheck(CompoundButton checked, boolean isChecked) {
        // Only a button becoming checked writes houseType; unchecking leaves the value in place,
        // so the latest selection wins.
        switch (checked.getId()) {
            case R.id.long_term_rental:// 长租
                if (isChecked) {
                    houseType = "4";
                }
                break;
            case R.id.owner_occupied:// 自住
                if (isChecked) {
                    houseType = "1";
                }
                break;
            case R.id.company:// 单位使用
                if (isChecked) {
                    houseType = "3";
                }
                break;
        }
    }


    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        // The wait dialog is closed in onFinish after the parent's handling. On success the screen
        // shows a toast, finishes, and then posts the changed and cancelled flags.
        showWaitDialog();
        ManageHttpApi.updateHHouse(houseId,"",houseLabel,houseType, new HttpCallback.ResultCallback<CommResult>() {
            @Override
            public void onFinish() {
                super.onFinish();
                dismissDialogs();
            }

            @Override
            public void onSuccess(BaseResponse<CommResult> response) {
                ToastUtils.showErrorToast("保存成功");
                finish();
                EventPublisher.postChanged(true);
                EventPublisher.postCancelledFlag(true);
            }
        });
    }
}
