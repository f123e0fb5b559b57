/*
 * Shows the doors flagged for being left open too often, fetched for the current village and
 * narrowed by a type, building, unit and floor filter. onCreate binds views and sets up the
 * toolbar, then initViews builds the list and makes the first loadData call. The toolbar's right
 * button opens a filter popup; confirming it copies the chosen values into the activity's filter
 * fields and calls loadData again. Each reply replaces the whole list, and pull-to-refresh is
 * switched off, so changing the filter is the only way to query again.
 */
package com.calnovia.manage.housewarning.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.entity.bean.DoorWarnNumBean;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.DensityUtils;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.calnovia.manage._comm.widget.HouseWarningFilterPopup;
import com.calnovia.manage.housewarning.adapter.DoorWarnMainAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 报警 - 频繁未关设备
 */
public class DoorWarnNumActivity extends BaseActivity {

    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;

    private DoorWarnMainAdapter adapter;
    private List<DoorWarnNumBean> dataList;

    /**
     * Starting filter for the first load: type 0 and null building, unit and floor, all passed to
     * the request unchanged.
     */
    private int filterType = 0;
    private String filterBuilding = null;
    private String filterUnit = null;
    private String filterFloor = null;
    private HouseWarningFilterPopup filterPopup; // 筛选弹窗

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_door_warn_door);
        ButterKnife.bind(this);

        setupToolBar(R.drawable.icon_title_back_grey, null, "频繁未关设备", "筛选", R.drawable.icon_filter);

        initViews();
    }

    // ------------------------------------- 页面初始化 -----------------------------------------------

    // 页面初始化
    protected void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new com.calnovia.manage._comm.view.DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        // The adapter is handed this list instance, so updateList must change its contents in
        // place rather than assign a new list.
        dataList = new ArrayList<>();
        adapter = new DoorWarnMainAdapter(this, dataList);
        recycleView.setAdapter(adapter);

        // Refresh gestures are disabled; the layout only provides the spinner that onFinish turns
        // off.
        swipeRefreshLayout.setEnabled(false); // 不可刷新

        // 数据加载
        loadData();
    }

    // 数据加载
    private void loadData() {
        // The filter fields are read when the call is made, so onConfirm must store them before
        // calling loadData; filterType goes out as text, e.g. 0 becomes "0".
        ManageHttpApi.getDoorAlarmNumList(AppPreferences.getVillageId(), filterBuilding
                , filterUnit, filterType + "", filterFloor, new HttpCallback<List<DoorWarnNumBean>>() {
            @Override
            public void onFinish() {
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseResponse<List<DoorWarnNumBean>> response) {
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

    // 列表刷新
    private void updateList(List<DoorWarnNumBean> rows) {
        // Clearing then adding keeps the adapter's list instance; an empty reply just leaves an
        // empty list, with no empty-state view.
        dataList.clear();
        dataList.addAll(rows);
        adapter.notifyDataSetChanged();
    }

    // --------------------------------------- 筛选项 ------------------------------------------------

    // 显示筛选弹窗
    private void showFilterPopup() {
        // The popup is built and sized only once, then reused. Its height is the screen height
        // minus the toolbar bottom and the navigation bar, e.g. 1920 − 200 − 130 = 1590 pixels.
        if (filterPopup == null) {
            filterPopup = new HouseWarningFilterPopup(context);
            int navigationBarHeight = DensityUtils.getNavBarHeight(DoorWarnNumActivity.this);
            filterPopup.setPopupSize(AppConfig.screenWidth, AppConfig.screenHeight - toolBar.getBottom() - navigationBarHeight);
        }
        filterPopup.showAsDropDown(rightLayout);
        // The callback and dismiss listener are set again on every show, replacing the ones from
        // the previous opening.
        filterPopup.setCallback(new HouseWarningFilterPopup.FilterListener() {
            @Override
            public void onCancel() {
                filterPopup.dismiss();
            }

            @Override
            public void onConfirm(int filterType, String filterBuilding, String filterUnit, String filterFloor) {
                // The popup closes first; the parameters shadow the fields, so each assignment
                // needs the DoorWarnNumActivity.this qualifier to reach the activity's filter
                // state.
                filterPopup.dismiss();
                DoorWarnNumActivity.this.filterType = filterType;
                DoorWarnNumActivity.this.filterBuilding = filterBuilding;
                DoorWarnNumActivity.this.filterUnit = filterUnit;
                DoorWarnNumActivity.this.filterFloor = filterFloor;

                loadData(); // 刷新页面数据
            }
        });

        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    @OnClick({R.id.layout_right})
    @Override
    public void onClick(View view) {
        // The base class handles its own toolbar clicks first; only layout_right is acted on here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.layout_right: // 筛选
                showFilterPopup();
                break;
        }
    }

}
