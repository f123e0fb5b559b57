/*
 * Shows a paged, searchable list of visitor registrations for the current village, with
 * pull-to-refresh, scroll-to-load-more and a popup filter by expiry status. Every load goes
 * through loadVisitors into requestVisitorList. That request's callback merges or replaces rows in
 * handleListResult and clears the loading flags in onFinish. The fields page, keyword, sortType,
 * isLoading, isLoadMore and noMoreData are shared paging state. resetAndSearch returns to page 1
 * for a new query, and load-more increments page and undoes the increment on error. Tapping a row
 * opens VisitorCheckActivity with that row's bean.
 */
package com.calnovia.manage.visitor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.listener.SearchTextListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.MultiItemEntity;
import com.calnovia.manage._comm.entity.result.NewVisitorInfoResult;
import com.calnovia.manage._comm.entity.result.VisitorCountResult;
import com.calnovia.manage._comm.entity.result.VisitorListResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.widget.SortPopup;
import com.calnovia.manage.visitor.adapter.VisitorAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 访问登记记录
 */
public class VisitorListActivity extends BaseActivity implements OnItemClickListener {
    /**
     * The adapter is built over the visitors list itself, so rows change by mutating that list in
     * place and then calling notifyDataSetChanged.
     */
    private VisitorAdapter visitorAdapter;
    private List<NewVisitorInfoResult.NewVisitorBean> visitors;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.edit_search)
    EditText editSearch;

    /**
     * A non-empty page either replaces the list (fresh query) or is appended to it (load-more). An
     * empty page during load-more sets noMoreData and shows a toast. An empty page on a fresh
     * query empties the list and shows the empty view. The adapter is notified in every case.
     */
    private void handleListResult(List result){
        if (result.size()>0){
            if (!isLoadMore){
                visitors.clear();
            }
            visitors.addAll(result);
            showEmptyText(false, recycleView, null);
        }else {
            if (isLoadMore){//加载更过没有更多了，
                noMoreData=true;
                ToastUtils.showErrorToast("没有更多数据了");
            }else {
                visitors.clear();
                showEmptyText(true, recycleView, null);
            }
        }
        visitorAdapter.notifyDataSetChanged();
    }

    /**
     * Clearing isLoadMore makes handleListResult replace rows rather than append them, and
     * clearing noMoreData re-enables scroll paging. setKeyword then sends the request for page 1.
     */
    private void resetAndSearch(String key){
        isLoadMore=false;
        noMoreData=false;
        page=1;//重置当前页
        setKeyword(key);
    }

    /**
     * Must run after ButterKnife.bind because it uses the bound views, and before any load because
     * handleListResult writes into visitors and the adapter.
     */
    private void initRecyclerView(){
        visitors =new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        visitorAdapter =new VisitorAdapter(this, visitors);
        recycleView.setAdapter(visitorAdapter);
        visitorAdapter.setItemCallback(this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull that arrives during an in-flight request is ignored. isLoading is cleared
                // in the request's onFinish, which also stops the spinner.
                if (isLoading) {
                    return;
                }
                resetAndSearch(keyword);
            }
        });
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (isLoading){
                    return;
                }
                // page is incremented before the request so it names the page being fetched: after
                // page 2 arrives, the next scroll requests page 3. Once an empty page sets
                // noMoreData, further scrolls do nothing until a reset.
                if (!noMoreData){
                    isLoadMore=true;
                    page++;
                    loadVisitors();
                }
            }
        });
    }

    private void requestVisitorList() {
        // sortType, keyword and page are read at call time, so callers must set them before this
        // request is sent.
        ManageHttpApi.getVisitorList(sortType,AppPreferences.getVillageId(),keyword,String.valueOf(page), new HttpCallback<VisitorListResult>() {
            @Override
            public void onFinish() {
                isLoading = false;
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseResponse<VisitorListResult> baseResponse) {
                handleListResult(baseResponse.getResult().getList());
            }

            @Override
            public void onError(Throwable t, String msg) {
                // A failed load-more rolls page back so the next scroll retries the same page. For
                // example, if page 3 fails, page returns to 2 and the next scroll asks for 3
                // again. A failed fresh load leaves the current rows as they are.
                if (isLoadMore){
                    page--;
                }
            }

        });

    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View v) {
        Intent intent = new Intent(this, VisitorCheckActivity.class);
        Bundle bundle=new Bundle();
        // The row's bean is passed as a Serializable extra under the key "bean", indexed by the
        // holder's current adapter position in visitors.
        bundle.putSerializable("bean",visitors.get(holder.getAdapterPosition()));//要传的参数
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * keyword and sortType filter each request and page is 1-based. isLoading blocks overlapping
     * requests, isLoadMore chooses append versus replace, and noMoreData stops scroll paging.
     */
    private String keyword = "";
    private String sortType="";
    private boolean isLoading, isLoadMore, noMoreData;
    private int page = 1;
    /**
     * Reloads at once with whatever page and paging flags are already set, so a fresh search
     * should go through resetAndSearch.
     */
    public void setKeyword(String keyword){
        this.keyword=keyword;
        loadVisitors();
    }

    /**
     * Every load binds the search listener on editSearch again, then sets the loading flag and
     * spinner before sending the request. Submitting a search restarts from page 1 with the
     * trimmed text, and emptying the box restarts with no keyword.
     */
    protected void loadVisitors(){
        setTouchInterceptEnabled(true);
        bindSearchInput(editSearch, new SearchTextListener() {
            @Override
            public void onSearch() {
                hideSoftInput(editSearch);
                resetAndSearch(editSearch.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(editSearch.getText().toString())){
                    resetAndSearch("");
                }
            }
        });
        isLoading = true;
        swipeRefreshLayout.setRefreshing(true);
        requestVisitorList();
    }


    @Override
    @OnClick(value = {R.id.layout_right})
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.layout_right) {

            final SortPopup sortPopup=new SortPopup(this);
            List<MultiItemEntity> data=new ArrayList<>();
            // Each option shows its count from countResult, or an empty string when countResult is
            // null.
            MultiItemEntity item1=new MultiItemEntity((countResult !=null?countResult.getAllNum():""),"全部");
            data.add(item1);
            MultiItemEntity item2=new MultiItemEntity((countResult !=null?countResult.getUnExpiredNum():""),"未过期");
            data.add(item2);

            MultiItemEntity item4=new MultiItemEntity((countResult !=null?countResult.getExpiredNum():""),"已过期");
            data.add(item4);
            // The popup is one third of the screen wide, moved left by one sixth and up by 30
            // pixels. On a 1080-pixel-wide screen it is 360 wide and offset by -180.
            sortPopup.show(AppConfig.screenWidth/3,R.drawable.bg_hw_msg_sort,data);
            sortPopup.showAsDropDown(rightIcon,-AppConfig.screenWidth/6,-30);
            sortPopup.setListener(new ItemClickListener() {
                @Override
                public void onItemClick(View childView, List data, int position) {
                    sortPopup.dismiss();
                    // Position 0 clears sortType (all), position 1 sends "1" (not expired) and
                    // position 2 sends "0" (expired). The toolbar label follows the choice, and
                    // the search restarts from page 1 with an empty keyword.
                    switch (position){
                        case 0:
                            sortType="";
                            rightText.setText("全部");
                            break;
                        case 1:
                            sortType="1";
                            rightText.setText("未过期");
                            break;
                        case 2:
                            sortType="0";
                            rightText.setText("已过期");
                            break;
                    }
                    resetAndSearch("");
                }
            });
            // The window is dimmed to 0.7 while the popup is open, and this listener restores full
            // opacity however the popup closes.
            sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);
                }
            });
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.7f;
            getWindow().setAttributes(lp);
        }

    }

    private VisitorCountResult countResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_list);
        ButterKnife.bind(this);
        setupToolBarObjects(R.drawable.icon_title_back_grey,"访客登记记录","");
        initRecyclerView();
        loadVisitors();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground, including the first one right after onCreate's load,
        // restarts from page 1 with an empty keyword and drops any loaded pages.
        resetAndSearch("");
    }
}
