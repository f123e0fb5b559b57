/*
 * Shows a paged list of warning records for one card and village, both read from the launching
 * intent. initView puts an adapter over the shared items list, wires pull-to-refresh and
 * load-more, then starts the first request. Every request goes through loadData, which the loading
 * flag guards. showResult replaces or appends items depending on isLoadMore. Tapping a row opens
 * OpenDoorRecord2Activity for that record's card and warning time.
 */
package com.calnovia.manage.housewarning.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.callback.http.HttpCallback.ResultCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.CardWarnLogBean;
import com.calnovia.manage._comm.entity.result.PageResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.calnovia.manage.device.activity.OpenDoorRecord2Activity;
import com.calnovia.manage.housewarning.adapter.CardWarnLogAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

public class CardWarnLogActivity extends BaseActivity {

    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;
    private CardWarnLogAdapter adapter;
    /**
     * Shared with the adapter. After initView it is cleared and refilled in place and never
     * reassigned, so the adapter always sees the same list.
     */
    private List<CardWarnLogBean> items;
    private String cardId = null;
    private String villageId = null;
    /**
     * True while a request is in flight. It is set in loadData and cleared in onFinish, so refresh
     * and load-more are ignored until the current request ends.
     */
    private boolean loading = false;
    /**
     * Page number sent to the server, starting at 1. Load-more increments it before the request,
     * and a load-more error decrements it: a failed page 3 goes back to 2, so the next load-more
     * asks for 3 again.
     */
    private int page = 1;
    /**
     * Tells showResult whether to append the page (load-more) or replace the list (first load or
     * refresh).
     */
    private boolean isLoadMore = false;
    private boolean noMoreData = false;

    /**
     * While isLoadMore is set, results are appended; otherwise they replace the list. An empty page
     * during load-more sets noMoreData, which blocks further load-more. An empty first page clears the
     * list and shows the empty state.
     */
    private void showResult(List<CardWarnLogBean> result) {
        if (result.size() > 0) {
            if (!isLoadMore) {
                items.clear();
            }
            items.addAll(result);
            showEmptyText(false, recycleView, null);
        } else {
            if (isLoadMore) {
                noMoreData = true;
                ToastUtils.showErrorToast("没有更多数据了");
            } else {
                items.clear();
                showEmptyState(true, recycleView,  R.drawable.img_empty_user,null);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Starts one page request unless another is still running. onFinish stops the spinner and
     * clears the flag.
     */
    private void loadData() {
        if (loading) {
            return;
        }
        loading = true;
        ManageHttpApi.getCardWarnLogPage(cardId, villageId, page, new ResultCallback<PageResult<CardWarnLogBean>>() {
            @Override
            public void cancel() {

            }

            @Override
            public void onStart() {

            }

            // Only load-more rolls the page back. A failed refresh leaves page at 1 and the list
            // unchanged.
            @Override
            public void onError(Throwable e, String errorMsg) {
                if (isLoadMore) {
                    page--;
                }
            }

            @Override
            public void onFinish() {
                swipeRefreshLayout.setRefreshing(false);
                loading = false;
            }

            @Override
            public void onSuccess(BaseResponse<PageResult<CardWarnLogBean>> response) {
                // showResult calls size() on this list, so it relies on the result holding a list.
                showResult(response.getResult().getList());
            }
        });
    }

    /**
     * Must run after ButterKnife.bind and after cardId and villageId are read, because it sends
     * the first request at once.
     */
    protected void initView() {
        noMoreData = false;
        items = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new CardWarnLogAdapter(this, items);
        recycleView.setAdapter(adapter);
        adapter.setItemCallback(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vHolder, View view) {
                // The adapter position indexes items directly.
                int position = vHolder.getAdapterPosition();
                CardWarnLogBean bean = items.get(position);
                switch (view.getId()) {
                    case R.id.layout_content:
                        //这里直接调用OpenDoorRecord2Activity查看记录,时间赋值为warnTime
                        Intent intent = new Intent(context, OpenDoorRecord2Activity.class);
                        intent.putExtra("cardId", bean.getCardId());
                        // The village comes from preferences, not from the villageId extra this
                        // screen was opened with.
                        intent.putExtra("villageId", AppPreferences.getVillageId());
                        intent.putExtra("ymd", bean.getWarnTime());
                        context.startActivity(intent);
                        break;
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts again from page 1 and clears noMoreData so load-more works again.
                if (loading) {
                    return;
                }
                page = 1;
                isLoadMore = false;
                noMoreData = false;
                loadData();
            }
        });

        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Once noMoreData is set, load-more does nothing until a refresh clears it.
                if (!noMoreData && !loading) {
                    isLoadMore = true;
                    page++;
                    loadData();
                }
            }
        });

        // Shows the spinner for the initial load, a page 1 request that replaces the list.
        swipeRefreshLayout.setRefreshing(true);
        loadData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_recycleview);
        ButterKnife.bind(this);
        setupToolBarObjects(R.drawable.icon_title_back_grey, "预警记录", null);
        cardId = getIntent().getStringExtra("cardId");
        villageId = getIntent().getStringExtra("villageId");
        initView();
    }
}
