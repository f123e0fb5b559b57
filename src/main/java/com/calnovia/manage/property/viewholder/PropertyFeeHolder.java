/*
 * Lists bills of one kind in a paged, searchable list and opens a detail screen for a tapped bill.
 * The constructor binds views and sets up the adapter and listeners; swipe-to-refresh reruns
 * search with the current keyword, while scrolling to the end bumps currentPage and calls loadData
 * with hasPendingLoad set. loadData sends type, keyword and page to the server, then handleResult
 * decides whether to replace the list, append to it, show an empty message or report that no more
 * pages exist.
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
import com.calnovia.manage._comm.entity.result.PropertyFeeResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage.property.activity.PropertyFeeDetailActivity;
import com.calnovia.manage.property.adapter.PropertyFeeAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

//物业费、停车费
public class PropertyFeeHolder extends BasePage implements OnItemClickListener {

    /**
     * Chooses the bill kind for the request, the adapter and the empty screen: "1" shows the
     * property fee empty image and text, and anything else shows the parking fee ones.
     */
    private String type = "1";
    /**
     * Kept between calls so refresh and load-more reuse the last search term; it starts empty.
     */
    private String keyword = "";
    private PropertyFeeAdapter adapter;
    private List<PropertyFeeResult.PropertyFeeListBean> items;
    private DataCallback callback;

    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    public PropertyFeeHolder(Context context, String type, DataCallback callback){
        super(context, R.layout.view_recycleview_refresh);
        ButterKnife.bind(this, getRootView());
        this.type = type;
        this.callback = callback;
        items = new ArrayList<>();
        initViews();
    }

    @Override
    protected void loadData() {
        swipeRefreshLayout.setRefreshing(true);
        ManageHttpApi.getPayList(type, keyword, currentPage, new HttpCallback<PropertyFeeResult>(){
            @Override
            public void onFinish() {
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseResponse<PropertyFeeResult> response) {
                //用于更新外部统计数据
                if(callback != null){
                    // The two totals from the response go to the callback on every success,
                    // whatever page was loaded.
                    callback.updateCount(response.getResult().getPropertyNum(), response.getResult().getParkingNum());
                }
                isDataLoaded = true;
                handleResult(response.getResult().getList());
            }

            @Override
            public void onError(Throwable t, String strErrorMsg) {
                if(hasPendingLoad){
                    // Rolls back the page that a failed load-more advanced, for example from 2
                    // back to 1, so retrying fetches the same page.
                    currentPage--;
                }
            }
        });
    }

    /**
     * Called only by the swipe gesture; it reloads page 1 with the keyword already stored.
     */
    private void refresh(){
        isVisibleToUser=false;
        search(keyword);
    }

    /**
     * Goes back to page 1 in replace mode so the results overwrite the list. Like refresh, it
     * clears the load-more block.
     */
    public void search(String keyword){
        this.keyword = keyword;
        isVisibleToUser=false;
        isDataLoaded=false;
        hasPendingLoad=false;
        currentPage=1;
        loadData();
    }

    private void handleResult(List<PropertyFeeResult.PropertyFeeListBean> list){
        // Three outcomes are handled: rows arrived, a load-more page came back empty, or the first
        // page came back empty.
        if(list.size() > 0){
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
                // An empty first page also drops the rows left from a previous search.
                items.clear();
                if("1".equals(type)){
                    showEmptyMessage(true, recycleView, R.drawable.img_empty_property_fee, "当前还没有物业费账单");
                }else {
                    showEmptyMessage(true, recycleView, R.drawable.img_empty_park_fee, "当前还没有停车费账单");
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void initViews(){
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recycleView.setLayoutManager(manager);
        recycleView.addItemDecoration(new DividerItemDecoration(context, RecyclerView.VERTICAL));
        adapter = new PropertyFeeAdapter(context, items, type);
        recycleView.setAdapter(adapter);
        // Taps on rows come back to onItemClick below.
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
        // The adapter position indexes items directly because the adapter draws this same list.
        PropertyFeeResult.PropertyFeeListBean commBean = items.get(holder.getAdapterPosition());
        Intent intent;
        if(type.equals("1")){
            intent = new Intent(context, PropertyFeeDetailActivity.class);
        }else {
            intent = new Intent(context, PropertyFeeDetailActivity.class);
        }
        // The detail screen receives the whole bill under "CommBean", plus the type it was listed
        // under.
        intent.putExtra("CommBean", commBean);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
