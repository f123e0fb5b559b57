/*
 * Lists users for selection, one row per UserManageBean from item_user_multi. radioMode fixed at
 * construction picks the row style: a visible radio button, or a visible delete control that
 * reports taps. Each bind marks the row checked when its bean is in the list given to
 * setSelectedUsers, and every row tap goes to the inherited itemCallback.
 */
package com.calnovia.manage.card.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.entity.bean.UserManageBean;
import com.nnccom.manage.R;

import java.util.List;

public class UserChooseMultiAdapter extends BaseRecyclerAdapter{
    private List<UserManageBean> users;
    /**
     * Set once by the constructor; true shows radio buttons, false shows the delete control
     * instead.
     */
    private boolean radioMode=false;
    /**
     * Stays null until setSelectedUsers is called, and then no row is checked.
     */
    private List<UserManageBean> selectedUsers;

    public UserChooseMultiAdapter(Context context,List<UserManageBean> users,boolean radioModeEnable) {
        super(context);
        this.users=users;
        this.radioMode=radioModeEnable;
    }

    /**
     * Keeps the list by reference without calling notifyDataSetChanged, so rows already on screen
     * change only when rebound.
     */
    public void setSelectedUsers(List<UserManageBean> selectedUsers){
        this.selectedUsers=selectedUsers;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder=(ViewHolder)viewHolder;
        final UserManageBean bean=users.get(position);
        holder.bindData(bean);
        View.OnClickListener listener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemCallback!=null){
                    itemCallback.onItemClick(holder,v);
                }
            }
        };

        //处理已选中的情况
        if(selectedUsers!=null&&selectedUsers.contains(bean)){
            // Contains compares with UserManageBean.equals; the check is cleared in the other
            // branch so a reused holder never keeps an old state.
            holder.radioButton.setChecked(true);
        }else{
            holder.radioButton.setChecked(false);
        }

        holder.itemView.setOnClickListener(listener);
        // Only the active control is made visible; in delete mode the delete control reports taps
        // through the same listener as the row.
        if(radioMode){
            holder.radioButton.setVisibility(View.VISIBLE);
        }else{
            holder.delete.setVisibility(View.VISIBLE);
            holder.delete.setOnClickListener(listener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_multi, parent, false);
        ViewHolder holder=new ViewHolder(view);
        return holder;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.radioButton)
        RadioButton radioButton;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_phone)
        TextView tvPhone;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.delete_user)
        View delete;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
        void bindData(UserManageBean bean){
            // isAssign "1" appends （已分配） in red font through Html.fromHtml; any other value, or
            // none, shows the plain name.
            if(!StringUtils.isEmpty(bean.getIsAssign())&&bean.getIsAssign().equals("1")){
                String content=bean.getName()+"<font color='red'>（已分配）</font>";
                CharSequence text =Html.fromHtml(content);
                tvName.setText(text);
            }else{
                tvName.setText(bean.getName());
            }
            // The phone is wrapped in full-width parentheses, or cleared when there is no mobile.
            tvPhone.setText(!StringUtils.isEmpty(bean.getMobile())?"（"+bean.getMobile()+"）":"");
            // The time line is visible only when addTime is non-empty; its text is set either way.
            tvTime.setVisibility(!StringUtils.isEmpty(bean.getAddTime())?View.VISIBLE:View.GONE);
            tvTime.setText(bean.getAddTime());
        }
    }
}
