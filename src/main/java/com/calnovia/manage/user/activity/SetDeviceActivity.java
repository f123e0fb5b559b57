/*
 * Lets the user choose devices for a visitor from a door list carried in the intent, without a
 * network request. loadDevices passes either the visitor's getAllDoor list (first load or refresh)
 * or an empty list (load more) to showDevices. showDevices fills the shared devices list that
 * DeviceAdapter displays. Saving publishes the devices marked isHave through EventPublisher and
 * closes the screen. The isLoadMore and noMoreData flags decide whether showDevices replaces the
 * list, appends to it or stops paging.
 */
package com.calnovia.manage.user.activity;

import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.DeviceListBean;
import com.calnovia.manage._comm.entity.request.KeyValueRequest;
import com.calnovia.manage._comm.entity.result.NewVisitorInfoResult;
import com.calnovia.manage._comm.view.MyListView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.calnovia.manage.user.adapter.DeviceAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

public class SetDeviceActivity extends BaseActivity {

    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.listView)
    MyListView listView;

    private String visitorId;
    private String houseId;
    private String useType;
    private NewVisitorInfoResult visitorInfo;
    private KeyValueRequest deviceQuery = new KeyValueRequest();
    private List<DeviceListBean> devices;
    private DeviceAdapter deviceAdapter;
    private boolean isLoadMore;
    private boolean noMoreData;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_comm_listview);
        ButterKnife.bind(this);

        visitorId = getIntent().getStringExtra("id");
        houseId = getIntent().getStringExtra("houseId");
        // loadDevices calls visitorInfo.getAllDoor() on the first load, so callers must supply the
        // "visitorBean" extra.
        visitorInfo = (NewVisitorInfoResult) getIntent().getSerializableExtra("visitorBean");
        // If the extra is missing, useType falls back to an empty string instead of null.
        useType = getIntent().hasExtra("useType") ? getIntent().getStringExtra("useType") : "";
        setupToolBarObjects(R.drawable.icon_title_back_grey, getString(R.string.title_set_door), getString(R.string.title_save));
        // The save button stays hidden until showDevices receives a non-empty list.
        if (rightLayout != null) {
            rightLayout.setVisibility(View.GONE);
        }

        deviceQuery.setKey(visitorId);
        deviceQuery.setValue(useType);
        // initList must run before loadDevices, because showDevices writes into devices and
        // notifies deviceAdapter.
        initList();

        loadDevices();
    }

    protected void loadDevices() {
        // A load-more always passes an empty list, so every item comes from the first load. For
        // example, a visitor with 3 doors shows 3 rows. Scrolling to the end then raises page to
        // 2, gets an empty list, sets noMoreData and shows the "no more data" toast.
        showDevices(isLoadMore ? new ArrayList<DeviceListBean>() : visitorInfo.getAllDoor());
    }

    private void showDevices(List<DeviceListBean> devicesResult) {
        if (devicesResult.size() > 0) {
            rightLayout.setVisibility(View.VISIBLE);
            // A refresh replaces the rows and a load-more appends to them.
            if (!isLoadMore) {
                devices.clear();
            }
            devices.addAll(devicesResult);
            showEmptyText(false, listView, null);
        } else {
            // An empty result on load-more marks the end of the data and keeps the current rows.
            // An empty result on refresh clears the rows and shows the empty text.
            if (isLoadMore) {
                noMoreData = true;
                ToastUtils.showErrorToast("没有更多数据了");
            } else {
                devices.clear();
                showEmptyText(true, listView, null);
            }
        }
        deviceAdapter.notifyDataSetChanged();
        // The refresh spinner is stopped in every branch.
        swipeRefreshLayout.setRefreshing(false);
    }

    private void initList() {
        devices = new ArrayList<>();
        deviceAdapter = new DeviceAdapter(this, devices, visitorInfo);
        listView.setAdapter(deviceAdapter);
        swipeRefreshLayout.setOnRefreshListener(listView, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshDevices();
            }
        });
        listView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Once noMoreData is set, scrolling does nothing until a pull-to-refresh resets
                // it.
                if (!noMoreData) {
                    isLoadMore = true;
                    page++;
                    loadDevices();
                }
            }
        });
    }

    private void refreshDevices() {
        isLoadMore = false;
        noMoreData = false;
        page = 1;
        loadDevices();
    }


    @Override
    @OnClick(R.id.layout_right)
    public void onClick(View view) {
        // BaseActivity's own click handling runs first, then the save button is handled here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.layout_right:
                saveDevices();
                break;
        }
    }

    private void saveDevices() {
        List<DeviceListBean> selectDevices = new ArrayList<>();
        List<DeviceListBean> unselectDevices = new ArrayList<>();
        // Each device goes into exactly one list, by its isHave flag. Only the selected list is
        // published.
        for(int i=0;i<devices.size();i++){
            DeviceListBean d = devices.get(i);
            if(d.isHave()){
                selectDevices.add(d);
            }else {
                unselectDevices.add(d);
            }
        }
        ToastUtils.showErrorToast("保存成功");
        // Publishes the selected devices with an empty type argument, then closes the screen.
        EventPublisher.postDevices("",selectDevices);
        finish();
    }
}
