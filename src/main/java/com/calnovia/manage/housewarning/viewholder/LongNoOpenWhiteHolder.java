/*
 * Shows a paged, filterable list of white-list entries for the village stored in preferences, and
 * lets the user remove entries one at a time or in bulk. applyFilter stores the filter values,
 * resets paging and selection, and calls loadData. On success, loadData passes the page to
 * handlePageResult, which replaces or appends rows, and reports the total to pageListener.
 * Pull-to-refresh forces applyFilter again, and scrolling to the end requests the next page with
 * loadingMore set. Removals pass through a confirm dialog into submitWhiteStatus, which clears the
 * selection and reloads when the call succeeds.
 */
package com.calnovia.manage.housewarning.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.base.BasePage;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.listener.OnDialogButtonListener;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.LNOWhiteBean;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.PageResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.calnovia.manage._comm.widget.CommWarmPromptDialog;
import com.calnovia.manage.housewarning.adapter.LongNoOpenWhiteAdapter;
import com.calnovia.manage.user.activity.NewUserDetailActivity;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the item callback of its own adapter, so row clicks come back through onItemClick.
 */
public class LongNoOpenWhiteHolder extends BasePage implements OnItemClickListener {

    @Bind(R.id.iv_select_all)
    CheckBox ivSelectAll;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.layout_select)
    RelativeLayout layoutSelect;
    @Bind(R.id.tv_delete)
    TextView tvDelete;
    @Bind(R.id.tv_add_to_whitelist)
    TextView tvAddToWhitelist;

    /**
     * Created on first use and shared by single and bulk removal; its listener is replaced every
     * time it is shown.
     */
    private CommWarmPromptDialog warmPromptDialog;

    /**
     * Ids of checked rows; the list is handed to the adapter through setSelectedIds and refilled
     * from the adapter before a bulk removal.
     */
    private List<String> selectedIds = new ArrayList<>();
    private LongNoOpenWhiteAdapter whiteAdapter;

    private String keyword = "";
    private String buildingId;
    private String unitId;
    private String houseId;
    private String userType;

    /**
     * The same list instance is given to the adapter in initList, so it is changed in place and
     * each change is followed by notifyDataSetChanged.
     */
    private List<LNOWhiteBean> whiteBeans;
    /**
     * True while a next-page request is pending; it decides between append and replace, and
     * whether an error rolls back currentPage.
     */
    private boolean loadingMore = false;
    /**
     * Set once a load-more page comes back empty, which blocks further load-more until applyFilter
     * resets it.
     */
    private boolean noMoreData = false;

    public LongNoOpenWhiteHolder(Context context) {
        super(context, R.layout.view_long_no_open);
        // Binding has to come first, because the next lines use the bound views.
        ButterKnife.bind(this, getRootView());
        // Created before initList, which passes this instance to the adapter.
        whiteBeans = new ArrayList<>();
        noMoreData = false;
        // The add-to-whitelist button stays hidden, so this page only removes entries.
        tvAddToWhitelist.setVisibility(View.GONE);
        initList();
    }

    /**
     * Receives the total count after each successful load; it is called without a null check, so
     * it must be set before a load succeeds.
     */
    private LongNoOpenHolder.OnCountLoadedListener pageListener;

    public void setPageListener(LongNoOpenHolder.OnCountLoadedListener pageListener) {
        this.pageListener = pageListener;
    }

    /**
     * With forceRefresh false, a call that repeats the current filters after data has loaded does
     * nothing; any other call resets to page 1 and reloads.
     */
    public void applyFilter(String keyword, String buildingId, String unitId, String houseId, String userType, boolean forceRefresh) {
        // Skip reloading when data is already loaded and no filter has changed
        if (!forceRefresh && isDataLoaded) {
            // Each filter compares null and empty as equal: a stored null against a new "" counts
            // as unchanged, while a stored "A" against a new null counts as changed.
            boolean hasChanged = (StringUtils.isEmpty(this.keyword) ? !StringUtils.isEmpty(keyword) : !this.keyword.equals(keyword))
                    || (StringUtils.isEmpty(this.buildingId) ? !StringUtils.isEmpty(buildingId) : !this.buildingId.equals(buildingId))
                    || (StringUtils.isEmpty(this.unitId) ? !StringUtils.isEmpty(unitId) : !this.unitId.equals(unitId))
                    || (StringUtils.isEmpty(this.houseId) ? !StringUtils.isEmpty(houseId) : !this.houseId.equals(houseId))
                    || (StringUtils.isEmpty(this.userType) ? !StringUtils.isEmpty(userType) : !this.userType.equals(userType));
            if (!hasChanged) return;
        }

        this.keyword = keyword;
        this.buildingId = buildingId;
        this.unitId = unitId;
        this.houseId = houseId;
        this.userType = userType;
        // The selection is cleared because the selected rows may not appear in the new results.
        selectedIds.clear();
        whiteAdapter.setSelectedIds(selectedIds);
        noMoreData = false;
        isDataLoaded = false;
        loadingMore = false;
        currentPage = 1;
        loadData();
    }

    @Override
    protected void loadData() {
        // The spinner shows for both refresh and load-more; onFinish hides it after success or
        // error.
        swipeRefreshLayout.setRefreshing(true);
        ManageHttpApi.getWhiteList(keyword, AppPreferences.getVillageId(), buildingId, unitId, houseId, currentPage, userType, new HttpCallback.ResultCallback<PageResult<LNOWhiteBean>>() {
            @Override
            public void onFinish() {
                super.onFinish();
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseResponse<PageResult<LNOWhiteBean>> response) {
                isDataLoaded = true;
                // The result list must not be null, since handlePageResult reads its size straight
                // away.
                handlePageResult(response.getResult().getList());
                loadingMore = false;
                pageListener.onCountLoaded(response.getResult().getTotal());
            }

            @Override
            public void onError(Throwable error, String errMsg) {
                // Only a failed load-more is undone: if page 3 fails, currentPage goes back to 2,
                // so the next scroll asks for page 3 again. A failed refresh keeps the rows
                // already shown.
                if (loadingMore) {
                    currentPage--;
                    loadingMore = false;
                }
            }
        });
    }

    /**
     * For a refresh, the page replaces the rows; for a load-more, it is appended. An empty
     * load-more page marks the end, and an empty refresh clears the rows and shows the empty
     * state.
     */
    private void handlePageResult(List<LNOWhiteBean> list) {
        if (list.size() > 0) {
            if (!loadingMore) whiteBeans.clear();
            whiteBeans.addAll(list);
            // While select-all is checked, the new rows' ids join the selection, so it still
            // covers every loaded row.
            if (ivSelectAll.isChecked()) {
                for (LNOWhiteBean bean : list) {
                    selectedIds.add(bean.getId());
                }
                whiteAdapter.setSelectedIds(selectedIds);
            }
            showEmptySearch(false, recycleView, null);
        } else {
            if (loadingMore) {
                noMoreData = true;
                ToastUtils.showErrorToast("没有更多数据了");
            } else {
                whiteBeans.clear();
                showEmptyMessage(true, recycleView, R.drawable.img_empty_user, null);
            }
        }
        // A single notify covers the replace, append and clear cases.
        whiteAdapter.notifyDataSetChanged();
    }

    private void initList() {
        LinearLayoutManager mgr = new LinearLayoutManager(context);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL, context.getResources().getDrawable(R.drawable.div_line_e5));
        recycleView.setLayoutManager(mgr);
        recycleView.addItemDecoration(itemDecoration);

        whiteAdapter = new LongNoOpenWhiteAdapter(context, whiteBeans);
        recycleView.setAdapter(whiteAdapter);
        whiteAdapter.setItemCallback(this);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Calls with forceRefresh true, so the hasChanged check cannot block a manual
                // refresh.
                applyFilter(keyword, buildingId, unitId, houseId, userType, true);
            }
        });

        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Prevents overlapping page requests and stops paging after the end has been
                // reached.
                if (noMoreData || loadingMore) {
                    return;
                }
                loadingMore = true;
                // The page is advanced before the request, and onError rolls it back if the
                // request fails.
                currentPage++;
                loadData();
            }
        });
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View childView) {
        // The row is resolved by adapter position in whiteBeans, the adapter's own backing list.
        final LNOWhiteBean bean = whiteBeans.get(holder.getAdapterPosition());
        switch (childView.getId()) {
            case R.id.layout_content:
                // Opens the user detail screen with the row's id and userType as extras.
                Intent intent = new Intent(context, NewUserDetailActivity.class);
                intent.putExtra("id", bean.getId());
                intent.putExtra("userType", bean.getUserType());
                context.startActivity(intent);
                break;
            case R.id.tv_delete:
                if (warmPromptDialog == null) {
                    warmPromptDialog = new CommWarmPromptDialog(context);
                }
                warmPromptDialog.showPromptWithBackground(R.drawable.bg_hw_promp, "是否确认删除白名单", "取消", "确认");
                // A new listener is set each time so that it captures this row's bean.
                warmPromptDialog.setListener(new OnDialogButtonListener() {
                    @Override
                    public void onButtonClick(View promptDialog, View contentView, int status) {
                        warmPromptDialog.dismiss();
                        // Only status 1 submits; any other status just closes the dialog.
                        if (status == 1) {
                            // A single-element list lets one removal use the same request as a
                            // bulk removal.
                            List<String> ids = Arrays.asList(new String[]{bean.getId()});
                            submitWhiteStatus(ids, "0");
                        }
                    }
                });
                warmPromptDialog.show();
                break;
        }
    }

    @OnClick({R.id.iv_select_all, R.id.tv_delete, R.id.tv_freeze, R.id.tv_add_to_whitelist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_select_all:
                // By the time this handler runs, the CheckBox has already toggled, so isChecked
                // gives the new state. Checking replaces the selection with the ids of all loaded
                // rows, and unchecking empties it.
                if (ivSelectAll.isChecked()) {
                    if (whiteBeans.size() > 0) {
                        selectedIds.clear();
                        for (LNOWhiteBean bean : whiteBeans) {
                            selectedIds.add(bean.getId());
                        }
                    }
                } else {
                    selectedIds.clear();
                }
                whiteAdapter.setSelectedIds(selectedIds);
                break;
            case R.id.tv_delete:
                selectedIds.clear();
                // The selection is copied from the adapter so the removal uses exactly what the
                // adapter reports as checked.
                selectedIds.addAll(whiteAdapter.getSelectedIds());
                if (selectedIds.size() <= 0) {
                    ToastUtils.showErrorToast("请选择需要删除的白名单");
                    return;
                }
                if (warmPromptDialog == null) {
                    warmPromptDialog = new CommWarmPromptDialog(context);
                }
                warmPromptDialog.showPromptWithBackground(R.drawable.bg_hw_promp, "是否确认删除选择的白名单", "取消", "确认");
                warmPromptDialog.setListener(new OnDialogButtonListener() {
                    @Override
                    public void onButtonClick(View promptDialog, View contentView, int status) {
                        warmPromptDialog.dismiss();
                        if (status == 1) {
                            submitWhiteStatus(selectedIds, "0");
                        }
                    }
                });
                warmPromptDialog.show();
                break;
        }
    }

    /**
     * Shows a loading indicator, then sends the ids with the given type. On error, only the
     * indicator is dismissed, and the selection and rows stay as they were.
     */
    private void submitWhiteStatus(final List<String> list, String type) {
        showLoading();
        ManageHttpApi.setWhite(list, type, new HttpCallback.ResultCallback<CommResult>() {
            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }

            @Override
            public void onSuccess(BaseResponse<CommResult> response) {
                ToastUtils.showErrorToast("设置成功");
                // Posts a completion event so other listeners can react to the change.
                EventPublisher.postDone(Boolean.TRUE);

                selectedIds.clear();
                whiteAdapter.setSelectedIds(selectedIds);
                // Unchecks select-all so that rows loaded next are not added to the selection
                // automatically.
                ivSelectAll.setChecked(false);
                if (warmPromptDialog != null && warmPromptDialog.isShowing()) {
                    warmPromptDialog.dismiss();
                }

                // Reloads from page 1 with the unchanged filters so the list shows the removals.
                applyFilter(keyword, buildingId, unitId, houseId, userType, true);
            }
        });
    }
}
