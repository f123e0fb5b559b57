/*
 * Shows house warnings in three swipeable pages: pending and confirmed lists, each an
 * IDNFWarnHolder, and a whitelist page from IDNFWarnWhiteHolder, with an indicator bar above them.
 * The toolbar's right button opens a filter popup. The chosen type, building, unit and room are
 * kept in fields and passed to the visible page, both when the filter is confirmed and when the
 * user switches page. Each holder reports a count through a listener, and that count goes into its
 * tab title only while the tab is current. onCreate must bind views before initViews, which builds
 * the holders, the pager and the first query.
 */
package com.calnovia.manage.housewarning.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.ViewPagerAdapter;
import com.calnovia.manage._comm.utils.DensityUtils;
import com.calnovia.manage._comm.view.IndicatorBar;
import com.calnovia.manage._comm.view.NoScrollViewPager;
import com.calnovia.manage._comm.widget.HouseFilterPopup;
import com.calnovia.manage.housewarning.viewholder.IDNFWarnHolder;
import com.calnovia.manage.housewarning.viewholder.IDNFWarnWhiteHolder;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 房屋预警
 */
public class IDNFHouseWarnActivity extends BaseActivity {

    @Bind(R.id.indicatorBar)
    IndicatorBar indicatorBar;
    @Bind(R.id.viewpager)
    NoScrollViewPager viewpager;

    private IDNFWarnHolder pendingHolder;    // 待处理
    private IDNFWarnHolder confirmedHolder;  // 已确认
    private IDNFWarnWhiteHolder whitelistHolder;

    private HouseFilterPopup filterPopup;
    private List<View> pageViews = new ArrayList<>();
    /**
     * Index of the page on screen, 0 to 2 in the order the pages are added; the page listener sets
     * it, and the count listeners and refreshCurrentHolder read it.
     */
    private int currentTab = 0;

    /**
     * The current filter, null until the popup is first confirmed; warnType stays null when no
     * type is chosen, and all four values are reused for every page query.
     */
    private String warnType;
    private String buildingId;
    private String unitId;
    private String roomId;

    protected void initViews() {
        setTouchInterceptEnabled(true);

        List<String> indicatorTitles = new ArrayList<>();
        indicatorTitles.add("待处理");
        indicatorTitles.add("已确认");
        indicatorTitles.add("白名单");
        indicatorBar.setTitles(indicatorTitles);

        // Both lists use the same holder class; the pending one is built with "0" and the
        // confirmed one with "1".
        pendingHolder = new IDNFWarnHolder(this, "0");
        pendingHolder.setCountListener(new IDNFWarnHolder.OnCountChangeListener() {
            @Override
            public void onCountChanged(int count) {
                // A count from a page that is not on screen is dropped; for example, a count of 5
                // while tab 0 is current sets that tab's title to its name, a line break and 5.
                if (currentTab == 0) {
                    indicatorBar.setTabText(0, "待处理\n" + count);
                }
            }
        });

        confirmedHolder = new IDNFWarnHolder(this, "1");
        confirmedHolder.setCountListener(new IDNFWarnHolder.OnCountChangeListener() {
            @Override
            public void onCountChanged(int count) {
                if (currentTab == 1) {
                    indicatorBar.setTabText(1, "已确认\n" + count);
                }
            }
        });

        whitelistHolder = new IDNFWarnWhiteHolder(this);
        whitelistHolder.setSelectCountListener(new IDNFWarnWhiteHolder.OnSelectCountListener() {
            @Override
            public void onSelectCountChanged(int count) {
                if (currentTab == 2) {
                    indicatorBar.setTabText(2, "白名单\n" + count);
                }
            }
        });

        // The order here fixes the page index: 0 is pending, 1 is confirmed and 2 is the
        // whitelist, matching the titles and the switch cases.
        pageViews.add(pendingHolder.getRootView());
        pageViews.add(confirmedHolder.getRootView());
        pageViews.add(whitelistHolder.getRootView());

        ViewPagerAdapter adapter = new ViewPagerAdapter(this, pageViews);
        viewpager.setAdapter(adapter);
        indicatorBar.setViewPager(viewpager);
        indicatorBar.setOnPageScrollListener(new IndicatorBar.PageScrollListener() {
            @Override
            public void onPageSelected(int position) {
                // Recorded before querying, so that counts reported for this page pass the
                // currentTab check in the listeners.
                currentTab = position;
                switch (currentTab) {
                    case 0:
                        pendingHolder.applyFilter(warnType, buildingId, unitId, roomId, false);
                        break;
                    case 1:
                        confirmedHolder.applyFilter(warnType, buildingId, unitId, roomId, false);
                        break;
                    case 2:
                        // The whitelist query takes no warning type, so the type filter has no
                        // effect on this tab.
                        whitelistHolder.query(buildingId, unitId, roomId, false);
                        break;
                }
            }
        });

        // Loads page 0 with no filter, since currentTab starts at 0 and the filter fields are
        // still null.
        refreshCurrentHolder();
    }

    /**
     * Re-runs the query for the visible page only; the other pages pick up the stored filter when
     * the user switches to them.
     */
    private void refreshCurrentHolder() {
        switch (currentTab) {
            case 0:
                pendingHolder.applyFilter(warnType, buildingId, unitId, roomId, false);
                break;
            case 1:
                confirmedHolder.applyFilter(warnType, buildingId, unitId, roomId, false);
                break;
            case 2:
                whitelistHolder.query(buildingId, unitId, roomId, false);
                break;
        }
    }

    private void showFilterPopup() {
        // The popup is built once, sized to the full screen width and to the height below the
        // toolbar less the navigation bar, for example 1920 − 200 − 120 = 1600 pixels.
        if (filterPopup == null) {
            filterPopup = new HouseFilterPopup(context);
            int navigationBar = DensityUtils.getNavBarHeight(this);
            filterPopup.setSize(AppConfig.screenWidth,
                    AppConfig.screenHeight - toolBar.getBottom() - navigationBar);
        }
        filterPopup.showAsDropDown(rightLayout);
        // The listener is set again on each show, replacing the previous one.
        filterPopup.setListener(new HouseFilterPopup.OnFilterListener() {
            @Override
            public void onCancel() {
                filterPopup.dismiss();
            }

            @Override
            public void onConfirm(int typeId, String building, String unit, String room) {
                filterPopup.dismiss();
                // A type of 0 or below means no type filter and is stored as null. A type of 2
                // becomes "2".
                if (typeId > 0) {
                    warnType = typeId + "";
                } else {
                    warnType = null;
                }
                buildingId = building;
                unitId = unit;
                roomId = room;
                // Only the visible page is queried again with the new filter.
                refreshCurrentHolder();
            }
        });
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warn_idnf);
        // Binding needs the layout set first, and it must finish before initViews, which uses
        // indicatorBar and viewpager.
        ButterKnife.bind(this);
        setupToolBar(R.drawable.icon_return, "", "房屋预警", "筛选",
                R.drawable.icon_filter);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.layout_right})
    public void onViewClicked(View v) {
        getWindow().getAttributes();
        // layout_right is the only id wired to this handler, and it opens the filter popup.
        switch (v.getId()) {
            case R.id.layout_right:
                showFilterPopup();
                break;
        }
    }
}
