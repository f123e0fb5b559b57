/*
 * Shows a statistics dialog with four count labels and a line chart of three series, built from a
 * StatisAllEntityBean. The isPolice flag picks the layout, which bean lists feed the chart and
 * which counts fill the labels. Only the police variant underlines the labels and makes them open
 * FollowUserActivity. The chart is built in a runnable posted 66 ms after construction, which
 * converts each list with toPoints, colors it in addDataSet and labels the x axis with toXLabels.
 */
package com.calnovia.manage._comm.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.base.BaseDialog;
import com.calnovia.manage._comm.utils.DensityUtils;
import com.calnovia.manage._comm.utils.ImageUtils;
import com.calnovia.manage._comm.entity.result.FormsResult;
import com.calnovia.manage._comm.entity.result.StatisAllResult;
import com.calnovia.manage.police.activity.FollowUserActivity;
import com.idtk.smallchart.chart.LineChart;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

public class FormsDialog extends BaseDialog {

    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.layout_content)
    LinearLayout layoutContent;
    @Bind(R.id.layout_forms)
    RelativeLayout layoutForms;
    @Bind(R.id.tv_village_count)
    TextView tvVillageCount;
    @Bind(R.id.tv_door_count)
    TextView tvDoorCount;
    @Bind(R.id.tv_user_count)
    TextView tvUserCount;
    @Bind(R.id.tv_open_door_count)
    TextView tvOpenDoorCount;

    private LineChart chart;
    /**
     * One color per series, in the order the series are added. The 0xAA alpha keeps overlapping
     * lines partly see-through.
     */
    protected int[] chartColors = {0xAA6ECBF5, 0xAAEA68A2, 0xAA84EA68};
    private ArrayList<com.idtk.smallchart.c.b.g> chartDataSets = new ArrayList<>();

    public FormsDialog(Context context, StatisAllResult.StatisAllEntityBean bean) {
        this(context, false, bean);
    }
    public FormsDialog(Context context, boolean isPolice, StatisAllResult.StatisAllEntityBean bean) {
        super(context, R.style.CommDialog_transparency);
        View contentView = inflater.inflate(isPolice ? R.layout.dialog_forms_police : R.layout.dialog_forms, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        // The content is 4/5 of the screen width by 395dp; a 1080 px wide screen gives 864 px.
        layoutContent.setLayoutParams(new LinearLayout.LayoutParams(AppConfig.screenWidth * 4 / 5, (int)DensityUtils.dpToPx(context, 395)));
        getWindow().setLayout(AppConfig.screenWidth * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The type extra is chosen from the clicked view's id: village '1', door '2', user '0',
        // open-door '3'.
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FormsDialog.this.context, FollowUserActivity.class);
                switch (v.getId()) {
                    case R.id.tv_village_count :
                        intent.putExtra("type", "1");break;
                    case R.id.tv_door_count :
                        intent.putExtra("type", "2");break;
                    case R.id.tv_user_count :
                        intent.putExtra("type", "0");break;
                    case R.id.tv_open_door_count :
                        intent.putExtra("type", "3");break;
                }
                FormsDialog.this.context.startActivity(intent);
            }
        };
        // The chart is built in a posted runnable because a view that has not been laid out
        // reports a height of 0. After the delay, layoutForms.getHeight() can supply the chart's
        // height.
        layoutForms.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Non-police mode keeps village and door counts as they are and divides user
                // counts by 10. Police mode keeps village counts and divides open-door and user
                // counts by 10. The order of these calls also fixes each series' color.
                if (!isPolice) {
                    addDataSet(chartDataSets, new com.idtk.smallchart.data.e(), bean.getVillage(), 1);
                    addDataSet(chartDataSets, new com.idtk.smallchart.data.e(), bean.getDoor(), 1);
                    addDataSet(chartDataSets, new com.idtk.smallchart.data.e(), bean.getUser(), 10);
                } else {
                    addDataSet(chartDataSets, new com.idtk.smallchart.data.e(), bean.getVillage(), 1);
                    addDataSet(chartDataSets, new com.idtk.smallchart.data.e(), bean.getOpenDoor(), 10);
                    addDataSet(chartDataSets, new com.idtk.smallchart.data.e(), bean.getUser(), 10);
                }
                // 添加
                chart = new LineChart(FormsDialog.this.context);
                chart.setAxisTextSize(26);
                chart.setLayoutParams(new RelativeLayout.LayoutParams(AppConfig.screenWidth * 3 / 4, layoutForms.getHeight()));
                layoutForms.addView(chart);
                chart.setXAxisText(toXLabels(bean.getUser()));
                chart.setDataList(chartDataSets);
                // 取消循环
                layoutForms.removeCallbacks(this);
            }
        }, 66L);

        // Both modes fill the same four labels; police mode takes the A, B, user and threeNot
        // counts instead.
        if (!isPolice) {
            tvVillageCount.setText(String.valueOf(bean.getVillageCount()));
            tvDoorCount.setText(String.valueOf(bean.getDoorCount()));
            tvUserCount.setText(String.valueOf(bean.getUserCount()));
            tvOpenDoorCount.setText(String.valueOf(bean.getOpenDoorCount()));
        } else {
            tvVillageCount.setText(String.valueOf(bean.getACount()));
            tvDoorCount.setText(String.valueOf(bean.getBCount()));
            tvUserCount.setText(String.valueOf(bean.getUserCount()));
            tvOpenDoorCount.setText(String.valueOf(bean.getThreeNot()));
            // 下划线
            tvVillageCount.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvDoorCount.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvUserCount.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvOpenDoorCount.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            // 点击事件
            tvVillageCount.setOnClickListener(l);
            tvDoorCount.setOnClickListener(l);
            tvUserCount.setOnClickListener(l);
            tvOpenDoorCount.setOnClickListener(l);
        }

    }

    /**
     * Maps entry i to the point (i+1, num/div) using integer division, so 57 with div 10 becomes
     * 5. When the list is non-empty and ImageUtils.hasSingleDistinctValue returns true for the raw
     * counts, an extra point is put first at x=1, with y 0 if the first count is nonzero and y −1
     * otherwise. For example, counts [3,3,3] with div 1 give (1,0),(1,3),(2,3),(3,3). An empty
     * list gives an empty result.
     */
    private ArrayList<PointF> toPoints(List<FormsResult.FormsBean.FormDataBean> data, int div) {
        ArrayList<PointF> p = new ArrayList<>();
        ArrayList<Integer> compare = new ArrayList<>();
        boolean undrawLine = false;
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                p.add(new PointF(i + 1, data.get(i).getNum() / div));
                compare.add(data.get(i).getNum());
            }
            undrawLine = ImageUtils.hasSingleDistinctValue(compare);
        }
        if (undrawLine) {
            if (compare.size() > 0 && compare.get(0) != 0) {
                p.add(0, new PointF(1, 0));
            } else {
                p.add(0, new PointF(1, -1));
            }
        }
        return p;
    }

    /**
     * Builds one label per entry, computed from getTime() split on '-' only when a() is called.
     * The time needs at least three parts, or a() throws ArrayIndexOutOfBoundsException. A time
     * 'a-b-c' gives 'b月c日' for the first entry and just 'c' for the others.
     */
    private List<com.idtk.smallchart.c.a_2> toXLabels(List<FormsResult.FormsBean.FormDataBean> data) {
        List<com.idtk.smallchart.c.a_2> xLabels = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            final String s = data.get(i).getTime();
            xLabels.add(i == 0 ? new com.idtk.smallchart.c.a_2() {
                @Override
                public String a() {
                    String[] strs = s.split("-");
                    return strs[1] + "" + "月" + strs[2] + "" + "日";
                }
            }: new com.idtk.smallchart.c.a_2() {
                @Override
                public String a() {
                    return s.split("-")[2] + "";
                }
            });
        }
        return xLabels;
    }

    /**
     * Passes the points to dataSet.a, then a color from chartColors chosen by how many sets
     * dataList already holds (0, 1 or 2); a fourth set would get no color call. It then applies
     * the fixed values 4, 4, 8 and 24 and appends the set, so call order decides both color and
     * position.
     */
    private void addDataSet(ArrayList<com.idtk.smallchart.c.b.g> dataList, com.idtk.smallchart.data.e dataSet,  List<FormsResult.FormsBean.FormDataBean> data, int div) {
        dataSet.a(toPoints(data, div));
        if (dataList.size() == 0) {
            dataSet.c(chartColors[0]);
        } else if (dataList.size() == 1) {
            dataSet.c(chartColors[1]);
        } else if (dataList.size() == 2) {
            dataSet.c(chartColors[2]);
        }
        dataSet.q(4);
        dataSet.k(4);
        dataSet.s(8);
        dataSet.l(24);
        dataList.add(dataSet);
    }

}
