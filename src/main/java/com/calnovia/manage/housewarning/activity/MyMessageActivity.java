/*
 * Shows warning, check and attention messages as three view pager pages, each the root view of a
 * message holder created with type code "1", "2" or "3". Read state per type is fetched from the
 * server by loadReadStatus and turned into badge numbers on three anchor views through
 * updateBadgeCount. The read-all and clear-all buttons share one confirmation dialog and, after a
 * successful server call, reload the read state and refresh all three holders. An EventBus refresh
 * event also triggers a read-state reload.
 */
package com.calnovia.manage.housewarning.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.b.RefreshEvent;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.base.ViewPagerAdapter;
import com.calnovia.manage._comm.listener.BadgeCountListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.listener.OnDialogButtonListener;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.MsgReadStatusResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.IndicatorBar;
import com.calnovia.manage._comm.view.NoScrollViewPager;
import com.calnovia.manage._comm.view.badgeview.BadgeView;
import com.calnovia.manage._comm.view.badgeview.QBadgeView;
import com.calnovia.manage._comm.widget.CommWarmPromptDialog;
import com.calnovia.manage.housewarning.viewholder.MyMsgHolder;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的消息
 */
public class MyMessageActivity extends BaseActivity implements BadgeCountListener {
	
	/**
	 * Created lazily on the first updateBadgeCount call, each bound once to its anchor view.
	 */
	BadgeView warnBadge, checkBadge, attentionBadge;
	@Bind(R.id.indicatorBar)
	IndicatorBar indicatorBar;
	@Bind(R.id.view_warn)
	View viewWarn;
	@Bind(R.id.view_check)
	View viewCheck;
	@Bind(R.id.view_attention)
	View viewAttention;
	@Bind(R.id.viewpager)
	NoScrollViewPager viewpager;
	
	private MyMsgHolder warnHolder, checkHolder, attentionHolder;
	private List<View> pageViews = new ArrayList<>();
	@Bind(R.id.iv_read_all)
	ImageView ivReadAll;
	@Bind(R.id.iv_delete_all)
	ImageView ivDeleteAll;
	
	/**
	 * Shared by both buttons; each click sets a new listener, so the dialog runs the action of the
	 * button last pressed.
	 */
	private CommWarmPromptDialog promptDialog;
	
	/**
	 * 初始化页面布局
	 */
	private void setupPages() {
		
		setTouchInterceptEnabled(true);
		
		// 三个页面持有者（告警消息/核查消息/关注消息）
		warnHolder = new MyMsgHolder(this, "1");
		checkHolder = new MyMsgHolder(this, "2");
		attentionHolder = new MyMsgHolder(this, "3");
		
		// Page order follows the titles below: warning, check, attention.
		pageViews.add(warnHolder.getRootView());
		pageViews.add(checkHolder.getRootView());
		pageViews.add(attentionHolder.getRootView());
		
		// 设置ViewPager
		viewpager.setAdapter(new ViewPagerAdapter(this, pageViews));
		
		// 设置标题
		List<String> titles = new ArrayList<>();
		titles.add("告警消息");
		titles.add("核查消息");
		titles.add("关注消息");
		indicatorBar.setTitles(titles);
		
		// 关联IndicatorBar与ViewPager
		indicatorBar.setViewPager(viewpager);
		
		// 初始化三个页面的数据
		warnHolder.loadDataIfNeeded();
		checkHolder.loadDataIfNeeded();
		attentionHolder.loadDataIfNeeded();

		// Asks for confirmation before marking every message read on the server.
		ivReadAll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (promptDialog == null) {
					promptDialog = new CommWarmPromptDialog(MyMessageActivity.this);
				}
				promptDialog.showPromptWithBackground(R.drawable.bg_hw_promp, "是否确认设置所有消息为已读", "取消", "确认");
				promptDialog.setListener(new OnDialogButtonListener() {
					@Override
					public void onButtonClick(View v, View dialog, int which) {
						promptDialog.dismiss();
						// Button index 0 is treated as cancel; any other index confirms.
						if (which != 0) {
							ManageHttpApi.setMsgRead("", true, new HttpCallback.ResultCallback<CommResult>() {
								@Override
								public void onSuccess(BaseResponse<CommResult> response) {
									// On success the badges and every page are reloaded so they
									// reflect the change.
									loadReadStatus();
									warnHolder.refresh();
									checkHolder.refresh();
									attentionHolder.refresh();
								}
							});
						}
					}
				});
				promptDialog.show();
			}
		});
		
		ivDeleteAll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (promptDialog == null) {
					promptDialog = new CommWarmPromptDialog(MyMessageActivity.this);
				}
				promptDialog.showPromptWithBackground(R.drawable.bg_hw_promp, "是否确认清空所有消息", "取消", "确认");
				promptDialog.setListener(new OnDialogButtonListener() {
					@Override
					public void onButtonClick(View v, View dialog, int which) {
						// Unlike read-all, on confirm the dialog stays shown until the delete
						// request succeeds.
						if (which == 0) {
							promptDialog.dismiss();
						} else {
							ManageHttpApi.deleteFaultMessage("", true, new HttpCallback.ResultCallback<CommResult>() {
								@Override
								public void onSuccess(BaseResponse<CommResult> response) {
									promptDialog.dismiss();
									ToastUtils.showErrorToast("清除成功");
									loadReadStatus();
									warnHolder.refresh();
									checkHolder.refresh();
									attentionHolder.refresh();
								}
							});
						}
					}
				});
				promptDialog.show();
			}
		});
	}

	@Override
	public void updateBadgeCount(int... value) {
		// 获取页面更新消息计数
		String type = String.valueOf(value[0]);

		if (warnBadge == null) {
			QBadgeView badge = new QBadgeView(this);
			badge.bindTarget(viewWarn);
			warnBadge = badge;
		}

		if (checkBadge == null) {
			QBadgeView badge = new QBadgeView(this);
			badge.bindTarget(viewCheck);
			checkBadge = badge;
		}

		if (attentionBadge == null) {
			QBadgeView badge = new QBadgeView(this);
			badge.bindTarget(viewAttention);
			attentionBadge = badge;
		}

		// For example {2, -1} gives type "2" and sets the check badge to -1.
		if (type.equals("1")) {
			warnBadge.setBadgeNumber(value[1]);
		} else if (type.equals("2")) {
			checkBadge.setBadgeNumber(value[1]);
		} else {
			attentionBadge.setBadgeNumber(value[1]);
		}
	}

	protected void loadReadStatus() {
		// The request is scoped by the user type saved in preferences.
		ManageHttpApi.countFaultMsg(AppPreferences.getSysUserType(), new HttpCallback.ResultCallback<MsgReadStatusResult>() {
			@Override
			public void onSuccess(BaseResponse<MsgReadStatusResult> response) {
				MsgReadStatusResult statusResult = response.getResult();
				// A read flag of 0 maps to badge number 0 and any other value to -1; each of the
				// three types is handled the same way.
				if (statusResult.getGjIsRead() == 0) {
					updateBadgeCount(new int[]{Integer.parseInt("1"), 0});
				} else {
					updateBadgeCount(new int[]{Integer.parseInt("1"), -1});
				}
				if (statusResult.getHcIsRead() == 0) {
					updateBadgeCount(new int[]{Integer.parseInt("2"), 0});
				} else {
					updateBadgeCount(new int[]{Integer.parseInt("2"), -1});
				}
				if (statusResult.getGzIsRead() == 0) {
					updateBadgeCount(new int[]{Integer.parseInt("3"), 0});
				} else {
					updateBadgeCount(new int[]{Integer.parseInt("3"), -1});
				}
			}
		});
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_message);
		// Views must be bound before loadReadStatus runs, because its badges attach to viewWarn,
		// viewCheck and viewAttention.
		ButterKnife.bind(this);
		
		// Unregistered in onDestroy.
		EventBus.getDefault().register(this);

		setupToolBarObjects(R.drawable.icon_return, "", "");
		
		setupPages();

		loadReadStatus();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	
	@Subscribe
	public void onEventMainThread(RefreshEvent event) {
		// Events whose refreshing flag is false are ignored.
		if (event.getRefreshing()) {
			loadReadStatus();
		}
	}
}
