/*
 * Lists the members of one house in a RecyclerView, from a list passed in at construction.
 * onCreateViewHolder inflates each row into a HouseMenberViewHolder, whose constructor binds its
 * views through ButterKnife. onBindViewHolder then fills the row through bindData. It also
 * attaches a click that opens one of two user screens, chosen by the member's authentication flag,
 * and passes along the member's id and userType.
 */
package com.calnovia.manage.housewarning.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.entity.result.HwHouseDetailResult;
import com.calnovia.manage.user.activity.NewCheckUserActivity;
import com.calnovia.manage.user.activity.NewUserDetailActivity;
import com.nnccom.manage.R;

import java.util.List;

public class HouseMemberAdapter extends BaseRecyclerAdapter {

    /**
     * Stored as passed and read directly for counts and binding, so it must not be null; changes
     * made to it later show up only after the adapter is notified.
     */
    private List<HwHouseDetailResult.HouseUserBean> houseUsers;

    /**
     * Used to inflate rows and to build and start the member screens' intents.
     */
    private Context context;

    public HouseMemberAdapter(Context context, List<HwHouseDetailResult.HouseUserBean> houseUsers) {
        super(context);
        this.context = context;
        this.houseUsers = houseUsers;
    }

    @Override
    public int getItemCount() {
        return houseUsers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        HouseMenberViewHolder viewHolder = (HouseMenberViewHolder) holder;
        HwHouseDetailResult.HouseUserBean user = houseUsers.get(position);
        viewHolder.bindData(user);
        // The listener is replaced on each bind, so a recycled row always opens the member now at
        // this position, which is captured as user.
        viewHolder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                Intent intent;
                // Only the exact string "1" opens the detail screen; any other value, empty
                // included, opens the check screen. getIsAuthenticate must not return null here.
                if (user.getIsAuthenticate().equals("1")) {
                    intent = new Intent(context, NewUserDetailActivity.class);
                } else {
                    intent = new Intent(context, NewCheckUserActivity.class);
                }
                // Both screens receive the same two extras, "id" and "userType".
                intent.putExtra("id", user.getId());
                intent.putExtra("userType", user.getUserType());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // layout params.
        return new HouseMenberViewHolder(LayoutInflater.from(context).inflate(R.layout.item_house_menmber, parent, false));
    }

    public class HouseMenberViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.iv_user_type)
        ImageView ivUserType;
        @Bind(R.id.tv_register_time)
        TextView tvRegisterTime;
        @Bind(R.id.tv_face_open_time)
        TextView tvFaceOpenTime;
        @Bind(R.id.tv_freeze)
        TextView tvFreeze;

        public HouseMenberViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets every view on each call, because a recycled holder still shows the previous member
         * until it is overwritten.
         */
        void bindData(HwHouseDetailResult.HouseUserBean bean) {
            String name = bean.getName();
            // Long names are masked, keeping only the first and last three characters
            if (!StringUtils.isEmpty(name) && name.length() > 6) {
                // Example: a 7-character name "abcdefg" becomes "abc***efg"; names of 6 characters
                // or fewer, empty or null are passed through unchanged.
                tvName.setText(name.substring(0, 3) + "***" + name.substring(name.length() - 3));
            } else {
                tvName.setText(bean.getName());
            }
            // Only codes "21", "22", "0", "2" and "1" set an icon. An empty, null or unknown type
            // leaves whatever image the view last showed.
            if (!StringUtils.isEmpty(bean.getType())) {
                switch (bean.getType()) {
                    case "21":
                        ivUserType.setImageResource(R.drawable.icon_employer);
                        break;
                    case "22":
                        ivUserType.setImageResource(R.drawable.icon_employee);
                        break;
                    case "0":
                        ivUserType.setImageResource(R.drawable.icon_house_holder);
                        break;
                    case "2":
                        ivUserType.setImageResource(R.drawable.icon_tenant);
                        break;
                    case "1":
                        ivUserType.setImageResource(R.drawable.icon_family);
                        break;
                }
            }
            // The add time is shown after a fixed "registration time" label.
            tvRegisterTime.setText("注册时间：" + bean.getAddTime());
            // Defaults to empty so that a row which is neither frozen nor deleted clears a label
            // left over from recycling.
            String text = "";
            // "Frozen" needs both userType "0" and status "1"; otherwise a status exactly 32
            // characters long shows "deleted". getUserType and getStatus must not return null.
            if (bean.getUserType().equals("0") && bean.getStatus().equals("1")) {
                text = "已冻结";
            } else if (bean.getStatus().length() == 32) {
                text = "已删除";
            }
            tvFreeze.setText(text);
        }
    }
}
