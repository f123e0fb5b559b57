/*
 * Drives the police home screen list: a banner row at position 0, a menu-and-warning-count row at
 * position 1, and one message row per message from position 2 on. Callers push data through the
 * four setters, which store it and notify only the rows it affects. onCreateViewHolder builds a
 * holder for each view type from getItemViewType, and onBindViewHolder picks the holder by its
 * class and feeds it the stored data. The menu row renders only once both menus and counts are
 * set. Taps on messages and menu cells open other screens, and a message tap may also mark it read
 * and switch village.
 */
package com.calnovia.manage.housewarning.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.activity.SettingActivity;
import com.calnovia.manage._comm.base.BaseListAdapter;
import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.entity.bean.BannerBean;
import com.calnovia.manage._comm.entity.bean.HomeMenuBean;
import com.calnovia.manage._comm.entity.bean.HwCountBean;
import com.calnovia.manage._comm.entity.bean.MyMessageBean;
import com.calnovia.manage._comm.entity.bean.VillageListBean;
import com.calnovia.manage._comm.entity.request.FlagRequest;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.ManagerInfoResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.utils.ActivityStack;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.BannerHelper;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.utils.UserSession;
import com.calnovia.manage._comm.view.MyGridView;
import com.calnovia.manage._comm.widget.CommIndexImagePager;
import com.calnovia.manage.card.activity.ChooseCardUserMultipleActivity;
import com.calnovia.manage.card.activity.SetCardListActivity;
import com.calnovia.manage.construct.activity.BoltManageActivity;
import com.calnovia.manage.construct.activity.DoorDeviceManageActivity;
import com.calnovia.manage.device.activity.DeviceManageActivity;
import com.calnovia.manage.device.activity.OpenDoorActivity;
import com.calnovia.manage.device.activity.OpenDoorRecordActivity;
import com.calnovia.manage.device.activity.OpenDoorRecordDetailActivity;
import com.calnovia.manage.exception.activity.FaceRecordActivity;
import com.calnovia.manage.exception.activity.FaceRecordDetailActivity;
import com.calnovia.manage.forms.activity.FormCentreActivity;
import com.calnovia.manage.house.activity.NewHouseManageActivity;
import com.calnovia.manage.police.activity.FollowUserActivity;
import com.calnovia.manage.police.activity.PoliceLoginLogActivity;
import com.calnovia.manage.police.activity.PoliceStationFormsActivity;
import com.calnovia.manage.police.activity.UserAreaFormsActivity;
import com.calnovia.manage.police.activity.UserPoliceFormsActivity;
import com.calnovia.manage.property.activity.PropertyManageActivity;
import com.calnovia.manage.user.activity.NewUserManagerActivity;
import com.calnovia.manage.visitor.activity.VisitorChooseActivity;
import com.nnccom.manage.R;

import java.util.List;

/**
 * 警方端首页菜单适配器
 */
public class PoliceHomeMenuAdapter extends BaseRecyclerAdapter {

    /**
     * One request object is reused for every village switch started from a message tap; each tap
     * overwrites its description with that message's village id before sending.
     */
    private final FlagRequest request;
    private List<MyMessageBean> messages;  //消息集合
    private List<HomeMenuBean> menus;      //首页菜单集合
    private HwCountBean hwCount;           //首页预警事件统计
    /**
     * Banner entries for row 0; while this is null, the pager is left unbound.
     */
    private List<BannerBean> banners;

    /**
     * Only creates the shared request. All list data starts as null, so the list shows just the
     * banner and menu rows until the setters run.
     */
    public PoliceHomeMenuAdapter(Context context) {
        super(context);
        request = new FlagRequest();
    }

    //预警事件
    public void setHwCount(HwCountBean hwCount) {
        this.hwCount = hwCount;
        // Row 1 holds the counts, but it shows nothing new until setMenus has also supplied a
        // non-null list.
        this.notifyItemChanged(1);
    }

    //轮播图
    public void setBanners(List<BannerBean> banners) {
        this.banners = banners;
        // Only row 0 is refreshed; the menu and message rows are untouched.
        this.notifyItemChanged(0);
    }

    //消息列表
    public void setMessages(List<MyMessageBean> messages) {
        this.messages = messages;
        // Refreshes the whole list, because the item count changes with the size of the message
        // list.
        this.notifyDataSetChanged();
    }

    //九宫格数据
    public void setMenus(List<HomeMenuBean> menus) {
        this.menus = menus;
        // Row 1 is shared with the warning counts, so both setters refresh that same row.
        this.notifyItemChanged(1);
    }

    /**
     * For example, three messages give a count of 5, with the messages at positions 2 to 4; a null
     * or empty list still gives 2.
     */
    @Override
    public int getItemCount() {
        // 轮播图与菜单各占一项，所以在消息数量上额外加2
        return 2 + (null == messages ? 0 : messages.size());
    }

    /**
     * The returned types 1, 2 and 3 must match the cases in onCreateViewHolder. For example,
     * position 4 gets type 3 and is later read from message index 2.
     */
    @Override
    public int getItemViewType(int position) {
        // 区分消息与其他动态布局,根据位置返回类型
        if (position == 0) {
            return 1;
        } else if (position == 1) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * Chooses the branch by the holder's class rather than by position, then reads the stored data
     * for that row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PoliceHomeBannerHolder) {
            PoliceHomeBannerHolder bannerHolder = (PoliceHomeBannerHolder) holder;
            // A null list skips binding and leaves the pager as it was.
            if (null != banners) {
                bannerHolder.bindBanners(banners);
            }

        } else if (holder instanceof PoliceHomeMenuHolder) {
            PoliceHomeMenuHolder MenuHolder = (PoliceHomeMenuHolder) holder;

            // Both values are needed. If either is missing, the menu row keeps its earlier
            // contents and no click handlers are attached in this pass.
            if (null != menus && null != hwCount) {
                MenuHolder.bindMenus(menus, hwCount);
            }
        } else if (holder instanceof HomeNewsListHolder) {
            HomeNewsListHolder newsListHolder = (HomeNewsListHolder) holder;
            // 显示消息
            final MyMessageBean message = messages.get(position - 2);
            newsListHolder.bindMessage(message);

            // A new listener is set on every bind, so a tap always acts on the message this row
            // currently shows.
            newsListHolder.itemView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {

                    // 接口请求设置已读
                    if (!message.isRead()) {
                        // The screen change below does not wait for this call; on success, only a
                        // refresh flag event is posted.
                        ManageHttpApi.setMsgRead(message.getId(), false, new HttpCallback.ResultCallback<CommResult>() {
                            @Override
                            public void onSuccess(BaseResponse<CommResult> response) {
                                EventPublisher.postRefreshFlag(true);

                            }
                        });
                    }

                    //切换项目
                    if (!TextUtils.isEmpty(message.getVillageId())) {
                        // Switches only when the message belongs to a village other than the
                        // stored one. The request runs asynchronously while the detail screen
                        // opens.
                        if (!message.getVillageId().equals(AppPreferences.getVillageId())) {
                            request.setDescription(message.getVillageId());
                            ManageHttpApi.updateUser(request, new HttpCallback.ResultCallback<ManagerInfoResult>() {
                                @Override
                                public void onSuccess(BaseResponse<ManagerInfoResult> response) {
                                    // Stores the village id, name and type returned by the server,
                                    // not the id that was sent. It then posts a confirmation event
                                    // and asks the activity stack to finish the settings screen.
                                    UserSession.getInstance().saveVillage(new VillageListBean(response.getResult().getVillageId(), response.getResult().getVillageName(), response.getResult().getVillageType()));
                                    EventPublisher.postConfirmed(true);
                                    ActivityStack.getInstance().finishActivity(SettingActivity.class);
                                }

                                @Override
                                public void onError(Throwable e, String msg) {
                                    // On failure only the base callback's handling runs, and the
                                    // stored village stays unchanged.
                                    super.onError(e, msg);
                                }
                            });
                        }
                    }

                    // 预警消息跳转预警详情，抓拍消息跳转抓拍详情，开门记录跳转开门详情，其他消息跳转预警列表
                    Intent intent;
                    // The checks run in order, so a message that carries both a fault id and a
                    // face record id opens the warning detail.
                    if (!TextUtils.isEmpty(message.getSysFaultId())) {
                        intent = new Intent(context, WarningHandleDetail.class);
                        intent.putExtra("sysFaultId", message.getSysFaultId());
                        intent.putExtra("fromPushMsg", true);
                        intent.putExtra("checkIsShow", true);
                    } else if (!TextUtils.isEmpty(message.getFaceRecordId())) {
                        // Face records and door records both pass their id under the same extra
                        // key, "id".
                        intent = new Intent(context, FaceRecordDetailActivity.class);
                        intent.putExtra("id", message.getFaceRecordId());
                    } else if (!TextUtils.isEmpty(message.getOpenRecordId())) {
                        intent = new Intent(context, OpenDoorRecordDetailActivity.class);
                        intent.putExtra("id", message.getOpenRecordId());
                    } else {
                        // Used when the message points at no record: opens the warning list with
                        // no extras.
                        intent = new Intent(context, HouseWarningManageActivity.class);
                    }
                    // Starts on every tap right away, whatever happens with the read and village
                    // calls above.
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Inflates the layout for the given view type with attachToRoot false, leaving it to
     * RecyclerView to attach the view.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                View bannerHolder = LayoutInflater.from(context).inflate(R.layout.item_police_banner_info, parent, false);
                return new PoliceHomeBannerHolder(bannerHolder);
            case 2:
                View menusHolder = LayoutInflater.from(context).inflate(R.layout.item_police_home_menus, parent, false);
                return new PoliceHomeMenuHolder(menusHolder);
            case 3:
                View newsHolder = LayoutInflater.from(context).inflate(R.layout.item_home_news_list, parent, false);
                return new HomeNewsListHolder(newsHolder);
            default:
                break;
        }
        // Any view type other than 1 to 3 ends up here and gets no holder.
        Log.d("error", "is null");
        return null;
    }

    // 消息动态布局
    public class HomeNewsListHolder extends RecyclerView.ViewHolder {

        /**
         * Both views are filled by ButterKnife.bind in the constructor, through the matching view
         * binder.
         */
        @Bind(R.id.tv_content_info)
        TextView tvContentInfo;
        @Bind(R.id.tv_time)
        TextView tvTime;

        public HomeNewsListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Shows the content, or the title when the content is null or empty. The time view is
         * hidden rather than shown with an empty string.
         */
        void bindMessage(MyMessageBean bean) {

            if (!TextUtils.isEmpty(bean.getContent())) {
                this.tvContentInfo.setText(bean.getContent());
            } else {
                this.tvContentInfo.setText(bean.getTitle());
            }
            //时间
            if (!TextUtils.isEmpty(bean.getAddTime())) {
                this.tvTime.setText(bean.getAddTime());
                this.tvTime.setVisibility(View.VISIBLE);
            } else {
                this.tvTime.setVisibility(View.GONE);
            }
        }
    }

    // 首页菜单动态布局
    public class PoliceHomeMenuHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_num_one)
        TextView tvNumOne;  // 预警事件第一项
        @Bind(R.id.tv_title_one)
        TextView tvTitleOne; // 预警事件第一项标题
        @Bind(R.id.tv_num_two)
        TextView tvNumTwo; // 预警事件第二项
        @Bind(R.id.tv_title_two)
        TextView tvTitleTwo; // 预警事件第二项标题
        @Bind(R.id.tv_num_three)
        TextView tvNumThree; // 预警事件第三项
        @Bind(R.id.tv_title_three)
        TextView tvTitleThree; // 预警事件第三项标题
        @Bind(R.id.tv_num_four)
        TextView tvNumFour; // 预警事件第四项
        @Bind(R.id.tv_title_four)
        TextView tvTitleFour; // 预警事件第四项标题
        @Bind(R.id.layout_num_four)
        LinearLayout layoutNumFour;  //预警事件第四项布局
        @Bind(R.id.to_house_warning)
        LinearLayout toHouseWarning;  // 预警事件
        @Bind(R.id.gridView)
        MyGridView gridView; // 菜单gird
        @Bind(R.id.iv_more)
        ImageView ivMore;
        @Bind(R.id.to_news_layout)
        RelativeLayout toNewsLayout;  // 查看消息
        @Bind(R.id.hw_layout)
        RelativeLayout hwLayout;  //预警事件布局

        /**
         * Binding in the constructor fills every annotated field before bindMenus can run.
         */
        public PoliceHomeMenuHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Runs on every bind of row 1. It reads the user type from preferences again each time and
         * rebuilds the grid adapter and all click listeners.
         */
        private void bindMenus(final List<HomeMenuBean> menus, HwCountBean hwCount) {
            // 根据用户类型显示预警事件布局
            if (AppPreferences.getUserType().equals("g") || AppPreferences.getUserType().equals("h")) {
                hwLayout.setVisibility(View.VISIBLE);
            } else {
                hwLayout.setVisibility(View.GONE);
            }

            // 预警事件
            toHouseWarning.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    context.startActivity(new Intent(context, HouseWarningManageActivity.class));
                }
            });
            // 查看消息
            toNewsLayout.setOnClickListener(new OnSingleClickListener() {
                // Does nothing; the listener set at the end of bindMenus replaces this one on the
                // same view.
                @Override
                public void onSingleClick(View v) {

                }
            });

            // Type g fills three counts and hides the fourth row, while type h fills all four. Any
            // other type leaves the titles and numbers as they were, but for those types the whole
            // warning block was already hidden above.
            if (AppPreferences.getUserType().equals("g")) {
                layoutNumFour.setVisibility(View.GONE);
                // 已审核
                tvTitleOne.setText("已审核");
                tvNumOne.setText(String.valueOf(hwCount.getMjYhc()));
                // 待核查
                tvTitleTwo.setText("待核查");
                tvNumTwo.setText(String.valueOf(hwCount.getMjDhc()));
                // 核查超时
                tvTitleThree.setText("核查超时");
                tvNumThree.setText(String.valueOf(hwCount.getMjHcCs()));

            } else if (AppPreferences.getUserType().equals("h")) {
                layoutNumFour.setVisibility(View.VISIBLE);

                // 待核查
                tvTitleOne.setText("待核查");
                tvNumOne.setText(String.valueOf(hwCount.getFjDcl()));

                // 核查超时
                tvTitleTwo.setText("核查超时");
                // Uses the same timeout getter as the third entry for type g.
                tvNumTwo.setText(String.valueOf(hwCount.getMjHcCs()));

                // 物业待处理
                tvTitleThree.setText("物业待处理");
                tvNumThree.setText(String.valueOf(hwCount.getWyDcl()));

                // 物业处理超时
                tvTitleFour.setText("物业处理超时");
                tvNumFour.setText(String.valueOf(hwCount.getWyClCs()));
            }

            gridView.setFocusable(false);
            // A new adapter over the passed-in menus is created on every bind, and the grid shows
            // exactly menus.size() cells.
            gridView.setAdapter(new BaseListAdapter(itemView.getContext()) {
                @Override
                public int getCount() {
                    return menus.size();
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // Reuses a recycled cell view when the grid offers one and inflates only when
                    // none is given; the lookups below run either way.
                    if (convertView == null) {
                        convertView = inflater.inflate(R.layout.item_home_menu, null);
                    }
                    ImageView iv_icon = convertView.findViewById(R.id.iv_icon);
                    TextView tv_name = convertView.findViewById(R.id.tv_name);

                    // Each cell shows the icon resource and name of the menu entry at the same
                    // position.
                    HomeMenuBean bean = menus.get(position);
                    iv_icon.setImageResource(bean.getIconRes());
                    tv_name.setText(bean.getName());
                    return convertView;
                }
            });


            // Maps the entry's type, not its position, to a screen. For types 2, 4 and 5, the user
            // type from preferences also decides which screen opens.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    HomeMenuBean bean = menus.get(position);
                    Intent intent = null;
                    // Types with no case here (8, 13, 15, and anything above 19) leave intent
                    // null, so the click does nothing. Types 6 and 7 only show a toast.
                    switch (bean.getType()) {
                        case 1: // 房屋管理
                            intent = new Intent(view.getContext(), NewHouseManageActivity.class);
                            break;
                        case 2: // 住户管理
                            // User types 2, 3 and 4 are handled and started inside this branch,
                            // which returns early. Every other user type falls through to the
                            // general user manager screen.
                            if (AppPreferences.getUserType().equals("2")
                                    || AppPreferences.getUserType().equals("3")
                                    || AppPreferences.getUserType().equals("4")) {

                                // Type 2 opens the follow list with no extras. Types 3 and 4 open
                                // it with the saved police code and name once a code exists, and
                                // otherwise first open their own selection screen.
                                if (AppPreferences.getUserType().equals("2")) {
                                    intent = new Intent(view.getContext(), FollowUserActivity.class);
                                } else if (AppPreferences.getUserType().equals("3")) {
                                    // 第一次判断是否选择过
                                    if (StringUtils.isEmpty(AppPreferences.getPoliceCode())) {
                                        // 未选择跳到选择界面
                                        intent = new Intent(view.getContext(), UserPoliceFormsActivity.class);
                                    } else {
                                        intent = new Intent(view.getContext(), FollowUserActivity.class);
                                        intent.putExtra("code", AppPreferences.getPoliceCode());
                                        intent.putExtra("name", AppPreferences.getPoliceName());

                                    }
                                } else {
                                    if (AppPreferences.getUserType().equals("4")) {
                                        // 第一次判断是否选择过
                                        if (StringUtils.isEmpty(AppPreferences.getPoliceCode())) {
                                            // 未选择跳到选择界面
                                            intent = new Intent(view.getContext(), UserAreaFormsActivity.class);
                                        } else {
                                            intent = new Intent(view.getContext(), FollowUserActivity.class);
                                            intent.putExtra("code", AppPreferences.getPoliceCode());
                                            intent.putExtra("name", AppPreferences.getPoliceName());

                                        }
                                    } else {
                                        return;
                                    }
                                }
                                // Starts the chosen screen directly and returns, so the shared
                                // start after the switch is skipped.
                                view.getContext().startActivity(intent);
                                return;
                            } else {
                                intent = new Intent(view.getContext(), NewUserManagerActivity.class);
                            }

                            break;
                        case 3: // 物业管理
                            intent = new Intent(view.getContext(), PropertyManageActivity.class);
                            break;
                        case 4:
                            //根据用户类型跳转到设备管理还是开锁记录
                            if (AppPreferences.getUserType().equals("g") || AppPreferences.getUserType().equals("h")) {
                                intent = new Intent(view.getContext(), OpenDoorRecordActivity.class);
                            } else {
                                intent = new Intent(view.getContext(), DeviceManageActivity.class);
                            }
                            break;
                        case 5:// 表单中心
                            // Types 3 and 4 get the station forms screen, type 2 the login log,
                            // and every other user type the general form centre.
                            if (AppPreferences.getUserType().equals("3") || AppPreferences.getUserType().equals("4")) {
                                intent = new Intent(view.getContext(), PoliceStationFormsActivity.class);
                            } else if (AppPreferences.getUserType().equals("2")) {
                                intent = new Intent(view.getContext(), PoliceLoginLogActivity.class);
                            } else {
                                intent = new Intent(view.getContext(), FormCentreActivity.class);
                            }
                            break;
                        case 6:
                        case 7:
                            ToastUtils.showErrorToast("功能正在完善中…");
                            break;
                        case 9: // 访客
                            intent = new Intent(view.getContext(), VisitorChooseActivity.class);
                            break;
                        case 10: // 开门
                            intent = new Intent(view.getContext(), OpenDoorActivity.class);
                            break;
                        case 11:
                            intent = new Intent(view.getContext(), SetCardListActivity.class);
                            break;
                        case 12:
                            intent = new Intent(view.getContext(), ChooseCardUserMultipleActivity.class);
                            break;
                        case 14: // 异常管理
                            intent = new Intent(view.getContext(), FaceRecordActivity.class);
                            break;
                        case 16: // 布控人员
                            intent = new Intent(view.getContext(), DeploymentPersonnelManageActivity.class);
                            break;
                        case 17: // 长时间不开门人员
                            intent = new Intent(view.getContext(), LongNoOpenActivity.class);
                            break;
                        case 18: // 设备管理
                            intent = new Intent(view.getContext(), DoorDeviceManageActivity.class);
                            break;
                        case 19:
                            intent = new Intent(view.getContext(), BoltManageActivity.class);
                            break;
                    }
                    if (intent != null) {
                        view.getContext().startActivity(intent);
                    }
                }
            });

            // 查看消息跳转
            toNewsLayout.setOnClickListener(new OnSingleClickListener() {
                // Set last, so this is the listener that stays on the message area: a tap opens
                // the full message list.
                @Override
                public void onSingleClick(View v) {
                    context.startActivity(new Intent(context, MyMessageActivity.class));
                }
            });

        }
    }

    // 轮播图动态布局
    public class PoliceHomeBannerHolder extends RecyclerView.ViewHolder {

        /**
         * Filled by the constructor's bind call, and bindBanners relies on it being set.
         */
        @Bind(R.id.commIndexImagePager)
        CommIndexImagePager commIndexImagePager;

        public PoliceHomeBannerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Passes the pager and the entries to the BannerHelper singleton; the holder itself keeps
         * no banner state.
         */
        private void bindBanners(List<BannerBean> banners) {
            BannerHelper.getInstance().bindBanners(commIndexImagePager, banners);
        }

    }


}
