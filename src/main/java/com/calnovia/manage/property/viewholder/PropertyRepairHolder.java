/*
 * Loads a paged list of repair records for one status from the server and opens a detail screen
 * for a tapped record. Pull-to-refresh calls refresh, which clears the no-more-data block and
 * hands off to search to reset paging to page 1; scrolling to the end sets hasPendingLoad,
 * advances currentPage and calls loadData. Each successful response updates the caller's two
 * counts and goes to handleResult, which replaces or appends items and refreshes the adapter.
 */
package com.calnovia.manage.property.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BasePage;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.DataCallback;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.result.RepairListResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage.property.activity.PropertyRepairDetailActivity;
import com.calnovia.manage.property.adapter.PropertyRepairAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

//物业 - 维修
public class PropertyRepairHolder extends BasePage implements OnItemClickListener {

    /**
     * "0" shows the empty text for records awaiting repair, and any other value shows the
     * repaired/expired text. It is also sent as the request filter and given to the adapter.
     */
    private String type = "0";
    private String keyword = "";
    private PropertyRepairAdapter adapter;
    private DataCallback callback;
    /**
     * Shared with the adapter, so changes are made in place and followed by notifyDataSetChanged.
     */
    private List<RepairListResult.RepairListBean> items;

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;

    public PropertyRepairHolder(Context context, String type, DataCallback callback){
        super(context, R.layout.view_recycleview_refresh);
        // Fields must be bound before initViews touches them.
        ButterKnife.bind(this, getRootView());
        this.type = type;
        this.callback = callback;
        items = new ArrayList<>();
        initViews();
    }

    @Override
    protected void loadData() {
        swipeRefreshLayout.setRefreshing(true);
        ManageHttpApi.getRepairs(type, currentPage, new HttpCallback<RepairListResult>(){
            @Override
            public void onFinish() {
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseResponse<RepairListResult> response) {
                if(callback != null){
                    // Both counts go to the callback on each success, whether from page 1 or a
                    // later page.
                    callback.updateCount(response.getResult().getWaitNum(), response.getResult().getPassNum());
                }
                isDataLoaded = true;
                //处理结果
                handleResult(response.getResult().getList());
            }

            @Override
            public void onError(Throwable t, String strErrorMsg) {
                //恢复原先的加载状态
                if(hasPendingLoad){
                    // Only a load-more moved the page forward, so only then is it stepped back; a
                    // failed page 1 stays at 1.
                    currentPage--;
                }
            }
    });
    }

    public void refresh(){
        isVisibleToUser=false;
        // search does not clear isVisibleToUser itself, so it is done here first; without it,
        // load-more would stay blocked after reaching the last page.
        search(keyword);
    }

    private void search(String keyword){
        this.keyword = keyword;
        isDataLoaded=false;
        hasPendingLoad=false;
        currentPage=1;
        loadData();
    }

    private void handleResult(List<RepairListResult.RepairListBean> list){
        if(list.size() > 0){
            // A fresh page 1 wipes the old rows first, while load-more keeps them and appends.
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
                if("0".equals(type)){
                    showEmptyMessage(true, recycleView, R.drawable.img_empty_repair, "当前没有待维修的消息");
                }else {
                    showEmptyMessage(true, recycleView, R.drawable.img_empty_repair, "当前没有已维修/过期的消息");
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void initViews(){
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recycleView.setLayoutManager(manager);
        recycleView.addItemDecoration(new DividerItemDecoration(context, RecyclerView.VERTICAL));
        adapter = new PropertyRepairAdapter(context, items, type);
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
                if(!isVisibleToUser){
                    hasPendingLoad=true;
                    currentPage++;
                    loadData();
                }
            }
        });
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view) {
        Intent intent = new Intent(context, PropertyRepairDetailActivity.class);
        // Only the record's id and the list type are sent, not the whole record as the fee list
        // does.
        intent.putExtra("id", items.get(holder.getAdapterPosition()).getId());
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
