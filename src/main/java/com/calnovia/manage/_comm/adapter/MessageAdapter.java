/*
 * Lists MessageBean items in RecyclerView rows inflated from item_user_message. Each row shows
 * title, time and content, with a small red circle left of the title when the message is unread.
 * Taps on the content area and on the delete text both go to the inherited itemCallback with the
 * holder and the tapped view, so the callback tells the two apart by the view.
 */
package com.calnovia.manage._comm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.entity.bean.MessageBean;
import com.nnccom.manage.R;

import java.util.List;

public class MessageAdapter extends BaseRecyclerAdapter {

    private List<MessageBean> messages;

    public MessageAdapter(Context context, List<MessageBean> messages) {
        super(context);
        this.messages = messages;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MessageHolder holder = (MessageHolder) viewHolder;
        holder.bindMessage(messages.get(position));

        // One listener serves both views. itemCallback is checked at click time, not at bind time,
        // so a callback set after binding still receives the taps.
        View.OnClickListener lis = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemCallback != null) {
                    itemCallback.onItemClick(viewHolder, v);
                }
            }
        };
        holder.layoutContent.setOnClickListener(lis);
        holder.tvDelete.setOnClickListener(lis);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent but not attached (false), so the layout params fit the
        // RecyclerView while the RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_message, parent, false);
        return new MessageHolder(view);
    }

    public class MessageHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.layout_content)
        LinearLayout layoutContent;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_delete)
        TextView tvDelete;

        public MessageHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through MessageAdapter$MessageHolder$$ViewBinder. This must
            // run before bindMessage uses them.
            ButterKnife.bind(this, itemView);
        }

        void bindMessage(MessageBean messageBean) {
            tvContent.setText(messageBean.getContent());
            tvTime.setText(messageBean.getAddTime());
            tvTitle.setText(messageBean.getTitle());
            // Read messages clear the drawable explicitly, because a reused holder may still carry
            // the red circle from an unread row.
            if (messageBean.isRead()) {
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_text_red_circle_8, 0, 0, 0);
            }
        }
    }
}
