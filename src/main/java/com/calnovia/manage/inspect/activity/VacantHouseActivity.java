/*
 * Shows a paged list of vacant houses, either not yet inspected or already inspected, depending on
 * the "type" extra. onCreate reads that type and binds views before initViews, which creates a
 * list shared with VacantHouseAdapter and starts the first request. Swipe-to-refresh, scrolling to
 * load more and ReadyEvent broadcasts all go through loadHouses. The loading flag lets only one
 * request run at a time, and showHouses either replaces or appends the result depending on
 * isLoadMore. Tapping a row opens the add-record screen for uninspected houses, after location
 * permission is granted, or the record detail screen otherwise.
 */
package com.calnovia.manage.inspect.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.b.ReadyEvent;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.callback.http.HttpCallback.ResultCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.VacantHouseBean;
import com.calnovia.manage._comm.entity.result.PageResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.calnovia.manage.inspect.adapter.VacantHouseAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 空置房屋
 *
 */
public class VacantHouseActivity extends BaseActivity {

    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;

    private String type;//"0"为未巡查，否则为已巡查
    private boolean loading = false;//网络请求锁
    /**
     * Page number sent with each request; 1 is the first page, and both refresh paths reset it to
     * 1.
     */
    private int page = 1;
    /**
     * True for a scroll-triggered request, so showHouses appends instead of replacing and onError
     * can roll the page back.
     */
    private boolean isLoadMore;
    /**
     * Set when a load-more returns nothing; it blocks further load-more calls until a refresh
     * clears it.
     */
    private boolean noMoreData;
    private boolean refreshPending;//请求中收到的刷新
    private VacantHouseAdapter adapter;
    /**
     * This list object is handed to the adapter in initViews, so clearing or filling it here
     * changes what the adapter draws once notified.
     */
    private List<VacantHouseBean> houses;

    /**
     * An empty refresh clears the list and shows the empty image. An empty load-more keeps the
     * rows and sets noMoreData: if page 3 comes back empty, page stays 3 and later scrolls are
     * ignored.
     */
    private void showHouses(List<VacantHouseBean> result){
        if (result.size()>0) {
            if (!isLoadMore) {//刷新
                houses.clear();
            }
            houses.addAll(result);
            showEmptyText(false, recycleView, null);
        }else {
            if (isLoadMore) {//标记无更多数据
                noMoreData = true;
                ToastUtils.showErrorToast("没有更多数据了");
            } else {
                houses.clear();
                showEmptyState(true, recycleView, R.drawable.img_empty_user, null);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A call while a request is running is dropped. This is why refresh and ReadyEvent reset page
     * before calling here, and why ReadyEvent defers itself through refreshPending.
     */
    private void loadHouses() {
        if (loading) {
            return;
        }
        loading = true;
        ManageHttpApi.getVacantHouse(AppPreferences.getVillageId(), type, null, page, new ResultCallback<PageResult<VacantHouseBean>>() {

            @Override
            public void onFinish() {
                swipeRefreshLayout.setRefreshing(false);
                // The lock must be released before replaying a deferred ReadyEvent, or the replay
                // would just set refreshPending again and return.
                loading = false;
                if (refreshPending) {
                    refreshPending = false;
                    // The event argument is not read, so null stands in for the deferred event.
                    onEventMainThread(null);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResponse<PageResult<VacantHouseBean>> result) {
                showHouses(result.getResult().getList());
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                // Undoes the increment from onLoadMore so the next scroll asks for the same page
                // again; for example, a failed page 3 sets page back to 2. A failed refresh leaves
                // page at 1.
                if (isLoadMore) {
                    page--;
                }
            }

            @Override
            public void cancel() {

            }
        });
    }

    protected void initViews() {
        noMoreData = false;
        houses = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        adapter = new VacantHouseAdapter(this, houses);
        recycleView.setAdapter(adapter);
        adapter.setItemCallback(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, View v) {
                // The adapter passes the holder, not an index, so the row is found from the
                // holder's current adapter position in the shared list.
                final VacantHouseBean bean = houses.get(holder.getAdapterPosition());
                if ("0".equals(type)){
                    requestFineLocationPermission(VacantHouseActivity.this, new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // The screen opens only after permission is granted; "addAgain" is
                            // sent as "0" from this list.
                            Intent intent = new Intent(context, AddInspectRecordActivity.class);
                            intent.putExtra("vacantId", bean.getId());
                            intent.putExtra("vacantAddr", bean.getAddress());
                            intent.putExtra("addAgain", "0");
                            startActivity(intent);
                        }
                    }, "请打开位置权限以获取经纬度");
                }else {
                    Intent intent = new Intent(context, InspectRecordDetailActivity.class);
                    intent.putExtra("vacantId", bean.getId());
                    intent.putExtra("vacantAddr", bean.getAddress());
                    startActivity(intent);
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging so the reply replaces the list. If a request is already running,
                // loadHouses ignores this call, and the running request's onFinish stops the
                // spinner.
                page = 1;
                isLoadMore = false;
                noMoreData = false;
                loadHouses();
            }
        });
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Checking loading here keeps page from being increased for a request that
                // loadHouses would drop.
                if (!noMoreData && !loading) {
                    isLoadMore = true;
                    page++;
                    loadHouses();
                }
            }
        });

        // Shows the spinner for the first load, since no swipe started it.
        swipeRefreshLayout.setRefreshing(true);
        loadHouses();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initViews, because the first request sends it and the click handler reads
        // it.
        type = getIntent().getStringExtra("type");
        String title = "0".equals(type) ? "空置房屋-未巡查" : "空置房屋-已巡查";
        setContentView(R.layout.activity_door_warn_door);
        ButterKnife.bind(this);
        // Registered before the first load, so a ReadyEvent arriving during that request is
        // deferred through refreshPending.
        EventBus.getDefault().register(this);
        setupToolBarObjects(R.drawable.icon_title_back_grey, title, null);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(ReadyEvent event) {
        // A ReadyEvent clears the list and requests again from page 1, after any request in flight.
        if (loading) {
            refreshPending = true;
            return;
        }
        // Unlike a swipe refresh, the old rows are removed at once, before the new page arrives.
        houses.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        isLoadMore = false;
        noMoreData = false;
        loadHouses();
    }

}
