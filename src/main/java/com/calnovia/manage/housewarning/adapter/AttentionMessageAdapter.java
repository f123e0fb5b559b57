/*
 * Shows MyMessageBean messages in a RecyclerView, one item_attention_msg row per entry.
 * onCreateViewHolder inflates the row, and the holder binds its views through ButterKnife.
 * onBindViewHolder fills the row from the message at that position. It also sends clicks on the
 * content area and on the delete button to the inherited itemCallback, which tells the two apart
 * by the clicked view. The message list is held by reference, so its current size and contents
 * drive getItemCount and binding.
 */
package com.calnovia.manage.housewarning.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.calnovia.manage._comm.entity.bean.MyMessageBean;
import com.nnccom.manage.R;

import java.util.List;

public class AttentionMessageAdapter extends BaseRecyclerAdapter{

    private Context context;
    /**
     * This is the caller's own list; changes to it show up only after the caller notifies the
     * adapter.
     */
    private List<MyMessageBean> messages;

    public AttentionMessageAdapter(Context context, List<MyMessageBean> messages) {
        super(context);
        this.context = context;
        this.messages = messages;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final AttentionMessageViewHolder holder = (AttentionMessageViewHolder) viewHolder;
        holder.bindMessage(messages.get(i));
        // One listener serves both clickable views. The callback receives the tapped view, so the
        // receiver can check whether the content area or the delete button was pressed.
        OnSingleClickListener onSingleClickListener = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // itemCallback is read at click time, so a callback set after binding still gets
                // clicks, and while it is null taps are ignored.
                if(itemCallback!=null){
                    itemCallback.onItemClick(viewHolder,view);
                }
            }
        };
        holder.layoutContent.setOnClickListener(onSingleClickListener);
        holder.tvDelete.setOnClickListener(onSingleClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AttentionMessageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_attention_msg,viewGroup,false));
    }

    public class AttentionMessageViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.iv_read_status)
        ImageView ivReadStatus;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_mobile)
        TextView tvMobile;
        @Bind(R.id.tv_door_name)
        TextView tvDoorName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_open_status)
        TextView tvOpenStatus;
        @Bind(R.id.layout_content)
        LinearLayout layoutContent;
        @Bind(R.id.tv_delete)
        TextView tvDelete;

        public AttentionMessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        void bindMessage(MyMessageBean messageBean){
            // The mobile field is hidden in every message row.
            tvMobile.setVisibility(View.GONE);

            // INVISIBLE rather than GONE keeps the dot's space, so read and unread rows line up.
            // isRead() true hides the dot; false shows it.
            ivReadStatus.setVisibility(messageBean.isRead()?View.INVISIBLE:View.VISIBLE);
            tvName.setText(messageBean.getTitle());
            tvDoorName.setText(messageBean.getContent());
            tvTime.setText(messageBean.getAddTime());
            tvOpenStatus.setText(messageBean.getStatusText());
        }

    }
}
