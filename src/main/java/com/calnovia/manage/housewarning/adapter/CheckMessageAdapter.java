/*
 * Shows a list of messages in a RecyclerView, each row with an unread marker, title, content, time
 * and status icon. onCreateViewHolder inflates item_check_message, and onBindViewHolder fills the
 * holder from the message at that position and attaches one listener to both the row content and
 * the delete label. That listener forwards the holder and the tapped view to the base class's
 * itemCallback, so the receiver tells a row tap from a delete tap by the view.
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

public class CheckMessageAdapter extends BaseRecyclerAdapter {

    private List<MyMessageBean> messages;
    private Context context;

    public CheckMessageAdapter(Context context, List<MyMessageBean> messages) {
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
        CheckMessageViewHolder holder = (CheckMessageViewHolder) viewHolder;
        holder.bindData(messages.get(i));

        // Rebuilt on every bind so it captures the current holder; itemCallback is checked for
        // null only when a click happens.
        OnSingleClickListener onSingleClickListener = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (itemCallback != null) {
                    itemCallback.onItemClick(viewHolder, v);
                }
            }
        };
        holder.layoutContent.setOnClickListener(onSingleClickListener);
        holder.tvDelete.setOnClickListener(onSingleClickListener);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_check_message, viewGroup, false);
        return new CheckMessageViewHolder(view);
    }

    /**
     * Static, so the holder keeps no reference to the adapter instance, and bindData needs none.
     */
    static class CheckMessageViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_read_status)
        ImageView ivReadStatus;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.iv_status)
        ImageView ivStatus;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.layout_content)
        LinearLayout layoutContent;
        @Bind(R.id.tv_delete)
        TextView tvDelete;


        public CheckMessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindData(MyMessageBean bean) {
            // Both branches set visibility because a rebound holder keeps the previous row's
            // state; INVISIBLE keeps the marker's space, so the row layout does not shift between
            // read and unread.
            if (bean.isRead()) {
                ivReadStatus.setVisibility(View.INVISIBLE);
            } else {
                ivReadStatus.setVisibility(View.VISIBLE);
            }
            tvName.setText(bean.getTitle());
            tvContent.setText(bean.getContent());
            tvTime.setText(bean.getAddTime());
            // Status codes "0", "1" and "2" select the normal, abnormal and to-be-checked icons;
            // any other value leaves the current image unchanged.
            switch (bean.getDetail()) {
                case "0"://正常
                    ivStatus.setImageResource(R.drawable.icon_normal);
                    break;
                case "1"://异常
                    ivStatus.setImageResource(R.drawable.icon_abnormal);
                    break;
                case "2"://待核查
                    ivStatus.setImageResource(R.drawable.icon_to_be_abserved);
                    break;
            }
        }
    }
}
