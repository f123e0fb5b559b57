/*
 * Shows device lists in three tabs, each backed by its own BoltHolder, with tab titles that carry
 * counts fetched from the server. The count request and every list search take the current
 * online-status filter. Picking a filter in the right popup stores it and reloads the counts,
 * while the search box, tab switches and submitted events reach the holder of the visible tab
 * through pageIndex. The add popup starts AddBoltActivity, and both popups dim the window while
 * open and restore it on dismiss.
 */
package com.calnovia.manage.construct.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.b.SubmittedEvent;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.base.ViewPagerAdapter;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.listener.OnDialogButtonListener;
import com.calnovia.manage._comm.listener.SearchTextListener;
import com.calnovia.manage._comm.utils.ClickGuard;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.entity.bean.MultiItemEntity;
import com.calnovia.manage._comm.entity.result.BoltCountResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.IndicatorBar;
import com.calnovia.manage._comm.view.NoScrollViewPager;
import com.calnovia.manage._comm.widget.AddPopupWindow;
import com.calnovia.manage._comm.widget.SelectListPopup;
import com.calnovia.manage.construct.viewholder.BoltHolder;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 枪机管理：按全部/人脸/车辆分页展示枪机，支持搜索与在线状态筛选
 */
public class BoltManageActivity extends BaseActivity {

	@Bind(R.id.indicatorBar)
	IndicatorBar indicatorBar;
	@Bind(R.id.viewpager)
	NoScrollViewPager viewpager;

	@Bind(R.id.view_left)
	View viewLeft;
	@Bind(R.id.add_bolt)
	ImageView addBolt;

	/**
	 * 0 = all, 1 = face, 2 = vehicle, the order pages are added to pageViews; search() and
	 * onPageSelected rely on this order.
	 */
	private int pageIndex;              //当前选中的标签页
	private BoltCountResult countResult;
	/**
	 * The toolbar title view, cast in initViews; searches and tab changes read their keyword from
	 * it.
	 */
	private EditText searchEdit;

	private BoltHolder faceHolder;
	private BoltHolder vehicleHolder;
	private BoltHolder allHolder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bolt_manage);
		ButterKnife.bind(this);
		EventBus.getDefault().register(this);

		setupToolBar(
				R.drawable.icon_return, "",
				"",
				"全部",
				R.drawable.icon_filter);

		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This pairs with the register call in onCreate; without it the bus keeps a reference to
		// the destroyed activity and goes on delivering events to it.
		EventBus.getDefault().unregister(this);
	}

	@Subscribe
	public void onEventMainThread(SubmittedEvent event) {
		if (event.getSubmitted()) refreshCounts();
	}

	/**
	 * 在当前标签页中搜索
	 */
	private void search(String keyword) {
		// Any pageIndex outside 0 to 2 matches no case, and then nothing is searched.
		switch (pageIndex) {
			case 0:
				allHolder.search(keyword, statusFilter);
				break;
			case 1:
				faceHolder.search(keyword, statusFilter);
				break;
			case 2:
				vehicleHolder.search(keyword, statusFilter);
				break;
		}
	}

	private List<View> pageViews = new ArrayList<>();

	protected void initViews() {
		// The title view must be an EditText, or this cast throws ClassCastException.
		searchEdit = (EditText) titleText;

		setTouchInterceptEnabled(true);
		searchEdit.setHint("请输入枪机名称或者编号");
		// Titles are set only once this request succeeds, each a label with its count on the next
		// line; a count of 12 shows 全部 above 12. refreshCounts later rewrites tabs 0 to 2 by
		// index, so this order must stay.
		ManageHttpApi.countDoorFaces(statusFilter, new HttpCallback.ResultCallback<BoltCountResult>() {
			@Override
			public void onSuccess(BaseResponse<BoltCountResult> response) {
				countResult = response.getResult();
				List<String> titles = new ArrayList<>();
				titles.add("全部\n" + countResult.getAllNum());
				titles.add("人脸枪机\n" + countResult.getFaceNum());
				titles.add("车辆枪机\n" + countResult.getCarNum());

				indicatorBar.setTitles(titles);
			}
		});

		allHolder = new BoltHolder(this, "1");
		faceHolder = new BoltHolder(this, "2");
		vehicleHolder = new BoltHolder(this, "3");

		pageViews.add(allHolder.getRootView());
		pageViews.add(faceHolder.getRootView());
		pageViews.add(vehicleHolder.getRootView());

		viewpager.setAdapter(new ViewPagerAdapter(this, pageViews));
		indicatorBar.setViewPager(viewpager);

		search("");
		// Submitting hides the keyboard and searches the trimmed text. afterTextChanged reacts
		// only when the box becomes empty, so clearing it brings back the unfiltered list of the
		// visible tab.
		bindSearchInput(searchEdit, new SearchTextListener() {
			@Override
			public void onSearch() {
				hideSoftInput(searchEdit);
				search(searchEdit.getText().toString().trim());
			}

			@Override
			public void afterTextChanged(Editable editable) {
				if (StringUtils.isEmpty(searchEdit.getText().toString())) {
					search("");
				}
			}
		});

		indicatorBar.setOnPageScrollListener(new IndicatorBar.PageScrollListener() {
			@Override
			public void onPageSelected(int position) {
				// The position is stored before the switch so later searches go to the new tab.
				// The switch then reruns the box's trimmed text there, so a keyword entered on one
				// tab still applies after a switch.
				pageIndex = position;
				switch (pageIndex) {
					case 0:
						allHolder.search(searchEdit.getText().toString().trim(), statusFilter);
						break;
					case 1:
						faceHolder.search(searchEdit.getText().toString().trim(), statusFilter);
						break;
					case 2:
						vehicleHolder.search(searchEdit.getText().toString().trim(), statusFilter);
						break;
					default:
						break;
				}
			}
		});
	}

	/**
	 * Holds the status id from the last popup pick and starts out empty; it is sent with the count
	 * request and with every holder search.
	 */
	private String statusFilter = "";

	private void refreshCounts() {
		ManageHttpApi.countDoorFaces(statusFilter, new HttpCallback.ResultCallback<BoltCountResult>() {
			@Override
			public void onSuccess(BaseResponse<BoltCountResult> response) {
				countResult = response.getResult();

				indicatorBar.setTabText(0, "全部\n" + countResult.getAllNum());
				indicatorBar.setTabText(1, "人脸枪机\n" + countResult.getFaceNum());
				indicatorBar.setTabText(2, "车辆枪机\n" + countResult.getCarNum());
				// Clearing the box leaves it empty, the case the search listener's
				// afterTextChanged branch handles with search(""), which reloads the visible tab
				// under the new filter.
				searchEdit.setText("");
			}
		});
	}

	@OnClick({R.id.view_left, R.id.add_bolt, R.id.layout_right})
	public void onViewClicked(View view) {
		if (ClickGuard.isRapidClick()) return;
		PopupWindow pop;
		switch (view.getId()) {
			case R.id.view_left:
				finish();
				// Returning here skips the window dimming at the end of the method.
				return;
			case R.id.add_bolt:
				pop = new AddPopupWindow(this);
				List<String> items1 = new ArrayList<>();
				items1.add("人脸枪机");
				items1.add("车辆枪机");
				AddPopupWindow popup = (AddPopupWindow) pop;
				// The popup is two thirds of the screen width, e.g. 720 px on a 1080 px screen.
				popup.setItems(AppConfig.screenWidth * 2 / 3, items1);
				popup.setItemClickListener(new OnDialogButtonListener() {
					@Override
					public void onButtonClick(View v1, View v2, int position) {
						Intent intent;
						// Both items open AddBoltActivity, and only the second adds a type extra;
						// any other position returns without starting anything.
						switch (position) {
							case 0:
								popup.dismiss();
								intent = new Intent(BoltManageActivity.this, AddBoltActivity.class);
								break;
							case 1:
								popup.dismiss();
								intent = new Intent(BoltManageActivity.this, AddBoltActivity.class);
								intent.putExtra("type", "7");
								break;
							default:
								return;
						}
						startActivity(intent);
					}
				});
				// With bottom gravity, the y offset lifts the popup off the bottom edge: a 48 px
				// button and a 96 px navigation bar give 10 + 48 + 96 = 154 px.
				pop.showAtLocation(addBolt, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 10 + addBolt.getHeight() + BaseActivity.getNavigationBarHeight(this));
				pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						WindowManager.LayoutParams lp = getWindow().getAttributes();
						lp.alpha = 1f;
						getWindow().setAttributes(lp);
					}
				});
				break;
			case R.id.layout_right:
				pop = new SelectListPopup(this);
				final List<MultiItemEntity> items = new ArrayList<>();

				// Each item pairs the status id stored in statusFilter with the label shown in the
				// toolbar, and the picked position indexes this same list.
				items.add(new MultiItemEntity("2", "全部"));
				items.add(new MultiItemEntity("0", "在线"));
				items.add(new MultiItemEntity("1", "掉线"));

				final SelectListPopup selectPopup = (SelectListPopup) pop;
				selectPopup.show(AppConfig.screenWidth / 3, R.drawable.bg_hw_msg_sort, items);
				// The showAsDropDown overload that takes a gravity exists from API 19, so older
				// versions skip this call.
				if (Build.VERSION.SDK_INT >= 19) {
					pop.showAsDropDown(rightIcon, 20, -30, Gravity.RIGHT);
				}

				selectPopup.setOnItemPickListener(new ItemClickListener() {
					@Override
					public void onItemClick(View view, List adapter, int position) {
						rightText.setText(items.get(position).getName());

						statusFilter = items.get(position).getId();
						selectPopup.dismiss();

						refreshCounts();
					}
				});
				pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						WindowManager.LayoutParams lp = getWindow().getAttributes();
						lp.alpha = 1f;
						getWindow().setAttributes(lp);
					}
				});
				break;
			default:
				return;
		}
		// Only the two popup cases reach this point; the window stays dimmed while the popup is
		// open, and its dismiss listener restores it.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.7f;
		getWindow().setAttributes(lp);
	}
}
