/*
 * Shows a swipe-refreshable, paged list of cards filtered by a search keyword, fetched from one of
 * two endpoints chosen by alternateMode. loadData requests currentPage and hands the result to
 * showData, which replaces the list it shares with the adapter on a first-page load and appends on
 * a load-more. The inherited flags hasPendingLoad and isVisibleToUser carry paging state between
 * the load-more listener, showData and the error callback. Pull-to-refresh and search restart at
 * page 1, and row clicks open a chooser or detail screen or confirm a delete.
 */
package com.calnovia.manage.card.viewholder;

import android.content.Context;
import android.content.Intent;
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
import com.calnovia.manage._comm.utils.SettingUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.CardListDetailBean;
import com.calnovia.manage._comm.entity.result.CardListResult;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.widget.CommWarnDialog;
import com.calnovia.manage.card.activity.CardDetailActivity;
import com.calnovia.manage.card.activity.ChooseCardUserMultipleActivity;
import com.calnovia.manage.card.adapter.CardSetAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

public class CardListHolder extends BasePage implements OnItemClickListener {
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;

    /**
     * Same instance the adapter renders, so it is only changed in place with clear and addAll and
     * is never reassigned after the constructor.
     */
    private List<CardListDetailBean> items;
    private CardSetAdapter adapter;

    private String keyword = "";//搜索关键字
    /**
     * When true, loadData uses getCardOperDetail instead of getUserCards; both feed the same
     * showData.
     */
    private boolean alternateMode;

    public CardListHolder(Context context) {
        super(context, R.layout.view_recycleview_refresh);
        // Must run before initViews, which dereferences both bound views.
        ButterKnife.bind(this, getRootView());

        // Created before initViews because the adapter is built around this list instance.
        items = new ArrayList<>();

        initViews();
    }

    @Override
    protected void loadData() {
        swipeRefreshLayout.setRefreshing(true);

        if (!alternateMode) {
            ManageHttpApi.getUserCards(keyword,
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
                            // Only a load-more advances the page before its request, so only then
                            // is it rolled back: a failed request for page 3 leaves currentPage at
                            // 2, and the next load-more asks for 3 again.
                            if (hasPendingLoad) {
                                currentPage--;//加载下一页时错误，重置页数
                            }
                        }
                    });
        } else {
            ManageHttpApi.getCardOperDetail(keyword,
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
                            if (hasPendingLoad) {
                                currentPage--;//加载下一页时错误，重置页数
                            }
                        }
                    });
        }

    }

    /**
     * hasPendingLoad tells a first-page load (replace the rows) from a later page (append). An
     * empty later page sets isVisibleToUser, which stops onLoadMore until refresh or search clears
     * it; an empty first page clears the rows and shows the empty image.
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

        // Needed on every path because the adapter reads the shared list directly.
        adapter.notifyDataSetChanged();

    }

    private void initViews() {
        // 创建一个线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // 设置布局管理器
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        adapter = new CardSetAdapter(context, items);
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
                // Skipped once an empty page has marked the end; the page number is advanced
                // before the request and onError undoes it on failure.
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
        int position = holder.getAdapterPosition();
        // RecyclerView gives NO_POSITION (-1) for a holder not tied to a current adapter position,
        // such as while the data set changes; indexing items with it would throw.
        if (position < 0) {
            return;
        }

        final CardListDetailBean item = items.get(position);

        Intent intent;
        switch (v.getId()) {
            case R.id.layout_content:
                // Status "-1" (unbound card) opens a single-choice user chooser for the card's
                // building, and only when SettingUtils.cardAddHasOne() returns true; any other
                // status opens the card's detail screen.
                if (item.getDistStatus().equals("-1")) {//已解绑卡片
                    if (!SettingUtils.cardAddHasOne()) {
                        return;
                    }
                    intent = new Intent(context, ChooseCardUserMultipleActivity.class);
                    intent.putExtra("buildingId", item.getBuildingId());
                    intent.putExtra("CommBean", item);
                    intent.putExtra("singleChoose", true);
                } else {
                    intent = new Intent(context, CardDetailActivity.class);
                    intent.putExtra("CommBean", item);
                }
                context.startActivity(intent);
                break;
            case R.id.tv_delete:
                final CommWarnDialog warnDialog = new CommWarnDialog(context);
                // The same status decides whether the prompt and the later toast speak of deleting
                // or unbinding; both cases call deleteUserCard with the card's id.
                warnDialog.showMessage(item.getDistStatus().equals("-1") ? "是否删除该卡片？" : "是否将该卡片与该用户解绑？");
                warnDialog.setListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View v, List items, int position) {
                        warnDialog.dismiss();
                        // Only choice index 1 goes ahead; any other choice just closes the dialog.
                        if (position == 1) {
                            final String message = item.getDistStatus().equals("-1") ? "卡片已删除" : "卡片待解绑中，请点击生效按钮";

                            ManageHttpApi.deleteUserCard(item.getId(), new
                                    HttpCallback.ResultCallback<CommResult>() {
                                        @Override
                                        public void onSuccess(BaseResponse<CommResult> result) {
                                            ToastUtils.showErrorToast(message);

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
     * Starts over at page 1 with the new keyword. Like refresh, it clears the end-of-list block.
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
     * Only stored; takes effect on the next loadData, such as the next search or refresh.
     */
    public void setAlternateMode(boolean alternateMode) {
        this.alternateMode = alternateMode;
    }

    /**
     * Resets the paging flags and page, then search(keyword) resets them again, clears
     * isDataLoaded and loads page 1 with the current keyword.
     */
    public void refresh() {
        hasPendingLoad = false;
        isVisibleToUser = false;

        currentPage = 1;
        search(keyword);
    }

}
