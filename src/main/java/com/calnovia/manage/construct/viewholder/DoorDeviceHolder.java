/*
 * Shows one project's door access devices, also filtered by the stored village id, as a paged,
 * swipe-refreshable list inside a BasePage. loadData fetches currentPage, and onListLoaded
 * replaces or extends the doors list depending on hasPendingLoad. Scrolling to the end advances
 * the page, while search and a successful delete both go through reload, which restarts at page 1.
 * Tapping parts of a row opens the open-record, detail or device-type screens, or confirms and
 * sends a delete.
 */
package com.calnovia.manage.construct.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.base.BasePage;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.DoorDeviceListResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.calnovia.manage._comm.widget.CommWarmInfoDialog;
import com.calnovia.manage.construct.activity.ChooseDeviceTypeActivity;
import com.calnovia.manage.construct.activity.DeviceOpenRecordActivity;
import com.calnovia.manage.construct.activity.DoorDeviceDetailActivity;
import com.calnovia.manage.construct.adapter.DoorDeviceAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

public class DoorDeviceHolder extends BasePage implements OnItemClickListener {

    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;

    private DoorDeviceAdapter doorDeviceAdapter;
    private String keyword = "";
    private String extraFilter = "";
    private List<DoorDeviceListResult.DoorDeviceBean> doors = new ArrayList<>();
    private Context context;
    private String projectId;

    public DoorDeviceHolder(Context context, String projectId) {
        super(context, R.layout.view_recycleview_refresh);
        // Binding has to happen before setupRecyclerView, which uses both bound views immediately.
        ButterKnife.bind(this, getRootView());
        this.context = context;
        this.projectId = projectId;
        setupRecyclerView();
    }

    /**
     * A non-empty page extends the list during an append and replaces it otherwise. An empty
     * append sets isVisibleToUser, which blocks further load-more, and shows a toast. An empty
     * first page clears the list and shows the empty view. For example, if page 4 is empty after
     * three full pages, those three pages stay visible.
     */
    private void onListLoaded(List<DoorDeviceListResult.DoorDeviceBean> datas) {
        if (datas.size() > 0) {
            if (!hasPendingLoad) {
                doors.clear();
            }
            doors.addAll(datas);
            showEmptySearch(false, recycleView, null);
        } else {
            if (hasPendingLoad) {
                isVisibleToUser = true;
                ToastUtils.showErrorToast("没有更多数据了");
            } else {
                doors.clear();
                showEmptyMessage(true, recycleView, R.drawable.img_empty_user, null);
            }
        }
        doorDeviceAdapter.notifyDataSetChanged();

    }

    private void setupRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(context);
        recycleView.setLayoutManager(llm);

        doorDeviceAdapter = new DoorDeviceAdapter(context, doors);
        recycleView.setAdapter(doorDeviceAdapter);
        doorDeviceAdapter.setItemCallback(this);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh publishes a reset event rather than calling reload itself.
                EventPublisher.postReset(true);
            }
        });

        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // Paging stops once onListLoaded has set isVisibleToUser after an empty append;
                // reload clears it again.
                if (!isVisibleToUser) {
                    hasPendingLoad = true;
                    currentPage++;
                    loadData();
                }
            }
        });
    }

    @Override
    public void onItemClick(final RecyclerView.ViewHolder holder, View view) {
        //点击item的按钮，进行传值和跳转等操作在这里处理
        //可能还要根据position进行单一处理或者其他处理，这时候可以先通过holder.getAdapterPosition()返回具体位置
        final DoorDeviceListResult.DoorDeviceBean door = doors.get(holder.getAdapterPosition());
        // The clicked child id picks the action. The record and detail screens get the row's id as
        // "doorId", while the device-type screens get the whole bean as "commBean".
        switch (view.getId()) {
            //查看开门记录
            case R.id.iv_status:
                Intent intent = new Intent(context, DeviceOpenRecordActivity.class);
                intent.putExtra("doorId", door.getId());
                context.startActivity(intent);
                break;
            //查看门禁详情
            case R.id.layout_content:
                // The detail screen receives the door type, id and online status taken from the
                // clicked row.
                intent = new Intent(context, DoorDeviceDetailActivity.class);
                intent.putExtra("doorType", door.getDoorType());
                intent.putExtra("doorId", door.getId());
                intent.putExtra("status", door.getOnline());
                context.startActivity(intent);
                break;
            //跳转到更换设备页
            case R.id.tv_change:
                // Changing and adding open the same screen and differ only in changeType: "1"
                // here, and "2" for add.
                intent = new Intent(context, ChooseDeviceTypeActivity.class);
                intent.putExtra("commBean", door);
                intent.putExtra("changeType", "1");
                intent.putExtra("doorType", door.getDoorType());
                context.startActivity(intent);
                break;
            //跳转到添加设备页
            case R.id.tv_add:
                intent = new Intent(context, ChooseDeviceTypeActivity.class);
                intent.putExtra("commBean", door);
                //2为添加
                intent.putExtra("changeType", "2");
                intent.putExtra("doorType", door.getDoorType());
                context.startActivity(intent);
                break;
            //删除门禁
            case R.id.tv_delete:
                final CommWarmInfoDialog dialog = new CommWarmInfoDialog(context);
                String msg = "确认删除该门禁吗？";
                // Door types "2" and "5" get an extra note appended to the confirmation text.
                if (door.getDoorType().equals("2") || door.getDoorType().equals("5")) {
                    msg += "（注：删除人脸门禁，需手动清空设备上的数据）";
                }
                dialog.showMessage(msg);
                dialog.setListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, List data, int position) {
                        dialog.dismiss();
                        // Position 0 only closes the dialog. Any other value shows the loading
                        // indicator and sends the delete with both the door type and the id.
                        if (position != 0) {
                            showLoading();
                            ManageHttpApi.deleteDoor(door.getDoorType(), door.getId(), new HttpCallback.ResultCallback<CommResult>() {
                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                    dismissLoading();
                                }

                                @Override
                                public void onSuccess(BaseResponse<CommResult> response) {
                                    ToastUtils.showErrorToast("删除成功");
                                    dismissLoading();
                                    // Reloading from page 1 after a successful delete drops the
                                    // removed door from the list.
                                    reload();
                                }
                            });
                        }
                    }
                });
                dialog.show();
                break;

        }
    }

    @Override
    protected void loadData() {
        // Setting the spinner here shows it for every load, including those started by search,
        // delete or paging.
        swipeRefreshLayout.setRefreshing(true);
        ManageHttpApi.getDoorDeviceList(currentPage, AppPreferences.getVillageId(), projectId, keyword, extraFilter, new HttpCallback.ResultCallback<DoorDeviceListResult>() {
            @Override
            public void onFinish() {
                super.onFinish();
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseResponse<DoorDeviceListResult> response) {
                isDataLoaded = true;
                DoorDeviceListResult result = response.getResult();
                onListLoaded(result.getList());
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                // A failed append steps the page back, for example from 3 to 2, so the next scroll
                // retries page 3. The spinner is also stopped here.
                if (hasPendingLoad) {
                    currentPage--;
                }
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 搜索
     *
     * @param kw
     */
    public void search(String kw, String extraFilter) {
        // Stores the new filters that loadData reads, then restarts paging through reload.
        this.extraFilter = extraFilter;
        keyword = kw;
        reload();
    }

    public void reload() {
        // Clears the end-of-list latch and append flag and restarts at page 1, so onListLoaded
        // replaces the list instead of extending it.
        isVisibleToUser = false;
        isDataLoaded = false;
        hasPendingLoad = false;
        currentPage = 1;
        loadData();
    }
}
