/*
 * Lists renters as rows inflated from item_user_list_comm, each showing a name and a mobile
 * number. The constructor keeps the given list by reference, so its size at each call is the row
 * count. Each bind copies the bean's fields into the holder through bindRenter. It then sets a
 * click listener that forwards the holder and the clicked view to itemCallback from the base
 * adapter.
 */
package com.calnovia.manage.landlord.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.entity.bean.HouseRentUserBean;
import com.nnccom.manage.R;

import java.util.List;

public class RegisterRenterAdapter extends BaseRecyclerAdapter {
    private List<HouseRentUserBean> renters;

    public RegisterRenterAdapter(Context context, List<HouseRentUserBean> renters) {
        super(context);
        this.renters = renters;
    }

    @Override
    public int getItemCount() {
        return renters.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        // Needs i within the list's current size, so the list and the adapter's notifications must
        // stay in step.
        holder.bindRenter(renters.get(i));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // itemCallback may be unset. The check happens at click time, so a callback set
                // after binding still receives clicks.
                if(itemCallback != null){
                    itemCallback.onItemClick(holder, v);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_list_comm, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_mobile)
        TextView tvMobile;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindRenter(HouseRentUserBean bean){
            tvName.setText(bean.getName());
            tvMobile.setText(bean.getMobile());
        }
    }
}
