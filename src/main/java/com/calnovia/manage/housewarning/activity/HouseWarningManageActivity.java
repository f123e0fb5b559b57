/*
 * Shows house warnings in a ViewPager of up to four tabs whose pages come from HwMsgHolder
 * instances, with tab titles showing per-status counts. The user type from AppPreferences decides
 * the tab labels, the status code given to each holder and whether a fourth tab exists. setupPages
 * fetches the counts asynchronously while it builds the pages synchronously. Search text, sort
 * order and the type filter chosen in a popup are kept in fields, and loadCurrentPage pushes them
 * to whichever holder currentPage points at. A CancelledEvent from EventBus refreshes the counts
 * and reloads the current tab.
 */
package com.calnovia.manage.housewarning.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.b.CancelledEvent;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.base.ViewPagerAdapter;
import com.calnovia.manage._comm.listener.ChooseListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.listener.SearchTextListener;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.entity.bean.HwTypeCount;
import com.calnovia.manage._comm.entity.bean.MultiItemEntity;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.IndicatorBar;
import com.calnovia.manage._comm.view.NoScrollViewPager;
import com.calnovia.manage._comm.widget.SelectListPopup;
import com.calnovia.manage.housewarning.viewholder.HwMsgHolder;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 房屋预警管理
 */

public class HouseWarningManageActivity extends BaseActivity {
    @Bind(R.id.indicatorBar)
    IndicatorBar indicatorBar;
    @Bind(R.id.view_audit)
    View viewAudit;
    @Bind(R.id.view_audited)
    View viewAudited;
    @Bind(R.id.view_check)
    View viewCheck;
    @Bind(R.id.view_all)
    View viewAll;
    @Bind(R.id.viewpager)
    NoScrollViewPager viewpager;
    @Bind(R.id.layout_sort)
    RelativeLayout sortRlay;

    /**
     * Assigned from the toolbar's titleText in setupPages, so it is null before that call and
     * every later read depends on it.
     */
    private EditText searchEdit;       //搜索框
    /**
     * Page roots handed to ViewPagerAdapter; their order defines which holder sits at which
     * currentPage index.
     */
    private List<View> pageViews = new ArrayList<>();

    /**
     * Each holder is created with a status code chosen by user type; index n in loadCurrentPage
     * maps to the nth holder here.
     */
    private HwMsgHolder firstTabHolder;
    private HwMsgHolder secondTabHolder;
    private HwMsgHolder thirdTabHolder;
    private HwMsgHolder fourthTabHolder;
    private HwTypeCount typeCount;
    private String defaultTypeCode;
    /**
     * Sort order sent to holders, toggled together with sortState: "1" when sortState is 0 and "0"
     * when it is 1.
     */
    private String sortOrder = "1";
    /**
     * Type filter sent with every load; "6" is also the code of the first entry in both popup
     * lists.
     */
    private String typeCode = "6";
    private int sortState;

    /**
     * Updated only by onPageSelected; it stays 0 until a page change is reported, so the first
     * load targets the first tab.
     */
    private int currentPage;
    /**
     * Read from the launching Intent; together with sysUserType "3" it makes setupPages jump to
     * the third tab.
     */
    private boolean needScroll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView and before setupPages, which uses
        // indicatorBar, viewpager and viewAll.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_warning_manage);
        ButterKnife.bind(this);
        // Registration is paired with the unregister in onDestroy; without it the CancelledEvent
        // handler never runs.
        EventBus.getDefault().register(this);

        needScroll = getIntent().getBooleanExtra("needScroll", false);

        setupToolBar(R.drawable.icon_return, "", "", "类型筛选", R.drawable.icon_filter);
        setupPages();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * When the event reports a cancellation, it refetches the counts and rewrites the existing tab
     * labels in place with setTabText rather than rebuilding the titles.
     */
    @Subscribe
    public void onEventMainThread(CancelledEvent event) {
        if (event.getCancelled()) {
            String villageType = AppPreferences.getVillageType();
            String sysUserType = AppPreferences.getSysUserType();
            // Same remapping as in setupPages: sysUserType "1" with villageType "4" is sent as
            // "4"; for example, sysUserType "2" is sent unchanged.
            if ("1".equals(sysUserType) && "4".equals(villageType)) {
                sysUserType = "4";
            }
            ManageHttpApi.countFault(sysUserType, new HttpCallback.ResultCallback<HwTypeCount>() {
                @Override
                public void onSuccess(BaseResponse<HwTypeCount> response) {
                    typeCount = response.getResult();
                    if (AppPreferences.getUserType().equals("g")) {
                        indicatorBar.setTabText(0, "待审核\n" + typeCount.getBeProcessed());
                        indicatorBar.setTabText(1, "已审核\n" + typeCount.getFinish());
                        indicatorBar.setTabText(2, "待核查\n" + typeCount.getInProcessed());
                        indicatorBar.setTabText(3, "全部\n" + typeCount.getAll());
                    } else if (AppPreferences.getUserType().equals("h")) {
                        indicatorBar.setTabText(0, "待核查\n" + typeCount.getFjBeProcessed());
                        indicatorBar.setTabText(1, "已核查\n" + typeCount.getFinish());
                        indicatorBar.setTabText(2, "待处理\n" + typeCount.getBeProcessed());
                        indicatorBar.setTabText(3, "处理中\n" + typeCount.getInProcessed());
                    } else if (AppPreferences.getUserType().equals("a")) {
                        // With villageType other than "4" only three labels are set and viewAll is
                        // hidden, matching the three pages built for that case.
                        if (!"4".equals(villageType)) {
                            indicatorBar.setTabText(0, "待处理\n" + typeCount.getBeProcessed());
                            indicatorBar.setTabText(1, "处理中\n" + typeCount.getInProcessed());
                            indicatorBar.setTabText(2, "已完成\n" + typeCount.getFinish());
                            viewAll.setVisibility(View.GONE);
                        } else {
                            indicatorBar.setTabText(0, "待处理\n" + typeCount.getBeProcessed());
                            indicatorBar.setTabText(1, "布控中\n" + typeCount.getInProcessed());
                            indicatorBar.setTabText(2, "布控结束\n" + typeCount.getFinish());
                            indicatorBar.setTabText(3, "白名单\n" + typeCount.getWhiteHouse());
                        }
                    }
                }
            });
            // Runs right away, without waiting for the count response, and reuses the current
            // search text and sort order.
            loadCurrentPage(searchEdit.getText().toString().trim(), sortOrder);
        }
    }

    /**
     * 向ViewPager中填充界面
     */
    protected void setupPages() {
        // Relies on setupToolBar having run first, since the toolbar's title view doubles as the
        // search box.
        searchEdit = (EditText) titleText;
        setTouchInterceptEnabled(true);
        String villageType = AppPreferences.getVillageType();
        String sysUserType = AppPreferences.getSysUserType();
        if ("1".equals(sysUserType) && "4".equals(villageType)) {
            sysUserType = "4";
        }
        // The request is asynchronous: the titles below are set only when it succeeds, while the
        // pages after this call are built immediately.
        ManageHttpApi.countFault(sysUserType, new HttpCallback.ResultCallback<HwTypeCount>() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(BaseResponse<HwTypeCount> response) {
                typeCount = response.getResult();
                List<String> titles = new ArrayList<>();
                if (AppPreferences.getUserType().equals("g")) {
                    titles.add("待审核" + "\n" + typeCount.getBeProcessed());
                    titles.add("已审核" + "\n" + typeCount.getFinish());
                    titles.add("待核查" + "\n" + typeCount.getInProcessed());
                    titles.add("全部" + "\n" + typeCount.getAll());
                    // The second argument to setTitles differs by branch (false, true, 3, or the
                    // title count); its effect lies in IndicatorBar.
                    indicatorBar.setTitles(titles, false);
                } else if (AppPreferences.getUserType().equals("h")) {
                    titles.add("待核查" + "\n" + typeCount.getFjBeProcessed());
                    titles.add("已核查" + "\n" + typeCount.getFinish());
                    titles.add("待处理" + "\n" + typeCount.getBeProcessed());
                    titles.add("处理中" + "\n" + typeCount.getInProcessed());
                    indicatorBar.setTitles(titles, true);
                } else if (AppPreferences.getUserType().equals("a")) {
                    titles.add("待处理" + "\n" + typeCount.getBeProcessed());
                    titles.add("处理中" + "\n" + typeCount.getInProcessed());
                    titles.add("已完成" + "\n" + typeCount.getFinish());
                    if (!"4".equals(villageType)) {
                        indicatorBar.setTitles(titles, 3);
                        viewAll.setVisibility(View.GONE);
                    } else {
                        // villageType "4" keeps the three user type "a" titles, relabels two of
                        // them and adds a fourth, giving four tabs.
                        titles.set(1, "布控中" + "\n" + typeCount.getInProcessed());
                        titles.set(2, "布控结束" + "\n" + typeCount.getFinish());
                        titles.add("白名单" + "\n" + typeCount.getWhiteHouse());
                        indicatorBar.setTitles(titles, titles.size());
                    }
                }
            }
        });
        // Any other user type leaves all holders null, so the page-building step below would
        // dereference a null holder.
        if (AppPreferences.getUserType().equals("g")) {
            firstTabHolder = new HwMsgHolder(this, "5");
            secondTabHolder = new HwMsgHolder(this, "6");
            thirdTabHolder = new HwMsgHolder(this, "3");
            fourthTabHolder = new HwMsgHolder(this, "7");
            defaultTypeCode = "5";
        } else if (AppPreferences.getUserType().equals("h")) {
            firstTabHolder = new HwMsgHolder(this, "3");
            secondTabHolder = new HwMsgHolder(this, "4");
            thirdTabHolder = new HwMsgHolder(this, "0");
            fourthTabHolder = new HwMsgHolder(this, "1");
            defaultTypeCode = "3";
        } else if (AppPreferences.getUserType().equals("a")) {
            firstTabHolder = new HwMsgHolder(this, "0");
            secondTabHolder = new HwMsgHolder(this, "1");
            thirdTabHolder = new HwMsgHolder(this, "2");
            defaultTypeCode = "0";
        }
        // Only user type "a" outside villageType "4" gets three pages; every other case adds four,
        // which requires fourthTabHolder to exist.
        if (AppPreferences.getUserType().equals("a") && !"4".equals(villageType)) {
            pageViews.add(firstTabHolder.getRootView());
            pageViews.add(secondTabHolder.getRootView());
            pageViews.add(thirdTabHolder.getRootView());
        } else {
            pageViews.add(firstTabHolder.getRootView());
            pageViews.add(secondTabHolder.getRootView());
            pageViews.add(thirdTabHolder.getRootView());
            pageViews.add(fourthTabHolder.getRootView());
        }
        // The adapter is set before indicatorBar.setViewPager so the indicator attaches to a pager
        // that already has its pages.
        viewpager.setAdapter(new ViewPagerAdapter(this, pageViews));
        indicatorBar.setViewPager(viewpager);

        // Initial load for the first tab with no keyword and the default order "1".
        loadCurrentPage("", sortOrder);
        bindSearchInput(searchEdit, new SearchTextListener() {
            @Override
            public void onSearch() {
                hideSoftInput(searchEdit);
                loadCurrentPage(searchEdit.getText().toString().trim(), sortOrder);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String searchKey = searchEdit.getText().toString();
                // Only an emptied box triggers a reload, so clearing the search restores the
                // unfiltered list without a submit.
                if (StringUtils.isEmpty(searchKey)) {
                    loadCurrentPage("", sortOrder);
                }
            }
        });

        indicatorBar.setOnPageScrollListener(new IndicatorBar.PageScrollListener() {
            @Override
            public void onPageSelected(int position) {
                // Switching tabs reloads the newly selected holder with the current type filter
                // and sort order but an empty keyword, whatever the search box holds.
                currentPage = position;
                switch (currentPage) {
                    case 0:
                        firstTabHolder.setFilter(typeCode, "", sortOrder);
                        break;

                    case 1:
                        secondTabHolder.setFilter(typeCode, "", sortOrder);
                        break;

                    case 2:
                        thirdTabHolder.setFilter(typeCode, "", sortOrder);
                        break;
                    case 3:
                        fourthTabHolder.setFilter(typeCode, "", sortOrder);
                        break;
                }
            }
        });

        if (needScroll && AppPreferences.getSysUserType().equals("3")) {
            // Applies filter "6" to the third holder before moving the pager to index 2, the third
            // page.
            thirdTabHolder.setFilter("6", "", sortOrder);
            viewpager.setCurrentItem(2);
        }
    }

    @OnClick({R.id.layout_sort, R.id.view_left, R.id.layout_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_sort:
                // Starting from sortState 0 and order "1", the first tap gives sortState 1 and
                // order "0"; the second tap restores 0 and "1".
                if (sortState == 0) {
                    sortState = 1;
                    sortOrder = "0";
                } else {
                    sortState = 0;
                    sortOrder = "1";
                }
                String keyword = searchEdit.getText().toString().trim();
                loadCurrentPage(keyword, sortOrder);
                break;
            case R.id.view_left:
                finish();
                break;

            case R.id.layout_right:
                // A new popup is built on each tap, filled with type options that depend on user
                // type.
                final SelectListPopup popup = new SelectListPopup(this);
                List<MultiItemEntity> types = new ArrayList<>();
                // User type "a" with villageType "4" gets an empty option list.
                if (AppPreferences.getUserType().equals("a")) {
                    if (!"4".equals(AppPreferences.getVillageType())) {
                        types.add(new MultiItemEntity("6", "全部"));
                        types.add(new MultiItemEntity("4", "任务"));
                        types.add(new MultiItemEntity("3", "漏采"));
                        types.add(new MultiItemEntity("8", "返回"));
                        types.add(new MultiItemEntity("7", "新增"));
                    }
                } else {
                    types.add(new MultiItemEntity("6", "全部"));
                    types.add(new MultiItemEntity("1", "网"));
                    types.add(new MultiItemEntity("2", "诈"));
                    types.add(new MultiItemEntity("0", "黄"));
                    types.add(new MultiItemEntity("3", "漏"));
                    types.add(new MultiItemEntity("4", "任"));
                    types.add(new MultiItemEntity("8", "返"));
                    types.add(new MultiItemEntity("7", "新"));
                }

                // Width is one third of AppConfig.screenWidth; the popup is anchored below
                // rightIcon with the given pixel offsets.
                popup.show(AppConfig.screenWidth / 3, R.drawable.bg_hw_msg_sort, types);
                popup.showAsDropDown(rightIcon, -90, -30);
                popup.setOnValueSelectedListener(new ChooseListener() {
                    @Override
                    public void onChoose(String code, String name) {
                        // The chosen code replaces typeCode for later loads and its name is shown
                        // in the toolbar's right text.
                        typeCode = code;
                        rightText.setText(name);
                        // The search box is cleared here rather than calling loadCurrentPage
                        // directly; the empty-text path in afterTextChanged reloads with the new
                        // typeCode.
                        searchEdit.setText("");
                        popup.dismiss();
                    }
                });
                popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Restores full window opacity, undoing the dimming applied when the popup
                        // opened.
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                });
                // Dims the window to 0.7 alpha while the popup is open; the dismiss listener above
                // sets it back to 1.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.7f;
                getWindow().setAttributes(lp);
                break;
        }
    }


    /**
     * Dispatches the filter to the holder at currentPage; indexes outside 0 to 3 do nothing.
     */
    private void loadCurrentPage(String keyword, String order) {
        switch (currentPage) {
            case 0:
                firstTabHolder.setFilter(typeCode, keyword, order);
                break;
            case 1:
                secondTabHolder.setFilter(typeCode, keyword, order);
                break;
            case 2:
                thirdTabHolder.setFilter(typeCode, keyword, order);
                break;
            case 3:
                fourthTabHolder.setFilter(typeCode, keyword, order);
                break;
        }
    }
}
