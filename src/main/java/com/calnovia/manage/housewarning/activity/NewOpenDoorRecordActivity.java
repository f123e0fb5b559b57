/*
 * Shows one resident's door-opening records for a house, with the avatar, name, type badge and
 * house name in a header and a paged, filterable list below it. onCreate reads the detail bean and
 * the house name from the intent. initViews fills the header and wires pull-to-refresh, load-more,
 * the filter popup and the header click, and then loadRecords fetches the first page. loadRecords
 * chooses one of two endpoints by the bean's label and passes each successful page to
 * appendRecords, which either replaces or extends the shared records list the adapter displays.
 * The fields page, isLoadMore and noMoreData carry paging state between these callbacks.
 */
package com.calnovia.manage.housewarning.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.MultiItemEntity;
import com.calnovia.manage._comm.entity.result.HouseExceptionDetailResult;
import com.calnovia.manage._comm.entity.result.OpenDoorsRecordResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.calnovia.manage._comm.view.RoundImageView;
import com.calnovia.manage._comm.widget.SelectListPopup;
import com.calnovia.manage.housewarning.adapter.NewOpenDoorRecordAdapter;
import com.calnovia.manage.user.activity.NewUserDetailActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

public class NewOpenDoorRecordActivity extends BaseActivity {
    @Bind(R.id.iv_head)
    RoundImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.iv_user_type)
    ImageView ivUserType;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.layout_user_info)
    RelativeLayout layoutUserInfo;
    @Bind(R.id.tv_address)
    TextView tvAddress;

    /**
     * Read from the "commBean" extra in onCreate. Every header value and every request parameter
     * comes from it, and it is dereferenced without a check, so the extra must be present.
     */
    private HouseExceptionDetailResult.HouseExceptionDetailBean houseDetail;
    private String houseName;
    private String openType = "";//开门类型  3:刷卡开门 10:人脸开门 22:近场开门 21:远程开门   空:全部
    /**
     * Shared with the adapter by reference. appendRecords changes this list in place and then
     * notifies the adapter, so the field must not be reassigned to a new list.
     */
    private List<OpenDoorsRecordResult.OpenDoorRecordListBean> records;
    private NewOpenDoorRecordAdapter adapter;
    /**
     * One-based page number sent with each request. It resets to 1 on refresh or filter change,
     * goes up by one on load-more, and goes back down if that load-more fails.
     */
    private int page = 1;
    /**
     * True while the pending request is a load-more. appendRecords then appends instead of
     * replacing, and an error undoes the page increment.
     */
    private boolean isLoadMore = false;
    /**
     * Set once a load-more returns an empty page. Later load-more events are ignored until a
     * refresh or a filter change clears it.
     */
    private boolean noMoreData = false;
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_open_door_record);
        ButterKnife.bind(this);

        houseDetail = (HouseExceptionDetailResult.HouseExceptionDetailBean) getIntent().getSerializableExtra("commBean");
        houseName = getIntent().getStringExtra("houseName");

        // Created before initViews so the adapter receives this same list instance.
        records = new ArrayList<>();
        setupToolBar(R.drawable.icon_return, "", "开门记录", "全部", R.drawable.icon_choose_hw_result);

        initViews();
        loadRecords();
    }

    private void initViews() {
        // 头像
        RequestBuilder builder = !TextUtils.isEmpty(houseDetail.getImgUrl()) ? (RequestBuilder) Glide.with(this).load(houseDetail.getImgUrl()).error(R.drawable.icon_error_150) : Glide.with(this).load(Integer.valueOf(R.drawable.icon_follow_default));
        // Shows the remote avatar, with an error drawable, when the image URL is non-empty;
        // otherwise it shows the default drawable resource.
        builder.into(ivHead);
        // 名字
        tvName.setText(houseDetail.getName());
        // 用户类型角标
        if (houseDetail.getType().equals("0"))
            ivUserType.setImageResource(R.drawable.icon_corner_householder);
        else if (houseDetail.getType().equals("2"))
            ivUserType.setImageResource(R.drawable.icon_corner_tenant);
        else if (houseDetail.getType().equals("1"))
            ivUserType.setImageResource(R.drawable.icon_corner_family);
        else if (houseDetail.getType().equals("21"))
            ivUserType.setImageResource(R.drawable.icon_corner_employer);
        else if (houseDetail.getType().equals("22"))
            ivUserType.setImageResource(R.drawable.icon_corner_employee);
        // 房屋号
        tvAddress.setText(houseName);

        // recycleView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        // The adapter wraps the records list itself, so later changes only need a notify call.
        adapter = new NewOpenDoorRecordAdapter(this, records);
        recycleView.setAdapter(adapter);

        //刷新监听
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 and clears load-more state, so the returned page
                // replaces the list.
                page = 1;
                isLoadMore = false;
                noMoreData = false;
                loadRecords();
            }
        });
        //加载更多监听
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: after pages 1 and 2 have loaded, scrolling asks for page 3. If page 3
                // comes back empty, noMoreData stops any further increments.
                if (!noMoreData) {
                    isLoadMore = true;
                    page++;
                    loadRecords();
                }
            }
        });
        // 右上角
        rightLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {

                // A new popup and a new row list are built on every tap.
                final SelectListPopup popup = new SelectListPopup(NewOpenDoorRecordActivity.this);
                List<MultiItemEntity> dataSet = new ArrayList<>();
                dataSet.add(new MultiItemEntity("0", "全部"));
                dataSet.add(new MultiItemEntity("0", "刷卡开门"));
                dataSet.add(new MultiItemEntity("0", "人脸开门"));
                dataSet.add(new MultiItemEntity("0", "近场开门"));
                dataSet.add(new MultiItemEntity("0", "远程开门"));
                // The rows are in the same order as the position cases in the pick listener, so
                // adding or reordering rows means updating both.
                popup.show(AppConfig.screenWidth / 3, R.drawable.bg_hw_msg_sort, dataSet);
                popup.showAsDropDown(rightIcon, -90, -30);

                popup.setOnItemPickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View childView, List selectedItems, int position) {
                        popup.dismiss();
                        // Maps the picked row to the openType code sent to the server. For
                        // example, position 2 sends "10", and position 0 sends an empty string for
                        // all types.
                        switch (position){
                            case 0:
                                openType = "";
                                break;
                            case 1:
                                openType = "3";
                                break;
                            case 2:
                                openType = "10";
                                break;
                            case 3:
                                openType = "22";
                                break;
                            case 4:
                                openType = "21";
                                break;
                        }
                        // A new filter restarts paging so the first filtered page replaces the
                        // list.
                        page = 1;
                        isLoadMore = false;
                        noMoreData = false;
                        loadRecords();
                    }
                });
                // Restores full window opacity when the popup closes, undoing the dimming set just
                // after it is shown.
                popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        getWindow().setAttributes(lp);

                    }
                });
                // Dims the window to 0.7 alpha while the popup is open.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.7f;
                getWindow().setAttributes(lp);

            }
        });

        // 用户信息
        layoutUserInfo.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                Intent intent = new Intent(NewOpenDoorRecordActivity.this,NewUserDetailActivity.class);
                // Sends cuvId as the "id" extra when userType is "1", and userId otherwise.
                intent.putExtra("id",houseDetail.getUserType().equals("1") ? houseDetail.getCuvId() : houseDetail.getUserId());
                intent.putExtra("userType",houseDetail.getUserType());
                startActivity(intent);
            }
        });

    }


    protected void loadRecords(){
        // The spinner shows for every request, load-more included, and onFinish hides it again.
        swipeRefreshLayout.setRefreshing(true);
        // Label "1" queries by village and user id plus the bean's start and end times, and label
        // "3" queries by house id. Both send the current page and openType.
        if (houseDetail.getLabel().equals("1")) {
            ManageHttpApi.getOpenDoorRecords(houseDetail.getVillageId(), "", "", page, houseDetail.getUserId(), "", "", "", "", openType, houseDetail.getStartTime(), houseDetail.getEndTime(), "", "", "", new HttpCallback<OpenDoorsRecordResult>() {
                @Override
                public void onSuccess(BaseResponse<OpenDoorsRecordResult> result) {
                    appendRecords(result.getResult().getList());
                }

                @Override
                public void onError(Throwable error, String msg) {
                    // Undoes the increment from onLoadMore so the next attempt asks for the same
                    // page again. A failed refresh leaves page at 1.
                    if (isLoadMore) page--;

                }

                @Override
                public void onFinish() {
                    // Runs after success or error, so the spinner is cleared either way.
                    isLoading = false;
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
        } else if (houseDetail.getLabel().equals("3")) {
            // Same paging and error handling as the label "1" branch, with a different endpoint.
            ManageHttpApi.getOpenLog(page, houseDetail.getHouseId(), openType, new HttpCallback.ResultCallback<OpenDoorsRecordResult>() {
                @Override
                public void onSuccess(BaseResponse<OpenDoorsRecordResult> baseResponse) {
                    appendRecords(baseResponse.getResult().getList());
                }

                @Override
                public void onError(Throwable e, String errorMsg) {
                    if (isLoadMore) page--;
                }

                @Override
                public void onFinish() {
                    isLoading = false;
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
        }

    }
    private void appendRecords(List<OpenDoorsRecordResult.OpenDoorRecordListBean> list) {

        // A non-empty page replaces the list on refresh or filter and is appended on load-more. An
        // empty load-more marks the end, and an empty first page clears the list and shows the
        // empty state.
        if (list.size() > 0) {
            if (!isLoadMore) records.clear();
            records.addAll(list);
            showEmptyText(false, recycleView, null);
        } else if (isLoadMore) {
            noMoreData = true;
            ToastUtils.showErrorToast("没有更多数据了");
        } else {
            records.clear();
            showEmptyState(true, recycleView, R.drawable.img_empty_user, null);
        }
        // Every branch ends with a full-list notify, since records may have been cleared, appended
        // or left unchanged.
        adapter.notifyDataSetChanged();
        
    }
    
}
