/*
 * Shows the current user's messages in a pull-to-refresh list that loads more pages as it scrolls.
 * A tap marks a message read, and a delete control removes one after the user confirms. loadData
 * fetches the page held in currentPage. showMessages then replaces or appends to the list
 * depending on hasPendingLoad, and the response's unread number drives the badge listener. refresh
 * resets the paging flags inherited from BasePage and reloads page 1. The load-more listener
 * increments currentPage and loads the next page. clickEnabled ensures only one read request or
 * delete prompt is in progress at a time.
 */
package com.calnovia.manage._comm.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.adapter.MessageAdapter;
import com.calnovia.manage._comm.base.BasePage;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.entity.bean.MessageBean;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.MessageResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.listener.BadgeCountListener;
import com.calnovia.manage._comm.listener.OnDialogButtonListener;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.widget.CommWarmPromptDialog;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户的消息
 */
public class UserMsgHolder extends BasePage implements OnItemClickListener {

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;

    /**
     * The adapter holds this same list instance, so it is always changed in place and followed by
     * notifyDataSetChanged rather than reassigned.
     */
    private List<MessageBean> messages;
    private MessageAdapter adapter;

    // 删除操作
    private CommWarmPromptDialog deleteDialog;
    /**
     * Kept as a field because the read callback uses it after the click returns. clickEnabled
     * stays false until that request finishes, so a second click cannot overwrite it meanwhile.
     */
    private int clickedPosition; // 点击的位置

    // 未读消息数量变化回调
    private BadgeCountListener countListener;

    /**
     * Taken from the last successful page load. Zero sends updateBadgeCount(1, 0), and any other
     * value sends updateBadgeCount(1, -1).
     */
    private int unreadCount = 0; // 未读消息数

    /**
     * False while a read request or the delete prompt is pending. Further item clicks are ignored
     * until it is restored.
     */
    private boolean clickEnabled = true; // 点击事件可用

    /**
     * The views must be bound before setupViews uses them, and messages must exist before
     * setupViews hands it to the adapter.
     */
    public UserMsgHolder(Context context) {
        super(context, R.layout.view_recycleview_refresh);
        ButterKnife.bind(this, getRootView());
        messages = new ArrayList<>();
        setupViews();
    }

    /**
     * A non-empty page on refresh (hasPendingLoad false) clears the list first, while a paged load
     * appends to it. An empty page on a paged load sets isVisibleToUser to true, which blocks
     * further load-more calls until refresh clears it. An empty first page clears the list and
     * shows the empty-message image. For example, if page 3 returns no items, pages 1 and 2 stay
     * on screen and a toast says there is no more data.
     */
    private void showMessages(List data) {
        if (data.size() > 0) {
            // 是否是分页加载
            if (!hasPendingLoad) {
                messages.clear();
            }
            messages.addAll(data);
            showEmptyImage(false, recycleView, 0);
        } else {
            // 是否是分页加载
            if (hasPendingLoad) {
                // 没有更多数据了
                isVisibleToUser = true;
                ToastUtils.showErrorToast("没有更多数据了");
            } else {
                messages.clear();
                showEmptyImage(true, recycleView, R.drawable.img_empty_msg);
            }
        }
        // Runs in every branch, because any of them may have changed the list.
        adapter.notifyDataSetChanged();
    }

    private void setupViews() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recycleView.setLayoutManager(manager);
        recycleView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        adapter = new MessageAdapter(context, messages);
        recycleView.setAdapter(adapter);
        adapter.setItemCallback(this);

        // 整个下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // 加载更多
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Skips loading once an empty page has flagged the end of the data.
                if(!isVisibleToUser) {
                    hasPendingLoad = true;
                    // Incremented before the request. onError decrements it again for paged loads,
                    // so the next load-more retries the same page.
                    currentPage ++;
                    loadData();
                }
            }
        });
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh, View view) {
        if(!clickEnabled) {
            return;
        }
        clickEnabled = false;
        // getAdapterPosition returns a negative value when the holder has no current position. In
        // that case the click is dropped and clicks are re-enabled.
        clickedPosition = vh.getAdapterPosition();
        if (clickedPosition < 0) {
            clickEnabled = true;
            return;
        }
        final MessageBean message = messages.get(clickedPosition);
        switch (view.getId()) {
            case R.id.layout_content:
                if(!message.isRead()) {
                    // Only unread messages send a request. onFinish re-enables clicks for this
                    // request, and success marks the item read locally so it doesn't wait for a
                    // reload.
                    ManageHttpApi.readMessage(message.getType(), message.getId(), new HttpCallback.ResultCallback<CommResult>() {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            clickEnabled = true;
                        }

                        @Override
                        public void onSuccess(BaseResponse<CommResult> response) {
                            messages.get(clickedPosition).setIsRead("1");
                            adapter.notifyDataSetChanged();
                            if(countListener != null) {
                                // unreadCount is not changed here, so the value from the last page
                                // load picks which badge update is sent.
                                if(unreadCount == 0) {
                                    countListener.updateBadgeCount(1, 0);
                                } else {
                                    countListener.updateBadgeCount(1, -1);
                                }
                            }
                        }
                    });
                } else {
                    // Already read, so nothing is sent and clicks are re-enabled at once.
                    clickEnabled = true;
                }
                break;
            case R.id.tv_delete:
                // 删除
                if (deleteDialog == null) {
                    deleteDialog = new CommWarmPromptDialog(context);
                }
                deleteDialog.showPromptWithBackground(R.drawable.bg_hw_promp,
                        "是否确认删除该消息",
                        "取消",
                        "确认");
                deleteDialog.setListener(new OnDialogButtonListener() {
                    @Override
                    public void onButtonClick(View dialogView, View buttonView, int whichButton) {
                        // Either button re-enables clicks, and only button index 1 sends the
                        // delete request.
                        clickEnabled = true;
                        deleteDialog.dismiss();
                        if (whichButton == 1) {
                            // 删除该消息
                            ManageHttpApi.deleteMessage(message.getId(), new HttpCallback.ResultCallback<CommResult>() {
                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                }

                                @Override
                                public void onSuccess(BaseResponse<CommResult> response) {
                                    ToastUtils.showErrorToast("删除成功");
                                    // Reloads from page 1 with the paging state reset.
                                    refresh();
                                }
                            });
                        }
                    }
                });
                deleteDialog.show();
                break;
        }
    }

    public void setCountListener(BadgeCountListener countListener) {
        this.countListener = countListener;
    }

    /**
     * Shows the spinner for the whole request, and onFinish hides it again. On success,
     * showMessages receives the page's list, and the unread number is stored only when a badge
     * listener is set. On error, a paged load rolls currentPage back. For example, if page 2
     * fails, currentPage returns to 1 and the next load-more asks for page 2 again.
     */
    @Override
    protected void loadData() {
        swipeRefreshLayout.setRefreshing(true);
        ManageHttpApi.getMyMessage(currentPage, new HttpCallback<MessageResult>() {

            @Override
            public void onFinish() {
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseResponse<MessageResult> response) {
                isDataLoaded = true;
                showMessages(response.getResult().getList());
                if(countListener != null) {
                    unreadCount = response.getResult().getNum();
                    if(unreadCount == 0) {
                        countListener.updateBadgeCount(1, 0);
                    } else {
                        countListener.updateBadgeCount(1, -1);
                    }
                }
            }

            @Override
            public void onError(Throwable error, String content) {
                // 重置分页号
                if(hasPendingLoad) {
                    currentPage --;
                }
            }
        });
    }

    /**
     * Clears every paging flag before loading page 1, so showMessages replaces the list and
     * load-more works again. Pull-to-refresh and a successful delete both call it.
     */
    public void refresh() {
        isVisibleToUser = false;
        isDataLoaded = false;
        hasPendingLoad = false;
        currentPage = 1;
        loadData();
    }

}
