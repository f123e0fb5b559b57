/*
 * Shows card operation records in a RecyclerView, one row per CardRecordBean from
 * item_card_record. onCreateViewHolder builds a holder whose views ButterKnife binds,
 * onBindViewHolder fills it through bindData, and a tap anywhere on the row goes to the inherited
 * itemCallback. The list is kept by reference, so the rows follow that list.
 */
package com.calnovia.manage.card.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.entity.bean.CardRecordBean;
import com.nnccom.manage.R;

import java.util.List;

public class SetCardRecordAdapter extends BaseRecyclerAdapter {
    /**
     * Must be non-null; getItemCount and onBindViewHolder read it without a check.
     */
    private List<CardRecordBean> records;

    public SetCardRecordAdapter(Context context,List<CardRecordBean> list) {
        super(context);
        this.records=list;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder=(ViewHolder) viewHolder;
        holder.bindData(records.get(position));
        // The whole row is the click target, and the callback receives the holder to find its
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemCallback!=null){
                    itemCallback.onItemClick(holder,v);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the row itself while parent supplies layout
        // params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_card_record, parent, false);
        ViewHolder holder=new ViewHolder(view);
        return holder;
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_status)
        TextView tvStatus;
        @Bind(R.id.layout_msg)
        RelativeLayout layoutMsg;
        @Bind(R.id.tv_content)
        TextView tvContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
        void bindData(CardRecordBean bean){
            tvName.setText(bean.getUsername());
            tvTime.setText(bean.getAddTime());
            // Status text and color are set only when operText is non-empty; an empty operText
            // clears the text instead.
            if(!StringUtils.isEmpty(bean.getOperText())){
                // Oper "1" uses black_666 and "2" color_f85154; any other value keeps the color
                // the reused view already had.
                if(bean.getOper().equals("1")){
                    tvStatus.setTextColor(tvStatus.getResources().getColor(R.color.black_666));
                }else if(bean.getOper().equals("2")){
                    tvStatus.setTextColor(tvStatus.getResources().getColor(R.color.color_f85154));
                }
                tvStatus.setText(bean.getOperText());
            }else{
                tvStatus.setText("");
            }
            // Visibility is set in both branches so a reused row doesn't keep the summary line of
            // an earlier record.
            if(!StringUtils.isEmpty(bean.getCardSummary())){
                tvContent.setText(bean.getCardSummary());
                tvContent.setVisibility(View.VISIBLE);
            }else{
                tvContent.setVisibility(View.GONE);
            }
        }
    }
}
