/*
 * Drives a RecyclerView home screen whose rows depend on the user type read from AppPreferences.
 * For type "e" there are three rows: a statistics card, a banner and the menu grid; other types
 * get a user count card, the banner, the menu grid and then one row per message. Setters store
 * data and request a refresh. onCreateViewHolder maps a view type number to a layout and holder,
 * and onBindViewHolder picks the fill step by holder class. Menu taps either start an activity or
 * report a type to OnMenuActionListener, and tapping an unread message marks it read on the server
 * before removing it.
 */
package com.calnovia.manage._comm.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.activity.SwitchVillageActivity;
import com.calnovia.manage._comm.activity.UserMsgActivity;
import com.calnovia.manage._comm.base.BaseListAdapter;
import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.BannerHelper;
import com.calnovia.manage._comm.utils.ClickGuard;
import com.calnovia.manage._comm.utils.SettingUtils;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.DeviceCountResult;
import com.calnovia.manage._comm.entity.UserCountDLSResult;
import com.calnovia.manage._comm.entity.UserCountResult;
import com.calnovia.manage._comm.entity.bean.BannerBean;
import com.calnovia.manage._comm.entity.bean.HomeMenuBean;
import com.calnovia.manage._comm.entity.bean.MessageBean;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.MyGridView;
import com.calnovia.manage._comm.view.badgeview.BadgeView;
import com.calnovia.manage._comm.view.badgeview.QBadgeView;
import com.calnovia.manage._comm.widget.CommIndexImagePager;
import com.calnovia.manage.card.activity.CardRecordActivity;
import com.calnovia.manage.card.activity.SetCardListActivity;
import com.calnovia.manage.construct.activity.BoltManageActivity;
import com.calnovia.manage.construct.activity.DoorDeviceManageActivity;
import com.calnovia.manage.device.activity.OpenDoorActivity;
import com.calnovia.manage.device.activity.OpenDoorRecordActivity;
import com.calnovia.manage.exception.activity.FaceRecordActivity;
import com.calnovia.manage.house.activity.HouseManageActivity;
import com.calnovia.manage.housewarning.activity.DeploymentPersonnelManageActivity;
import com.calnovia.manage.housewarning.activity.WarnManageActivity;
import com.calnovia.manage.inspect.activity.InspectManageActivity;
import com.calnovia.manage.police.activity.FollowUserActivity;
import com.calnovia.manage.police.activity.PoliceLoginLogActivity;
import com.calnovia.manage.police.activity.PoliceStationFormsActivity;
import com.calnovia.manage.police.activity.UserAreaFormsActivity;
import com.calnovia.manage.police.activity.UserPoliceFormsActivity;
import com.calnovia.manage.property.activity.PropertyManageActivity;
import com.calnovia.manage.user.activity.AddUserNameActivity;
import com.calnovia.manage.user.activity.AuthInfoActivity;
import com.calnovia.manage.user.activity.NewUserManagerActivity;
import com.calnovia.manage.user.activity.UncheckUserListActivity;
import com.calnovia.manage.visitor.activity.VisitorChooseActivity;
import com.nnccom.manage.R;

import java.util.List;

/**
 * 首页适配器
 */
public class HomeMenuAdapter extends BaseRecyclerAdapter {

    /**
     * Banner data for position 1; while it is null the banner row is left unbound.
     */
    private List<BannerBean> bannerList;
    /**
     * Messages shown from position 3 onward for user types other than "e"; its size sets the row
     * count, and a message read through a tap is removed from it.
     */
    private List<MessageBean> messageList;
    /**
     * Menu entries for the grid in position 2; while null the menu row is neither filled nor given
     * the listener.
     */
    private List<HomeMenuBean> menuList;

    /**
     * Unread count drawn as the menu badge. The read path only decrements it while it is above
     * zero.
     */
    private int badgeCount;

    /**
     * Counts for the user statistics card at position 0 of non-"e" layouts; the card stays
     * unfilled while this is null.
     */
    private UserCountResult userCount;

    /**
     * Inputs of the "e" statistics card; each may be null independently and the holder skips
     * whichever is missing.
     */
    private UserCountDLSResult dlsCount;
    private DeviceCountResult deviceCount;

    /**
     * Passed to the menu holder on each bind of a non-null menu list; it receives types 5 (for
     * user types other than 2, 3 and 4), 21, 22 and 23.
     */
    OnMenuActionListener menuListener;

    public HomeMenuAdapter(Context context) {
        super(context);
    }

    /**
     * The badge sits inside the menu row, so a new count needs that row rebound; a full refresh
     * covers it.
     */
    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
        notifyDataSetChanged();
    }

    public void setMenuListener(OnMenuActionListener menuListener) {
        this.menuListener = menuListener;
    }

    /**
     * A full refresh is requested so the statistics card picks up the new device totals.
     */
    public void setDeviceCount(DeviceCountResult deviceCount) {
        this.deviceCount = deviceCount;
        notifyDataSetChanged();
    }

    /**
     * A full refresh is requested so the statistics card picks up the new counts.
     */
    public void setDlsCount(UserCountDLSResult dlsCount) {
        this.dlsCount = dlsCount;
        notifyDataSetChanged();
    }

    /**
     * A full refresh is requested so the user count card at position 0 rebinds.
     */
    public void setUserCount(UserCountResult userCount) {
        this.userCount = userCount;
        notifyDataSetChanged();
    }

    /**
     * Position 1 is the banner row for every user type, so only that row is redrawn.
     */
    public void setBannerList(List<BannerBean> bannerList) {
        this.bannerList = bannerList;
        notifyItemChanged(1);
    }

    /**
     * Position 2 is the menu row for both layouts, so only that row is redrawn.
     */
    public void setMenuList(List<HomeMenuBean> menuList) {
        this.menuList = menuList;
        notifyItemChanged(2);
    }

    /**
     * A full refresh is required because the number of message rows, and so the item count, may
     * change.
     */
    public void setMessageList(List<MessageBean> messageList) {
        this.messageList = messageList;
        notifyDataSetChanged();
    }


    /**
     * Example: a non-"e" user with 4 messages gets 7 rows, positions 3 to 6 being messages, and
     * with a null list the count is 3. Type "e" users always get 3 rows and never see messages.
     */
    @Override
    public int getItemCount() {
        //DSL的
        if( !"e".equals(AppPreferences.getUserType())) {
            return (messageList == null ? 0 : messageList.size()) + 3;
        } else {
            return 3;
        }

    }

    /**
     * Type "e" maps position 0 to 5 (statistics), 1 to 2 (banner) and everything else to 3 (menu);
     * other types map 0 to 1 (user counts), 1 to 2, 2 to 3 and 3 onward to 4 (message). These
     * numbers must match the cases in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        if( "e".equals(AppPreferences.getUserType())) {
            if (position == 0) {
                return 5;
            } else if (position == 1) {
                return 2;
            } else {
                return 3;
            }

        }
        if (position == 0) {
            return 1;
        } else if (position == 1) {
            return 2;
        } else if (position == 2) {
            return 3;
        } else {
            return 4;
        }
    }

    /**
     * Shared by every message row: it is set false while a read request runs, so taps on any
     * message are ignored until the request's onFinish sets it back.
     */
    private boolean clickEnabled = true;

    /**
     * The holder's class, not the view type, chooses the fill step. The statistics, banner and
     * menu rows are left as they are while their data is null.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof HomeUserHolder) {
            HomeUserHolder homeUserHolder = (HomeUserHolder) holder;
            if (userCount != null)
                homeUserHolder.bindUserCount(userCount);
        } else if (holder instanceof HomeBannerHolder) {
            HomeBannerHolder homeBannerHolder = (HomeBannerHolder) holder;
            if (bannerList != null)
                homeBannerHolder.bindBanners(bannerList);
        } else if (holder instanceof HomeMenuHolder) {
            HomeMenuHolder homeMenuHolder = (HomeMenuHolder) holder;
            if (menuList != null) {
                homeMenuHolder.bindMenus(menuList, badgeCount);
                homeMenuHolder.setMenuListener(menuListener);
            }
        } else if (holder instanceof HomeMsgListHolder) {
            HomeMsgListHolder homeMsgListHolder = (HomeMsgListHolder) holder;
            // Message rows start after the three fixed rows, so position 3 reads index 0.
            final MessageBean bean = messageList.get(position - 3);
            if (messageList != null)
                homeMsgListHolder.bindMessage(bean);
            // The tap handler looks the message up again with the same position when tapped,
            // rather than using the bean read during bind.
            homeMsgListHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rapid repeat taps are dropped before any state changes, so they cannot
                    // disable clicks.
                    if (ClickGuard.isRapidClick()) {
                        return;
                    }
                    MessageBean newBean = messageList.get(position - 3);
                    if (!clickEnabled)
                        return;
                    clickEnabled = false;
                    // Only unread messages send a request; the message's type and id identify it
                    // to readMessage.
                    if (!newBean.isRead()) {
                        ManageHttpApi.readMessage(newBean.getType(), newBean.getId(), new HttpCallback.ResultCallback<CommResult>() {
                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // Because clickEnabled is shared, skipping this reset would leave
                                // every message row ignoring taps.
                                clickEnabled = true;
                            }

                            @Override
                            public void onSuccess(BaseResponse<CommResult> response) {
                                // On success the message is flagged read and removed, so its row
                                // disappears and later messages shift up by one position; the
                                // badge count then drops by one.
                                newBean.setIsRead("1");
                                messageList.remove(newBean);
                                notifyDataSetChanged();
                                if (badgeCount > 0) {
                                    badgeCount -= 1;
                                }
                            }
                        });
                    }else {
                        // An already read message needs no request, so clicks are re-enabled at
                        // once.
                        clickEnabled = true;
                    }
                }
            });
        } else if (holder instanceof HomeDSLHolder) {
            // bindStatistics checks each of its two inputs for null itself, so it is called
            // without a guard here.
            HomeDSLHolder homeStaticHolder = (HomeDSLHolder) holder;
            homeStaticHolder.bindStatistics(dlsCount,deviceCount);
        }
    }

    /**
     * Each view type inflates its own layout with attachToRoot false, since RecyclerView attaches
     * the view itself. An unknown type only logs and returns a null holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_home_user_statistic, parent, false);
                holder = new HomeUserHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.item_home_banner_info, parent, false);
                holder = new HomeBannerHolder(view);
                break;
            case 3:
                view = LayoutInflater.from(context).inflate(R.layout.item_home_menus, parent, false);
                holder = new HomeMenuHolder(view);
                break;
            case 4:
                view = LayoutInflater.from(context).inflate(R.layout.item_home_helps_list, parent, false);
                holder = new HomeMsgListHolder(view);
                break;
            case 5:
                view = LayoutInflater.from(context).inflate(R.layout.item_home_dls_statistic, parent, false);
                holder = new HomeDSLHolder(view);
                break;
            default:
                Log.d("error", "is null");
                break;
        }
        return holder;
    }


    /**
     * Statistics card shown to user type "e": user figures come from UserCountDLSResult and device
     * totals from DeviceCountResult.
     */
    static class HomeDSLHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_app_user_num)
        TextView tvAppUser;
        @Bind(R.id.tv_yesterday_add)
        TextView tvNewAppUser;
        @Bind(R.id.tv_unapp_open_num)
        TextView tvUnAppUser;

        /**
         * The LM and YD fields form two parallel sets of four open counts, each filled from the
         * getter with the matching suffix.
         */
        @Bind(R.id.tv_app_open_num)
        TextView tvAppLM;
        @Bind(R.id.tv_xcx_open_num)
        TextView tvXcxLM;
        @Bind(R.id.tv_card_open_num)
        TextView tvCardLM;
        @Bind(R.id.tv_face_open_num)
        TextView tvFaceLM;

        @Bind(R.id.tv_l_app_open_num)
        TextView tvAppYD;
        @Bind(R.id.tv_l_xcx_open_num)
        TextView tvXcxYD;
        @Bind(R.id.tv_l_card_open_num)
        TextView tvCardYD;
        @Bind(R.id.tv_l_face_open_num)
        TextView tvFaceYD;

        @Bind(R.id.tv_device_num)
        TextView tvDevice;
        @Bind(R.id.tv_device_off_num)
        TextView tvOffLine;

        public HomeDSLHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Each input is applied on its own, so device totals can appear before the user counts or
         * the other way round; a null input leaves its views showing whatever text they had
         * before.
         */
        private void bindStatistics(UserCountDLSResult userCount,DeviceCountResult device) {
            if(userCount!=null) {
                // Appending "" turns each number into text; passing an int to setText would
                // instead be read as a string resource id.
                tvAppLM.setText(userCount.getAppOpenLM() + "");
                tvCardLM.setText(userCount.getCardOpenLM() + "");
                tvXcxLM.setText(userCount.getXcxOpenLM() + "");
                tvFaceLM.setText(userCount.getFaceOpenLM() + "");
                tvAppYD.setText(userCount.getAppOpenYD() + "");
                tvCardYD.setText(userCount.getCardOpenYD() + "");
                tvXcxYD.setText(userCount.getXcxOpenYD() + "");
                tvFaceYD.setText(userCount.getFaceOpenYD() + "");
                tvAppUser.setText(userCount.getAppUser() + "");
                // These two views carry a label prefix before the number, unlike the bare numbers
                // above.
                tvUnAppUser.setText("非APP用户数:" + userCount.getNoAppUser());
                tvNewAppUser.setText("APP新增用户数: " + userCount.getNewAppUser());
            }
            if(device!=null) {
                tvDevice.setText(device.getDeviceNum() + "");
                tvOffLine.setText(device.getOfflineNum() + "");
            }
        }
    }


    /**
     * 用户统计ViewHolder
     */
    static class HomeUserHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_all_user_count)
            //总用户数
                    TextView tvAllUserCount;
        @Bind(R.id.tv_audited_count)
            //待审核用户数
                    TextView tvAuditedCount;
        @Bind(R.id.tv_added_today_count)
            //今日新增用户数
                    TextView tvAddedTodayCount;
        @Bind(R.id.tv_added_yesterday_count)
            //昨日新增用户数
                    TextView tvAddedYesterdayCount;
        @Bind(R.id.btn2Check)
        Button btn2Check;


        /**
         * ButterKnife.bind fills the four count fields and the button; bindUserCount writes to
         * them afterwards.
         */
        public HomeUserHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Example: an unaudited count of 12 and an audited count of 30 show as 总用户：42, while
         * tvAuditedCount shows only the 12.
         */
        private void bindUserCount(UserCountResult userCount) {
            tvAllUserCount.setText("总用户：" + (userCount.getUnAuthNum() + userCount.getAuthNum()));
            tvAuditedCount.setText(userCount.getUnAuthNum() + "");
            tvAddedYesterdayCount.setText(userCount.getYAddNum() + "");
            tvAddedTodayCount.setText(userCount.getTAddNum() + "");

            // A new listener is set on every bind and replaces the previous one, so repeated binds
            // do not stack handlers.
            btn2Check.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    v.getContext().startActivity(new Intent(v.getContext(), UncheckUserListActivity.class));
                }
            });
        }
    }

    /**
     * 轮播图ViewHolder
     */
    static class HomeBannerHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.commIndexImagePager)
        CommIndexImagePager commIndexImagePager;

        HomeBannerHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Banner display is handed to the shared BannerHelper instance together with this row's
         * pager and the list.
         */
        private void bindBanners(List<BannerBean> list) {
            BannerHelper.getInstance().bindBanners(commIndexImagePager, list);
        }
    }

    static class HomeMenuHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.view_msg_num)
        View viewMsgNum;//消息通知未读数量

        @Bind(R.id.gridView)
        MyGridView gridView;

        @Bind(R.id.to_news_layout)
        RelativeLayout toNewsLayout;


        HomeMenuHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Created on the first nonzero count and then kept for the life of the holder, so later
         * binds only change the number.
         */
        private BadgeView badgeView;

        private void bindMenus(final List<HomeMenuBean> menus, int badgeCount) {
            // A zero count clears an existing badge.
            if (badgeCount != 0) {
                if (badgeView == null) {
                    // The badge is attached to viewMsgNum and anchored at its top start corner.
                    QBadgeView qBadgeView = new QBadgeView(itemView.getContext());
                    qBadgeView.bindTarget(viewMsgNum);
                    qBadgeView.setBadgeGravity(Gravity.TOP | Gravity.START);
                    qBadgeView.setGravityOffset(5, true);
                    badgeView = qBadgeView;
                }
                badgeView.setBadgeNumber(badgeCount);
            } else if (badgeView != null) {
                badgeView.setBadgeNumber(0);
            }
            // The grid is set not focusable, so it does not take focus inside the row.
            gridView.setFocusable(false);
            // A new list adapter is built on every bind; getCount and getView read the given menus
            // list directly.
            gridView.setAdapter(new BaseListAdapter(itemView.getContext()) {
                @Override
                public int getCount() {
                    return menus.size();
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // A recycled cell is reused and only its icon and name are reset. Inflating
                    // with a null parent means the grid supplies the cell's layout params.
                    if (convertView == null) {
                        convertView = inflater.inflate(R.layout.item_home_menu, null);
                    }
                    ImageView ivIcon = convertView.findViewById(R.id.iv_icon);
                    TextView tvName = convertView.findViewById(R.id.tv_name);
                    HomeMenuBean menu = menus.get(position);
                    ivIcon.setImageResource(menu.getIconRes());
                    tvName.setText(menu.getName());
                    return convertView;
                }
            });

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Rapid repeat taps are dropped before the menu type is read.
                    if (ClickGuard.isRapidClick()) {
                        return;
                    }
                    // The menu type picks the target. Types with no case here, such as 8, 13, 15
                    // and 20, do nothing.
                    switch (menus.get(position).getType()) {
                        case 1: //房屋管理
                            view.getContext().startActivity(new Intent(view.getContext(), HouseManageActivity.class));
                            break;
                        case 2: //用户管理
                            view.getContext().startActivity(new Intent(view.getContext(), NewUserManagerActivity.class));
                            break;
                        case 3: //物业管理
                            view.getContext().startActivity(new Intent(view.getContext(), PropertyManageActivity.class));
                            break;
                        case 4: //记录查询
                            // Example: with both checks true, OpenDoorRecordActivity opens. With
                            // only the open-door check true, user types 2, 3 and 4 go to
                            // SwitchVillageActivity carrying the police code and others go to
                            // OpenDoorRecordActivity. With only the card check true,
                            // CardRecordActivity opens, and with neither true nothing opens.
                            if (SettingUtils.deviceOpenDoorLogHasFour() && SettingUtils.deviceCardRecordHasFour())
                                view.getContext().startActivity(new Intent(view.getContext(), OpenDoorRecordActivity.class));
                            else if (SettingUtils.deviceOpenDoorLogHasFour() && !SettingUtils.deviceCardRecordHasFour()) {
                                if (AppPreferences.getUserType().equals("2")
                                        || AppPreferences.getUserType().equals("3")
                                        || AppPreferences.getUserType().equals("4")
                                ) {
                                    Intent intent = new Intent(view.getContext(), SwitchVillageActivity.class);
                                    intent.putExtra("code", AppPreferences.getPoliceCode());
                                    view.getContext().startActivity(intent);
                                } else {
                                    view.getContext().startActivity(new Intent(view.getContext(), OpenDoorRecordActivity.class));
                                }
                            } else if (!SettingUtils.deviceOpenDoorLogHasFour() && SettingUtils.deviceCardRecordHasFour())
                                view.getContext().startActivity(new Intent(view.getContext(), CardRecordActivity.class));
                            break;
                        case 5: //公安报表
                            // Types 3 and 4 open the station reports and type 2 the login log; any
                            // other user type is forwarded to menuListener as 5, which requires
                            // setMenuListener to have been given a listener.
                            if (AppPreferences.getUserType().equals("3")
                                    || AppPreferences.getUserType().equals("4")) {
                                view.getContext().startActivity(new Intent(view.getContext(), PoliceStationFormsActivity.class));
                            } else if (AppPreferences.getUserType().equals("2")) {
                                view.getContext().startActivity(new Intent(view.getContext(), PoliceLoginLogActivity.class));
                            } else {
                                menuListener.onMenuAction(5);
                            }
                            break;
                        // Types 6 and 7 only show a toast and open nothing.
                        case 6:
                        case 7:
                            ToastUtils.showErrorToast("功能正在完善中…");
                            break;
                        case 9: //访客
                            view.getContext().startActivity(new Intent(view.getContext(), VisitorChooseActivity.class));
                            break;
                        case 10: //开门
                            view.getContext().startActivity(new Intent(view.getContext(), OpenDoorActivity.class));
                            break;
                        case 11: //发卡
                            view.getContext().startActivity(new Intent(view.getContext(), SetCardListActivity.class));
                            break;
                        case 12: //新增用户
                            Intent intent;
                            // Both targets receive addType "2"; SettingUtils.isNeedIdentity
                            // decides which of the two opens.
                            if (SettingUtils.isNeedIdentity()) {
                                intent = new Intent(view.getContext(), AuthInfoActivity.class);
                            } else {
                                intent = new Intent(view.getContext(), AddUserNameActivity.class);
                            }
                            intent.putExtra("addType", "2");
                            view.getContext().startActivity(intent);
                            break;
                        case 14: //异常管理
                            view.getContext().startActivity(new Intent(view.getContext(), FaceRecordActivity.class));
                            break;
                        case 16: //报警管理
                            view.getContext().startActivity(new Intent(view.getContext(), WarnManageActivity.class));
                            break;
                        case 17: //重点人员管理
                            // User types c, f and 2 open FollowUserActivity with no extras. Types
                            // 3 and 4 open it with the stored police code and name when a code
                            // exists, otherwise their own report screen: UserPoliceFormsActivity
                            // for 3 and UserAreaFormsActivity for 4. Every other type opens
                            // DeploymentPersonnelManageActivity.
                            if (AppPreferences.getUserType().equals("c")
                                    || AppPreferences.getUserType().equals("f")
                                    || AppPreferences.getUserType().equals("2")
                                    ) {
                                view.getContext().startActivity(new Intent(view.getContext(), FollowUserActivity.class));
                            } else if (AppPreferences.getUserType().equals("3")) {
                                if (StringUtils.isEmpty(AppPreferences.getPoliceCode())) {
                                    view.getContext().startActivity(new Intent(view.getContext(), UserPoliceFormsActivity.class));
                                } else {
                                    Intent followIntent = new Intent(view.getContext(), FollowUserActivity.class);
                                    followIntent.putExtra("code", AppPreferences.getPoliceCode());
                                    followIntent.putExtra("name", AppPreferences.getPoliceName());
                                    view.getContext().startActivity(followIntent);
                                }
                            } else if (AppPreferences.getUserType().equals("4")) {
                                if (StringUtils.isEmpty(AppPreferences.getPoliceCode())) {
                                    view.getContext().startActivity(new Intent(view.getContext(), UserAreaFormsActivity.class));
                                } else {
                                    Intent followIntent = new Intent(view.getContext(), FollowUserActivity.class);
                                    followIntent.putExtra("code", AppPreferences.getPoliceCode());
                                    followIntent.putExtra("name", AppPreferences.getPoliceName());
                                    view.getContext().startActivity(followIntent);
                                }
                            } else {
                                view.getContext().startActivity(new Intent(view.getContext(), DeploymentPersonnelManageActivity.class));
                            }
                            break;
                        case 18://设备列表
                            view.getContext().startActivity(new Intent(view.getContext(), DoorDeviceManageActivity.class));
                            break;
                        case 19:    //拴车桩管理
                            view.getContext().startActivity(new Intent(view.getContext(), BoltManageActivity.class));
                            break;
                        // Types 21 to 23 open nothing here and are forwarded unchanged to the
                        // listener.
                        case 21:
                            menuListener.onMenuAction(21);
                            break;
                        case 22:
                            menuListener.onMenuAction(22);
                            break;
                        case 23:
                            menuListener.onMenuAction(23);
                            break;
                        case 24://巡检管理
                            view.getContext().startActivity(new Intent(view.getContext(), InspectManageActivity.class));
                            break;
                    }
                }
            });
            // The news entry is shown and wired for every user type except "e", the same types
            // that get message rows. Visibility is set in both branches so a reused row never
            // keeps the previous state.
            if (!"e".equals(AppPreferences.getUserType())) {
                //DSL不显示,
                toNewsLayout.setVisibility(View.VISIBLE);
                toNewsLayout.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        v.getContext().startActivity(new Intent(v.getContext(), UserMsgActivity.class));
                    }
                });
            } else {
                toNewsLayout.setVisibility(View.GONE);
            }
        }

        /**
         * The adapter calls this right after bindMenus. The grid's tap handler reads the field
         * when tapped, so the listener set here is the one that gets used.
         */
        public void setMenuListener(OnMenuActionListener menuListener) {
            this.menuListener = menuListener;
        }

        private OnMenuActionListener menuListener;
    }

    static class HomeMsgListHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.view_unread)
        ImageView viewUnread;
        @Bind(R.id.tv_content_info)
        TextView tvContentInfo;
        @Bind(R.id.tv_time)
        TextView tvTime;

        HomeMsgListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The unread marker is hidden with INVISIBLE rather than GONE, so it still takes up its
         * space in the row.
         */
        private void bindMessage(MessageBean bean) {
            tvContentInfo.setText(bean.getContent());
            tvTime.setText(bean.getAddTime());
            viewUnread.setVisibility(bean.isRead() ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Receives the menu types the adapter does not open itself: 5 for user types other than 2, 3
     * and 4, and also 21, 22 and 23.
     */
    public interface OnMenuActionListener {
        void onMenuAction(int type);
    }
}
