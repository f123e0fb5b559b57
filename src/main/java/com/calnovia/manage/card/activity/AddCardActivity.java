/*
 * Lets the user type or pick an access-card number and submit it to the server, either as a
 * standalone card or for a given person. onCreate reads the intent extras that choose the mode and
 * registers with EventBus and with App. A CardListEvent from the card picker fills the text field,
 * each text change enables or disables submit, and onViewClicked checks the number before calling
 * ManageHttpApi. A non-empty flag sends addCard and hides the picker; otherwise addUserCard is
 * sent for personId and userType, and success either closes the screen or opens the success
 * screen.
 */
package com.calnovia.manage.card.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.calnovia.manage._comm.app.App;
import com.calnovia.manage._comm.b.CardListEvent;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.CardListDetailBean;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage.user.activity.AddUserSuccessActivity;
import com.nnccom.manage.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddCardActivity extends BaseActivity {

    @Bind(R.id.et_card)
    EditText etCard;
    @Bind(R.id.bt_submit)
    Button btSubmit;

    @Bind(R.id.view_divide)
    TextView viewDivide;
    @Bind(R.id.to_choose_card)
    ImageView toChooseCard;

    /**
     * A non-empty value selects the plain addCard request and hides the choose-card controls; null
     * or empty selects the per-person addUserCard request.
     */
    private String flag;
    private String personId;
    /**
     * Filled from the trimmed text only when submit is pressed.
     */
    private String cardNo;
    private String addType;
    private String userType;
    /**
     * Defaults to false when the extra is absent; true makes a successful per-person request show
     * an update toast and finish instead of opening the success screen.
     */
    private boolean isEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_card);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy so that events posted after the screen closes no
        // longer reach this activity.
        EventBus.getDefault().register(this);
        // Registers this screen with App so that the finishActivities call made after a new
        // person's card is saved can act on it.
        App.getInstance().addActivity(this);

        personId = getIntent().getStringExtra("id");
        userType = getIntent().getStringExtra("userType");
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        addType = getIntent().getStringExtra("addType");
        flag = getIntent().getStringExtra("flag");
        // Runs after flag is read because setupViews branches on it.
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(CardListEvent event){
        etCard.setText(((CardListDetailBean) event.getCards().get(0)).getCardId());
    }

    protected void setupViews() {
        setupToolBarObjects(R.drawable.icon_title_back_grey, "", "");

        if(!StringUtils.isEmpty(flag)){
            viewDivide.setVisibility(View.GONE);
            toChooseCard.setVisibility(View.GONE);
        }else {
            viewDivide.setVisibility(View.VISIBLE);
            toChooseCard.setVisibility(View.VISIBLE);
        }
    }

    @OnTextChanged(value = R.id.et_card, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s) {
        // Reads the field rather than s and trims it, so input made only of spaces counts as empty
        // and keeps submit disabled; the text colour is set only on the enabling path.
        if(TextUtils.isEmpty(etCard.getText().toString().trim())){
            btSubmit.setBackground(getResources().getDrawable(R.drawable.bg_corner20_ef));
            btSubmit.setEnabled(false);
        }else{
            btSubmit.setBackground(getResources().getDrawable(R.drawable.blue_btn_bg_selector_new_20));
            btSubmit.setEnabled(true);
            btSubmit.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @OnClick({R.id.layout_left, R.id.bt_submit, R.id.to_choose_card})
    public void onViewClicked(View view) {
        String msg;
        switch (view.getId()){
            case R.id.to_choose_card:
                Intent intent=new Intent(AddCardActivity.this, SelectCardActivity.class);
                // Asks SelectCardActivity for one card; the choice comes back through the
                // CardListEvent subscriber, not an activity result.
                intent.putExtra("isSingle",true);
                startActivity(intent);
                break;

            case R.id.layout_left:
                finish();
                break;

            case R.id.bt_submit:
                cardNo = etCard.getText().toString().trim();
                if(StringUtils.isEmpty(cardNo)){
                    msg = "请输入需要添加的卡号";
                    ToastUtils.showErrorToast(msg);
                    return;
                }

                // Lengths of 10 or more proceed and are sent as typed; for example a 9-character
                // entry shows the length toast and sends no request.
                if (cardNo.length() >= 10) {
                    // Submit is disabled before the request so that it cannot be sent twice while
                    // in flight; only the onError paths enable it again, because success leaves
                    // the screen.
                    btSubmit.setEnabled(false);
                    showWaitDialog();
                    if(!StringUtils.isEmpty(flag)){
                        ManageHttpApi.addCard(cardNo, new HttpCallback.ResultCallback<CommResult>() {
                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // The wait dialog shown before the request is dismissed in
                                // onFinish rather than in onSuccess or onError.
                                dismissDialogs();
                            }

                            @Override
                            public void onSuccess(BaseResponse<CommResult> response) {
                                ToastUtils.showErrorToast("卡片添加成功");
                                // Publishes a checked flag of true before closing, so screens
                                // listening for it can react.
                                EventPublisher.postCheckedFlag(true);
                                finish();
                            }

                            @Override
                            public void onError(Throwable t, String remark) {
                                super.onError(t, remark);
                                btSubmit.setEnabled(true);
                            }
                        });
                    }else{
                        ManageHttpApi.addUserCard(personId, userType, cardNo, new HttpCallback.ResultCallback<CommResult>() {
                            @Override
                            public void onFinish() {
                                super.onFinish();
                                dismissDialogs();
                            }

                            @Override
                            public void onSuccess(BaseResponse<CommResult> response) {
                                if(isEdit){
                                    ToastUtils.showErrorToast("更新成功");
                                    finish();
                                    // Posts index 4 after calling finish; finish only schedules
                                    // the close, so this post still runs.
                                    EventPublisher.postIndex(4);
                                }else{
                                    Intent intent = new Intent(AddCardActivity.this, AddUserSuccessActivity.class);
                                    // Passes the server's cardOpen and faceOpen values, together
                                    // with the person's id, type and addType, on to the success
                                    // screen.
                                    intent.putExtra("cardOpen", response.getResult().getCardOpen());
                                    intent.putExtra("faceOpen", response.getResult().getFaceOpen());
                                    intent.putExtra("id", personId);
                                    intent.putExtra("userType", userType);
                                    intent.putExtra("addType", addType);
                                    startActivity(intent);
                                    App.getInstance().finishActivities();
                                }
                            }

                            @Override
                            public void onError(Throwable t, String remark) {
                                super.onError(t, remark);
                                // Lets the user retry once the request has failed.
                                btSubmit.setEnabled(true);
                            }
                        });
                    }
                } else {
                    msg = "请输入10位数的卡号";
                    ToastUtils.showErrorToast(msg);
                }
                break;
        }
    }
}
