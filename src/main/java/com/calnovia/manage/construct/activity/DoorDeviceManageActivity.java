/*
 * Door device management screen. Three pages (all, face gates, ordinary gates), each backed by a
 * DoorDeviceHolder, sit in a view pager driven by the indicator bar, whose tab labels show
 * per-type counts fetched from ManageHttpApi.countDoors. The shared state is the keyword in the
 * toolbar text box, the status filter picked from the right-hand popup, and currentPage; every
 * search goes to the current page's holder with both the keyword and the filter. Picking a status,
 * or receiving a ResetEvent whose flag is set, refetches the counts and clears the keyword. The
 * add button opens a popup of device models, and each model starts its own add screen.
 */
package com.calnovia.manage.construct.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.base.ViewPagerAdapter;
import com.calnovia.manage._comm.entity.bean.MultiItemEntity;
import com.calnovia.manage._comm.entity.result.DoorDeviceCountResult;
import com.calnovia.manage._comm.b.ResetEvent;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.listener.OnDialogButtonListener;
import com.calnovia.manage._comm.listener.SearchTextListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.ClickGuard;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.view.IndicatorBar;
import com.calnovia.manage._comm.view.NoScrollViewPager;
import com.calnovia.manage._comm.widget.AddPopupWindow;
import com.calnovia.manage._comm.widget.SelectListPopup;
import com.calnovia.manage.construct.viewholder.DoorDeviceHolder;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 门禁机管理
 */
public class DoorDeviceManageActivity extends BaseActivity {

    @Bind(R.id.indicatorBar)
    IndicatorBar indicatorBar;
    @Bind(R.id.viewpager)
    NoScrollViewPager viewpager;
    @Bind(R.id.view_left)
    View viewLeft;
    @Bind(R.id.add_door_device)
    ImageView addDoorDevice;

    /**
     * Index of the selected tab, kept in step by onPageSelected. Its starting value 0 matches the
     * first tab.
     */
    private int currentPage;
    /**
     * Status filter picked in the right-hand popup: empty for the first item, "0" for the second,
     * "1" for the third. It is sent with every count request and every holder search.
     */
    private String statusFilter = "";
    /**
     * The toolbar's titleText, cast to EditText in initViews, so titleText must be an EditText. It
     * holds the search keyword shared by all pages.
     */
    private EditText searchInput;
    /**
     * The three holders are built in initViews with the arguments "1", "2" and "3". Only the first
     * is told to load at once; the others get their data through search when their page is
     * selected.
     */
    private DoorDeviceHolder allDevicesHolder;
    private DoorDeviceHolder faceGateHolder;
    private DoorDeviceHolder normalGateHolder;

    /**
     * 视图内容
     */
    private List<View> pageViews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_door_device_manage);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy, so ResetEvent posts reach this activity only
        // between creation and destruction.
        EventBus.getDefault().register(this);
        setupToolBar(R.drawable.icon_return, "", "", "全部", R.drawable.icon_filter);
        // ButterKnife.bind and setupToolBar must run first, because initViews uses the bound
        // indicator bar and view pager and the toolbar's titleText.
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    protected void initViews() {
        searchInput = (EditText) titleText;
        setTouchInterceptEnabled(true);
        searchInput.setHint("请输入门禁机名称或者编号");
        List<String> indicatorTitles = new ArrayList<>();
        indicatorTitles.add("全部");
        indicatorTitles.add("人脸门禁机");
        indicatorTitles.add("普通门禁");
        indicatorBar.setTitles(indicatorTitles);

        // First count fetch, done without a wait dialog. On success each tab label becomes its
        // title, a line break and the count; for example, an all-count of 12 gives "全部\n12". The
        // onFinish override only calls super.
        ManageHttpApi.countDoors(AppPreferences.getVillageId(), statusFilter, new HttpCallback.ResultCallback<DoorDeviceCountResult>() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(BaseResponse<DoorDeviceCountResult> response) {
                indicatorBar.setTabText(0, "全部\n" + response.getResult().getAll());
                indicatorBar.setTabText(1, "人脸门禁机\n" + response.getResult().getFaceDoor());
                indicatorBar.setTabText(2, "普通门禁\n" + response.getResult().getNormalDoor());
            }
        });
        allDevicesHolder = new DoorDeviceHolder(this, "1");
        faceGateHolder = new DoorDeviceHolder(this, "2");
        normalGateHolder = new DoorDeviceHolder(this, "3");
        // Only the first page loads now because it is shown first; the other holders are filled
        // when onPageSelected calls their search.
        allDevicesHolder.loadDataIfNeeded();
        // The page order must match the indicator titles and the 0..2 switch cases in
        // onPageSelected and searchDevices.
        pageViews.add(allDevicesHolder.getRootView());
        pageViews.add(faceGateHolder.getRootView());
        pageViews.add(normalGateHolder.getRootView());

        viewpager.setAdapter(new ViewPagerAdapter(this, pageViews));
        indicatorBar.setViewPager(viewpager);
        bindSearchInput(searchInput, new SearchTextListener() {
            @Override
            public void onSearch() {
                // Submitting hides the keyboard and searches the current page with the trimmed
                // text, so " gate " is sent as "gate".
                hideSoftInput(searchInput);
                searchDevices(searchInput.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box reruns the current page's search with an empty keyword, so the
                // list returns to its unfiltered state. The check uses untrimmed text, so a box
                // holding only spaces triggers nothing here.
                if (StringUtils.isEmpty(searchInput.getText().toString())) {
                    searchDevices("");
                }
            }
        });

        indicatorBar.setOnPageScrollListener(new IndicatorBar.PageScrollListener() {
            @Override
            public void onPageSelected(int position) {
                // Each page change stores the index and reruns that page's search with the present
                // keyword and filter. A page selected after the keyword or filter changed
                // therefore still shows matching results. Positions outside 0 to 2 only update
                // currentPage.
                currentPage = position;
                switch (currentPage) {
                    case 0:
                        allDevicesHolder.search(searchInput.getText().toString().trim(), statusFilter);
                        break;
                    case 1:
                        faceGateHolder.search(searchInput.getText().toString().trim(), statusFilter);
                        break;
                    case 2:
                        normalGateHolder.search(searchInput.getText().toString().trim(), statusFilter);
                        break;
                }
            }
        });
    }

    /**
     * Sends keyword and statusFilter to the holder of currentPage; for an index outside 0 to 2
     * nothing is searched.
     */
    private void searchDevices(String keyword) {
        DoorDeviceHolder holder = null;
        switch (currentPage) {
            case 0:
                holder = allDevicesHolder;
                break;
            case 1:
                holder = faceGateHolder;
                break;
            case 2:
                holder = normalGateHolder;
                break;
            default:
                return;
        }
        holder.search(keyword, statusFilter);
    }

    @Subscribe
    public void onEventMainThread(ResetEvent event) {
        // Only a set reset flag triggers a refresh; an event carrying false is ignored.
        if (event.getReset()) {
            refreshCounts();
        }
    }

    /**
     * Refetches the tab counts with the current statusFilter behind a wait dialog, which onFinish
     * dismisses.
     */
    private void refreshCounts() {
        showWaitDialog();
        ManageHttpApi.countDoors(AppPreferences.getVillageId(), statusFilter, new HttpCallback.ResultCallback<DoorDeviceCountResult>() {
            @Override
            public void onFinish() {
                super.onFinish();
                dismissDialogs();
            }

            @Override
            public void onSuccess(BaseResponse<DoorDeviceCountResult> response) {
                indicatorBar.setTabText(0, "全部\n" + response.getResult().getAll());
                indicatorBar.setTabText(1, "人脸门禁机\n" + response.getResult().getFaceDoor());
                indicatorBar.setTabText(2, "普通门禁\n" + response.getResult().getNormalDoor());
                // Runs only on success. Clearing the search box runs the afterTextChanged handler
                // from initViews, which searches the current page with an empty keyword; this is
                // how a new status filter reaches the list.
                searchInput.setText("");
            }
        });
    }

    @OnClick({R.id.layout_right, R.id.view_left,R.id.add_door_device})
    public void onViewClicked(View view) {
        // Extra guard on top of the debouncing listener: a click that ClickGuard counts as too
        // fast is dropped before any popup is built.
        if (ClickGuard.isRapidClick()) {
            return;
        }
        // Both popup cases assign popupWindow and dismissListener before break, so the shared tail
        // after the switch always has them. view_left and unknown ids return first and never dim
        // the window.
        PopupWindow.OnDismissListener dismissListener;
        PopupWindow popupWindow;
        switch (view.getId()) {
            case R.id.layout_right:
                SelectListPopup listPopup = new SelectListPopup(this);
                popupWindow = listPopup;
                List<MultiItemEntity> groupList = new ArrayList<>();
                // onItemClick's positions 0 to 2 rely on this item order; the first constructor
                // argument is the same for all three items.
                groupList.add(new MultiItemEntity("0", "全部"));
                groupList.add(new MultiItemEntity("0", "在线"));
                groupList.add(new MultiItemEntity("0", "掉线"));
                // The popup width is a third of the screen, e.g. 360 px on a 1080 px wide screen.
                listPopup.show(AppConfig.screenWidth / 3, R.drawable.bg_hw_msg_sort, groupList);
                // The showAsDropDown overload that takes a gravity exists only from API 19, so
                // older devices skip this call.
                if (Build.VERSION.SDK_INT >= 19) {
                    listPopup.showAsDropDown(rightIcon, 20, -30, 5);
                }
                listPopup.setOnItemPickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, List items, int position) {
                        listPopup.dismiss();
                        switch (position) {
                            case 0:
                                //全部
                                statusFilter = "";
                                rightText.setText("全部");
                                break;
                            case 1:
                                //在线
                                statusFilter = "0";
                                rightText.setText("在线");
                                break;
                            case 2:
                                //掉线
                                statusFilter = "1";
                                rightText.setText("掉线");
                                break;
                            default:
                                break;
                        }
                        // Runs for every picked position, including ones the switch does not
                        // handle; in that case the filter stays as it was.
                        refreshCounts();
                    }
                });
                dismissListener = new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        // Restores full window opacity, undoing the 0.7 dim set after the switch.
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                };
                break;
            case R.id.view_left:
                finish();
                return;
            case R.id.add_door_device:

                AddPopupWindow addPopup = new AddPopupWindow(this);
                popupWindow = addPopup;
                // Names are listed in the order onButtonClick maps positions. Positions 0 to 2
                // open AddCloudBoxActivity with isLightBox "0", "1" and "2"; 3 opens
                // AddH2600Activity and 4 opens Add1403AActivity. Positions 5 and 6 open
                // Add1403HActivity with isIsc true and false.
                List<String> names = new ArrayList<>();
                names.add("云盒");
                names.add("广告灯箱");
                names.add("卷帘门");
                names.add("H2600");
                names.add("1403-A");
                names.add("1403-H(ISC)");
                names.add("1403-H(ehome)");
                // The popup width is two thirds of the screen, e.g. 720 px on a 1080 px wide
                // screen.
                addPopup.setItems(AppConfig.screenWidth * 2 / 3, names);
                addPopup.setItemClickListener(new OnDialogButtonListener() {
                    @Override
                    public void onButtonClick(View parent, View view, int position) {
                        addPopup.dismiss();
                        Intent intent = null;
                        switch (position) {
                            // The two Add1403HActivity cases add addType themselves and return,
                            // skipping the shared putExtra below.
                            case 5:
                                intent = new Intent(DoorDeviceManageActivity.this, Add1403HActivity.class);
                                intent.putExtra("addType", "0");
                                intent.putExtra("isIsc", true);
                                startActivity(intent);
                                return;
                            case 6:
                                intent = new Intent(DoorDeviceManageActivity.this, Add1403HActivity.class);
                                intent.putExtra("addType", "0");
                                intent.putExtra("isIsc", false);
                                startActivity(intent);
                                return;
                            case 4:
                                intent = new Intent(DoorDeviceManageActivity.this, Add1403AActivity.class);
                                break;
                            case 3:
                                intent = new Intent(DoorDeviceManageActivity.this, AddH2600Activity.class);
                                break;
                            case 2:
                                intent = new Intent(DoorDeviceManageActivity.this, AddCloudBoxActivity.class);
                                intent.putExtra("isLightBox", "2");
                                break;
                            case 1:
                                intent = new Intent(DoorDeviceManageActivity.this, AddCloudBoxActivity.class);
                                intent.putExtra("isLightBox", "1");
                                break;
                            case 0:
                                intent = new Intent(DoorDeviceManageActivity.this, AddCloudBoxActivity.class);
                                intent.putExtra("isLightBox", "0");
                                break;
                            // Any position outside 0 to 6 starts nothing, which also keeps intent
                            // from being null below.
                            default:
                                return;
                        }
                        // Shared tail for positions 0 to 4: each of them is started with addType
                        // "0".
                        intent.putExtra("addType", "0");
                        startActivity(intent);
                    }
                });
                dismissListener = new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                };
                // Anchored at the bottom centre and lifted by 10 plus the button's height plus the
                // navigation bar height, e.g. 10 + 150 + 126 = 286.
                addPopup.showAtLocation(addDoorDevice, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 10 + addDoorDevice.getHeight() + getNavigationBarHeight(DoorDeviceManageActivity.this));
                break;
            default:
                return;
        }
        // Dims the activity window to 0.7 alpha while a popup is open; the dismiss listener set
        // just before restores it to 1.
        popupWindow.setOnDismissListener(dismissListener);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
    }

}
