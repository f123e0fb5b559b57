/*
 * Lets the user tick devices for a construct id received by intent, from a list loaded over HTTP
 * and filtered by a keyword typed into the toolbar title field. Each loaded page either replaces
 * or is appended to the shared devices list, and ids from the "doorIds" extra are pre-ticked.
 * Tapping a row flips that bean's isHave flag. Confirm gathers the ticked beans, joins their ids
 * and names with commas, publishes them through EventPublisher and closes. Search submit, clearing
 * the search text and pull-to-refresh all go through reloadList. In onCreate, views must be bound
 * before initViews and loadDevices run.
 */
package com.calnovia.manage.construct.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.listener.SearchTextListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.DeviceListBean;
import com.calnovia.manage._comm.entity.result.DeviceResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.calnovia.manage.construct.adapter.ChooseBindDoorAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BindDoorActivity extends BaseActivity implements OnItemClickListener {
    private EditText searchEditText;
    private String keyword;
    private String constructId;
    private String selectedDoorIds;
    private String selectedDoorNames;
    private List<DeviceListBean> devices;
    private ChooseBindDoorAdapter adapter;
    private boolean isLoadMore = false;
    private boolean isNoMoreData = false;
    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_door);
        ButterKnife.bind(this);

        // "id" is the construct id sent with every device request, and "doorIds" is a
        // comma-separated list of ids to show as already ticked.
        constructId = getIntent().getStringExtra("id");
        selectedDoorIds = getIntent().getStringExtra("doorIds");
        setupToolBarObjects(R.drawable.icon_return, "","");

        initViews();
        loadDevices();
    }

    private void initViews() {
        // The toolbar title view is cast to EditText, so setupToolBarObjects must have run first,
        // and the cast throws ClassCastException if that view is not an EditText.
        searchEditText=(EditText)titleText;
        setTouchInterceptEnabled(true);
        bindSearchInput(searchEditText,new SearchTextListener() {
            @Override
            public void onSearch() {
                hideSoftInput(searchEditText);
                keyword = searchEditText.getText().toString().trim();
                reloadList();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box resets the keyword and reloads the full list without the user
                // having to submit an empty search.
                if (StringUtils.isEmpty(searchEditText.getText().toString())) {
                    keyword = "";
                    reloadList();
                }
            }
        });

        devices = new ArrayList<>();
        List<DeviceListBean> tempList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(manager);
        // The adapter is given the same devices list object, so later changes clear and refill it
        // in place and then call notifyDataSetChanged rather than replacing it.
        adapter = new ChooseBindDoorAdapter(this, devices);
        adapter.setItemCallback(this);
        recycleView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadList();
            }
        });
    }

    private void reloadList() {
        // Clearing isLoadMore makes showDevices replace the list instead of appending to it.
        isLoadMore = false;
        isNoMoreData = false;
        pageIndex = 1;
        loadDevices();
    }

    /**
     * A non-empty page replaces or extends devices, pre-ticks matches and shows the confirm
     * button. For example, with doorIds "3,7" and loaded ids 3, 5 and 7, devices 3 and 7 come up
     * ticked. An empty page during load-more keeps the current rows, sets isNoMoreData and shows a
     * toast. An empty fresh load clears the list, hides confirm and shows the empty state.
     */
    private void showDevices(List shows) {
        if (shows.size() > 0) {
            rightLayout.setVisibility(View.VISIBLE);
            if (!isLoadMore) {
                devices.clear();
            }
            devices.addAll(shows);
            if (!StringUtils.isEmpty(selectedDoorIds)) {
                for (int i = 0; i < devices.size(); i++) {
                    // A device is pre-checked when its id is one of the comma-separated entries in
                    // the "doorIds" string passed in, so an earlier selection shows as ticked.
                    if (Arrays.asList(selectedDoorIds.split(",")).contains(devices.get(i).getId())) {
                        devices.get(i).setIsHave(true);
                    }
                }
            }
            showEmptyText(false, recycleView, null);
            btnConfirm.setVisibility(View.VISIBLE);
        } else {
            if (isLoadMore) {
                isNoMoreData = true;
                ToastUtils.showErrorToast("没有更多数据了");
            } else {
                devices.clear();
                btnConfirm.setVisibility(View.GONE);
                showEmptyText(true, recycleView, null);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick({ R.id.btn_confirm})
    public void onViewClicked() {
        confirmSelection();
    }

    private void confirmSelection() {
        // Devices are scanned in list order, so the ids and names come out in matching positions.
        // For example, ticked rows named A and C give names "A,C".
        List<String> names = new ArrayList<>();
        List<DeviceListBean> ids = new ArrayList<>();
        for (int i = 0; i < devices.size(); i++) {
            DeviceListBean bean = devices.get(i);
            if (bean.isHave()) {
                ids.add(bean);
                names.add(bean.getName());
            }
        }
        selectedDoorIds = StringUtils.joinItems(ids, ",");
        selectedDoorNames = StringUtils.join(names, ",");
        // The selection is published before finish so that any receiver gets it as the screen
        // closes.
        EventPublisher.postDoors(selectedDoorIds, selectedDoorNames);
        finish();
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, View view) {
        // The tick state lives on the bean itself, which is the flag showDevices pre-sets and
        // confirmSelection reads.
        devices.get(viewHolder.getAdapterPosition()).setIsHave(!devices.get(viewHolder.getAdapterPosition()).isHave());
    }

    /**
     * 获取门禁列表
     */
    protected void loadDevices() {
        // The spinner is shown for the whole request and is only turned off in onFinish.
        swipeRefreshLayout.setRefreshing(true);
        ManageHttpApi.getFaceDoor(constructId, keyword,new HttpCallback<DeviceResult>() {
            @Override
            public void onFinish() {
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseResponse<DeviceResult> response) {
                showDevices(response.getResult().getList());
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                // A failed request leaves the list untouched, and pageIndex is only stepped back
                // by one when the request was a load-more.
                if(isLoadMore){
                    pageIndex--;
                }
            }
        });
    }
}
