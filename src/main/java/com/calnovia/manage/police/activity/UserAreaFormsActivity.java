/*
 * Shows staff distribution statistics. onCreate binds the views and starts one network request,
 * and its success callback stores the result, then fills the summary counts, builds a pie chart
 * and fills a two-column grid from the same entry list. Tapping a pie slice or a grid cell opens
 * UserPoliceFormsActivity with that entry, while the three summary views open FollowUserActivity
 * with a type code. The stored result gates the summary clicks, so they do nothing until the
 * request has succeeded.
 */
package com.calnovia.manage.police.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.TimeOptions;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.entity.bean.CommNameCodeBean;
import com.calnovia.manage._comm.entity.result.PoliceStatisResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.idtk.smallchart.c.b.i;
import com.idtk.smallchart.chart.PieChart;
import com.idtk.smallchart.data.g;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 人员分布
 */
public class UserAreaFormsActivity extends BaseActivity {

    @Bind(R.id.layout_pie_chart)
    RelativeLayout layoutPieChart;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.tv_a_num)
    TextView tvANum;
    @Bind(R.id.tv_b_num)
    TextView tvBNum;
    @Bind(R.id.tv_all_num)
    TextView tvAllNum;
    @Bind(R.id.tv_a_active)
    TextView tvAActive;
    @Bind(R.id.tv_b_active)
    TextView tvBActive;

    private PieChart pieChart;

    static class AreaViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.view_point)
        View viewPoint;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_num)
        TextView tvNum;

        public AreaViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Grid adapter over the CommNameCodeBean entries; it keeps the activity for its layout
     * inflater and so a click can open the detail screen.
     */
    static class AreaAdapter extends BaseRecyclerAdapter {

        final UserAreaFormsActivity activity;
        final List items;

        AreaAdapter(UserAreaFormsActivity activity, Context context, List items) {
            super(context);
            this.activity = activity;
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AreaViewHolder viewHolder = (AreaViewHolder) holder;

            // mutate() gives this view its own drawable state, so setting the colour does not
            // recolour other views built from the same background resource; the cast needs that
            // background to be a GradientDrawable.
            GradientDrawable drawable = (GradientDrawable) viewHolder.viewPoint.getBackground().mutate();
            // The pie chart passes the same TimeOptions.colorAt index for each entry, so a cell
            // and its slice get the same palette value.
            drawable.setColor(TimeOptions.colorAt(position));
            viewHolder.viewPoint.setBackground(drawable);

            viewHolder.tvName.setText(((CommNameCodeBean) items.get(position)).getName());
            // Shows active over total, e.g. active 3 and num 10 gives "3/10".
            viewHolder.tvNum.setText(((CommNameCodeBean) items.get(position)).getActive() + "/" + ((CommNameCodeBean) items.get(position)).getNum());
            // The listener keeps the holder, not the bind-time position, so a recycled holder
            // still opens the entry it shows.
            viewHolder.itemView.setOnClickListener(new ItemClickListener(this, viewHolder));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = activity.getLayoutInflater().inflate(R.layout.item_police_forms_colors, parent, false);
            return new AreaViewHolder(view);
        }
    }

    static class ItemClickListener implements View.OnClickListener {

        final AreaAdapter adapter;
        final AreaViewHolder holder;

        ItemClickListener(AreaAdapter adapter, AreaViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is read at click time, giving the holder's current place in the
            // list.
            adapter.activity.openUserPoliceForms((CommNameCodeBean) adapter.items.get(holder.getAdapterPosition()));
        }
    }

    private PoliceStatisResult statisResult;

    protected void loadData() {
        showLoading(null);
        ManageHttpApi.getUserStatis("", new HttpCallback.ResultCallback<PoliceStatisResult>() {
            @Override
            public void onFinish() {
                dismissDialogs();
            }

            @Override
            public void onSuccess(BaseResponse<PoliceStatisResult> response) {
                // statisResult is set before the views are filled, which also enables the summary
                // clicks; the chart and grid both use the same list, so their indices line up.
                statisResult = response.getResult();
                showStatis(statisResult);
                showPieChart(statisResult.getList());
                showAreaList(statisResult.getList());
            }
        });
    }

    private void showStatis(PoliceStatisResult statisResult) {
        tvANum.setText(statisResult.getACount());
        tvBNum.setText(statisResult.getBCount());
        tvAllNum.setText(statisResult.getUserCount());
        tvAActive.setText(statisResult.getAActiveTotal());
        tvBActive.setText(statisResult.getBActiveTotal());
    }

    /**
     * 构造饼图的数据集
     *
     * @return 饼图数据集
     */
    private ArrayList<i> buildChartData(List<CommNameCodeBean> list) {
        ArrayList<i> pieData = new ArrayList<i>();
        // The first loop totals every num, because the labels in the second loop depend on each
        // entry's share of that total.
        int sum = 0;
        for (int i = 0; i < list.size(); i++) {
            g pieItem = new g();
            int data = list.get(i).getNum();
            sum = sum + data;
            pieItem.t(data);
            pieItem.c(TimeOptions.colorAt(i));
            pieData.add(pieItem);
            pieItem.d(i);
        }
        for (int i = 0; i < list.size(); i++) {
            // Integer thresholds: with a total of 100, num 12 (at least 10) gets the name plus
            // ",12人", num 8 (at least 7) gets the name only, and num 5 gets just ","; a total
            // under 10 makes both thresholds 0, so every entry gets the full label.
            pieData.get(i).b(pieData.get(i).getValue() >= sum / 10 ? formatName(list.get(i).getName()) + "," + (int) (pieData.get(i).getValue()) + "人" : pieData.get(i).getValue() >= sum / 14 ? formatName(list.get(i).getName()) : ",");
        }
        return pieData;
    }


    private String formatName(String name) {
        // Names longer than six characters get a comma after the sixth, e.g. an eight-character
        // name becomes six characters, a comma, then two; a null name throws here.
        return name.length() <= 6 ? name : name.substring(0, 6) + "," + name.substring(6);
    }

    /**
     * 开启饼图
     */
    private void showPieChart(final List<CommNameCodeBean> list) {
        ArrayList<i> pieData = buildChartData(list);
        pieChart = new PieChart(this);
        // A square chart whose side is the container's height at the moment the response is
        // handled.
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(layoutPieChart.getHeight(), layoutPieChart.getHeight());
        pieChart.setLayoutParams(param);
        layoutPieChart.addView(pieChart);
        pieChart.setDataList(pieData);
        pieChart.setAxisColor(Color.WHITE);
        pieChart.setMinAngle(5f);
        pieChart.setAxisTextSize(28f);
        pieChart.setInsideRadiusScale(0.00f);
        pieChart.setOffsetRadiusScale(1.005f);
        pieChart.setOutsideRadiusScale(0.00f);//设置饼图实体半径和饼图绘制半径的比值
        pieChart.setPieItemClickListener(new PieChart.b_2() {

            @Override
            public void a(int which) {
                // The callback's index goes straight into list, matching buildChartData's one
                // entry per list item in list order.
                openUserPoliceForms(list.get(which));
            }
        });
    }

    /**
     * 开启人员分布列表
     */
    private void showAreaList(List<CommNameCodeBean> list) {
        // Two columns, filled row by row in list order.
        recycleView.setLayoutManager(new GridLayoutManager(this, 2));
        recycleView.setAdapter(new AreaAdapter(this, this, list));
    }

    private void openUserPoliceForms(CommNameCodeBean bean) {
        Intent intent = new Intent(this, UserPoliceFormsActivity.class);
        // The bean travels as the "CommBean" extra, so its class must be Serializable or
        // Parcelable for this putExtra call to compile.
        intent.putExtra("CommBean", bean);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_police_area_user);
        // Binding must follow setContentView so the required views exist, and loadData comes last
        // because its callback writes to them.
        ButterKnife.bind(this);
        setupToolBarObjects(R.drawable.icon_title_back_grey, "人员管理", null);
        loadData();
    }

    @Override
    @OnClick({R.id.layout_a_num, R.id.layout_b_num, R.id.tv_all_num})
    public void onClick(View v) {
        super.onClick(v);
        // Taps before the statistics have loaded are ignored.
        if (statisResult == null) {
            return;
        }
        Intent intent = new Intent(this, FollowUserActivity.class);
        String type = "";
        // Maps the tapped view to the type extra: layout_a_num gives "1", layout_b_num "2" and
        // tv_all_num "0"; any other id returns without starting anything.
        switch (v.getId()) {
            case R.id.layout_a_num:
                type = "1";
                break;
            case R.id.layout_b_num:
                type = "2";
                break;
            case R.id.tv_all_num:
                type = "0";
                break;
            default:
                return;
        }
        intent.putExtra("type", type);
        startActivity(intent);
    }
}
