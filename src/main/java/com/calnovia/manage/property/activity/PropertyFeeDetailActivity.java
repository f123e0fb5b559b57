/*
 * Shows one bill and loads its full details from the server. While the bill is unpaid and the pay
 * setting allows it, the user can change the pay way, status and amount and save them, or send a
 * payment notice. onCreate reads the bill and its type from the intent and sets the screen up as
 * editable or read-only in applyFeeState. It then fetches the details, which bindFeeDetail writes
 * into the views. Every edit goes into one NoticeRequest, feeRequest, which the save click checks
 * and sends with updatePay; a successful save posts a tab refresh chosen by the bill's type.
 */
package com.calnovia.manage.property.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.TimeOptions;
import com.calnovia.manage._comm.activity.ChangeTextActivity;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.entity.request.NoticeRequest;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.FeedBackResult;
import com.calnovia.manage._comm.entity.result.PropertyFeeDetailResult;
import com.calnovia.manage._comm.entity.result.PropertyFeeResult;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.utils.SettingUtils;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.widget.CommWheelDialog;
import com.nnccom.manage.R;

/**
 * 物业管理 - 物业费详情
 */

public class PropertyFeeDetailActivity extends BaseActivity {

    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_contact)
    TextView tvContact;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_car_num)
    TextView tvCarNum;
    @Bind(R.id.tv_order_num)
    TextView tvOrderNum;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_pay_way)
    TextView tvPayWay;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_pay_fee)
    TextView tvPayFee;
    @Bind(R.id.btn_send)
    Button btnSend;

    /**
     * Compared with "1" and "2" in onCreate, in bindFeeDetail and in the save callback; it must
     * not be null, since each of those places calls equals on it.
     */
    private String feeType;//1 物业费 2 车位费
    /**
     * The list entry passed in the intent; it supplies the bill id for the detail fetch, the
     * notice and the save, and the seed values of feeRequest.
     */
    private PropertyFeeResult.PropertyFeeListBean feeBean;

    private void bindFeeDetail(PropertyFeeDetailResult.PropertyFeeEntity entity) {
        tvName.setText(entity.getName());
        tvContact.setText(entity.getMobile());
        tvAddress.setText(entity.getBuilding());
        tvOrderNum.setText(entity.getOrderNo());
        tvTime.setText(entity.getPayMonth());
        tvPayWay.setText(entity.getPayTypeName());
        tvStatus.setText(entity.getStatusName());
        // The amount is shown after a currency sign, so a price of "120.00" reads ¥120.00.
        tvPayFee.setText("¥" + entity.getPrice());
        // Only parking bills fill in the car number; onCreate hides that row for property bills.
        if (feeType.equals("2")) {
            tvCarNum.setText(entity.getCarNo());
        }
        // Seeding the pay way from the server means a save does not need the picker to be
        // reopened. An empty pay type leaves the notice unset, and the save then asks for a pay
        // way.
        if(!StringUtils.isEmpty(entity.getPayType())){
            feeRequest.setNotice(entity.getPayType());
        }
    }

    private void applyFeeState(PropertyFeeResult.PropertyFeeListBean feeBean) {
        // The bill is editable only when it is unpaid and the pay setting check fails. Only in
        // this case do the save button in the toolbar and the send button appear.
        if(!feeBean.isPaid() && !SettingUtils.propertyPayHasOnlyFour()) {
            setupToolBarObjects(R.drawable.icon_title_back_grey, getString(R.string.title_detail), getString(R.string.title_save));
            btnSend.setVisibility(View.VISIBLE);
            // feeRequest reuses NoticeRequest fields: name carries the bill id, title the status,
            // code the amount and notice the pay way.
            feeRequest.setName(feeBean.getId());
            feeRequest.setTitle(feeBean.getStatus());
            feeRequest.setCode(feeBean.getPrice());
        } else {
            // Read-only mode has no title and no right toolbar button, so there is no save, and
            // the drawables on the status, pay-way and fee rows are removed.
            setupToolBarObjects(R.drawable.icon_title_back_grey, "", null);
            tvStatus.setCompoundDrawables(null, null, null, null);
            tvPayWay.setCompoundDrawables(null, null, null, null);
            tvPayFee.setCompoundDrawables(null, null, null, null);
            btnSend.setVisibility(View.GONE);
        }
    }

    /**
     * Built when the activity is constructed, before onCreate, so the methods above can fill it
     * in; it collects every edit until a save.
     */
    private NoticeRequest feeRequest = new NoticeRequest();
    @OnClick({R.id.layout_right, R.id.layout_pay_way, R.id.layout_status, R.id.layout_pay_fee, R.id.btn_send})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Every click is ignored when there is no bill or the bill is paid; this also covers rows
        // that are bound as clickable in read-only mode.
        if(feeBean == null || feeBean.isPaid()){
            return;
        }
        switch (v.getId()) {
            case R.id.layout_right:
                // The checks run in the order amount, pay way, status and stop at the first
                // failure. The amount must parse as a number no greater than 10000, so "10000"
                // passes and "10000.5" is refused, while text that is not a number makes
                // parseFloat throw.
                if(StringUtils.isEmpty(feeRequest.getCode())){
                    ToastUtils.showErrorToast("金额不能为空");
                    return;
                } else if(Float.parseFloat(feeRequest.getCode()) > 10000){
                    ToastUtils.showErrorToast("金额超出数字范围");
                    return;
                }
                if(StringUtils.isEmpty(feeRequest.getNotice())){
                    ToastUtils.showErrorToast("请选择支付方式");
                    return;
                }
                if(StringUtils.isEmpty(feeRequest.getTitle())){
                    ToastUtils.showErrorToast("请选择状态");
                    return;
                }
                showWaitDialog();
                ManageHttpApi.updatePay(feeRequest, new HttpCallback.ResultCallback<CommResult>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissDialogs();
                    }

                    @Override
                    public void onSuccess(BaseResponse<CommResult> response) {
                        ToastUtils.showErrorToast("保存账单信息成功");
                        // Type "1" passes (true, false) and any other type passes (false, true),
                        // which picks the tab to refresh.
                        EventPublisher.postTabRefresh(feeType.equals("1"), !feeType.equals("1"));
                    }
                });
                break;
            case R.id.layout_pay_way:
                showPayWayDialog();
                break;
            case R.id.layout_status:
                showStatusDialog();
                break;
            case R.id.layout_pay_fee:
                // The amount is edited in ChangeTextActivity under request code 1, which
                // onActivityResult matches; the current price is filled in first when there is
                // one.
                if(!SettingUtils.propertyPayHasOnlyFour()) {
                    Intent intent = new Intent(this, ChangeTextActivity.class);
                    intent.putExtra("UpdateInfoType", "price");
                    if(!StringUtils.isEmpty(feeBean.getPrice())) {
                        intent.putExtra("content", feeBean.getPrice());
                    }
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.btn_send:
                showWaitDialog();
                ManageHttpApi.noticePay(feeBean.getId(), new HttpCallback.ResultCallback<FeedBackResult>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissDialogs();
                    }
                    @Override
                    public void onSuccess(BaseResponse<FeedBackResult> response) {
                        ToastUtils.showErrorToast("发送缴费通知成功");
                    }
                });
                break;
        }
    }

    /**
     * Created on first use and then reused. payWayIndex survives between openings, so the wheel
     * reopens where the last pick left it.
     */
    private CommWheelDialog payWayDialog;
    private int payWayIndex;
    private void showPayWayDialog() {
        if (payWayDialog == null) {
            payWayDialog = new CommWheelDialog(this);
            payWayDialog.setTitleAndColumns(null, 1);
            payWayDialog.setListener(new CommWheelDialog.OnWheelSelectListener() {
                @Override
                public void onWheelSelected(int index, int where) {
                    payWayIndex = where;
                }
                @Override
                public void onButtonClick(View view, int which) {
                    payWayDialog.dismiss();
                    // Button 0 discards the pick and resets the wheel to the first entry. Any
                    // other button commits it, mapping index 0 to pay way "1" and every other
                    // index to "2", so index 1 gives "2".
                    if(which == 0){
                        payWayIndex = 0;
                    } else {
                        feeRequest.setNotice(payWayIndex == 0 ? "1" : "2");
                        tvPayWay.setText(TimeOptions.paymentModes()[payWayIndex]);
                    }
                }
            });
        }
        payWayDialog.setWheelStrings(0, payWayIndex, TimeOptions.paymentModes());
        payWayDialog.show();
    }

    private CommWheelDialog statusDialog;
    private int statusIndex;
    private void showStatusDialog() {
        if (statusDialog == null) {
            statusDialog = new CommWheelDialog(this);
            statusDialog.setTitleAndColumns(null, 1);
            statusDialog.setListener(new CommWheelDialog.OnWheelSelectListener() {
                @Override
                public void onWheelSelected(int index, int where) {
                    statusIndex = where;
                }
                @Override
                public void onButtonClick(View view, int which) {
                    statusDialog.dismiss();
                    if(which == 0){
                        statusIndex = 0;
                    } else {
                        // Status index 0 is stored as "1" and every other index as "0", so index 1
                        // gives "0".
                        feeRequest.setTitle(statusIndex == 0 ? "1" : "0");
                        tvStatus.setText(TimeOptions.paymentStatuses()[statusIndex]);
                    }
                }
            });
        }
        statusDialog.setWheelStrings(0, statusIndex, TimeOptions.paymentStatuses());
        statusDialog.show();
    }

    // 拉取缴费详情数据
    protected void loadFeeDetail() {
        ManageHttpApi.getPropertyFeeDetail(feeBean.getId(), new HttpCallback.ResultCallback<PropertyFeeDetailResult>() {
            @Override
            public void onSuccess(BaseResponse<PropertyFeeDetailResult> response) {
                // The response arrives after applyFeeState has seeded feeRequest, and
                // bindFeeDetail then adds the pay way to it.
                bindFeeDetail(response.getResult().getEntity());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_detail);
        ButterKnife.bind(this);

        // The caller must supply the bill under "CommBean" and its type under "type"; a missing
        // type makes equals throw on the next line.
        feeBean = (PropertyFeeResult.PropertyFeeListBean) getIntent().getSerializableExtra("CommBean");
        feeType = getIntent().getStringExtra("type");

        if (feeType.equals("1")) {
            findViewById(R.id.layout_car_num).setVisibility(View.GONE);
        }

        applyFeeState(feeBean);
        loadFeeDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;

        // Request code 1 is the amount editor. Its "ChangeText" value becomes both the shown fee
        // and the amount in feeRequest, so "88" is shown as ¥88 and saved as "88".
        if (requestCode == 1) {
            String content = data.getStringExtra("ChangeText");
            tvPayFee.setText("¥" + content);
            feeRequest.setCode(content);
        }
    }
}
