/*
 * Runs the home screen: a swipe-refresh list whose adapter shows banners, a permission-filtered
 * menu, messages and counts. onCreate must run initRecycleView before loadData, because buildMenu
 * and every network callback write into menuAdapter. loadData runs once; refreshData runs on every
 * onResume and swipe refresh. It reloads settings, which rebuild the menu, and then either paged
 * messages and user counts or, for user type "e", device and DLS counts. Staff roles (user type
 * "3" or "4") also load police stations and can pick one from the title. EventBus events reset
 * message paging, store a chosen station or reload user counts.
 */
package com.calnovia.manage._comm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.adapter.HomeMenuAdapter;
import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.b.CommNameCodeItemEvent;
import com.calnovia.manage._comm.b.ExpandedEvent;
import com.calnovia.manage._comm.b.RefreshEvent;
import com.calnovia.manage._comm.b.StubFlagEvent;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.utils.ActivityStack;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.SettingUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.utils.common.NetworkUtils;
import com.calnovia.manage._comm.entity.DeviceCountResult;
import com.calnovia.manage._comm.entity.UserCountDLSResult;
import com.calnovia.manage._comm.entity.UserCountResult;
import com.calnovia.manage._comm.entity.bean.CommNameCodeBean;
import com.calnovia.manage._comm.entity.bean.HomeMenuBean;
import com.calnovia.manage._comm.entity.bean.MessageBean;
import com.calnovia.manage._comm.entity.bean.PoliceStationListBean;
import com.calnovia.manage._comm.entity.result.AbnormalSettingResult;
import com.calnovia.manage._comm.entity.result.BannerResult;
import com.calnovia.manage._comm.entity.result.H5TokenResult;
import com.calnovia.manage._comm.entity.result.MessageResult;
import com.calnovia.manage._comm.entity.result.PoliceStationResult;
import com.calnovia.manage._comm.entity.result.SettingResult;
import com.calnovia.manage._comm.entity.result.StatisAllResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.offLine.OpenLogDao;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.calnovia.manage._comm.widget.CommWarmInfoDialog;
import com.calnovia.manage._comm.widget.FormsDialog;
import com.calnovia.manage.housewarning.activity.NewSettingActivity;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainHomeActivity extends BaseActivity {
    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;

    /**
     * Created in initRecycleView; every load method pushes its results into this adapter.
     */
    private HomeMenuAdapter menuAdapter;
    private HomeMenuAdapter.OnMenuActionListener menuClickListener;
    /**
     * True for user types "3" and "4"; set once in onCreate. It gates police station loading, the
     * station switch and the village-name title.
     */
    private boolean isStaffRole;
    /**
     * Set when a load-more page comes back empty, which stops onLoadMore. Swipe refresh and
     * RefreshEvent clear it again.
     */
    private boolean noMoreData;
    /**
     * Stays null until loadPoliceStations succeeds. refreshData retries while it is null, and the
     * title click does nothing until then.
     */
    private List<PoliceStationListBean> policeStationList;
    /**
     * Only read in this class, so it keeps its default 0 and selects the entry that
     * loadPoliceStations inserts at index 0.
     */
    private int areaIndex; // 行政区域下标
    private int stationIndex; // 行政派出所下标

    /**
     * Reused across buildMenu calls and cleared each time, so repeated rebuilds do not duplicate
     * items.
     */
    private List<HomeMenuBean> menuItems = new ArrayList<>();
    /**
     * Starts null, so String.valueOf turns it into "null" and the first successful settings load
     * with a real token opens the report dialog.
     */
    private String lastStatisKey; // 上次弹出报表时的tokenId
    private String lastVillageId = ""; // 上次更新小区id
    private List<MessageBean> messageList = new ArrayList<>();
    private long lastBackPressTime; // 上次按下返回键的时间

    /**
     * Fetches a fresh H5 token and opens H5Activity with a page URL that carries the token and
     * user id. Types 5, 21 and 22 are handled; any other type starts nothing.
     */
    private void openH5Page(int pageType) {
        showWaitDialog();
        ManageHttpApi.getH5Token(new HttpCallback.ResultCallback<H5TokenResult>() {
            @Override
            public void onStart() {
                super.onStart();
                // The wait dialog shown just above is closed from the callback's onStart hook.
                dismissDialogs();
            }

            @Override
            public void onSuccess(BaseResponse<H5TokenResult> response) {
                String tokenId = response.getResult().getTokenId();
                Intent intent;
                String url;

                switch (pageType) {
                    // 施工人员
                    case 22:
                        url = context.getResources().getString(R.string.h5_engineer);
                        intent = new Intent(context, H5Activity.class);
                        intent.putExtra("urlData", url + "?tokenId=" + tokenId + "&userId=" + AppPreferences.getUserId());
                        intent.putExtra("title", "施工人员");
                        // Clears the web cache only when the server's H5 version is newer. For
                        // example, stored 3 and server 4 clears the cache and stores 4; stored 4
                        // and server 4 keeps the cache.
                        if (AppPreferences.getH5Version() >= response.getResult().getH5Version()) {
                            intent.putExtra("h5ClearCache", false);
                        } else {
                            intent.putExtra("h5ClearCache", true);
                            AppPreferences.setH5Version(response.getResult().getH5Version());
                        }
                        break;
                    // 报表中心
                    case 5:
                        url = context.getResources().getString(R.string.h5_data_center);
                        intent = new Intent(context, H5Activity.class);
                        intent.putExtra("urlData", url + "?tokenId=" + tokenId + "&villageId=" + AppPreferences.getVillageId() + "&userId=" + AppPreferences.getUserId());
                        intent.putExtra("title", "报表中心");
                        // The report page compares its own data-H5 version, not the shared one,
                        // using the same rule with the test inverted: stored below server clears
                        // the cache and saves the server's version.
                        if (AppPreferences.getDataH5Version() < response.getResult().getDataH5Version()) {
                            intent.putExtra("h5ClearCache", true);
                            AppPreferences.setDataH5Version(response.getResult().getDataH5Version());
                        } else {
                            intent.putExtra("h5ClearCache", false);
                        }
                        break;
                    // 新增小区
                    case 21:
                        url = context.getResources().getString(R.string.h5_add_village);
                        intent = new Intent(context, H5Activity.class);
                        intent.putExtra("urlData", url + "?tokenId=" + tokenId + "&userId=" + AppPreferences.getUserId());
                        intent.putExtra("title", "小区管理");
                        // Shares the H5 version with type 22, so whichever of the two pages opens
                        // first after an update clears the cache and raises the stored version.
                        if (AppPreferences.getH5Version() >= response.getResult().getH5Version()) {
                            intent.putExtra("h5ClearCache", false);
                        } else {
                            intent.putExtra("h5ClearCache", true);
                            AppPreferences.setH5Version(response.getResult().getH5Version());
                        }
                        break;
                    default:
                        return;
                }

                startActivity(intent);
            }
        });
    }

    /**
     * Used only for user type "e" in place of messages and user counts. The two requests run
     * independently, and errors are ignored, so a failed one leaves the adapter's previous count.
     */
    private void loadCounts() {
        ManageHttpApi.getUserCountDls(new HttpCallback<UserCountDLSResult>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(BaseResponse<UserCountDLSResult> response) {
                menuAdapter.setDlsCount(response.getResult());
            }

            @Override
            public void onError(Throwable e, String code) {

            }

        });
        ManageHttpApi.getDeviceCount(new HttpCallback<DeviceCountResult>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(BaseResponse<DeviceCountResult> response) {
                menuAdapter.setDeviceCount(response.getResult());
            }

            @Override
            public void onError(Throwable e, String code) {

            }

        });
    }

    private void setTitleLongClickListener() {
        // Installed only when AppConfig.leakCanaryEnabled is set. Returning false leaves the long
        // press unconsumed.
        leftText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return false;
            }
        });
    }

    /**
     * Rebuilds the menu from the current permission checks in SettingUtils; the order of the adds
     * is the display order. The numeric first argument is the item type handed back through
     * onMenuAction, so 5, 21 and 22 reach openH5Page's switch and 23 shows the dialog.
     */
    private void buildMenu() {
        menuItems.clear();
        // 开门
        if (SettingUtils.deviceOpenDoorHasFour()) {
            menuItems.add(new HomeMenuBean(10, "开门", R.drawable.icon_main_open_door));
        }
        // 开卡
        if (SettingUtils.cardAddHasOne()) {
            menuItems.add(new HomeMenuBean(12, "开卡", R.drawable.icon_main_apply_card));
        }
        // 门卡管理
        if (SettingUtils.deviceDoorCardHasFour()) {
            menuItems.add(new HomeMenuBean(11, "门卡管理", R.drawable.icon_main_card_manage));
        }
        // 布控人员
        if (SettingUtils.controlPersonHasFour()) {
            menuItems.add(new HomeMenuBean(17, "布控人员", R.drawable.icon_main_deployment_personnel));
        }
        // 住户管理
        if (SettingUtils.userHasFour()) {
            menuItems.add(new HomeMenuBean(2, "住户管理", R.drawable.icon_main_users));
        }
        // 访客管理
        if (SettingUtils.visitorHasFour()) {
            menuItems.add(new HomeMenuBean(9, "访客管理", R.drawable.icon_main_visitor));
        }
        // 房屋管理
        if (SettingUtils.houseHasFour()) {
            menuItems.add(new HomeMenuBean(1, "房屋管理", R.drawable.icon_main_house));
        }
        // 物业管理
        if (SettingUtils.propertyHasFour()) {
            menuItems.add(new HomeMenuBean(3, "物业管理", R.drawable.icon_main_tenement));
        }
        // 门禁记录
        if (SettingUtils.deviceOpenDoorLogHasFour() && SettingUtils.deviceCardRecordHasFour()) {
            menuItems.add(new HomeMenuBean(4, "门禁记录", R.drawable.icon_main_device_record));
        } else if (SettingUtils.deviceOpenDoorLogHasFour() && !SettingUtils.deviceCardRecordHasFour()) {
            menuItems.add(new HomeMenuBean(4, "开门记录", R.drawable.icon_main_device_record));
        } else if (!SettingUtils.deviceOpenDoorLogHasFour() && SettingUtils.deviceCardRecordHasFour()) {
            menuItems.add(new HomeMenuBean(4, "刷卡记录", R.drawable.icon_main_device_record));
        }

        // 门禁机管理
        if (SettingUtils.consdoorHasFour()) {
            menuItems.add(new HomeMenuBean(18, "门禁机管理", R.drawable.icon_main_door_device_manage));
        }
        // 枪机管理
        if (SettingUtils.cameraHasFour()) {
            menuItems.add(new HomeMenuBean(19, "枪机管理", R.drawable.icon_main_bolt_manage));
        }
        // 报表中心
        if (SettingUtils.statisHasFour()) {
            menuItems.add(new HomeMenuBean(5, "报表中心", R.drawable.icon_main_forms));
        }
        // 异常管理
        if (SettingUtils.exceptionHasFour()) {
            menuItems.add(new HomeMenuBean(14, "异常管理", R.drawable.icon_main_exception_manage));
        }
        // 预警管理
        if (SettingUtils.houseErrHasFour() || SettingUtils.sensorWarnHasFour() || SettingUtils.cardWarnHasFour() || SettingUtils.longNoOpenHasFour()) {
            menuItems.add(new HomeMenuBean(16, "预警管理", R.drawable.icon_main_house_warning));
        }
        // 新增小区
        if (SettingUtils.villageHasFour()) {
            menuItems.add(new HomeMenuBean(21, "新增小区", R.drawable.icon_main_village));
        }
        // 施工人员
        if (SettingUtils.managerUserHasFour()) {
            menuItems.add(new HomeMenuBean(22, "施工人员", R.drawable.icon_main_ma));
        }
        //广告申请
        if (SettingUtils.adApplyHasFour()) {
            menuItems.add(new HomeMenuBean(23, "广告申请", R.drawable.icon_main_ad));
        }

        //房屋巡查
        if (SettingUtils.inspectHasFour()) {
            menuItems.add(new HomeMenuBean(24, "房屋巡查", R.drawable.icon_main_not_open_door));
        }
        // 根据数据更新view
        menuAdapter.setMenuList(menuItems);
    }

    /**
     * Must run before loadData because it creates menuAdapter. It also wires swipe refresh and
     * load-more to the shared paging state.
     */
    private void initRecycleView() {
        // 初始化
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        menuAdapter = new HomeMenuAdapter(this);
        menuClickListener = new HomeMenuAdapter.OnMenuActionListener() {
            @Override
            public void onMenuAction(int itemType) {
                // 广告申请暂未开放
                if (itemType == 23) {
                    // Type 23 only shows a notice dialog that closes on its button; every other
                    // type goes to openH5Page.
                    final CommWarmInfoDialog dialog = new CommWarmInfoDialog(MainHomeActivity.this);
                    dialog.showMessageWithButtons("功能开发中，敬请期待!", "知道了", null);
                    dialog.setListener(new ItemClickListener() {
                        @Override
                        public void onItemClick(View view, List list, int position) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    openH5Page(itemType);
                }
            }
        };
        menuAdapter.setMenuListener(menuClickListener);
        recycleView.setAdapter(menuAdapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging so loadMessages treats page 1 as a replacement rather than an
                // append.
                loadingMore = false;
                noMoreData = false;
                pageIndex = 1;
                refreshData();
            }
        });
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Paging applies only to non-"e" users, who are the only ones that load messages.
                // For example, pageIndex 1 becomes 2, and the next response is appended.
                if (!"e".equals(AppPreferences.getUserType()) && !noMoreData) {
                    loadingMore = true;
                    pageIndex++;
                    loadMessages();
                }
            }
        });
    }

    // 第一次加载数据, 后面统一走refreshData
    private void loadData() {
        // The menu is built before the network check, so it still appears from stored permissions
        // when offline.
        buildMenu();
        swipeRefreshLayout.setRefreshing(true);
        // Closes every other activity in the stack so the home screen is the only one left.
        ActivityStack.getInstance().finishAllExcept(MainHomeActivity.class);

        // Offline, the spinner stops and the update check and banner request are skipped; the
        // onResume refreshData call then does its own network checks.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            swipeRefreshLayout.setRefreshing(false);
            ToastUtils.showToast("当前网络异常，部分功能将受限");
            return;
        }
        checkUpdate();
        //首页轮播
        ManageHttpApi.fetchBanners("0", new HttpCallback.ResultCallback<BannerResult>() {
            @Override
            public void onSuccess(BaseResponse<BannerResult> response) {
                menuAdapter.setBannerList(response.getResult().getList());
            }
        });
    }

    // 加载行政区域
    private void loadPoliceStations() {
        // Loads districts with their police stations, puts an "all areas" district in front, and
        // stores the entry selected by areaIndex and stationIndex as the current police code and
        // name.
        showWaitDialog();
        ManageHttpApi.getPoliceStations(new HttpCallback.ResultCallback<PoliceStationResult>() {

            @Override
            public void onStart() {
                super.onStart();
                dismissDialogs();
            }

            @Override
            public void onSuccess(BaseResponse<PoliceStationResult> response) {
                policeStationList = response.getResult().getList();
                // 添加全区域选项
                PoliceStationListBean bean = new PoliceStationListBean();
                bean.setDistrict("全区域");
                List<CommNameCodeBean> areaList = new ArrayList<>();
                areaList.add(new CommNameCodeBean("", "全区域"));
                bean.setList(areaList);
                if (policeStationList != null) {
                    // The inserted entry takes index 0, which shifts every server district by one.
                    // With both indices at 0 it is the one stored and shown in the title.
                    policeStationList.add(0, bean);
                    AppPreferences.setPoliceCode(policeStationList.get(areaIndex).getList().get(stationIndex).getCode());
                    AppPreferences.setPoliceName(policeStationList.get(areaIndex).getList().get(stationIndex).getName());
                    leftText.setText(fitTitleText(leftText, policeStationList.get(areaIndex).getList().get(stationIndex).getName()));
                }
            }

        });
    }

    /**
     * Requests page pageIndex. The loadingMore flag decides whether a non-empty page replaces the
     * list (refresh) or is appended (load more). An empty page while loading more sets noMoreData
     * and shows a toast. An empty page on refresh clears the list. Either way the adapter gets the
     * resulting list.
     */
    private void loadMessages() {
        // 获取消息
        ManageHttpApi.getNewestMessage(pageIndex, new HttpCallback.ResultCallback<MessageResult>() {

            @Override
            public void onSuccess(BaseResponse<MessageResult> response) {
                if (response.getResult().getList().size() > 0) {
                    if (!loadingMore) {
                        messageList.clear();
                    }
                    messageList.addAll(response.getResult().getList());
                    // The badge is updated only from non-empty pages.
                    menuAdapter.setBadgeCount(response.getResult().getNum());
                } else {
                    if (loadingMore) {
                        noMoreData = true;
                        ToastUtils.showErrorToast("没有更多数据了");
                    } else {
                        messageList.clear();
                    }
                }
                menuAdapter.setMessageList(messageList);
            }

        });
    }

    private void loadUserCount() {
        // 住户数量
        ManageHttpApi.fetchUserCount(new HttpCallback.ResultCallback<UserCountResult>() {

            @Override
            public void onSuccess(BaseResponse<UserCountResult> response) {
                menuAdapter.setUserCount(response.getResult());
            }

        });
    }

    /**
     * 重新加载行政区域
     */
    private void reloadPoliceStationIfOnline() {
        // Runs only for staff roles that are online; otherwise the list stays null until a later
        // refresh.
        if (isStaffRole) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                loadPoliceStations();
            }
        }
    }

    /**
     * Compares the current token id with the one recorded when the report dialog last opened. A
     * new login token lets the dialog open once more.
     */
    private boolean isStatisKeyChanged() {
        return !AppPreferences.getTokenId().equals(String.valueOf(lastStatisKey));
    }

    /**
     * Called from onResume and swipe refresh. Settings always reload. Non-"e" users get messages
     * and the user count, plus checkDeviceModel when the village id differs from the last one
     * recorded. User type "e" gets device and DLS counts.
     */
    private void refreshData() {
        // 行政区域还未加载成功时重新加载
        if (isStaffRole && policeStationList == null) {
            reloadPoliceStationIfOnline();
        }
        // 重载功能开关（联网）
        loadSettings();
        if (!"e".equals(AppPreferences.getUserType())) {
            loadMessages();
            loadUserCount();
            // Recording the village id before checkDeviceModel makes later refreshes skip the
            // check until the village changes.
            if (!lastVillageId.equals(AppPreferences.getVillageId())) {
                lastVillageId = AppPreferences.getVillageId();
                checkDeviceModel();
            }
        } else {
            loadCounts();
        }
    }

    @Override
    public void onBackPressed() {
        // 双击返回键退出
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            ActivityStack.getInstance().exitApp();
        } else {
            ToastUtils.showErrorToast("再按一次退出");
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    @OnClick({R.id.view_left, R.id.layout_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_left://选择行政区域和派出所
                // Ignored until the station list has loaded, so the switch screen never opens with
                // nothing to pick.
                if (isStaffRole && policeStationList != null) {
                    openPoliceStationSwitch();
                }
                break;
            case R.id.layout_right://设置
                startActivity(new Intent(this, NewSettingActivity.class));
                break;
            case R.id.layout_left://用户中心
                startActivity(new Intent(this, SettingActivity.class));
                break;
        }
    }

    // 点击标题切换区域
    private void openPoliceStationSwitch() {
        // 非工作人员无权切换
        if (!isStaffRole) {
            return;
        }
        startActivity(new Intent(this, SwitchPoliceStationActivity.class));
    }

    /**
     * Non-staff users see the village name as the title. Offline, the spinner stops and nothing is
     * requested. Online, stored open logs are uploaded first, then home settings and the
     * abnormal-management setting are requested.
     */
    protected void loadSettings() {
        if (!isStaffRole) {
            leftText.setText(fitTitleText(leftText, AppPreferences.getVillageName()));
        }
        if (!NetworkUtils.isNetworkAvailable(this)) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        OpenLogDao.getInstance().uploadOpenLogs();
        // 获取用户具有的权限
        ManageHttpApi.getHomeSetting(new HttpCallback.ResultCallback<SettingResult>() {

            @Override
            public void onStart() {
                super.onStart();
                // The spinner stops as soon as the settings request starts, not when it finishes.
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseResponse<SettingResult> response) {

                // 保存小区类型
                AppPreferences.setVillageType(response.getResult().getVillageType());
                // 重新构建菜单
                buildMenu();

                // 报表每个tokenId只弹出一次
                if (SettingUtils.isStatisShowTwo() || SettingUtils.isStatisShowOne()) {
                    // The lastStatisKey update comes first, so the dialog opens at most once per
                    // token id, even if the report request fails. The "Two" variant takes
                    // precedence over the "One" variant when both are set.
                    if (isStatisKeyChanged()) {
                        lastStatisKey = AppPreferences.getTokenId();
                        if (SettingUtils.isStatisShowTwo()) {
                            ManageHttpApi.getStatisAll(new HttpCallback.ResultCallback<StatisAllResult>() {
                                @Override
                                public void onSuccess(BaseResponse<StatisAllResult> response) {
                                    if (response.isSuccess()) {
                                        new FormsDialog(MainHomeActivity.this, response.getResult().getEntity()).show();
                                    }
                                }
                            });
                        }
                        else if (SettingUtils.isStatisShowOne()) {
                            ManageHttpApi.getPoStatisAll(new HttpCallback.ResultCallback<StatisAllResult>() {
                                @Override
                                public void onSuccess(BaseResponse<StatisAllResult> response) {
                                    if (response.isSuccess()) {
                                        new FormsDialog(MainHomeActivity.this, true, response.getResult().getEntity()).show();
                                    }
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e, String code) {
                super.onError(e, code);
                // Code "-1" shows the server message. Code "402" means another device logged in:
                // the app opens the login screen and finishes this activity. The menu is rebuilt
                // on every error so it reflects the stored permissions.
                if (code != null && code.equals("-1")) {
                    ToastUtils.showErrorToast(e.getMessage());
                } else if (code != null && code.equals("402")) {
                    startActivity(new Intent(MainHomeActivity.this, LoginActivity.class));
                    ToastUtils.showErrorToast("账号在另一个设备登入");
                    MainHomeActivity.this.finish();
                }
                buildMenu();
            }

        });

        // 获取异常管理设置
        ManageHttpApi.requestAbnormalSetting(new HttpCallback.ResultCallback<AbnormalSettingResult>() {
            @Override
            public void onSuccess(BaseResponse<AbnormalSettingResult> response) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_recycleview);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so events reach only a live instance.
        EventBus.getDefault().register(this);
        // 小区区域
        setupToolBar(R.drawable.icon_title_location, AppPreferences.getVillageName(), "", "", R.drawable.icon_title_mine);
        // 获得当前登录账户类型
        isStaffRole = AppPreferences.getUserType().equals("3") || AppPreferences.getUserType().equals("4");
        // 初始化recyclerview
        initRecycleView();
        // 首次加载数据
        loadData();
        if (AppConfig.leakCanaryEnabled) {
            setTitleLongClickListener();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the remembered village so a new instance runs checkDeviceModel again on its first
        // refresh.
        lastVillageId = "";
        EventBus.getDefault().unregister(this);
    }

    /**
     * Messages reload from page 1, replacing the list.
     */
    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        // Resets paging to page 1 so the message list is replaced, as a swipe refresh would do,
        // without reloading settings or counts.
        if (event.getRefreshing()) {
            loadingMore = false;
            noMoreData = false;
            pageIndex = 1;
            loadMessages();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StubFlagEvent event) {
        event.isActive();
        throw null;
    }

    @Subscribe
    public void onEventMainThread(CommNameCodeItemEvent event) {
        // Stores the chosen station as the current police code and name, and shows its name in the
        // title.
        AppPreferences.setPoliceCode(event.getItem().getCode());
        AppPreferences.setPoliceName(event.getItem().getName());
        leftText.setText(fitTitleText(leftText, event.getItem().getName()));
    }

    @Subscribe
    public void onEventMainThread(ExpandedEvent event) {
        // The user count is reloaded only when the event reports the expanded state.
        if (event.getExpanded()) {
            loadUserCount();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including right after onCreate, so the first display
        // runs both loadData and refreshData.
        refreshData();
    }

}
