/*
 * Lists the buildings returned by getBuilding and opens ChooseBuildingUserActivity for the tapped
 * one, passing its id and name. onCreate builds the list and starts the first load.
 * Pull-to-refresh resets the paging flags and reloads, while scrolling to the end reloads only
 * until noMoreData is set. updateList replaces or appends rows depending on isLoadingMore, and it
 * shows an empty state when a refresh returns nothing.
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

import com.calnovia.manage._comm.app.App;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.entity.bean.BuildingListBean;
import com.calnovia.manage._comm.entity.result.BuildingListResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.callback.http.HttpCallback.ResultCallback;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.calnovia.manage.housewarning.adapter.DpBuildingAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 报警 - 选择楼栋
 */
public class DpChooseBuildingActivity extends BaseActivity implements OnItemClickListener {

    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;

    private DpBuildingAdapter adapter;
    /**
     * Created with the field so that the adapter built in initViews and updateList share this one
     * instance.
     */
    private List<BuildingListBean> buildingList = new ArrayList<>();
    private int pageNum = 1;
    private boolean isLoadingMore = false;
    private boolean noMoreData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dp_choose_building);
        ButterKnife.bind(this);
        App.getInstance().addActivity(this);

        initViews();
        // Runs after initViews because the request callbacks use the refresh layout and the
        // adapter set up there.
        loadBuildings();
    }

    // 页面初始化
    private void initViews() {
        setupToolBarObjects(R.drawable.icon_return, "", "");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);

        adapter = new DpBuildingAdapter(this, buildingList);
        // Row taps come back to this activity through onItemClick.
        adapter.setItemCallback(this);
        recycleView.setAdapter(adapter);

        // 刷新/加载
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Once a reply has set noMoreData, further scroll events do nothing until
                // refreshData resets it.
                if (!noMoreData) {
                    isLoadingMore = true;
                    pageNum++;
                    loadBuildings();
                }
            }
        });
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, View view) {
        // getAdapterPosition maps the tapped holder back to its index in buildingList, which the
        // adapter shows in the same order.
        BuildingListBean buildingListBean = buildingList.get(viewHolder.getAdapterPosition());
        Intent intent = new Intent(this, ChooseBuildingUserActivity.class);
        intent.putExtra("buildingId", buildingListBean.getId());
        intent.putExtra("buildingName", buildingListBean.getName());
        startActivity(intent);
    }

    // 数据请求
    protected void loadBuildings() {
        // The spinner is shown for every load, load-more included, and onFinish hides it again.
        swipeRefreshLayout.setRefreshing(true);
        ManageHttpApi.getBuilding(new ResultCallback<BuildingListResult>() {
            @Override
            public void onFinish() {
                super.onFinish();
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseResponse<BuildingListResult> response) {
                updateList(response.getResult().getList());
                // The endpoint returns the whole list, so a scroll to the end asks for nothing more.
                noMoreData = true;
            }

            @Override
            public void onError(Throwable e, String msg) {
                // A failed request leaves buildingList and noMoreData as they were.
                if (isLoadingMore) pageNum--; // 加载更多失败，页码回退
            }
        });
    }

    // 数据处理 and 页面刷新
    private void updateList(List buildings) {
        // Example: on refresh (isLoadingMore false), a reply of 5 buildings clears the old rows
        // and then adds the 5; during load-more the 5 are added after the rows already shown.
        if (buildings.size() > 0) {
            if (!isLoadingMore) buildingList.clear(); // 刷新
            buildingList.addAll(buildings);
            showEmptyText(false, recycleView, null);
        } else {
            // An empty reply during load-more keeps the existing rows and sets noMoreData, so the
            // load-more listener stops sending requests.
            if (isLoadingMore) { // 没有更多数据
                noMoreData = true;
                ToastUtils.showErrorToast("没有更多数据了");
            } else { // 刷新置空
                // An empty refresh clears stale rows before showing the empty-state image.
                buildingList.clear();
                showEmptyState(true, recycleView, R.drawable.img_empty_user, null);
            }
        }
        // Notifies in every branch, including load-more with no new rows, where the list is
        // unchanged.
        adapter.notifyDataSetChanged();
    }

    // 刷新列表
    public void refreshData() {
        // All three paging fields return to their starting values before the request, so
        // updateList treats the reply as a fresh list.
        noMoreData = false;
        isLoadingMore = false;
        pageNum = 1;
        loadBuildings();
    }
}
