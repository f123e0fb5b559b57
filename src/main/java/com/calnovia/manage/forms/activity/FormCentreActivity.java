/*
 * Shows a statistics screen. On creation it binds views, hides the detail links the user's
 * settings do not allow, and requests form statistics once. The response feeds two line charts
 * (added users and door openings) and a pie chart of registered versus created users. Each chart
 * is built in code and added into its placeholder layout, or a no-data view is added instead when
 * data is missing or the request fails. Tapping a detail link opens another screen, and tapping
 * the more layout fetches a summary from an endpoint chosen by SettingUtils flags and shows it in
 * a FormsDialog.
 */
package com.calnovia.manage.forms.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.ImageUtils;
import com.calnovia.manage._comm.utils.SettingUtils;
import com.calnovia.manage._comm.entity.result.FormsResult;
import com.calnovia.manage._comm.entity.result.StatisAllResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.widget.FormsDialog;
import com.calnovia.manage.device.activity.OpenDoorRecordActivity;
import com.calnovia.manage.user.activity.NewUserManagerActivity;
import com.idtk.smallchart.c.b.g;
import com.idtk.smallchart.c.b.i;
import com.idtk.smallchart.chart.LineChart;
import com.idtk.smallchart.chart.PieChart;
import com.idtk.smallchart.data.e;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 报表中心
 */
public class FormCentreActivity extends BaseActivity {
    /**
     * Assigned by ButterKnife.bind in onCreate. They cannot be private, because the binder in this
     * package writes them directly.
     */
    @Bind(R.id.layout_users) RelativeLayout layoutUsers;
    @Bind(R.id.layout_open_record) RelativeLayout layoutOpenRecord;
    @Bind(R.id.layout_pie_chart) RelativeLayout layoutPieChart;
    @Bind(R.id.tv_create_num) TextView tvCreateNum;
    @Bind(R.id.tv_register_num) TextView tvRegisterNum;
    @Bind(R.id.tv_total_num) TextView tvTotalNum;
    @Bind(R.id.tv_num_unit) TextView tvNnumUnit;
    @Bind(R.id.layout_total_num) LinearLayout layoutTotalNum;
    @Bind(R.id.tv_add_user) TextView tvAddUser;
    @Bind(R.id.tv_open_user) TextView tvOpenUser;
    @Bind(R.id.tv_open_count) TextView tvOpenCount;
    @Bind(R.id.layout_all) LinearLayout layoutAll;
    @Bind(R.id.tv_open_record_detail) TextView tvOpenRecordDetail;
    @Bind(R.id.tv_users_detail) TextView tvUsersDetail;
    @Bind(R.id.tv_more) TextView tvMore;

    /**
     * Created only when the matching data arrives, and left null if the response has nothing for
     * that chart.
     */
    private LineChart lineChartUsers;
    private LineChart lineChartOpenRecord;
    private PieChart pieChart;

    /**
     * The last entity received from getStatis, set in onSuccess before any chart is built.
     */
    private FormsResult.FormsBean formsData;
    /**
     * Index 0 colours the registered slice and index 1 the created slice in showUserCategory.
     */
    protected int[] chartColors = {0xFF0CAEF7, 0xFFA379F7}; //饼图的颜色列表,对应的是颜色编码，也可以直接使用Color.RED这样的颜色常量

    /**
     * Each line chart is given a list holding its own data set; setupLineData fills the set and
     * appends it to the list.
     */
    private ArrayList<g> usersDataList = new ArrayList<>();
    private e usersDataSet = new e();

    private ArrayList<g> openRecordDataList = new ArrayList<>();
    private e openRecordDataSet = new e();

    /**
     * ButterKnife.bind must come before updatePermissionVisibility and loadFormData, since both
     * touch bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forms_centre);
        ButterKnife.bind(this);

        setupToolBarObjects(R.drawable.icon_title_back_grey, getString(R.string.forms_centre), null);

        updatePermissionVisibility();

        loadFormData();
    }

    /**
     * Reached through the binder's debounced listeners for these three ids. super.onClick runs
     * first so the base class still sees every click.
     */
    @Override
    @OnClick({R.id.tv_open_record_detail, R.id.tv_users_detail, R.id.layout_more})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_open_record_detail:
                startActivity(new Intent(this, OpenDoorRecordActivity.class));
                break;
            case R.id.tv_users_detail:
                startActivity(new Intent(this, NewUserManagerActivity.class));
                break;
            case R.id.layout_more:
                // The loading dialog is shown before the flag check, and each request callback's
                // onFinish dismisses it.
                showLoading("正在请求报表数据");
                // isStatisShowTwo takes priority, so when both flags are set only getStatisAll
                // runs.
                if (SettingUtils.isStatisShowTwo()) {
                    ManageHttpApi.getStatisAll(new HttpCallback.ResultCallback<StatisAllResult>() {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dismissDialogs();
                        }

                        @Override
                        public void onSuccess(BaseResponse<StatisAllResult> baseResponse) {
                            if (baseResponse.getResult() != null && baseResponse.getResult().getEntity() != null) {
                                // The dialog opens only when both the result and its entity are
                                // non-null; otherwise only the loader closes.
                                new FormsDialog(FormCentreActivity.this, baseResponse.getResult().getEntity()).show();
                            }
                        }
                    });
                } else if (SettingUtils.isStatisShowOne()) {
                    ManageHttpApi.getPoStatisAll(new HttpCallback.ResultCallback<StatisAllResult>() {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dismissDialogs();
                        }

                        @Override
                        public void onSuccess(BaseResponse<StatisAllResult> baseResponse) {
                            if (baseResponse.getResult() != null && baseResponse.getResult().getEntity() != null) {
                                // Same handling as above, but the extra true argument selects
                                // FormsDialog's other constructor for the getPoStatisAll data.
                                new FormsDialog(FormCentreActivity.this, true, baseResponse.getResult().getEntity()).show();
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * Issues one getStatis request and, without waiting for it, sets layoutAll's visibility from
     * the same flags that onClick uses for the more layout.
     */
    protected void loadFormData() {
        showLoading("正在请求报表数据");
        ManageHttpApi.getStatis(new HttpCallback.ResultCallback<FormsResult>() {
            @Override
            public void onFinish() {
                super.onFinish();
                dismissDialogs();
            }

            @Override
            public void onSuccess(BaseResponse<FormsResult> response) {
                // A missing result or entity puts the no-data view in all three chart areas and
                // skips the bottom counters.
                if (response.getResult() == null || response.getResult().getEntity() == null) {
                    showNoData(layoutUsers);
                    showNoData(layoutOpenRecord);
                    showNoData(layoutPieChart);
                    return;
                }
                formsData = response.getResult().getEntity();
                //初始化用户报表
                if (formsData.getAddUser() == null || formsData.getAddUser().size() <= 0) {
                    showNoData(layoutUsers);
                }else{
                    setupLineData(usersDataList, usersDataSet, formsData.getAddUser());

                    lineChartUsers = new LineChart(FormCentreActivity.this);
                    lineChartUsers.setAxisTextSize(26);
                    // The chart's height is copied from the placeholder's height at the moment the
                    // response is handled.
                    lineChartUsers.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, layoutUsers.getHeight()));
                    layoutUsers.addView(lineChartUsers);

                    // Labels and points come from the same list, so label i lines up with the data
                    // point at x = i + 1.
                    lineChartUsers.setXAxisText(buildXAxisLabels(formsData.getAddUser()));
                    lineChartUsers.setDataList(usersDataList);
                }

                //初始化开门记录报表
                if (formsData.getOpenDoor() == null || formsData.getOpenDoor().size() <= 0) {
                    showNoData(layoutOpenRecord);
                }else{
                    setupLineData(openRecordDataList, openRecordDataSet, formsData.getOpenDoor());

                    lineChartOpenRecord = new LineChart(FormCentreActivity.this);
                    lineChartOpenRecord.setAxisTextSize(26);
                    lineChartOpenRecord.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, layoutOpenRecord.getHeight()));
                    layoutOpenRecord.addView(lineChartOpenRecord);

                    lineChartOpenRecord.setXAxisText(buildXAxisLabels(formsData.getOpenDoor()));
                    lineChartOpenRecord.setDataList(openRecordDataList);
                }

                //初始化用户占比饼图
                if (formsData.getUserCategory() == null) {
                    showNoData(layoutPieChart);
                }else{
                    pieChart = new PieChart(FormCentreActivity.this);
                    pieChart.setLayoutParams(new RelativeLayout.LayoutParams(layoutOpenRecord.getHeight(), layoutOpenRecord.getHeight()));
                    layoutPieChart.addView(pieChart);
                    // showUserCategory also writes the count labels, so they are updated as a side
                    // effect of this call.
                    pieChart.setDataList(showUserCategory(formsData.getUserCategory()));
                    pieChart.setOffsetRadiusScale(1.005f);
                    pieChart.setOutsideRadiusScale(0.42f);
                    pieChart.setAxisColor(Color.WHITE);
                    pieChart.setAxisTextSize(30);
                }

                //更新底部用户开门统计布局的数据
                tvAddUser.setText("新增用户：" + formsData.getAddUserCount());
                tvOpenUser.setText("开门人数：" + formsData.getOpenDoorUser());
                tvOpenCount.setText("开门总数：" + formsData.getOpenDoorCount());
            }

            @Override
            public void onError(Throwable e, String message) {
                // On failure all three placeholders get a no-data view, after the base callback's
                // own error handling.
                super.onError(e, message);
                showNoData(layoutUsers);
                showNoData(layoutOpenRecord);
                showNoData(layoutPieChart);
            }
        });

        // Runs right after the request is issued, not in its callback, so it applies even when the
        // request fails.
        if (SettingUtils.isStatisShowTwo() || SettingUtils.isStatisShowOne()) {
            layoutAll.setVisibility(View.VISIBLE);
        } else {
            layoutAll.setVisibility(View.GONE);
        }
    }

    /**
     * Maps each entry to a point with x = index + 1 and y = its num. For example, nums 4, 7, 2
     * give (1,4), (2,7), (3,2).
     */
    private ArrayList<PointF> buildPoints(List<FormsResult.FormsBean.FormDataBean> formData) {
        boolean allEqualsZero = false;
        ArrayList<PointF> points = new ArrayList<>();
        ArrayList<Integer> listY = new ArrayList<>();
        if (formData.size() > 0) {
            for (int i = 0; i < formData.size(); i++) {
                points.add(new PointF((float) (i + 1), formData.get(i).getNum()));
                listY.add(formData.get(i).getNum());
            }
            // Consulted only for a non-empty list. With an empty list the flag stays false and an
            // empty point list is returned.
            allEqualsZero = ImageUtils.hasSingleDistinctValue(listY);
        }

        // When the helper returns true, one extra point is inserted at the front at x = 1, with y
        // = 0 if the first value is non-zero and y = -1 otherwise. Nums 5, 5 give (1,0), (1,5),
        // (2,5); nums 0, 0 give (1,-1), (1,0), (2,0).
        if (allEqualsZero) {
            if (listY.size() > 0 && listY.get(0) != 0) {
                points.add(0, new PointF(1f, 0f));
            } else {
                points.add(0, new PointF(1f, -1f));
            }
        }
        return points;
    }

    /**
     * Builds the pie slices and, as a side effect, fills the registered, created and total text
     * views, so bound fields must already be set.
     */
    private ArrayList<i> showUserCategory(FormsResult.FormsBean.UserCategoryBean data) {
        ArrayList<i> dataList = new ArrayList<>();
        // A zero sum skips the slices and the percentage, which would divide by zero. The pie gets
        // an empty list and the labels show bare counts.
        if ((data.getRegist() + data.getCreate()) == 0) {
            tvRegisterNum.setText(data.getRegist() + "人");
            tvCreateNum.setText(data.getCreate() + "人");
        } else {
            com.idtk.smallchart.data.g g_1 = new com.idtk.smallchart.data.g();
            g_1.t(data.getRegist());
            g_1.c(chartColors[0]);
            dataList.add(g_1);

            com.idtk.smallchart.data.g g_2 = new com.idtk.smallchart.data.g();
            g_2.t(data.getCreate());
            g_2.c(chartColors[1]);
            dataList.add(g_2);

            // Integer division truncates, and the created share is 100 minus the registered share,
            // so the two always add up to 100. For example, regist 1 and create 2 give 33% and
            // 67%.
            int proportionRegist = data.getRegist() * 100 / (data.getRegist() + data.getCreate());
            tvRegisterNum.setText(data.getRegist() + "人（" + proportionRegist + "%）");
            tvCreateNum.setText(data.getCreate() + "人（" + (100 - proportionRegist) + "%）");
        }

        // The total is shown in both branches. layoutTotalNum is then moved to the end of its
        // parent's child order, and the pie view was added to layoutPieChart just before this
        // method runs.
        tvTotalNum.setText(String.valueOf(data.getRegist() + data.getCreate()));
        tvNnumUnit.setVisibility(View.VISIBLE);
        layoutTotalNum.bringToFront();
        return dataList;
    }

    /**
     * Each label is an object whose a() builds the text from the entry's time when it is called,
     * not when the list is made.
     */
    private List<com.idtk.smallchart.c.a_2> buildXAxisLabels(List<FormsResult.FormsBean.FormDataBean> formData) {
        List<com.idtk.smallchart.c.a_2> xAxisText = new ArrayList<>();
        for (int i = 0; i < formData.size(); i++) {
            final String time = formData.get(i).getTime();
            // time is split on '-' and parts 1 and 2 are read, so it needs at least three parts.
            // For a value with parts Y, M, D, the first label reads M月D日 and every later label
            // reads just D.
            if (i == 0) {
                //first label shows month and day of "yyyy-MM-dd"
                xAxisText.add(new com.idtk.smallchart.c.a_2(){
                    @Override
                    public String a() {
                        String[] times = time.split("-");
                        return times[1] + "月" + times[2] + "日";
                    }
                });
            } else {
                //other labels show only the day
                xAxisText.add(new com.idtk.smallchart.c.a_2(){
                    @Override
                    public String a() {
                        return "" + time.split("-")[2];
                    }
                });
            }
        }
        return xAxisText;
    }

    /**
     * Fills the shared data set with the points from buildPoints plus fixed styling values, then
     * appends that set to dataList. Each call appends the same set object again.
     */
    private void setupLineData(ArrayList<g> dataList, e dataSet, List<FormsResult.FormsBean.FormDataBean> formData) {
        dataSet.a(ContextCompat.getDrawable(this, R.drawable.fade_blue_light));
        dataSet.a(buildPoints(formData));
        dataSet.c(0x990CAEF7);
        dataSet.k(5f);
        dataSet.s(8f);
        dataSet.l(30f);
        dataSet.q(3f);
        dataList.add(dataSet);
    }

    /**
     * Detail links are made INVISIBLE, not GONE, so they keep their space in the layout. Nothing
     * here makes them visible again.
     */
    private void updatePermissionVisibility() {
        if (!SettingUtils.userHasFour()) {
            tvUsersDetail.setVisibility(View.INVISIBLE);
        }

        if (!SettingUtils.deviceOpenDoorLogHasFour()) {
            tvOpenRecordDetail.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Inflates a fresh no-data view on each call and adds it after the layout's existing children.
     * Its height copies the layout's current height, and its text and icon are set before it is
     * added.
     */
    private void showNoData(RelativeLayout layout) {
        View view = getLayoutInflater().inflate(R.layout.view_no_data_center, null);
        view.setVisibility(View.VISIBLE);
        view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, layout.getHeight()));
        ImageView ivTip = view.findViewById(R.id.no_data_iv);
        TextView tvTip = view.findViewById(R.id.no_data_tv);

        ivTip.setImageResource(R.drawable.img_empty_forms);
        tvTip.setText("没有相关报表数据");
        layout.addView(view);
    }
}
