/*
 * Shows a paged, pull-to-refresh list of house warnings and lets the user confirm, re-analyse,
 * delete or whitelist them, either for one row through the row buttons or for several selected
 * rows through a bottom bar. applyFilter is the entry point: it stores four filter values, resets
 * paging and selection, and calls loadData. loadData's response flows through onWarnsLoaded into
 * warnList, the same list the adapter displays. Scrolling to the end requests the next page with
 * hasPendingLoad set, so those rows are appended instead of replacing the list. Every successful
 * action clears the selection and forces applyFilter to reload page one with the current filters.
 */
package com.calnovia.manage.housewarning.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.base.BasePage;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.OnDialogButtonListener;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.IDNFWarnBean;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.PageResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.calnovia.manage._comm.widget.CommWarmPromptDialog;
import com.calnovia.manage.housewarning.activity.HwHouseDetailActivity;
import com.calnovia.manage.housewarning.adapter.IDNFWarnAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 房屋预警列表页
 */
public class IDNFWarnHolder extends BasePage implements OnItemClickListener {

    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.iv_select_all)
    CheckBox ivSelectAll;
    @Bind(R.id.tv_confirm)
    TextView tv_confirm;
    @Bind(R.id.tv_reset)
    TextView tv_reset;

    /**
     * Built once in initViews over warnList; it reports which rows are selected and is told about
     * changes through setSelectedKeys.
     */
    private IDNFWarnAdapter adapter;
    /**
     * Created lazily and reused for every prompt. Each use replaces its text and listener, so only
     * the most recent listener runs.
     */
    private CommWarmPromptDialog promptDialog;
    /**
     * Passed to the list request. The value "1" also hides the confirm and reset buttons in
     * initViews.
     */
    private String mode;
    /**
     * The four filter values last applied. applyFilter compares them with new values, and refresh
     * and the post-action reloads reuse them.
     */
    private String warnType;
    private String buildingId;
    private String unitId;
    private String houseId;

    /**
     * Same instance the adapter was built with, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<IDNFWarnBean> warnList;
    /**
     * Ids of selected warnings. Bulk actions clear it and refill it from the adapter before
     * prompting, and the same instance is passed to both adapter.setSelectedKeys and the action
     * request.
     */
    private List<String> selectedIds = new ArrayList<>();
    /**
     * loadData's success handler calls this without a null check, so it must be set before the
     * first successful load.
     */
    private OnCountChangeListener countListener;

    /**
     * Receives the server's total for the current filter, which can differ from the number of rows
     * loaded so far.
     */
    public interface OnCountChangeListener {
        void onCountChanged(int count);
    }

    public IDNFWarnHolder(Context context, String mode) {
        super(context, R.layout.view_idnf_warn);
        // Binding must happen before initViews, which uses the bound views. No data is requested
        // here; the first load comes from applyFilter.
        ButterKnife.bind(this, getRootView());
        this.mode = mode;
        this.warnList = new ArrayList<>();
        // In this class isVisibleToUser works as the load-more stop flag, and it starts false so
        // paging is allowed.
        isVisibleToUser = false;
        initViews();
    }

    public void setCountListener(OnCountChangeListener countListener) {
        this.countListener = countListener;
    }

    /**
     * Unless forceReload is set, this returns without a request when a page is already loaded and
     * all four filters are unchanged. Null and empty values count as equal, so a stored null
     * warnType and a new "" do not reload, but "a" against "b" does.
     */
    public void applyFilter(String warnType, String buildingId, String unitId, String houseId, boolean forceReload) {
        if (!forceReload && isDataLoaded) {
            // The check is true when a filter changed: a non-empty stored value must equal the new
            // one, and an empty stored value needs the new one to be empty too. Once one filter
            // differs, the later checks are skipped.
            boolean isSearchDataValid = !StringUtils.isEmpty(this.warnType) ?
                    !this.warnType.equals(warnType) : !StringUtils.isEmpty(warnType);
            if (!isSearchDataValid) isSearchDataValid = !StringUtils.isEmpty(this.buildingId) ?
                    !this.buildingId.equals(buildingId) : !StringUtils.isEmpty(buildingId);
            if (!isSearchDataValid) isSearchDataValid = !StringUtils.isEmpty(this.unitId) ?
                    !this.unitId.equals(unitId) : !StringUtils.isEmpty(unitId);
            if (!isSearchDataValid) isSearchDataValid = !StringUtils.isEmpty(this.houseId) ?
                    !this.houseId.equals(houseId) : !StringUtils.isEmpty(houseId);
            if (!isSearchDataValid) return;
        }
        this.warnType = warnType;
        this.buildingId = buildingId;
        this.unitId = unitId;
        this.houseId = houseId;
        // Bulk selection starts empty for the new result, and the adapter is handed the same
        // cleared list.
        selectedIds.clear();
        adapter.setSelectedKeys(selectedIds);
        // With hasPendingLoad false the next response replaces the list, with isVisibleToUser
        // false load-more is enabled again, and currentPage 1 restarts paging.
        isVisibleToUser = false;
        isDataLoaded = false;
        hasPendingLoad = false;
        currentPage = 1;
        loadData();
    }

    private void initViews() {
        // Mode "1" hides only the confirm and reset buttons of the bottom bar; delete, whitelist
        // and select-all stay visible.
        if ("1".equals(mode)) {
            tv_confirm.setVisibility(View.GONE);
            tv_reset.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recycleView.setLayoutManager(layoutManager);
        adapter = new IDNFWarnAdapter(context, warnList);
        recycleView.setAdapter(adapter);
        adapter.setItemCallback(this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh forces a reload with the unchanged filters, bypassing the
                // equality check.
                applyFilter(warnType, buildingId, unitId, houseId, true);
            }
        });
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more runs only while the spinner is not showing and the end of the data has
                // not been reached. Example: on page 3, scrolling down sets currentPage to 4; if
                // page 4 comes back empty, onWarnsLoaded sets isVisibleToUser and further
                // scrolling does nothing until applyFilter resets it.
                if (!isVisibleToUser && !swipeRefreshLayout.isRefreshing()) {
                    // Makes onWarnsLoaded append instead of replace, and lets onError undo the
                    // page increment.
                    hasPendingLoad = true;
                    currentPage += 1;
                    loadData();
                }
            }
        });
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view) {
        // The adapter position indexes warnList directly because the adapter displays that same
        // list.
        int position = holder.getAdapterPosition();
        final IDNFWarnBean warnBean = warnList.get(position);
        switch (view.getId()) {
            case R.id.layout_content: {
                Intent intent = new Intent(context, HwHouseDetailActivity.class);
                intent.putExtra("houseId", warnBean.getHouseId());
                intent.putExtra("houseName", warnBean.getHouseName());
                context.startActivity(intent);
            }
            break;
            case R.id.tv_add_to_whitelist: {  // 预警加白
                if (promptDialog == null) {
                    promptDialog = new CommWarmPromptDialog(context);
                }
                promptDialog.showPromptWithBackground(R.drawable.bg_hw_promp, "是否确认加入白名单",
                        "取消", "确认");
                promptDialog.setListener(new OnDialogButtonListener() {
                    @Override
                    public void onButtonClick(View cancelBtn, View submitBtn, int type) {
                        promptDialog.dismiss();
                        // Any type other than 0 runs a row action, while the bulk actions in
                        // onViewClicked require exactly 1.
                        if (type != 0) {
                            // A row action sends a one-element list holding only this row's id and
                            // does not read selectedIds, though success still clears the
                            // selection.
                            List<String> idList = Arrays.asList(warnBean.getId());
                            addToWhitelist(idList);
                        }
                    }
                });
                promptDialog.show();
            }
            break;
            case R.id.tv_confirm: {   // 确认
                if (promptDialog == null) {
                    promptDialog = new CommWarmPromptDialog(context);
                }
                promptDialog.showPromptWithBackground(R.drawable.bg_hw_promp, "是否确认房屋预警",
                        "取消", "确认");
                promptDialog.setListener(new OnDialogButtonListener() {
                    @Override
                    public void onButtonClick(View cancelBtn, View submitBtn, int type) {
                        promptDialog.dismiss();
                        if (type != 0) {
                            List<String> idList = Arrays.asList(warnBean.getId());
                            // Action code "1" is sent by confirm and "2" by reset, both through
                            // submitWarnStatus.
                            submitWarnStatus(idList, "1");
                        }
                    }
                });
                promptDialog.show();
            }
            break;
            case R.id.tv_delete: {   // 清除预警
                if (promptDialog == null) {
                    promptDialog = new CommWarmPromptDialog(context);
                }
                promptDialog.showPromptWithBackground(R.drawable.bg_hw_promp, "是否删除该房屋预警",
                        "取消", "确认");
                promptDialog.setListener(new OnDialogButtonListener() {
                    @Override
                    public void onButtonClick(View cancelBtn, View submitBtn, int type) {
                        promptDialog.dismiss();
                        if (type != 0) {
                            List<String> idList = Arrays.asList(warnBean.getId());
                            deleteWarns(idList);
                        }
                    }
                });
                promptDialog.show();
            }
            break;
            case R.id.tv_reset: {   // 重新分析
                if (promptDialog == null) {
                    promptDialog = new CommWarmPromptDialog(context);
                }
                promptDialog.showPromptWithBackground(R.drawable.bg_hw_promp, "是否确认重新分析房屋预警",
                        "取消", "确认");
                promptDialog.setListener(new OnDialogButtonListener() {
                    @Override
                    public void onButtonClick(View cancelBtn, View submitBtn, int type) {
                        promptDialog.dismiss();
                        if (type != 0) {
                            List<String> idList = Arrays.asList(warnBean.getId());
                            submitWarnStatus(idList, "2");
                        }
                    }
                });
                promptDialog.show();
            }
            break;
        }
    }

    @Override
    protected void loadData() {
        // The spinner also blocks load-more, since onLoadMore checks isRefreshing, so only one
        // page request runs at a time from scrolling.
        swipeRefreshLayout.setRefreshing(true);
        // Requests page currentPage with the stored filters, the village id from AppPreferences
        // and mode.
        ManageHttpApi.getIdnfWarnList(warnType, AppPreferences.getVillageId(), buildingId,
                unitId, houseId, currentPage, mode, new HttpCallback<PageResult<IDNFWarnBean>>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(BaseResponse<PageResult<IDNFWarnBean>> response) {
                        // Marks that a page is shown, so later applyFilter calls with the same
                        // filters can return without a request.
                        isDataLoaded = true;
                        onWarnsLoaded(response.getResult().getList());
                        IDNFWarnHolder.this.countListener.onCountChanged(response.getResult().getTotal());
                    }

                    @Override
                    public void onError(Throwable throwable, String strErrMsg) {
                        // A failed load-more undoes the page increment so the next scroll asks for
                        // the same page again. Example: a request for page 4 fails and currentPage
                        // drops back to 3.
                        if (hasPendingLoad) {
                            currentPage -= 1;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Hides the spinner after the request finishes, which lets load-more run
                        // again.
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void cancel() {
                    }
                });
    }

    /**
     * Example: with hasPendingLoad false, a non-empty page replaces the rows in warnList; with it
     * true, the same page is appended after the rows already shown.
     */
    private void onWarnsLoaded(List<IDNFWarnBean> newList) {
        if (newList.size() > 0) {
            if (!hasPendingLoad) {
                warnList.clear();
            }
            warnList.addAll(newList);

            // 如果全选被选中，加载数据后选择数据的key集合也更新
            if (ivSelectAll.isChecked()) {
                for (IDNFWarnBean warnBean : newList) {
                    selectedIds.add(warnBean.getId());
                }
                adapter.setSelectedKeys(selectedIds);
            }
            showEmptySearch(false, recycleView, null);
        } else {
            // An empty appended page marks the end of the data by setting isVisibleToUser, which
            // onLoadMore checks; currentPage stays at the empty page's number.
            if (hasPendingLoad) {
                isVisibleToUser = true;
                ToastUtils.showErrorToast("没有更多数据了");
            } else {
                // An empty first page clears any old rows and shows the empty-state image.
                warnList.clear();
                showEmptyMessage(true, recycleView, R.drawable.img_empty_user, null);
            }
        }
        // Runs for every outcome, so the adapter always redraws from the updated warnList.
        adapter.notifyDataSetChanged();
    }

    /**
     * Handles select-all and the four bottom-bar buttons. onItemClick handles clicks with the same
     * button ids that come from rows through the adapter callback.
     */
    @OnClick({R.id.tv_confirm, R.id.tv_reset, R.id.tv_delete, R.id.tv_add_to_whitelist, R.id.iv_select_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_select_all:
                // isChecked already shows the new state here, since a CompoundButton toggles
                // before it notifies click listeners. Checking selects every id now in warnList,
                // and unchecking empties the selection.
                if (ivSelectAll.isChecked()) {
                    if (warnList.size() > 0) {
                        selectedIds.clear();
                        for (IDNFWarnBean warnBean : warnList) {
                            selectedIds.add(warnBean.getId());
                        }
                    }
                } else {
                    selectedIds.clear();
                }
                adapter.setSelectedKeys(selectedIds);
                break;
            case R.id.tv_add_to_whitelist:  // 加入白名单
                // Rebuilt from adapter.getSelectedKeys so it matches the rows the adapter reports
                // as selected, not only what select-all added.
                selectedIds.clear();
                selectedIds.addAll(adapter.getSelectedKeys());
                if (selectedIds.size() > 0) {
                    if (promptDialog == null) {
                        promptDialog = new CommWarmPromptDialog(context);
                    }
                    promptDialog.showPromptWithBackground(R.drawable.bg_hw_promp, "是否确认加入白名单",
                            "取消", "确认");
                    promptDialog.setListener(new OnDialogButtonListener() {
                        @Override
                        public void onButtonClick(View cancelBtn, View submitBtn, int type) {
                            promptDialog.dismiss();
                            if (type == 1) {
                                // The dialog reads selectedIds when the button is pressed, so it
                                // uses the list as it stands at that moment.
                                addToWhitelist(selectedIds);
                            }
                        }
                    });
                    promptDialog.show();
                } else {
                    ToastUtils.showErrorToast("请选择需要加入白名单的住户");
                }
                break;
            case R.id.tv_confirm: {   // 确认
                selectedIds.clear();
                selectedIds.addAll(adapter.getSelectedKeys());
                if (selectedIds.size() > 0) {
                    if (promptDialog == null) {
                        promptDialog = new CommWarmPromptDialog(context);
                    }
                    promptDialog.showPromptWithBackground(R.drawable.bg_hw_promp, "是否确认选择的预警消息",
                            "取消", "确认");
                    promptDialog.setListener(new OnDialogButtonListener() {
                        @Override
                        public void onButtonClick(View cancelBtn, View submitBtn, int type) {
                            promptDialog.dismiss();
                            if (type == 1) {
                                submitWarnStatus(selectedIds, "1");
                            }
                        }
                    });
                    promptDialog.show();
                } else {
                    ToastUtils.showErrorToast("请选择事件");
                }
                break;
            }
            case R.id.tv_delete: {   // 清除预警
                selectedIds.clear();
                selectedIds.addAll(adapter.getSelectedKeys());
                if (selectedIds.size() > 0) {
                    if (promptDialog == null) {
                        promptDialog = new CommWarmPromptDialog(context);
                    }
                    promptDialog.showPromptWithBackground(R.drawable.bg_hw_promp, "是否确认删除选择的预警消息",
                            "取消", "确认");
                    promptDialog.setListener(new OnDialogButtonListener() {
                        @Override
                        public void onButtonClick(View cancelBtn, View submitBtn, int type) {
                            promptDialog.dismiss();
                            if (type == 1) {
                                deleteWarns(selectedIds);
                            }
                        }
                    });
                    promptDialog.show();
                } else {
                    ToastUtils.showErrorToast("请选择需要删除的事件");
                }
                break;
            }
            case R.id.tv_reset: {   // 重新分析
                selectedIds.clear();
                selectedIds.addAll(adapter.getSelectedKeys());
                if (selectedIds.size() > 0) {
                    if (promptDialog == null) {
                        promptDialog = new CommWarmPromptDialog(context);
                    }
                    promptDialog.showPromptWithBackground(R.drawable.bg_hw_promp, "是否重新分析选择的预警消息",
                            "取消", "确认");
                    promptDialog.setListener(new OnDialogButtonListener() {
                        @Override
                        public void onButtonClick(View cancelBtn, View submitBtn, int type) {
                            promptDialog.dismiss();
                            if (type == 1) {
                                submitWarnStatus(selectedIds, "2");
                            }
                        }
                    });
                    promptDialog.show();
                } else {
                    ToastUtils.showErrorToast("请选择事件");
                }
                break;
            }
        }
    }

    // 修改预警状态（确认/重新分析）
    private void submitWarnStatus(List<String> ids, String action) {
        // Shows a loading indicator that onFinish hides. On success the selection and select-all
        // are cleared, and page one is reloaded with a forced applyFilter so the changed warnings
        // are refetched.
        showLoading();
        ManageHttpApi.updateBzfStatus(ids, action, new HttpCallback.ResultCallback<CommResult>() {
            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }

            @Override
            public void onSuccess(BaseResponse<CommResult> response) {
                ToastUtils.showErrorToast("设置成功");

                selectedIds.clear();
                adapter.setSelectedKeys(selectedIds);
                ivSelectAll.setChecked(false);
                // The button handler already dismissed the dialog; this check closes it if it is
                // showing again when the response arrives.
                if (promptDialog != null && promptDialog.isShowing()) {
                    promptDialog.dismiss();
                }
                applyFilter(warnType, buildingId, unitId, houseId, true);
            }
        });
    }

    // 预警加白
    private void addToWhitelist(List<String> ids) {
        showLoading();
        // Sends the ids with the fixed value "1". The success handling is the same as in
        // submitWarnStatus.
        ManageHttpApi.setIdnfWarnWhite(ids, "1", new HttpCallback.ResultCallback<CommResult>() {
            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }

            @Override
            public void onSuccess(BaseResponse<CommResult> response) {
                ToastUtils.showErrorToast("设置成功");

                selectedIds.clear();
                adapter.setSelectedKeys(selectedIds);
                ivSelectAll.setChecked(false);
                if (promptDialog != null && promptDialog.isShowing()) {
                    promptDialog.dismiss();
                }
                applyFilter(warnType, buildingId, unitId, houseId, true);
            }
        });
    }

    // 删除预警
    private void deleteWarns(List<String> ids) {
        showLoading();
        // Same flow as submitWarnStatus; only the request and the success toast differ.
        ManageHttpApi.deleteBzfRecords(ids, new HttpCallback.ResultCallback<CommResult>() {
            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }

            @Override
            public void onSuccess(BaseResponse<CommResult> response) {
                ToastUtils.showErrorToast("删除成功");

                selectedIds.clear();
                adapter.setSelectedKeys(selectedIds);
                ivSelectAll.setChecked(false);
                if (promptDialog != null && promptDialog.isShowing()) {
                    promptDialog.dismiss();
                }
                applyFilter(warnType, buildingId, unitId, houseId, true);
            }
        });
    }

}
