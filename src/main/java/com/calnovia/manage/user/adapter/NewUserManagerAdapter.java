/*
 * Shows user records in a RecyclerView, one new_item_user_manage row per UserManageBean.
 * onCreateViewHolder inflates the row, and the holder binds its views through ButterKnife.
 * onBindViewHolder fills the row from the bean at that position and forwards taps to the inherited
 * itemCallback. bindData masks long names and building names, picks icons from the bean's access
 * flags, type code and real-person flag, and chooses the status label, colours and date from the
 * verification state.
 */
package com.calnovia.manage.user.adapter;

import android.content.Context;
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
import com.calnovia.manage._comm.entity.bean.UserManageBean;
import com.nnccom.manage.R;

import java.util.List;

public class NewUserManagerAdapter extends BaseRecyclerAdapter{
    /**
     * Kept here for inflating rows and for reading colours and drawables in bindData.
     */
    private Context context;
    private List<UserManageBean> users;
    public NewUserManagerAdapter(Context context, List<UserManageBean> users) {
        super(context);
        this.context = context;
        this.users = users;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        holder.bindData(users.get(position));
        // A new listener is attached on every bind, replacing the old one, so the callback always
        // receives the holder that now shows this row.
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (itemCallback != null) {
                    itemCallback.onItemClick(holder, v);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.new_item_user_manage, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.imageView)
        ImageView imageView;
        @Bind(R.id.tv_user_name)
        TextView tvUserName;
        @Bind(R.id.iv_user_type)
        ImageView ivUserType;
        @Bind(R.id.iv_user_auth)
        ImageView ivUserAuth;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_house_name)
        TextView tvHouseName;
        @Bind(R.id.tv_check_user)
        TextView tvCheckUser;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        void bindData(UserManageBean bean) {
            String name = bean.getName();
            if (!StringUtils.isEmpty(name)) {
                // Names over six characters keep only their first and last three: "Alexandrina"
                // (11) becomes "Ale***ina"; names of six or fewer show whole. An empty name falls
                // back to the mobile number.
                if (name.length() > 6) {
                    tvUserName.setText(name.substring(0, 3) + "***" + name.substring(name.length() - 3));
                } else {
                    tvUserName.setText(name);
                }
            } else {
                tvUserName.setText(bean.getMobile());
            }
            // Each of the eight on/off combinations of mobile, card and face access maps to its
            // own icon; the final else covers the case where all three are off.
            if (bean.isMobileOpen() && bean.isCardOpen() && bean.isFaceOpen()) {
                imageView.setImageResource(R.drawable.icon_user_item_phone_card_face);
            } else if (bean.isMobileOpen() && bean.isCardOpen() && !bean.isFaceOpen()) {
                imageView.setImageResource(R.drawable.icon_user_item_phone_card);
            } else if (bean.isMobileOpen() && !bean.isCardOpen() && bean.isFaceOpen()) {
                imageView.setImageResource(R.drawable.icon_user_item_phone_face);
            } else if (bean.isMobileOpen() && !bean.isCardOpen() && !bean.isFaceOpen()) {
                imageView.setImageResource(R.drawable.icon_user_item_phone);
            } else if (!bean.isMobileOpen() && bean.isCardOpen() && bean.isFaceOpen()) {
                imageView.setImageResource(R.drawable.icon_user_item_card_face);
            } else if (!bean.isMobileOpen() && bean.isCardOpen() && !bean.isFaceOpen()) {
                imageView.setImageResource(R.drawable.icon_user_item_card);
            } else if (!bean.isMobileOpen() && !bean.isCardOpen() && bean.isFaceOpen()) {
                imageView.setImageResource(R.drawable.icon_user_item_face);
            } else {
                imageView.setImageResource(R.drawable.icon_user_item_none);
            }

            // Type codes: 0 householder, 1 family, 2 tenant, 21 employer, 22 employee. Any other
            // code hides the icon, while an empty type leaves its visibility as it was.
            if (!StringUtils.isEmpty(bean.getType())) {
                ivUserType.setVisibility(View.VISIBLE);
                if (bean.getType().equals("0")) {
                    ivUserType.setImageResource(R.drawable.icon_user_type_house_holder);
                } else if (bean.getType().equals("2")) {
                    ivUserType.setImageResource(R.drawable.icon_user_type_tenant);
                } else if (bean.getType().equals("1")) {
                    ivUserType.setImageResource(R.drawable.icon_user_type_family);
                } else if (bean.getType().equals("22")) {
                    ivUserType.setImageResource(R.drawable.icon_user_type_employee);
                } else if (bean.getType().equals("21")) {
                    ivUserType.setImageResource(R.drawable.icon_user_type_employer);
                } else {
                    ivUserType.setVisibility(View.GONE);
                }
            }
            // Only the exact string "1" shows the badge; every other value hides it.
            if (bean.getIsReal().equals("1")) {//实人认证
                ivUserAuth.setVisibility(View.VISIBLE);
            } else {
                ivUserAuth.setVisibility(View.GONE);
            }
            String houseName = bean.getBuilding();
            if (!StringUtils.isEmpty(houseName)) {
                // Building names over eight characters are cut to six plus "***", so "Block A
                // Tower 3" (15) shows as "Block ***". Lengths seven and eight show whole, and an
                // empty name clears the text so a recycled row loses its old value.
                if (houseName.length() > 8) {
                    tvHouseName.setText(houseName.substring(0, 6) + "***");
                } else {
                    tvHouseName.setText(houseName);
                }
            } else {
                tvHouseName.setText("");
            }
            // A verified user shows the authorisation time, with a blue 查看 (view) label if enabled
            // or a red 异常 (abnormal) label if not. A rejected user shows the authorisation time
            // and a red 审核失败 (review failed). Anything else shows the time added and a blue 审核
            // (review). The verified check comes first, so it wins when a bean is both verified
            // and rejected.
            if (bean.isVerified()) {
                tvTime.setText(bean.getAuthTime());
                if (bean.isEnabled()) {
                    tvCheckUser.setText("查看");
                    tvCheckUser.setTextColor(context.getResources().getColor(R.color.color_397dff));
                    tvCheckUser.setBackground(context.getResources().getDrawable(R.drawable.bg_corner20_line_blue));
                } else {
                    tvCheckUser.setText("异常");
                    tvCheckUser.setTextColor(context.getResources().getColor(R.color.color_ff3030));
                    tvCheckUser.setBackground(context.getResources().getDrawable(R.drawable.bg_corner20_line_ffcccc));
                }
            } else if (bean.isRejected()) {
                tvTime.setText(bean.getAuthTime());
                tvCheckUser.setText("审核失败");
                tvCheckUser.setTextColor(context.getResources().getColor(R.color.color_ff3030));
                tvCheckUser.setBackground(context.getResources().getDrawable(R.drawable.bg_corner20_line_ffcccc));
            } else {
                tvTime.setText(bean.getAddTime());
                tvCheckUser.setText("审核");
                tvCheckUser.setTextColor(context.getResources().getColor(R.color.color_397dff));
                tvCheckUser.setBackground(context.getResources().getDrawable(R.drawable.bg_corner20_line_blue));
            }
        }
    }
}
