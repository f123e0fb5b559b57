/*
 * Shows visitor records in a RecyclerView, inflating one item_visitor row per record and filling
 * it through the nested ViewHolder's bindData. The adapter reads the list it was given on every
 * count and bind, so later changes to that list appear only after the RecyclerView is notified.
 * Taps on a row's tvEnter or tvSeeDetail go to the itemCallback inherited from
 * BaseRecyclerAdapter, which receives the holder and the tapped view.
 */
package com.calnovia.manage.visitor.adapter;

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
import com.calnovia.manage._comm.entity.result.NewVisitorInfoResult;
import com.nnccom.manage.R;

import java.util.List;

public class VisitorAdapter extends BaseRecyclerAdapter {

    /**
     * Kept by reference, not copied; a null list makes getItemCount throw.
     */
    private List<NewVisitorInfoResult.NewVisitorBean> visitors;

    public VisitorAdapter(Context context, List<NewVisitorInfoResult.NewVisitorBean> visitors) {
        super(context);
        this.visitors = visitors;
    }

    @Override
    public int getItemCount() {
        return visitors.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.bindData(visitors.get(position));

        // A fresh listener is made on every bind and replaces the one left on recycled views.
        // itemCallback is read at click time, so a callback set after binding still gets clicks.
        // Both views share this listener, so the receiver tells them apart by the view argument.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemCallback != null) {
                    itemCallback.onItemClick(holder, v);
                }
            }
        };
        holder.tvSeeDetail.setOnClickListener(listener);
        holder.tvEnter.setOnClickListener(listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false so the RecyclerView adds the row itself, while the parent's layout
        // params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_visitor, parent, false);
        return new VisitorAdapter.ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_address)
        TextView tvAddress;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_enter)
        TextView tvEnter;
        @Bind(R.id.iv_unusable)
        ImageView ivUnusable;
        @Bind(R.id.tv_card_id)
        TextView tvCardId;
        @Bind(R.id.tv_see_detail)
        TextView tvSeeDetail;
        @Bind(R.id.tv_count)
        TextView tvCount;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Sets the text fields, then picks one of two looks from getIsExpired. A value of 0 shows
         * tvEnter and a blue tag; any other value shows the unusable image, tvSeeDetail and a grey
         * tag. Each branch sets the same five properties, so a recycled row keeps nothing from its
         * previous record.
         */
        void bindData(NewVisitorInfoResult.NewVisitorBean data) {
            tvName.setText(data.getName());
            tvAddress.setText(data.getBuildingName());
            tvTime.setText(data.getAddTime());
            // Only the exact string "1" gets the first label; any other type, null included, gets
            // the second.
            tvCardId.setText("1".equals(data.getVisitorType()) ? "临停" : "住宿");
            tvCount.setText(data.getNum());
            // Set on every bind, whichever record is shown.
            tvEnter.setText("查看详情");
            if (data.getIsExpired() == 0) {
                tvEnter.setVisibility(View.VISIBLE);
                ivUnusable.setVisibility(View.GONE);
                tvSeeDetail.setVisibility(View.GONE);
                tvCardId.setBackgroundResource(R.drawable.bg_corner20_line_b4ceff_content_ecf3ff);
                tvCardId.setTextColor(tvCardId.getResources().getColor(R.color.color_397dff));
            } else {
                tvEnter.setVisibility(View.GONE);
                ivUnusable.setVisibility(View.VISIBLE);
                tvSeeDetail.setVisibility(View.VISIBLE);
                tvCardId.setBackgroundResource(R.drawable.bg_corner20_f2);
                tvCardId.setTextColor(tvCardId.getResources().getColor(R.color.black_999));
            }
        }
    }
}
