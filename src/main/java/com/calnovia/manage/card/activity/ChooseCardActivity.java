/*
 * Shows a paged, searchable list of cards from ManageHttpApi.getCardList and lets the user tick
 * cards, select all, add a card by its 10-digit number, and post the chosen cards through
 * EventPublisher. onCreate reads the incoming selection before initViews, because the adapter is
 * handed that same list and shows ticks from it. Every fetch goes through loadCards, which tags
 * the request with a sequence number so only the newest response updates the list and the loading
 * flags. reloadCards resets paging to page 1, while the load-more listener moves pageIndex
 * forward.
 */
package com.calnovia.manage.card.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.listener.OnItemClickListener;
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
import com.calnovia.manage.card.adapter.CardAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as its adapter's item callback, so taps on card rows arrive in onItemClick.
 */
public class ChooseCardActivity extends BaseActivity implements OnItemClickListener{

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.checkbox)
    CheckBox checkbox;
    private EditText searchEdit;

    /**
     * Backing list shared with CardAdapter; it is cleared and refilled in place so the adapter
     * keeps seeing the same instance.
     */
    private List<CardListDetailBean> cards;
    private CardAdapter cardAdapter;
    /**
     * Cards the user has ticked, held in the same list the adapter reads, so changes show after
     * notifyDataSetChanged; membership is decided by equals on CardListDetailBean.
     */
    private List<CardListDetailBean> selectedCards;
    /**
     * True while the current fetch appends a further page rather than replacing the list.
     */
    private boolean isLoadMore;
    /**
     * Set once an appended page comes back empty; it blocks load-more until reloadCards clears it.
     */
    private boolean isNoMoreData;
    private boolean isLoading;
    /**
     * Incremented once per request; a callback whose captured number no longer matches belongs to
     * an older request and is ignored.
     */
    private int requestSeq;

    /**
     * Applies one page of results. On a fresh load a non-empty page replaces the list, and on
     * load-more it is appended. An empty page either marks the end of paging with a toast
     * (load-more) or clears the list and shows the empty state (fresh load), so a search with no
     * hits empties the list instead of leaving old cards visible.
     */
    private void onCardsLoaded(List<CardListDetailBean> list) {
        if (list.size() > 0) {
            if (!isLoadMore)
                cards.clear();
            cards.addAll(list);
            showEmptyText(false, recycleView, null);
        } else {
            if (isLoadMore) {
                isNoMoreData = true;
                ToastUtils.showErrorToast("没有更多数据了");
            } else {
                cards.clear();
                showEmptyText(true, recycleView, null);
            }
        }
        cardAdapter.notifyDataSetChanged();
    }

    private void initViews() {
        // The toolbar title view serves as the search box, so the cast needs it to be an EditText
        // in this layout.
        searchEdit = ((EditText) titleText);
        setTouchInterceptEnabled(true);

        cards = new ArrayList<>();

        //设置 RecycleView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        cardAdapter = new CardAdapter(this, cards, true);
        recycleView.setAdapter(cardAdapter);
        // Gives the adapter the same selection list that onItemClick and the select-all checkbox
        // edit.
        cardAdapter.setSelected(selectedCards);
        cardAdapter.setItemCallback(this);


        //设置刷新&加载监听器
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Ignored while a request is running, so a pull-to-refresh does not start
                        // a second fetch.
                        if (isLoading)
                            return;
                        reloadCards();
                    }
                }
        );

        recycleView.setOnLoadMoreListener(
                new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        if (isLoading)
                            return;
                        if (isNoMoreData)
                            return;
                        // Marks the fetch as an append and moves to the next page; if it fails,
                        // onError steps pageIndex back so the next scroll asks for the same page
                        // again.
                        isLoadMore = true;
                        pageIndex++;
                        loadCards();
                    }
                }
        );

        //Search EditText
        bindSearchInput(searchEdit, new SearchTextListener(){
            @Override
            public void onSearch() {
                //点击搜索
                hideSoftInput(searchEdit);
                // The select-all checkbox is hidden for searched results, and nothing in this
                // class makes it visible again.
                checkbox.setVisibility(View.INVISIBLE);
                reloadCards();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an emptied field reloads here, giving the unfiltered list; typing text does
                // not search until onSearch fires.
                if(StringUtils.isEmpty(searchEdit.getText().toString())){
                    checkbox.setVisibility(View.INVISIBLE);
                    reloadCards();
                }
            }
        });

        //设置全选
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking clears every selection, including cards ticked one by one; checking
                // selects only the cards loaded so far, not later pages.
                selectedCards.clear();
                if(isChecked){
                    //全选
                    selectedCards.addAll(cards);
                }
                cardAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Starts over from page 1 as a replacing load and re-enables load-more.
     */
    private void reloadCards(){
        isLoadMore = false;
        isNoMoreData = false;
        pageIndex = 1;
        loadCards();
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view) {
        // Toggles the tapped card in or out of the selection, matched by equality.
        CardListDetailBean bean = cards.get(holder.getAdapterPosition());
        if(selectedCards.contains(bean)){
            selectedCards.remove(bean);
        } else {
            selectedCards.add(bean);
        }
        cardAdapter.notifyDataSetChanged();
    }

    /**
     * Reads the trimmed search text at call time, so every page request uses whatever is in the
     * box at that moment.
     */
    protected void loadCards() {
        isLoading = true;
        // Each callback compares this captured number with requestSeq. If request 3 is still
        // pending when request 4 starts, request 3's success and finish are dropped, and only
        // request 4 updates the list, clears isLoading and stops the spinner.
        final int seq = ++requestSeq;
        String key = searchEdit.getText().toString().trim();
        swipeRefreshLayout.setRefreshing(true);

        HttpCallback<CardListResult> cardCallback = new HttpCallback<CardListResult>() {

            @Override
            public void onFinish() {
                if (seq != requestSeq)
                    return;
                isLoading = false;
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseResponse<CardListResult> result) {
                if (seq != requestSeq)
                    return;
                onCardsLoaded(result.getResult().getList());
            }

            @Override
            public void onError(Throwable throwable, String str) {
                // Only a failed load-more of the current request rolls pageIndex back; a failed
                // reload leaves the list as it was.
                if (seq == requestSeq && isLoadMore) {
                    pageIndex--;
                }
            }
        };

        ManageHttpApi.getCardList(key, pageIndex, cardCallback);
    }

    @OnClick({R.id.tv_confirm, R.id.tv_add_card})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_add_card:
                CommEditDialog dialog = new CommEditDialog(ChooseCardActivity.this);
                // The dialog's listener treats index 1 as submit and any other index as dismiss.
                dialog.show("输入10位数卡号", "");
                dialog.getContentEdit().setInputType(EditorInfo.TYPE_CLASS_NUMBER);
                dialog.setListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, List list, int index) {

                        if(index == 1){
                            String cardNum = dialog.getContentEdit().getText().toString().trim();
                            // Only exactly 10 characters are sent, with numeric input type set on
                            // the field. Nine or eleven digits give an error toast and leave the
                            // dialog open.
                            if(cardNum.length() == 10){
                                ManageHttpApi.addCard(cardNum, new HttpCallback.ResultCallback<CommResult>() {
                                    @Override
                                    public void onSuccess(BaseResponse<CommResult> result) {
                                        dialog.dismiss();
                                        ToastUtils.showErrorToast("卡片添加成功");
                                        // Once the server accepts the card, the list reloads from
                                        // page 1 so the new card can appear.
                                        reloadCards();
                                    }
                                });
                            } else {
                                ToastUtils.showErrorToast("请输入10位有效数字");
                            }
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();
                break;

            case R.id.tv_confirm:
                // Posts the selection list itself, including cards passed in by the caller that
                // the user did not untick.
                EventPublisher.postCards(selectedCards);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_choose);
        ButterKnife.bind(this);

        setupToolBarObjects(R.drawable.btn_back, null, null);

        // Cards already chosen by the caller arrive under 'CommBeanList' and start out ticked; a
        // missing extra means an empty selection.
        selectedCards = (List<CardListDetailBean>) getIntent().getSerializableExtra("CommBeanList");
        if(selectedCards == null){
            selectedCards = new ArrayList<>();
        }

        initViews();
        // The first fetch uses the current pageIndex and the empty search text.
        loadCards();
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
    }
}
