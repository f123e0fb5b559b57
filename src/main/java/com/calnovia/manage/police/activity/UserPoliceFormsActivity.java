/*
 * Loads user statistics for one selected area and shows them as summary counts, a pie chart and a
 * two-column grid, and both views let the user open FollowUserActivity. onCreate reads the area
 * bean from the intent and calls loadStatistics. Its success callback fills all three displays
 * from one result list, so slice i and grid cell i describe the same entry and share
 * TimeOptions.colorAt(i). Slices and cells open the follow screen with that entry's code and name.
 * The three summary views open it with the district code and a type.
 */
package com.calnovia.manage.police.activity;

import android.content.Context;
import android.content.Intent;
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
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.entity.bean.CommNameCodeBean;
import com.calnovia.manage._comm.entity.result.PoliceStatisResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.idtk.smallchart.c.b.i;
import com.idtk.smallchart.chart.PieChart;
import com.idtk.smallchart.data.g;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

public class UserPoliceFormsActivity extends BaseActivity {

    @Bind(R.id.layout_pie_chart)
    RelativeLayout layoutPieChart;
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
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.tv_count_warn)
    TextView tvCountWarn;

    private CommNameCodeBean selectedBean;
    private PieChart pieChart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_police_area_user);
        ButterKnife.bind(this);
        setupToolBarObjects(R.drawable.icon_title_back_grey, "人员管理", null);
        // A missing bean, or one without a name, is replaced by a bean built from two empty
        // strings, so loadStatistics has a non-null bean to read. A bean with a code but no name
        // is replaced too, and its code is not used.
        selectedBean = (CommNameCodeBean) getIntent().getSerializableExtra("CommBean");
        if (selectedBean == null || selectedBean.getName() == null) {
            selectedBean = new CommNameCodeBean("", "");
        } else
            titleText.setText(selectedBean.getName());
        loadStatistics();
    }

    protected void loadStatistics() {
        showWaitDialog();
        // The wait dialog opened above is closed in onFinish rather than onSuccess, so closing it
        // does not depend on a successful result.
        ManageHttpApi.getUserStatis(selectedBean.getCode(), new HttpCallback.ResultCallback<PoliceStatisResult>() {
            @Override
            public void onSuccess(BaseResponse<PoliceStatisResult> result) {
                // The chart and the grid receive the same list instance, which keeps their
                // positions and colours aligned.
                showStatistics(result.getResult());
                showPieChart(result.getResult().getList());
                showAreaList(result.getResult().getList());
            }

            @Override
            public void onFinish() {
                dismissDialogs();
            }
        });
    }

    private void showStatistics(PoliceStatisResult root) {
        tvCountWarn.setText("所活跃人数与所总人数比");
        tvANum.setText(root.getACount());
        tvBNum.setText(root.getBCount());
        tvAllNum.setText(root.getUserCount());
        tvAActive.setText(root.getAActiveTotal());
        tvBActive.setText(root.getBActiveTotal());
    }

    private void showPieChart(final List<CommNameCodeBean> dataList) {
        ArrayList<i> chartItemList = buildChartItems(dataList);
        pieChart = new PieChart(this);
        // The chart is square, and its side is taken from the container's height at the moment the
        // result arrives.
        pieChart.setLayoutParams(new RelativeLayout.LayoutParams(layoutPieChart.getHeight(), layoutPieChart.getHeight()));
        layoutPieChart.addView(pieChart);
        pieChart.setDataList(chartItemList);
        pieChart.setAxisColor(-1);
        pieChart.setMinAngle(5.0f);
        pieChart.setAxisTextSize(28.0f);
        pieChart.setInsideRadiusScale(0.0f);
        pieChart.setOffsetRadiusScale(1.005f);
        pieChart.setOutsideRadiusScale(0.0f);
        // The callback receives a slice index that maps straight back into dataList, because
        // buildChartItems keeps the list order.
        pieChart.setPieItemClickListener(new PieChart.b_2() {
            @Override
            public void a(int position) {
                startFollowActivity(dataList.get(position));
            }
        });
    }

    private void showAreaList(final List<CommNameCodeBean> list) {
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        recycleView.setLayoutManager(mLayoutManager);
        AreaAdapter mAdapter = new AreaAdapter(this, list);
        recycleView.setAdapter(mAdapter);
    }

    /**
     * Builds one chart item per list entry, in order, coloured by TimeOptions.colorAt(index) so
     * it matches the grid. An empty list gives an empty result.
     */
    private ArrayList<i> buildChartItems(List<CommNameCodeBean> list) {
        ArrayList<i> mItems = new ArrayList<i>();
        // total sums every entry's num so the second loop can size labels relative to the whole.
        int total = 0;
        for (int i = 0; i < list.size(); i++) {
            g item = new g();
            int value = list.get(i).getNum();
            total += value;
            item.t(value);
            item.c(TimeOptions.colorAt(i));
            mItems.add(item);
            item.d(i);
        }
        // Large slices show name and count, medium slices only the name, small ones no label
        for (int i = 0; i < list.size(); i++) {
            // The thresholds use integer division. With a total of 100, values of 10 or more get
            // the full label, 7 to 9 get the name only (100 / 14 = 7), and anything below 7 gets a
            // bare separator. When the total is under 10, both thresholds are 0 and every slice
            // gets the full label.
            if (mItems.get(i).getValue() >= total / 10)
                mItems.get(i).b(shortenName(list.get(i).getName()).replace("派出所", "") + "," + (int) mItems.get(i).getValue() + "人");
            else if (mItems.get(i).getValue() >= total / 14)
                mItems.get(i).b(shortenName(list.get(i).getName()).replace("派出所", ""));
            else
                mItems.get(i).b(",");
        }
        return mItems;
    }

    // Inserts a separator after the sixth character of longer names
    private String shortenName(String d) {
        // For example, a nine-character name becomes its first six characters, a comma, then the
        // last three, while names of six characters or fewer come back unchanged.
        if (d.length() <= 6)
            return d;
        else
            return d.substring(0, 6) + "," + d.substring(6);
    }

    void startFollowActivity(CommNameCodeBean bean) {
        // This path passes the entry's code and name, whereas onClick passes districtCode and
        // type, so FollowUserActivity is opened with either pair of extras.
        Intent intent = new Intent(this, FollowUserActivity.class);
        intent.putExtra("code", bean.getCode());
        intent.putExtra("name", bean.getName());
        startActivity(intent);
    }

    @OnClick({R.id.tv_all_num, R.id.layout_a_num, R.id.layout_b_num})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (selectedBean == null) return;
        Intent intent = new Intent(UserPoliceFormsActivity.this, FollowUserActivity.class);
        intent.putExtra("districtCode", selectedBean.getCode());
        String type = "0";
        // The view id picks the type extra: tv_all_num gives "0", layout_a_num gives "1" and
        // layout_b_num gives "2". Any other id returns before the activity starts.
        switch (v.getId()) {
            case R.id.tv_all_num:
                type = "0";
                break;
            case R.id.layout_a_num:
                type = "1";
                break;
            case R.id.layout_b_num:
                type = "2";
                break;
            default:
                return;
        }
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * Feeds the grid from the raw list passed by showAreaList and casts each element to
     * CommNameCodeBean when a cell is bound or clicked.
     */
    class AreaAdapter extends BaseRecyclerAdapter {

        List list;

        AreaAdapter(Context context, List list) {
            super(context);
            this.list = list;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = UserPoliceFormsActivity.this.getLayoutInflater().inflate(R.layout.item_police_forms_colors, parent, false);
            return new AreaViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AreaViewHolder mHolder = (AreaViewHolder) holder;
            // The tint uses the same TimeOptions.colorAt index as the pie slices, so each grid
            // cell matches its slice.
            GradientDrawable drawable = (GradientDrawable) mHolder.viewPoint.getBackground().mutate();
            // Calling mutate first gives this cell its own drawable state, so setting the colour
            // does not recolour other views that share the background resource. The cast requires
            // that background to be a GradientDrawable.
            drawable.setColor(TimeOptions.colorAt(position));
            mHolder.viewPoint.setBackground(drawable);
            mHolder.tvName.setText(((CommNameCodeBean) list.get(position)).getName());
            // The count reads active over num, so 3 active out of 12 shows as 3/12.
            mHolder.tvNum.setText(((CommNameCodeBean) list.get(position)).getActive() + "/" + ((CommNameCodeBean) list.get(position)).getNum());
            mHolder.itemView.setOnClickListener(new AreaClickListener(mHolder));
        }

        class AreaClickListener implements View.OnClickListener {

            AreaViewHolder holder;

            AreaClickListener(AreaViewHolder holder) {
                this.holder = holder;
            }

            @Override
            public void onClick(View v) {
                // The position is read at click time rather than bind time, so a cell that has
                // moved since binding opens its current entry.
                startFollowActivity((CommNameCodeBean) list.get(holder.getAdapterPosition()));
            }
        }
    }

    /**
     * Being static, the holder keeps no reference to the activity, and its views are filled by the
     * generated binder during construction.
     */
    static class AreaViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.view_point)
        View viewPoint;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_num)
        TextView tvNum;

        public AreaViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
