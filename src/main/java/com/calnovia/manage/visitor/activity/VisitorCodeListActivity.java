/*
 * Paged list of visitor invitation records. loadVisitorCodes requests the page at pageIndex, and
 * appendData merges the result into visitorCodes, which is the list the adapter displays.
 * Pull-to-refresh resets to page 1 through reload, and scrolling to the end fetches the next page
 * with loadingMore set. The requesting flag is set when a request starts and cleared in onFinish,
 * so a refresh or load-more cannot start while another request is in flight. Tapping a row opens
 * VisitorDetailActivity with that record's id.
 */
package com.calnovia.manage.visitor.activity;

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
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.VisitorCodeBean;
import com.calnovia.manage._comm.entity.result.VisitorCodeResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage.visitor.adapter.VisitorCodeAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请码列表
 */
public class VisitorCodeListActivity extends BaseActivity implements OnItemClickListener {

    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.view_divide)
    View viewDivide;

    private VisitorCodeAdapter adapter;
    private List<VisitorCodeBean> visitorCodes;
    /**
     * requesting blocks overlapping requests. noMoreData stops load-more once a later page came
     * back empty, and stays set until reload clears it.
     */
    private boolean requesting, noMoreData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_comm_recycleview);
        ButterKnife.bind(this);

        setupToolBarObjects(R.drawable.icon_title_back_grey, "访客邀请记录", null);

        initViews();

        loadVisitorCodes();
    }

    /**
     * A non-empty first page replaces the list, and later pages append to it. An empty later page
     * marks the end, shows a toast and keeps the rows already shown. An empty first page clears
     * the list and shows the empty text. For example, two pages of 10 followed by an empty page 3
     * leave 20 rows and set noMoreData to true.
     */
    private void appendData(List data) {
        if (data.size() > 0) {
            if (!loadingMore) visitorCodes.clear();
            visitorCodes.addAll(data);
            showEmptyText(false, recycleView, null);
        } else if (loadingMore) {
            noMoreData = true;
            ToastUtils.showErrorToast("没有更多数据了");
        } else {
            visitorCodes.clear();
            showEmptyText(true, recycleView, null);
        }
        adapter.notifyDataSetChanged();
    }

    private void initViews() {
        viewDivide.setVisibility(View.GONE);

        // visitorCodes is created once and handed to the adapter. appendData must therefore change
        // this same list, not replace it, for notifyDataSetChanged to show the change.
        visitorCodes = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);

        adapter = new VisitorCodeAdapter(this, visitorCodes);
        recycleView.setAdapter(adapter);
        adapter.setItemCallback(this);

        //刷新布局
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (requesting) return;
                reload();
            }
        });

        //加载更多
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageIndex is raised before the request and lowered again in onError, so a failed
                // page is requested again on the next load-more.
                if (requesting) return;
                if (!noMoreData) {
                    loadingMore = true;
                    pageIndex++;

                    loadVisitorCodes();
                }
            }
        });
    }

    private void reload() {
        loadingMore = false;
        noMoreData = false;

        pageIndex = 1;
        loadVisitorCodes();
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, View view) {
        Intent intent = new Intent(this, VisitorDetailActivity.class);
        // The adapter position indexes visitorCodes directly, because the adapter was built on
        // that same list.
        intent.putExtra("id", visitorCodes.get(viewHolder.getAdapterPosition()).getId());
        startActivity(intent);
    }

    protected void loadVisitorCodes() {
        // The flag is set and the spinner shown before the call. onFinish undoes both, which
        // releases the guards in the refresh and load-more listeners once the request ends.
        requesting = true;
        swipeRefreshLayout.setRefreshing(true);
        ManageHttpApi.getVisitorRecords("", pageIndex, new HttpCallback<VisitorCodeResult>() {
            @Override
            public void onFinish() {
                requesting = false;
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseResponse<VisitorCodeResult> response) {
                VisitorCodeResult result = response.getResult();
                appendData(result.getList());
            }

            @Override
            public void onError(Throwable t, String strMsg) {
                // Only a load-more rolls its page back. A failed reload leaves pageIndex at 1 and
                // keeps the old rows in place.
                if (loadingMore) {
                    pageIndex--;
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
