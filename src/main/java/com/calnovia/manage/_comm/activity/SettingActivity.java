/*
 * Shows the signed-in manager's profile and app settings, and routes each settings row to its
 * screen or action. onCreate binds the views, registers for ConfirmedEvent and calls loadData,
 * which fetches the user info into managerInfo and passes it to showInfo while checkVersion runs a
 * silent update check alongside. A confirmed ConfirmedEvent repeats loadData, so the page
 * refreshes when another screen confirms a change. onClick reads managerInfo for the village, QR
 * and phone rows, so those rows depend on a successful fetch.
 */
package com.calnovia.manage._comm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.entity.bean.VillageListBean;
import com.calnovia.manage._comm.entity.request.FlagRequest;
import com.calnovia.manage._comm.entity.result.ManagerInfoResult;
import com.calnovia.manage._comm.entity.result.UpdateResult;
import com.calnovia.manage._comm.b.ConfirmedEvent;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.AppUpdater;
import com.calnovia.manage._comm.utils.SettingUtils;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.utils.UserSession;
import com.calnovia.manage._comm.widget.CommWarnDialog;
import com.calnovia.manage._comm.widget.UpdateWarnDialog;
import com.calnovia.manage.housewarning.activity.AccountCancellationActivity;
import com.nnccom.manage.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity {
    /**
     * These view fields are filled by ButterKnife.bind in onCreate and cleared by the binder's
     * unbind; none may be used before setContentView and bind have run.
     */
    @Bind(R.id.tv_user)
    TextView tvUser;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_village)
    TextView tvVillage;
    @Bind(R.id.tv_village_qr)
    TextView tvVillageQR;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_version)
    TextView tvVersion;
    @Bind(R.id.tv_role)
    TextView tvRole;
    @Bind(R.id.icon_switch_village)
    ImageView iconSwitchVillage;
    @Bind(R.id.switch_notify)
    SwitchCompat switchNotify;
    @Bind(R.id.layout_village)
    LinearLayout layoutVillage;

    /**
     * Last user info returned by getHUserInfo; stays null until the first fetch succeeds and is
     * replaced on each reload.
     */
    private ManagerInfoResult managerInfo;

    /**
     * Copies the fetched fields into the views and also writes the current village into
     * UserSession, so every successful load updates the shared session, not just this screen.
     */
    private void showInfo(ManagerInfoResult managerInfo) {

        tvUser.setText(managerInfo.getName());
        tvAddress.setText(managerInfo.getAddress());
        tvVillage.setText(managerInfo.getVillageName());
        tvVillageQR.setText(managerInfo.getQrCodeId());
        tvPhone.setText(managerInfo.getPhone());
        // The role label is only made visible when a role is present; an empty role leaves it at
        // whatever visibility the layout or an earlier call gave it.
        if (!StringUtils.isEmpty(managerInfo.getRole())) {
            tvRole.setVisibility(View.VISIBLE);
            tvRole.setText(managerInfo.getRole());
        }
        // The switch-village arrow appears only when there is something to switch to: a list of 2
        // or more villages shows it, while 1 entry, an empty list or null hides it.
        if (managerInfo.getVillageList() != null && managerInfo.getVillageList().size() > 1)
            iconSwitchVillage.setVisibility(View.VISIBLE);
        else
            iconSwitchVillage.setVisibility(View.GONE);

        switchNotify.setChecked(managerInfo.isNoticeEnabled());

        switchNotify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                FlagRequest request = new FlagRequest();
                request.setFlag(switchNotify.isChecked());
                // For user types "4", "3" and "2" the toggle is not sent to the server, so the
                // switch changes only on screen for them; other types send the new flag through
                // updateUser behind a wait dialog.
                if (!AppPreferences.getUserType().equals("4") && !AppPreferences.getUserType().equals("3") && !AppPreferences.getUserType().equals("2")) {
                    showWaitDialog();
                    ManageHttpApi.updateUser(request, new HttpCallback.ResultCallback<ManagerInfoResult>() {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dismissDialogs();
                        }

                        @Override
                        public void onSuccess(BaseResponse<ManagerInfoResult> response) {
                        }
                    });
                }
            }
        });

        // The saved village is rebuilt from the id, name and type fields of the user info rather
        // than picked from its village list.
        VillageListBean village = new VillageListBean(
                managerInfo.getVillageId(),
                managerInfo.getVillageName(),
                managerInfo.getVillageType());
        UserSession.getInstance().saveVillage(village);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        setupToolBarObjects(Integer.valueOf(R.drawable.icon_return), getString(R.string.title_user_center), "设置");

        EventBus.getDefault().register(this);
        // The phone row is hidden as soon as the page opens, so its branch in onClick is not
        // reached through the normal layout.
        findViewById(R.id.layout_phone).setVisibility(View.GONE);
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each call hides the village row for user types "4", "3" and "2", then starts two requests:
     * the user-info fetch behind the wait dialog and a silent version check.
     */
    protected void loadData() {

        if (AppPreferences.getUserType().equals("4") || AppPreferences.getUserType().equals("3") || AppPreferences.getUserType().equals("2")) {
            layoutVillage.setVisibility(View.GONE);
        }

        showWaitDialog();
        ManageHttpApi.getHUserInfo(new HttpCallback.ResultCallback<ManagerInfoResult>() {
            @Override
            public void onFinish() {
                super.onFinish();
                dismissDialogs();
            }

            @Override
            public void onSuccess(BaseResponse<ManagerInfoResult> response) {
                // managerInfo is set before showInfo, so the rows guarded in onClick become usable
                // once the data is on screen.
                managerInfo = response.getResult();
                showInfo(managerInfo);
            }
        });

        checkVersion(false);
    }

    /**
     * Runs on the main thread because loadData touches views; only a confirmed event triggers the
     * reload, and an unconfirmed one is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ConfirmedEvent event) {
        if (event.getConfirmed()) {
            loadData();
        }
    }

    /**
     * With showDialog false the check is silent: nothing is shown on error, and an unsuccessful
     * response only strips the drawables beside the version text. With true, a loading indicator
     * is shown and the result ends in UpdateWarnDialog or an error toast.
     */
    private void checkVersion(boolean showDialog) {
        if (showDialog) showLoading("正在检测新版本");

        ManageHttpApi.checkUpdate(new HttpCallback.ResultCallback<UpdateResult>() {
            @Override
            public void onFinish() {
                super.onFinish();
                // The version name is written in onFinish rather than onSuccess, so the version
                // row does not depend on the update result.
                tvVersion.setVisibility(View.VISIBLE);
                tvVersion.setText(AppConfig.versionName);
                if (showDialog) dismissDialogs();
            }

            @Override
            public void onError(Throwable t, String msg) {
                super.onError(t, msg);
                if (showDialog) ToastUtils.showErrorToast("新版本检测失败");
            }

            @Override
            public void onSuccess(BaseResponse<UpdateResult> response) {
                final UpdateResult result = response.getResult();
                // A silent check never opens a dialog; it only clears the drawables when the
                // server reports no success.
                if (!showDialog) {
                    if (!response.isSuccess()) tvVersion.setCompoundDrawables(null, null, null, null);
                    return;
                }
                if (response.isSuccess()) {
                    final UpdateWarnDialog dialog = new UpdateWarnDialog(SettingActivity.this);
                    dialog.showResult(result);
                    dialog.setUpdateListener(new ItemClickListener() {
                        @Override
                        public void onItemClick(View view, List list, int position) {
                            switch (position) {
                                // Position 0 starts the download and feeds its progress into the
                                // same dialog; position 1 closes it and, for a forced update, also
                                // closes this screen.
                                case 0:  //立即升级
                                    AppUpdater.getInstance().downloadUpdate(SettingActivity.this, result, new AppUpdater.DownloadCallback() {
                                        @Override
                                        public void onProgress(long current) {
                                            if (dialog.isShowing())
                                                dialog.setProgress((int) current);
                                        }

                                        @Override
                                        public void onFinished(boolean success) {
                                            dismissDialogs();
                                            // After a failed download a forced update shows the
                                            // dialog again, returning the user to the upgrade
                                            // prompt; an optional one only gets the error toast.
                                            if (!success) {
                                                ToastUtils.showErrorToast("更新失败");
                                                if (result.isForce()) dialog.show();
                                            } else {
                                                dialog.dismiss();
                                            }
                                        }
                                    });
                                    break;
                                case 1:
                                    dialog.dismiss();
                                    if (result.isForce()) {
                                        finish();
                                    }
                                    break;
                            }
                        }
                    });
                    dialog.show();
                } else {
                    tvVersion.setCompoundDrawables(null, null, null, null);
                    ToastUtils.showErrorToast(response.getDesc());
                }
            }
        });
    }

    @Override
    @OnClick({R.id.layout_pwd, R.id.layout_village_qr, R.id.layout_right, R.id.tv_logout, R.id.layout_version, R.id.layout_village, R.id.layout_phone, R.id.layout_about_us})
    public void onClick(View v) {
        super.onClick(v);
        // Rows that read the user info do nothing until it has loaded.
        if (managerInfo == null && (v.getId() == R.id.layout_village || v.getId() == R.id.layout_village_qr || v.getId() == R.id.layout_phone)) return;
        // intent stays null for rows that act in place, such as the version check, so the final
        // startActivity is skipped for them.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.layout_about_us:  //关于我们
                intent = new Intent(this, AboutUsActivity.class);
                break;
            case R.id.layout_version:   //检测新版本
                checkVersion(true);
                break;
            case R.id.layout_village:   //切换小区
                // When the village-show setting is "0" the simple switcher opens only with at
                // least 2 villages; any other setting, including null, opens
                // SwitchVillageMoreActivity without that check. Both receive the whole managerInfo
                // under "CommBean".
                if (SettingUtils.getVillageShow() != null && SettingUtils.getVillageShow().equals("0")) {
                    if (managerInfo.getVillageList() == null || managerInfo.getVillageList().size() <= 1) {
                        ToastUtils.showErrorToast("没有小区/公司可以切换");
                        return;
                    }
                    intent = new Intent(this, SwitchVillageActivity.class);
                } else {
                    intent = new Intent(this, SwitchVillageMoreActivity.class);
                }

                intent.putExtra("CommBean", managerInfo);
                break;
            case R.id.layout_village_qr://小区二维码
                intent = new Intent(this, UpdateAddressQRActivity.class);
                intent.putExtra("isVillage", true);
                // The village id comes from AppPreferences, not from managerInfo, while the QR
                // code id comes from the fetched user info.
                intent.putExtra("id", AppPreferences.getVillageId());
                intent.putExtra("qrCodeId", managerInfo.getQrCodeId());
                break;
            case R.id.layout_phone: //手机号
                intent = new Intent(this, UpdateInfoActivity.class);
                intent.putExtra("UpdateInfoType", "phone");
                // The current phone is passed as "content" only when non-empty, so the edit screen
                // gets no extra for a missing number.
                if (!StringUtils.isEmpty(managerInfo.getPhone()))
                    intent.putExtra("content", managerInfo.getPhone());
                break;
            case R.id.layout_pwd:     //修改密码
                intent = new Intent(this, ChangePwdActivity.class);
                break;
            case R.id.layout_right:     //账号注销
                intent = new Intent(this, AccountCancellationActivity.class);
                break;
            // Logout is confirmed in a dialog and returns early, so the shared startActivity at
            // the end never runs for this row.
            case R.id.tv_logout:
                final CommWarnDialog dialog = new CommWarnDialog(this);
                dialog.showMessage("你确定要退出登录吗?");
                dialog.setListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, List list, int position) {
                        // Position 0 only closes the dialog; position 1 clears the session, opens
                        // LoginActivity and finishes this screen before closing it; any other
                        // position returns without dismissing.
                        switch (position) {
                            case 0:
                                break;
                            case 1:
                                UserSession.getInstance().forceLogout();
                                startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                                finish();
                                break;
                            default:
                                return;
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show();
                return;
            default:
                break;
        }
        if (intent != null) startActivity(intent);
    }


}
