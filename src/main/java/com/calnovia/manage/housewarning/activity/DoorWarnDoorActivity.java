/*
 * Shows a pull-to-refresh list of door sensors for the stored village, narrowed by a drop-down
 * filter popup. onCreate binds the views and calls initViews, which builds the adapter over
 * dataList and starts the first load. Both a pull gesture and a confirmed filter call
 * loadDoorWarnings with the four filter fields. A successful load replaces the contents of
 * dataList in place, and onFinish stops the spinner. The filter fields are the state shared
 * between the popup callback and the request, so a refresh reuses whatever filter was last
 * confirmed.
 */
package com.calnovia.manage.housewarning.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback.ResultCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.DensityUtils;
import com.calnovia.manage._comm.entity.bean.DoorSensorBean;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.calnovia.manage._comm.widget.HouseWarningFilterPopup;
import com.calnovia.manage.housewarning.adapter.DoorWarnDoorAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 门磁 -- 未关门列表
 */
public class DoorWarnDoorActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate, so these are null until then and must not be used
     * before initViews.
     */
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;

    private HouseWarningFilterPopup filterPopup;

    /**
     * The adapter holds this same list instance, so it is refilled in place rather than
     * reassigned; a new list object would not be seen by the adapter.
     */
    private DoorWarnDoorAdapter adapter;
    private List<DoorSensorBean> dataList;

    /**
     * The filter starts as type 0 with null values until the popup confirms. The type is sent as
     * text, so 0 is sent as "0".
     */
    private int filterType = 0;
    private String filterValue1 = null;
    private String filterValue2 = null;
    private String filterValue3 = null;

    @Override
    @OnClick({R.id.layout_right})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_right:
                showFilterPopup();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_door_warn_door);
        ButterKnife.bind(this);
        setupToolBar(R.drawable.icon_title_back_grey, null, "未关门列表", "筛选", R.drawable.icon_filter);
        // Must run after ButterKnife.bind, because it uses recycleView and swipeRefreshLayout and
        // also starts the first request.
        initViews();
    }

    /**
     * Clears and refills the list instead of replacing it, then tells the adapter everything
     * changed, so the full server result replaces the rows.
     */
    private void updateList(List<DoorSensorBean> data) {
        dataList.clear();
        dataList.addAll(data);
        adapter.notifyDataSetChanged();
    }

    /**
     * Fetches the whole list at once with no paging. Each success replaces every row. onError is
     * empty, so a failed request leaves the rows as they were. The spinner is turned off only in
     * onFinish.
     */
    private void loadDoorWarnings() {
        ManageHttpApi.getDoorOpenStatusList(AppPreferences.getVillageId(), filterValue1, filterValue2,
                filterType + "", filterValue3, new ResultCallback<List<DoorSensorBean>>() {
                    @Override
                    public void onFinish() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<DoorSensorBean>> response) {
                        updateList(response.getResult());
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void cancel() {
                    }
                });
    }

    /**
     * The popup is built once, full screen width and as tall as the screen below the toolbar and
     * status bar. For example, a screen height of 1920, toolbar bottom at 160 and a status bar of
     * 60 give 1700. The callback and dismiss listener are set again on every show.
     */
    private void showFilterPopup() {
        if (filterPopup == null) {
            filterPopup = new HouseWarningFilterPopup(context);
            int statusH = DensityUtils.getStatusBarHeight(this);
            filterPopup.setPopupSize(AppConfig.screenWidth, AppConfig.screenHeight - toolBar.getBottom() - statusH);
        }
        filterPopup.showAsDropDown(rightLayout);
        filterPopup.setCallback(new HouseWarningFilterPopup.FilterListener() {
            @Override
            public void onConfirm(int type, String value1, String value2, String value3) {
                filterPopup.dismiss();
                filterType = type;
                filterValue1 = value1;
                filterValue2 = value2;
                filterValue3 = value3;
                // setRefreshing(true) only shows the spinner and does not call onRefresh, so the
                // load is started explicitly on the next line.
                swipeRefreshLayout.setRefreshing(true);
                loadDoorWarnings();
            }

            @Override
            public void onCancel() {
                filterPopup.dismiss();
            }
        });

        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    protected void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        dataList = new ArrayList<>();
        adapter = new DoorWarnDoorAdapter(this, dataList);
        recycleView.setAdapter(adapter);
        // A pull gesture shows the spinner itself, so only the request is started here.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDoorWarnings();
            }
        });
        // Same pattern as a confirmed filter: show the spinner, then load, because setRefreshing
        // does not fire the refresh listener.
        swipeRefreshLayout.setRefreshing(true);
        loadDoorWarnings();
    }
}
