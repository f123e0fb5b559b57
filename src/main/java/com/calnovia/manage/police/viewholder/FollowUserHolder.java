/*
 * A page that lists followers fetched page by page from ManageHttpApi.getPoliceFollowers, filtered
 * by category, community, building, village and keyword. Pull-to-refresh and query() reset to page
 * 1 and replace the list. Reaching the list end raises currentPage and sets hasPendingLoad, so the
 * next result is appended instead. Each success reports the total count through the DataCallback
 * and fills the shared followers list that the adapter renders. isVisibleToUser, inherited from
 * BasePage, is used here as an end-of-data flag that stops further load-more calls until the next
 * refresh. Tapping a row opens the detail screen for that follower.
 */
package com.calnovia.manage.police.viewholder;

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
import com.calnovia.manage._comm.entity.bean.DeploymentPersonnelBean;
import com.calnovia.manage._comm.entity.bean.PoliceFollowerBean;
import com.calnovia.manage._comm.entity.result.PoliceFollowerResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.listener.DataCallback;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage.housewarning.activity.DeploymentPersonnelDetailActivity;
import com.calnovia.manage.police.adapter.FollowUserAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

public class FollowUserHolder extends BasePage implements OnItemClickListener {
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    private FollowUserAdapter adapter;
    private List<PoliceFollowerBean> followers;
    /**
     * "0" is only a default; the constructor and every query() overwrite it.
     */
    private String category = "0";
    private String communityId;
    private String buildingId;
    private String villageId;
    /**
     * Stays empty until query() passes text; refresh() resends the last keyword.
     */
    private String keyword = "";
    /**
     * May be null; onSuccess checks it before reporting the count.
     */
    private DataCallback listener;

    public FollowUserHolder(Context context, String category, String communityId, String buildingId, String villageId,
                            DataCallback listener) {
        super(context, R.layout.view_recycleview_refresh);
        // Binding must run before initRecycler(), which uses the bound views on the root inflated
        // by super.
        ButterKnife.bind(this, getRootView());
        this.category = category;
        this.communityId = communityId;
        this.buildingId = buildingId;
        this.villageId = villageId;
        this.listener = listener;
        // Created before initRecycler() because the adapter receives this exact list instance;
        // showFollowers mutates it in place, so it must never be reassigned.
        followers = new ArrayList<>();
        initRecycler();
    }

    @Override
    protected void loadData() {
        // onFinish hides the spinner again for both success and error.
        swipeRefreshLayout.setRefreshing(true);
        ManageHttpApi.getPoliceFollowers(category, communityId, buildingId, villageId, keyword, currentPage,
                new HttpCallback<PoliceFollowerResult>() {
                    @Override
                    public void onFinish() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(BaseResponse<PoliceFollowerResult> response) {
                        if (listener != null) {
                            listener.updateCount(response.getResult().getNum(), 0);
                        }
                        // Set only on success, so a failed first load leaves the page marked as
                        // not loaded.
                        isDataLoaded = true;
                        showFollowers(response.getResult().getList());
                    }

                    @Override
                    public void onError(Throwable e, String message) {
                        // a failed load-more request must not advance the page
                        if (hasPendingLoad) {
                            // Example: a scroll raised currentPage from 2 to 3 and the request
                            // failed, so it drops back to 2 and the next scroll asks for page 3
                            // again.
                            currentPage--;
                        }
                    }
                });
    }

    /**
     * Raw list from the response; its elements are added to the typed followers list unchecked.
     */
    private void showFollowers(List list) {
        if (list.size() > 0) {
            // A first-page result replaces the contents, while a load-more result is appended
            // after the existing rows.
            if (!hasPendingLoad) {
                followers.clear();
            }
            followers.addAll(list);
            showEmptySearch(false, recycleView, null);
        } else {
            if (hasPendingLoad) {
                // An empty load-more page sets the end flag, which makes onLoadMore do nothing
                // until refresh() or query() clears it. The toast text says there is no more data.
                isVisibleToUser = true;
                ToastUtils.showErrorToast("没有更多数据了");
            } else {
                // An empty first page clears old rows and shows the empty-user image.
                followers.clear();
                showEmptyMessage(true, recycleView, R.drawable.img_empty_user, null);
            }
        }
        // Runs in every branch so the adapter always reflects the current list.
        adapter.notifyDataSetChanged();
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        adapter = new FollowUserAdapter(context, followers);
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
                // Skipped once an empty page has set the end flag. Example: page 1 is loaded, so
                // this requests page 2 with hasPendingLoad true.
                if (!isVisibleToUser) {
                    hasPendingLoad = true;
                    currentPage++;
                    loadData();
                }
            }
        });
    }

    private void refresh() {
        // Clears the end flag first so scrolling can load more again after the reload.
        isVisibleToUser = false;
        query(category, keyword);
    }

    /**
     * Resets paging to page 1 and clears both load flags so the result replaces the list.
     */
    public void query(String category, String text) {
        this.category = category;
        keyword = text;
        isDataLoaded = false;
        isVisibleToUser = false;
        hasPendingLoad = false;
        currentPage = 1;
        loadData();
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view) {
        // getAdapterPosition returns -1 (NO_POSITION) while the holder has no current adapter
        // position; such clicks are ignored.
        if (holder.getAdapterPosition() >= 0) {
            Intent intent = new Intent(context, DeploymentPersonnelDetailActivity.class);
            // The detail screen reads one bean under "commBean": the follower's fields of the same
            // names (id, userId, name, mobile...) fill it. villageId comes from the constructor.
            JsonObject person = new Gson().toJsonTree(followers.get(holder.getAdapterPosition())).getAsJsonObject();
            // Overwrites any villageId the follower itself serialized.
            person.addProperty("villageId", villageId);
            // Gson ignores follower fields that have no match in DeploymentPersonnelBean and
            // leaves unmatched bean fields at their defaults.
            intent.putExtra("commBean", new Gson().fromJson(person, DeploymentPersonnelBean.class));
            context.startActivity(intent);
        }
    }
}
