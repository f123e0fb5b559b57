/*
 * Lists visitor codes in a RecyclerView: each VisitorCodeBean becomes an inflated
 * item_visitor_code row that the nested ViewHolder fills. The list is read live on each count and
 * bind. Taps on tvEnter or tvSeeDetail go to the inherited itemCallback with the holder and the
 * tapped view. Because the divider visibility is set on every bind, with VISIBLE at position 0 and
 * GONE elsewhere, a holder recycled away from the top does not keep its divider.
 */
package com.calnovia.manage.visitor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.entity.bean.VisitorCodeBean;
import com.nnccom.manage.R;

import java.util.List;

public class VisitorCodeAdapter extends BaseRecyclerAdapter {

    /**
     * Kept by reference, not copied; a null list makes getItemCount throw.
     */
    private List<VisitorCodeBean> codes;

    public VisitorCodeAdapter(Context context, List<VisitorCodeBean> codes) {
        super(context);
        this.codes = codes;
    }

    @Override
    public int getItemCount() {
        return codes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Safe to cast because onCreateViewHolder only creates this ViewHolder.
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.bindData(codes.get(position));

        // Rebuilt on each bind so a recycled row's old listener is replaced. itemCallback is
        // checked when the click happens, and the receiver distinguishes the two views by the view
        // argument.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemCallback != null) {
                    itemCallback.onItemClick(holder, v);
                }
            }
        };
        holder.tvEnter.setOnClickListener(listener);
        holder.tvSeeDetail.setOnClickListener(listener);

        // 只有第一个item显示分割线
        holder.viewDivide.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false; the RecyclerView attaches the row, while the parent's layout
        // params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_visitor_code, parent, false);
        return new VisitorCodeAdapter.ViewHolder(view);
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
        @Bind(R.id.layout_code)
        RelativeLayout layoutCode;
        @Bind(R.id.view_divide)
        View viewDivide;
        @Bind(R.id.tv_owner)
        TextView tvOwner;
        @Bind(R.id.iv_unusable)
        ImageView ivUnusable;
        @Bind(R.id.tv_tag)
        TextView tvTag;
        @Bind(R.id.tv_see_detail)
        TextView tvSeeDetail;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * isUsable picks the row's look. A usable code shows tvEnter, a blue tag and a dark name;
         * an unusable one shows the unusable image, tvSeeDetail, a grey tag and a grey name. Every
         * branch sets the same six properties, so no colour or visibility leaks from a previously
         * bound code.
         */
        void bindData(VisitorCodeBean data) {
            tvName.setText(data.getName());
            tvAddress.setText(data.getAddress());
            tvOwner.setText(data.getUserName());
            // Joins start and end with "-", for example "09:00" and "18:00" give "09:00-18:00"; a
            // null part shows as the text "null".
            tvTime.setText(data.getStartTime() + "-" + data.getEndTime());
            if (data.isUsable()) {
                ivUnusable.setVisibility(View.GONE);
                tvEnter.setVisibility(View.VISIBLE);
                tvSeeDetail.setVisibility(View.GONE);
                tvTag.setBackgroundResource(R.drawable.bg_corner20_line_b4ceff_content_ecf3ff);
                tvTag.setTextColor(tvTag.getResources().getColor(R.color.color_397dff));
                tvName.setTextColor(tvName.getResources().getColor(R.color.black_333));
            } else {
                ivUnusable.setVisibility(View.VISIBLE);
                tvEnter.setVisibility(View.GONE);
                tvSeeDetail.setVisibility(View.VISIBLE);
                tvTag.setBackgroundResource(R.drawable.bg_corner20_f2);
                tvTag.setTextColor(tvTag.getResources().getColor(R.color.black_999));
                tvName.setTextColor(tvName.getResources().getColor(R.color.black_999));
            }
        }
    }
}
