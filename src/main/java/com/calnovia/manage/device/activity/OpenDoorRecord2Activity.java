/*
 * Shows open-door records for the card and day given in the intent as a paged list with
 * pull-to-refresh and load-more. Pull-to-refresh goes back to page 1 and replaces the list;
 * reaching the end asks for the next page and appends it. loadRecords sends one request at a time,
 * and showRecords merges each page into records, the list shared with OpenRecordAdapter.
 */
package com.calnovia.manage.device.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.OpenRecordBean;
import com.calnovia.manage._comm.entity.result.PageResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.calnovia.manage.housewarning.adapter.OpenRecordAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

public class OpenDoorRecord2Activity extends BaseActivity {

    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;

    private String villageId;
    private List<OpenRecordBean> records = new ArrayList<>();
    private OpenRecordAdapter adapter;
    private String cardId;
    private String ymd;
    /**
     * loading is true while a request is out, so loadRecords ignores calls until onFinish.
     * isLoadMore picks append or replace for the next result, and noMoreData stops load-more once
     * a later page comes back empty.
     */
    private boolean loading;
    private boolean isLoading, isLoadMore, noMoreData;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_recycleview);
        ButterKnife.bind(this);

        setupToolBarObjects(R.drawable.icon_title_back_grey, "开门记录", null);

        cardId = getIntent().getStringExtra("cardId");
        villageId = getIntent().getStringExtra("villageId");
        ymd = getIntent().getStringExtra("ymd");

        initViews();
    }

    protected void initViews() {

        noMoreData = false;

        // records is replaced before the adapter is built, so the adapter and showRecords share
        // this new list.
        records = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        adapter = new OpenRecordAdapter(this, records);
        recycleView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isLoadMore = false;
                noMoreData = false;
                loadRecords();
            }
        });

        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (!noMoreData) {
                    isLoadMore = true;
                    page++;
                    loadRecords();
                }
            }
        });

        // The first page loads with the refresh spinner shown; onFinish hides it whatever the
        // outcome.
        swipeRefreshLayout.setRefreshing(true);
        loadRecords();
    }

    private void loadRecords() {
        if (loading) return;
        loading = true;

        ManageHttpApi.getOpenDoorRecords(AppPreferences.getVillageId(), cardId, ymd, page, new HttpCallback<PageResult<OpenRecordBean>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
                loading = false;
                isLoading = false;
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseResponse<PageResult<OpenRecordBean>> response) {
                List<OpenRecordBean> list = response.getResult().getList();
                showRecords(list);
            }

            @Override
            public void onError(Throwable e, String msg) {
                // A failed later page moves page back, so the next load-more asks for it again.
                // Example: page 3 fails, page returns to 2, and the next scroll requests 3.
                if (isLoadMore) {
                    page--;
                }
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * With items, a first or refreshed page replaces the list and a later page appends, and the
     * empty state is hidden. With none, a later page sets noMoreData and toasts, while a first or
     * refreshed page clears the list and shows the empty image.
     */
    private void showRecords(List<OpenRecordBean> list) {
        if (list.size() > 0) {
            if (!isLoadMore) {
                records.clear();
            }
            records.addAll(list);

            showEmptyText(false, recycleView, null);

        } else {
            if (isLoadMore) {
                noMoreData = true;
                ToastUtils.showErrorToast("没有更多数据了");
            } else {
                records.clear();
                showEmptyState(true, recycleView, R.drawable.img_empty_user, null);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
