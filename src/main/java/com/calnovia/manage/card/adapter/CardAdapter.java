/*
 * Shows cards by id in a RecyclerView, either as a selection list with radio buttons or as a list
 * with a delete button. onBindViewHolder fills each row and sends clicks on the row to the
 * itemCallback inherited from BaseRecyclerAdapter. In non-selectable mode, clicks on the delete
 * button go to the same callback. The holder is passed along so the receiver can get the row's
 * position. The selected list is supplied from outside and is only read here.
 */
package com.calnovia.manage.card.adapter;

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
import com.calnovia.manage._comm.entity.bean.CardListDetailBean;
import com.nnccom.manage.R;

import java.util.List;

public class CardAdapter extends BaseRecyclerAdapter {
    /**
     * When this is null, no radio button is checked. Matching uses contains, so
     * CardListDetailBean's equals decides which rows are checked.
     */
    private List<CardListDetailBean> selected;
    private List<CardListDetailBean> items;
    private boolean selectable;

    public CardAdapter(Context context, List<CardListDetailBean> items, boolean selectable) {
        super(context);
        this.items = items;
        this.selectable = selectable;
    }

    /**
     * The caller's list is kept without copying. Rows reflect it only on their next bind, so the
     * caller must notify the adapter.
     */
    public void setSelected(List<CardListDetailBean> selected) {
        this.selected = selected;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        final CardListDetailBean item = items.get(position);

        holder.bind(item);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemCallback != null) {
                    itemCallback.onItemClick(holder, v);
                }
            }
        };

        // The check state is set in both branches because a recycled holder keeps the previous
        // row's state.
        if (selected != null && selected.contains(item)) {
            holder.radioButton.setChecked(true);
        } else {
            holder.radioButton.setChecked(false);
        }

        holder.itemView.setOnClickListener(clickListener);

        // In non-selectable mode, the delete view shares the row's listener. The receiver tells
        // the two apart by the view it is passed.
        if (selectable) {
            holder.radioButton.setVisibility(View.VISIBLE);
        } else {
            holder.delete.setVisibility(View.VISIBLE);
            holder.delete.setOnClickListener(clickListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_card_list, parent, false);
        return new ViewHolder(rootView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.radioButton)
        RadioButton radioButton;
        @Bind(R.id.delete_card)
        TextView delete;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(CardListDetailBean bean) {
            tvName.setText(bean.getCardId());
        }
    }
}
