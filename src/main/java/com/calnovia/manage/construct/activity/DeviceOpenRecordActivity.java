/*
 * Shows a paged list of recent door-open records. Optional Intent extras supply the query filters,
 * and a missing extra becomes an empty string. The only exception is villageId, which falls back
 * to the stored village. loadRecords fetches the page in pageIndex, and appendRecords either
 * replaces or extends the list. Pull-to-refresh restarts at page 1 and scrolling to the end
 * requests the next page. The isLoading, isLoadMore and noMoreData flags keep requests from
 * overlapping and stop paging after an empty page. Tapping a row opens its detail screen.
 */
package com.calnovia.manage.construct.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.result.OpenDoorsRecordResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage.device.adapter.OpenDoorRecordAdapter;
import com.calnovia.manage.house.activity.AddHouseActivity;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceOpenRecordActivity extends BaseActivity implements OnItemClickListener {
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private OpenDoorRecordAdapter adapter;
    /**
     * The list shared with the adapter; it is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private List<OpenDoorsRecordResult.OpenDoorRecordListBean> records;
    //页面跳转的传参
    private String userId;
    private String strangeId;
    private String villageId;
    private String doorId;
    private String day;
    private String abnormalType;
    private String faceType;
    /**
     * isLoadMore decides whether results append or replace and stays true after a load-more until
     * refreshList resets it. noMoreData blocks further paging. isLoading is true from the start of
     * loadRecords until onFinish.
     */
    private boolean isLoadMore = false;
    private boolean noMoreData = false;
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_comm_recycleview);
        ButterKnife.bind(this);
        setupToolBarObjects(R.drawable.icon_return, "近期开门记录", null);

        // Each filter defaults to an empty string, so the request always receives non-null values.
        if (getIntent().hasExtra("userId")) {
            userId = getIntent().getStringExtra("userId");
        } else {
            userId = "";
        }
        if (getIntent().hasExtra("strangeId")) {
            strangeId = getIntent().getStringExtra("strangeId");
        } else {
            strangeId = "";
        }
        if (getIntent().hasExtra("day")) {
            day = getIntent().getStringExtra("day");
        } else {
            day = "";
        }
        if (getIntent().hasExtra("abnormalType")) {
            abnormalType = getIntent().getStringExtra("abnormalType");
        } else {
            abnormalType = "";
        }
        if (getIntent().hasExtra("faceType")) {
            faceType = getIntent().getStringExtra("faceType");
        } else {
            faceType = "";
        }

        // Without an explicit village the stored current village is used.
        if (getIntent().hasExtra("villageId")) {
            villageId = getIntent().getStringExtra("villageId");
        } else {
            villageId = AppPreferences.getVillageId();
        }
        if (getIntent().hasExtra("doorId")) {
            doorId = getIntent().getStringExtra("doorId");
        } else {
            doorId = "";
        }

        initRecyclerView();
        loadRecords();
    }

    /**
     * A non-empty page replaces the list on a refresh and appends on a load-more. An empty page on
     * a load-more sets noMoreData and shows a toast while keeping existing rows. An empty first
     * page clears the list and shows the empty-state text.
     */
    private void appendRecords(List<OpenDoorsRecordResult.OpenDoorRecordListBean> results) {
        if (results.size() > 0) {
            if (!isLoadMore) {
                records.clear();
            }
            records.addAll(results);

            showEmptyText(false, recycleView, null);
        } else {
            if (isLoadMore) {
                noMoreData = true;
                ToastUtils.showErrorToast("没有更多数据了");
            } else {
                records.clear();

                showEmptyText(true, recycleView, null);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void initRecyclerView() {
        setTouchInterceptEnabled(true);

        records = new ArrayList<>();
        //设置LayoutManager为LinearLayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        //设置adapter
        adapter = new OpenDoorRecordAdapter(this, records);
        recycleView.setAdapter(adapter);
        adapter.setItemCallback(this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ignores a pull while a request is still running; onFinish clears the spinner
                // either way.
                if (isLoading) {
                    return;
                }
                refreshList();
            }
        });
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The next page is requested only when nothing is loading and the last page was
                // not empty. For example, after page 2 returns rows, reaching the end sets
                // pageIndex to 3.
                if (isLoading) {
                    return;
                }
                if (!noMoreData) {
                    isLoadMore = true;
                    pageIndex++;
                    loadRecords();
                }
            }
        });
    }

    /**
     * Resets paging so that the result replaces the list starting from page 1.
     */
    private void refreshList() {
        isLoadMore = false;
        noMoreData = false;
        pageIndex = 1;
        loadRecords();
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view) {
        // getAdapterPosition can be -1 or fall outside the list after a change, so the position is
        // checked before reading records.
        if (holder.getAdapterPosition() >= 0 && holder.getAdapterPosition() < records.size()) {
            Intent intent = new Intent(this, OpenDoorRecordDetail.class);
            intent.putExtra("id", records.get(holder.getAdapterPosition()).getId());
            intent.putExtra("type", records.get(holder.getAdapterPosition()).getType());
            startActivity(intent);
        }
    }

    protected void loadRecords() {
        isLoading = true;
        swipeRefreshLayout.setRefreshing(true);
        // The filters are sent in fixed positional order, with the current pageIndex; the
        // remaining arguments are always empty strings.
        ManageHttpApi.getOpenDoorRecords(villageId, doorId, "", pageIndex, userId, day, abnormalType, faceType, strangeId, "", "", "", "", "", "", new HttpCallback<OpenDoorsRecordResult>() {
            @Override
            public void onFinish() {
                isLoading = false;
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseResponse<OpenDoorsRecordResult> response) {
                appendRecords(response.getResult().getList());
            }

            @Override
            public void onError(Throwable throwable, String error) {
                // A failed load-more undoes its pageIndex increment so that the next attempt asks
                // for the same page again; a failed refresh leaves the list as it was.
                if (isLoadMore) {
                    pageIndex--;
                }
            }
        });
    }

    @Override
    @OnClick({R.id.layout_right})
    public void onClick(View view) {
        // The base class's handling runs first; layout_right then opens AddHouseActivity.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.layout_right:
                startActivity(new Intent(this, AddHouseActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
