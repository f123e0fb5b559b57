/*
 * Shows a three-tab user list (all, real-name verified, not real-name verified), with each tab
 * backed by its own NewUserManageHolder page inside a pager driven by an indicator bar. Tab
 * selection, the search field, the sort toggle and an ExpandedEvent from EventBus all end in
 * refreshList or the same switch. That switch passes the current search text and sort order to the
 * selected page's holder only. pageIndex, sortOrder and searchInput are the state these paths
 * share, and initViews uses views that exist only after ButterKnife.bind.
 */
package com.calnovia.manage.user.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.b.ExpandedEvent;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.ViewPagerAdapter;
import com.calnovia.manage._comm.listener.SearchTextListener;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.view.IndicatorBar;
import com.calnovia.manage._comm.view.NoScrollViewPager;
import com.calnovia.manage.user.viewholder.NewUserManageHolder;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UncheckUserListActivity extends BaseActivity {
    @Bind(R.id.iv_sort)
    ImageView ivSort;
    @Bind(R.id.indicatorBar)
    IndicatorBar indicatorBar;
    @Bind(R.id.viewpager)
    NoScrollViewPager viewpager;

    private EditText searchInput;

    /**
     * sortState starts at 0, so the first tap on the sort control takes the else branch and
     * switches to descending ("0").
     */
    private int sortState;
    // "1" sorts ascending, "0" descending
    private String sortOrder = "1";
    /**
     * Starts at 0, matching the first tab, so refreshList targets allHolder before any page change
     * is reported.
     */
    private int pageIndex;
    private NewUserManageHolder allHolder;
    private NewUserManageHolder verifiedHolder;
    private NewUserManageHolder unverifiedHolder;
    private List<View> pageViews = new ArrayList<>();


    private void initViews() {
        // titleText comes from BaseActivity and is cast to EditText, so the toolbar title view
        // must be an EditText in this layout.
        searchInput = (EditText) titleText;
        setTouchInterceptEnabled(true);

        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("已实名");
        titles.add("未实名");
        indicatorBar.setTitles(titles);

        // The holders are created and added to pageViews in tab order, so pager position 0, 1 and
        // 2 line up with the switch cases that pick allHolder, verifiedHolder and
        // unverifiedHolder.
        allHolder = new NewUserManageHolder(this, "0");
        verifiedHolder = new NewUserManageHolder(this, "1");
        unverifiedHolder = new NewUserManageHolder(this, "2");

        pageViews.add(allHolder.getRootView());
        pageViews.add(verifiedHolder.getRootView());
        pageViews.add(unverifiedHolder.getRootView());

        viewpager.setAdapter(new ViewPagerAdapter(this, pageViews));

        indicatorBar.setViewPager(viewpager);

        indicatorBar.setOnPageScrollListener(new IndicatorBar.PageScrollListener() {
            @Override
            public void onPageSelected(int pageIndex) {
                UncheckUserListActivity.this.pageIndex = pageIndex;
                switch (pageIndex) {
                    case 0:
                        allHolder.setFilter(searchInput.getText().toString(), sortOrder);
                        break;
                    case 1:
                        verifiedHolder.setFilter(searchInput.getText().toString(), sortOrder);
                        break;
                    case 2:
                        unverifiedHolder.setFilter(searchInput.getText().toString(), sortOrder);
                        break;
                }
            }
        });

        bindSearchInput(searchInput, new SearchTextListener() {
            @Override
            public void onSearch() {
                refreshList();
            }

            // Clearing the field reloads the current page with empty search text; non-empty edits
            // wait for onSearch.
            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtils.isEmpty(searchInput.getText().toString())) {
                    refreshList();
                }
            }
        });

        // Only the first tab is asked to load here; the other holders get a filter when their page
        // is first selected.
        allHolder.loadDataIfNeeded();
    }

    protected void refreshList() {
        // An index outside 0–2 matches no case and nothing is refreshed.
        switch (pageIndex) {
            case 0:
                allHolder.setFilter(searchInput.getText().toString(), sortOrder);
                break;
            case 1:
                verifiedHolder.setFilter(searchInput.getText().toString(), sortOrder);
                break;
            case 2:
                unverifiedHolder.setFilter(searchInput.getText().toString(), sortOrder);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uncheck_user_list);
        ButterKnife.bind(this);

        // Registered here and unregistered in onDestroy, so ExpandedEvent reaches this activity
        // only during that span.
        EventBus.getDefault().register(this);

        setupToolBarObjects(R.drawable.icon_title_back_grey, "", R.color.white);

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(ExpandedEvent event) {
        if (event.getExpanded()) {
            refreshList();
        }
    }

    @OnClick({R.id.view_left,R.id.layout_sort, R.id.layout_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_left:
                finish();
                break;
            case R.id.layout_sort:
                // State 1 becomes 2 (up icon, "1"), and any other state becomes 1 (down icon,
                // "0"). For example, taps from the start go 0→1 descending, 1→2 ascending, then
                // 2→1 descending.
                if (sortState == 1) {
                    sortState = 2;
                    ivSort.setImageResource(R.drawable.icon_sort_up);
                    sortOrder = "1";
                } else {
                    sortState = 1;
                    ivSort.setImageResource(R.drawable.icon_sort_down);
                    sortOrder = "0";
                }
                refreshList();
                break;
        }
    }
}
