/*
 * Lists property fee entries. Each row shows name, building, mobile, a price prefixed with "¥" and
 * a status coloured by whether it is paid. onCreateViewHolder inflates the row into a ViewHolder
 * bound by ButterKnife. onBindViewHolder fills the row from the entry at its position and makes a
 * tap on the whole row call the inherited itemCallback with the holder and the tapped view.
 */
package com.calnovia.manage.property.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.entity.result.PropertyFeeResult;
import com.nnccom.manage.R;

import java.util.List;

public class PropertyFeeAdapter extends BaseRecyclerAdapter {
    private List<PropertyFeeResult.PropertyFeeListBean> feeList;
    private String keyword;
    public PropertyFeeAdapter(Context mContext, List<PropertyFeeResult.PropertyFeeListBean> feeList, String keyword) {
        super(mContext);
        this.feeList = feeList;
        this.keyword = keyword;
    }

    @Override
    public int getItemCount() {
        return feeList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // final is needed because the anonymous click listener below captures viewHolder.
        final ViewHolder viewHolder = (ViewHolder)holder;
        PropertyFeeResult.PropertyFeeListBean info = feeList.get(position);
        viewHolder.bindData(info);
        // The listener is set again on each bind and replaces the previous one on the recycled row
        // view. itemCallback is read at click time, so a callback set after binding still receives
        // the tap.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemCallback != null){
                    itemCallback.onItemClick(viewHolder, v);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_property_fee_manage, parent, false);
        return new ViewHolder(itemView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_address)
        TextView tvAddress;
        @Bind(R.id.tv_phone)
        TextView tvPhone;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_status)
        TextView tvStatus;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        void bindData(PropertyFeeResult.PropertyFeeListBean infoBean){
             tvName.setText(infoBean.getName());
             tvAddress.setText(infoBean.getBuilding());
             tvPhone.setText(infoBean.getMobile());
             // The price is joined to the symbol as a string, so a price of 120.5 shows "¥120.5".
             tvPrice.setText("¥"+infoBean.getPrice());
             tvStatus.setText(infoBean.getStatusName());
            // Both branches set the colour because rows are recycled. Without the else, an unpaid
            // row reusing a paid row's view would keep the grey colour.
            if (infoBean.isPaid()){
                tvStatus.setTextColor(tvStatus.getResources().getColor(R.color.text_grey_dark));
            }else{
                tvStatus.setTextColor(tvStatus.getResources().getColor(R.color.red_light));
            }
        }
    }
}
