/*
 * Shows a paged, searchable list of cards, lets the user select several, and on confirm posts the
 * selection through EventPublisher and closes. Every trigger ends in loadCards: pull-to-refresh,
 * search and clearing the search box, and adding a card all go through reload, which requests page
 * 1 and replaces the list. Scrolling to the end requests the next page and appends it. The flags
 * isLoading, isLoadMore and isNoMoreData, along with page and requestSeq, are shared between those
 * triggers and the HTTP callbacks.
 */
package com.calnovia.manage.construct.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.listener.SearchTextListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.CardListDetailBean;
import com.calnovia.manage._comm.entity.result.CardListResult;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.widget.CommEditDialog;
import com.calnovia.manage.construct.adapter.CardAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择要下发的卡片
 */
public class ChooseCardActivity extends BaseActivity {

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;

    private EditText searchEditText;
    /**
     * Backing list given to CardAdapter at construction; it is only cleared and appended in place,
     * then the adapter is notified.
     */
    private List<CardListDetailBean> cards;
    /**
     * Handed to the adapter as its selection store; confirm reads the selection back through
     * adapter.getSelectedItems().
     */
    private List<CardListDetailBean> selectedCards;
    private CardAdapter adapter;
    /**
     * Tells showCards and onError whether the pending response is for an appended page (true) or a
     * fresh page 1 (false).
     */
    private boolean isLoadMore = false;
    /**
     * Set when an appended page comes back empty; it blocks scroll-to-end loads until reload
     * clears it.
     */
    private boolean isNoMoreData = false;
    /**
     * True from the start of loadCards until the newest request's onFinish; pull-to-refresh and
     * scroll-to-end ignore triggers while it is set.
     */
    private boolean isLoading = false;
    /**
     * Incremented for each request; every callback compares it with the value it captured, so only
     * the newest request touches the UI, the flags or the page.
     */
    private int requestSeq;
    /**
     * 1-based page sent to getCardList; it is raised before a load-more request and lowered again
     * if that request fails.
     */
    private int page = 1;

    /**
     * 显示卡片列表
     */
    private void showCards(List cards) {
        // A non-empty result replaces the list on page 1 and appends on later pages. An empty
        // load-more marks the end and keeps the existing rows, while an empty page 1 clears the
        // list and shows the empty view.
        if (cards.size() > 0) {
            if (!isLoadMore) {
                this.cards.clear();
            }
            this.cards.addAll(cards);
            showEmptyText(false, recycleView, null);
        } else {
            if (isLoadMore) {
                isNoMoreData = true;
                ToastUtils.showErrorToast("没有更多数据了");
            } else {
                this.cards.clear();
                //显示空布局
                showEmptyText(true, recycleView, null);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void initView() {
        // The toolbar title view doubles as the search box; the cast throws if titleText is not an
        // EditText.
        searchEditText = (EditText) titleText;
        setTouchInterceptEnabled(true);
        //初始化view
        cards = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(manager);
        //添加分割线
        recycleView.addItemDecoration(new DividerItemDecoration(
                this, DividerItemDecoration.VERTICAL));
        //传递数据
        adapter = new CardAdapter(this, cards);
        recycleView.setAdapter(adapter);
        adapter.setSelectedItems(selectedCards);

        //加载下拉
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isLoading) {
                    return;
                }
                reload();
            }
        });

        //加载更多
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (isLoading) {
                    return;
                }
                // Example: page is 2 and the user scrolls, so page becomes 3. If page 3 comes back
                // empty, isNoMoreData is set and page stays 3. Later scrolls do nothing until
                // reload resets page to 1.
                if (!isNoMoreData) {
                    isLoadMore = true;
                    page++;
                    loadCards();
                }
            }
        });

        //键盘搜索事件
        bindSearchInput(searchEditText, new SearchTextListener() {
            @Override
            public void onSearch() {
                hideSoftInput(searchEditText);
                reload();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String name = searchEditText.getText().toString();
                // Clearing the box reloads the unfiltered list at once, without waiting for the
                // search key.
                if (StringUtils.isEmpty(name)) {
                    reload();
                }
            }
        });
    }

    /**
     * Starts a fresh first page; used by refresh, search, clearing the search text and adding a
     * card.
     */
    private void reload() {
        isLoadMore = false;
        isNoMoreData = false;
        page = 1;
        loadCards();
    }

    /**
     * 加载卡片列表
     */
    protected void loadCards() {
        isLoading = true;
        // Example: a search starts request 4 while request 3 is still pending. When request 3
        // answers, seq 3 differs from requestSeq 4, so its rows, page rollback and spinner reset
        // are all skipped, and request 4 alone decides them.
        final int seq = ++requestSeq;
        // The trimmed keyword is read at request time, so load-more pages use whatever text is in
        // the box now.
        String name = searchEditText.getText().toString().trim();
        swipeRefreshLayout.setRefreshing(true);
        ManageHttpApi.getCardList(name, page, new HttpCallback<CardListResult>() {
            @Override
            public void onFinish() {
                // Only the newest request stops the spinner and clears isLoading, so an older
                // request cannot unlock loading while a newer one is in flight.
                if (seq != requestSeq)
                    return;
                isLoading = false;
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseResponse<CardListResult> response) {
                if (seq != requestSeq)
                    return;
                List cards = response.getResult().getList();
                showCards(cards);
            }

            @Override
            public void onError(Throwable e, String msg) {
                //加载更多报错重置页数
                if (seq == requestSeq && isLoadMore) {
                    // Rolls the page back so the next scroll retries it. For example, a failed
                    // page 2 returns page to 1, and the next scroll asks for 2 again.
                    page--;
                }
            }
        });
    }

    @Override
    @OnClick({R.id.tv_add_card, R.id.tv_confirm})
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_add_card) {
            CommEditDialog dialog = new CommEditDialog(this);
            dialog.show("输入10位数卡号", "");
            dialog.getContentEdit().setInputType(InputType.TYPE_CLASS_NUMBER);//输入类型设置为数字
            dialog.setListener(new ItemClickListener() {
                @Override
                public void onItemClick(View item, List data, int pos) {
                    // Position 1 submits the typed number; any other position just dismisses the
                    // dialog.
                    if (pos == 1) {
                        final String cardNo = dialog.getContentEdit().getText().toString().trim();
                        // Exactly ten characters after trimming are required. For example, "12345"
                        // gets a toast and the dialog stays open.
                        if (cardNo.length() != 10) {
                            ToastUtils.showErrorToast("请输入10位有效数字");
                            return;
                        }

                        ManageHttpApi.addCard(cardNo, new HttpCallback.ResultCallback<CommResult>() {

                            @Override
                            public void onSuccess(BaseResponse<CommResult> response) {
                                // The dialog closes only on success; otherwise it stays open with
                                // the typed number.
                                dialog.dismiss();
                                ToastUtils.showErrorToast("卡片添加成功");
                                // Reloads from page 1 so the new card can appear in the list.
                                reload();
                            }
                        });
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
        } else if (id == R.id.tv_confirm) {
            // At least one card must be selected; otherwise the screen stays open.
            if (adapter.getSelectedItems().size() == 0) {
                ToastUtils.showErrorToast("请选择要下发的卡号");
                return;
            }
            EventPublisher.postCards(adapter.getSelectedItems());
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_choose_new);
        ButterKnife.bind(this);
        setupToolBarObjects(R.drawable.icon_return, null, null);
        // Created before initView, which hands it to the adapter.
        selectedCards=new ArrayList<>();
        initView();

        // First load: page 1 with an empty search box.
        loadCards();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
