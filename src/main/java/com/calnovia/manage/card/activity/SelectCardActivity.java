/*
 * Shows a paged, searchable list of cards and lets the user pick one card in single mode or any
 * number of cards otherwise, then publishes the picked cards through EventPublisher and closes.
 * loadCards requests one page for the current search text and pageNum, and handleCardList replaces
 * or appends to cardList before notifying the adapter, which is given cardList and selectedCards.
 * Pull-to-refresh, the search box and a checked CheckedChangeEvent all go through refresh, which
 * restarts at page one, while reaching the end of the list requests the next page. The requesting
 * flag and the requestSeq counter keep overlapping requests from mixing their results.
 */
package com.calnovia.manage.card.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.b.CheckedChangeEvent;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.listener.SearchTextListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.CardListDetailBean;
import com.calnovia.manage._comm.entity.result.CardListResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.calnovia.manage.user.adapter.SelectCardAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SelectCardActivity extends BaseActivity implements OnItemClickListener {
    /**
     * Intent extra keys. isSingle switches between single and multiple selection, and a non-empty
     * flag shows the Add action and is forwarded to AddCardActivity.
     */
    private static final String INTENT_IS_SINGLE = "isSingle";
    private static final String INTENT_FLAG = "flag";

    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.edit_search)
    EditText editSearch;
    @Bind(R.id.cb_all_select)
    CheckBox cbAllSelect;
    @Bind(R.id.layout_all_choose)
    RelativeLayout layoutAllChoose;
    @Bind(R.id.tv_all)
    TextView tvAll;

    private SelectCardAdapter adapter;

    /**
     * Starts true, so pull-to-refresh and load-more are ignored until the first request from
     * onCreate reaches onFinish; loadCards sets it again for every request.
     */
    private boolean requesting = true;
    /**
     * Incremented by each loadCards call; callbacks compare it with the value they captured and
     * ignore results from any request that a newer one has superseded.
     */
    private int requestSeq;
    /**
     * 1-based page sent to the server. Load-more increments it before requesting, and a failed
     * load-more steps it back.
     */
    private int pageNum = 1;
    private boolean isLoadingMore;
    private boolean noMoreData;

    private String flag;
    private boolean isSingle;
    private List<CardListDetailBean> cardList;    //卡片列表
    private List<CardListDetailBean> selectedCards;    //已选择的集合

    /**
     * Merges one page of results. A non-empty page replaces the list on a refresh and is appended
     * on a load-more. An empty page on a load-more marks the end of data, while an empty first
     * page clears the list and shows the empty view. The parameter shadows the field, so
     * this.cardList is the field that was passed to the adapter.
     */
    private void handleCardList(List<CardListDetailBean> cardList) {
        if (cardList.size() > 0) {
            if (!isLoadingMore) {
                this.cardList.clear();
            }
            this.cardList.addAll(cardList);
            showEmptyText(false, recycleView, null);
        } else {
            // Example: after page 3 has loaded, load-more asks for page 4; an empty page 4 sets
            // noMoreData, and further load-more calls request nothing until refresh clears the
            // flag.
            if (isLoadingMore) {
                noMoreData = true;
                ToastUtils.showToast("没有更多数据了");
            } else {
                this.cardList.clear();
                showEmptyText(true, recycleView, null);
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_card);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so CheckedChangeEvent posts reach this
        // screen only while it exists.
        EventBus.getDefault().register(this);

        // Extras are read before initView because initView uses isSingle and flag to set up the
        // toolbar and the select-all controls.
        isSingle = getIntent().getBooleanExtra(INTENT_IS_SINGLE, false);
        flag = getIntent().getStringExtra(INTENT_FLAG);
        initView();
        loadCards();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        // The Add text on the right of the toolbar is shown only when a non-empty flag extra was
        // passed.
        boolean show = !StringUtils.isEmpty(flag);
        setupToolBarObjects(R.drawable.icon_title_back_grey, "卡片选择", show ? "添加" : "");
        setTouchInterceptEnabled(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        cardList = new ArrayList<>();
        selectedCards = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new SelectCardAdapter(this, cardList);
        recycleView.setAdapter(adapter);
        adapter.setSelectedList(selectedCards);
        adapter.setItemCallback(this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (requesting) return;
                refresh();
            }
        });
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Ignored while a request is running, so two requests cannot advance pageNum at
                // once; once noMoreData is set, reaching the end of the list no longer requests
                // anything.
                if (requesting) return;
                if (!noMoreData) {
                    isLoadingMore = true;
                    pageNum++;
                    loadCards();
                }
            }
        });
        bindSearchInput(editSearch, new SearchTextListener() {
            @Override
            public void onSearch() {
                hideSoftInput(editSearch);
                refresh();
            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = editSearch.getText().toString();
                // Clearing the box reloads the unfiltered list at once, while non-empty text is
                // searched only when the user submits it.
                if (StringUtils.isEmpty(input)) {
                    refresh();
                }
            }
        });
        // Select-all is hidden in single mode, where only one card can be picked.
        cbAllSelect.setVisibility(isSingle ? View.GONE : View.VISIBLE);
        tvAll.setVisibility(isSingle ? View.GONE : View.VISIBLE);
    }

    /**
     * Resets paging so that handleCardList replaces the list rather than appending to it, and so
     * that an earlier end-of-data state no longer blocks load-more.
     */
    private void refresh() {
        isLoadingMore = false;
        noMoreData = false;
        pageNum = 1;
        loadCards();
    }

    @OnClick({R.id.layout_right, R.id.cb_all_select, R.id.bt_confirm, R.id.layout_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_all_select:
                // Select-all rebuilds the selection from scratch: when checked it holds every card
                // loaded so far, not pages still unfetched, and when unchecked it is empty.
                selectedCards.clear();
                if (cbAllSelect.isChecked())
                    selectedCards.addAll(cardList);
                adapter.notifyDataSetChanged();
                break;

            case R.id.layout_right:
                Intent intent = new Intent(this, AddCardActivity.class);
                intent.putExtra("flag", flag);
                startActivity(intent);
                break;
            case R.id.bt_confirm:
                EventPublisher.postCards(selectedCards);
                // 确认后同样关闭页面
            case R.id.layout_left:
                finish();
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(CheckedChangeEvent event) {
        // Reloads from the first page with the current search text, resetting the paging flags.
        if (event.getChecked()) refresh();
    }

    /**
     * The search text is read and trimmed when each request starts, so every load uses what the
     * box holds at that moment.
     */
    protected void loadCards() {
        requesting = true;
        final int seq = ++requestSeq;
        String search = editSearch.getText().toString().trim();
        swipeRefreshLayout.setRefreshing(true);
        ManageHttpApi.getCardList(search, pageNum, new HttpCallback<CardListResult>() {
            @Override
            public void onFinish() {
                // Example: if a search starts request 5 while request 4 is pending, request 4's
                // callbacks return early here, so only request 5 clears requesting, stops the
                // spinner and updates the list.
                if (seq != requestSeq)
                    return;
                requesting = false;
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseResponse<CardListResult> response) {
                if (seq != requestSeq)
                    return;
                List<CardListDetailBean> list = response.getResult().getList();
                handleCardList(list);
            }

            @Override
            public void onError(Throwable throwable, String msg) {
                // A failed load-more steps pageNum back so that the next load-more asks for the
                // same page again; for example, page 3 fails, pageNum returns to 2, and the retry
                // requests 3.
                if (seq == requestSeq && isLoadingMore) pageNum--;
            }
        });
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view) {
        // The holder's adapter position is used directly as an index into cardList.
        CardListDetailBean cardDetail = cardList.get(holder.getAdapterPosition());
        if (isSingle) {
            selectedCards.clear();
            selectedCards.add(cardDetail);
        } else {
            // In multiple mode a tap toggles the card; contains and remove find it through
            // CardListDetailBean's equals.
            if (selectedCards.contains(cardDetail)) {
                selectedCards.remove(cardDetail);
            } else {
                selectedCards.add(cardDetail);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
