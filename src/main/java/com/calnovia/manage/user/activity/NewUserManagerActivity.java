/*
 * Shows a dashboard of resident counts with links to the unchecked list, the audited list and the
 * add-user screen. onCreate applies the status bar, binds views, registers with EventBus and
 * requests the counts; onDestroy unregisters. loadUserCount fills five labels from fetchUserCount,
 * and it runs again whenever an ExpandedEvent reports expanded as true.
 */
package com.calnovia.manage.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.b.ExpandedEvent;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.entity.UserCountResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.utils.ClickGuard;
import com.calnovia.manage._comm.view.StatusBarHelper;
import com.calnovia.manage._comm.view.StatusBarView;
import com.nnccom.manage.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewUserManagerActivity extends BaseActivity {


	/**
	 * Holds the latest counts and is overwritten by every successful load, even with null.
	 */
	private UserCountResult userCountResult;

	@Bind(R.id.statusBarView)
	StatusBarView mStatusBarView;

	@Bind(R.id.uncheck_user_num)
	TextView uncheckUserNum;
	@Bind(R.id.today_add_user_num)
	TextView todayAddUserNum;
	@Bind(R.id.yesterday_add_user_num)
	TextView yesterdayAddUserNum;
	@Bind(R.id.check_user_num)
	TextView checkUserNum;
	@Bind(R.id.latest_check_user_num)
	TextView latestCheckUserNum;

	@Override
	@OnClick({R.id.layout_left, R.id.go_to_check, R.id.layout_2checked_user, R.id.iv_add_user})
	public void onClick(View v) {
		if (ClickGuard.isRapidClick()) {
			return;
		}
		Intent intent = null;
		switch (v.getId()) {
			case R.id.iv_add_user:
				intent = new Intent(this, NewAddUserActivity.class);
				break;
			case R.id.go_to_check:
				intent = new Intent(this, UncheckUserListActivity.class);
				break;
			case R.id.layout_2checked_user:
				intent = new Intent(this, AuditedUserListActivity.class);
				break;
			case R.id.layout_left:
				finish();
				break;
		}
		if (null != intent) {
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarHelper.applyStatusBar(this);
		setContentView(R.layout.activity_new_user_manager);
		ButterKnife.bind(this);
		// This must be matched by the unregister in onDestroy; otherwise the default bus keeps a
		// reference to this activity after it is destroyed.
		EventBus.getDefault().register(this);
		initTitleBar();
		loadUserCount();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	private void initTitleBar() {
		setupToolBarObjects(R.drawable.icon_title_back_white, null, null);
		toolBar.setBackgroundColor(0xFAFAFA);
	}

	@Subscribe
	public void onEventMainThread(ExpandedEvent event) {
		// Only an expanded event refreshes the counts; a collapse event does nothing.
		if (event.getExpanded()) {
			loadUserCount();
		}
	}
	protected void loadUserCount() {
		// The wait dialog stays up until onFinish dismisses it after super.onFinish().
		showWaitDialog();
		ManageHttpApi.fetchUserCount(new HttpCallback.ResultCallback<UserCountResult>() {
			@Override
			public void onFinish() {
				super.onFinish();
				dismissDialogs();
			}

			@Override
			public void onSuccess(BaseResponse<UserCountResult> result) {
				userCountResult = result.getResult();
				if (userCountResult != null) {
					// The unchecked count is shown as a bare number, while the other labels get a
					// text prefix; a today-added count of 5, for example, shows as "今日新增住户 5".
					uncheckUserNum.setText(userCountResult.getUnAuthNum() + "");
					todayAddUserNum.setText("今日新增住户 " + userCountResult.getTAddNum());
					yesterdayAddUserNum.setText("昨日新增住户 " + userCountResult.getYAddNum());
					checkUserNum.setText("已审核住户 " + userCountResult.getAuthNum());
					// Today's and yesterday's audit counts share one label, so 3 and 7 give "今日审核
					// 3，昨日审核 7".
					latestCheckUserNum.setText("今日审核 " + userCountResult.getTAuthNum() + "，昨日审核 " + userCountResult.getYAuthNum());
				}
			}
		});
	}
}
