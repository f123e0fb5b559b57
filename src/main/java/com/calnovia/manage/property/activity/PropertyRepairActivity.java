/*
 * Shows repair orders on two swipeable tabs, one page for each status value passed to
 * PropertyRepairHolder: "0" for orders still to be repaired, "1" for finished or expired ones.
 * initPager builds both holders with this activity as their DataCallback, so each holder can
 * report counts back through updateCount and have them shown in the tab titles. The index of each
 * page in pageViews matches the index of its title in the IndicatorBar. A page loads its data once
 * the pager settles on it. A LoadingEvent whose loading flag is true makes both pages refresh. The
 * EventBus subscription lasts from onCreate to onDestroy.
 */
package com.calnovia.manage.property.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.b.LoadingEvent;
import com.calnovia.manage._comm.base.BasePage;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.ViewPagerAdapter;
import com.calnovia.manage._comm.listener.DataCallback;
import com.calnovia.manage._comm.view.IndicatorBar;
import com.calnovia.manage.property.viewholder.PropertyRepairHolder;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PropertyRepairActivity extends BaseActivity implements ViewPager.OnPageChangeListener, DataCallback {

    @Bind(R.id.indicatorBar)
    IndicatorBar indicatorBar;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Holds the root views of the two pages, with the holder object stored in each view's tag;
     * index 0 is the pending tab and index 1 the done/expired tab.
     */
    private List<View> pageViews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_indexpager);
        // Binding has to come before initPager, which uses viewpager and indicatorBar straight
        // away.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setupToolBarObjects(R.drawable.icon_title_back_grey, getString(R.string.title_property_repair), null);
        initPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls return this one and not the launch
        // intent.
        setIntent(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoadingEvent event) {
        // A false loading flag is ignored.
        if (event.getLoading())
            refreshAll();
    }

    /**
     * Depends on initPager having added exactly two pages; the holder is read back from each root
     * view's tag.
     */
    private void refreshAll(){
        ((PropertyRepairHolder) pageViews.get(0).getTag()).refresh();
        ((PropertyRepairHolder) pageViews.get(1).getTag()).refresh();
    }

    /**
     * Holders call this with their counts, e.g. waitCount 3 and doneCount 5 put "(3)" on the first
     * tab's label and "(5)" on the second.
     */
    @Override
    public void updateCount(int waitCount, int doneCount) {
        indicatorBar.setTabText(0, "待维修（" + waitCount + "）");
        indicatorBar.setTabText(1, "已维修/过期（" + doneCount + "）");
    }

    protected void initPager() {
        // The status argument has to follow the title order below, because page index, tab index
        // and the index used in updateCount all refer to the same tab.
        pageViews.add(new PropertyRepairHolder(this, "0", this).getRootView());
        pageViews.add(new PropertyRepairHolder(this, "1", this).getRootView());

        // The listener is this activity, so onPageScrolled below decides when a page loads.
        viewpager.setAdapter(new ViewPagerAdapter(this, pageViews));
        viewpager.addOnPageChangeListener(this);

        List<String> titles = new ArrayList<>();
        titles.add("待维修");
        titles.add("已维修/过期");
        indicatorBar.setTitles(titles);
        // Titles are set before the pager is attached, so the bar already knows both tab labels
        // when it starts tracking the pager.
        indicatorBar.setViewPager(viewpager);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Both offsets are zero only when the pager rests exactly on a page, so loading starts
        // once swiping stops, not during a drag; loadDataIfNeeded decides whether anything is
        // fetched.
        if (positionOffset + positionOffsetPixels == 0)
            ((BasePage) pageViews.get(position).getTag()).loadDataIfNeeded();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
