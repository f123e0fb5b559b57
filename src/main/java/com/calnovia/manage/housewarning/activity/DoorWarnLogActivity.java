/*
 * Shows a paged, filterable list of door-sensor alarm records, with select-all, batch delete and
 * per-row delete. initViews wires the adapter over logList, a pull refresh that reloads page 1, a
 * load-more that asks for the next page, and the row delete action. loadLogs fetches the current
 * page with the filter fields while the loading flag is set, and showLogs either replaces or
 * appends the rows depending on isLoadMore. Every entry point checks or resets page, isLoadMore,
 * noMoreData and loading before calling loadLogs. Deletes go through a confirm dialog to
 * deleteLogs, which on success clears the selection and reloads from page 1.
 */
package com.calnovia.manage.housewarning.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.OnDialogButtonListener;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.callback.http.HttpCallback.ResultCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.DensityUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.DoorSensorLogBean;
import com.calnovia.manage._comm.entity.result.PageResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.calnovia.manage._comm.widget.CommWarmPromptDialog;
import com.calnovia.manage._comm.widget.HouseWarningFilterPopup;
import com.calnovia.manage.housewarning.adapter.DoorWarmLogAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描述: 门磁 --- 预警记录
 */
public class DoorWarnLogActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate, so initViews must run after it.
     */
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @Bind(R.id.tv_num)
    TextView tv_num;
    @Bind(R.id.iv_select_all)
    CheckBox ivSelectAll;
    @Bind(R.id.tv_delete)
    TextView tvDelete;

    private HouseWarningFilterPopup filterPopup;

    private DoorWarmLogAdapter adapter;
    private List<DoorSensorLogBean> logList;

    /**
     * Holds the ids for select-all and for a batch delete. Before a batch delete it is refilled
     * from the adapter, so rows ticked one by one are included too.
     */
    private List<String> selectedIds = new ArrayList<>();
    /**
     * Built lazily and shared by batch and row delete. Each use sets a new listener before showing
     * it.
     */
    private CommWarmPromptDialog deleteDialog;
    private int filterType = 0;
    private String filterValue1 = null;
    private String filterValue2 = null;
    private String filterValue3 = null;

    /**
     * loading is true from the start of a request until its onFinish and blocks overlapping
     * requests. page starts at 1. isLoadMore makes showLogs append instead of replace. noMoreData
     * is set by an empty load-more page and stops further load-more until a refresh, a filter
     * confirm or a delete resets it.
     */
    private boolean loading = false;
    private int page = 1;
    private boolean isLoadMore = false;
    private boolean noMoreData = false;

    @Override
    @OnClick({R.id.layout_filter, R.id.iv_select_all, R.id.tv_delete})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_filter:
                showFilterPopup();
                break;
            // When the box is checked, the selection becomes every loaded id. If the list is
            // empty, the previous selection is left untouched. When unchecked, the selection is
            // emptied. Either way the adapter receives the result.
            case R.id.iv_select_all:
                if (ivSelectAll.isChecked()) {
                    if (logList.size() > 0) {
                        selectedIds.clear();
                        for (DoorSensorLogBean data : logList) {
                            selectedIds.add(data.getId());
                        }
                    }
                } else {
                    selectedIds.clear();
                }
                adapter.setSelectedKeys(selectedIds);
                break;
            // The selection is rebuilt from the adapter's keys. If none are selected, a toast is
            // shown and the method returns before any dialog appears.
            case R.id.tv_delete:
                selectedIds.clear();
                selectedIds.addAll(adapter.getSelectedKeys());
                if (selectedIds.size() <= 0) {
                    ToastUtils.showErrorToast("请选择需要删除的事件");
                    return;
                }
                if (deleteDialog == null) {
                    deleteDialog = new CommWarmPromptDialog(context);
                }
                deleteDialog.showPromptWithBackground(R.drawable.bg_hw_promp, "是否确认删除选中的记录", "取消", "确认");
                deleteDialog.setListener(new OnDialogButtonListener() {
                    @Override
                    public void onButtonClick(View view, View view1, int btnType) {
                        deleteDialog.dismiss();
                        // Only btnType 1 starts the delete; any other value just closes the
                        // dialog.
                        if (btnType == 1) {
                            deleteLogs(selectedIds);
                        }
                    }
                });
                deleteDialog.show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_door_warn_log);
        ButterKnife.bind(this);
        setupToolBarObjects(R.drawable.icon_title_back_grey, "预警记录", null);
        initViews();
    }

    /**
     * Shows a wait dialog that onFinish closes. On success it clears the selection, unchecks
     * select-all and reloads from page 1. onError is empty, so a failed delete leaves the list and
     * selection as they were.
     */
    private void deleteLogs(List<String> ids) {
        showWaitDialog();
        ManageHttpApi.deleteDoorCloseAlarms(ids, new ResultCallback<String>() {
            @Override
            public void onFinish() {
                dismissDialogs();
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                ToastUtils.showErrorToast("删除成功");
                selectedIds.clear();
                adapter.setSelectedKeys(selectedIds);
                ivSelectAll.setChecked(false);
                if (deleteDialog != null && deleteDialog.isShowing()) {
                    deleteDialog.dismiss();
                }

                // Paging is reset so the reload replaces the list from page 1 instead of appending
                // to the pages already shown.
                page = 1;
                isLoadMore = false;
                noMoreData = false;
                swipeRefreshLayout.setRefreshing(true);
                loadLogs();
            }

            @Override
            public void onError(Throwable e, String msg) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * With rows: a refresh replaces the list and a load-more appends to it. With no rows on a
     * load-more: noMoreData is set and the list stays, so page 3 coming back empty keeps pages 1–2
     * on screen. With no rows on a refresh: the list is emptied and the empty state is shown.
     */
    private void showLogs(List<DoorSensorLogBean> data) {
        if (data.size() > 0) {
            if (!isLoadMore)
                logList.clear();
            logList.addAll(data);
            // While select-all is checked, the ids of newly arrived rows are added, so appended
            // pages appear selected as well.
            if (ivSelectAll.isChecked()) {
                for (DoorSensorLogBean log : data) {
                    selectedIds.add(log.getId());
                }
                adapter.setSelectedKeys(selectedIds);
            }
            showEmptyText(false, recycleView, null);
        } else {
            if (isLoadMore) {
                noMoreData = true;
                ToastUtils.showErrorToast("没有更多数据了");
            } else {
                logList.clear();
                showEmptyState(true, recycleView, R.drawable.img_empty_user, null);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns at once if a request is already running. Callers change page only after checking
     * loading themselves, so an ignored call does not skip a page.
     */
    private void loadLogs() {
        if (loading) {
            return;
        }
        loading = true;
        ManageHttpApi.getAlarmList(AppPreferences.getVillageId(), filterValue1, filterValue2,
                filterType + "", filterValue3, page, new ResultCallback<PageResult<DoorSensorLogBean>>() {

                    @Override
                    public void onFinish() {
                        swipeRefreshLayout.setRefreshing(false);
                        loading = false;
                    }

                    @Override
                    public void onSuccess(BaseResponse<PageResult<DoorSensorLogBean>> response) {
                        // Shows the server's total, not the number of rows loaded; for example, a
                        // total of 25 displays "总数：25" even while only the first page is shown.
                        tv_num.setText("总数：" + response.getResult().getTotal());
                        showLogs(response.getResult().getList());
                    }

                    // Only the load-more path incremented page, so only it is rolled back. If page
                    // 3 fails, page returns to 2 and the next scroll asks for 3 again.
                    @Override
                    public void onError(Throwable e, String msg) {
                        // roll back the page that failed to load
                        if (isLoadMore)
                            page--;
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void cancel() {
                    }

                });
    }

    /**
     * Sized like the other filter popup, but an extra 38 dp is also subtracted because it drops
     * below relativeLayout. At density 2 that is 76 px, so 1920 - 160 - 60 - 76 = 1624.
     */
    private void showFilterPopup() {
        if (filterPopup == null) {
            filterPopup = new HouseWarningFilterPopup(context);
            int statusH = DensityUtils.getStatusBarHeight(this);
            filterPopup.setPopupSize(AppConfig.screenWidth, AppConfig.screenHeight - toolBar.getBottom() - statusH -
                    (int)DensityUtils.dpToPx(this, 38));
        }
        filterPopup.showAsDropDown(relativeLayout);
        filterPopup.setCallback(new HouseWarningFilterPopup.FilterListener() {
            @Override
            public void onConfirm(int type, String value1, String value2, String value3) {
                filterPopup.dismiss();
                // The popup closes first, so a confirm made while a load is running is dropped and
                // the new filter values are not kept.
                if (loading) {
                    return;
                }
                filterType = type;
                filterValue1 = value1;
                filterValue2 = value2;
                filterValue3 = value3;
                page = 1;
                isLoadMore = false;
                noMoreData = false;
                loadLogs();
            }

            @Override
            public void onCancel() {
                filterPopup.dismiss();
            }
        });

        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    protected void initViews() {
        noMoreData = false;
        logList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new DoorWarmLogAdapter(this, logList);
        recycleView.setAdapter(adapter);
        adapter.setItemCallback(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, View view) {
                // The row is looked up by its current adapter position at click time, and the bean
                // is captured so the dialog deletes that row.
                final DoorSensorLogBean logBean = logList.get(viewHolder.getAdapterPosition());
                // Only clicks on the row's own delete view act; clicks anywhere else on the row do
                // nothing here.
                if (view.getId() == R.id.tv_delete) {
                    if (deleteDialog == null) {
                        deleteDialog = new CommWarmPromptDialog(context);
                    }
                    deleteDialog.showPromptWithBackground(R.drawable.bg_hw_promp, "是否确认删除该记录", "取消", "确认");
                    deleteDialog.setListener(new OnDialogButtonListener() {
                        @Override
                        public void onButtonClick(View view, View view1, int btnType) {
                            deleteDialog.dismiss();
                            if (btnType == 1) {
                                // The single id is wrapped in a list because deleteLogs takes a
                                // list of ids.
                                List<String> ids = Arrays.asList(logBean.getId());
                                deleteLogs(ids);
                            }
                        }
                    });
                    deleteDialog.show();
                }
            }
        });
        // A pull during a running load just hides the spinner and returns; the running request
        // keeps its own onFinish.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (loading) {
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                page = 1;
                isLoadMore = false;
                noMoreData = false;
                loadLogs();
            }
        });

        // Skipped after an empty page or while loading. page is increased before loadLogs so the
        // request asks for the next page, and onError rolls it back if that request fails.
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (!noMoreData && !loading) {
                    isLoadMore = true;
                    page++;
                    loadLogs();
                }
            }
        });

        // The first load is started explicitly, because setRefreshing(true) does not call the
        // refresh listener.
        swipeRefreshLayout.setRefreshing(true);
        loadLogs();
    }
}
