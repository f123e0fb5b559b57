/*
 * Shows one user's access card. The card passed in the intent supplies an id, one request fetches
 * the card's details, and the response fills the text views and sorts its doors into normal,
 * pending-add and deleted groups. Each group's door names are joined into one line, and the
 * group's container is hidden when it has no doors. Tapping the name, mobile or building field
 * calls that MyTextView's showMaskedText, but only once the details have arrived.
 */
package com.calnovia.manage.card.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.entity.bean.CardListDetailBean;
import com.calnovia.manage._comm.entity.bean.DoorListBean;
import com.calnovia.manage._comm.entity.result.CardDetailResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.widget.MyTextView;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

public class CardDetailActivity extends BaseActivity {

    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_name)
    MyTextView tvName;
    @Bind(R.id.tv_mobile)
    MyTextView tvMobile;
    @Bind(R.id.tv_house_name)
    MyTextView tvHouseName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_door_normal)
    TextView tvDoorNormal;
    @Bind(R.id.tv_door_add)
    TextView tvDoorAdd;
    @Bind(R.id.tv_door_delete)
    TextView tvDoorDelete;
    @Bind(R.id.layout_normal)
    LinearLayout layoutNormal;
    @Bind(R.id.layout_wait_add)
    LinearLayout layoutWaitAdd;
    @Bind(R.id.layout_delete)
    LinearLayout layoutDelete;

    //选中的门禁卡
    private CardListDetailBean selectedCard;
    /**
     * Null until the detail request succeeds; the click handler checks it before use.
     */
    private CardListDetailBean cardDetail;

    //正常,添加中,已删除门禁
    private List<String> normalDoors = new ArrayList<>();
    private List<String> addDoors = new ArrayList<>();
    private List<String> deleteDoors = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_set_detail);
        ButterKnife.bind(this);
        setupToolBarObjects(R.drawable.icon_title_back_grey, getString(R.string.title_card_detail), null);
        // The "CommBean" extra must hold a CardListDetailBean; loadCardDetail reads its id at
        // once, so starting this screen without the extra fails there.
        selectedCard = (CardListDetailBean) getIntent().getSerializableExtra("CommBean");
        loadCardDetail();
    }

    protected void loadCardDetail(){
        // Only onSuccess is overridden; when the request fails, the views keep their layout
        // contents and cardDetail stays null, so the field clicks do nothing.
        ManageHttpApi.getUserCardDetail(selectedCard.getId(), new HttpCallback.ResultCallback<CardDetailResult>() {
            @Override
            public void onSuccess(BaseResponse<CardDetailResult> response) {
                cardDetail = response.getResult().getUserCard();
                tvNum.setText(cardDetail.getCardId());
                tvName.setText(cardDetail.getName());
                tvHouseName.setText(cardDetail.getBuilding());
                tvMobile.setText(cardDetail.getMobile());

                // Cleared first so that a second load replaces the lists instead of appending
                // duplicate names.
                normalDoors.clear();
                addDoors.clear();
                deleteDoors.clear();
                // Status "1" goes to normal, "0" to pending add and "-1" to deleted; any other
                // status is left out of all three lists. For example, doors A "1", B "0" and C "1"
                // give normal "A、C", pending "B", and a hidden deleted group.
                for (DoorListBean item : cardDetail.getDoorList()) {
                    if(item.getStatus().equals("1")){
                        normalDoors.add(item.getName());
                    }else if(item.getStatus().equals("0")){
                        addDoors.add(item.getName());
                    }else if(item.getStatus().equals("-1")){
                        deleteDoors.add(item.getName());
                    }
                }

                if(normalDoors.size() == 0){
                    layoutNormal.setVisibility(View.GONE);
                }else{
                    layoutNormal.setVisibility(View.VISIBLE);
                }

                if(addDoors.size() == 0){
                    layoutWaitAdd.setVisibility(View.GONE);
                }else{
                    layoutWaitAdd.setVisibility(View.VISIBLE);
                }

                if(deleteDoors.size() == 0){
                    layoutDelete.setVisibility(View.GONE);
                }else{
                    layoutDelete.setVisibility(View.VISIBLE);
                }

                // An empty list joins to the text of a container that is already hidden above.
                tvDoorNormal.setText(StringUtils.join(normalDoors, "、"));
                tvDoorAdd.setText(StringUtils.join(addDoors, "、"));
                tvDoorDelete.setText(StringUtils.join(deleteDoors, "、"));
                tvTime.setText(cardDetail.getAddTime());
            }
        });
    }

    @OnClick({R.id.tv_name, R.id.tv_mobile, R.id.tv_house_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_name:

                // Guards against taps that come before the response arrives or after the request
                // fails.
                if(cardDetail == null){
                    return;
                }

                // The fourth argument differs per field, "1" here, "2" for mobile and "3" for
                // building; the user's id and type go with it and the last argument is false in
                // all three cases.
                tvName.showMaskedText(cardDetail.getName(),cardDetail.getUserId(),cardDetail.getUserType(), "1", false);
                break;

            case R.id.tv_mobile:

                if(cardDetail == null){
                    return;
                }

                tvMobile.showMaskedText(cardDetail.getMobile(), cardDetail.getUserId(), cardDetail.getUserType(), "2", false);
                break;

            case R.id.tv_house_name:

                if(cardDetail == null){
                    return;
                }

                tvHouseName.showMaskedText(cardDetail.getBuilding(), cardDetail.getUserId(), cardDetail.getUserType(), "3", false);
                break;
        }
    }
}
