/*
 * Shows a paged, searchable list of card operation records fetched with ManageHttpApi. Swiping
 * refreshes the list, scrolling to the end adds a page, and the search box filters it. initViews
 * wires the list, adapter and listeners, and reload resets paging and calls loadData. loadData
 * sends the keyword and page number and passes the returned list to showRecords. The requesting
 * flag blocks a refresh or load-more while a request is open, and pageNo, noMoreData and the
 * loadingMore flag decide whether results replace or extend the list. Tapping a row opens
 * SetCardRecordDetailActivity with that record's id.
 */
package com.calnovia.manage.card.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.listener.SearchTextListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.CardRecordBean;
import com.calnovia.manage._comm.entity.result.CardRecordsResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage.card.adapter.SetCardRecordAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

public class SetCardRecordActivity extends BaseActivity implements OnItemClickListener {
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.recycleView)
    MyRecycleView recycleView;

    @Bind(R.id.edit_search)
    EditText editSearch;

    /**
     * The adapter is given this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<CardRecordBean> records;
    private SetCardRecordAdapter adapter;
    /**
     * loadData sets requesting and onFinish clears it. noMoreData blocks load-more until reload
     * resets it, and pageNo starts at 1.
     */
    private boolean requesting;
    private boolean noMoreData;
    private int pageNo = 1;

    private void showRecords(List<CardRecordBean> list) {
        // A non-empty page replaces the list on a first load or reload and is appended on a
        // load-more. An empty page on a load-more sets noMoreData and shows a toast. Otherwise the
        // list is cleared and the empty view is shown. For example, if page 3 returns 0 items,
        // noMoreData becomes true and pageNo stays 3.
        if (list.size() > 0) {
            if (!loadingMore)
                records.clear();
            records.addAll(list);

            showEmptyText(false, recycleView, null);
        } else {
            if (loadingMore) {
                noMoreData = true;
                ToastUtils.showErrorToast("没有更多数据了");
            } else {
                records.clear();
                showEmptyText(true, recycleView, null);
            }
        }

        // This runs in every branch, so the list view matches the cleared or extended records.
        adapter.notifyDataSetChanged();
    }

    private void initViews() {
        setTouchInterceptEnabled(true);
        // records must exist before the adapter is built, because the adapter is handed this list.
        records = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new SetCardRecordAdapter(this, records);
        recycleView.setAdapter(adapter);

        adapter.setItemCallback(this);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe is ignored while a request is open. requesting stays true until
                // loadData's onFinish runs.
                if (requesting) {
                    return;
                }

                reload();
            }
        });

        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (requesting) {
                    return;
                }

                // The page number is advanced before the request. If the request fails, onError
                // steps it back, so the next scroll asks for the same page again.
                if (!noMoreData) {
                    loadingMore = true;
                    pageNo++;
                    loadData();
                }
            }
        });

        bindSearchInput(editSearch, new SearchTextListener() {
            @Override
            public void onSearch() {
                hideSoftInput(editSearch);
                reload();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the search box reloads the unfiltered list at once. Any other edit
                // waits for an explicit search.
                if (StringUtils.isEmpty(editSearch.getText().toString())) {
                    reload();
                }
            }
        });
    }

    /**
     * Resetting all three values makes the next result replace the list, starting again from page
     * 1.
     */
    private void reload() {
        loadingMore = false;
        noMoreData = false;
        pageNo = 1;

        loadData();
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view) {
        int position = holder.getAdapterPosition();
        // getAdapterPosition returns -1 while no position is known. The upper bound guards against
        // an index past the end of records.
        if (position < 0 || position >= records.size()) return;

        CardRecordBean cardRecordBean = records.get(position);

        Intent intent = new Intent(this, SetCardRecordDetailActivity.class);
        intent.putExtra("recordId", cardRecordBean.getId());
        startActivity(intent);
    }

    protected void loadData() {
        requesting = true;
        // The keyword is read and trimmed on each call, so a load-more uses whatever text the box
        // holds at that moment.
        final String s = editSearch.getText().toString().trim();
        swipeRefreshLayout.setRefreshing(true);
        ManageHttpApi.getCardOperRecords(s, pageNo, new HttpCallback<CardRecordsResult>() {
            @Override
            public void onFinish() {
                requesting = false;
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseResponse<CardRecordsResult> response) {
                // The result's list goes straight to showRecords, which calls size() on it.
                showRecords(response.getResult().getList());
            }

            @Override
            public void onError(Throwable ex, String errorMessage) {
                // a failed load-more keeps the previous page number
                if (loadingMore) pageNo--;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_card_record);
        ButterKnife.bind(this);
        setupToolBarObjects(R.drawable.icon_title_back_grey, "操作记录", null);

        // initViews must run first, because showRecords relies on records and adapter being set.
        initViews();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
