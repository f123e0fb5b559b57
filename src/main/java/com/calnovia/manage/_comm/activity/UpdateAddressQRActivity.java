/*
 * Edits the standard address code of either a house or a village, typed by hand or read from a QR
 * scan. onCreate reads isVillage, the address id and any existing code from the intent, then
 * either fills the text box or opens the scanner at once. onActivityResult puts a scanned id into
 * the box. The save button sends the trimmed text to updateHouse or updateUser depending on
 * isVillage. The field qrCodeId is written by intent reading, scanning and saving alike.
 */
package com.calnovia.manage._comm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.entity.request.FlagRequest;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.ManagerInfoResult;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.nnccom.manage.R;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

public class UpdateAddressQRActivity extends BaseActivity {

    @OnClick({R.id.iv_qr, R.id.layout_right})
    @Override
    public void onClick(View v) {
        // The base class sees the click first; the switch then acts on the two bound ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_qr:
                //点击二维码的时候进入扫码界面
                // Request code 5 must match the check in onActivityResult.
                startActivityForResult(new Intent(this, CaptureActivity.class), 5);
                break;
            case R.id.layout_right:
//                点击右上角的保存
                if (StringUtils.isEmpty(qrCodeId = editContent.getText().toString().trim())) {
                    // The condition itself stores the trimmed text in qrCodeId, so a blank box
                    // stops here and a filled one is the value both requests send.
                    ToastUtils.showErrorToast("请补充标准编码地址信息");
                    return;
                }

                //根据其是要修改小区还是房屋确定修改的地址逻辑
                if (!isVillage) {
                    // A house update passes an empty string as the second argument. On success it
                    // copies the new code into the shared AppConfig.houseDetail before posting the
                    // selected-flag event.
                    ManageHttpApi.updateHouse(addressId, "", qrCodeId, new HttpCallback.ResultCallback<CommResult>() {
                        @Override
                        public void onSuccess(BaseResponse<CommResult> t) {
                            ToastUtils.showErrorToast("标准编码地址信息编辑成功");
                            AppConfig.houseDetail.setQrCodeId(qrCodeId);
                            EventPublisher.postSelectedFlag(true);
                            finish();
                        }
                    });
                } else {

                    // A village update passes the address id to the FlagRequest constructor and
                    // puts the code in its title, then posts a confirmation event on success.
                    FlagRequest flagRequest = new FlagRequest(addressId);
                    flagRequest.setTitle(qrCodeId);
                    ManageHttpApi.updateUser(flagRequest, new HttpCallback.ResultCallback<ManagerInfoResult>() {

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dismissDialogs();
                        }

                        @Override
                        public void onSuccess(BaseResponse<ManagerInfoResult> t) {
                            ToastUtils.showErrorToast("标准编码地址信息编辑成功");
                            EventPublisher.postConfirmed(true);
                            finish();
                        }
                    });
                }

                break;
        }
    }


    @Bind(R.id.edit_content)
    EditText editContent;

    /**
     * Read from the "isVillage" extra with a default of false, so a missing extra treats the
     * address as a house.
     */
    private boolean isVillage;

    private String addressId;

    private String qrCodeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_comm_address_qr);
        ButterKnife.bind(this);

        setupToolBarObjects(R.drawable.icon_title_back_grey, getString(R.string.title_edit_qrCodeId), getString(R.string.title_save));

        isVillage = getIntent().getBooleanExtra("isVillage", false);
        addressId = getIntent().getStringExtra("id");
        qrCodeId = getIntent().getStringExtra("qrCodeId");

        setTouchInterceptEnabled(true);

        initQrInput();

    }

    protected void initQrInput() {
        // An existing code is shown for editing; with none, the scanner opens straight away.
        if (!StringUtils.isEmpty(qrCodeId))
            editContent.setText(qrCodeId);
        else {
//            跳转到扫码界面扫码呢
            editContent.post(new Runnable() {
                @Override
                public void run() {
                    editContent.removeCallbacks(this);
                    // Posting through editContent delays the scanner launch until the view is
                    // attached and the message queue reaches it.
                    startActivityForResult(new Intent(UpdateAddressQRActivity.this, CaptureActivity.class), 5);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 5 with a non-null result intent and non-null extras is handled; every
        // other result is ignored.
        if (requestCode == 5 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
//            判断扫码成功
            if (bundle.getInt("result_type") == 1) {
                // result_type 1 counts as a successful scan: the "id" query parameter of the
                // scanned string becomes both qrCodeId and the text box content.
                String result = qrCodeId = StringUtils.getQueryParam(bundle.getString("result_string"), "id");
//                edittext赋值
                editContent.setText(result);
            } else if (bundle.getInt("result_type") == 2) {
                // result_type 2 shows a parse-error toast; any other type does nothing.
                ToastUtils.showErrorToast("二维码解析错误！");
            }
        }
    }

}
