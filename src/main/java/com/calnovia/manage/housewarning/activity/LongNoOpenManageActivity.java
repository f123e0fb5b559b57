/*
 * Shows houses left unopened for a chosen period and a whitelist as two view pager pages, each
 * page being the root view of a holder that loads its own list. The period code and its label
 * arrive as intent extras, and the label builds the first tab title. A keyword from the toolbar
 * search box and the building, unit, room and user-type choices from the filter popup are kept in
 * fields. They are handed to whichever holder is current on search, on filter confirm and whenever
 * a tab is selected, while holders report item counts back through listeners that rewrite the
 * matching tab title.
 */
package com.calnovia.manage.housewarning.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.b.DoneEvent;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.ViewPagerAdapter;
import com.calnovia.manage._comm.listener.SearchTextListener;
import com.calnovia.manage._comm.utils.DensityUtils;
import com.calnovia.manage._comm.view.IndicatorBar;
import com.calnovia.manage._comm.view.NoScrollViewPager;
import com.calnovia.manage._comm.widget.HouseFilterPopup2;
import com.calnovia.manage.housewarning.viewholder.LongNoOpenHolder;
import com.calnovia.manage.housewarning.viewholder.LongNoOpenWhiteHolder;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 长期未开门列表，包含“长期未开门”与“白名单”两个页签
 */
public class LongNoOpenManageActivity extends BaseActivity {
	
	@Bind(R.id.indicatorBar)
	IndicatorBar indicatorBar;
	@Bind(R.id.viewpager)
	NoScrollViewPager viewpager;

	// 页签视图持有者
	private LongNoOpenHolder noOpenHolder;
	private LongNoOpenWhiteHolder whiteListHolder;

	// 接收页面参数
	private String timeType;
	private String timeName;

	// 搜索输入框
	private EditText searchInput;

	// 当前页签：0=长期未开门，1=白名单
	private int currentTab = 0;

	// 页签视图列表
	private List<View> pageViews = new ArrayList<>();

	/**
	 * Filter values start as null and change only when the filter popup is confirmed; they persist
	 * across tab switches.
	 */
	private String userTypeFilter;
	private String buildingFilter;
	private String unitFilter;
	private String roomFilter;
	/**
	 * Created on first use and reused afterwards, so its size is computed only once.
	 */
	private HouseFilterPopup2 filterPopup;

	/**
	 * 应用所有筛选条件
	 */
	private void applyFilter() {
		// searchInput is assigned in setupViews, so this must not run before that.
		String keyword = searchInput.getText().toString().trim();
		// Only the visible tab reloads. The hidden tab reloads with the same filters when
		// onPageSelected selects it.
		if (currentTab == 0) {
			noOpenHolder.applyFilters(keyword, buildingFilter, unitFilter, roomFilter, userTypeFilter, false);
		} else if (currentTab == 1) {
			whiteListHolder.applyFilter(keyword, buildingFilter, unitFilter, roomFilter, userTypeFilter, false);
		}
	}

	/**
	 * 显示筛选窗口
	 */
	private void showFilterPopup() {
		if (filterPopup == null) {
			filterPopup = new HouseFilterPopup2(context);
			int navBarHeight = DensityUtils.getNavBarHeight(this);
			// Fills the screen width and the height between the toolbar's bottom and the
			// navigation bar, e.g. 1920 - 200 - 120 = 1600 for a 1920 screen, a toolbar ending at
			// 200 and a 120 navigation bar.
			filterPopup.setSize(AppConfig.screenWidth, AppConfig.screenHeight - toolBar.getBottom() - navBarHeight);
		}

		filterPopup.showAsDropDown(rightLayout);
		// The listener is set again on every show, replacing the previous one.
		filterPopup.setListener(new HouseFilterPopup2.FilterCallback() {
			@Override
			public void onCancel() {
				filterPopup.dismiss();
			}

			@Override
			public void onConfirm(int userType, String buildingId, String unitId, String roomId) {
				filterPopup.dismiss();
				// A negative userType clears the user-type filter (null). Otherwise it is passed as
				// text, e.g. 5 becomes "5".
				if (userType >= 0) {
					userTypeFilter = userType + "";
				} else {
					userTypeFilter = null;
				}

				buildingFilter = buildingId;
				unitFilter = unitId;
				roomFilter = roomId;

				applyFilter();
			}
		});
		filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
			}
		});
	}

	@OnClick({R.id.layout_right})
	public void onViewClicked(View view) {
		Window window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		switch (view.getId()) {
			case R.id.layout_right:
				showFilterPopup();
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_long_no_open_manage);
		ButterKnife.bind(this);

		// Registered here and unregistered in onDestroy, so the subscription lasts as long as the
		// activity.
		EventBus.getDefault().register(this);

		setupToolBar(R.drawable.icon_return, "", "", "筛选", R.drawable.icon_filter);

		// 接收参数
		timeType = getIntent().getStringExtra("timeType");
		timeName = getIntent().getStringExtra("timeName");

		// Runs after binding and reading the extras, because it uses the bound views, timeType and
		// timeName.
		setupViews();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	
	@Subscribe
	public void onEventMainThread(DoneEvent event) {
	}
	
	/**
	 * 初始化页签与视图
	 */
	protected void setupViews() {
		// 设置ToolBar中间为可编辑的搜索框
		searchInput = (EditText) titleText;

		setTouchInterceptEnabled(true);

		// 页签标题：长期未开门天数标题 + 白名单
		List<String> tabs = new ArrayList<>();
		tabs.add(timeName + "天未开门");
		tabs.add("白名单");
		indicatorBar.setTitles(tabs);

		// 初始化第一个页签：长期未开门
		noOpenHolder = new LongNoOpenHolder(this, timeType);
		noOpenHolder.setCountListener(new LongNoOpenHolder.OnCountLoadedListener() {
			@Override
			public void onCountLoaded(int count) {
				// Counts for tab 0 are ignored while the whitelist tab is current; for timeName
				// "30" and count 12 the title becomes "30天未开门" with "12" on a second line.
				if (currentTab == 0)
					indicatorBar.setTabText(0, timeName + "天未开门\n" + count);
			}
		});

		// 初始化第二个页签：白名单
		whiteListHolder = new LongNoOpenWhiteHolder(this);
		whiteListHolder.setPageListener(new LongNoOpenHolder.OnCountLoadedListener() {
			@Override
			public void onCountLoaded(int count) {
				if (currentTab == 1)
					indicatorBar.setTabText(1, "白名单\n" + count);
			}
		});

		// Page order must match the tab titles and the currentTab values 0 and 1 used by
		// applyFilter and the count listeners.
		pageViews.add(noOpenHolder.getRootView());
		pageViews.add(whiteListHolder.getRootView());

		// 设置ViewPager
		viewpager.setAdapter(new ViewPagerAdapter(this, pageViews));

		// 关联IndicatorBar与ViewPager
		indicatorBar.setViewPager(viewpager);

		// 绑定搜索回调
		bindSearchInput(searchInput, new SearchTextListener() {
			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void onSearch() {
				hideSoftInput(searchInput);
				applyFilter();
			}
		});

		// 页面切换监听：切换页签时刷新列表
		indicatorBar.setOnPageScrollListener(new IndicatorBar.PageScrollListener() {
			@Override
			public void onPageSelected(int position) {
				// currentTab is updated before reloading, so the count listeners accept the newly
				// selected tab's count.
				currentTab = position;
				if (position == 0) {
					noOpenHolder.applyFilters(searchInput.getText().toString().trim(), buildingFilter, unitFilter, roomFilter,
							userTypeFilter, false);
				} else if (position == 1) {
					whiteListHolder.applyFilter(searchInput.getText().toString().trim(), buildingFilter, unitFilter, roomFilter,
							userTypeFilter, false);
				}
			}
		});

		// Initial load; currentTab starts at 0, so only the first tab loads until the whitelist is
		// selected.
		applyFilter();
	}
}
