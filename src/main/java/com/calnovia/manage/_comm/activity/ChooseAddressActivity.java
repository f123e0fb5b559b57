/*
 * Takes the RegisterRequest passed in as commBean, lets the user pick a village either from a list
 * screen or by scanning a code, writes the chosen village id into that request, and forwards it to
 * the user-type screen. Two paths fill the request. One is a VillageSelectedEvent received over
 * the EventBus. The other is the scan result handled in onActivityResult, which looks the village
 * up by code. The bus registration made in onCreate is undone in onDestroy. The next button is
 * disabled on tap and re-enabled in onRestart, so repeated taps can't open the next screen twice.
 */
package com.calnovia.manage._comm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.orhanobut.logger.Logger;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.app.App;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.entity.bean.VillageChooseBean;
import com.calnovia.manage._comm.entity.request.RegisterRequest;
import com.calnovia.manage._comm.b.VillageSelectedEvent;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage.scan.activity.ScanAddressActivity;
import com.nnccom.manage.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 选择注册的住址
 */
public class ChooseAddressActivity extends BaseActivity {

    @Bind(R.id.tv_village_name)
    TextView tvVillageName;
    @Bind(R.id.tv_choose_address)
    TextView tvChooseAddress;
    @Bind(R.id.btn_next)
    Button btnNext;
    /**
     * Received from the previous screen and changed in place; only its village id is set here
     * before it is passed on.
     */
    private RegisterRequest registerRequest;
    private String city;

    protected void setupTitleBar() {
        setupToolBarObjects(R.drawable.icon_title_back_grey, "", "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked; every RESULT_OK result is treated as a scan result.
        if (resultCode == RESULT_OK) {
            String scanResult = data.getStringExtra("scanResult");
            Logger.d(scanResult);
            //解析二维码，
            int idIndex = scanResult.indexOf("?id=");
            // A code without the ?id= marker is ignored and leaves any earlier selection in place.
            if (idIndex < 0) {
                return;
            }
            // Keeps what follows the marker; e.g. a scan of x?id=42 yields "42", with surrounding
            // whitespace trimmed.
            String villageId = scanResult.substring(idIndex).replace("?id=", "").trim();
            //获取地址详细信息
            ManageHttpApi.getVillageAddressByCode(villageId, new HttpCallback.ResultCallback<VillageChooseBean>() {
                // Finish and error do nothing; only a successful response updates the shown
                // address and the request's village id.
                @Override
                public void onFinish() {
                }

                @Override
                public void onSuccess(BaseResponse<VillageChooseBean> response) {
                    // Uses the same district-space-name format as the event handler, so both pick
                    // paths display the same way.
                    tvChooseAddress.setText(response.getResult().getDistrict() + " " + response.getResult().getName());
                    registerRequest.setVillageId(response.getResult().getId());
                }

                @Override
                public void onError(Throwable e, String info) {
                }
            });
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().addActivity(this);
        setContentView(R.layout.activity_choose_address2);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Must be present: the event, scan and next-button handlers all call methods on it.
        registerRequest = (RegisterRequest) getIntent().getSerializableExtra("commBean");
        setupTitleBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(VillageSelectedEvent event) {
        if (event != null && event.getVillage() != null) {
            tvChooseAddress.setText(event.getVillage().getDistrict() + " " + event.getVillage().getName());
            registerRequest.setVillageId(event.getVillage().getId());
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-enabled when the user comes back from the next screen, undoing the disable done on
        // tap.
        btnNext.setEnabled(true);
    }

    @OnClick({R.id.choose_address_layout, R.id.btn_next, R.id.scan_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choose_address_layout:
                Intent intent = new Intent(this, ChooseVillageActivity.class);
                intent.putExtra("city", city);
                startActivity(intent);
                break;
            case R.id.btn_next:
                // Blocks moving on until one of the two pick paths has set a village id.
                if (StringUtils.isEmpty(registerRequest.getVillageId())) {
                    ToastUtils.showErrorToast("请选择住址");
                    return;
                }
                btnNext.setEnabled(false);
                Intent nextIntent = new Intent(ChooseAddressActivity.this, ChooseManageUserTypeActivity.class);
                nextIntent.putExtra("commBean", registerRequest);
                startActivity(nextIntent);
                break;
            // Request code 1 is passed here, but onActivityResult does not look at it.
            case R.id.scan_address:
                // 扫描小区二维码，结果在onActivityResult中解析
                startActivityForResult(new Intent(this, ScanAddressActivity.class), 1);
                break;
        }
    }
}
