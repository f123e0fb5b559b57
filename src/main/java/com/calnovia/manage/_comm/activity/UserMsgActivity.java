/*
 * Shows a two-page message screen: an indicator bar over a ViewPager holding the review-message
 * page from UserMsgHolder and the alarm-message page from MyMsgHolder, with badges on viewApp and
 * viewSys. onCreate inflates the layout and binds views, then initView builds the pages, attaches
 * the titles and starts the loads. Badge values arrive through updateBadgeCount, both from
 * UserMsgHolder as the registered listener and from loadReadStatus. The read-all and clear-all
 * buttons ask for confirmation, then call two server endpoints, one per page, and each success
 * refreshes only its own page.
 */
package com.calnovia.manage._comm.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.base.ViewPagerAdapter;
import com.calnovia.manage._comm.listener.BadgeCountListener;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.MsgReadStatusResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.IndicatorBar;
import com.calnovia.manage._comm.view.badgeview.BadgeView;
import com.calnovia.manage._comm.view.badgeview.QBadgeView;
import com.calnovia.manage._comm.viewholder.UserMsgHolder;
import com.calnovia.manage._comm.widget.CommWarnDialog;
import com.calnovia.manage.housewarning.viewholder.MyMsgHolder;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表
 *
 */
public class UserMsgActivity extends BaseActivity implements BadgeCountListener {
    //TOP 菜单
    @Bind(R.id.indicatorBar)
    IndicatorBar indicatorBar;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    @Bind(R.id.view_app)
    View viewApp;
    @Bind(R.id.view_sys)
    View viewSys;

    /**
     * Created lazily on the first updateBadgeCount call, so both stay null until some count has
     * been reported.
     */
    BadgeView viewAppBadge;
    BadgeView viewSysBadge;

    // 两个页面
    private UserMsgHolder userMsgHolder;
    private MyMsgHolder myMsgHolder;
    /** 页面集合**/
    private List<View> pageViews = new ArrayList<>();

    /**
     * 加载告警消息的未读状态
     */
    private void loadReadStatus() {
        // The result's gjIsRead picks the badge value: 0 gives updateBadgeCount(2, 0) and any
        // other value gives updateBadgeCount(2, -1), and the first argument 2 routes to
        // viewSysBadge.
        ManageHttpApi.countFaultMsg(AppPreferences.getSysUserType(), new HttpCallback.ResultCallback<MsgReadStatusResult>() {
            @Override
            public void onSuccess(BaseResponse<MsgReadStatusResult> response) {
                // 是否有未读告警消息
                if (response.getResult().getGjIsRead()==0)
                    updateBadgeCount(Integer.parseInt("2"), 0);
                else
                    updateBadgeCount(Integer.parseInt("2"), -1);
            }
        });
    }

    // 实现id 刷新功能
    @Override
    public void updateBadgeCount(int ... count){
        // count must hold at least two values: count[0] picks the badge and count[1] is the number
        // shown. Only an id of 1 goes to viewAppBadge, and every other id, such as the 2 sent by
        // loadReadStatus, goes to viewSysBadge.
        String id = String.valueOf(count[0]);

        // Both badges are built on first use and bound to viewApp and viewSys, so this must not
        // run before ButterKnife.bind has filled those fields.
        if (viewAppBadge==null) {
            QBadgeView appBadge = new QBadgeView(this);
            appBadge.bindTarget(viewApp);
            viewAppBadge = appBadge;
            appBadge.setShowShadow(false);
        }
        if (viewSysBadge==null) {
            QBadgeView sysBadge = new QBadgeView(this);
            sysBadge.bindTarget(viewSys);
            viewSysBadge = sysBadge;
            sysBadge.setShowShadow(false);
        }

        if (id.equals("1"))
            this.viewAppBadge.setBadgeNumber(count[1]);
        else
            this.viewSysBadge.setBadgeNumber(count[1]);
    }



    /**
     * Must run after ButterKnife.bind, since it uses viewpager and indicatorBar directly.
     */
    protected void initView() {
        setTouchInterceptEnabled(true);

        userMsgHolder = new UserMsgHolder(this);
        myMsgHolder = new MyMsgHolder(this, "1");

        pageViews.add(userMsgHolder.getRootView());
        pageViews.add(myMsgHolder.getRootView());

        viewpager.setAdapter(new ViewPagerAdapter(this, pageViews));

        // Titles are added in the same order as pageViews, so title 0 labels the review page and
        // title 1 the alarm page.
        List<String> titles = new ArrayList<>();
        titles.add("审核消息");
        titles.add("告警消息");
        indicatorBar.setTitles(titles);
        indicatorBar.setViewPager(viewpager);

        // Registered before the loads below, so counts UserMsgHolder reports from its first load
        // can reach updateBadgeCount.
        userMsgHolder.setCountListener(this);

        //第一次加载：未读消息（我的告警消息）
        loadReadStatus();

        // 把加载放在控制器激活
        userMsgHolder.loadDataIfNeeded();
        myMsgHolder.loadDataIfNeeded();
    }


    @OnClick({R.id.iv_read_all, R.id.iv_delete_all})
    @Override
    public void onClick(View v) {
        // BaseActivity's own click handling runs first for every click, including ids not handled
        // here.
        super.onClick(v);

        // Final so the dialog listeners can dismiss it, and each case assigns its own new dialog.
        final CommWarnDialog warnDialog;
        switch (v.getId()) {
            case R.id.iv_read_all://全部已读
                warnDialog = new CommWarnDialog(this);
                warnDialog.showDialog("温馨提示", "确定将所有未读消息设置为已读？", "取消", "确定");
                warnDialog.setListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, List list, int position) {
                        warnDialog.dismiss();
                        // position 1 is taken as the confirm choice, the second of the two button
                        // labels, and any other position only closes the dialog. The two requests
                        // below run independently, so one can succeed while the other fails, and
                        // only the page whose request succeeded is refreshed.
                        if (position==1) {
                            // 调用全部标记 审核消息 为已读
                            ManageHttpApi.readAllMessages(new HttpCallback<CommResult>() {
                                @Override
                                public void onStart() {}

                                @Override
                                public void onSuccess(BaseResponse<CommResult> response) {
                                    userMsgHolder.refresh();
                                }

                                @Override
                                public void onError(Throwable e, String s) {}
                            });
                            // 调用全部标记 告警消息 为已读
                            ManageHttpApi.setMsgRead("", true, new HttpCallback.ResultCallback<CommResult>() {
                                @Override
                                public void onSuccess(BaseResponse<CommResult> response) {
                                    myMsgHolder.refresh();
                                    // Reloads the alarm read state so the sys badge follows the
                                    // newly read messages.
                                    loadReadStatus();
                                }
                            });
                        }
                    }
                });
                warnDialog.show();
                break;
            case R.id.iv_delete_all://清空
                warnDialog = new CommWarnDialog(this);
                warnDialog.showDialog("温馨提示", "是否确认清空所有消息？", "取消", "确定");
                warnDialog.setListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, List list, int position) {
                        warnDialog.dismiss();
                        // As with read-all, each delete request refreshes only its own page on
                        // success.
                        if (position==1) {
                            ManageHttpApi.deleteFaultMessage("", true, new HttpCallback.ResultCallback<CommResult>() {
                                @Override
                                public void onSuccess(BaseResponse<CommResult> response) {
                                    ToastUtils.showErrorToast("清除成功");
                                    myMsgHolder.refresh();
                                    loadReadStatus();

                                    // Posted from both delete callbacks, so one confirmed clear
                                    // can post the flag twice.
                                    EventPublisher.postRefreshFlag(true);
                                }
                            });
                            ManageHttpApi.deleteMessage("", new HttpCallback.ResultCallback<CommResult>() {
                                @Override
                                public void onSuccess(BaseResponse<CommResult> response) {
                                    userMsgHolder.refresh();

                                    EventPublisher.postRefreshFlag(true);
                                }
                            });
                        }
                    }
                });
                warnDialog.show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks up the bound ids in it, and bind
        // must come before initView.
        setContentView(R.layout.activity_comm_user_msg);
        ButterKnife.bind(this);
        setupToolBarObjects(R.drawable.icon_title_back_grey, "", null);

        initView();
    }

}
