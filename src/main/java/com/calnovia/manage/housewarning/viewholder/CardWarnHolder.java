/*
 * Shows a paged, searchable list of card warning records for the village id read from
 * AppPreferences. Records can be deleted, frozen or whitelisted one at a time from a row's
 * buttons, or as a batch from the current selection. search resets paging and selection and calls
 * loadData, which fetches a page and passes it to showCards; scrolling to the end raises
 * currentPage and loads the next page as an append. After any of the three server actions
 * succeeds, the selection is cleared and page 1 is reloaded through search. selectedIds is shared
 * by select-all, the batch buttons and the adapter, and one lazily built warnDialog is reused for
 * every confirmation, with its listener replaced each time.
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

import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.base.BasePage;
import com.calnovia.manage._comm.listener.OnDialogButtonListener;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.CardWarnBean;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.PageResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.calnovia.manage._comm.widget.CommWarmPromptDialog;
import com.calnovia.manage.housewarning.activity.CardWarnLogActivity;
import com.calnovia.manage.housewarning.adapter.CardWarnAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CardWarnHolder extends BasePage implements OnItemClickListener {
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
    @Bind(R.id.tv_freeze)
    TextView tvFreeze;
    @Bind(R.id.tv_add_to_whitelist)
    TextView tvAddToWhitelist;
    /**
     * Receives the server's total count on each successful load. It is called with no null check,
     * so setListener must be called before the first load succeeds.
     */
    private OnCountListener listener;

    private CardWarnAdapter adapter;
    /**
     * This is the same list object the adapter is built on. showCards changes it in place and then
     * notifies the adapter instead of handing over a new list.
     */
    private List<CardWarnBean> cards;

    /**
     * Ids of the selected records, sent to the adapter with setSelectedKeys. The batch buttons
     * refill it from the adapter before they use it.
     */
    private List<String> selectedIds = new ArrayList<>();
    private String keyword = "";

    private CommWarmPromptDialog warnDialog;

    /**
     * ButterKnife.bind must come before initViews, which uses recycleView and swipeRefreshLayout.
     * cards must also exist before initViews, because the adapter is created around it.
     */
    public CardWarnHolder(Context context) {
        super(context, R.layout.view_card_warn);
        ButterKnife.bind(this, getRootView());

        cards = new ArrayList<>();

        // While isVisibleToUser is false, onLoadMore is allowed to request further pages.
        isVisibleToUser = false;

        initViews();
    }

    @OnClick({R.id.iv_select_all, R.id.tv_delete, R.id.tv_freeze, R.id.tv_add_to_whitelist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_select_all:
                // isChecked is read after the click has toggled the box, so it gives the new
                // state.
                if (ivSelectAll.isChecked()) {
                    if (cards.size() > 0) {
                        selectedIds.clear();
                        for (CardWarnBean bean : cards) {
                            selectedIds.add(bean.getId());
                        }
                    }
                } else {
                    selectedIds.clear();
                }

                // The adapter receives the same list object, so later changes to selectedIds reach
                // it as well.
                adapter.setSelectedKeys(selectedIds);
                break;
            case R.id.tv_delete:
                selectedIds.clear();
                // The selection is copied from the adapter, so rows ticked one by one are
                // included, not only those picked with select-all.
                selectedIds.addAll(adapter.getSelectedKeys());

                if (selectedIds.size() > 0) {
                    if (warnDialog == null) {
                        warnDialog = new CommWarmPromptDialog(context);
                    }

                    warnDialog.showPromptWithBackground(R.drawable.bg_hw_promp, "是否确认删除选择的事件", "取消", "确认");
                    // The listener is replaced on every use because the single dialog serves all
                    // confirmations, and the last listener set decides which action runs.
                    warnDialog.setListener(new OnDialogButtonListener() {
                        @Override
                        public void onButtonClick(View leftBtn, View rightBtn, int which) {
                            warnDialog.dismiss();

                            // Only which == 1 starts the action. Any other value only closes the
                            // dialog.
                            if (which == 1) {
                                deleteCards(selectedIds);
                            }
                        }
                    });

                    warnDialog.show();
                } else {
                    // With nothing selected, no dialog and no request happen; only an error toast
                    // is shown.
                    ToastUtils.showErrorToast("请选择需要删除的事件");
                }
                break;
            case R.id.tv_freeze:
                //拉黑
                selectedIds.clear();
                // Same flow as delete, but confirming calls freezeCards.
                selectedIds.addAll(adapter.getSelectedKeys());

                if (selectedIds.size() > 0) {
                    if (warnDialog == null) {
                        warnDialog = new CommWarmPromptDialog(context);
                    }

                    warnDialog.showPromptWithBackground(R.drawable.bg_hw_promp, "是否确认拉黑", "取消", "确认");
                    warnDialog.setListener(new OnDialogButtonListener() {
                        @Override
                        public void onButtonClick(View leftBtn, View rightBtn, int which) {
                            warnDialog.dismiss();

                            if (which == 1) {
                                freezeCards(selectedIds);
                            }
                        }
                    });

                    warnDialog.show();
                } else {
                    ToastUtils.showErrorToast("请选择需要拉黑的卡号");
                }

                break;
            case R.id.tv_add_to_whitelist:
                //加入白名单
                selectedIds.clear();
                // Same flow again, but confirming calls addToWhitelist.
                selectedIds.addAll(adapter.getSelectedKeys());

                if (selectedIds.size() > 0) {
                    if (warnDialog == null) {
                        warnDialog = new CommWarmPromptDialog(context);
                    }

                    warnDialog.showPromptWithBackground(R.drawable.bg_hw_promp, "是否确认加入白名单", "取消", "确认");
                    warnDialog.setListener(new OnDialogButtonListener() {
                        @Override
                        public void onButtonClick(View leftBtn, View rightBtn, int which) {
                            warnDialog.dismiss();

                            if (which == 1) {
                                addToWhitelist(selectedIds);
                            }
                        }
                    });

                    warnDialog.show();
                } else {
                    ToastUtils.showErrorToast("请选择需要加入白名单的卡号");
                }

                break;
        }
    }

    public void setListener(OnCountListener listener) {
        this.listener = listener;
    }

    /**
     * Loads only if forced, if nothing has loaded yet, or if the keyword differs from the stored
     * one. For example, with "a" stored, search("a", false) after a load does nothing, and
     * search("b", false) reloads. With an empty keyword stored, any non-empty new keyword reloads.
     */
    public void search(String keyword, boolean reload) {
        if (reload || !isDataLoaded || (StringUtils.isEmpty(this.keyword) ? !StringUtils.isEmpty(keyword) : !this.keyword.equals(keyword))) {
            this.keyword = keyword;

            // Old ids may not appear in the new results, so the selection is dropped before the
            // fetch.
            selectedIds.clear();
            adapter.setSelectedKeys(selectedIds);

            // Clearing hasPendingLoad makes showCards replace the list instead of appending to it.
            // Clearing isVisibleToUser allows load-more again, and paging restarts at page 1.
            isVisibleToUser = false;
            isDataLoaded = false;
            hasPendingLoad = false;
            currentPage = 1;

            loadData();
        }
    }

    @Override
    protected void loadData() {
        swipeRefreshLayout.setRefreshing(true);

        // The request always uses the village id from AppPreferences, together with the stored
        // keyword and currentPage.
        ManageHttpApi.getWarnCardPage(keyword, AppPreferences.getVillageId(), currentPage, new HttpCallback.ResultCallback<PageResult<CardWarnBean>>() {
            @Override
            public void onFinish() {
                super.onFinish();

                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable ex, String msg) {
                // A failed load-more gives back the page it claimed, so the next scroll asks for
                // the same page again; for example, a failure on page 3 sets currentPage back to
                // 2.
                if (hasPendingLoad) {
                    currentPage--;
                }
            }

            @Override
            public void onSuccess(BaseResponse<PageResult<CardWarnBean>> result) {
                // Once set, search with an unchanged keyword and reload false no longer fetches.
                isDataLoaded = true;

                showCards(result.getResult().getList());

                // The total comes from the server's page result, not from how many rows are shown.
                listener.onCountChanged(result.getResult().getTotal());
            }
        });
    }

    private void initViews() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL, context.getResources().getDrawable(R.drawable.div_line_e5));
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(itemDecoration);

        adapter = new CardWarnAdapter(context, cards);
        recycleView.setAdapter(adapter);
        adapter.setItemCallback(this);

        // Pull-to-refresh forces a reload of page 1 with the current keyword and drops the
        // selection.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                search(keyword, true);
            }
        });

        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // showCards sets isVisibleToUser to true when a load-more returns no rows, which
                // stops further page requests until search resets it.
                if (!isVisibleToUser) {
                    // hasPendingLoad marks the next result as an append; for example, currentPage
                    // goes from 1 to 2 and the rows on page 2 are added after the existing ones.
                    hasPendingLoad = true;
                    currentPage++;

                    loadData();
                }
            }
        });
    }

    /**
     * 拉黑卡号
     */
    private void freezeCards(List<String> cardIds) {
        // The loading indicator is closed in onFinish, not in onSuccess.
        showLoading();

        ManageHttpApi.addCardWarnBlack(cardIds, new HttpCallback.ResultCallback<CommResult>() {
            @Override
            public void onFinish() {
                super.onFinish();

                dismissLoading();
            }

            @Override
            public void onSuccess(BaseResponse<CommResult> result) {
                ToastUtils.showErrorToast("设置成功");

                // After success the whole selection is reset and select-all is unchecked, because
                // the affected records change on the server and page 1 is fetched again.
                selectedIds.clear();
                adapter.setSelectedKeys(selectedIds);

                ivSelectAll.setChecked(false);

                // The dialog is normally dismissed already when a button is pressed; this check
                // covers the case where it is still showing.
                if(warnDialog != null && warnDialog.isShowing()){
                    warnDialog.dismiss();
                }

                search(keyword, true);
            }
        });
    }

    /**
     * 删除卡片
     */
    private void deleteCards(List<String> cardIds) {
        // Used both by the batch button with the selected ids and by the row button with a single
        // id.
        showLoading();

        ManageHttpApi.removeWarnCard(cardIds, new HttpCallback.ResultCallback<CommResult>() {
            @Override
            public void onFinish() {
                super.onFinish();

                dismissLoading();
            }

            @Override
            public void onSuccess(BaseResponse<CommResult> result) {
                // The success message goes through showErrorToast, the same call used for errors.
                ToastUtils.showErrorToast("删除成功");

                selectedIds.clear();
                adapter.setSelectedKeys(selectedIds);

                ivSelectAll.setChecked(false);

                if(warnDialog != null && warnDialog.isShowing()){
                    warnDialog.dismiss();
                }

                search(keyword, true);
            }
        });
    }


    /**
     * 添加到白名单
     */
    private void addToWhitelist(List<String> cardIds){
        // Same flow as freezeCards and deleteCards, posting the ids to the whitelist call.
        showLoading();

        ManageHttpApi.addWhite(cardIds, new HttpCallback.ResultCallback<CommResult>() {
            @Override
            public void onFinish() {
                super.onFinish();

                dismissLoading();
            }

            @Override
            public void onSuccess(BaseResponse<CommResult> result) {
                ToastUtils.showErrorToast("设置成功");

                selectedIds.clear();
                adapter.setSelectedKeys(selectedIds);

                ivSelectAll.setChecked(false);

                if(warnDialog != null && warnDialog.isShowing()){
                    warnDialog.dismiss();
                }

                // Reloading with reload true resets paging, so any appended pages are replaced by
                // page 1.
                search(keyword, true);
            }
        });
    }

    private void showCards(List<CardWarnBean> data) {
        if (data.size() > 0) {
            // On a first-page load the old rows are replaced; on a load-more the new rows are
            // added after them.
            if (!hasPendingLoad) {
                cards.clear();
            }

            cards.addAll(data);

            // While select-all is checked, appended rows are selected too. For example, 20
            // selected ids plus a 20-row page 2 gives 40 selected.
            if(ivSelectAll.isChecked()){
                for(CardWarnBean bean : data){
                    selectedIds.add(bean.getId());
                }

                adapter.setSelectedKeys(selectedIds);
            }

            showEmptySearch(false, recycleView, null);
        } else {
            // An empty load-more page keeps the rows already shown and stops further paging.
            if (hasPendingLoad) {
                isVisibleToUser = true;

                ToastUtils.showErrorToast("没有更多数据了");
            } else {
                // An empty first page clears the list and shows the empty-state image instead.
                cards.clear();

                showEmptyMessage(true, recycleView, R.drawable.img_empty_user, null);
            }
        }

        // Called on every path, because the adapter reads the shared cards list directly.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view) {
        // The adapter position indexes straight into cards because the adapter is built on that
        // list. bean is final so that the dialog listeners below can capture it.
        final CardWarnBean bean = cards.get(holder.getAdapterPosition());

        switch (view.getId()) {
            case R.id.layout_content:
                Intent detail = new Intent(context, CardWarnLogActivity.class);
                // The log screen receives the record's cardId, while the row actions below send
                // the record's id.
                detail.putExtra("cardId", bean.getCardId());
                detail.putExtra("villageId", AppPreferences.getVillageId());
                context.startActivity(detail);
                break;
            case R.id.tv_delete:
                //移除
                if (warnDialog == null) {
                    warnDialog = new CommWarmPromptDialog(context);
                }

                warnDialog.showPromptWithBackground(R.drawable.bg_hw_promp, "是否确认删除该记录", "取消", "确认");
                warnDialog.setListener(new OnDialogButtonListener() {
                    @Override
                    public void onButtonClick(View leftBtn, View rightBtn, int which) {
                        warnDialog.dismiss();

                        if (which == 1) {
                            // A one-element list separate from selectedIds, so a row action leaves
                            // the batch selection untouched until success clears it.
                            List<String> ids = Arrays.asList(bean.getId());
                            //移除
                            deleteCards(ids);
                        }
                    }
                });

                warnDialog.show();
                break;
            case R.id.tv_freeze:
                //拉黑
                if (warnDialog == null) {
                    warnDialog = new CommWarmPromptDialog(context);
                }

                warnDialog.showPromptWithBackground(R.drawable.bg_hw_promp, "是否拉黑该卡号", "取消", "确认");
                warnDialog.setListener(new OnDialogButtonListener() {
                    @Override
                    public void onButtonClick(View leftBtn, View rightBtn, int which) {
                        warnDialog.dismiss();

                        if (which == 1) {
                            List<String> ids = Arrays.asList(bean.getId());
                            // Only this record's id is frozen, even if other rows are selected.
                            freezeCards(ids);
                        }
                    }
                });

                warnDialog.show();
                break;
            case R.id.tv_add_to_whitelist:
                //加入白名单
                if (warnDialog == null) {
                    warnDialog = new CommWarmPromptDialog(context);
                }

                warnDialog.showPromptWithBackground(R.drawable.bg_hw_promp, "是否确认加入白名单", "取消", "确认");
                warnDialog.setListener(new OnDialogButtonListener() {
                    @Override
                    public void onButtonClick(View leftBtn, View rightBtn, int which) {
                        warnDialog.dismiss();

                        if (which == 1) {
                            List<String> ids = Arrays.asList(bean.getId());
                            // The single record is whitelisted; success then reloads page 1
                            // through addToWhitelist.
                            addToWhitelist(ids);
                        }
                    }
                });

                warnDialog.show();
                break;
        }
    }

    /**
     * Implemented by the screen that hosts this page, to show the total number of matching records
     * after each successful load.
     */
    public interface OnCountListener {
        void onCountChanged(int count);
    }
}
