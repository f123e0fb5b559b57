/*
 * Shows one tab of house warnings as a paged, pull-to-refresh list, and lets the user act on a
 * single row or on a ticked batch. loadData fetches a page through ManageHttpApi.getFaultPage
 * using handleType and the filter fields. appendItems then replaces or extends the items list that
 * HwMsgAdapter renders. Row taps arrive through onItemClick and batch buttons through
 * onViewClicked; both open a confirm or reason dialog and then call an update or delete helper.
 * Each helper's success path reloads page one, posts a flag through EventPublisher, leaves check
 * mode and clears selectedIds.
 */
package com.calnovia.manage.housewarning.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.base.BasePage;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.ChooseListener;
import com.calnovia.manage._comm.listener.OnDialogButtonListener;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.HwMsgBean;
import com.calnovia.manage._comm.entity.bean.MultiItemEntity;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.HwListResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.calnovia.manage._comm.widget.ChooseReasonDialog;
import com.calnovia.manage._comm.widget.CommWarmPromptDialog;
import com.calnovia.manage.housewarning.activity.WarningHandleDetail;
import com.calnovia.manage.housewarning.adapter.HwMsgAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnItemClickListener so that HwMsgAdapter can report both the row and the child view
 * that was tapped. initViews registers this instance with the adapter.
 */
public class HwMsgHolder extends BasePage implements OnItemClickListener {
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.iv_select_all)
    CheckBox ivSelectAll;
    @Bind(R.id.layout_select_all)
    RelativeLayout layoutSelectAll;
    @Bind(R.id.layout_select)
    RelativeLayout layoutSelect;
    @Bind(R.id.cb_all_select)
    CheckBox cbAllSelect;
    @Bind(R.id.tv_deal)
    TextView tvDeal;
    @Bind(R.id.layout_select_wy)
    RelativeLayout layoutSelectWy;
    private HwMsgAdapter adapter;
    /**
     * Passed to HwMsgAdapter in initViews and filled in place by appendItems. onItemClick indexes
     * this list with the adapter position, so the list must match what the adapter shows.
     */
    private List<HwMsgBean> items;
    /**
     * Tab code given to the constructor. It picks the button layout in initViews and is sent as a
     * filter in every getFaultPage request.
     */
    private String handleType;
    /**
     * filterDay, filterHouseUser and sortType go into every page request. They hold these defaults
     * until setFilter replaces all three.
     */
    private String filterDay = "6";
    private String filterHouseUser = "";
    private String sortType = "1";
    /**
     * Created on first use and then shared by every confirm prompt. Each action calls setListener
     * again, so only the listener set by the latest action answers the buttons.
     */
    private CommWarmPromptDialog promptDialog;
    /**
     * The whitelist paths and the batch freeze path reuse this dialog, loading new options and a
     * new listener each time. The single-row freeze path builds a fresh dialog on every tap.
     */
    private ChooseReasonDialog reasonDialog;
    /**
     * Freeze code picked in the reason dialog, one of "1" to "4". It is written just before it is
     * passed to updateHandleResult.
     */
    private String freezeReason;
    /**
     * Ids gathered for a batch action. The list is refilled on each press unless a select-all box
     * is checked, and is cleared by the select-all handlers and by the success callbacks.
     */
    private List<String> selectedIds = new ArrayList<>();
    /**
     * Joined id string built when a batch dialog opens. The dialog listeners read this field, not
     * selectedIds, so the ids sent are the ones captured when the dialog was shown.
     */
    private String selectedIdText;

    /**
     * ButterKnife.bind must run before initViews, because initViews reads the bound views.
     * isVisibleToUser starts false, which lets the first load-more scroll request a page.
     */
    public HwMsgHolder(Context context, String handleType) {
        super(context, R.layout.view_hw_msg);
        ButterKnife.bind(this, getRootView());
        this.handleType = handleType;
        items = new ArrayList<>();
        isVisibleToUser = false;
        if (handleType.equals("5")) {

        }
        initViews();
    }

    /**
     * The else at "layoutSelectAll GONE" pairs with the outer else-if, not with the handleType
     * chain. User type "g" shows layoutSelect and hides layoutSelectWy. Type "a" outside village
     * type "4" hides layoutSelect and relabels tvDeal for tabs "0" and "1", and hides both panels
     * for other tabs. Any other user type hides the select-all row.
     */
    private void initViews() {
        if (AppPreferences.getUserType().equals("g")) {
            layoutSelect.setVisibility(View.VISIBLE);
            layoutSelectWy.setVisibility(View.GONE);
        } else if (AppPreferences.getUserType().equals("a") && !"4".equals(AppPreferences.getVillageType()))
            if (handleType.equals("0")) {
                layoutSelect.setVisibility(View.GONE);
                tvDeal.setText("受理");
            } else if (handleType.equals("1")) {
                tvDeal.setText("完成");
                layoutSelect.setVisibility(View.GONE);
            } else {
                layoutSelect.setVisibility(View.GONE);
                layoutSelectWy.setVisibility(View.GONE);
            }
        else {
            layoutSelectAll.setVisibility(View.GONE);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recycleView.setLayoutManager(layoutManager);
        adapter = new HwMsgAdapter(context, items, handleType);
        recycleView.setAdapter(adapter);
        adapter.setItemCallback(this);
        // A pull-to-refresh only posts a flag through EventPublisher. This listener does not call
        // loadData itself.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                EventPublisher.postCancelledFlag(true);
            }
        });

        // In this class, isVisibleToUser works as an end-of-list flag: appendItems sets it when an
        // appended page comes back empty, and that stops further scroll loads. hasPendingLoad and
        // the page increment must be set before loadData, which reads them to decide whether to
        // append.
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (!isVisibleToUser) {
                    hasPendingLoad = true;
                    currentPage++;
                    loadData();
                }
            }
        });
    }

    /**
     * The mark-read request is sent for a tap on any child of an unread row, separately from the
     * switch below. Its success reloads page one, which replaces the list.
     */
    @Override
    public void onItemClick(RecyclerView.ViewHolder normalViewHolder, final View view) {
        final HwMsgBean bean = items.get(normalViewHolder.getAdapterPosition());
        if (!bean.isRead()) {
            ManageHttpApi.setFaultRead(bean.getId(), new HttpCallback.ResultCallback<CommResult>() {
                @Override
                public void onSuccess(BaseResponse<CommResult> response) {
                    loadData();
                    EventPublisher.postCancelledFlag(true);
                }
            });

        }

        switch (view.getId()) {
            case R.id.layout_content:
                // Rows in village type "4" open no detail screen.
                if ("4".equals(AppPreferences.getVillageType())) {
                    return;
                }
                Intent intent = new Intent(context, WarningHandleDetail.class);
                intent.putExtra("sysFaultId", bean.getSysFaultId());
                intent.putExtra("eventName", bean.getEventName());
                intent.putExtra("houseName", bean.getHouseName());
                intent.putExtra("houseId", bean.getHouseId());
                intent.putExtra("houseType", bean.getHouseTypeText());
                intent.putExtra("fromPushMsg", false);
                // checkIsShow is true only when the row status is "5", "3" or "8".
                intent.putExtra("checkIsShow", bean.getStatus().equals("5") || bean.getStatus().equals("3") || bean.getStatus().equals("8") ? true : false);
                intent.putExtra("id", bean.getId());
                intent.putExtra("warnType", bean.getWarnType());
                intent.putExtra("status", bean.getStatus());
                intent.putExtra("type", bean.getType());
                context.startActivity(intent);
                break;
            case R.id.tv_reset:
                if (promptDialog == null) {
                    promptDialog = new CommWarmPromptDialog(context);
                }
                // A confirmed reset sends status reason "105" through updateWithReason. The
                // prompt's first button reports 0, so any other button counts as confirmation.
                promptDialog.showPromptWithBackground(R.drawable.bg_hw_promp, "是否确认重新分析房屋预警", "取消", "确认");
                promptDialog.setListener(new OnDialogButtonListener() {
                    @Override
                    public void onButtonClick(View button1View, View button2View, int buttonClicked) {
                        promptDialog.dismiss();
                        if (buttonClicked != 0) {
                            updateWithReason(bean.getId(), "105");
                        }
                    }
                });
                promptDialog.show();
                break;
            // Village type "4" freezes by status reason "102" after a prompt. Other villages
            // refuse warnType "3" rows and ask for a freeze reason code first.
            case R.id.tv_freeze:
                if ("4".equals(AppPreferences.getVillageType())) {
                    if (promptDialog == null) {
                        promptDialog = new CommWarmPromptDialog(context);
                    }
                    promptDialog.showPromptWithBackground(R.drawable.bg_hw_promp, "是否确认布控该房间", "取消", "确认");
                    promptDialog.setListener(new OnDialogButtonListener() {
                        @Override
                        public void onButtonClick(View button1View, View button2View, int buttonClicked) {
                            promptDialog.dismiss();
                            if (buttonClicked != 0) {
                                updateWithReason(bean.getId(), "102");
                            }
                        }
                    });
                    promptDialog.show();
                } else {
                    if (bean.getWarnType().equals("3")) {
                        ToastUtils.showToast("漏登事件不允许冻结");
                        return;
                    }
                    List<MultiItemEntity> items = new ArrayList<>();
                    items.add(new MultiItemEntity("1", "疑似网"));
                    items.add(new MultiItemEntity("2", "疑似黄"));
                    items.add(new MultiItemEntity("3", "疑似毒"));
                    items.add(new MultiItemEntity("4", "疑似诈"));
                    if (reasonDialog == null) {
                        reasonDialog = new ChooseReasonDialog(context);
                        reasonDialog.showReasons(items, "冻结原因");
                        reasonDialog.setListener(new ChooseListener() {
                            @Override
                            public void onChoose(String code, String text) {
                                freezeReason = code;
                                reasonDialog.dismiss();
                                // Action code "2" means freeze here, with the chosen code in the
                                // freezeReason slot.
                                updateHandleResult(bean.getId(), "2", "", freezeReason, "");
                            }
                        });
                        reasonDialog.show();
                    } else {
                        reasonDialog = new ChooseReasonDialog(context);
                        reasonDialog.showReasons(items, "冻结原因");
                        reasonDialog.setListener(new ChooseListener() {
                            @Override
                            public void onChoose(String code, String text) {
                                freezeReason = code;
                                reasonDialog.dismiss();
                                updateHandleResult(bean.getId(), "2", "", freezeReason, "");
                            }
                        });
                        reasonDialog.show();
                    }
                }
                break;
            // Village type "4" picks the endpoint by warnType. "001" rows go to deleteWarning and
            // all others go to deleteItem. Other villages delete through updateHandleResult with
            // action "3".
            case R.id.tv_delete:
                if ("4".equals(AppPreferences.getVillageType())) {
                    if (promptDialog == null) {
                        promptDialog = new CommWarmPromptDialog(context);
                    }
                    if ("001".equals(bean.getWarnType())) {
                        promptDialog.showPromptWithBackground(R.drawable.bg_hw_promp, "是否确认删除白名单", "取消", "确认");
                    } else {
                        promptDialog.showPromptWithBackground(R.drawable.bg_hw_promp, "是否确认删除房屋预警", "取消", "确认");
                    }
                    promptDialog.setListener(new OnDialogButtonListener() {
                        @Override
                        public void onButtonClick(View button1View, View button2View, int buttonClicked) {
                            promptDialog.dismiss();
                            if (buttonClicked != 0) {
                                if ("001".equals(bean.getWarnType())) {
                                    deleteWarning(bean.getId());
                                } else {
                                    deleteItem(bean.getId());
                                }
                            }
                        }
                    });
                    promptDialog.show();
                } else {
                    if (promptDialog == null) {
                        promptDialog = new CommWarmPromptDialog(context);
                    }
                    promptDialog.showPromptWithBackground(R.drawable.bg_hw_promp, "是否确认删除该房屋预警", "取消", "确认");
                    promptDialog.setListener(new OnDialogButtonListener() {
                        @Override
                        public void onButtonClick(View button1View, View button2View, int buttonClicked) {
                            promptDialog.dismiss();
                            if (buttonClicked != 0) {
                                updateHandleResult(bean.getId(), "3", "", "", "");
                            }
                        }
                    });
                    promptDialog.show();
                }
                break;
            // Village type "4" whitelists by house id through markProcessed. Other villages refuse
            // warnType "3" rows and ask for a validity period first.
            case R.id.tv_add_to_whitelist:
                if ("4".equals(AppPreferences.getVillageType())) {
                    if (promptDialog == null) {
                        promptDialog = new CommWarmPromptDialog(context);
                    }
                    promptDialog.showPromptWithBackground(R.drawable.bg_hw_promp, "是否确认加入白名单", "取消", "确认");
                    promptDialog.setListener(new OnDialogButtonListener() {
                        @Override
                        public void onButtonClick(View button1View, View button2View, int buttonClicked) {
                            promptDialog.dismiss();
                            if (buttonClicked != 0) {
                                markProcessed(bean.getHouseId());
                            }
                        }
                    });
                    promptDialog.show();
                } else {
                    if (bean.getWarnType().equals("3")) {
                        ToastUtils.showToast("漏登事件不允许加入白名单");
                        return;
                    }
                    final List<MultiItemEntity> items = new ArrayList<>();
                    items.add(new MultiItemEntity("1", "1个月"));
                    items.add(new MultiItemEntity("3", "3个月"));
                    items.add(new MultiItemEntity("6", "6个月"));
                    if (reasonDialog == null) {
                        reasonDialog = new ChooseReasonDialog(context);
                        reasonDialog.showReasons(items, "白名单有效期");
                        reasonDialog.setListener(new ChooseListener() {
                            @Override
                            public void onChoose(String code, String text) {
                                reasonDialog.dismiss();
                                // Action "1" means whitelist. The chosen month code ("1", "3" or
                                // "6") travels in the failureReason slot.
                                updateHandleResult(bean.getId(), "1", code, "", "");
                            }
                        });
                        reasonDialog.show();
                    } else {
                        // The existing dialog is reused: showReasons swaps in the month options
                        // and setListener drops any earlier listener, such as a freeze one.
                        reasonDialog.showReasons(items, "白名单有效期");
                        reasonDialog.setListener(new ChooseListener() {
                            @Override
                            public void onChoose(String code, String text) {
                                reasonDialog.dismiss();
                                updateHandleResult(bean.getId(), "1", code, "", "");
                            }
                        });
                        reasonDialog.show();
                    }
                }
                break;
        }
    }

    /**
     * Resets paging, the loaded flag and the end-of-list flag before loading, so the new filter
     * always starts from page one.
     */
    public void setFilter(String day, String houseUser, String sortType) {
        this.filterDay = day;
        this.filterHouseUser = houseUser;
        this.sortType = sortType;
        isVisibleToUser = false;
        isDataLoaded = false;
        hasPendingLoad = false;
        currentPage = 1;
        loadData();
    }

    /**
     * Builds its result in two modes. When hasPendingLoad was set by the scroll listener, it
     * appends currentPage. Otherwise it resets to page one and clears the end-of-list flag.
     * hasPendingLoad is cleared at once, so a later call without the scroll listener refreshes
     * instead of appending.
     */
    @Override
    protected void loadData() {
        final boolean append = hasPendingLoad;
        hasPendingLoad = false;
        if (!append) {
            currentPage = 1;
            isVisibleToUser = false;
        }
        swipeRefreshLayout.setRefreshing(true);
        String villageType = AppPreferences.getVillageType();
        String sysUserType = AppPreferences.getSysUserType();
        // For example, sysUserType "1" in village type "4" is sent as type "4". Every other
        // pairing sends sysUserType unchanged.
        String type = "1".equals(sysUserType) && "4".equals(villageType) ? "4" : sysUserType;

        ManageHttpApi.getFaultPage(currentPage, "0", type, handleType, filterDay, filterHouseUser, sortType, new HttpCallback.ResultCallback<HwListResult>() {
            @Override
            public void onSuccess(BaseResponse<HwListResult> response) {
                isDataLoaded = true;
                // hasPendingLoad is restored from append only for the appendItems call, which
                // reads it to choose between clear and extend. It is reset afterwards.
                hasPendingLoad = append;
                appendItems(response.getResult().getList());
                hasPendingLoad = false;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable t, String errorMsg) {
                // A failed append undoes the increment from the scroll listener, so the next
                // scroll asks for the same page again.
                if (append) currentPage--;
            }
        });
    }

    /**
     * The handleType parameter hides the field of the same name: "1" is whitelist, "2" is freeze
     * and "3" is delete. sysFaultId may be one id or a joined batch from onViewClicked.
     */
    private void updateHandleResult(String sysFaultId, final String handleType, String failureReason, String freezeReason, String hostId) {
        ManageHttpApi.setFaultResult(sysFaultId, handleType, failureReason, freezeReason, hostId, new HttpCallback.ResultCallback<CommResult>() {
            @Override
            public void onSuccess(BaseResponse<CommResult> response) {
                ToastUtils.showToast(handleType.equals("3") ? "删除成功" : "设置成功");
                // Calling loadData with hasPendingLoad false reloads page one, so rows that were
                // just handled are replaced rather than appended to.
                loadData();
                EventPublisher.postCancelledFlag(true);
                adapter.setCheckMode(false);
                selectedIds.clear();
            }
        });

    }

    /**
     * Takes a house id, not a warning id, and adds that house to the whitelist.
     */
    private void markProcessed(String id) {
        ManageHttpApi.addWhiteHouse(id, new HttpCallback.ResultCallback<CommResult>() {
            @Override
            public void onSuccess(BaseResponse<CommResult> response) {
                ToastUtils.showToast("设置成功");
                loadData();
                EventPublisher.postCancelledFlag(true);
                adapter.setCheckMode(false);
                selectedIds.clear();
            }
        });
    }

    /**
     * Sends a status reason code for one warning id: "105" for reset and "102" for freeze in
     * village type "4".
     */
    private void updateWithReason(String id, String reason) {
        ManageHttpApi.updateFaultStatus(id, reason, new HttpCallback.ResultCallback<CommResult>() {
            @Override
            public void onSuccess(BaseResponse<CommResult> response) {
                ToastUtils.showToast("设置成功");
                loadData();
                EventPublisher.postCancelledFlag(true);
                adapter.setCheckMode(false);
                selectedIds.clear();
            }
        });
    }

    /**
     * Deletes a warning row through deleteSysFault. deleteWarning below sends the same id to
     * deleteWhiteHouse for "001" rows.
     */
    private void deleteItem(String id) {
        ManageHttpApi.deleteSysFault(id, new HttpCallback.ResultCallback<CommResult>() {
            @Override
            public void onSuccess(BaseResponse<CommResult> response) {
                ToastUtils.showToast("删除成功");
                loadData();
                EventPublisher.postCancelledFlag(true);
                adapter.setCheckMode(false);
                selectedIds.clear();
            }
        });
    }

    private void deleteWarning(String id) {
        ManageHttpApi.deleteWhiteHouse(id, new HttpCallback.ResultCallback<CommResult>() {
            @Override
            public void onSuccess(BaseResponse<CommResult> response) {
                ToastUtils.showToast("删除成功");
                loadData();
                EventPublisher.postCancelledFlag(true);
                adapter.setCheckMode(false);
                selectedIds.clear();
            }
        });
    }

    /**
     * An empty page means the end of the list when appending: the end flag is set and the list is
     * kept. On a refresh, an empty page clears the list and shows the empty view. A non-empty page
     * replaces the list unless an append is in progress. Once this class hides layoutSelectAll,
     * nothing here shows it again.
     */
    private void appendItems(List<HwMsgBean> dataItems) {
        if (dataItems.size() > 0) {
            if (!hasPendingLoad)
                items.clear();
            items.addAll(dataItems);
            //如果只有一个条目，并且是漏登事件，就不进行全选了
            if (items.size() == 1 && items.get(0).getWarnType().equals("3")) {
                layoutSelectAll.setVisibility(View.GONE);
            }
            showEmptySearch(false, recycleView, null);
        } else {
            if (hasPendingLoad) {
                isVisibleToUser = true;
                ToastUtils.showToast("没有更多数据了");
            } else {
                items.clear();
                showEmptyMessage(true, recycleView, R.drawable.img_empty_user, null);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Handles the batch buttons and both select-all boxes. tv_deal is bound here but has no case,
     * so its clicks change nothing.
     */
    @OnClick({R.id.tv_delete, R.id.tv_freeze, R.id.tv_add_to_whitelist, R.id.cb_all_select, R.id.iv_select_all, R.id.tv_deal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                // When select-all is checked, selectedIds was already filled by the select-all
                // handler. Otherwise the list is refilled from the adapter's ticked ids.
                if (!ivSelectAll.isChecked() && !cbAllSelect.isChecked()) {
                    selectedIds.clear();
                    selectedIds.addAll(adapter.getSelectedIds());
                }
                if (selectedIds.size() > 0) {
                    // For an empty list, the toast below shows instead. Otherwise the ids are
                    // joined by StringUtils.joinUnique into the single string that
                    // updateHandleResult sends as sysFaultId.
                    selectedIdText = StringUtils.joinUnique(selectedIds);
                    if (promptDialog == null) {
                        promptDialog = new CommWarmPromptDialog(context);
                    }
                    promptDialog.showPromptWithBackground(R.drawable.bg_hw_promp, "是否确认删除该房屋预警", "取消", "确认");
                    promptDialog.setListener(new OnDialogButtonListener() {
                        @Override
                        public void onButtonClick(View button1View, View button2View, int buttonClicked) {
                            promptDialog.dismiss();
                            if (buttonClicked != 0) {
                                updateHandleResult(selectedIdText, "3", "", "", "");
                            }
                        }
                    });
                    promptDialog.show();
                } else {
                    ToastUtils.showToast("请选择需要删除的事件");
                }
                break;
            case R.id.tv_freeze:
                if (!ivSelectAll.isChecked() && !cbAllSelect.isChecked()) {
                    selectedIds.clear();
                    selectedIds.addAll(adapter.getSelectedIds());
                }
                if (selectedIds.size() > 0) {
                    selectedIdText = StringUtils.joinUnique(selectedIds);
                    // This loop reads the items field, because the local list that hides it is
                    // declared only after the loop. One selected warnType "3" row cancels the
                    // whole batch: with A and B selected and B of type "3", the toast shows and
                    // nothing is sent.
                    for (int i = 0; i < items.size(); i++) {
                        if (selectedIds.contains(items.get(i).getId())) {
                            if (items.get(i).getWarnType().equals("3")) {
                                ToastUtils.showToast("漏登事件不允许冻结");
                                return;
                            }
                        }
                    }
                    // From here on, items means the four freeze reasons, not the loaded rows.
                    List<MultiItemEntity> items = new ArrayList<>();
                    items.add(new MultiItemEntity("1", "疑似网"));
                    items.add(new MultiItemEntity("2", "疑似黄"));
                    items.add(new MultiItemEntity("3", "疑似毒"));
                    items.add(new MultiItemEntity("4", "疑似诈"));
                    if (reasonDialog == null) {
                        reasonDialog = new ChooseReasonDialog(context);
                        reasonDialog.showReasons(items, "冻结原因");
                        reasonDialog.setListener(new ChooseListener() {
                            @Override
                            public void onChoose(String code, String text) {
                                freezeReason = code;
                                reasonDialog.dismiss();
                                updateHandleResult(selectedIdText, "2", "", freezeReason, "");
                            }
                        });
                        reasonDialog.show();
                    } else {
                        reasonDialog.showReasons(items, "冻结原因");
                        reasonDialog.setListener(new ChooseListener() {
                            @Override
                            public void onChoose(String code, String text) {
                                freezeReason = code;
                                reasonDialog.dismiss();
                                updateHandleResult(selectedIdText, "2", "", freezeReason, "");
                            }
                        });
                        reasonDialog.show();
                    }
                } else {
                    ToastUtils.showToast("请选择需要冻结的事件");
                }
                break;
            case R.id.tv_add_to_whitelist:
                if (!ivSelectAll.isChecked() && !cbAllSelect.isChecked()) {
                    selectedIds.clear();
                    selectedIds.addAll(adapter.getSelectedIds());
                }
                if (selectedIds.size() > 0) {
                    selectedIdText = StringUtils.joinUnique(selectedIds);
                    // The same veto as for freeze: one selected warnType "3" row among the loaded
                    // items blocks the whole whitelist batch.
                    for (int i = 0; i < items.size(); i++) {
                        if (selectedIds.contains(items.get(i).getId())) {
                            if (items.get(i).getWarnType().equals("3")) {
                                ToastUtils.showToast("漏登事件不允许加入白名单");
                                return;
                            }
                        }
                    }
                    final List<MultiItemEntity> items = new ArrayList<>();
                    items.add(new MultiItemEntity("1", "1个月"));
                    items.add(new MultiItemEntity("3", "3个月"));
                    items.add(new MultiItemEntity("6", "6个月"));
                    if (reasonDialog == null) {
                        reasonDialog = new ChooseReasonDialog(context);
                        reasonDialog.showReasons(items, "白名单有效期");
                        reasonDialog.setListener(new ChooseListener() {
                            @Override
                            public void onChoose(String code, String text) {
                                reasonDialog.dismiss();
                                updateHandleResult(selectedIdText, "1", code, "", "");
                            }
                        });
                        reasonDialog.show();
                    } else {
                        reasonDialog.showReasons(items, "白名单有效期");
                        reasonDialog.setListener(new ChooseListener() {
                            @Override
                            public void onChoose(String code, String text) {
                                reasonDialog.dismiss();
                                updateHandleResult(selectedIdText, "1", code, "", "");
                            }
                        });
                        reasonDialog.show();
                    }
                } else {
                    ToastUtils.showToast("请选择需要加入白名单的事件");
                }
                break;
            case R.id.cb_all_select:
                // This branch reads cbAllSelect. It takes every loaded id without filtering.
                adapter.setCheckMode(cbAllSelect.isChecked());
                if (cbAllSelect.isChecked()) {
                    // When the box is checked but no rows are loaded, selectedIds keeps whatever
                    // it held before.
                    if (items.size() > 0) {
                        selectedIds.clear();
                        for (HwMsgBean item : items) {
                            selectedIds.add(item.getId());
                        }
                    }
                } else {
                    selectedIds.clear();
                }
                break;
            // Unlike cb_all_select, this box picks only rows whose isWhite is non-empty and not
            // "1", and whose warnType is not "3". For example, rows with isWhite "0", "1" and ""
            // yield only the first.
            case R.id.iv_select_all:
                adapter.setCheckMode(ivSelectAll.isChecked());
                if (ivSelectAll.isChecked()) {
                    if (items.size() > 0) {
                        selectedIds.clear();
                        for (HwMsgBean item : items) {
                            if (!StringUtils.isEmpty(item.getIsWhite()) && !item.getIsWhite().equals("1") && !item.getWarnType().equals("3"))
                                //加入没有加入白名单的，而且不是漏登信息
                                selectedIds.add(item.getId());
                        }
                    }
                } else {
                    selectedIds.clear();
                }
                break;
        }
    }
}
