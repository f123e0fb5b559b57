/*
 * Shows a paged, filterable list for one warningType and lets the user whitelist or delete rows
 * after confirming. Filter input arrives through applyFilters, which resets paging and selection
 * and calls loadData. The server response goes to showLoadedData, which replaces or extends the
 * shared items list that the adapter draws, and the total is passed to countListener. Row buttons
 * and the bottom bar both confirm through one reused dialog, then call setWhitelistStatus or
 * deleteRecords. Their success path clears the selection and forces a reload through applyFilters.
 * Since every successful load calls countListener, setCountListener has to be called before the
 * first load.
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

import com.calnovia.manage._comm.base.BasePage;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.entity.bean.LNOBean;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.PageResult;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.listener.OnDialogButtonListener;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.calnovia.manage._comm.widget.CommWarmPromptDialog;
import com.calnovia.manage.housewarning.adapter.LongNoOpenAdapter;
import com.calnovia.manage.user.activity.NewUserDetailActivity;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Page listing records for one warningType in the current village, loaded page by page with
 * keyword and building, unit, house and user-type filters. Rows can be picked one by one or with
 * select-all, then whitelisted or deleted singly or in bulk. Paging state (currentPage,
 * hasPendingLoad, noMoreData, isDataLoaded) comes from BasePage and is driven from here.
 */
public class LongNoOpenHolder extends BasePage implements OnItemClickListener {
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.iv_select_all)
    CheckBox ivSelectAll;
    @Bind(R.id.layout_select)
    RelativeLayout layoutSelect;
    @Bind(R.id.tv_delete)
    TextView tvDelete;
    @Bind(R.id.tv_add_to_whitelist)
    TextView tvAddToWhitelist;

    /**
     * A single dialog is reused for every confirmation; each use installs a new listener,
     * replacing the one from the previous prompt.
     */
    private CommWarmPromptDialog promptDialog;
    /**
     * Ids of the selected rows, handed to the adapter through setSelectedKeys. Bulk actions refill
     * it from adapter.getSelectedKeys, so it also picks up rows ticked one by one.
     */
    private List<String> selectedIds = new ArrayList<>();
    private OnCountLoadedListener countListener;
    private LongNoOpenAdapter adapter;
    /**
     * keyword starts as "" and the other filters start as null; applyFilters compares the new
     * values against these stored ones.
     */
    private String keyword = "";
    private String buildingFilter;
    private String unitFilter;
    private String houseFilter;
    private String userTypeFilter;

    /**
     * The same list instance is given to the adapter, so it is changed in place and then announced
     * with notifyDataSetChanged.
     */
    private List<LNOBean> items;
    private String warningType;
    /**
     * Set when a load-more page comes back empty. It blocks further onLoadMore requests until
     * applyFilters resets it.
     */
    private boolean noMoreData = false;

    public interface OnCountLoadedListener {
        void onCountLoaded(int count);
    }

    public void setCountListener(OnCountLoadedListener listener) {
        countListener = listener;
    }

    /**
     * ButterKnife.bind must run before initView, which uses the bound views. items must exist
     * before initView, which passes it to the adapter.
     */
    public LongNoOpenHolder(Context context, String warningType) {
        super(context, R.layout.view_long_no_open);
        ButterKnife.bind(this, getRootView());
        items = new ArrayList();
        noMoreData = false;
        this.warningType = warningType;
        initView();
    }

    /**
     * Passing search as true forces a reload even with unchanged filters; pull-to-refresh and
     * successful actions use this. A filter counts as changed only when the values differ. For
     * example, a stored building of "3" against a new "4" reloads, while "" against "" does not.
     */
    public void applyFilters(String keyword, String buildingFilter, String unitFilter, String houseFilter, String userTypeFilter, boolean search) {
        // Reload only when forced, when nothing has been loaded yet, or when any filter changed
        if (search || !isDataLoaded || (!StringUtils.isEmpty(this.keyword) ? !this.keyword.equals(keyword) : !StringUtils.isEmpty(keyword))
                || (!StringUtils.isEmpty(this.buildingFilter) ? !this.buildingFilter.equals(buildingFilter) : !StringUtils.isEmpty(buildingFilter))
                || (!StringUtils.isEmpty(this.unitFilter) ? !this.unitFilter.equals(unitFilter) : !StringUtils.isEmpty(unitFilter))
                || (!StringUtils.isEmpty(this.houseFilter) ? !this.houseFilter.equals(houseFilter) : !StringUtils.isEmpty(houseFilter))
                || (!StringUtils.isEmpty(this.userTypeFilter) ? !this.userTypeFilter.equals(userTypeFilter) : !StringUtils.isEmpty(userTypeFilter))) {
            this.keyword = keyword;
            this.buildingFilter = buildingFilter;
            this.unitFilter = unitFilter;
            this.houseFilter = houseFilter;
            this.userTypeFilter = userTypeFilter;
            // Ids chosen under the old filters may not be in the new results, so the selection is
            // dropped.
            selectedIds.clear();
            adapter.setSelectedKeys(selectedIds);
            noMoreData = false;
            isDataLoaded = false;
            // With hasPendingLoad false and currentPage at 1, showLoadedData replaces the list
            // instead of appending to it.
            hasPendingLoad = false;
            currentPage = 1;
            loadData();
        }
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL, context.getResources().getDrawable(R.drawable.div_line_e5));
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.addItemDecoration(dividerItemDecoration);
        adapter = new LongNoOpenAdapter(context, items);
        recycleView.setAdapter(adapter);
        adapter.setItemCallback(this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page 1 with the current filters.
                applyFilters(keyword, buildingFilter, unitFilter, houseFilter, userTypeFilter, true);
            }
        });
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advancing the page and setting hasPendingLoad makes the result append. If the
                // request fails, onError moves currentPage back.
                if (!noMoreData) {
                    hasPendingLoad = true;
                    ++currentPage;
                    loadData();
                }

            }
        });
    }

    /**
     * Handles three cases. A non-empty result replaces the list on a fresh load or appends on
     * load-more. An empty result during load-more sets noMoreData, so page 4 coming back empty
     * leaves rows 1–3 pages untouched. An empty fresh load clears the list and shows the empty
     * image.
     */
    private void showLoadedData(List<LNOBean> items) {
        if (items.size() > 0) {
            if (!hasPendingLoad) {
                this.items.clear();
            }

            this.items.addAll(items);
            // While select-all is checked, newly arrived rows join the selection so it keeps
            // covering every loaded row.
            if (ivSelectAll.isChecked()) {
                for (LNOBean item : items) {
                    selectedIds.add(item.getId());
                }

                adapter.setSelectedKeys(selectedIds);
            }

            showEmptySearch(false, recycleView, null);
        } else if (hasPendingLoad) {
            noMoreData = true;
            ToastUtils.showErrorToast("没有更多数据了");
        } else {
            this.items.clear();
            showEmptyMessage(true, recycleView, R.drawable.img_empty_user, null);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, View view) {
        // The adapter position indexes items directly, because the adapter draws this same list.
        final LNOBean item = items.get(viewHolder.getAdapterPosition());
        switch (view.getId()) {
            case R.id.layout_content:
                Intent intent = new Intent(context, NewUserDetailActivity.class);
                intent.putExtra("id", item.getUserId());
                intent.putExtra("userType", item.getUserType());
                context.startActivity(intent);
                break;
            case R.id.tv_add_to_whitelist:
                if (promptDialog == null) {
                    promptDialog = new CommWarmPromptDialog(context);
                }

                // Only whichButton 1 runs the action; any other button just closes the dialog.
                promptDialog.showPromptWithBackground(R.drawable.bg_hw_promp, "是否确认加入白名单", "取消", "确认");
                promptDialog.setListener(new OnDialogButtonListener() {
                    @Override
                    public void onButtonClick(View dialogView, View view, int whichButton) {
                        promptDialog.dismiss();
                        if (whichButton == 1) {
                            // A single id is wrapped in a list so one row goes through the same
                            // bulk call as a multi-row selection.
                            List<String> ids = Arrays.asList(new String[]{item.getId()});
                            setWhitelistStatus(ids, "1");
                        }

                    }
                });
                promptDialog.show();
                break;
            case R.id.tv_delete:
                if (promptDialog == null) {
                    promptDialog = new CommWarmPromptDialog(context);
                }

                promptDialog.showPromptWithBackground(R.drawable.bg_hw_promp, "是否确认删除该记录", "取消", "确认");
                promptDialog.setListener(new OnDialogButtonListener() {
                    @Override
                    public void onButtonClick(View dialogView, View view, int whichButton) {
                        promptDialog.dismiss();
                        if (whichButton == 1) {
                            List<String> ids = Arrays.asList(new String[]{item.getId()});
                            deleteRecords(ids);
                        }

                    }
                });
                promptDialog.show();
        }

    }

    /**
     * Every caller shown passes "1" as isWhite. On success it posts the done event and resets the
     * selection and the select-all box. It then reloads page 1 so whitelisted rows reflect the
     * server state. The loading indicator is hidden in onFinish, not in onSuccess.
     */
    private void setWhitelistStatus(List<String> idList, String isWhite) {
        showLoading();
        ManageHttpApi.setWhite(idList, isWhite, new HttpCallback.ResultCallback<CommResult>() {
            @Override
            public void onSuccess(BaseResponse<CommResult> response) {
                ToastUtils.showErrorToast("设置成功");
                EventPublisher.postDone(true);
                selectedIds.clear();
                adapter.setSelectedKeys(selectedIds);
                ivSelectAll.setChecked(false);
                if (promptDialog != null && promptDialog.isShowing()) {
                    promptDialog.dismiss();
                }

                applyFilters(keyword, buildingFilter, unitFilter, houseFilter, userTypeFilter, true);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }
        });
    }

    /**
     * Follows the same sequence as setWhitelistStatus but calls batchDeleteWarn. A successful
     * delete likewise clears the selection and reloads from page 1.
     */
    private void deleteRecords(List<String> idList) {
        showLoading();
        ManageHttpApi.batchDeleteWarn(idList, new HttpCallback.ResultCallback<CommResult>() {
            @Override
            public void onSuccess(BaseResponse<CommResult> response) {
                ToastUtils.showErrorToast("删除成功");
                EventPublisher.postDone(true);
                selectedIds.clear();
                adapter.setSelectedKeys(selectedIds);
                ivSelectAll.setChecked(false);
                if (promptDialog != null && promptDialog.isShowing()) {
                    promptDialog.dismiss();
                }

                applyFilters(keyword, buildingFilter, unitFilter, houseFilter, userTypeFilter, true);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }
        });
    }

    @Override
    protected void loadData() {
        // The refresh spinner is shown for both fresh loads and load-more, and onFinish clears it.
        swipeRefreshLayout.setRefreshing(true);
        // The village comes from AppPreferences, and currentPage picks the page. The filters are
        // sent as they are stored, including null values.
        ManageHttpApi.getLnoOpenList(keyword, AppPreferences.getVillageId(), buildingFilter, unitFilter, houseFilter, currentPage, warningType, userTypeFilter, new HttpCallback.ResultCallback<PageResult<LNOBean>>() {
            @Override
            public void onSuccess(BaseResponse<PageResult<LNOBean>> response) {
                // After the first success, applyFilters skips reloading when the filters are
                // unchanged and search is false.
                isDataLoaded = true;
                showLoadedData(response.getResult().getList());
                countListener.onCountLoaded(response.getResult().getTotal());
            }

            @Override
            public void onError(Throwable ex, String errorMessage) {
                // This undoes the increment from onLoadMore so the next scroll asks for the same
                // page again. For example, if page 3 fails, currentPage returns to 2 and the retry
                // requests 3.
                if (hasPendingLoad) {
                    currentPage--;
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Handles the bottom bar; both bulk actions read the selection from the adapter at the moment
     * of the click.
     */
    @OnClick({R.id.tv_delete, R.id.tv_add_to_whitelist, R.id.iv_select_all, R.id.tv_freeze})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_select_all:
                // The CheckBox has already toggled by the time the click arrives, so isChecked is
                // the new state. Checking copies every loaded id; unchecking empties the
                // selection.
                if (ivSelectAll.isChecked()) {
                    if (items.size() > 0) {
                        selectedIds.clear();
                        for (LNOBean item : items) {
                            selectedIds.add(item.getId());
                        }
                    }
                } else {
                    selectedIds.clear();
                }

                adapter.setSelectedKeys(selectedIds);
                break;
            case R.id.tv_add_to_whitelist:
                // The selection is rebuilt from the adapter so rows ticked one by one are included
                // along with select-all.
                selectedIds.clear();
                selectedIds.addAll(adapter.getSelectedKeys());
                if (selectedIds.size() > 0) {
                    if (promptDialog == null) {
                        promptDialog = new CommWarmPromptDialog(context);
                    }

                    promptDialog.showPromptWithBackground(R.drawable.bg_hw_promp, "是否确认加入白名单", "取消", "确认");
                    promptDialog.setListener(new OnDialogButtonListener() {
                        @Override
                        public void onButtonClick(View dialogView, View view, int whichButton) {
                            promptDialog.dismiss();
                            if (whichButton == 1) {
                                // selectedIds itself is passed on; setWhitelistStatus clears it
                                // only after the request succeeds.
                                setWhitelistStatus(selectedIds, "1");
                            }

                        }
                    });
                    promptDialog.show();
                } else {
                    ToastUtils.showErrorToast("请选择需要加入白名单的住户");
                }
            // A tap on freeze reaches the handler but no action is taken.
            case R.id.tv_freeze:
                break;
            case R.id.tv_delete:
                selectedIds.clear();
                selectedIds.addAll(adapter.getSelectedKeys());
                if (selectedIds.size() > 0) {
                    if (promptDialog == null) {
                        promptDialog = new CommWarmPromptDialog(context);
                    }

                    promptDialog.showPromptWithBackground(R.drawable.bg_hw_promp, "是否确认删除选择的事件", "取消", "确认");
                    promptDialog.setListener(new OnDialogButtonListener() {
                        @Override
                        public void onButtonClick(View dialogView, View view, int whichButton) {
                            promptDialog.dismiss();
                            if (whichButton == 1) {
                                // selectedIds is read when confirm is pressed, not when the dialog
                                // opened, and deleteRecords clears it on success.
                                deleteRecords(selectedIds);
                            }

                        }
                    });
                    promptDialog.show();
                } else {
                    ToastUtils.showErrorToast("请选择需要删除的事件");
                }
        }

    }
}
