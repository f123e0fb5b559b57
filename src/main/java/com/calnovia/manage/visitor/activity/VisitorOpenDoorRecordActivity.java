/*
 * Shows a paged list of door-opening records for the current village, filtered by optional intent
 * extras and by text typed into the toolbar title field. onCreate reads the filters, then
 * initViews sets up the list, the refresh, paging and search hooks. loadRecords sends the request,
 * whose callback merges rows in handleListResult and clears isLoading in onFinish. page,
 * isLoadMore and noMoreData are shared paging state: resetAndSearch returns to page 1, scrolling
 * increments page, and a failed load-more undoes the increment. Tapping a row opens its detail
 * screen, and the right toolbar action opens AddHouseActivity.
 */
package com.calnovia.manage.visitor.activity;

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
import butterknife.OnClick;

import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.listener.SearchTextListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.result.OpenDoorsRecordResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage.device.activity.OpenDoorRecordDetailActivity;
import com.calnovia.manage.device.adapter.OpenDoorRecordAdapter;
import com.calnovia.manage.house.activity.AddHouseActivity;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

public class VisitorOpenDoorRecordActivity extends BaseActivity implements OnItemClickListener {
    /**
     * These filters are read from intent extras in onCreate and each falls back to an empty string
     * when its extra is absent.
     */
    private String abnormalType, faceType;
    private String userId;
    private String day;
    private EditText searchEditText;
    private List<OpenDoorsRecordResult.OpenDoorRecordListBean> records;
    private OpenDoorRecordAdapter adapter;
    private String strangeId;
    private boolean isLoading, isLoadMore, noMoreData;
    private int page = 1;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;

    /**
     * Non-empty pages replace the rows (fresh query) or are appended (load-more). An empty
     * load-more page sets noMoreData, and an empty fresh page clears the rows and shows the empty
     * view.
     */
    private void handleListResult(List result){
        if (result.size()>0){
            if (!isLoadMore){
                records.clear();
            }
            records.addAll(result);
            showEmptyText(false, recycleView, null);
        }else {
            if (isLoadMore){//加载更过没有更多了，
                noMoreData=true;
                ToastUtils.showErrorToast("没有更多数据了");
            }else {
                records.clear();
                showEmptyText(true, recycleView, null);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void initViews() {
        // The toolbar title view serves as the search box, and the cast requires it to be an
        // EditText in this layout. Its text is read on every load, so the search key needs no
        // field of its own.
        searchEditText=(EditText)titleText;
        setTouchInterceptEnabled(true);
        records =new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter =new OpenDoorRecordAdapter(this, records);
        recycleView.setAdapter(adapter);
        adapter.setItemCallback(this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isLoading) {
                    return;
                }
                resetAndSearch();
            }
        });
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (isLoading){
                    return;
                }
                // page is raised before loadRecords so it names the page being fetched, and
                // scrolling stops once an empty page has set noMoreData.
                if (!noMoreData){
                    isLoadMore=true;
                    page++;
                    loadRecords();
                }
            }
        });

        // Bound once here. Submitting hides the keyboard and restarts from page 1 with the typed
        // text, and emptying the box also restarts, now without a filter.
        bindSearchInput(searchEditText, new SearchTextListener() {
            @Override
            public void onSearch() {
                hideSoftInput(searchEditText);
                resetAndSearch();
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(searchEditText.getText().toString())){
                    resetAndSearch();
                }
            }
        });
    }

    /**
     * Unlike the visitor list's version, this takes no key, because loadRecords reads the search
     * text itself.
     */
    private void resetAndSearch(){
        isLoadMore=false;
        noMoreData=false;
        page=1;//重置当前页
        loadRecords();
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View v) {
        // The position is range-checked against records because a holder can report -1 when its
        // item is no longer bound.
        if (holder.getAdapterPosition() >= 0 && holder.getAdapterPosition() < records.size()) {
            Intent intent = new Intent(this, OpenDoorRecordDetailActivity.class);
            intent.putExtra("id", records.get(holder.getAdapterPosition()).getId());
            intent.putExtra("type", records.get(holder.getAdapterPosition()).getType());
            // The record's id and type go to the detail screen along with a fixed userType of "5".
            intent.putExtra("userType", "5");
            startActivity(intent);
        }
    }

    protected void loadRecords() {
        isLoading = true;
        // The key is trimmed, so a box holding only spaces searches the same as an empty one.
        String key=searchEditText.getText().toString().trim();
        swipeRefreshLayout.setRefreshing(true);
        // Sends the village id, key, page and the intent filters; the remaining arguments are
        // fixed values.
        ManageHttpApi.getOpenDoorRecords(AppPreferences.getVillageId(), "", key, page, userId, day, abnormalType, faceType,strangeId,"","","","","","6", new HttpCallback<OpenDoorsRecordResult>() {
                    @Override
                    public void onFinish() {
                        isLoading = false;
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(BaseResponse<OpenDoorsRecordResult> response) {
                        handleListResult(response.getResult().getList());
                    }

                    @Override
                    public void onError(Throwable error, String errMsg) {
                        // A failed load-more steps page back so the next scroll retries it. For
                        // example, if page 4 fails, page returns to 3 and the next scroll asks for
                        // 4 again.
                        if (isLoadMore){
                            page--;
                        }
                    }
                });
    }

    @Override
    @OnClick(value = {R.id.layout_right})
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.layout_right) {
            startActivity(new Intent(this, AddHouseActivity.class));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_recycleview_search);
        ButterKnife.bind(this);
        setupToolBarObjects(R.drawable.btn_back,null,null);
        // Each extra is optional, and an absent one becomes an empty string.
        if (getIntent().hasExtra("userId")) {
            userId=getIntent().getStringExtra("userId");
        }else {
            userId="";
        }
        if (getIntent().hasExtra("strangeId")) {
            strangeId =getIntent().getStringExtra("strangeId");
        }else {
            strangeId ="";
        }

        if (getIntent().hasExtra("day")) {
            day=getIntent().getStringExtra("day");
        }else {
            day="";
        }
        if (getIntent().hasExtra("abnormalType")) {
            abnormalType=getIntent().getStringExtra("abnormalType");
        }else {
            abnormalType="";
        }
        if (getIntent().hasExtra("faceType")) {
            faceType=getIntent().getStringExtra("faceType");
        }else {
            faceType="";
        }
        // initViews must come before loadRecords, because loadRecords reads searchEditText and
        // fills the adapter that initViews creates.
        initViews();
        loadRecords();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
