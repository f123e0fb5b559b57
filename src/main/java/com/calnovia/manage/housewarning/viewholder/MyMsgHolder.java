/*
 * Shows one type of the user's messages as a paged list with pull-to-refresh and load-more, and
 * lets the user mark a message read or delete it. The type picks the row adapter once, and every
 * adapter is given the same messages list, which showMessages only clears or extends in place
 * before notifying. Paging flags and the page counter (currentPage, hasPendingLoad,
 * isVisibleToUser, isDataLoaded) live in BasePage: refresh resets them to page 1, load-more moves
 * to the next page, and a failed page load steps back. A successful read or delete reloads from
 * page 1 and posts a refresh flag event.
 */
package com.calnovia.manage.housewarning.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.base.BasePage;
import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.entity.bean.MyMessageBean;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.MyMessageListResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.listener.OnDialogButtonListener;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.widget.CommWarmPromptDialog;
import com.calnovia.manage.housewarning.adapter.AttentionMessageAdapter;
import com.calnovia.manage.housewarning.adapter.CheckMessageAdapter;
import com.calnovia.manage.housewarning.adapter.WarnMessageAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息：一种消息类型的分页列表（"1" 告警消息，"2" 核查消息，"3" 关注消息）
 */
public class MyMsgHolder extends BasePage implements OnItemClickListener {

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;

    private String type; // 消息类型
    private List<MyMessageBean> messages;
    private BaseRecyclerAdapter adapter;

    // 删除操作
    private CommWarmPromptDialog deleteDialog;

    public MyMsgHolder(Context context, String type) {
        super(context, R.layout.view_recycleview_refresh);
        // Binding must come before setupViews, which uses both bound views at once.
        ButterKnife.bind(this, getRootView());
        this.type = type;
        // Created before setupViews because the adapter is built around this list object; later
        // code clears and fills it but never swaps it for another.
        messages = new ArrayList<>();
        setupViews();
    }

    private void setupViews() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recycleView.setLayoutManager(manager);
        recycleView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        // 每种消息类型使用自己的列表项
        if ("2".equals(type)) {
            adapter = new CheckMessageAdapter(context, messages);
        } else if ("3".equals(type)) {
            adapter = new AttentionMessageAdapter(context, messages);
        } else {
            adapter = new WarnMessageAdapter(context, messages);
        }
        recycleView.setAdapter(adapter);
        // Row clicks from any of the three adapters come back to onItemClick below.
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
                // isVisibleToUser is set after an empty page, which stops paging until refresh.
                if (!isVisibleToUser) {
                    // Marks this request as a page load, so showMessages appends instead of
                    // replacing and onError can undo the increment. Example: after page 1, a
                    // scroll asks for page 2.
                    hasPendingLoad = true;
                    currentPage++;
                    loadData();
                }
            }
        });
    }

    /**
     * A non-empty page replaces the list on a refresh and is appended during a page load. An
     * empty page during a page load stops paging; an empty refresh shows the empty image.
     */
    private void showMessages(List<MyMessageBean> data) {
        // Example: a refresh returns 10 items, so the list holds 10. A load-more then returns 10
        // more, so it holds 20. A later empty page leaves the 20 and sets the end-of-list flag.
        if (data != null && data.size() > 0) {
            if (!hasPendingLoad) {
                messages.clear();
            }
            messages.addAll(data);
            showEmptyImage(false, recycleView, R.drawable.img_empty_msg);
        } else {
            if (hasPendingLoad) {
                // 没有更多数据了
                isVisibleToUser = true;
                ToastUtils.showErrorToast("没有更多数据了");
            } else {
                messages.clear();
                showEmptyImage(true, recycleView, R.drawable.img_empty_msg);
            }
        }
        // Runs in every branch, including end-of-list, where the list is unchanged.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh, View view) {
        // The adapter position is -1 when the row is no longer bound. The bound check also covers
        // a list that a refresh shrank after the row was drawn.
        int position = vh.getAdapterPosition();
        if (position < 0 || position >= messages.size()) {
            return;
        }
        // Captured here so the callbacks below act on this message even if the list is reloaded
        // before they run.
        final MyMessageBean message = messages.get(position);
        switch (view.getId()) {
            case R.id.layout_content:
                // 设置已读，成功后刷新列表并通知页面更新未读状态
                if (!message.isRead()) {
                    ManageHttpApi.setMsgRead(message.getId(), false, new HttpCallback.ResultCallback<CommResult>() {
                        @Override
                        public void onSuccess(BaseResponse<CommResult> response) {
                            refresh();
                            EventPublisher.postRefreshFlag(true);
                        }
                    });
                }
                break;
            case R.id.tv_delete:
                // 删除
                if (deleteDialog == null) {
                    deleteDialog = new CommWarmPromptDialog(context);
                }
                deleteDialog.showPromptWithBackground(R.drawable.bg_hw_promp, "是否确认删除该消息", "取消", "确认");
                // A new listener is set on each tap, so it captures the message of the row just
                // tapped.
                deleteDialog.setListener(new OnDialogButtonListener() {
                    @Override
                    public void onButtonClick(View dialogView, View buttonView, int whichButton) {
                        deleteDialog.dismiss();
                        // Button 0 is cancel and any other index confirms.
                        if (whichButton != 0) {
                            ManageHttpApi.deleteFaultMessage(message.getId(), false, new HttpCallback.ResultCallback<CommResult>() {
                                @Override
                                public void onSuccess(BaseResponse<CommResult> response) {
                                    ToastUtils.showErrorToast("删除成功");
                                    refresh();
                                    EventPublisher.postRefreshFlag(true);
                                }
                            });
                        }
                    }
                });
                deleteDialog.show();
                break;
        }
    }

    @Override
    protected void loadData() {
        // The spinner stays on for the whole request; onFinish hides it on success and on failure.
        swipeRefreshLayout.setRefreshing(true);
        // Requests the current page for this message type and the stored user id and user type.
        ManageHttpApi.getFaultMessageList(currentPage, AppPreferences.getUserId(), type, AppPreferences.getSysUserType(), "", new HttpCallback<MyMessageListResult>() {

            @Override
            public void onFinish() {
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseResponse<MyMessageListResult> response) {
                // Set before the list is shown, and on every successful reply, even an empty one.
                isDataLoaded = true;
                showMessages(response.getResult().getList());
            }

            @Override
            public void onError(Throwable error, String content) {
                // 重置分页号
                if (hasPendingLoad) {
                    // Undoes the increment from onLoadMore, so the next scroll asks for the same
                    // page again. Example: a failed page 3 leaves currentPage at 2.
                    currentPage--;
                }
            }
        });
    }

    /**
     * Goes back to page 1 and clears the end-of-list, loaded and paging flags before loading, so
     * showMessages replaces the list instead of appending.
     */
    public void refresh() {
        isVisibleToUser = false;
        isDataLoaded = false;
        hasPendingLoad = false;
        currentPage = 1;
        loadData();
    }

}
