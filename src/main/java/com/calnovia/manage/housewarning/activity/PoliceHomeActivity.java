/*
 * Drives a home screen built from one RecyclerView with a pull-to-refresh layout around it. Its
 * adapter receives the menu, house-error counts, banners and a paged message list. onCreate binds
 * the views, builds the adapter and runs loadHomeData. Each onResume and each pull calls
 * refreshData, which fires several independent HTTP requests whose callbacks push results into the
 * adapter. The load-more listener, the RefreshEvent handler, refreshData and loadMessages share
 * pageIndex, isLoadingMore and noMoreData. When isPropertyRole is set, the title shows a station
 * name from loadStations instead of the village name.
 */
package com.calnovia.manage.housewarning.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.activity.LoginActivity;
import com.calnovia.manage._comm.activity.SwitchVillageActivity;
import com.calnovia.manage._comm.activity.SwitchVillageMoreActivity;
import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.b.RefreshEvent;
import com.calnovia.manage._comm.b.StubFlagEvent;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.utils.ActivityStack;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.SettingUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.utils.common.NetworkUtils;
import com.calnovia.manage._comm.entity.bean.CommNameCodeBean;
import com.calnovia.manage._comm.entity.bean.HomeMenuBean;
import com.calnovia.manage._comm.entity.bean.HwCountBean;
import com.calnovia.manage._comm.entity.bean.MyMessageBean;
import com.calnovia.manage._comm.entity.bean.PoliceStationListBean;
import com.calnovia.manage._comm.entity.result.AbnormalSettingResult;
import com.calnovia.manage._comm.entity.result.BannerResult;
import com.calnovia.manage._comm.entity.result.DeviceSetResult;
import com.calnovia.manage._comm.entity.result.ManagerInfoResult;
import com.calnovia.manage._comm.entity.result.MyMessageListResult;
import com.calnovia.manage._comm.entity.result.PoliceStationResult;
import com.calnovia.manage._comm.entity.result.SettingResult;
import com.calnovia.manage._comm.entity.result.StatisAllResult;
import com.calnovia.manage._comm.entity.result.UserManageResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.offLine.OpenLogDao;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.calnovia.manage._comm.widget.FormsDialog;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PoliceHomeActivity extends BaseActivity {

    @Bind(R.id.recycleView)
    MyRecycleView recycleView;

    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;

    /**
     * Milliseconds of the previous back press; it is 0 until the first press, so the first press
     * always shows the exit toast.
     */
    private long lastBackPressed;                       //上次返回键的触发时间

    private List<HomeMenuBean> menuItems = new ArrayList<>();   //首页菜单列表
    private PoliceHomeMenuAdapter menuAdapter;

    /**
     * Set once in onCreate when the stored user type is "3" or "4". It decides whether the title
     * shows the village name or a station name, and whether stations are loaded.
     */
    private boolean isPropertyRole;

    /**
     * Stays null until loadStations gets a non-null list, which lets onResume retry the load.
     */
    private List<PoliceStationListBean> stations;       //辖区列表

    /**
     * Both indices stay 0 in this class, so loadStations always caches the first block of the
     * first station, which is the whole-area entry it inserts.
     */
    private int stationIndex;
    private int blockIndex;
    /**
     * isLoadingMore tells loadMessages to append rather than replace, and noMoreData stops the
     * load-more listener after an empty page; both are reset whenever paging restarts at page 1.
     */
    private boolean isLoadingMore = false;
    private boolean noMoreData = false;

    /**
     * Reloads what can change while the screen is away. The requests run concurrently and may
     * finish in any order, each updating its own part of the adapter.
     */
    protected void refreshData() {
        if (!isPropertyRole) {
            leftText.setText(fitTitleText(leftText, AppPreferences.getVillageName()));
        }

        // Offline, only the title is updated and the pull spinner is stopped so it does not keep
        // spinning.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }

        // The wait dialog is closed in this request's onFinish, while the swipe spinner is closed
        // by the settings request below.
        showWaitDialog();
        ManageHttpApi.countHouseErrors(AppPreferences.getSysUserType(), AppPreferences.getVillageId(), new HttpCallback.ResultCallback<HwCountBean>() {
            @Override
            public void onFinish() {
                super.onFinish();
                dismissDialogs();
            }

            @Override
            public void onSuccess(BaseResponse<HwCountBean> response) {
                menuAdapter.setHwCount(response.getResult());
            }
        });

        // Starts again from the first page; the page number is held in the base class.
        isLoadingMore = false;
        noMoreData = false;
        pageIndex = 1;
        loadMessages();

        // Uploads the door-open logs kept by OpenLogDao on every refresh.
        OpenLogDao.getInstance().uploadOpenLogs();

        //获取权限
        ManageHttpApi.getHomeSetting(new HttpCallback.ResultCallback<SettingResult>() {
            @Override
            public void onFinish() {
                super.onFinish();
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseResponse<SettingResult> response) {
                // The menu is rebuilt once the settings arrive, since every entry in buildMenu
                // depends on a SettingUtils permission check.
                buildMenu();                    //刷新主菜单

                //统计报表
                if (SettingUtils.isStatisShowTwo() || SettingUtils.isStatisShowOne()) {
                    if (isFormsChanged()) {
                        lastCommunity = AppPreferences.getTokenId();
                        // When both flags hold, only getStatisAll is used; the extra true argument
                        // to FormsDialog is passed only with the getPoStatisAll result.
                        if (SettingUtils.isStatisShowTwo()) {
                            ManageHttpApi.getStatisAll(new HttpCallback.ResultCallback<StatisAllResult>() {
                                @Override
                                public void onSuccess(BaseResponse<StatisAllResult> response) {
                                    if (response.isSuccess()) {
                                        new FormsDialog(PoliceHomeActivity.this, response.getResult().getEntity()).show();
                                    }
                                }
                            });
                        } else if (SettingUtils.isStatisShowOne()) {
                            ManageHttpApi.getPoStatisAll(new HttpCallback.ResultCallback<StatisAllResult>() {
                                @Override
                                public void onSuccess(BaseResponse<StatisAllResult> response) {
                                    if (response.isSuccess()) {
                                        new FormsDialog(PoliceHomeActivity.this, true, response.getResult().getEntity()).show();
                                    }
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e, String errorCode) {
                super.onError(e, errorCode);

                // Code "-1" only shows the error text, and "402" opens the login screen and closes
                // this one. Any other code gets nothing here beyond super.onError.
                if (errorCode != null && errorCode.equals("-1")) {
                    ToastUtils.showErrorToast(e.getMessage());
                } else if (errorCode != null && errorCode.equals("402")) {
                    startActivity(new Intent(PoliceHomeActivity.this, LoginActivity.class));
                    ToastUtils.showErrorToast("账号在另一个设备登入");
                    finish();
                }

                // Runs for every error code, even after finish(), so the menu reflects whatever
                // settings are cached.
                buildMenu();                    //还是显示原有的主菜单
            }
        });

        //刷新报警设置
        ManageHttpApi.requestAbnormalSetting(new HttpCallback.ResultCallback<AbnormalSettingResult>() {
            @Override
            public void onSuccess(BaseResponse<AbnormalSettingResult> response) {
            }
        });

        //刷新物业账号信息
        ManageHttpApi.getHUserInfo(new HttpCallback.ResultCallback<ManagerInfoResult>() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(BaseResponse<ManagerInfoResult> response) {
                // Kept for onClick, which reads its village list to decide whether switching is
                // possible and passes it to the switch screen.
                managerInfo = response.getResult();
            }
        });
    }

    //刷新辖区列表
    private void refreshStations() {
        // Stations matter only when isPropertyRole is set; offline the load is skipped with no
        // feedback.
        if (isPropertyRole && NetworkUtils.isNetworkAvailable(this)) {
            loadStations();
        }
    }

    private List<MyMessageBean> messages = new ArrayList<>();

    //加载消息列表，分页状态保存在基类中
    private void loadMessages() {
        // Fetches page pageIndex and merges it into messages. Example: page 1 returns 10 items,
        // which replace the list. A scroll sets isLoadingMore and page 2. If page 2 returns 0
        // items, noMoreData becomes true and further scrolls do nothing until paging is reset.
        ManageHttpApi.getNewMessages(pageIndex, new HttpCallback.ResultCallback<MyMessageListResult>() {
            @Override
            public void onSuccess(BaseResponse<MyMessageListResult> response) {
                if (response.getResult().getList().size() > 0) {
                    if (!isLoadingMore) {
                        messages.clear();
                    }
                    messages.addAll(response.getResult().getList());
                } else {
                    if (isLoadingMore) {
                        noMoreData = true;
                        ToastUtils.showErrorToast("没有更多数据了");
                    } else {
                        messages.clear();           //加载最新第一页，如果没有数据，显示空布局
                    }
                }
                // The same list instance is passed on every response, empty ones included, so the
                // adapter can show its empty layout.
                menuAdapter.setMessages(messages);
            }
        });
    }

    //加载辖区列表
    private void loadStations() {
        showWaitDialog();
        ManageHttpApi.getPoliceStations(new HttpCallback.ResultCallback<PoliceStationResult>() {
            @Override
            public void onFinish() {
                super.onFinish();
                dismissDialogs();
            }

            @Override
            public void onSuccess(BaseResponse<PoliceStationResult> response) {
                // The list from the response is changed in place by the insert below.
                stations = response.getResult().getList();
                if (stations == null) {
                    return;
                }

                //添加顶层：全区域
                PoliceStationListBean policeStationListBean = new PoliceStationListBean();
                policeStationListBean.setDistrict("全区域");
                List<CommNameCodeBean> listLocal = new ArrayList<>();
                listLocal.add(new CommNameCodeBean("", "全区域"));
                policeStationListBean.setList(listLocal);
                // The whole-area entry has a single block and goes to index 0, so stationIndex 0
                // and blockIndex 0 point at it.
                stations.add(0, policeStationListBean);

                if (stations != null) {
                    //缓存辖区代码和名称
                    AppPreferences.setPoliceCode(stations.get(stationIndex).getList().get(blockIndex).getCode());
                    AppPreferences.setPoliceName(stations.get(stationIndex).getList().get(blockIndex).getName());

                    //刷新辖区标题信息
                    leftText.setText(fitTitleText(leftText, stations.get(stationIndex).getList().get(blockIndex).getName()));
                }

            }
        });
    }

    /**
     * Rebuilds menuItems from scratch on each call, so a permission the server removes also drops
     * its entry. The order of checks here is the display order, and the numeric id given to
     * HomeMenuBean tells the entries apart.
     */
    private void buildMenu() {
        menuItems.clear();

        //【开门】
        if (SettingUtils.deviceOpenDoorHasFour()) {
            menuItems.add(new HomeMenuBean(10, "开门", R.drawable.icon_main_open_door));
        }

        //【开卡】
        if (SettingUtils.cardAddHasOne()) {
            menuItems.add(new HomeMenuBean(12, "开卡", R.drawable.icon_main_apply_card));
        }

        //【门卡管理】
        if (SettingUtils.deviceDoorCardHasFour()) {
            menuItems.add(new HomeMenuBean(11, "门卡管理", R.drawable.icon_main_card_manage));
        }

        //【布控人员】
        if (SettingUtils.controlPersonHasFour()) {
            menuItems.add(new HomeMenuBean(16, "布控人员", R.drawable.icon_main_deployment_personnel));
        }

        //【住户管理】
        if (SettingUtils.userHasFour()) {
            menuItems.add(new HomeMenuBean(2, "住户管理", R.drawable.icon_main_users));
        }

        //【访客管理】
        if (SettingUtils.visitorHasFour()) {
            menuItems.add(new HomeMenuBean(9, "访客管理", R.drawable.icon_main_visitor));
        }

        //【房屋管理】
        if (SettingUtils.houseHasFour()) {
            menuItems.add(new HomeMenuBean(1, "房屋管理", R.drawable.icon_main_house));
        }

        //【物业管理】
        if (SettingUtils.propertyHasFour()) {
            menuItems.add(new HomeMenuBean(3, "物业管理", R.drawable.icon_main_tenement));
        }

        //【监控】
        if (SettingUtils.deviceMonitorHasFour()) {
            menuItems.add(new HomeMenuBean(13, "监控", R.drawable.icon_main_monitor));
        }

        //【门禁记录】 || 【刷卡记录】 || 【开门记录】
        if (SettingUtils.deviceOpenDoorLogHasFour() && SettingUtils.deviceCardRecordHasFour()) {
            menuItems.add(new HomeMenuBean(4, "门禁记录", R.drawable.icon_main_device_record));
        } else if (SettingUtils.deviceOpenDoorLogHasFour() && !SettingUtils.deviceCardRecordHasFour()) {
            //显示开门记录
            menuItems.add(new HomeMenuBean(4, "开门记录", R.drawable.icon_main_device_record));
        } else if (!SettingUtils.deviceOpenDoorLogHasFour() && SettingUtils.deviceCardRecordHasFour()) {
            //显示刷卡记录
            menuItems.add(new HomeMenuBean(4, "刷卡记录", R.drawable.icon_main_device_record));
        }

        //【门禁机管理】
        if (SettingUtils.consdoorHasFour()) {
            menuItems.add(new HomeMenuBean(18, "门禁机管理", R.drawable.icon_main_door_device_manage));
        }

        //【监控管理】
        if (SettingUtils.consDeviceHasFour()) {
            menuItems.add(new HomeMenuBean(8, "监控管理", R.drawable.icon_main_monitor_manage));
        }

        //【枪机管理】
        if (SettingUtils.cameraHasFour()) {
            menuItems.add(new HomeMenuBean(19, "枪机管理", R.drawable.icon_main_bolt_manage));
        }

        //【报表中心】
        if (SettingUtils.statisHasFour()) {
            menuItems.add(new HomeMenuBean(5, "报表中心", R.drawable.icon_main_forms));
        }

        //【异常管理】
        if (SettingUtils.exceptionHasFour()) {
            menuItems.add(new HomeMenuBean(14, "异常管理", R.drawable.icon_main_exception_manage));
        }

        //【长期未开门】
        if (SettingUtils.longNoOpenHasFour()) {
            menuItems.add(new HomeMenuBean(17, "长期未开门", R.drawable.icon_main_not_open_door));
        }

        menuAdapter.setMenus(menuItems);
    }

    //刷新界面
    @Override
    protected void onResume() {
        super.onResume();

        // Stations are loaded here only the first time, or again while an earlier load left them
        // null; a pull reloads them every time.
        if (isPropertyRole && stations == null) {
            refreshStations();
        }

        //刷新
        refreshData();

        // lastUserId starts empty, so the first resume always loads users and checks the device
        // model. After that these run only when the stored village id changes, for example after
        // switching village.
        if (!lastUserId.equals(AppPreferences.getVillageId())) {
            lastUserId = AppPreferences.getVillageId();
            loadUserManage();
            checkDeviceModel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        lastUserId = "";

        // Pairs with the register call in onCreate, so the bus stops holding this activity.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms close every activity through ActivityStack. Presses at 10000
        // and 11500 differ by 1500 and exit; presses at 10000 and 12500 only show the toast again.
        if ((System.currentTimeMillis() - this.lastBackPressed) < 2000L) {
            ActivityStack.getInstance().finishAll();
        } else {
            ToastUtils.showErrorToast("再按一次退出");
            this.lastBackPressed = System.currentTimeMillis();
        }
    }

    /**
     * Must run before loadHomeData, because buildMenu and the request callbacks write to
     * menuAdapter.
     */
    private void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        menuAdapter = new PoliceHomeMenuAdapter(this);
        recycleView.setAdapter(menuAdapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull does more than onResume: it always reloads stations for property roles
                // and always reruns checkDeviceModel and loadUserManage.
                refreshStations();
                refreshData();

                checkDeviceModel();
                loadUserManage();
            }
        });

        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Each load-more advances pageIndex by one before loading; once noMoreData is set,
                // the page no longer advances.
                if (!noMoreData) {
                    isLoadingMore = true;
                    pageIndex++;
                    loadMessages();
                }
            }
        });
    }

    private String lastUserId = "";

    /**
     * Requests the first user page with an empty first argument; the response is not read here.
     */
    private void loadUserManage() {
        //用户管理
        ManageHttpApi.getUser("", 1, new HttpCallback.ResultCallback<UserManageResult>() {
            @Override
            public void onSuccess(BaseResponse<UserManageResult> response) {
            }

        });
    }

    private void bindLongClick() {
        View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        };
        this.leftText.setOnLongClickListener(longClickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_police_home);
        // Fills recycleView and swipeRefreshLayout, which initRecycleView uses right after.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        setupToolBar(R.drawable.icon_title_location, "幸福密码", "", "", R.drawable.icon_title_mine);

        // The user type is read only at creation, so a role change takes effect only in a new
        // instance.
        isPropertyRole = (AppPreferences.getUserType().equals("3") || AppPreferences.getUserType().equals("4"));

        initRecycleView();

        loadHomeData();

        if (AppConfig.leakCanaryEnabled) {
            bindLongClick();
        }

        initPlaceholder();
    }

    private void initPlaceholder() {

    }

    /**
     * Builds the menu from cached settings before any network call, so the screen has entries even
     * offline.
     */
    private void loadHomeData() {
        buildMenu();

        swipeRefreshLayout.setRefreshing(true);

        // Closes every other activity in the stack, leaving this one as the root.
        ActivityStack.getInstance().finishAllExcept(PoliceHomeActivity.class);

        if (!NetworkUtils.isNetworkAvailable(this)) {
            swipeRefreshLayout.setRefreshing(false);
            ToastUtils.showToast("当前网络异常，部分功能将受限");
            return;
        }

        checkUpdate();

        ManageHttpApi.getDeviceSet(new HttpCallback.ResultCallback<DeviceSetResult>() {
            @Override
            public void onSuccess(BaseResponse<DeviceSetResult> response) {
            }
        });

        ManageHttpApi.fetchBanners("0", new HttpCallback.ResultCallback<BannerResult>() {
            @Override
            public void onSuccess(BaseResponse<BannerResult> response) {
                // Banners are fetched only here, once per creation, and not on refresh.
                menuAdapter.setBanners(response.getResult().getList());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent event) {
        // Restarts message paging at page 1 as refreshData does, but reloads only the messages.
        if (event.getRefreshing()) {
            isLoadingMore = false;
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

    private String lastCommunity;

    /**
     * String.valueOf turns a null lastCommunity into "null", so the first call returns true for
     * any other token id.
     */
    private boolean isFormsChanged() {
        //如果当前 TokenId与 lastCommunity 不一样，需要刷新报表
        if (AppPreferences.getTokenId().equals(String.valueOf(lastCommunity))) {
            return false;
        } else {
            return true;
        }
    }
    

    private ManagerInfoResult managerInfo;

    /**
     * view_left opens a village switcher. If the village show setting is "0", the simple switcher
     * needs managerInfo with more than one village, and a toast is shown otherwise. Any other
     * setting opens the multi-level switcher, where managerInfo may still be null if getHUserInfo
     * has not returned.
     */
    @OnClick({R.id.layout_right, R.id.view_left})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        Intent intent;

        switch (id) {
            case R.id.layout_right:
                //设置首页
                intent = new Intent(this, NewSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.view_left:
                if (SettingUtils.getVillageShow() != null && SettingUtils.getVillageShow().equals("0")) {
                    if (managerInfo != null && managerInfo.getVillageList() != null && managerInfo.getVillageList().size() > 1) {
                        intent = new Intent(this, SwitchVillageActivity.class);
                    } else {
                        ToastUtils.showErrorToast("没有小区/公司可以切换");
                        return;
                    }
                } else {
                    intent = new Intent(this, SwitchVillageMoreActivity.class);
                }
                intent.putExtra("CommBean", managerInfo);
                startActivity(intent);
                break;
        }
    }

}
