/*
 * Shows the signed-in manager's profile and app settings, and lets the user switch village, toggle
 * notifications and check for updates. onCreate sets the layout, binds the views, registers for
 * events and calls loadData. loadData fetches the profile into managerInfo, shows it through
 * showInfo, and then starts a silent version check. A confirmed ConfirmedEvent runs the same
 * reload, and taps arrive at onViewClicked, which reads managerInfo to decide whether a village
 * switch is offered. checkVersion runs quietly on load and with dialogs when the version row is
 * tapped.
 */
package com.calnovia.manage.housewarning.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.TimeOptions;
import com.calnovia.manage._comm.activity.AboutUsActivity;
import com.calnovia.manage._comm.activity.SwitchVillageActivity;
import com.calnovia.manage._comm.activity.SwitchVillageMoreActivity;
import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.b.ConfirmedEvent;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.AppUpdater;
import com.calnovia.manage._comm.utils.ClickGuard;
import com.calnovia.manage._comm.utils.SettingUtils;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.utils.UserSession;
import com.calnovia.manage._comm.entity.bean.VillageListBean;
import com.calnovia.manage._comm.entity.request.FlagRequest;
import com.calnovia.manage._comm.entity.result.ManagerInfoResult;
import com.calnovia.manage._comm.entity.result.UpdateResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.RoundImageView;
import com.calnovia.manage._comm.view.StatusBarHelper;
import com.calnovia.manage._comm.view.StatusBarView;
import com.calnovia.manage._comm.widget.UpdateWarnDialog;
import com.nnccom.manage.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 管理员设置
 */

public class NewSettingActivity extends BaseActivity {
    @Bind(R.id.view_return)
    View viewReturn;
    @Bind(R.id.view_setting)
    View viewSetting;
    @Bind(R.id.view_guide)
    View viewGuide;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_village_name)
    TextView tvVillageName;
    @Bind(R.id.tv_address_code)
    TextView tvAddressCode;
    @Bind(R.id.iv_head)
    RoundImageView ivHead;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.layout_address)
    RelativeLayout layoutAddress;
    @Bind(R.id.layout_about_us)
    RelativeLayout layoutAboutUs;
    @Bind(R.id.layout_version)
    RelativeLayout layoutVersion;
    @Bind(R.id.tb_accept_news)
    ToggleButton tbAcceptNews;
    @Bind(R.id.tv_version)
    TextView tvVersion;
    @Bind(R.id.statusBarView)
    StatusBarView statusBarView;
    @Bind(R.id.tv_village_title)
    TextView tvVillageTitle;
    @Bind(R.id.iv_change_address)
    ImageView ivChangeAddress;
     //管理人员资料
    private ManagerInfoResult managerInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind so the ids can be found, and binding
        // must precede loadData because loadData changes the bound views at once.
        super.onCreate(savedInstanceState);
        StatusBarHelper.applyStatusBar(this);
        setContentView(R.layout.activity_new_setting);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        loadData();
    }

    /**
     * Fills the views from result and stores its village in UserSession. The role line shows
     * TimeOptions.roleLabel() and falls back to the manager text when that label is empty.
     */
    private void showInfo(ManagerInfoResult result) {
        tvName.setText(result.getName());
        tvType.setText(StringUtils.isEmpty(TimeOptions.roleLabel())?"管理员" : TimeOptions.roleLabel());
        tvVillageName.setText(result.getVillageName());
        tvAddressCode.setText("标准地址编码："+result.getQrCodeId());
        tvAddress.setText(result.getAddress());
        tbAcceptNews.setChecked(result.isNoticeEnabled());
        // Each toggle sends the button's current state as the flag through updateUser, under a
        // wait dialog that the callback's onFinish closes; the response body is not read.
        tbAcceptNews.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                FlagRequest request = new FlagRequest();
                request.setFlag(tbAcceptNews.isChecked());
                showWaitDialog();
                ManageHttpApi.updateUser(request, new HttpCallback.ResultCallback<ManagerInfoResult>() {
                    @Override
                    public void onSuccess(BaseResponse<ManagerInfoResult> response) {
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissDialogs();
                    }
                  });
            }
        });
        // Stores the profile's village id, name and type in UserSession as a VillageListBean.
        UserSession.getInstance().saveVillage(new VillageListBean(result.getVillageId(), result.getVillageName(), result.getVillageType()));
    }

    /**
     * Runs on the main thread because loadData changes views. Only a confirmed event reloads; an
     * unconfirmed one is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ConfirmedEvent event) {
        if (event.getConfirmed()) {
            loadData();
        }
    }
    //检查版本
    private void checkVersion(final boolean manual) {
        if (manual) {
            showLoading("正在检测新版本");
        }
        ManageHttpApi.checkUpdate(new HttpCallback.ResultCallback<UpdateResult>() {
            @Override
            public void onSuccess(BaseResponse<UpdateResult> response) {
                // result is read once and kept final so the listener and download callbacks below
                // can use it.
                final UpdateResult result = response.getResult();
                //自动检测
                if (!manual) {
                    if (!response.isSuccess()) {
                        tvVersion.setCompoundDrawables(null, null, null, null);
                    }
                    return;
                }
                if (response.isSuccess()) {
                    final UpdateWarnDialog dialog = new UpdateWarnDialog(NewSettingActivity.this);
                    dialog.showResult(result);
                    dialog.setUpdateListener(new ItemClickListener() {
                        @Override
                        public void onItemClick(View view, List list, int position) {
                            switch (position) {
                                //立即升级
                                case 0:
                                    // Position 0 downloads the update. Progress is passed to the
                                    // dialog as an int only while the dialog is showing, and when
                                    // a forced update fails the dialog is shown again.
                                    AppUpdater.getInstance().downloadUpdate(NewSettingActivity.this, result, new AppUpdater.DownloadCallback() {
                                        @Override
                                        public void onProgress(long progress) {
                                            if (dialog.isShowing()) {
                                                dialog.setProgress((int) progress);
                                            }
                                        }

                                        @Override
                                        public void onFinished(boolean success) {
                                            // dismissDialogs is called in both outcomes. The
                                            // update dialog itself is dismissed explicitly only
                                            // when the download succeeded.
                                            dismissDialogs();
                                            if (success) {
                                                dialog.dismiss();
                                            } else {
                                                ToastUtils.showErrorToast("更新失败");
                                                if (result.isForce()) {
                                                    dialog.show();
                                                }
                                            }
                                        }
                                    });
                                    break;
                                //下次再说
                                case 1:
                                    // Position 1 postpones the update. When the update is forced,
                                    // declining it also closes this screen.
                                    dialog.dismiss();
                                    //强更时，关闭当前页面
                                    if (result.isForce()) {
                                        finish();
                                    }
                                    break;
                            }
                        }
                    });
                    dialog.show();
                } else {
                    // In the manual path an unsuccessful response clears the version label's
                    // drawables and shows the response's desc text as an error toast.
                    tvVersion.setCompoundDrawables(null, null, null, null);
                    ToastUtils.showErrorToast(response.getDesc());
                }
            }

            @Override
            public void onError(Throwable throwable, String msg) {
                // Errors show a toast only for a manual check; the silent check on load fails
                // without any message.
                super.onError(throwable, msg);
                if (manual) {
                    ToastUtils.showErrorToast("新版本检测失败");
                }
            }

            @Override
            public void onFinish() {
                // The label is made visible with AppConfig.versionName. The loading dialog is
                // dismissed only when manual started it through showLoading.
                super.onFinish();
                tvVersion.setVisibility(View.VISIBLE);
                tvVersion.setText(AppConfig.versionName);
                if (manual) {
                    dismissDialogs();
                }
            }
        });
    }

    protected void loadData() {
        // User types "2", "3" and "4" get no village title, name or change icon, and the address
        // row is disabled, so it no longer delivers taps to onViewClicked. The check runs on each
        // reload, and nothing here makes these views visible again.
        if (AppPreferences.getUserType().equals("4") || AppPreferences.getUserType().equals("3")
                || AppPreferences.getUserType().equals("2")) {
            tvVillageTitle.setVisibility(View.GONE);
            tvVillageName.setVisibility(View.GONE);
            ivChangeAddress.setVisibility(View.GONE);
            layoutAddress.setEnabled(false);
        }
        showWaitDialog();
        ManageHttpApi.getHUserInfo(new HttpCallback.ResultCallback<ManagerInfoResult>() {
            @Override
            public void onSuccess(BaseResponse<ManagerInfoResult> response) {
                // managerInfo is replaced before showInfo, so a later address tap sees the latest
                // village list.
                managerInfo = response.getResult();
                showInfo(managerInfo);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissDialogs();
            }
        });
        // The version check starts right after the profile request is sent, not after it
        // completes, so the two requests run independently.
        checkVersion(false);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the subscriber registered in onCreate, so events no longer reach this
        // activity after it is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.view_return, R.id.view_setting, R.id.view_guide, R.id.layout_address, R.id.layout_about_us,  R.id.layout_version})
    public void onViewClicked(View view) {
        // 快速点击屏蔽
        if (ClickGuard.isRapidClick()) {
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.view_return:
                finish();
                break;
            case R.id.view_setting:
                intent = new Intent(this, AccountSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.view_guide:
                intent = new Intent(this, UseGuideActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_address:
                // When getVillageShow() is "0", the simple switch screen is used and needs more
                // than one village in managerInfo; a list of size 1 gives the toast instead. A
                // null or any other setting opens SwitchVillageMoreActivity without this check.
                if (SettingUtils.getVillageShow() != null && SettingUtils.getVillageShow().equals("0")) {
                    if (managerInfo == null || managerInfo.getVillageList() == null || managerInfo.getVillageList().size() <= 1) {
                        ToastUtils.showErrorToast("没有小区/公司可以切换");
                        return;
                    }
                    intent = new Intent(this, SwitchVillageActivity.class);
                } else {
                    intent = new Intent(this, SwitchVillageMoreActivity.class);
                }
                // managerInfo is passed as the "CommBean" extra to whichever switch screen was
                // chosen.
                intent.putExtra("CommBean", managerInfo);
                startActivity(intent);
                break;
            case R.id.layout_about_us:
                intent = new Intent(this, AboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_version:
                // The version row runs the manual check, with its loading dialog, update dialog
                // and error toasts.
                checkVersion(true);
                break;
        }
    }

}
