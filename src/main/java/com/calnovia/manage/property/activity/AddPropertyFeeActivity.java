/*
 * Collects one property fee bill and submits it. The user picks a resident through
 * ChooseUserActivity, types an amount and a description, and picks a status, a billing month and a
 * payment method from three wheel dialogs that are built on first use. Each pick is written
 * straight into the shared feeRequest: content holds the user id, title the status code, label the
 * month, notice the payment code, code the amount and cover the text. Tapping the right toolbar
 * layout checks those fields in a fixed order and stops at the first gap with a toast. If all are
 * present it posts the request with ManageHttpApi.addPay, then posts a tab refresh and closes.
 */
package com.calnovia.manage.property.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.activity.ChooseUserActivity;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.ImageUtils;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.UserManageBean;
import com.calnovia.manage._comm.entity.request.NoticeRequest;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.widget.CommWheelDialog;
import com.calnovia.manage._comm.TimeOptions;
import com.nnccom.manage.R;

import java.util.Calendar;

public class AddPropertyFeeActivity extends BaseActivity {
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.layout_user_msg)
    RelativeLayout layoutUserMsg;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_pay_way)
    TextView tvPayWay;
    @Bind(R.id.edit_price)
    EditText editPrice;
    @Bind(R.id.edit_content)
    EditText editContent;

    /**
     * Built once per activity and filled one pick at a time. The save check reads it, so a value
     * set by an earlier confirmed pick stays even after a later cancel.
     */
    private NoticeRequest feeRequest = new NoticeRequest();
    private UserManageBean selectedUser;

    private CommWheelDialog timeDialog;     //缴费日期选择
    private CommWheelDialog payWayDialog;   //缴费方式选择
    private CommWheelDialog statusDialog;   //状态选择

    /**
     * Index into TimeOptions.yearLabels(). It starts at 10 and is reset to 10, and the saved year
     * is the current year minus 10 plus this offset, so 10 maps to the current year.
     */
    private int yearOffset = 10;
    /**
     * Zero-based position on the month wheel; 0 is the first entry of TimeOptions.monthLabels().
     */
    private int monthIndex;
    private int payWayIndex;
    private int statusIndex;

    /**
     * Builds the two-column month dialog only on first use. Every call then sets both wheels back
     * to the remembered positions before showing, so reopening starts where the last pick left
     * off.
     */
    private void showTimeDialog() {
        if (timeDialog == null) {
            timeDialog = new CommWheelDialog(this);
            timeDialog.setTitleAndColumns("选择缴费月份", 2);
            timeDialog.setListener(new CommWheelDialog.OnWheelSelectListener() {
                @Override
                public void onWheelSelected(int col, int position) {
                    // Column 0 is the year wheel and any other column is the month wheel.
                    // Positions are only remembered here; nothing is saved until the confirm
                    // button.
                    if (col == 0) yearOffset = position;
                    else monthIndex = position;
                }

                @Override
                public void onButtonClick(View view, int btn) {
                    timeDialog.dismiss();

                    // Button 0 cancels. The positions go back to the current year and the first
                    // month, while tvTime and feeRequest keep whatever an earlier confirm set.
                    if (btn == 0) {
                        yearOffset = 10;
                        monthIndex = 0;
                    } else {
                        tvTime.setText(TimeOptions.yearLabels()[yearOffset] + TimeOptions.monthLabels()[monthIndex]);
                        // The zero-based month position plus 1 gives the month number that is
                        // padded. For example, offset 12 with monthIndex 2 gives the year two
                        // after the current one, then "-", then the padded form of 3.
                        String label = (Calendar.getInstance().get(Calendar.YEAR) - 10 + yearOffset) + "-"
                                + ImageUtils.padTwoDigits(monthIndex + 1);
                        feeRequest.setLabel(label);
                    }
                }
            });
        }
        timeDialog.setWheelStrings(0, yearOffset, TimeOptions.yearLabels());
        timeDialog.setWheelStrings(1, monthIndex, TimeOptions.monthLabels());
        timeDialog.show();
    }

    /**
     * Same build-once and reshow pattern as showTimeDialog, with one untitled column of
     * TimeOptions.paymentStatuses().
     */
    private void showStatusDialog() {
        if (statusDialog == null) {
            statusDialog = new CommWheelDialog(this);
            statusDialog.setTitleAndColumns(null, 1);
            statusDialog.setListener(new CommWheelDialog.OnWheelSelectListener() {
                @Override
                public void onWheelSelected(int col, int position) {
                    statusIndex = position;
                }

                @Override
                public void onButtonClick(View view, int btn) {
                    statusDialog.dismiss();

                    if (btn == 0) statusIndex = 0;
                    else {
                        // The first status entry is stored as "1" and every other entry as "0";
                        // tvStatus shows the label at the same index.
                        feeRequest.setTitle(statusIndex == 0 ? "1" : "0");
                        tvStatus.setText(TimeOptions.paymentStatuses()[statusIndex]);
                    }
                }
            });
        }
        statusDialog.setWheelStrings(0, statusIndex, TimeOptions.paymentStatuses());
        statusDialog.show();
    }

    private void showPayWayDialog() {
        if (payWayDialog == null) {
            payWayDialog = new CommWheelDialog(this);
            payWayDialog.setTitleAndColumns(null, 1);
            payWayDialog.setListener(new CommWheelDialog.OnWheelSelectListener() {
                @Override
                public void onWheelSelected(int col, int position) {
                    payWayIndex = position;
                }

                @Override
                public void onButtonClick(View view, int btn) {
                    payWayDialog.dismiss();

                    if (btn == 0) payWayIndex = 0;
                    else {
                        // Payment method code: position 0 becomes "1" and any other position
                        // becomes "2".
                        feeRequest.setNotice(payWayIndex == 0 ? "1" : "2");
                        tvPayWay.setText(TimeOptions.paymentModes()[payWayIndex]);
                    }
                }
            });
        }
        payWayDialog.setWheelStrings(0, payWayIndex, TimeOptions.paymentModes());
        payWayDialog.show();
    }

    protected void initFilters() {
        // Restricts what can be typed into the amount field with a DecimalInputFilter built with
        // 6. It runs from onCreate after binding, because editPrice must already be bound.
        editPrice.setFilters(new InputFilter[]{new StringUtils.DecimalInputFilter(6)});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent leaves any earlier chosen user and its id in feeRequest unchanged.
        if (data == null) return;

        // Request code 2 matches the startActivityForResult call for layout_choose_user;
        // resultCode is not checked.
        switch (requestCode) {
            case 2:
                selectedUser = (UserManageBean) data.getSerializableExtra("CommBean");
                if (selectedUser != null) {
                    layoutUserMsg.setVisibility(View.VISIBLE);
                    tvName.setText(selectedUser.getName());
                    tvPhone.setText(selectedUser.getMobile());
                    tvAddress.setText(selectedUser.getBuilding());
                    // Only the user id goes into the request. The name, phone and building are
                    // just shown in the user block, which is now visible.
                    feeRequest.setContent(selectedUser.getUserId());
                }
                break;
        }
    }

    @OnClick({R.id.layout_right, R.id.layout_choose_user, R.id.layout_time, R.id.layout_status, R.id.layout_pay_way})
    @Override
    public void onClick(View v) {
        // BaseActivity handles every click first, and then this switch acts on the view id.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_choose_user:     //选择
                startActivityForResult(new Intent(this, ChooseUserActivity.class), 2);
                break;
            case R.id.layout_time:  //月份
                showTimeDialog();
                break;
            case R.id.layout_pay_way:
                showPayWayDialog();
                break;
            case R.id.layout_status:
                showStatusDialog();
                break;
            case R.id.layout_right:   //保存
                // The amount is trimmed and passed through normalizeNumber before the checks, and
                // this same string is what gets sent.
                String priceStr = StringUtils.normalizeNumber(editPrice.getText().toString().trim());
                String contentStr = editContent.getText().toString().trim();
                String toastErr = null;
                // The checks run in a fixed order and the first failure is reported. For example,
                // with no user chosen the user message shows even if every other field is empty.
                if (StringUtils.isEmpty(feeRequest.getContent())) toastErr = "请选择要缴费的人员";
                else if (StringUtils.isEmpty(priceStr)) {
                    toastErr = "请输入金额";
                } else if (Float.parseFloat(priceStr) > 10000) {
                    toastErr = "金额超出数字范围";
                } else if (StringUtils.isEmpty(contentStr)) {
                    toastErr = "请输入账单内容";
                } else if (StringUtils.isEmpty(feeRequest.getTitle())) {
                    toastErr = "请选择状态";
                } else if (StringUtils.isEmpty(feeRequest.getLabel())) {
                    toastErr = "请选择缴费月份";
                } else if (StringUtils.isEmpty(feeRequest.getNotice())) {
                    toastErr = "请选择支付方式";
                }
                if (toastErr != null) {
                    ToastUtils.showErrorToast(toastErr);
                    return;
                }

                // The amount and description are copied into the request only after every check
                // has passed.
                feeRequest.setCode(priceStr);
                feeRequest.setCover(contentStr);
                showLoading("正在提交新增");
                ManageHttpApi.addPay(feeRequest, new HttpCallback.ResultCallback<CommResult>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after super.onFinish and calls BaseActivity's dismissDialogs,
                        // pairing with the showLoading call made before the request.
                        dismissDialogs();
                    }

                    @Override
                    public void onSuccess(BaseResponse<CommResult> response) {
                        ToastUtils.showErrorToast("新增账单成功");
                        // Posts a tab refresh event with the flags true and false, then closes
                        // this screen.
                        EventPublisher.postTabRefresh(true, false);
                        finish();
                    }
                });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind looks up the @Bind views, and binding
        // must happen before initFilters uses editPrice.
        setContentView(R.layout.activity_property_fee_add);
        ButterKnife.bind(this);
        setupToolBarObjects(R.drawable.icon_title_back_grey, getString(R.string.title_property_add_fee),
                getString(R.string.title_save));
        initFilters();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
