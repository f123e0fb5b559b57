/*
 * Shows a swipe-refreshable, paged list of card log records from getCardLog, filtered by keyword.
 * loadData fetches currentPage; showData replaces the adapter's shared list for a first page and
 * appends for a load-more, using the inherited hasPendingLoad and isVisibleToUser flags to tell
 * the cases apart and to stop paging after an empty page. A row's delete button confirms, asks the
 * server to delete or unbind the record's card, then reloads from page 1.
 */
package com.calnovia.manage.card.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.base.BasePage;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.CardListDetailBean;
import com.calnovia.manage._comm.entity.result.CardListResult;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.widget.CommWarnDialog;
import com.calnovia.manage.card.adapter.CardRecordAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

public class CardRecordListHolder extends BasePage implements OnItemClickListener {
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;

    /**
     * Same instance the adapter renders; only cleared or appended to.
     */
    private List<CardListDetailBean> items;
    private CardRecordAdapter adapter;

    private String keyword = "";//搜索关键字

    public CardRecordListHolder(Context context) {
        super(context, R.layout.view_recycleview_refresh);
        // Views must be bound before initViews dereferences them.
        ButterKnife.bind(this, getRootView());

        items = new ArrayList<>();

        initViews();
    }

    @Override
    protected void loadData() {
        // onFinish below turns the spinner off again.
        swipeRefreshLayout.setRefreshing(true);

        ManageHttpApi.getCardLog(keyword,
                currentPage, new HttpCallback<CardListResult>() {
                    @Override
                    public void onFinish() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(BaseResponse<CardListResult> result) {
                        isDataLoaded = true;
                        showData(result.getResult().getList());
                    }

                    @Override
                    public void onError(Throwable t, String errorMsg) {
                        // A load-more advanced the page before requesting it, so a failure moves
                        // it back: page 4 fails, currentPage returns to 3, and the next scroll to
                        // the end retries 4.
                        if (hasPendingLoad) {
                            currentPage--;//加载下一页时错误，重置页数
                        }
                    }
                });

    }

    /**
     * hasPendingLoad separates first-page loads from appended pages. An empty appended page flags
     * the end with isVisibleToUser and a toast; an empty first page empties the list and shows the
     * empty image.
     */
    private void showData(List data) {
        if (data.size() > 0) {
            if (!hasPendingLoad) {
                items.clear();
            }

            items.addAll(data);

            showEmptySearch(false, recycleView, null);
        } else {
            if (hasPendingLoad) {
                isVisibleToUser = true;

                ToastUtils.showErrorToast("没有更多数据了");
            } else {
                items.clear();

                showEmptyMessage(true, recycleView, R.drawable.img_empty_user, null);
            }
        }

        // Needed on every path because the adapter reads items directly.
        adapter.notifyDataSetChanged();

    }

    private void initViews() {
        // 创建一个线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // 设置布局管理器
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        adapter = new CardRecordAdapter(context, items);
        recycleView.setAdapter(adapter);
        adapter.setItemCallback(this);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // An earlier empty page blocks further requests until search or refresh resets the
                // flag.
                if (!isVisibleToUser) {
                    hasPendingLoad = true;
                    currentPage += 1;
                    loadData();
                }
            }
        });

    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, final View v) {
        // Returns on NO_POSITION (-1), which RecyclerView gives for a holder not tied to a current
        // adapter position.
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }

        final CardListDetailBean item = items.get(position);

        // Only the delete button is handled; other clicks on a row do nothing.
        switch (v.getId()) {
            case R.id.tv_delete:
                final CommWarnDialog warnDialog = new CommWarnDialog(context);
                warnDialog.showMessage("是否删除/解绑该卡片？");
                warnDialog.setListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View v, List items, int position) {
                        warnDialog.dismiss();
                        // Inside this listener, items and position are the dialog's arguments;
                        // only choice index 1 deletes, and other choices only close the dialog.
                        if (position == 1) {

                            // Sends the record's client user card id rather than its own id.
                            ManageHttpApi.deleteUserCard(item.getClientUserCardId(),
                                    new HttpCallback.ResultCallback<CommResult>() {
                                        @Override
                                        public void onSuccess(BaseResponse<CommResult> result) {
                                            ToastUtils.showErrorToast("卡片已删除/解绑");

                                            // Reloads page 1 so the list matches the server after
                                            // the change.
                                            refresh();
                                        }
                                    });
                        }
                    }
                });
                warnDialog.show();
                break;
        }
    }

    /**
     * Resets paging to page 1 for the new keyword. It also clears isVisibleToUser.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        isDataLoaded = false;
        hasPendingLoad = false;
        isVisibleToUser = false;
        currentPage = 1;
        loadData();
    }

    /**
     * Clears the paging flags and page, then delegates to search with the unchanged keyword, which
     * resets them once more and triggers the load.
     */
    public void refresh() {
        hasPendingLoad = false;
        isVisibleToUser = false;

        currentPage = 1;
        search(keyword);
    }

}
