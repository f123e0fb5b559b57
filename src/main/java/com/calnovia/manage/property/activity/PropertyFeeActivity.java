/*
 * Lists property-fee and parking-fee bills on two pager tabs that share one search box in the
 * toolbar. initPages builds a PropertyFeeHolder per tab with type "1" or "2", wires up the pager
 * and the indicator bar, and hooks the toolbar text field so that searches reach both holders
 * through refreshHolderSearch. PairEvent messages on the main thread re-run the current search on
 * the tabs the event flags. The right toolbar button opens AddPropertyFeeActivity. Tab totals
 * arrive through updateCount, which both holders can reach because they receive the activity as
 * their DataCallback.
 */
package com.calnovia.manage.property.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BasePage;
import com.calnovia.manage._comm.base.ViewPagerAdapter;
import com.calnovia.manage._comm.listener.DataCallback;
import com.calnovia.manage._comm.listener.SearchTextListener;
import com.calnovia.manage._comm.b.PairEvent;
import com.calnovia.manage._comm.utils.SettingUtils;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.view.IndicatorBar;
import com.calnovia.manage.property.viewholder.PropertyFeeHolder;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 物业管理 - 物业费
 */

public class PropertyFeeActivity extends BaseActivity implements ViewPager.OnPageChangeListener,DataCallback {

    @Bind(R.id.indicatorBar)
    IndicatorBar indicatorBar;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    private List<View> pageViews = new ArrayList<>();

    /**
     * The toolbar title view, cast in initPages; it is the one source of the query for searches
     * and for event refreshes.
     */
    private EditText searchInput;
    private void refreshHolderSearch(String content){
        // Index 0 holds the property-fee holder and index 1 the parking-fee holder, so both tabs
        // are always filtered by the same text.
        PropertyFeeHolder propertyFeeHolder = (PropertyFeeHolder) pageViews.get(0).getTag();
        propertyFeeHolder.search(content);
        PropertyFeeHolder parkingFeeHolder = (PropertyFeeHolder) pageViews.get(1).getTag();
        parkingFeeHolder.search(content);
    }

    /**
     * firstTabCount is the property-fee tab (index 0) and secondTabCount is the parking-fee tab
     * (index 1).
     */
    @Override
    public void updateCount(int firstTabCount, int secondTabCount) {
        indicatorBar.setTabText(0, "物业费（"+firstTabCount+"）");
        indicatorBar.setTabText(1, "停车费（"+secondTabCount+"）");
    }

    protected void initPages() {
        // An invisible view keeps its space but receives no touches, so the add button cannot be
        // used when this setting check fails.
        if (!SettingUtils.propertyPayHasOne()) {
            rightLayout.setVisibility(View.INVISIBLE);
        }

        // This cast needs the title view of activity_comm_indexpager_search to be an EditText; any
        // other type throws ClassCastException here.
        searchInput = (EditText) titleText;

        setTouchInterceptEnabled(true);
        // Type "1" is the property-fee list and "2" the parking-fee list. They must stay in the
        // same order as the titles and the tab indices used in updateCount and the event handler.
        pageViews.add(new PropertyFeeHolder(this,"1",this).getRootView());
        pageViews.add(new PropertyFeeHolder(this,"2",this).getRootView());
        viewpager.setAdapter(new ViewPagerAdapter(this, pageViews));
        viewpager.addOnPageChangeListener(this);

        List<String> titles = new ArrayList<>();
        titles.add("物业费");
        titles.add("停车费");
        indicatorBar.setTitles(titles);
        indicatorBar.setViewPager(viewpager);

        // 搜索框文本监听
        bindSearchInput(searchInput, new SearchTextListener() {
            @Override
            public void onSearch() {
                hideSoftInput(searchInput);
                // The query is trimmed before it goes to both tabs, so "  A12 " searches for
                // "A12".
                refreshHolderSearch(searchInput.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box resets both lists at once without pressing search, while any
                // other edit waits for onSearch.
                if(StringUtils.isEmpty(searchInput.getText().toString())){
                    refreshHolderSearch("");
                }
            }
        });
    }

    @OnClick({R.id.layout_right})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_right:
                startActivity(new Intent(this,AddPropertyFeeActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_indexpager_search);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setupToolBarObjects(R.drawable.icon_title_back_grey, null, R.drawable.icon_add_circle_gray);
        // initPages reads indicatorBar and viewpager, so it must run after ButterKnife.bind.
        initPages();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PairEvent event) {
        // Refreshes reuse the box's current text, so an updated tab keeps its filter; a tab whose
        // flag is false is left as it is.
        String content = searchInput.getText().toString();
        if (event.getRefreshFirstTab()) {
            PropertyFeeHolder propertyFeeHolder = (PropertyFeeHolder) pageViews.get(0).getTag();
            propertyFeeHolder.search(content);
        }
        if (event.getRefreshSecondTab()) {
            PropertyFeeHolder parkingFeeHolder = (PropertyFeeHolder) pageViews.get(1).getTag();
            parkingFeeHolder.search(content);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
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
