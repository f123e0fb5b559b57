/*
 * Shows a building list whose rows can be picked for deletion through a select mode. onCreate sets
 * the layout, binds the views, sets up the toolbar with a delete label on its right, and fills the
 * list with twenty default-constructed RentCollectResult objects handed to the adapter. A tap on
 * the right toolbar button inflates a delete action bar the first time, then flips select mode,
 * which swaps the right label, shows or hides that bar and tells the adapter. While select mode is
 * on, the back key leaves select mode instead of closing the screen.
 */
package com.calnovia.manage.landlord.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.entity.result.RentCollectResult;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage.landlord.adapter.BuildingManageAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼栋管理
 */
public class BuildingManageActivity extends BaseActivity {

    @Bind(R.id.tv_first_navi)
    TextView tvFirstNavi;
    @Bind(R.id.tv_second_navi)
    TextView tvSecondNavi;
    @Bind(R.id.tv_third_navi)
    TextView tvThirdNavi;
    @Bind(R.id.contentView)
    LinearLayout contentView;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Given to the adapter when the list is set up; the activity keeps no other copy.
     */
    private List<RentCollectResult> dataList;
    private BuildingManageAdapter adapter;

    /**
     * Starts false, matching the delete label the toolbar gets in onCreate; toggleSelectMode is
     * the only place that changes it.
     */
    private boolean selectMode;
    /**
     * Stays null until the right button is first tapped, and after that the same view is reused
     * for every toggle.
     */
    private View deleteActionView;

    @Override
    @OnClick({R.id.layout_right})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.layout_right:
                // Inflating only once keeps repeated taps from stacking extra action bars in
                // contentView.
                if (deleteActionView == null) {
                    deleteActionView = getLayoutInflater().inflate(R.layout.view_delete_action, null);
                    contentView.addView(deleteActionView);
                }
                // Called after the null check so that toggleSelectMode always finds the action
                // view in place.
                toggleSelectMode();
                break;
        }
    }

    /**
     * Needs deleteActionView and adapter to be set first. The label shows cancel while selecting
     * and delete otherwise, so the same button both enters and leaves the mode.
     */
    private void toggleSelectMode() {
        selectMode = !selectMode;
        if (selectMode) {
            rightText.setText(R.string.title_cancel);
            deleteActionView.setVisibility(View.VISIBLE);
        } else {
            rightText.setText(R.string.title_delete);
            deleteActionView.setVisibility(View.GONE);
        }
        adapter.setSelectMode(selectMode);
    }

    @Override
    public void onBackPressed() {
        // The back key only closes the screen when select mode is off; reaching it through onClick
        // has already created deleteActionView.
        if (selectMode) {
            toggleSelectMode();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_recycleview_navi);
        // Must follow setContentView, because binding looks the views up in the layout just set.
        ButterKnife.bind(this);

        setupToolBarObjects(R.drawable.btn_back, getString(R.string.title_building_manage), getString(R.string.title_delete));
        // Has to run before any click, because toggleSelectMode calls into the adapter created
        // here.
        initRecycleView();
    }

    protected void initRecycleView() {
        dataList = new ArrayList<>();
        for (int i = 0; i < 20; ++i) {
            RentCollectResult result = new RentCollectResult();
            dataList.add(result);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new BuildingManageAdapter(this, dataList);
        recycleView.setAdapter(adapter);
    }

}
