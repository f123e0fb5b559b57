/*
 * Shows a searchable, paged list of cloud doors narrowed to light boxes, and returns the chosen
 * ones to the caller. onCreate builds the lists and calls initViews, which wires the toolbar
 * search field, pull-to-refresh and load-more; it then fetches page 1. Every fetch goes through
 * loadBoxes, whose success callback hands the page to showBoxes. The isLoadMore and noMoreData
 * flags and the page counter are shared by these paths: search and refresh reset them to the first
 * page, and load-more advances them. The add button packs the selected boxes' names and ids into
 * comma-separated extras and finishes.
 */
package com.calnovia.manage.construct.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.b.HiddenEvent;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.listener.SearchTextListener;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.CloudDoorBean;
import com.calnovia.manage._comm.entity.result.CloudDoorResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage.construct.adapter.LightBoxAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：选择灯箱
 */

public class ChooseLightBoxActivity extends BaseActivity {
    /** 刷新 **/
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /** RecycleView **/
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.select_all_light)
    CheckBox selectAllLight;

    /**
     * This is the toolbar title view itself, cast in initViews, and its text is the search
     * keyword.
     */
    private EditText searchEdit;
    // 关键字
    private String keyword;
    // 广告箱集合
    private List<CloudDoorBean> boxes;
    // 广告箱适配器
    private LightBoxAdapter adapter;
    /**
     * Read from the launching intent's "doorId" extra and handed to the adapter; it is null if the
     * caller sent none.
     */
    private String doorId;
    // 已经勾选的灯箱集合
    private List<CloudDoorBean> selectedBoxes;
    /**
     * True while the current request is a load-more, which tells showBoxes to append and onError
     * to roll back page.
     */
    private boolean isLoadMore = false;
    /**
     * Set after a load-more returns an empty page, and it blocks further load-more until search or
     * refresh clears it.
     */
    private boolean noMoreData = false;
    private int page = 1;

    /** 显示广告箱 **/
    private void showBoxes(List<CloudDoorBean> decorateLists) {
        // A non-empty page can still add nothing, because non-light-box entries are dropped. Only
        // an empty server page sets noMoreData and stops further load-more.
        if(decorateLists.size() > 0){
            if(!isLoadMore)
                boxes.clear();
            //只加载灯箱
            for (CloudDoorBean box:decorateLists){
                // Only entries whose isLightBox flag is the string "1" are kept, and every other
                // value is skipped.
                if(box.getIsLightBox().equals("1")){
                    boxes.add(box);
                }
            }
            if(boxes.size()>0)
                showEmptyText(false, recycleView, null);
            else
                showEmptyState(true, recycleView, R.drawable.img_empty_user, null);

        } else {
            // An empty first page clears the list and shows the empty image, while an empty later
            // page keeps what is shown and only marks the end.
            if(isLoadMore){
                noMoreData = true;
                ToastUtils.showErrorToast("没有更多数据了");
            } else {
                boxes.clear();
                showEmptyState(true, recycleView, R.drawable.img_empty_user, null);
            }
        }

        adapter.notifyDataSetChanged();
    }

    /** 找灯箱 **/
    private void search(String keyword){
        // A new keyword always restarts from page 1 in replace mode, so the previous search's
        // results are cleared, not appended to.
        this.keyword = keyword;
        noMoreData = false;
        isLoadMore = false;
        page = 1;
        loadBoxes();
    }

    /**
     * 初始化组件
     */
    private void initViews() {
        // The cast requires the toolbar title view to be an EditText.
        searchEdit = (EditText)titleText;
        // 提示
        searchEdit.setHint("输入广告箱关键词");
        // 搜索
        setTouchInterceptEnabled(true);
        bindSearchInput(searchEdit, new SearchTextListener() {
            @Override
            public void onSearch() {
                hideSoftInput(searchEdit);
                search(searchEdit.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field reloads the unfiltered list with an empty keyword, without
                // waiting for the search action.
                if(StringUtils.isEmpty(searchEdit.getText().toString()))
                    search("");
            }
        });

        // 列表
        LinearLayoutManager starKeepManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(starKeepManager);
        recycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL, getResources().getDrawable(R.drawable.div_line_e5)));
        // The adapter receives the same boxes list that showBoxes fills, so boxes must already
        // exist here; onCreate creates it before calling initViews.
        adapter = new LightBoxAdapter(this, boxes, doorId);
        recycleView.setAdapter(adapter);
        //刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                noMoreData = false;
                isLoadMore = false;
                page = 1;
                loadBoxes();
            }
        });
        // 加载更多
        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // After an empty load-more page, no more pages are requested until a refresh
                // clears noMoreData.
                if(!noMoreData){
                    isLoadMore = true;
                    page ++;
                    loadBoxes();
                }
            }
        });
    }

    /**
     * 加载广告箱列表
     */
    protected void loadBoxes() {
        // 开启刷新动画
        swipeRefreshLayout.setRefreshing(true);
        // The request sends the current keyword and page, which refresh, search or load-more set
        // before calling, and onFinish hides the spinner.
        ManageHttpApi.getCloudDoors(keyword,page,new HttpCallback<CloudDoorResult>() {
            @Override
            public void onFinish() {
                // 隐藏刷新
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseResponse<CloudDoorResult> response) {
                showBoxes(response.getResult().getList());
            }

            @Override
            public void onError(Throwable e, String msg) {
                // This undoes the increment from onLoadMore so the failed page is asked for again.
                // For example, a failed request for page 3 leaves page at 2, and the next
                // load-more requests 3.
                if(isLoadMore)
                    page--;
            }

        });
    }

    @Override
    @OnClick({R.id.layout_left, R.id.btn_add, R.id.select_all_light})
    public void onClick(View view) {
        switch (view.getId()) {
            // The back area sets no result and falls through to finish().
            case R.id.layout_left:
                break;
            // Select-all changes only the adapter's and this screen's selection and returns early,
            // so the screen stays open.
            case R.id.select_all_light:
                //设置状态
                adapter.setSelectAll(selectAllLight.isChecked());
                if (selectAllLight.isChecked()) {
                    selectedBoxes.clear();
                    selectedBoxes.addAll(boxes);
                } else {
                    selectedBoxes.clear();
                }
                return;
            case R.id.btn_add:
                // The selection sent back is read from the adapter at this point, replacing
                // whatever select-all put into selectedBoxes.
                selectedBoxes = adapter.getSelectedBoxes();
                if (selectedBoxes.size() <= 0) {
                    ToastUtils.showErrorToast("请选择广告箱");
                    return;
                }
                StringBuilder sb = new StringBuilder();
                StringBuilder ids = new StringBuilder();
                List<String> seenIds = new ArrayList<>();
                // The loop skips repeated ids and puts a comma before every kept entry except the
                // first. Selected boxes with ids A, B, A and names x, y, x give lightIds "A,B" and
                // lightNames "x,y".
                for (int i = 0; i < selectedBoxes.size(); i++) {
                    if (seenIds.contains(selectedBoxes.get(i).getId())) continue;
                    if (!seenIds.isEmpty()) {
                        sb.append(",");
                        ids.append(",");
                    }
                    seenIds.add(selectedBoxes.get(i).getId());
                    ids.append(selectedBoxes.get(i).getId());
                    sb.append(selectedBoxes.get(i).getName());
                }
                Intent intent = new Intent();
                Bundle params = new Bundle();
                params.putString("lightNames", sb.toString());
                params.putString("lightIds", ids.toString());
                intent.putExtras(params);
                ChooseLightBoxActivity.this.setResult(RESULT_OK, intent);
                break;
            // Any other id returns without finishing.
            default:
                return;
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_light_box);
        ButterKnife.bind(this);
        doorId = getIntent().getStringExtra("doorId");
        boxes = new ArrayList<>();
        selectedBoxes = new ArrayList<>();
        setupToolBarObjects(R.drawable.btn_back, null, null);
        //设置EventBus
        EventBus.getDefault().register(this);
        initViews();
        loadBoxes();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消EventBus
        EventBus.getDefault().unregister(this);
    }

    //接收事件处理事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HiddenEvent event) {
        //设置选中状态
        selectAllLight.setChecked(event.getHidden());
    }

}
