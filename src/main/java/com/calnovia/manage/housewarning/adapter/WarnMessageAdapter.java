/*
 * Shows warning messages in a RecyclerView, each row with an unread marker, the content and a
 * time. Taps on a row's body and on its delete text both go to the item callback inherited from
 * the base adapter, together with the holder and the tapped view. The receiver then decides
 * whether to open or delete the message.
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
import com.calnovia.manage._comm.entity.bean.MyMessageBean;
import com.nnccom.manage.R;

import java.util.List;

public class WarnMessageAdapter extends BaseRecyclerAdapter {

    private Context context;
    private List<MyMessageBean> messages;

    public WarnMessageAdapter(Context context, List<MyMessageBean> messages){
        super(context);
        this.context = context;
        this.messages = messages;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        WarnMessageViewHolder warnMessageViewHolder = (WarnMessageViewHolder)viewHolder;
        warnMessageViewHolder.bindData(messages.get(position));

        // One listener serves both views. The receiver tells them apart by the view it is passed
        // and can take the position from the holder. When no callback is set, taps are ignored.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemCallback != null){
                    itemCallback.onItemClick(viewHolder, view);
                }
            }
        };
        warnMessageViewHolder.layoutContent.setOnClickListener(clickListener);
        warnMessageViewHolder.tvDelete.setOnClickListener(clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new WarnMessageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_warn_message, viewGroup, false));
    }

    public class WarnMessageViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.layout_content)
        LinearLayout layoutContent;
        @Bind(R.id.iv_read_status)
        ImageView ivReadStatus;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_delete)
        TextView tvDelete;

        public WarnMessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindData(MyMessageBean bean) {
            // The marker is visible only for unread messages. INVISIBLE rather than GONE keeps its
            // space, so read and unread rows stay aligned.
            ivReadStatus.setVisibility(bean.isRead() ? View.INVISIBLE : View.VISIBLE);
            tvContent.setText(bean.getContent());
            // The time is shown exactly as the bean holds it, with no parsing or formatting.
            tvTime.setText(bean.getAddTime());
        }
    }
}
