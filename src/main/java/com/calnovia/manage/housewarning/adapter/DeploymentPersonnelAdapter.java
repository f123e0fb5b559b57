/*
 * Lists deployed personnel in a RecyclerView. onCreateViewHolder inflates
 * item_deployment_personnel, and onBindViewHolder fills the holder from the person at that
 * position and sends taps on the row content and on the delete label through one listener to the
 * base class's itemCallback. The holder derives an access-method icon from three flags, masks the
 * name, maps a type code to an icon, and shows the delete label only when the user type stored in
 * AppPreferences is "g".
 */
package com.calnovia.manage.housewarning.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.entity.bean.DeploymentPersonnelBean;
import com.nnccom.manage.R;

import java.util.List;

public class DeploymentPersonnelAdapter extends BaseRecyclerAdapter {

    /**
     * Used as passed in; getItemCount and onBindViewHolder read it directly.
     */
    private List<DeploymentPersonnelBean> persons;
    private Context context;

    public DeploymentPersonnelAdapter(Context context, List<DeploymentPersonnelBean> persons) {
        super(context);
        this.context = context;
        this.persons = persons;
    }

    @Override
    public int getItemCount() {
        return persons.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DeploymentPersonnelViewHolder holder = (DeploymentPersonnelViewHolder) viewHolder;
        holder.bindData(persons.get(i));

        // Passes the cast holder, which is the same object as viewHolder, together with the tapped
        // view, so the receiver can tell a row tap from a delete tap by the view.
        OnSingleClickListener onSingleClickListener = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (itemCallback != null) {
                    itemCallback.onItemClick(holder, v);
                }
            }
        };
        holder.layoutContent.setOnClickListener(onSingleClickListener);
        holder.tvDelete.setOnClickListener(onSingleClickListener);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_deployment_personnel, viewGroup, false);
        return new DeploymentPersonnelViewHolder(view);
    }

    public class DeploymentPersonnelViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.imageView)
        ImageView imageView;
        @Bind(R.id.tv_user_name)
        TextView tvUserName;
        @Bind(R.id.iv_user_type)
        ImageView ivUserType;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_house_name)
        TextView tvHouseName;
        @Bind(R.id.tv_delete)
        TextView tvDelete;
        @Bind(R.id.layout_content)
        LinearLayout layoutContent;


        public DeploymentPersonnelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Seven branches cover every combination in which at least one of card, face or mobile is
         * set, so the final else is reached only when all three are false. For example, card true,
         * mobile true and face false selects icon_mobile_card_type.
         */
        void bindData(DeploymentPersonnelBean bean) {

            if (bean.isCard() && bean.isFace() && bean.isMobile()) {//卡，手机，人脸
                imageView.setImageResource(R.drawable.icon_moblie_card_face_type);
            } else if (!bean.isCard() && !bean.isFace() && bean.isMobile()) {//手机
                imageView.setImageResource(R.drawable.icon_mobile_type);

            } else if (bean.isCard() && !bean.isFace() && !bean.isMobile()) {//卡
                imageView.setImageResource(R.drawable.icon_card_type);

            } else if ((!bean.isCard()) && (!bean.isMobile()) && bean.isFace()) {//人脸
                imageView.setImageResource(R.drawable.icon_face_type);

            } else if (bean.isCard() && bean.isMobile() && (!bean.isFace())) {//卡+手机
                imageView.setImageResource(R.drawable.icon_mobile_card_type);

            } else if (bean.isCard() && !bean.isMobile() && bean.isFace()) {//卡+人脸
                imageView.setImageResource(R.drawable.icon_card_face_type);

            } else if (!bean.isCard() && bean.isMobile() && bean.isFace()) {//手机+人脸
                imageView.setImageResource(R.drawable.icon_mobile_face_type);
            } else {//没有权限
                imageView.setImageResource(R.drawable.icon_no_type);
            }


            // Masks the name as its first character plus an asterisk, plus the last character when
            // the name is longer than two characters: "Alice" becomes "A*e", "Al" becomes "A*" and
            // "A" becomes "A*". An empty or null name shows as empty text.
            String name = "";
            if (!TextUtils.isEmpty(bean.getName())) {
                if (bean.getName().length() > 2){
                    name = bean.getName().substring(0, 1) + "*" + bean.getName().substring(bean.getName().length() - 1);
                }else{
                    name = bean.getName().substring(0, 1) + "*";
                }
            }
            tvUserName.setText(name);
            // Type codes "1" to "4" select icons a to d. An empty or null type skips the switch,
            // and any other code leaves the current icon unchanged.
            if (!TextUtils.isEmpty(bean.getType())) {
                switch (bean.getType()) {
                    case "1":
                        ivUserType.setImageResource(R.drawable.icon_type_a);
                        break;
                    case "2":
                        ivUserType.setImageResource(R.drawable.icon_type_b);
                        break;
                    case "3":
                        ivUserType.setImageResource(R.drawable.icon_type_c);
                        break;
                    case "4":
                        ivUserType.setImageResource(R.drawable.icon_type_d);
                        break;
                }
            }
            tvTime.setText(bean.getAddTime());
            tvHouseName.setText(bean.getBuilding());

            // Both branches set visibility, so the delete label follows the stored user type on
            // every bind; GONE also removes the label's space from the row.
            if (AppPreferences.getUserType().equals("g")){
                tvDelete.setVisibility(View.VISIBLE);
            }else {
                tvDelete.setVisibility(View.GONE);
            }
        }
    }
}
