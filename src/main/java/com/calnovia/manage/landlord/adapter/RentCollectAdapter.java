/*
 * Lists rent bills, one RentCollectResult.RentCollectBean per row, inflated from
 * item_rent_collect_info. onBindViewHolder hands the bean to the holder's bindBill. bindBill
 * writes the name, the rental followed by 元, a paid or unpaid status and the pay month.
 * onBindViewHolder then sets a row click listener that forwards to the base adapter's itemCallback
 * when one is set.
 */
package com.calnovia.manage.landlord.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.entity.result.RentCollectResult;
import com.nnccom.manage.R;

import java.util.List;

public class RentCollectAdapter extends BaseRecyclerAdapter {
    private List<RentCollectResult.RentCollectBean> rentBeans;

    public RentCollectAdapter(Context context, List<RentCollectResult.RentCollectBean> rentBeans) {
        super(context);
        this.rentBeans = rentBeans;
    }

    @Override
    public int getItemCount() {
        return rentBeans.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        holder.bindBill(rentBeans.get(i));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemCallback != null){
                    itemCallback.onItemClick(holder, v);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rent_collect_info, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Declared as an inner class, not a static one, so each holder carries a reference to its
     * adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_rent)
        TextView tvRent;
        @Bind(R.id.tv_status)
        TextView tvStatus;
        @Bind(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindBill(RentCollectResult.RentCollectBean bean){
            tvName.setText(bean.getName());
            // String.valueOf turns the rental into text, and 元 is appended with no space between
            // them.
            tvRent.setText(String.valueOf(bean.getRental()) + "元");
            // Paid bills get plain 已支付 text in blue. Unpaid bills get 未支付 underlined through the
            // <u> tag that Html.fromHtml parses, in light red, so the two states differ in both
            // colour and underline.
            if(bean.isPaid()){
                tvStatus.setText(Html.fromHtml("已支付"));
                tvStatus.setTextColor(tvStatus.getResources().getColor(R.color.blue_018AEA));
            }else{
                tvStatus.setText(Html.fromHtml("<u>未支付</u>"));
                tvStatus.setTextColor(tvStatus.getResources().getColor(R.color.red_light));
            }
            // Sets the time text on every bind regardless of payment state, so a recycled row
            // never shows an earlier bill's month.
            tvTime.setText(bean.getPayMonth());
        }
    }
}
