/*
 * Lists the buildings of the village whose id AppPreferences stores, with pull-to-refresh and
 * load-more, and opens DoorListActivity for a tapped building. onCreate binds views, then
 * initViews builds the list and adapter, then loadBuildings fetches data. A refresh goes through
 * reload, which resets the flags and sets pageIndex to 1. A load-more raises pageIndex before
 * fetching. Each request shows the refresh spinner until onFinish, and a successful reply goes
 * through showBuildings, which decides whether to replace or append. isLoadMore and isNoMoreData,
 * together with the inherited pageIndex, are the state these paths share.
 */
package com.calnovia.manage.temperature.activity;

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
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.BuildingListBean;
import com.calnovia.manage._comm.entity.result.TemperatureBuildingListResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage.temperature.adapter.BuildingAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

public class BuildingListActivity extends BaseActivity implements OnItemClickListener {
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    /**
     * The adapter receives this same list instance, so edits made here appear once
     * notifyDataSetChanged runs.
     */
    private List<BuildingListBean> buildingList;
    private BuildingAdapter adapter;
    private boolean isLoadMore, isNoMoreData;

    /**
     * A first load or reload returning 3 buildings clears the list and fills it with those 3. A
     * load-more returning 0 leaves the list unchanged, sets isNoMoreData and shows a toast. A
     * first load returning 0 clears the list and shows the empty text.
     */
    private void showBuildings(List buildings) {
        if (buildings.size() > 0) {
            if (!isLoadMore) {
                buildingList.clear();
            }
            buildingList.addAll(buildings);

            showEmptyText(false, recycleView, null);
        } else {
            if (isLoadMore) {
                isNoMoreData = true;
                ToastUtils.showErrorToast("没有更多数据了");
            } else {
                buildingList.clear();

                showEmptyText(true, recycleView, null);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void initViews() {
        buildingList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        adapter = new BuildingAdapter(this, buildingList);
        recycleView.setAdapter(adapter);
        adapter.setItemCallback(this);

        // refresh
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });

        // load more
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Because a successful reply sets isNoMoreData, this fires only between a reload
                // and its reply, or after a failed request.
                if (!isNoMoreData) {
                    isLoadMore = true;
                    pageIndex++;
                    loadBuildings();
                }
            }
        });
    }

    private void reload() {
        isLoadMore = false;
        isNoMoreData = false;
        pageIndex = 1;
        loadBuildings();
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View childView) {
        Intent intent = new Intent(this, DoorListActivity.class);
        // The adapter position taken at click time indexes buildingList, so that list must match
        // what the adapter currently shows.
        intent.putExtra("buildingId", buildingList.get(holder.getAdapterPosition()).getId());
        intent.putExtra("buildingName", buildingList.get(holder.getAdapterPosition()).getName());
        startActivity(intent);
    }

    /**
     * Passes only the stored village id to the request; the spinner is switched on here and off in
     * onFinish.
     */
    protected void loadBuildings() {
        swipeRefreshLayout.setRefreshing(true);
        ManageHttpApi.getTemperatureBuildingList(AppPreferences.getVillageId(), new HttpCallback<TemperatureBuildingListResult>() {
            @Override
            public void onFinish() {
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseResponse<TemperatureBuildingListResult> response) {
                showBuildings(response.getResult().getBuildings());
                // The endpoint returns the whole list, so there is no further page to load.
                isNoMoreData = true;
            }

            @Override
            public void onError(Throwable error, String msg) {
                // Undoes the increment from onLoadMore so the next attempt asks for the same page,
                // for example 2 back to 1.
                if (isLoadMore) pageIndex--;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initViews uses them, and initViews must create buildingList
        // and the adapter before a reply reaches showBuildings.
        setContentView(R.layout.activity_building_list);
        ButterKnife.bind(this);

        // tool bar
        setupToolBarObjects(Integer.valueOf(R.drawable.btn_back), null, null);

        // views
        initViews();

        // http
        loadBuildings();
    }
}
