/*
 * Lists the doors of one building, identified by the buildingId and buildingName extras, with
 * pull-to-refresh and load-more, and opens TemperatureListActivity for a tapped door. onCreate
 * reads the extras, binds views, builds the list and adapter in initViews, then calls loadDoors. A
 * refresh resets the flags and sets pageIndex to 1 through reload, and a load-more raises
 * pageIndex first. Each request shows the spinner until onFinish, and its door list goes through
 * showDoors, which replaces or appends. isLoadMore and isNoMoreData, together with the inherited
 * pageIndex, are shared between these paths.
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
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.CloudDoorBean;
import com.calnovia.manage._comm.entity.result.TemperatureDoorListResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage.temperature.adapter.DoorAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

public class DoorListActivity extends BaseActivity implements OnItemClickListener {
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;

    /**
     * The adapter shares this list instance, so changes here are shown after notifyDataSetChanged.
     */
    private List<CloudDoorBean> doorList;
    private DoorAdapter adapter;
    /**
     * Read once from the launching intent in onCreate; every request in loadDoors uses it as the
     * query key.
     */
    private String buildingId;
    /**
     * Used as the toolbar title and forwarded to the next screen so it can show which building a
     * door belongs to.
     */
    private String buildingName;
    private boolean isLoadMore, isNoMoreData;

    /**
     * A first load or reload returning 4 doors clears the list and adds those 4. A load-more
     * returning 0 keeps the list, sets isNoMoreData and shows a toast. A first load returning 0
     * clears the list and shows the empty text.
     */
    private void showDoors(List doors) {
        if (doors.size() > 0) {
            if (!isLoadMore) {
                doorList.clear();
            }
            doorList.addAll(doors);
            showEmptyText(false, recycleView, null);
        } else {
            if (isLoadMore) {
                isNoMoreData = true;
                ToastUtils.showErrorToast("没有更多数据了");
            } else {
                doorList.clear();
                showEmptyText(true, recycleView, null);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void initViews() {
        doorList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        adapter = new DoorAdapter(this, doorList);
        adapter.setItemCallback(this);
        recycleView.setAdapter(adapter);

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
                // A successful reply sets isNoMoreData, so this only proceeds between a reload and
                // its reply, or after an error.
                if (!isNoMoreData) {
                    isLoadMore = true;
                    pageIndex++;
                    loadDoors();
                }
            }
        });
    }

    private void reload() {
        isLoadMore = false;
        isNoMoreData = false;
        pageIndex = 1;
        loadDoors();
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View childView) {
        Intent intent = new Intent(this, TemperatureListActivity.class);
        // The position taken at click time indexes doorList, which must match the adapter's
        // current items.
        intent.putExtra("doorId", doorList.get(holder.getAdapterPosition()).getId());
        intent.putExtra("doorName", doorList.get(holder.getAdapterPosition()).getName());
        // Passes along the building name received by this screen, together with the tapped door's
        // id and name.
        intent.putExtra("buildingName", buildingName);
        startActivity(intent);
    }

    protected void loadDoors() {
        swipeRefreshLayout.setRefreshing(true);
        ManageHttpApi.getTemperatureDoorList(buildingId, new HttpCallback<TemperatureDoorListResult>() {
            @Override
            public void onFinish() {
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseResponse<TemperatureDoorListResult> response) {
                showDoors(response.getResult().getAllDoor());
                // The endpoint returns the whole list, so there is no further page to load.
                isNoMoreData = true;
            }

            @Override
            public void onError(Throwable error, String msg) {
                // Reverts the onLoadMore increment so a retry targets the same page, for example 3
                // back to 2.
                if (isLoadMore) pageIndex--;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the building list layout, which supplies the swipeRefreshLayout and recycleView
        // ids the binder requires.
        setContentView(R.layout.activity_building_list);
        ButterKnife.bind(this);

        // The extras must be read before the toolbar title and the first loadDoors call use them.
        buildingId = getIntent().getStringExtra("buildingId");
        buildingName = getIntent().getStringExtra("buildingName");

        // tool bar
        setupToolBarObjects(Integer.valueOf(R.drawable.btn_back), buildingName, null);

        // views
        initViews();

        // http
        loadDoors();
    }
}
