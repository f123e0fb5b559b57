/*
 * Shows, for the current village, how many users have not opened their door for a long time. The
 * screen has a circle chart with the overall share, totals for all users, long-no-open and
 * whitelist, and four period rows, each with a count and a bar. loadData fetches the counts
 * through ManageHttpApi and fills every view in its success callback, keeping the result in
 * countResult. Tapping a row opens LongNoOpenManageActivity for that period, but only once a
 * result with four detail entries has arrived. A DoneEvent marked done sets needReload, and the
 * next onResume fetches the counts again.
 */
package com.calnovia.manage.housewarning.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.b.DoneEvent;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.entity.result.LNOCountResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.StatusBarHelper;
import com.calnovia.manage._comm.view.StatusBarView;
import com.calnovia.manage._comm.widget.CircularProgressView;
import com.nnccom.manage.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 长期未开门
 */
public class LongNoOpenActivity extends BaseActivity {
    @Bind(R.id.statusBarView)
    StatusBarView statusBarView;
    @Bind(R.id.circleProgressView)
    CircularProgressView circleProgressView;
    @Bind(R.id.tv_all_count)
    TextView tvAllCount;
    @Bind(R.id.tv_long_no_open_count)
    TextView tvLongNoOpenCount;
    @Bind(R.id.tv_whitelist)
    TextView tvWhitelist;

    @Bind(R.id.progress_three)
    ProgressBar progressThree;
    @Bind(R.id.tv_three_count)
    TextView tvThreeCount;
    @Bind(R.id.lon_tv1)
    TextView lon_tv1;

    @Bind(R.id.progress_seven)
    ProgressBar progressSeven;
    @Bind(R.id.tv_seven_count)
    TextView tvSevenCount;
    @Bind(R.id.lon_tv2)
    TextView lon_tv2;

    @Bind(R.id.progress_fifteen)
    ProgressBar progressFifteen;
    @Bind(R.id.tv_fifteen_count)
    TextView tvFifteenCount;
    @Bind(R.id.lon_tv3)
    TextView lon_tv3;

    @Bind(R.id.progress_thirty)
    ProgressBar progressThirty;
    @Bind(R.id.tv_thirty_count)
    TextView tvThirtyCount;
    @Bind(R.id.lon_tv4)
    TextView lon_tv4;

    /**
     * Last successful result; it is null until the first load succeeds, and onViewClicked reads
     * the row names from it.
     */
    private LNOCountResult countResult;
    /**
     * Set by a done DoneEvent and cleared only when a load succeeds, so after a failed reload the
     * next onResume tries again.
     */
    private boolean needReload = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // applyStatusBar runs before the layout is set; ButterKnife.bind must follow
        // setContentView because it looks the views up in that layout.
        StatusBarHelper.applyStatusBar(this);
        setContentView(R.layout.activity_long_no_open);
        ButterKnife.bind(this);

        // Registered before the first load and unregistered in onDestroy, so events posted while
        // another screen is on top still set the flag.
        EventBus.getDefault().register(this);

        loadData();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(DoneEvent event) {
        if (event.getDone())
            needReload = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, but needReload is still false then, so the
        // first load is not repeated.
        if (needReload)
            loadData();
    }

    protected void loadData() {
        setupToolBarObjects(R.drawable.icon_title_back_white, "长期未开门", null);
        toolBar.setBackgroundColor(0xfafafa);

        new ArrayList<>();
        circleProgressView.setTitleText("长期未开门");
        // The wait dialog is dismissed in the onFinish callback below.
        showWaitDialog();
        ManageHttpApi.getAllLnoCount(AppPreferences.getVillageId(), new HttpCallback.ResultCallback<LNOCountResult>() {
            @Override
            public void onFinish() {
                super.onFinish();
                dismissDialogs();
            }

            @Override
            public void onSuccess(BaseResponse<LNOCountResult> result) {
                needReload = false;
                countResult = result.getResult();
                tvAllCount.setText(countResult.getUserTotal() + "");
                tvLongNoOpenCount.setText(countResult.getLongNoOpenNum() + "");
                tvWhitelist.setText(countResult.getWhiteNum() + "");
                // A total or long-no-open count of 0 or below shows 0%, which also keeps the
                // division below from using a zero total.
                if (countResult.getUserTotal() <= 0 || countResult.getLongNoOpenNum() <= 0) {
                    circleProgressView.setProgress(0);
                    circleProgressView.setText("0%");
                } else {
                    // Integer division truncates: 7 long-no-open users out of 40 gives 700 / 40 =
                    // 17, shown as "17%".
                    circleProgressView.setProgress(countResult.getLongNoOpenNum() * 100 / countResult.getUserTotal());
                    circleProgressView.setText(countResult.getLongNoOpenNum() * 100 / countResult.getUserTotal() + "%");
                }
                // Rows are filled only when exactly four detail entries are returned, mapped by
                // index 0 to 3 onto the three, seven, fifteen and thirty rows; otherwise the rows
                // keep what they showed before.
                if (countResult.getDetail() != null && (countResult.getDetail().size() == 4)) {
                    // Each label is the entry's name followed by a fixed suffix, and each bar
                    // shows that entry's count as a percentage of all users, for example 3 of 40
                    // gives 7.
                    lon_tv1.setText(countResult.getDetail().get(0).getName() + "天未开门");
                    tvThreeCount.setText(countResult.getDetail().get(0).getNum() + "");
                    if (countResult.getDetail().get(0).getNum() > 0) {
                        progressThree.setProgress(countResult.getDetail().get(0).getNum() * 100 / countResult.getUserTotal());
                    } else {
                        progressThree.setProgress(0);
                    }
                    lon_tv2.setText(countResult.getDetail().get(1).getName() + "天未开门");
                    tvSevenCount.setText(countResult.getDetail().get(1).getNum() + "");
                    if (countResult.getDetail().get(1).getNum() > 0) {
                        progressSeven.setProgress(countResult.getDetail().get(1).getNum() * 100 / countResult.getUserTotal());
                    } else {
                        progressSeven.setProgress(0);
                    }
                    lon_tv3.setText(countResult.getDetail().get(2).getName() + "天未开门");
                    tvFifteenCount.setText(countResult.getDetail().get(2).getNum() + "");
                    if (countResult.getDetail().get(2).getNum() > 0) {
                        progressFifteen.setProgress(countResult.getDetail().get(2).getNum() * 100 / countResult.getUserTotal());
                    } else {
                        progressFifteen.setProgress(0);
                    }
                    lon_tv4.setText(countResult.getDetail().get(3).getName() + "天未开门");
                    tvThirtyCount.setText(countResult.getDetail().get(3).getNum() + "");
                    if (countResult.getDetail().get(3).getNum() > 0) {
                        progressThirty.setProgress(countResult.getDetail().get(3).getNum() * 100 / countResult.getUserTotal());
                    } else {
                        progressThirty.setProgress(0);
                    }
                }
            }
        });

    }

    @OnClick({R.id.layout_three, R.id.layout_seven, R.id.layout_thirty, R.id.layout_fifteen})
    public void onViewClicked(View view) {
        // Clicks before a result with four detail entries has loaded are ignored, since the row
        // names come from that result.
        if (countResult != null && (countResult.getDetail() != null && countResult.getDetail().size() == 4))
            switch (view.getId()) {
                case R.id.layout_three:
                    // Each row passes its position as timeType, "1" to "4" in detail order, along
                    // with that entry's name as timeName.
                    Intent threeDayIntent = new Intent(this, LongNoOpenManageActivity.class);
                    threeDayIntent.putExtra("timeType", "1");
                    threeDayIntent.putExtra("timeName", countResult.getDetail().get(0).getName());
                    startActivity(threeDayIntent);
                    break;
                case R.id.layout_seven:
                    Intent sevenDayIntent = new Intent(this, LongNoOpenManageActivity.class);
                    sevenDayIntent.putExtra("timeType", "2");
                    sevenDayIntent.putExtra("timeName", countResult.getDetail().get(1).getName());
                    startActivity(sevenDayIntent);
                    break;
                case R.id.layout_fifteen:
                    Intent fifteenDayIntent = new Intent(this, LongNoOpenManageActivity.class);
                    fifteenDayIntent.putExtra("timeType", "3");
                    fifteenDayIntent.putExtra("timeName", countResult.getDetail().get(2).getName());
                    startActivity(fifteenDayIntent);
                    break;
                case R.id.layout_thirty:
                    Intent thirtyDayIntent = new Intent(this, LongNoOpenManageActivity.class);
                    thirtyDayIntent.putExtra("timeType", "4");
                    thirtyDayIntent.putExtra("timeName", countResult.getDetail().get(3).getName());
                    startActivity(thirtyDayIntent);
                    break;
            }
    }
}
