/*
 * Shows praise and complaint records on two swipeable tabs under an indicator bar. onCreate binds
 * the layout's views, registers with EventBus and then calls initPages. initPages builds one
 * PropertyComplainHolder per tab, keeps their root views in pageViews and hands them to the pager.
 * Each holder receives the activity as its DataCallback, the interface whose updateCount writes
 * the totals into the tab titles. A page's data is requested through its BasePage tag once the
 * pager comes to rest on that page.
 */
package com.calnovia.manage.property.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BasePage;
import com.calnovia.manage._comm.base.ViewPagerAdapter;
import com.calnovia.manage._comm.listener.DataCallback;
import com.calnovia.manage._comm.b.PairEvent;
import com.calnovia.manage._comm.view.IndicatorBar;
import com.calnovia.manage.property.viewholder.PropertyComplainHolder;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 物业管理 - 投诉和表扬
 */

public class PropertyComplaintActivity extends BaseActivity implements ViewPager.OnPageChangeListener,DataCallback {

    @Bind(R.id.indicatorBar)
    IndicatorBar indicatorBar;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Root views in tab order; each view's tag must be the BasePage that onPageScrolled casts it
     * to.
     */
    private List<View> pageViews = new ArrayList<>();


    @Override
    public void updateCount(int biaoyangCount, int tousuCount) {
        // Index 0 is the praise tab and index 1 the complaint tab, matching the order of
        // pageViews; counts 3 and 5 give the titles 表扬（3） and 投诉（5）.
        indicatorBar.setTabText(0, "表扬（"+biaoyangCount+"）");
        indicatorBar.setTabText(1, "投诉（"+tousuCount+"）");
    }

    protected void initPages() {
        setTouchInterceptEnabled(true);
        // Page 0 loads type "2" (praise) and page 1 loads type "1" (complaints). This order must
        // match the titles below and the tab indices used in updateCount.
        pageViews.add(new PropertyComplainHolder(this,"2",this).getRootView());
        pageViews.add(new PropertyComplainHolder(this,"1",this).getRootView());
        viewpager.setAdapter(new ViewPagerAdapter(this, pageViews));
        viewpager.addOnPageChangeListener(this);

        List<String> titles = new ArrayList<>();
        titles.add("表扬");
        titles.add("投诉");
        indicatorBar.setTitles(titles);
        indicatorBar.setViewPager(viewpager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_indexpager);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setupToolBarObjects(R.drawable.icon_title_back_grey, getString(R.string.title_property_complaint), null);
        initPages();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate; EventBus keeps a reference to a registered
        // subscriber until it is unregistered.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PairEvent event) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Both offsets are zero only when the pager sits exactly on position, for example after a
        // swipe settles. The page there is then asked to load its data if it has not already done
        // so.
        if((positionOffset + positionOffsetPixels) == 0){
            BasePage page = (BasePage) pageViews.get(position).getTag();
            page.loadDataIfNeeded();
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
