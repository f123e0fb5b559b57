/*
 * Shows a list of RentCollectResult entries as rows inflated from item_house_manage_landlord, with
 * a select mode that the caller switches on and off. The list passed to the constructor is held by
 * reference, and its size is the row count. setSelectMode stores the flag and calls
 * notifyDataSetChanged so that every visible row is rebound. onBindViewHolder then reads the flag
 * to swap between the checkbox and the enter arrow.
 */
package com.calnovia.manage.landlord.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.entity.result.RentCollectResult;
import com.nnccom.manage.R;

import java.util.List;

public class BuildingManageAdapter extends BaseRecyclerAdapter {
    private List<RentCollectResult> rentCollects;
    /**
     * False until setSelectMode is called, and read again on each bind, so it has to change
     * through setSelectMode to reach rows already on screen.
     */
    private boolean selectMode;

    public BuildingManageAdapter(Context context, List<RentCollectResult> rentCollects) {
        super(context);
        this.rentCollects = rentCollects;
    }

    public void setSelectMode(boolean mode) {
        this.selectMode = mode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rentCollects.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // In select mode the arrow becomes INVISIBLE and keeps its space. Outside select mode the
        // checkbox is GONE and takes no space, so the row layout shifts between the two modes.
        if(selectMode){
            holder.checkbox.setVisibility(View.VISIBLE);
            holder.ivEnter.setVisibility(View.INVISIBLE);
        }else{
            holder.checkbox.setVisibility(View.GONE);
            holder.ivEnter.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Passing parent with attachToRoot false gives the row its layout params from the
        // RecyclerView while leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_house_manage_landlord, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.checkbox)
        CheckBox checkbox;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_all_count)
        TextView tvAllCount;
        @Bind(R.id.tv_rent_count)
        TextView tvRentCount;
        @Bind(R.id.iv_enter)
        ImageView ivEnter;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
