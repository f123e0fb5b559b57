/*
 * Lists cards in a RecyclerView using card_list_item rows, showing each card's name, its door name
 * when present, and a checkbox. The checkbox is not toggled here: it is checked only when the card
 * is in the list handed over by setSelectedList. Taps go to the inherited itemCallback, which
 * leaves selection changes to the caller.
 */
package com.calnovia.manage.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.entity.bean.CardListDetailBean;
import com.nnccom.manage.R;

import java.util.List;

/**
 * 选择卡片列表适配器
 */
public class SelectCardAdapter extends BaseRecyclerAdapter{
    private Context context;
    private List<CardListDetailBean> cards;

    /**
     * Null means no card is checked. Membership uses contains, so it depends on how
     * CardListDetailBean defines equality.
     */
    private List<CardListDetailBean> selectedList;

    /**
     * Stores the caller's list without redrawing; call notifyDataSetChanged afterwards so that
     * visible rows update.
     */
    public void setSelectedList(List<CardListDetailBean> selectedList) {
        this.selectedList = selectedList;
    }

    public SelectCardAdapter(Context context, List<CardListDetailBean> cards){
        super(context);
        this.context = context;
        this.cards = cards;
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        CardListDetailBean bean = cards.get(position);
        holder.bindData(bean);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemCallback != null) {
                    itemCallback.onItemClick(viewHolder, view);
                }
            }
        });
        // Both branches set the checkbox, so a recycled row never keeps the state of the card it
        // showed before.
        if (selectedList!=null && selectedList.contains(bean)) {
            holder.cb.setChecked(true);
        } else {
            holder.cb.setChecked(false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.card_list_item,parent,false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_card)
        TextView tvName;
        @Bind(R.id.tv_door)
        TextView tvDoor;
        @Bind(R.id.cb_card_checked)
        CheckBox cb;
        ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        void bindData(CardListDetailBean bean)
        {
            tvName.setText(bean.getName());
            // An empty door name hides the door line entirely; a non-empty one makes it visible
            // again, since a recycled row may have hidden it.
            if (StringUtils.isEmpty(bean.getDoorName())) {
                tvDoor.setVisibility(View.GONE);
            } else {
                tvDoor.setVisibility(View.VISIBLE);
                tvDoor.setText(bean.getDoorName());
            }
        }
    }

}
