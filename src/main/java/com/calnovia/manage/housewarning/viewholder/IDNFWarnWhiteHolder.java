/*
 * Shows a pageable, pull-to-refresh list of whitelist entries for the village stored in
 * AppPreferences, and opens a house detail screen from an entry. Entries can be selected and
 * deleted one at a time or in bulk. query stores the building, unit and house filters and resets
 * paging, loadData fetches page currentPage with those filters, and showWhiteList either replaces
 * or appends the result depending on hasPendingLoad. The inherited flags isDataLoaded,
 * hasPendingLoad and isVisibleToUser, together with currentPage, are shared between these steps
 * and the refresh and load-more listeners. A successful delete clears the selection and calls
 * query again with forceRefresh.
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

import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.base.BasePage;
import com.calnovia.manage._comm.listener.OnDialogButtonListener;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.callback.http.HttpCallback.ResultCallback;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.IDNFWarnWhiteBean;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.PageResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.calnovia.manage._comm.widget.CommWarmPromptDialog;
import com.calnovia.manage.housewarning.activity.HwHouseDetailActivity;
import com.calnovia.manage.housewarning.adapter.IDNFWarnWhiteAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Page listing the whitelist entries of the current village, filtered by building, unit and
 * house, with paging, select-all and deletion. The selection is kept as entry ids in selectedIds
 * and pushed to the adapter.
 */
public class IDNFWarnWhiteHolder extends BasePage implements OnItemClickListener {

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
    @Bind(R.id.tv_add_to_whitelist)
    TextView tv_add_to_whitelist;

    /**
     * Ids of the checked entries; after each change they are pushed to the adapter with
     * setSelectedKeys, and the bulk delete first rebuilds them from the adapter's keys.
     */
    private List<String> selectedIds = new ArrayList<>();
    /**
     * The list handed to the adapter in initViews; it is only cleared and refilled in place before
     * notifyDataSetChanged, and onItemClick indexes it by adapter position.
     */
    private List<IDNFWarnWhiteBean> dataList;
    private IDNFWarnWhiteAdapter adapter;
    /**
     * Filters of the last accepted query, reused by refresh, by the reload after a delete and by
     * every page request; the change check in query treats null and empty alike.
     */
    private String queryBuildingId, queryUnitId, queryHouseId;

    public IDNFWarnWhiteHolder(Context context) {
        super(context, R.layout.view_idnf_warn);
        // Views are bound before initViews because it configures them, and dataList is created
        // first so the adapter receives it.
        ButterKnife.bind(this, getRootView());
        dataList = new ArrayList<>();
        // False means more pages may still be loaded, since onLoadMore only runs while it is
        // false.
        isVisibleToUser = false;
        initViews();
    }

    /**
     * Created lazily and shared by the single and bulk delete prompts; each prompt sets its own
     * listener, replacing the previous one.
     */
    private CommWarmPromptDialog promptDialog;
    private OnSelectCountListener selectCountListener;

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view) {
        // The bean is taken from dataList at the holder's adapter position and captured as final,
        // so the dialog callback deletes the row that was clicked.
        final IDNFWarnWhiteBean bean = dataList.get(holder.getAdapterPosition());
        switch (view.getId()) {
            case R.id.tv_delete:
                if (promptDialog == null) {
                    promptDialog = new CommWarmPromptDialog(context);
                }
                promptDialog.showPromptWithBackground(R.drawable.bg_hw_promp, "是否删除该白名单", "取消", "确认");
                promptDialog.setListener(new OnDialogButtonListener() {
                    @Override
                    public void onButtonClick(View clickView, View contentView, int flag) {
                        promptDialog.dismiss();
                        // Any non-zero button flag confirms, and a one-element id list sends the
                        // single delete through the same request as the bulk delete.
                        if (flag != 0) {
                            List<String> ids = Arrays.asList(bean.getId());
                            deleteWhiteItems(ids);
                        }
                    }
                });
                promptDialog.show();
                break;
            // Tapping the row content opens HwHouseDetailActivity with the entry's house id and
            // name as extras.
            case R.id.layout_content:
                Intent intent = new Intent(context, HwHouseDetailActivity.class);
                intent.putExtra("houseId", bean.getHouseId());
                intent.putExtra("houseName", bean.getHouseName());
                context.startActivity(intent);
                break;
        }
    }

    public void setSelectCountListener(OnSelectCountListener listener) {
        this.selectCountListener = listener;
    }

    /**
     * Receives the server's total entry count after each successful page load, not the size of the
     * selection.
     */
    public interface OnSelectCountListener {
        void onSelectCountChanged(int count);
    }

    /**
     * The generated binder forwards clicks on all five ids here, but only select-all and delete
     * have cases, so clicks on the other three do nothing.
     */
    @OnClick({R.id.iv_select_all, R.id.tv_confirm, R.id.tv_reset, R.id.tv_add_to_whitelist, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_select_all:
                // Checking select-all with an empty list keeps the old ids; otherwise the
                // selection becomes every loaded id, so three loaded entries give three ids, and
                // later pages are added in showWhiteList.
                if (ivSelectAll.isChecked()) {
                    if (dataList.size() > 0) {
                        selectedIds.clear();
                        for (IDNFWarnWhiteBean bean : dataList) {
                            selectedIds.add(bean.getId());
                        }
                    }
                } else {
                    selectedIds.clear();
                }
                adapter.setSelectedKeys(selectedIds);
                break;
            case R.id.tv_delete:
                // The selection is re-read from the adapter, so keys changed inside the adapter
                // are included.
                selectedIds.clear();
                selectedIds.addAll(adapter.getSelectedKeys());
                int selectSize = selectedIds.size();
                if (selectSize <= 0) {
                    ToastUtils.showErrorToast("请选择需要删除的事件");
                    return;
                }
                if (promptDialog == null) {
                    promptDialog = new CommWarmPromptDialog(context);
                }
                final List<String> confirmedIds = new ArrayList<>(selectedIds);
                promptDialog.showPromptWithBackground(R.drawable.bg_hw_promp, "是否确认删除选择的白名单", "取消", "确认");
                promptDialog.setListener(new OnDialogButtonListener() {
                    @Override
                    public void onButtonClick(View clickView, View contentView, int flag) {
                        promptDialog.dismiss();
                        // Only flag 1 confirms here, while the single-row prompt accepts any
                        // non-zero flag.
                        if (flag == 1) {
                            // The ids shown when the dialog opened are passed. selectedIds is
                            // cleared only after the request succeeds.
                            deleteWhiteItems(confirmedIds);
                        }
                    }
                });
                promptDialog.show();
                break;
        }
    }

    /**
     * Calls setIdnfWarnWhite with "0" for the given ids. On success it clears the selection,
     * unchecks select-all and reloads page 1 with the current filters.
     */
    private void deleteWhiteItems(List<String> ids) {
        showLoading();
        HttpCallback.ResultCallback<CommResult> callback = new HttpCallback.ResultCallback<CommResult>() {
            @Override
            public void onSuccess(BaseResponse<CommResult> response) {
                ToastUtils.showErrorToast("删除成功");
                // The selection and the select-all box are reset before the reload so the
                // refreshed list starts unselected, and the dialog is closed if it is still
                // showing.
                selectedIds.clear();
                adapter.setSelectedKeys(selectedIds);
                ivSelectAll.setChecked(false);
                if (promptDialog != null && promptDialog.isShowing()) {
                    promptDialog.dismiss();
                }
                // forceRefresh skips the unchanged-filter check, so the list reloads even though
                // the filters are the same.
                query(queryBuildingId, queryUnitId, queryHouseId, true);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Hides the indicator shown by showLoading at the start of deleteWhiteItems.
                dismissLoading();
            }
        };
        ManageHttpApi.setIdnfWarnWhite(ids, "0", callback);
    }

    /**
     * With forceRefresh false and data already loaded, the request is skipped when all three
     * filters match the stored ones. Otherwise the filters are stored, the selection is cleared,
     * paging is reset to page 1 and loadData is called.
     */
    public void query(String buildingId, String unitId, String houseId, boolean forceRefresh) {
        if (!forceRefresh && isDataLoaded) {
            // Each filter treats empty as equal to null: stored null and a new "" count as
            // unchanged, stored "12" and a new "13" count as changed, and any one change is enough
            // to reload.
            boolean isChanged = StringUtils.isEmpty(queryBuildingId) ? !StringUtils.isEmpty(buildingId) : !queryBuildingId.equals(buildingId);
            isChanged = (StringUtils.isEmpty(queryUnitId) ? !StringUtils.isEmpty(unitId) : !queryUnitId.equals(unitId)) || isChanged;
            isChanged = (StringUtils.isEmpty(queryHouseId) ? !StringUtils.isEmpty(houseId) : !queryHouseId.equals(houseId)) || isChanged;
            if (!isChanged) {
                return;
            }
        }
        this.queryBuildingId = buildingId;
        this.queryUnitId = unitId;
        this.queryHouseId = houseId;
        selectedIds.clear();
        adapter.setSelectedKeys(selectedIds);

        //无论刷新加载与否，都必须重置这三个标识为默认状态
        isVisibleToUser = false;
        isDataLoaded = false;
        hasPendingLoad = false;
        //并将请求页码重置为1开始
        currentPage = 1;
        loadData();
    }


    @Override
    protected void loadData() {
        // The refresh spinner shows for every page load, which also blocks onLoadMore until
        // onFinish clears it.
        swipeRefreshLayout.setRefreshing(true);
        String villageId = AppPreferences.getVillageId();
        ResultCallback<PageResult<IDNFWarnWhiteBean>> callback = new ResultCallback<PageResult<IDNFWarnWhiteBean>>() {
            @Override
            public void onSuccess(BaseResponse<PageResult<IDNFWarnWhiteBean>> response) {
                // Marking data as loaded lets a later query without forceRefresh be skipped when
                // the filters are unchanged.
                isDataLoaded = true;
                showWhiteList(response.getResult().getList());
                selectCountListener.onSelectCountChanged(response.getResult().getTotal());
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                // Only a load-more moved currentPage forward, so only then is it stepped back; if
                // page 3 fails, currentPage returns to 2 and the next scroll asks for 3 again.
                if (hasPendingLoad) {
                    currentPage--;
                }
            }

            @Override
            public void onFinish() {
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void cancel() {
            }
        };
        // villageId is read from preferences on every call, while the three filters and
        // currentPage come from the fields set by query and onLoadMore.
        ManageHttpApi.getWhiteList(villageId, queryBuildingId, queryUnitId, queryHouseId, currentPage, callback);
    }

    private void initViews() {
        //隐藏不需要的菜单
        tv_confirm.setVisibility(View.GONE);
        tv_reset.setVisibility(View.GONE);
        tv_add_to_whitelist.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recycleView.setLayoutManager(layoutManager);
        adapter = new IDNFWarnWhiteAdapter(context, dataList);
        recycleView.setAdapter(adapter);
        adapter.setItemCallback(this);

        //设置刷新监听
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reuses query with the stored filters and forceRefresh, which
                // restarts from page 1.
                query(queryBuildingId, queryUnitId, queryHouseId, true);
            }
        });

        //设置加载更多监听
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Paging continues only while no empty page has been seen and no request is
                // running; setting hasPendingLoad tells showWhiteList to append instead of
                // replace.
                if (!isVisibleToUser && !swipeRefreshLayout.isRefreshing()) {
                    hasPendingLoad = true;
                    currentPage++;
                    loadData();
                }
            }
        });
    }

    private void showWhiteList(List<IDNFWarnWhiteBean> list) {
        if (list.size() > 0) {
            // A first-page result replaces the list and a load-more page is appended;
            // hasPendingLoad stays true until the next query resets it.
            if (!hasPendingLoad) {
                dataList.clear();
            }
            dataList.addAll(list);

            // With select-all checked, the ids from the new page are added, so appended rows are
            // selected too.
            if (ivSelectAll.isChecked()) {
                for (IDNFWarnWhiteBean bean : list) {
                    selectedIds.add(bean.getId());
                }
                adapter.setSelectedKeys(selectedIds);
            }
            showEmptySearch(false, recycleView, null);
        } else {
            // An empty load-more page sets isVisibleToUser, which stops onLoadMore until query
            // resets it, while an empty first page clears the list and shows the empty view.
            if (hasPendingLoad) {
                isVisibleToUser = true;
                ToastUtils.showErrorToast("没有更多数据了");
            } else {
                dataList.clear();
                showEmptyMessage(true, recycleView, R.drawable.img_empty_user, null);
            }
        }

        // Runs on every path, including an empty page, so the adapter redraws from dataList.
        adapter.notifyDataSetChanged();
    }
}
