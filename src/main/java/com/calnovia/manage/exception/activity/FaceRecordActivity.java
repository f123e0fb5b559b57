/*
 * Shows a paged, searchable list of face records, limited to the user in the "userId" intent extra
 * when one is given. A tap opens FaceRecordDetailActivity with that record's id. The toolbar title
 * view serves as the search box: searching or clearing it reloads from page one, and loadData
 * sends its trimmed text as keywords. Swipe-refresh reloads, and reaching the end of the list
 * fetches the next page. onDataLoaded then replaces or extends the records list that
 * OpenDoorRecordAdapter shows. isLoading, isLoadMore, noMoreData and the inherited pageIndex
 * decide which page is wanted and whether refresh or load-more may start.
 */
package com.calnovia.manage.exception.activity;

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
import com.calnovia.manage._comm.entity.result.OpenDoorsRecordResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage.device.adapter.OpenDoorRecordAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

public class FaceRecordActivity extends BaseActivity implements OnItemClickListener {
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;

    private OpenDoorRecordAdapter adapter;
    private List<OpenDoorsRecordResult.OpenDoorRecordListBean> records;
    private EditText searchInput;
    /**
     * Empty unless the intent carries "userId". It is sent unchanged with every request.
     */
    private String userId = "";
    private boolean isLoadMore = false;
    private boolean noMoreData = false;
    private boolean isLoading = false;

    /**
     * On page 3, an empty result sets noMoreData and keeps the rows already shown. On page 1, an
     * empty result clears them and shows the empty text. A non-empty page 1 replaces records, and
     * a later non-empty page is appended.
     */
    private void onDataLoaded(List list) {
        if (list.size() > 0) {
            if (!isLoadMore) {
                records.clear();
            }
            records.addAll(list);
            showEmptyText(false, recycleView, null);
        } else if (isLoadMore) {
            noMoreData = true;
            ToastUtils.showErrorToast("没有更多数据了");
        } else {
            records.clear();
            showEmptyText(true, recycleView, null);
        }
        adapter.notifyDataSetChanged();
    }

    private void initViews() {
        // titleText comes from the base class and must be an EditText here, or the cast throws
        // ClassCastException.
        searchInput = (EditText) titleText;
        setTouchInterceptEnabled(true);
        records = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);

        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recycleView.addItemDecoration(decoration);

        adapter = new OpenDoorRecordAdapter(this, records);
        adapter.setSearchMode(true);
        recycleView.setAdapter(adapter);
        adapter.setItemCallback(this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isLoading)    //重复刷新
                    return;

                reload();
            }
        });
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (isLoading)    //重复刷新
                    return;
                if (!noMoreData) {
                    // 加载更多数据
                    isLoadMore = true;
                    // The next page is requested by raising pageIndex first. onError undoes the
                    // step if the request fails.
                    pageIndex++;
                    loadData();
                }
            }
        });

        // An explicit search hides the keyboard and reloads. A text edit reloads only when the box
        // becomes empty, so clearing it brings back the unfiltered list without a search action.
        bindSearchInput(searchInput, new SearchTextListener() {
            @Override
            public void onSearch() {
                hideSoftInput(searchInput);
                reload();
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(searchInput.getText().toString())) {
                    reload();
                }
            }

        });
    }

    private void reload() {
        isLoadMore = false;
        noMoreData = false;
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view) {
        // The holder's adapter position can be NO_POSITION (-1) or out of date, so it is checked
        // against records before use.
        if (holder.getAdapterPosition()>= 0 && holder.getAdapterPosition()< records.size()) {
            Intent intent=new Intent(this,FaceRecordDetailActivity.class);
            intent.putExtra("id", records.get(holder.getAdapterPosition()).getId());
            startActivity(intent);
        }
    }

    protected void loadData() {
        isLoading = true;
        // Keywords are read when each request is made, so a following page uses whatever is in the
        // box at that moment, trimmed of surrounding spaces.
        String keywords = searchInput.getText().toString().trim();
        swipeRefreshLayout.setRefreshing(true);
        ManageHttpApi.getFaceRecord(userId, keywords, pageIndex, new HttpCallback<OpenDoorsRecordResult>() {
            @Override
            public void onSuccess(BaseResponse<OpenDoorsRecordResult> res) {
                onDataLoaded(res.getResult().getList());
            }

            @Override
            public void onFinish() {
                isLoading = false;
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable t, String errMsg) {
                if (isLoadMore) {    //加载更多失败
                    pageIndex--;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_recycleview_search);
        ButterKnife.bind(this);
        setupToolBarObjects(R.drawable.icon_title_back_grey, null, null);
        // getStringExtra returns null for a missing key, so the hasExtra check keeps userId at its
        // empty default instead.
        if(getIntent().hasExtra("userId")){
            userId=getIntent().getStringExtra("userId");
        }
        initViews();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
