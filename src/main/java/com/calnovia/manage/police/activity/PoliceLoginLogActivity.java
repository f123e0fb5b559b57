/*
 * Shows how often each person under one organisation logged in over a date range, as a paged list
 * that can be refreshed, extended by scrolling and re-queried by picking a new start or end date.
 * onCreate reads the organisation from the intent, sets a default one-week range, wires the list
 * and sends the first request; every request goes through loadData, whose callback feeds
 * showResult. The flags isLoading, isLoadMore and noMoreData, with the inherited pageIndex, are
 * shared by the refresh, load-more and date paths, and refreshData resets them to page one.
 */
package com.calnovia.manage.police.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.TimeOptions;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.DateUtil;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.PoliceUserBean;
import com.calnovia.manage._comm.entity.result.PoliceLoginResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.widget.DatePickerDialog;
import com.calnovia.manage.police.adapter.PoliceLoginLogAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @Description : 某个派出所或者社区的人员登陆情况
 */
public class PoliceLoginLogActivity extends BaseActivity implements OnItemClickListener {
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.tv_first_navi)
    TextView tvFirstNavi;
    @Bind(R.id.tv_third_navi)
    TextView tvThirdNavi;
    @Bind(R.id.tv_startTime)
    TextView tvStartTime;
    @Bind(R.id.tv_endTime)
    TextView tvEndTime;
    @Bind(R.id.tv_warn)
    TextView tvWarn;
    /**
     * Handed to the adapter in initViews and only edited in place afterwards, so the adapter
     * always sees the same list instance.
     */
    private List<PoliceUserBean> users;//数据
    private PoliceLoginLogAdapter adapter;//适配器
    private String title = "";
    private String code; // 机构编码
    private String type = ""; // 机构类型
    private String startDate = ""; //开始时间
    private String endDate = "";//结束时间
    /**
     * isLoading blocks overlapping requests, isLoadMore tells showResult whether to append or
     * replace and onError whether to roll back the page, and noMoreData stops load-more until the
     * next refresh.
     */
    private boolean isLoading, isLoadMore, noMoreData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_police_login_log);
        ButterKnife.bind(this);
        setupToolBarObjects(R.drawable.icon_title_back_grey, "派出所", null);
        // When started from PoliceStationFormsActivity the intent carries code, type and title;
        // otherwise the query uses an empty code and type and a fixed title.
        if (getIntent().hasExtra("code")) {
            type = getIntent().getStringExtra("type");
            code = getIntent().getStringExtra("code");
            title = getIntent().getStringExtra("title");
        } else {
            code = "";
            title = "登录记录";
        }
        titleText.setText(title);
        // initDate must run before initViews, which copies both dates into the labels, and both
        // before loadData, which sends those dates and needs users and adapter in place for
        // showResult.
        initDate();
        initViews();
        loadData();
        tvWarn.setText("当前账号角色为"+ TimeOptions.roleLabel()+"，所辖人员登录情况如下：");
        tvWarn.setSelected(true);//用于tvWarn字体跑马灯的实现
        tvStartTime.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvEndTime.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    /*设置日期*/
    private void initDate() {
        // endDate is today and startDate is exactly seven days earlier, both as year-month-day;
        // Calendar.add carries into the month and year, so a range starting in the previous month
        // or year comes out right.
        Calendar calendar = Calendar.getInstance();
        endDate=DateUtil.formatDate(calendar,"yyyy-MM-dd");
        calendar.add(Calendar.WEEK_OF_YEAR, -1);
        startDate=DateUtil.formatDate(calendar,"yyyy-MM-dd");
    }

    /*调用接口成功 返回数据*/
    private void showResult(List<PoliceUserBean> items) {
        // A non-empty page replaces the rows on a refresh and is appended on load-more; an empty
        // page on load-more sets noMoreData, while an empty refresh clears the rows and shows the
        // empty state. Example: pages of 3 then 0 items leave 3 rows and stop further load-more.
        if (items.size() > 0) {
            if (!isLoadMore) {
                users.clear();
            }
            users.addAll(items);
            showEmptyText(false, recycleView, null);
        } else {
            if (isLoadMore) {  // 提示没有更多数据
                noMoreData = true;
                ToastUtils.showErrorToast("没有更多数据了");
            } else {
                users.clear();
                showEmptyText(true, recycleView, null);
            }
        }
        // Runs after every branch, since any of them may have cleared or extended the list.
        adapter.notifyDataSetChanged();
    }

    /*初始化界面*/
    private void initViews() {
        users=new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(linearLayoutManager);

        recycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new PoliceLoginLogAdapter(this, users);
        recycleView.setAdapter(adapter);
        adapter.setItemCallback(this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull during a running request is ignored; that request's onFinish turns the
                // spinner off.
                if (isLoading) return; // 如果还在请求数据，就直接返回
                refreshData();
            }
        });

        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (isLoading) return; // 如果还在请求数据，就直接返回
                // pageIndex is advanced before the request and undone in onError, so a failed
                // load-more asks for the same page next time.
                if (!noMoreData) {
                    isLoadMore = true;
                    pageIndex++;
                    loadData();
                }
            }
        });
        tvFirstNavi.setText("姓名");
        tvThirdNavi.setText("登陆次数");
        tvStartTime.setText(startDate);
        tvEndTime.setText(endDate);
    }

    /*刷新数据*/
    private void refreshData() {
        // Clearing noMoreData lets load-more work again after a refresh or a new date range.
        isLoadMore = false;
        noMoreData = false;
        pageIndex = 1;
        loadData();
    }

    /*列表点击*/
    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view) {
        int pos = holder.getAdapterPosition();//会根据删除更新
        if(pos>=0&&pos>=users.size());
    }

    /*加载数据*/
    protected void loadData() {
        isLoading = true;
        swipeRefreshLayout.setRefreshing(true);
        ManageHttpApi.getPoliceLogin(code,type,startDate,endDate,pageIndex, new HttpCallback<PoliceLoginResult>() {
            @Override
            public void onFinish() {
                isLoading = false;
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(BaseResponse<PoliceLoginResult> data) {
                showResult(data.getResult().getList());
            }

            @Override
            public void onError(Throwable e, String s) {
                // Only a failed load-more rolls back pageIndex; a failed refresh keeps page 1 and
                // the rows already shown.
                if (isLoadMore) {
                    pageIndex--;
                }
            }
        });
    }

    @Override
    @OnClick({R.id.tv_startTime, R.id.tv_endTime})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // 开始时间点击事件
            case R.id.tv_startTime:
                // One dialog is created lazily and shared by both date labels; each opening resets
                // its date and replaces its listener, so the listener decides which field it
                // writes.
                if (datePickerDialog == null) {
                    datePickerDialog = new DatePickerDialog(this);
                }
                // The picker opens on the current start date, or today if it is empty; Calendar
                // months are zero-based, so one is added, turning 0 into 1 for January.
                calendar = Calendar.getInstance();
                if (!StringUtils.isEmpty(startDate)) {
                    calendar.setTime(DateUtil.parseDate(startDate));
                }
                datePickerDialog.setDate(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH) + 1,calendar.get(Calendar.DAY_OF_MONTH), new ItemClickListener() {
                            @Override
                            public void onItemClick(View view, List itemGroup, int itemPosition) {
                                // Only item position 1 applies the choice; the label and startDate
                                // both take the dialog's selected date, and refreshData reloads
                                // from page one with the new range.
                                if(itemPosition==1){
                                    tvStartTime.setText(datePickerDialog.getSelectedDate());
                                    datePickerDialog.dismiss();
                                    startDate=datePickerDialog.getSelectedDate();
                                    refreshData();
                                }
                            }
                        });
                datePickerDialog.show();
                break;
            // 结束时间点击事件
            case R.id.tv_endTime:
                if (datePickerDialog == null) {
                    datePickerDialog = new DatePickerDialog(this);
                }
                calendar = Calendar.getInstance();
                if (!StringUtils.isEmpty(endDate)) {
                    calendar.setTime(DateUtil.parseDate(endDate));
                }
                datePickerDialog.setDate(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH) + 1,calendar.get(Calendar.DAY_OF_MONTH), new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, List itemGroup, int itemPosition) {
                        // Same as the start-date case: position 1 stores the chosen date into the
                        // label and endDate, then reloads from page one.
                        if(itemPosition==1){
                            tvEndTime.setText(datePickerDialog.getSelectedDate());
                            datePickerDialog.dismiss();
                            endDate=datePickerDialog.getSelectedDate();
                            refreshData();
                        }
                    }
                });
                datePickerDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Reset in each date case of onClick to seed the picker with the current value.
     */
    private Calendar calendar;//日期选择
    private DatePickerDialog datePickerDialog;//日期选择
}
