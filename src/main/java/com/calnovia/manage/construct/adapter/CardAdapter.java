/*
 * Shows a single-choice list of cards, with each row showing the card id and a radio button.
 * selectedPosition records the tapped row, and every bind checks only that row's button. A tap
 * also replaces the contents of the caller-supplied selectedItems with that card. setSelectedItems
 * must be called before the first tap, since the click handler clears that list.
 */
package com.calnovia.manage.construct.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.calnovia.manage._comm.entity.bean.CardListDetailBean;
import com.nnccom.manage.R;

import java.util.List;

public class CardAdapter extends BaseRecyclerAdapter {

    private List<CardListDetailBean> cardList;
    private List<CardListDetailBean> selectedItems;
    /**
     * -1 means no row is chosen, so every radio button starts unchecked.
     */
    private int selectedPosition = -1;


    public CardAdapter(Context context, List<CardListDetailBean> cards) {
        super(context);
        this.cardList = cards;
    }

    public void setSelectedItems(List<CardListDetailBean> selectedItems) {
        this.selectedItems = selectedItems;
    }

    public List<CardListDetailBean> getSelectedItems() {
        return selectedItems;
    }

    @Override
    public int getItemCount() {
        return cardList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        final CardListDetailBean card = cardList.get(position);
        holder.bind(card);
        // Set on every bind because recycled holders keep the previous row's check state.
        holder.radioButton.setChecked(selectedPosition == position);
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Checks this button at once; notifyDataSetChanged then rebinds all rows so the
                // previously chosen one clears. position is the value captured at bind time.
                holder.radioButton.setChecked(true);
                selectedPosition = position;
                // After a tap the list holds exactly the tapped card.
                selectedItems.clear();
                selectedItems.add(card);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_card, parent, false);
        return new ViewHolder(view);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.radioButton)
        RadioButton radioButton;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(CardListDetailBean card) {
            tvName.setText(card.getCardId());
        }

    }

}
