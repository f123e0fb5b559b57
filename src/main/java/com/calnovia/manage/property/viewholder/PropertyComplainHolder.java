/*
 * Shows one paged list of feedback entries fetched from the server, with swipe-to-refresh for page
 * 1 and load-more for later pages. The constructor binds views and wires listeners; loadData
 * requests currentPage, then handleResult replaces or appends items and redraws the adapter.
 * Paging state lives in fields inherited from BasePage: hasPendingLoad marks a load-more, and
 * isVisibleToUser, once set after an empty load-more, blocks further load-more until refresh
 * clears it.
 */
package com.calnovia.manage.property.viewholder;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BasePage;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.DataCallback;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.result.FeedBackResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage.property.adapter.PropertyComplainAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

//物业 - 投诉
public class PropertyComplainHolder extends BasePage {

    /**
     * Sent with each request and given to the adapter; "2" picks the praise empty message in
     * handleResult, and any other value picks the complaint message.
     */
    private String type = "2";
    private PropertyComplainAdapter adapter;
    private DataCallback callback;
    /**
     * The adapter holds this same list, so it is only cleared and appended to, never replaced.
     */
    private List<FeedBackResult.FeedBackBean> items;

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;

    public PropertyComplainHolder(Context context, String type, DataCallback callback){
        super(context, R.layout.view_recycleview_refresh);
        // Binding must come before initViews, which dereferences both bound fields.
        ButterKnife.bind(this, getRootView());
        this.type = type;
        this.callback = callback;
        items = new ArrayList<>();
        initViews();
    }

    @Override
    protected void loadData() {
        swipeRefreshLayout.setRefreshing(true);
        ManageHttpApi.getFeedback(type, currentPage, new HttpCallback<FeedBackResult>(){
            @Override
            public void onFinish() {
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseResponse<FeedBackResult> response) {
                //更新表扬和投诉个数
                if(callback != null){
                    // Counts are pushed on every successful page, including load-more pages.
                    callback.updateCount(response.getResult().getPraiseNum(), response.getResult().getComplainNum());
                }
                isDataLoaded = true;
                handleResult(response.getResult().getList());
            }

            @Override
            public void onError(Throwable t, String strErrorMsg) {
                //恢复原先的加载状态
                if(hasPendingLoad){
                    // A failed load-more undoes its page bump, so the next attempt asks for the
                    // same page again: page 3 failing leaves currentPage at 2.
                    currentPage--;
                }
            }
        });
    }

    public void refresh(){
        isVisibleToUser=false;
        hasPendingLoad=false;
        currentPage=1;
        isDataLoaded=false;
        hasPendingLoad=false;
        loadData();
    }

    private void handleResult(List<FeedBackResult.FeedBackBean> list){
        if(list.size() > 0){
            // Page 1 replaces the list, and a load-more page is appended to it.
            if(!hasPendingLoad){
                //下拉刷新
                items.clear();
            }
            items.addAll(list);
            showEmptySearch(false, recycleView, null);
        }else {
            if(hasPendingLoad) {
                //上拉加载但无更多数据
                isVisibleToUser = true;
                ToastUtils.showErrorToast("没有更多数据了");
            }else {
                items.clear();
                if("2".equals(type)){
                    showEmptyMessage(true, recycleView, R.drawable.img_empty_complain, "当前还没有收到任何表扬");
                }else {
                    showEmptyMessage(true, recycleView, R.drawable.img_empty_complain, "当前还没有收到任何投诉");
                }
            }
        }
        // Runs in every branch, so the list redraws even when nothing was added.
        adapter.notifyDataSetChanged();
    }

    private void initViews(){
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recycleView.setLayoutManager(manager);
        adapter = new PropertyComplainAdapter(context, items, type);
        recycleView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Each accepted scroll advances currentPage by one before loading.
                if(!isVisibleToUser){
                    hasPendingLoad=true;
                    currentPage++;
                    loadData();
                }
            }
        });
    }
}
