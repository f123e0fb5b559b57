/*
 * Lists housing units page by page and opens a unit's house list on tap. onCreate sets up the list
 * and loads the first page. Pull-to-refresh and a dismissed event reset paging through reload, and
 * reaching the end of the list asks for the next page. Each loaded page is merged by addHouses
 * with the same replace-or-append rules as the house list. Every successful load also stores the
 * address and village name in the shared AppConfig.houseDetail.
 */
package com.calnovia.manage.house.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.b.DismissedEvent;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.SettingUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.UnitListBean;
import com.calnovia.manage._comm.entity.result.HouseManageResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.widget.CommWarnDialog;
import com.calnovia.manage.house.adapter.HouseManageAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HouseManageActivity extends BaseActivity implements OnItemClickListener {

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;

    private List<UnitListBean> houseUnitList;
    private HouseManageAdapter houseAdapter;
    private boolean isLoadMore;
    private boolean isNoMoreData;

    /**
     * A true dismissed event from the bus reloads the list from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DismissedEvent e) {
        if (e.getDismissed()) {
            reload();
        }
    }

    private void initView() {
        // When SettingUtils.houseHasOne() returns false, the add-house button is hidden but keeps
        // its space in the toolbar.
        if (!SettingUtils.houseHasOne()) {
            rightLayout.setVisibility(View.INVISIBLE);
        }

        setTouchInterceptEnabled(true);
        houseUnitList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        houseAdapter = new HouseManageAdapter(this, houseUnitList);
        recycleView.setAdapter(houseAdapter);
        houseAdapter.setItemCallback(this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });

        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Unlike the house list, there is no in-flight check here. Only the end-of-data
                // flag stops a new page, and onError lowers pageIndex again if the page fails.
                if (!isNoMoreData) {
                    isLoadMore = true;
                    pageIndex++;
                    loadHouses();
                }

            }
        });
    }

    /**
     * Clearing both flags and resetting to the first page makes the next result replace the rows.
     */
    private void reload() {
        isLoadMore = false;
        isNoMoreData = false;
        pageIndex = 1;
        loadHouses();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_comm_recycleview);
        ButterKnife.bind(this);
        setupToolBarObjects(R.drawable.icon_title_back_grey, "房屋管理", R.drawable.icon_title_add_house);

        EventBus.getDefault().register(this);

        initView();
        loadHouses();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    @OnClick({R.id.layout_right})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.layout_right:
                startActivity(new Intent(this, AddHouseActivity.class));
                break;
        }
    }

    protected void loadHouses() {
        swipeRefreshLayout.setRefreshing(true);
        // Only the page index varies between calls; the other two arguments are always empty
        // strings.
        ManageHttpApi.getHouseUnits("", pageIndex, "", new HttpCallback<HouseManageResult>() {
            @Override
            public void onFinish() {
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseResponse<HouseManageResult> result) {
                // These shared values are overwritten on every successful page.
                AppConfig.houseDetail.setAddress(result.getResult().getAddress());
                AppConfig.houseDetail.setVillageName(result.getResult().getVillageName());
                addHouses(result.getResult().getList());
            }

            @Override
            public void onError(Throwable throwable, String errorInfo) {
                if (isLoadMore)
                    pageIndex--;
            }
        });
    }

    /**
     * A non-empty page replaces the rows on a fresh load and is appended on load-more. An empty
     * page ends paging with a toast after load-more, or clears the rows and shows the empty view
     * on a fresh load.
     */
    private void addHouses(List houses) {
        if (houses.size() > 0) {
            if (!isLoadMore)
                houseUnitList.clear();
            houseUnitList.addAll(houses);
            showEmptyText(false, recycleView, null);
        } else {
            if (isLoadMore) {
                isNoMoreData = true;
                ToastUtils.showErrorToast("没有更多数据了");
            } else {
                houseUnitList.clear();
                showEmptyText(true, recycleView, null);
            }
        }
        houseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view) {
        Intent intent;
        // The tapped child picks the action. The delete control opens a confirmation dialog and
        // returns early, while the message control and any other view both open HouseListActivity.
        switch (view.getId()) {
            case R.id.tv_house_msg:
                intent = new Intent(HouseManageActivity.this, HouseListActivity.class);
                break;
            case R.id.tv_house_delete:
                final CommWarnDialog dialog = new CommWarnDialog(this);
                dialog.showMessageWithButtons("删除房屋将会丢失房屋信息\n是否确认删除？", "确定", "取消");
                dialog.show();
                dialog.setListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, List data, int position) {
                        // Any button press only dismisses the dialog.
                        dialog.dismiss();
                    }
                });
                return;
            default:
                intent = new Intent(HouseManageActivity.this, HouseListActivity.class);
                break;
        }

        // The unit's name goes into the shared AppConfig.houseDetail as the building name. The
        // whole unit is passed under the key UnitListBean, which HouseListActivity reads in its
        // onCreate.
        AppConfig.houseDetail.setBuildingName(houseUnitList.get(holder.getAdapterPosition()).getName());
        intent.putExtra("UnitListBean", houseUnitList.get(holder.getAdapterPosition()));
        startActivity(intent);
    }
}
