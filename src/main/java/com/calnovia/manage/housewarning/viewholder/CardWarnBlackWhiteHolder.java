/*
 * Shows a paged, searchable list of card entries that is either a black list or a white list,
 * fixed by the constructor flag, with select-all plus batch and single delete. search resets
 * paging and selection, then calls loadData, which requests one page from the matching API.
 * appendItems then replaces or extends items depending on whether the request was a load-more, and
 * the server total goes to the SelectionListener. The load-more listener increments currentPage
 * and reuses loadData, while isVisibleToUser is reused as a flag that no more pages remain.
 * Deletion is confirmed in a shared dialog, calls the matching delete API, then forces a fresh
 * search.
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.base.BasePage;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.listener.OnDialogButtonListener;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.CardWarnWhiteBlackBean;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.PageResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.calnovia.manage._comm.widget.CommWarmPromptDialog;
import com.calnovia.manage.housewarning.activity.CardWarnLogActivity;
import com.calnovia.manage.housewarning.adapter.CardWarnBlackAdapter;
import com.calnovia.manage.user.activity.NewUserDetailActivity;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Paging state such as context, currentPage, isDataLoaded, hasPendingLoad and isVisibleToUser
 * comes from BasePage. Row clicks arrive from the adapter through onItemClick.
 */
public class CardWarnBlackWhiteHolder  extends BasePage implements OnItemClickListener {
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
     * The same list object is handed to the adapter, so clearing or appending here changes what
     * the adapter shows after notifyDataSetChanged.
     */
    private List<CardWarnWhiteBlackBean> items;
    private CardWarnBlackAdapter adapter;
    /**
     * Ids of selected entries. Batch delete passes this very list to deleteCards, so it is
     * refilled from the adapter just before the confirm dialog.
     */
    private List<String> selectedIds = new ArrayList<>();
    /**
     * Starts empty, so the first non-forced search with a non-empty keyword counts as a change.
     */
    private String keyword = "";
    /**
     * Created lazily and shared by batch and single delete; each use replaces its listener before
     * showing it.
     */
    private CommWarmPromptDialog dialog;
    /**
     * Fixed at construction. It selects the list and delete endpoints, the row click target and
     * the adapter mode.
     */
    private boolean isBlackList;

    public CardWarnBlackWhiteHolder(Context context, boolean isBlackList){
        super(context, R.layout.view_card_warn);
        // The bind must come before any field access below, since the view fields are null until
        // it runs.
        ButterKnife.bind(CardWarnBlackWhiteHolder.this, getRootView());
        items = new ArrayList<>();
        // False keeps the load-more listener active until an empty page sets it.
        isVisibleToUser = false;
        this.isBlackList = isBlackList;
        // Freeze and add-to-whitelist actions are hidden in both list modes.
        tvFreeze.setVisibility(View.GONE);
        tvAddToWhitelist.setVisibility(View.GONE);
        initViews();
    }

    private void initViews(){
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        DividerItemDecoration mItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL, context.getResources().getDrawable(R.drawable.div_line_e5));

        recycleView.setLayoutManager(mLayoutManager);
        recycleView.addItemDecoration(mItemDecoration);

        adapter = new CardWarnBlackAdapter(context, items, isBlackList);
        recycleView.setAdapter(adapter);
        adapter.setItemCallback(this);

        // Pull-to-refresh forces a reload with the current keyword, starting again from page 1.
        swipeRefreshLayout.setOnRefreshListener(() -> search(this.keyword, true));

        recycleView.setOnLoadMoreListener(()->{
            // set once the last page came back empty, or a request is still running
            if(isVisibleToUser || swipeRefreshLayout.isRefreshing())
                return;
            // Marks the request as a load-more, so appendItems appends rather than replaces and
            // onError can undo the increment. Example: with page 2 shown, scrolling requests page
            // 3; if that fails, onError returns currentPage to 2.
            hasPendingLoad = true;
            this.currentPage++;
            loadData();
        });
    }

    @OnClick({R.id.iv_select_all, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_select_all:
                // Checking copies every loaded item's id into selectedIds and unchecking clears
                // it. With an empty list and the box checked, selectedIds keeps whatever it
                // already held.
                if(ivSelectAll.isChecked()){
                    if(items.size() > 0){
                        selectedIds.clear();
                        for(CardWarnWhiteBlackBean blackBean : items){
                            selectedIds.add(blackBean.getId());
                        }
                    }
                }else{
                    selectedIds.clear();
                }

                adapter.setSelectedKeys(selectedIds);
                break;
            case R.id.tv_delete:
                selectedIds.clear();
                // Takes the current selection from the adapter's selected keys before deciding
                // whether there is anything to delete.
                selectedIds.addAll(adapter.getSelectedKeys());
                if(selectedIds.size() > 0){
                    if(dialog == null)
                        dialog = new CommWarmPromptDialog(context);

                    dialog.showPromptWithBackground(R.drawable.bg_hw_promp, "是否确认删除选择的事件", "取消", "确认");
                    dialog.setListener(new OnDialogButtonListener() {
                        @Override
                        public void onButtonClick(View rootView, View dialogView, int paramType) {
                            dialog.dismiss();
                            // Deletion runs only when the dialog reports paramType 1; any other
                            // button just dismisses.
                            if(paramType == 1){
                                // selectedIds itself is passed, and the success path clears it
                                // only after the request returns.
                                deleteCards(selectedIds);
                            }
                        }
                    });
                    dialog.show();
                }else{
                    ToastUtils.showErrorToast("请选择需要删除的事件");
                }
                break;
        }
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, View convertView) {
        // getAdapterPosition indexes into items because the adapter was built on this same list.
        final CardWarnWhiteBlackBean bean = items.get(viewHolder.getAdapterPosition());
        switch (convertView.getId()){
            case R.id.layout_content:
                Intent intent;
                // Black-list rows open the card's log for the stored village id, while white-list
                // rows open the user's detail screen.
                if(isBlackList) {
                    intent = new Intent(context, CardWarnLogActivity.class);
                    intent.putExtra("cardId", bean.getCardId());
                    intent.putExtra("villageId", AppPreferences.getVillageId());
                }else {
                    intent = new Intent(context, NewUserDetailActivity.class);
                    intent.putExtra("id", bean.getUserId());
                    intent.putExtra("userType", bean.getUserType());
                }

                context.startActivity(intent);

                break;
            case R.id.tv_delete:
                if(dialog == null)
                    dialog = new CommWarmPromptDialog(context);

                dialog.showPromptWithBackground(R.drawable.bg_hw_promp, "是否确认删除", "取消", "确认");
                dialog.setListener(new OnDialogButtonListener() {
                    @Override
                    public void onButtonClick(View rootView, View dialogView, int paramType) {
                        dialog.dismiss();
                        if(paramType == 1){
                            // Wraps only this row's id in a fixed-size list, leaving selectedIds
                            // and the batch selection untouched.
                            List<String> selectList = Arrays.asList(new String[]{bean.getId()});
                            deleteCards(selectList);
                        }
                    }
                });
                dialog.show();
                break;
        }
    }


    /**
     * Without force, a search after data has loaded is skipped when the keyword has not changed.
     * Example: current "" and new "" skip the reload, while current "a" and new "b" reload from
     * page 1. Forced calls always reload.
     */
    public void search(String keyword, boolean force) {
        if(!force && isDataLoaded){
            boolean isChanged = false;
            if(StringUtils.isEmpty(this.keyword)){
                if(!StringUtils.isEmpty(keyword)){
                    isChanged = true;
                }
            }else{
                if(!this.keyword.equals(keyword)){
                    isChanged = true;
                }
            }

            if(!isChanged){
                return;
            }
        }

        // Resets the selection and re-enables load-more. It also marks the next load as a
        // replacing one and starts at page 1.
        this.keyword = keyword;
        selectedIds.clear();
        adapter.setSelectedKeys(selectedIds);

        isVisibleToUser = false;
        isDataLoaded = false;
        hasPendingLoad = false;
        currentPage = 1;
        loadData();
    }

    @Override
    protected void loadData() {
        // The spinner stays on for the whole request, which also makes the load-more listener
        // ignore scrolls until onFinish.
        swipeRefreshLayout.setRefreshing(true);
        if(isBlackList) {
            ManageHttpApi.getCardBlackList(this.keyword, AppPreferences.getVillageId(), currentPage, new HttpCallback.ResultCallback<PageResult<CardWarnWhiteBlackBean>>() {
                @Override
                public void onError(Throwable t, String errMsg) {
                    // Only a load-more incremented the page, so only then is it stepped back; a
                    // failed first page keeps page 1.
                    if (hasPendingLoad) {
                        currentPage--;
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // onFinish turns off the spinner after both success and error.
                    swipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onSuccess(BaseResponse<PageResult<CardWarnWhiteBlackBean>> response) {
                    isDataLoaded = true;
                    appendItems(response.getResult().getList());
                    // listener is called without a null check, so setSelectionListener must be
                    // called before any page loads successfully.
                    listener.onCountChanged(response.getResult().getTotal());
                }
            });
        }else {
            // Mirrors the black-list branch, but requests the white-list page endpoint instead.
            ManageHttpApi.getWhiteHousePage(this.keyword, AppPreferences.getVillageId(), currentPage, new HttpCallback.ResultCallback<PageResult<CardWarnWhiteBlackBean>>() {
                @Override
                public void onError(Throwable t, String errMsg) {
                    if (hasPendingLoad) {
                        currentPage--;
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    swipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onSuccess(BaseResponse<PageResult<CardWarnWhiteBlackBean>> response) {
                    isDataLoaded = true;
                    appendItems(response.getResult().getList());
                    listener.onCountChanged(response.getResult().getTotal());
                }
            });
        }
    }


    /**
     * A non-empty page replaces items on a fresh search or appends on load-more. While select-all
     * is checked, the new page's ids join the selection. An empty page on load-more sets
     * isVisibleToUser to stop further load-more and shows a no-more-data toast. An empty first
     * page clears items and shows the empty view.
     */
    private void appendItems(List<CardWarnWhiteBlackBean> dataList) {
        if (dataList.size() > 0) {
            if(!hasPendingLoad){
                items.clear();
            }
            items.addAll(dataList);

            if(ivSelectAll.isChecked()){
                for(CardWarnWhiteBlackBean blackBean : dataList){
                    selectedIds.add(blackBean.getId());
                }

                adapter.setSelectedKeys(selectedIds);
            }

            showEmptySearch(false, recycleView, null);
        } else {
            if(hasPendingLoad){
                isVisibleToUser = true;
                ToastUtils.showErrorToast("没有更多数据了");
            }else {
                items.clear();
                showEmptyMessage(true, recycleView, R.drawable.img_empty_user, null);
            }
        }
        // Runs in every branch, including the no-more-data case, where items are unchanged.
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows a loading indicator that onFinish dismisses whether the call succeeds or fails.
     * Success clears the selection and the select-all box, and closes the dialog if it is still
     * showing. It then reloads from page 1. Failure only dismisses the loading indicator.
     */
    private void deleteCards(List<String> list){
        showLoading();
        if(isBlackList) {
            ManageHttpApi.delBlack(list, new HttpCallback.ResultCallback<CommResult>() {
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

                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();

                    // A forced search reloads page 1 so deleted rows disappear and the new total
                    // is reported again.
                    search(keyword, true);
                }
            });
        }else{
            ManageHttpApi.deleteWhiteList(list, new HttpCallback.ResultCallback<CommResult>() {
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

                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();

                    search(keyword, true);
                }
            });
        }
    }


    /**
     * Receives the server's total count after each successful page load, in either list mode.
     */
    public interface SelectionListener{
        void onCountChanged(int count);
    }

    private SelectionListener listener;

    public void setSelectionListener(SelectionListener listener){
        this.listener = listener;
    }
}
