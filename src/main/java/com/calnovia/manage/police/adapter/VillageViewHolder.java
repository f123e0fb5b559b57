/*
 * Holds the three text views of one village row. On bind it fills them from a VillageChooseBean
 * and sets a click that opens DeploymentPersonnelManageActivity for that village.
 * ChoosePoliceAreaAdapter creates one per inflated row, keeps it as the view's tag and calls
 * bindVillage from each getView.
 */
package com.calnovia.manage.police.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calnovia.manage._comm.entity.bean.VillageChooseBean;
import com.calnovia.manage.housewarning.activity.DeploymentPersonnelManageActivity;
import com.nnccom.manage.R;

/**
 * Holds the views of one village row and opens the personnel management screen on click.
 */
public class VillageViewHolder {

    private TextView nameView;
    private TextView followTypeView;
    private TextView userCountView;

    private View itemView;

    /**
     * Views are looked up once per inflated row; reused rows get this holder back from the tag
     * instead.
     */
    public VillageViewHolder(View itemView) {
        this.itemView = itemView;
        nameView = itemView.findViewById(R.id.tv_name);
        followTypeView = itemView.findViewById(R.id.tv_follow_type);
        userCountView = itemView.findViewById(R.id.tv_user_count);
    }

    public void bindVillage(final VillageChooseBean village, final String code) {
        nameView.setText(village.getName());
        // The follow count is shown after a fixed label.
        userCountView.setText("关注人数：" + village.getFollowNum());
        followTypeView.setText(village.getFollowType());
        // The listener is replaced on every bind, so it always carries the village and code of the
        // latest bind.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(itemView.getContext(), DeploymentPersonnelManageActivity.class);
                // The extras carry the police user's code, the village name as title and the
                // village id under these string keys.
                intent.putExtra("code", code);
                intent.putExtra("title", village.getName());
                intent.putExtra("villageId", village.getId());
                itemView.getContext().startActivity(intent);
            }
        });
    }

}
