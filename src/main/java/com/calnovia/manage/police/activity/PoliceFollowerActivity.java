/*
 * Lists the followers for a target id, village and data type page by page, with pull-to-refresh
 * and load-more. onCreate reads the extras and requests page 1. refresh resets the paging flags
 * and loads page 1 again, and load-more advances pageNo. Each response goes through onDataLoaded,
 * which replaces or appends to the followers list depending on isLoadingMore, then redraws the
 * adapter. isLoading is set by loadFollowers and cleared in onFinish, and it keeps both listeners
 * from starting a second request while one is pending.
 */
package com.calnovia.manage.police.activity;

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
import com.calnovia.manage._comm.entity.bean.PoliceFollowerBean;
import com.calnovia.manage._comm.entity.result.PoliceFollowerResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage.police.adapter.PoliceFollowerAdapter;
import com.calnovia.manage.user.activity.NewUserDetailActivity;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 人员列表, 支持下拉刷新和加载更多
 */
public class PoliceFollowerActivity extends BaseActivity implements OnItemClickListener {

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;

    private List<PoliceFollowerBean> followers;
    private PoliceFollowerAdapter followerAdapter;
    String targetId, villageId, dataType, title;
    /**
     * After a load-more, isLoadingMore stays true until refresh clears it. isAllLoaded blocks
     * further load-more after an empty page.
     */
    private boolean isLoading, isLoadingMore, isAllLoaded;
    /**
     * Page to request, starting at 1. Load-more raises it before the request, and a failed
     * load-more lowers it again.
     */
    private int pageNo = 1;

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View tag) {
        int position = holder.getAdapterPosition();
        if (position >= 0 && position < followers.size()) {
            Intent intent = new Intent(this, NewUserDetailActivity.class);
            // The detail screen receives the tapped row's user type and id.
            intent.putExtra("userType", followers.get(position).getUserTypeOrEmpty());
            intent.putExtra("id", followers.get(position).getId());
            startActivity(intent);
        }
    }

    private void onDataLoaded(List list) {
        // A non-empty first page replaces the list, and a non-empty load-more page is appended. An
        // empty load-more page marks everything loaded and shows a toast, while an empty first
        // page clears the list and shows the empty text.
        if (list.size() > 0) {
            if (!isLoadingMore) {
                followers.clear();
            }
            followers.addAll(list);
            showEmptyText(false, recycleView, null);
        } else {
            if (isLoadingMore) {
                isAllLoaded = true;
                ToastUtils.showErrorToast("没有更多数据了");
            } else {
                followers.clear();
                showEmptyText(true, recycleView, null);
            }
        }
        followerAdapter.notifyDataSetChanged();
    }

    protected void loadFollowers() {
        isLoading = true;
        swipeRefreshLayout.setRefreshing(true);
        ManageHttpApi.getFollowUser(targetId, villageId, dataType, pageNo, new HttpCallback<PoliceFollowerResult>() {
            @Override
            public void onFinish() {
                isLoading = false;
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseResponse<PoliceFollowerResult> response) {
                onDataLoaded(response.getResult().getList());
            }

            @Override
            public void onError(Throwable e, String s) {
                if(isLoadingMore){
                    // Undoing the increment makes the next load-more ask for the same page. For
                    // example, a failed request for page 3 leaves pageNo at 2, so the retry asks
                    // for page 3 again.
                    pageNo--;
                }
            }
        });
    }

    private void refresh() {
        isLoadingMore = false; // Loading More.
        isAllLoaded = false; // All Data Loaded
        pageNo = 1;  // Page NO.
        loadFollowers();
    }

    private void initViews() {
        // onDataLoaded only clears and adds to this list, never replaces the reference the adapter
        // was given.
        followers = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        followerAdapter = new PoliceFollowerAdapter(this, followers);
        recycleView.setAdapter(followerAdapter);
        followerAdapter.setItemCallback(this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ignored while a request is pending, so a refresh cannot overlap a load-more.
                if (isLoading) return;
                refresh();
            }
        });
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // An empty page has set isAllLoaded, so scrolling further sends no requests until
                // a refresh.
                if (isLoading) return;
                if (!isAllLoaded) {
                    isLoadingMore = true; //更多
                    pageNo++; // 下页
                    loadFollowers();
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_recycleview);
        ButterKnife.bind(this);

        setupToolBarObjects(R.drawable.btn_back, "", null);
        title = getIntent().getStringExtra("title");
        // Without an id extra, targetId becomes empty. villageId and dataType are passed on as
        // read, possibly null.
        if (getIntent().hasExtra("id")) {
            targetId = getIntent().getStringExtra("id");
        } else {
            targetId = "";
        }
        villageId = getIntent().getStringExtra("villageId");
        dataType = getIntent().getStringExtra("dataType");
        if (title != null) {
            titleText.setText(title);
        }

        initViews();
        // The first load uses pageNo 1 with isLoadingMore false, so its result replaces the empty
        // list.
        loadFollowers();
    }
}
