/*
 * Shows a paged, pull-to-refresh list of deployment personnel for a room, where each row can open
 * a detail screen or be deleted after confirmation. The constructor inflates the layout, binds the
 * views and sets up the list. refreshData and reloadWithFilter reset paging to page 1 and call
 * loadData, while scrolling to the end increments pageNum and calls loadData again. loadData sends
 * the page request, and showData then replaces or appends rows depending on loadingMore before
 * notifying the adapter. dataList is shared with the adapter, so it is changed in place and never
 * reassigned.
 */
package com.calnovia.manage.housewarning.viewholder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.base.BasePage;
import com.calnovia.manage._comm.listener.OnDialogButtonListener;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.callback.http.HttpCallback.ResultCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.DeploymentPersonnelBean;
import com.calnovia.manage._comm.entity.result.DeploymentPersonnelListResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.calnovia.manage._comm.widget.CommWarmPromptDialog;
import com.calnovia.manage.housewarning.activity.DeploymentPersonnelDetailActivity;
import com.calnovia.manage.housewarning.adapter.DeploymentPersonnelAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

public class DeploymentPersonnelHolder extends BasePage implements OnItemClickListener {
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;

    private DeploymentPersonnelAdapter adapter;
    private CommWarmPromptDialog deleteDialog;

    private String searchText = "";
    private String accountId;
    private String roomId;
    /**
     * The same list instance the adapter renders; showData clears and fills it in place so the
     * adapter sees each change.
     */
    private List<DeploymentPersonnelBean> dataList;
    /**
     * Page index sent to getControlUserList, starting at 1; load-more increments it and a failed
     * load-more decrements it back.
     */
    private int pageNum = 1;
    /**
     * True while the current request is a load-more, so a non-empty result is appended instead of
     * replacing the list.
     */
    private boolean loadingMore = false;
    /**
     * Set when a load-more returns an empty page; it blocks further load-more until refreshData or
     * reloadWithFilter clears it.
     */
    private boolean noMoreData = false;
    private boolean loaded = false;

    public DeploymentPersonnelHolder(Context context, String roomId) {
        super(context, R.layout.view_recycleview_refresh);
        // Binding must happen before initView, which dereferences recycleView and
        // swipeRefreshLayout.
        ButterKnife.bind(this, getRootView());
        this.roomId = roomId;
        // Created before initView so the adapter is built on this exact list.
        this.dataList = new ArrayList<>();
        initView();
    }


    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL,
                context.getResources().getDrawable(R.drawable.div_line_e5)));
        adapter = new DeploymentPersonnelAdapter(context, dataList);
        recycleView.setAdapter(adapter);
        adapter.setItemCallback(this);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: after page 1 is shown, scrolling to the end makes pageNum 2. If page 2
                // comes back empty, noMoreData becomes true and later scrolls send no request.
                if (!noMoreData) {
                    loadingMore = true;
                    pageNum++;
                    loadData();
                }
            }
        });
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, View view) {
        // The row's adapter position indexes dataList directly, because the adapter was built on
        // this same list.
        final DeploymentPersonnelBean bean = dataList.get(viewHolder.getAdapterPosition());
        switch (view.getId()) {
            case R.id.layout_content:
                Intent intent = new Intent(context, DeploymentPersonnelDetailActivity.class);
                intent.putExtra("commBean", bean);
                context.startActivity(intent);
                break;
            case R.id.tv_delete:
                // The dialog is created once and then reused, but its prompt and listener are set
                // again on every tap so the listener captures the bean of the row just tapped.
                if (deleteDialog == null) {
                    deleteDialog = new CommWarmPromptDialog(context);
                    deleteDialog.showPromptWithBackground(R.drawable.bg_hw_promp, "是否确认删除该人员，删除后，不再推送该人员关注信息", "取消", "确认");
                    deleteDialog.setListener(new OnDialogButtonListener() {
                        @Override
                        public void onButtonClick(View leftView, View rightView, int position) {
                            deleteDialog.dismiss();
                            // Only a non-zero button position sends the delete request; position 0
                            // just closes the dialog.
                            if (position != 0) {
                                ManageHttpApi.deleteFollowUser(bean.getId(), new ResultCallback<DeploymentPersonnelListResult>() {
                                    @Override
                                    public void onSuccess(BaseResponse<DeploymentPersonnelListResult> response) {
                                        ToastUtils.showErrorToast("删除成功");
                                        // After a delete, the list reloads from page 1 rather than
                                        // removing the row locally.
                                        refreshData();
                                    }
                                });
                            }
                        }
                    });
                } else {
                    deleteDialog.showPromptWithBackground(R.drawable.bg_hw_promp, "是否确认删除该人员，删除后，不再推送该人员关注信息", "取消", "确认");
                    deleteDialog.setListener(new OnDialogButtonListener() {
                        @Override
                        public void onButtonClick(View leftView, View rightView, int position) {
                            deleteDialog.dismiss();
                            if (position != 0) {
                                ManageHttpApi.deleteFollowUser(bean.getId(), new ResultCallback<DeploymentPersonnelListResult>() {
                                    @Override
                                    public void onSuccess(BaseResponse<DeploymentPersonnelListResult> response) {
                                        ToastUtils.showErrorToast("删除成功");
                                        refreshData();
                                    }
                                });
                            }
                        }
                    });
                }
                deleteDialog.show();
                break;
        }
    }

    /**
     * Replaces the room, search and account filters, then resets paging and loads page 1. An empty
     * accountId falls back to the stored village id in loadData.
     */
    public void reloadWithFilter(String roomId, String searchText, String accountId) {
        this.roomId = roomId;
        this.searchText = searchText;
        this.accountId = accountId;
        noMoreData = false;
        loaded = false;
        loadingMore = false;
        pageNum = 1;
        loadData();
    }

    @Override
    protected void loadData() {
        // An empty account id is replaced by the stored village id, and that value stays in the
        // field for later pages.
        if (TextUtils.isEmpty(accountId)) {
            accountId = AppPreferences.getVillageId();
        }
        swipeRefreshLayout.setRefreshing(true);
        ManageHttpApi.getControlUserList(pageNum, accountId, roomId, searchText, new ResultCallback<DeploymentPersonnelListResult>() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Hides the spinner that was shown before the request.
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseResponse<DeploymentPersonnelListResult> response) {
                loaded = true;
                showData(response.getResult().getList());
            }

            @Override
            public void onError(Throwable t, String s) {
                // Only a failed load-more rolls pageNum back, so the next scroll retries the same
                // page. For example, if page 3 fails, pageNum returns to 2 and the next load-more
                // asks for page 3 again.
                if (loadingMore){
                    pageNum--;
                }
            }
        });
    }

    private void showData(List<DeploymentPersonnelBean> list) {
        // For a non-empty page, a refresh replaces the rows and a load-more appends them.
        if (list.size() > 0) {
            if (!loadingMore) {
                dataList.clear();
            }
            dataList.addAll(list);
            showEmptySearch(false, recycleView, null);
        } else {
            // For an empty page, a load-more marks the end of the data and keeps the existing
            // rows. Otherwise the list is cleared and the empty-state image is shown.
            if (loadingMore) {
                noMoreData = true;
                ToastUtils.showErrorToast("没有更多数据了");
            } else {
                dataList.clear();
                showEmptyMessage(true, recycleView, R.drawable.img_empty_user, null);
            }
        }
        // Runs on every path, including the empty ones, so cleared rows also disappear from the
        // screen.
        adapter.notifyDataSetChanged();
    }

    /**
     * Called by pull-to-refresh and after a delete; it keeps the current filters and reloads page
     * 1.
     */
    public void refreshData() {
        noMoreData = false;
        loaded = false;
        loadingMore = false;
        pageNum = 1;
        loadData();
    }
}
