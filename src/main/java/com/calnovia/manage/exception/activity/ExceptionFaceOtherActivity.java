/*
 * Shows a paged list of face-image exception entries of the type given by the "type" intent extra.
 * A tap opens the matching open-log detail. onCreate binds the views, builds the list and
 * listeners in initViews, then requests page one. Swipe-refresh resets to page one through reload,
 * and scrolling to the end asks for the next page. loadData sends the request, and onDataLoaded
 * replaces or extends the items list the adapter shows. isLoading, isLoadMore and noMoreData,
 * together with the inherited pageIndex, decide which page is wanted and whether refresh or
 * load-more may start.
 */
package com.calnovia.manage.exception.activity;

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
import com.calnovia.manage._comm.entity.bean.ExceptionFaceOtherBean;
import com.calnovia.manage._comm.entity.result.ExceptionFaceOtherResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage.device.activity.OpenDoorRecordDetailActivity;
import com.calnovia.manage.exception.adapter.ExceptionFaceOtherAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

public class ExceptionFaceOtherActivity extends BaseActivity implements OnItemClickListener {
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;

    private ExceptionFaceOtherAdapter adapter;
    private List<ExceptionFaceOtherBean> items;
    private String type;
    /**
     * True while the current request is for a following page. onDataLoaded then appends rather
     * than replaces, and onError steps pageIndex back.
     */
    private boolean isLoadMore = false;
    /**
     * Set when a following page comes back empty. It blocks further load-more requests until
     * reload clears it.
     */
    private boolean noMoreData = false;
    /**
     * Set when a request starts and cleared in onFinish. Refresh and load-more do nothing while it
     * is set.
     */
    private boolean isLoading = false;

    /**
     * A non-empty page replaces the items on page one and is appended on a later page. An empty
     * later page, for example page 4, sets noMoreData, shows a toast and keeps the rows. An empty
     * page one clears the rows and shows the empty text.
     */
    private void onDataLoaded(List list) {
        if (list.size() > 0) {
            if (!isLoadMore) {
                items.clear();
            }
            items.addAll(list);
            showEmptyText(false, recycleView, null);
        } else if (isLoadMore) {
            noMoreData = true;
            ToastUtils.showErrorToast("没有更多数据了");
        } else {
            items.clear();
            showEmptyText(true, recycleView, null);
        }
        adapter.notifyDataSetChanged();
    }

    private void initViews() {
        items = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);

        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recycleView.addItemDecoration(decoration);

        adapter = new ExceptionFaceOtherAdapter(this, items);
        recycleView.setAdapter(adapter);
        adapter.setItemCallback(this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isLoading)	//重复刷新
                    return;

                reload();
            }
        });
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (isLoading)	//重复刷新
                    return;
                if (!noMoreData) {
                    // 加载更多数据
                    isLoadMore = true;
                    // pageIndex is raised before the request so loadData asks for the next page.
                    // If the request fails, onError lowers it again, so 3 goes back to 2.
                    pageIndex++;
                    loadData();
                }
            }
        });
    }

    private void reload() {
        // The flags are reset before loading from page 1, so the result replaces the list and
        // load-more works again.
        isLoadMore = false;
        noMoreData = false;
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view) {
        // The adapter position is checked against the list because it can be NO_POSITION (-1) or
        // out of date after the list changed.
        if (holder.getAdapterPosition()>= 0 && holder.getAdapterPosition()< items.size()) {
            ExceptionFaceOtherBean item = items.get(holder.getAdapterPosition());
            Intent intent=new Intent(this, OpenDoorRecordDetailActivity.class);
            intent.putExtra("id",item.getOpenLogId());
            startActivity(intent);
        }
    }

    protected void loadData() {
        isLoading = true;
        swipeRefreshLayout.setRefreshing(true);
        ManageHttpApi.getOtherFaceExceptions(type, pageIndex, new HttpCallback<ExceptionFaceOtherResult>() {
            @Override
            public void onSuccess(BaseResponse<ExceptionFaceOtherResult> res) {
                onDataLoaded(res.getResult().getList());
            }

            @Override
            public void onFinish() {
                isLoading = false;
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable t, String errMsg) {
                if (isLoadMore) {    //加载更多失败
                    pageIndex--;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_recycleview);
        ButterKnife.bind(this);
        setupToolBarObjects(R.drawable.btn_back, "人脸图像异常", null);
        type = getIntent().getStringExtra("type");
        initViews();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
