/*
 * Shows one monitored person's details, taken from a bean passed in the starting Intent, and
 * offers actions on that person. onCreate binds the views, reads the bean and calls loadDetail,
 * which fills the text, badges and toggles from that same bean. onResume fetches the person's face
 * images each time the screen returns to the front and loads the first one as the avatar. Taps go
 * to onViewClicked, which opens other screens, unmasks text fields or saves the two notification
 * toggles to the server. personnelBean is read by every handler; policeFollowers is set only when
 * the bean lists at least one officer.
 */
package com.calnovia.manage.housewarning.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.DeploymentPersonnelBean;
import com.calnovia.manage._comm.entity.bean.PoliceFollowerBean;
import com.calnovia.manage._comm.entity.bean.PoliceUserBean;
import com.calnovia.manage._comm.entity.bean.UserFaceBean;
import com.calnovia.manage._comm.entity.result.DeploymentPersonnelListResult;
import com.calnovia.manage._comm.entity.result.PoliceFollowerDetailResult;
import com.calnovia.manage._comm.entity.result.UserFaceResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.RoundImageView;
import com.calnovia.manage._comm.widget.MyTextView;
import com.calnovia.manage.device.activity.OpenDoorActivity;
import com.calnovia.manage.device.activity.OpenDoorRecordActivity;
import com.calnovia.manage.exception.activity.FaceRecordActivity;
import com.calnovia.manage.police.activity.ChoosePolicemanActivity;
import com.calnovia.manage.user.activity.NewCheckUserActivity;
import com.calnovia.manage.user.activity.NewUserDetailActivity;
import com.calnovia.manage.user.activity.UserFaceActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bound fields are filled by ButterKnife.bind in onCreate and are null before that call.
 */
public class DeploymentPersonnelDetailActivity extends BaseActivity {

    @Bind(R.id.iv_head)
    RoundImageView ivHead;
    @Bind(R.id.tv_name)
    MyTextView tvName;
    @Bind(R.id.tv_identity)
    TextView tvIdentity;
    @Bind(R.id.iv_dp_type)
    ImageView ivDpType;
    @Bind(R.id.tv_phone)
    MyTextView tvPhone;
    @Bind(R.id.tv_police_station_name)
    TextView tvPoliceStationName;
    @Bind(R.id.tv_police_name)
    TextView tvPoliceName;
    @Bind(R.id.tv_dp_address)
    MyTextView tvDpAddress;
    @Bind(R.id.tv_dp_open_type)
    TextView tvDpOpenType;
    @Bind(R.id.to_open_door_record)
    RelativeLayout toOpenDoorRecord;
    @Bind(R.id.to_face_catch_record)
    RelativeLayout toFaceCatchRecord;
    @Bind(R.id.to_open_door)
    RelativeLayout toOpenDoor;
    @Bind(R.id.to_monitor)
    RelativeLayout toMonitor;
    @Bind(R.id.tb_news_to_app)
    ToggleButton tbNewsToApp;
    @Bind(R.id.tb_news_to_msg)
    ToggleButton tbNewsToMsg;
    @Bind(R.id.iv_more)
    ImageView ivMore;

    /**
     * Stays null unless bindDetail finds a non-empty officer list; while it is null, tapping the
     * officer name does nothing.
     */
    private List<PoliceFollowerBean.PoUserListBean> policeFollowers;
    /**
     * Source of every displayed value and of every id sent to the server or to other screens.
     */
    private DeploymentPersonnelBean personnelBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deployment_personnel_detail);
        // Must follow setContentView, because the views are looked up in the layout it inflated.
        ButterKnife.bind(this);
        setupToolBarObjects(R.drawable.icon_return, getString(R.string.title_detail), "");

        // The bean arrives as a Serializable extra under the key "commBean".
        personnelBean = (DeploymentPersonnelBean) getIntent().getSerializableExtra("commBean");
        // Runs after personnelBean is assigned, because loadDetail reads its user id.
        loadDetail();
    }

    /**
     * Text fields come from result, while the unlock label, type badge and more-arrow come from
     * personnelBean; loadDetail passes that same object, so the two always agree.
     */
    private void bindDetail(DeploymentPersonnelBean result) {
        tvName.setText(result.getName());
        tvIdentity.setText(result.getIdentity());
        tvPhone.setText(result.getMobile());
        tvDpAddress.setText(result.getBuilding());

        // The chain covers all eight combinations of card, phone and face. The card number is
        // added in parentheses only when card is combined with another method. For example, card
        // and face without phone gives the card label with its number, then face.
        if (personnelBean.isCard() && personnelBean.isFace() && personnelBean.isMobile()) {
            tvDpOpenType.setText("手机开门、门卡开门（" + result.getCardNo() + "）、人脸开门");
        } else if (!personnelBean.isCard() && personnelBean.isMobile() && personnelBean.isFace()) {
            tvDpOpenType.setText("手机开门、人脸开门");
        } else if (personnelBean.isCard() && !personnelBean.isMobile() && personnelBean.isFace()) {
            tvDpOpenType.setText("门卡开门（" + result.getCardNo() + "）、人脸开门");
        }else if (personnelBean.isCard() && personnelBean.isMobile() && !personnelBean.isFace()) {
            tvDpOpenType.setText("手机开门、门卡开门（" + result.getCardNo() + "）");
        } else if (personnelBean.isCard()  && !personnelBean.isMobile() && !personnelBean.isFace()) {
            tvDpOpenType.setText("门卡开门");
        } else if (!personnelBean.isCard() && personnelBean.isMobile() && !personnelBean.isFace()) {
            tvDpOpenType.setText("手机开门");
        } else if (!personnelBean.isCard() && !personnelBean.isMobile() && personnelBean.isFace()) {
            tvDpOpenType.setText("人脸开门");
        } else {
            // Reached only when card, phone and face are all false.
            tvDpOpenType.setText("无");
        }

        // Type codes "1" to "4" each pick a badge icon; any other code, or an empty one, leaves
        // the image set by the layout.
        if (!TextUtils.isEmpty(personnelBean.getType())) {
            switch (personnelBean.getType()) {//布控类型
                case "1":
                    ivDpType.setImageResource(R.drawable.icon_type_a);
                    break;
                case "2":
                    ivDpType.setImageResource(R.drawable.icon_type_b);
                    break;
                case "3":
                    ivDpType.setImageResource(R.drawable.icon_type_c);
                    break;
                case "4":
                    ivDpType.setImageResource(R.drawable.icon_type_d);
                    break;
            }
        }
        tvPoliceStationName.setText(result.getPoStreet());
        // A null or empty officer list leaves both the label and policeFollowers untouched.
        if (result.getPoUserList() != null && result.getPoUserList().size() > 0) {
            policeFollowers = result.getPoUserList();
            // One officer shows just that name; three officers show the first name followed by a
            // suffix with the total of 3.
            tvPoliceName.setText(policeFollowers.size() == 1 ?
                    policeFollowers.get(0).getPoName() : (policeFollowers.get(0).getPoName() + "等" + policeFollowers.size() + "人"));
        }

        // Only the exact string "1" checks a toggle; a missing flag (a follower handed over from
        // the police list carries none) leaves it off.
        if ("1".equals(result.getPushApp())) {
            tbNewsToApp.setChecked(true);
        } else {
            tbNewsToApp.setChecked(false);
        }

        if ("1".equals(result.getPushMsg())) {
            tbNewsToMsg.setChecked(true);
        } else {
            tbNewsToMsg.setChecked(false);
        }

        // User type "3" hides the more-arrow; the layout_check tap also returns early for that
        // type, so no arrow appears on a row that does nothing.
        if (personnelBean.getUserType().equals("3")) {
            ivMore.setVisibility(View.GONE);
        } else {
            ivMore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One handler serves all 13 clickable ids wired in the binder; it switches on the id of the
     * tapped view.
     */
    @OnClick({R.id.iv_head, R.id.tv_name, R.id.tv_phone, R.id.tv_police_station_name, R.id.tv_dp_address,
            R.id.to_open_door_record, R.id.to_face_catch_record, R.id.to_open_door, R.id.to_monitor,
            R.id.tv_police_name, R.id.tb_news_to_app, R.id.tb_news_to_msg, R.id.layout_check})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_head://头像
                if (personnelBean != null) {
                    intent = new Intent(this, UserFaceActivity.class);
                    intent.putExtra("userId", personnelBean.getUserId());
                    startActivity(intent);
                }
                break;
            // Authenticated users open the detail screen and the rest open the check screen.
            // Either way the id sent is cuvId for user type "1" and userId otherwise; for example,
            // type "2" sends userId.
            case R.id.layout_check:
                if (personnelBean.getUserType().equals("3")) return;
                if (personnelBean.isAuthenticate()) {
                    intent = new Intent(this, NewUserDetailActivity.class);
                    intent.putExtra("id", personnelBean.getUserType().equals("1") ? personnelBean.getCuvId() : personnelBean.getUserId());
                } else {
                    intent = new Intent(this, NewCheckUserActivity.class);
                    intent.putExtra("id", personnelBean.getUserType().equals("1") ? personnelBean.getCuvId() : personnelBean.getUserId());
                }
                intent.putExtra("userType", personnelBean.getUserType());
                startActivity(intent);
                break;
            // Name, phone and address pass the field codes "1", "2" and "3" to showMaskedText,
            // together with the user id and type; the last flag is true for name and phone and
            // false for address.
            case R.id.tv_name://姓名
                if (personnelBean != null) {
                    tvName.showMaskedText(personnelBean.getName(), personnelBean.getUserId(),
                            personnelBean.getUserType(), "1", true);
                }
                break;
            case R.id.tv_phone://手机
                if (personnelBean != null) {
                    tvPhone.showMaskedText(personnelBean.getMobile(), personnelBean.getUserId(),
                            personnelBean.getUserType(), "2", true);
                }
                break;
            case R.id.tv_dp_address://地址
                if (personnelBean != null) {
                    // The village name is set as the prefix before the full text, village name
                    // plus building, is shown.
                    tvDpAddress.setNewPrefix(personnelBean.getVillageName());
                    tvDpAddress.showMaskedText(personnelBean.getVillageName() + personnelBean.getBuilding(),
                            personnelBean.getUserId(), personnelBean.getUserType(),"3", false);
                }
                break;
            // The record screen gets the village id as well as the user id.
            case R.id.to_open_door_record://开门记录
                intent = new Intent(this, OpenDoorRecordActivity.class);
                intent.putExtra("userId", personnelBean.getUserId());
                intent.putExtra("villageId", personnelBean.getVillageId());
                startActivity(intent);
                break;
            case R.id.to_face_catch_record://人脸抓拍记录
                intent = new Intent(this, FaceRecordActivity.class);
                intent.putExtra("userId", personnelBean.getUserId());
                startActivity(intent);
                break;
            // The remote-open screen also gets the user type.
            case R.id.to_open_door://远程开门
                intent = new Intent(this, OpenDoorActivity.class);
                intent.putExtra("userId", personnelBean.getUserId());
                intent.putExtra("userType", personnelBean.getUserType());
                startActivity(intent);
                break;
            case R.id.to_monitor://远程监控
                break;
            // Each officer is copied into a PoliceUserBean. The mobile number goes through
            // StringUtils.base64Decode before it is copied, while id, name and badge number are
            // copied as they are.
            case R.id.tv_police_name://跟进警员列表
                if (policeFollowers != null) {
                    ArrayList<PoliceUserBean> policeUserBeans = new ArrayList<>();
                    for (int i = 0; i < policeFollowers.size(); i++) {
                        PoliceFollowerBean.PoUserListBean policeFollower = policeFollowers.get(i);
                        PoliceUserBean policeUserBean = new PoliceUserBean();
                        policeUserBean.setId(policeFollower.getPoId());
                        policeUserBean.setRealName(policeFollower.getPoName());
                        policeUserBean.setPhone(StringUtils.base64Decode(policeFollower.getMobile()));
                        policeUserBean.setCode(policeFollower.getPoliceNo());
                        policeUserBeans.add(policeUserBean);
                    }
                    intent = new Intent(this, ChoosePolicemanActivity.class);
                    intent.putExtra("CommBeanList", policeUserBeans);
                    startActivity(intent);
                }
                break;
            // Both toggles share this branch and always send both current states as "1"/"0", so
            // one tap saves both flags; for example, app on and SMS off sends ("1", "0").
            case R.id.tb_news_to_app://布控APP通知
            case R.id.tb_news_to_msg://布控短信通知
                if (tbNewsToApp.isChecked() && tbNewsToMsg.isChecked()) {
                    saveNotifySettings(personnelBean.getId(), "1", "1");
                } else if (tbNewsToApp.isChecked() && !tbNewsToMsg.isChecked()) {
                    saveNotifySettings(personnelBean.getId(), "1", "0");
                } else if (!tbNewsToApp.isChecked() && tbNewsToMsg.isChecked()) {
                    saveNotifySettings(personnelBean.getId(), "0", "1");
                } else {
                    saveNotifySettings(personnelBean.getId(), "0", "0");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the follow settings for the given record id. Only the success callback is overridden
     * here: it posts postLocked(true) through EventPublisher and shows a toast.
     */
    public void saveNotifySettings(String id, String pushApp, String pushMsg) {
        ManageHttpApi.updateSysFollow(id, pushApp, pushMsg, new HttpCallback.ResultCallback<DeploymentPersonnelListResult>() {
            @Override
            public void onSuccess(BaseResponse<DeploymentPersonnelListResult> response) {
                EventPublisher.postLocked(true);
                ToastUtils.showErrorToast("设置成功");
            }
        });
    }

    /**
     * A user detail request is started, but the views are filled from the bean passed in right
     * away, without waiting for the response.
     */
    protected void loadDetail() {
        ManageHttpApi.getUserDetail(personnelBean.getUserId(), new HttpCallback.ResultCallback<PoliceFollowerDetailResult>() {
            @Override
            public void onSuccess(BaseResponse<PoliceFollowerDetailResult> response) {
            }
        });
        bindDetail(personnelBean);
    }

    /**
     * The face list is fetched again on every resume, so coming back from another screen, such as
     * the face screen opened from the avatar, reloads the image.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ManageHttpApi.fetchFaceList(personnelBean.getUserId(), new HttpCallback.ResultCallback<UserFaceResult>() {
            @Override
            public void onSuccess(BaseResponse<UserFaceResult> response) {
                UserFaceResult result = response.getResult();
                // Glide.with on the activity ties the image load to this activity's lifecycle.
                RequestManager mGlideReqManager = Glide.with(DeploymentPersonnelDetailActivity.this);
                // Only the first face in the list is shown; a null result, null list or empty list
                // falls back to the default drawable.
                if (result != null && result.getList() != null && result.getList().size() > 0) {
                    mGlideReqManager.load(((UserFaceBean) result.getList().get(0)).getImageUrl()).into(ivHead);//加载图片
                } else {
                    mGlideReqManager.load(R.drawable.icon_follow_default).into(ivHead);//加载默认图片
                }
            }
        });
    }
}
