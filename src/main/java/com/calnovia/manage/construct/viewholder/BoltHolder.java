/*
 * Shows one project's bolt list as a paged, swipe-refreshable list inside a BasePage. loadData
 * fetches the page held in currentPage. onListLoaded then either replaces or extends the bolts
 * list, depending on hasPendingLoad, and notifies the adapter. Scrolling to the end advances the
 * page and loads again, and search restarts paging at page 1 with new filters. Tapping a row opens
 * a detail screen, or asks for confirmation and sends a delete request.
 */
package com.calnovia.manage.construct.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.base.BasePage;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.BoltBean;
import com.calnovia.manage._comm.entity.result.BoltListResult;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.calnovia.manage._comm.widget.CommWarmInfoDialog;
import com.calnovia.manage.construct.activity.BoltDetailActivity;
import com.calnovia.manage.construct.adapter.BoltAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

public class BoltHolder extends BasePage implements OnItemClickListener {

    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;

    private BoltAdapter boltAdapter;
    private String keyword = "";
    private String extraFilter = "";
    /**
     * Changed in place by onListLoaded and followed by a notify; this same instance is handed to
     * BoltAdapter in setupRecyclerView.
     */
    private List<BoltBean> bolts = new ArrayList<>();
    private Context context;
    private String projectId;

    public BoltHolder(Context context, String projectId) {
        super(context, R.layout.view_recycleview_refresh);
        // Views must be bound before setupRecyclerView runs, because it uses recycleView and
        // swipeRefreshLayout right away.
        ButterKnife.bind(this, getRootView());
        this.context = context;
        this.projectId = projectId;
        setupRecyclerView();
    }

    /**
     * A non-empty page is appended when hasPendingLoad is set and replaces the list otherwise. An
     * empty append sets isVisibleToUser, which stops further paging, and shows a toast. An empty
     * first page clears the list and shows the empty view. For example, if page 3 comes back
     * empty, pages 1 and 2 stay on screen.
     */
    private void onListLoaded(List<BoltBean> datas) {
        if (datas.size() > 0) {
            if (!hasPendingLoad) {
                bolts.clear();
            }
            bolts.addAll(datas);
            showEmptySearch(false, recycleView, null);
        } else {
            if (hasPendingLoad) {
                isVisibleToUser = true;
                ToastUtils.showErrorToast("没有更多数据了");
            } else {
                bolts.clear();
                showEmptyMessage(true, recycleView, R.drawable.img_empty_user, null);
            }
        }
        boltAdapter.notifyDataSetChanged();

    }

    private void setupRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(context);
        recycleView.setLayoutManager(llm);

        boltAdapter = new BoltAdapter(context, bolts);
        recycleView.setAdapter(boltAdapter);
        boltAdapter.setItemCallback(this);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh does not call loadData here; it only publishes a submitted
                // event.
                EventPublisher.postSubmitted(true);
            }
        });

        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // isVisibleToUser works as the end-of-list latch set by onListLoaded. While it is
                // true, reaching the end requests no pages, until search clears it.
                if (!isVisibleToUser) {
                    hasPendingLoad = true;
                    currentPage++;
                    loadData();
                }
            }
        });
    }

    @Override
    public void onItemClick(final RecyclerView.ViewHolder holder, View view) {
        //点击item的按钮，进行传值和跳转等操作在这里处理
        //可能还要根据position进行单一处理或者其他处理，这时候可以先通过holder.getAdapterPosition()返回具体位置
        final BoltBean bolt = bolts.get(holder.getAdapterPosition());
        switch (view.getId()) {
            //跳转到枪机详情页
            case R.id.layout_content:
                Intent intent = new Intent(context, BoltDetailActivity.class);
                intent.putExtra("id", bolt.getId());
                context.startActivity(intent);
                break;
            case R.id.tv_delete:
                final CommWarmInfoDialog dialog = new CommWarmInfoDialog(context);
                dialog.showMessage("确认删除该枪机吗？");
                dialog.setListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, List data, int position) {
                        dialog.dismiss();
                        // The dialog reports the chosen button as position: 0 only closes it, and
                        // any other value sends the delete request for the clicked bolt.
                        if (position != 0) {
                            ManageHttpApi.deleteDoorFace(bolt.getId(), new HttpCallback.ResultCallback<CommResult>() {
                                @Override
                                public void onSuccess(BaseResponse<CommResult> response) {
                                    ToastUtils.showErrorToast("删除成功");
                                    // A successful delete does not reload this list directly; it
                                    // publishes a submitted event instead.
                                    EventPublisher.postSubmitted(true);
                                }
                            });
                        }
                    }
                });
                dialog.show();
                break;
        }
    }

    @Override
    protected void loadData() {
        ManageHttpApi.getDoorFaceList(currentPage, projectId, keyword, extraFilter, new HttpCallback.ResultCallback<BoltListResult>() {
            @Override
            public void onFinish() {
                super.onFinish();
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseResponse<BoltListResult> response) {
                isDataLoaded = true;
                BoltListResult result = response.getResult();
                onListLoaded(result.getList());
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                // Only a failed append rolls the page back. For example, currentPage 2 returns to
                // 1, so the next scroll asks for page 2 again. A failed first page keeps page 1.
                if (hasPendingLoad) {
                    currentPage--;
                }
            }
        });
    }

    /**
     * 搜索
     *
     * @param kw
     */
    public void search(String kw, String extraFilter) {
        // Resets every paging flag before loading, so the result replaces the list. hasPendingLoad
        // false makes onListLoaded clear the list, isVisibleToUser false re-enables load-more, and
        // currentPage restarts at 1.
        this.extraFilter = extraFilter;
        keyword = kw;
        isVisibleToUser = false;
        isDataLoaded = false;
        hasPendingLoad = false;
        currentPage = 1;
        loadData();
    }
}
