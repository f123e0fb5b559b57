/*
 * Lets the user pick the house for the person being added, either by scanning a code or by
 * choosing from a village dialog, then routes to the next step. Both paths fill villageId, houseId
 * and address and write the address into tvAddress, whose text watcher enables the next button. On
 * next, the flow goes straight to ChooseUserTypeActivity when identity is required or addType is
 * "1". Otherwise the getUsersByHouse answer decides the route: a non-empty message becomes a
 * two-button prompt that either continues to user type selection or opens the user the result
 * names.
 */
package com.calnovia.manage.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.calnovia.manage._comm.app.App;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.OnDialogButtonListener;
import com.calnovia.manage._comm.listener.OnRoomSelectListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.entity.bean.RoomBean;
import com.calnovia.manage._comm.entity.result.AddressResult;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.SettingUtils;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.widget.CommWarmPromptDialog;
import com.calnovia.manage._comm.widget.NewChooseVillageDialog;
import com.nnccom.manage.R;

public class ChooseAddressActivity extends BaseActivity {

    @Bind(R.id.bt_next)
    Button btNext;
    @Bind(R.id.tv_village_info)
    TextView tvVillageInfo;
    @Bind(R.id.tv_village)
    TextView tvVillage;
    @Bind(R.id.tv_address)
    TextView tvAddress;

    /**
     * Created on first use and reused for later selections.
     */
    private NewChooseVillageDialog villageDialog;
    private CommWarmPromptDialog promptDialog;

    /**
     * All are read once from the starting intent and only forwarded; identity and realType are
     * forwarded only on the direct ChooseUserTypeActivity path.
     */
    private String mobile, name, identity, addType, realType;
    /**
     * These stay null until a scan or a dialog pick sets them; bt_next refuses to continue while
     * houseId is empty.
     */
    private String villageId, address, houseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_address);

        ButterKnife.bind(this);
        App.getInstance().addActivity(this);
        mobile = getIntent().getStringExtra("mobile");
        name = getIntent().getStringExtra("name");
        identity = getIntent().getStringExtra("identity");
        addType = getIntent().getStringExtra("addType");
        realType = getIntent().getStringExtra("realType");
        initView();
    }

    protected void initView() {
        setupToolBarObjects(R.drawable.icon_title_back_grey, "", "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 扫码结果回传
        if (resultCode == RESULT_OK) {
            String result =  data.getStringExtra("scanResult");
            // Keeps what follows "?id=", e.g. "scan?id=42 " becomes "42"; a code without "?id=" is
            // not looked up.
            int idIndex = result.indexOf("?id=");
            if (idIndex < 0) {
                ToastUtils.showErrorToast("没有找到房屋信息，请手动选择房屋");
                return;
            }
            String id = result.substring(idIndex).replace("?id=", "").trim();
            ManageHttpApi.getAddressByCode(id, new HttpCallback.ResultCallback<AddressResult>() {
                @Override
                public void onSuccess(BaseResponse<AddressResult> response) {
                    // Only a result whose type is "4" is used as a room; any other type gets the
                    // same toast as a code without "?id=".
                    if (response.getResult().getType().equals("4")) {
                        RoomBean room = response.getResult().getRoom();
                        tvVillageInfo.setVisibility(View.GONE);
                        tvVillage.setVisibility(View.VISIBLE);
                        // The village label shows the name stored in AppPreferences, not one taken
                        // from the room.
                        tvVillage.setText(AppPreferences.getVillageName());
                        tvAddress.setVisibility(View.VISIBLE);
                        // Joins building, unit and room name with no separators, the same format
                        // the dialog path builds with String.format.
                        address = room.getBuildingName() + room.getUnitName() + room.getName();
                        tvAddress.setText(address);

                        // The scan path sets villageId, houseId and address for the next step.
                        villageId = room.getVillageId();
                        houseId = room.getId();
                    } else {
                        ToastUtils.showErrorToast("没有找到房屋信息，请手动选择房屋");
                    }
                }
            });
        }
    }

    @OnClick({R.id.layout_left, R.id.iv_scan_address, R.id.layout_house_info, R.id.bt_next})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_left:
                finish();
                break;
            case R.id.bt_next:
                // houseId is the real precondition here; the button's enabled state only tracks
                // whether tvAddress has text.
                if (StringUtils.isEmpty(houseId)) {
                    ToastUtils.showErrorToast("请选择房屋");
                    return;
                }

                // When identity is required or addType equals "1", the server query is skipped and
                // every collected field, including identity and realType, goes to user type
                // selection.
                if (SettingUtils.isNeedIdentity() || addType.equals("1")) {
                    Intent intent = new Intent(this, ChooseUserTypeActivity.class);
                    intent.putExtra("mobile", mobile);
                    intent.putExtra("name", name);
                    intent.putExtra("identity", identity);
                    intent.putExtra("addType", addType);
                    intent.putExtra("houseId", houseId);
                    intent.putExtra("address", address);
                    intent.putExtra("realType", realType);
                    startActivity(intent);
                } else {
                    // Kept disabled while the request is in flight so that a second tap cannot
                    // send it again; onFinish dismisses the wait dialog and re-enables the button
                    // whatever the address text is.
                    btNext.setEnabled(false);
                    showWaitDialog();
                    ManageHttpApi.getUsersByHouse(name, houseId, addType,new HttpCallback.ResultCallback<CommResult>() {

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dismissDialogs();
                            btNext.setEnabled(true);
                        }

                        @Override
                        public void onSuccess(BaseResponse<CommResult> response) {
                            // An empty message leaves nothing to confirm, so the flow goes
                            // straight to user type selection, without identity or realType.
                            if (!StringUtils.isEmpty(response.getResult().getMessage())) {
                                if (null == promptDialog) {
                                    promptDialog = new CommWarmPromptDialog(ChooseAddressActivity.this);
                                }
                                promptDialog.showPromptText(response.getResult().getMessage(), "否", "是");
                                promptDialog.setListener(new OnDialogButtonListener() {
                                    @Override
                                    public void onButtonClick(View dialog, View dialogView, int position) {
                                        promptDialog.dismiss();
                                        // Position 0 continues to user type selection, as in the
                                        // empty-message case; any other position opens the user
                                        // from the result and then calls App.finishActivities().
                                        if (position == 0) {
                                            Intent intent = new Intent(ChooseAddressActivity.this, ChooseUserTypeActivity.class);
                                            intent.putExtra("mobile", mobile);
                                            intent.putExtra("name", name);
                                            intent.putExtra("addType", addType);
                                            intent.putExtra("houseId", houseId);
                                            intent.putExtra("address", address);
                                            startActivity(intent);
                                        } else {
                                            Intent intent;
                                            // An isAuthenticate of "1" opens the detail screen and
                                            // any other value opens the check screen; both receive
                                            // the result's userId and userType.
                                            if (response.getResult().getIsAuthenticate().equals("1")) {
                                                intent = new Intent(ChooseAddressActivity.this, NewUserDetailActivity.class);
                                            } else {
                                                intent = new Intent(ChooseAddressActivity.this, NewCheckUserActivity.class);
                                            }
                                            intent.putExtra("id", response.getResult().getUserId());
                                            intent.putExtra("userType", response.getResult().getUserType());
                                            startActivity(intent);
                                            App.getInstance().finishActivities();
                                        }
                                    }
                                });
                                promptDialog.show();
                            } else {
                                Intent intent = new Intent(ChooseAddressActivity.this, ChooseUserTypeActivity.class);
                                intent.putExtra("mobile", mobile);
                                intent.putExtra("name", name);
                                intent.putExtra("addType", addType);
                                intent.putExtra("houseId", houseId);
                                intent.putExtra("address", address);
                                startActivity(intent);
                            }
                        }
                    });
                }
                break;
            case R.id.layout_house_info:
                if (null == villageDialog) {
                    villageDialog = new NewChooseVillageDialog(this);
                }

                // The current villageId and houseId, set by a scan or an earlier pick, are handed
                // to the dialog each time before it is shown.
                villageDialog.setSelection(villageId, houseId);
                villageDialog.setChooseListener(new OnRoomSelectListener() {
                    @Override
                    public void onRoomSelected(String villageId, RoomBean room) {
                        // Qualified with the class name because the callback's villageId parameter
                        // shadows the field.
                        ChooseAddressActivity.this.villageId = villageId;
                        ChooseAddressActivity.this.houseId = room.getId();
                        tvVillageInfo.setVisibility(View.GONE);
                        tvVillage.setVisibility(View.VISIBLE);
                        tvVillage.setText(AppPreferences.getVillageName());
                        tvAddress.setVisibility(View.VISIBLE);
                        // Only this path sets the address text size; a scan leaves tvAddress at
                        // its layout size.
                        tvAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.comm_size_s));

                        address = String.format("%s%s%s", room.getBuildingName(), room.getUnitName(), room.getName());
                        tvAddress.setText(address);
                        // The dialog closes only after a room is picked; setText above has already
                        // enabled next through the text watcher.
                        villageDialog.dismiss();
                    }
                });
                villageDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @OnTextChanged(R.id.tv_address)
    public void onTextChanged(CharSequence text) {
        // Ignores the text argument and reads tvAddress directly; text that is only whitespace
        // counts as empty, e.g. "  " disables next.
        if (TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
            btNext.setBackground(getResources().getDrawable(R.drawable.bg_corner20_ef));
            btNext.setEnabled(false);
        } else {
            btNext.setBackground(getResources().getDrawable(R.drawable.blue_btn_bg_selector_new_20));
            btNext.setEnabled(true);
            // Only the enabled branch sets a text colour; the disabled branch leaves whatever
            // colour the button already has.
            btNext.setTextColor(getResources().getColor(R.color.white));
        }
    }
}
