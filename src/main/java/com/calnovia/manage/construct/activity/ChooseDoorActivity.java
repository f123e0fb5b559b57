/*
 * Lists door access devices for the current village page by page, with keyword search, and posts
 * the last tapped device through EventPublisher when confirm is pressed. Refresh, a search and
 * clearing the search box go through reload for page 1. Scrolling to the end loads the next page
 * and appends it. Responses pass from loadDoors to showDoors, which share isLoadMore, isNoMoreData
 * and page with the scroll handler. Tapping a row only records it.
 */
package com.calnovia.manage.construct.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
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
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.listener.SearchTextListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.result.DoorDeviceListResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.calnovia.manage.construct.adapter.ChooseDoorAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择门禁机
 */
public class ChooseDoorActivity extends BaseActivity implements OnItemClickListener {
    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;

    private EditText searchEditText;//搜索框
    /**
     * Starts null and is sent as is until a search or a clear sets it. Typing without pressing
     * search leaves the previous keyword, so a refresh still uses the old term.
     */
    private String keyword;//关键词
    //列表数据源
    private List<DoorDeviceListResult.DoorDeviceBean> doors;
    private ChooseDoorAdapter adapter;
    /**
     * The last tapped row; it stays null until a row is tapped.
     */
    private DoorDeviceListResult.DoorDeviceBean selectedDoor;
    private boolean isLoadMore = false;
    private boolean isNoMoreData = false;
    private int page = 1;

    /**
     * 显示数据
     */
    private void showDoors(List doors) {
        // Page 1 replaces the rows and later pages append them. An empty later page marks the end,
        // and an empty page 1 clears the list and shows the empty view.
        if (doors.size() > 0) {
            //显示顶部内容
            rightLayout.setVisibility(View.VISIBLE);
            //保存数据到全局变量
            if (!isLoadMore)
                this.doors.clear();
            this.doors.addAll(doors);
            showEmptyText(false, recycleView, null);
        } else {
            //加载更多
            if (isLoadMore) {
                isNoMoreData = true;
                ToastUtils.showErrorToast("没有更多数据了");
            } else {
                this.doors.clear();
                //显示空布局
                showEmptyText(true, recycleView, null);
            }
        }
        //更新数据
        adapter.notifyDataSetChanged();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        setupToolBarObjects(R.drawable.icon_return, "", "");
        //初始化搜索框
        searchEditText = (EditText) titleText;
        setTouchInterceptEnabled(true);
        searchEditText.setHint("请输入门禁机名称或者编号");
        reload();
        //键盘搜索事件
        bindSearchInput(searchEditText, new SearchTextListener() {
            @Override
            public void onSearch() {
                hideSoftInput(searchEditText);
                keyword = searchEditText.getText().toString().trim();
                reload();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String name = searchEditText.getText().toString();
                // Clearing the box sets keyword to "" rather than null and reloads the full list.
                if (StringUtils.isEmpty(name)) {
                    keyword = "";
                    reload();
                }
            }
        });

        //初始化view
        doors = new ArrayList<>();
        // 创建线性布局
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(manager);

        adapter = new ChooseDoorAdapter(this, doors);
        adapter.setItemCallback(this);
        recycleView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1 with the current keyword.
                reload();
            }
        });
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Once an appended page has come back empty, scroll events do nothing until reload
                // clears the flag.
                if (!isNoMoreData) {
                    isLoadMore = true;
                    page++;
                    loadDoors();
                }
            }
        });
    }

    /**
     * 重新加载列表数据
     */
    private void reload() {
        // Resets paging so the next response replaces the list rather than appending.
        isLoadMore = false;
        isNoMoreData = false;
        page = 1;
        loadDoors();
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View v) {
        int position = holder.getAdapterPosition();
        // Only remembers the device; it is sent when confirm is pressed.
        selectedDoor = doors.get(position);
    }

    /**
     * 加载设备列表
     */
    protected void loadDoors() {
        swipeRefreshLayout.setRefreshing(true);
        // The fixed "1" and "" arguments go unchanged with every request, along with the village
        // id saved in AppPreferences.
        ManageHttpApi.getDoorDeviceList(page, AppPreferences.getVillageId(),
                "1", keyword, "",
                new HttpCallback.ResultCallback<DoorDeviceListResult>() {

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the spinner after every response, success or error.
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseResponse<DoorDeviceListResult> response) {
                List doors = response.getResult().getList();
                showDoors(doors);
            }

            @Override
            public void onError(Throwable e, String msg) {
                //加载更多报错重置页数
                if (isLoadMore) {
                    // Undoes the page increment so the next scroll retries the same page. For
                    // example, a failed page 3 sets page back to 2, and the next scroll asks for 3
                    // again.
                    page--;
                }
            }
        });
    }

    @Override
    @OnClick(R.id.btn_confirm)
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.btn_confirm) {
            // Posts selectedDoor as it stands and closes the screen.
            EventPublisher.postDoorDevice(selectedDoor);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_door);
        ButterKnife.bind(this);
        // initView also starts the first page load through reload.
        initView();
    }
}
