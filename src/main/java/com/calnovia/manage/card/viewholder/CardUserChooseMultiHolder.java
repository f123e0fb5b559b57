/*
 * Lists users in pages, filtered by keyword, in one of two modes. With singleChoose and a card set
 * through setCard, tapping a user confirms and calls addBuildingCard for that user and card, then
 * closes the screen. Otherwise taps toggle users in a caller-supplied selection list, which
 * selectAll and getSelectedUsers also work on. Loading follows the page flow of loadData then
 * showData, and an optional selectListener is told of each new list.
 */
package com.calnovia.manage.card.viewholder;

import android.app.Activity;
import android.app.ProgressDialog;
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
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.listener.ListCallback;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.ActivityStack;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.CardListDetailBean;
import com.calnovia.manage._comm.entity.bean.UserManageBean;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.UserManageResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.widget.CommWarnDialog;
import com.calnovia.manage.card.activity.SetCardListActivity;
import com.calnovia.manage.card.adapter.UserChooseMultiAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

public class CardUserChooseMultiHolder extends BasePage implements OnItemClickListener {
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;

    /**
     * Shared with the adapter and handed to selectListener as is, so listeners see the live list,
     * not a snapshot.
     */
    private List<UserManageBean> users;
    private UserChooseMultiAdapter adapter;

    /**
     * Null until setSelectedUsers is called; onItemClick and selectAll dereference it, so a caller
     * must set it first. The holder mutates the caller's list in place.
     */
    private List<UserManageBean> selectedUsers;
    private String keyword = "";//搜索关键字

    private String buildingId;
    private boolean singleChoose;
    private CardListDetailBean card;

    private ListCallback<List<UserManageBean>> selectListener;

    public CardUserChooseMultiHolder(Context context, String buildingId, boolean singleChoose) {
        super(context, R.layout.view_recycleview_refresh);
        ButterKnife.bind(this, getRootView());

        users = new ArrayList<>();
        this.buildingId = buildingId;
        this.singleChoose = singleChoose;

        initViews();
    }

    @Override
    protected void loadData() {
        swipeRefreshLayout.setRefreshing(true);

        // The card's id is sent only in single-choice mode with a card set; otherwise that
        // argument is an empty string.
        ManageHttpApi.getCardUsers("", singleChoose && card != null ? card.getId() : "",
                keyword, currentPage, new HttpCallback<UserManageResult>() {
                    @Override
                    public void onFinish() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(BaseResponse<UserManageResult> result) {
                        isDataLoaded = true;
                        showData(result.getResult().getList());
                    }

                    @Override
                    public void onError(Throwable t, String errorMsg) {
                        // Undoes the page increment made by load-more, so the next scroll to the
                        // end retries the same page.
                        if (hasPendingLoad) {
                            currentPage--;//加载下一页时错误，重置页数
                        }
                    }
                });

    }

    /**
     * Besides the replace/append logic, a listener is given the whole accumulated list after every
     * non-empty page. On an empty first page the listener, if any, gets the emptied list instead
     * of the empty image being shown; an empty later page only ends paging and toasts.
     */
    private void showData(List data) {
        if (data.size() > 0) {
            if (!hasPendingLoad) {
                users.clear();
            }

            users.addAll(data);

            showEmptySearch(false, recycleView, null);

            if (selectListener != null) {
                selectListener.onResult(users);
            }
        } else {
            if (hasPendingLoad) {
                isVisibleToUser = true;

                ToastUtils.showErrorToast("没有更多数据了");
            } else {
                users.clear();

                if (selectListener == null) {
                    showEmptyMessage(true, recycleView, R.drawable.img_empty_user, null);
                } else {
                    selectListener.onResult(users);
                }
            }
        }

        adapter.notifyDataSetChanged();

    }

    private void initViews() {
        // 创建一个线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // 设置布局管理器
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        adapter = new UserChooseMultiAdapter(context, users, true);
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
                // Skipped after an empty page has marked the end; the page is advanced before the
                // request.
                if (!isVisibleToUser) {
                    hasPendingLoad = true;
                    currentPage += 1;
                    loadData();
                }
            }
        });

    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View v) {
        // Single-choice mode needs both the flag and a card; without a card the tap falls through
        // to toggling.
        if (singleChoose && card != null) {
            final UserManageBean user = users.get(holder.getAdapterPosition());

            // Selection becomes exactly this user before the dialog opens.
            selectedUsers.clear();
            selectedUsers.add(user);
            adapter.notifyDataSetChanged();

            final CommWarnDialog warnDialog = new CommWarnDialog(context);
            warnDialog.showMessage("您确定要添加用户卡片吗");
            warnDialog.setListener(new ItemClickListener() {
                @Override
                public void onItemClick(View v, List items, int position) {
                    warnDialog.dismiss();
                    // Only choice index 1 proceeds; items and position here are the dialog's own
                    // arguments.
                    if (position == 1) {
                        final ProgressDialog dialog = new ProgressDialog(context);
                        // The non-cancelable progress dialog blocks further input until onFinish
                        // dismisses it.
                        dialog.setCancelable(false);
                        dialog.setMessage("正在添加用户卡片…");
                        dialog.show();
                        ManageHttpApi.addBuildingCard(user.getId(), card.getId(), new
                                HttpCallback.ResultCallback<CommResult>() {
                                    @Override
                                    public void onFinish() {
                                        super.onFinish();
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onSuccess(BaseResponse<CommResult> result) {
                                        ToastUtils.showErrorToast("卡片待添加中，请点击生效按钮");

                                        // After a success, a toggle event is posted, the hosting
                                        // Activity is finished (context must be an Activity here
                                        // or the cast throws), and SetCardListActivity is started
                                        // unless ActivityStack reports one present.
                                        EventPublisher.postToggle(true);

                                        ((Activity) context).finish();

                                        if (!ActivityStack.getInstance().containsActivity(SetCardListActivity.class)) {
                                            context.startActivity(new Intent(context, SetCardListActivity.class));
                                        }
                                    }
                                });
                    }
                }
            });
            warnDialog.show();

            return;
        }

        UserManageBean user = users.get(holder.getAdapterPosition());
        // Toggles membership with contains and remove, so UserManageBean equality decides whether
        // a tap adds or removes.
        if (selectedUsers.contains(user)) {
            selectedUsers.remove(user);
        } else {
            selectedUsers.add(user);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Stored only; consulted in showData on the next load.
     */
    public void setSelectListener(ListCallback<List<UserManageBean>> selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Changes both the request parameter in loadData and the click mode; nothing reloads until
     * search or refresh.
     */
    public void setCard(CardListDetailBean card) {
        this.card = card;
    }

    public void search(String keyword) {
        this.keyword = keyword;
        isDataLoaded = false;
        hasPendingLoad = false;
        isVisibleToUser = false;
        currentPage = 1;
        loadData();
    }

    /**
     * The holder keeps and mutates this exact list, and also passes it to the adapter.
     */
    public void setSelectedUsers(List<UserManageBean> selectedUsers) {
        this.selectedUsers = selectedUsers;

        adapter.setSelectedUsers(selectedUsers);
    }

    /**
     * Covers only users loaded so far: after two pages of 20, selecting all gives 40 even if more
     * exist; false empties the selection.
     */
    public void selectAll(boolean selectAll) {
        selectedUsers.clear();
        if (selectAll) {
            selectedUsers.addAll(users);
        }

        adapter.notifyDataSetChanged();
    }

    public List<UserManageBean> getSelectedUsers() {
        return selectedUsers;
    }

    /**
     * Resets paging and re-runs search with the current keyword, which also clears isDataLoaded
     * and loads page 1.
     */
    public void refresh() {
        hasPendingLoad = false;
        isVisibleToUser = false;

        currentPage = 1;
        search(keyword);
    }

}
