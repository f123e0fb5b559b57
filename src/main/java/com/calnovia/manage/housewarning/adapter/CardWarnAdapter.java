package com.calnovia.manage.housewarning.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.calnovia.manage._comm.entity.bean.CardWarnBean;
import com.calnovia.manage._comm.view.SwipeMenuLayout;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows CardWarnBean warning records as swipeable item_card_warn rows, each with a selection
 * checkbox. selectedKeys holds the ids of ticked cards. Each bind sets its row's checkbox from
 * that list, and the checkbox click handler adds or removes the card's id. onBindViewHolder
 * forwards taps on the content area and on the whitelist, freeze and delete buttons to the
 * inherited itemCallback. Callers can replace the selection with setSelectedKeys or read it live
 * through getSelectedKeys.
 */
public class CardWarnAdapter extends BaseRecyclerAdapter{

    private Context context;
    private List<CardWarnBean> cards;
    /**
     * Ids of the ticked cards. The list outlives recycling and scrolling because each row reads it
     * when it binds.
     */
    private List<String> selectedKeys = new ArrayList<>();

    public CardWarnAdapter(Context context, List<CardWarnBean> cards) {
        super(context);
        this.context = context;
        this.cards = cards;
    }

    @SuppressLint("SetTextI18n")
    public void setSelectedKeys(List<String> keys){
        selectedKeys.clear();
        selectedKeys.addAll(keys);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy. The adapter's checkbox clicks keep changing it, and edits
     * made by the caller reach the rows on their next bind.
     */
    public List<String> getSelectedKeys() {
        return selectedKeys;
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        final HwMessageHolder holder = (HwMessageHolder) viewHolder;
        holder.bindCard(cards.get(i));

        // Four views share this listener, and the callback tells a content tap from the whitelist,
        // freeze or delete buttons by the view it receives.
        OnSingleClickListener listener = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (itemCallback!=null){
                    itemCallback.onItemClick(viewHolder,view);
                }
            }
        };
        holder.layoutContent.setOnClickListener(listener);
        holder.tvAddToWhitelist.setOnClickListener(listener);
        holder.tvFreeze.setOnClickListener(listener);
        holder.tvDelete.setOnClickListener(listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new HwMessageHolder(LayoutInflater.from(context).inflate(R.layout.item_card_warn, viewGroup, false));
    }


    public class HwMessageHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.checkBox)
        CheckBox checkBox;
        @Bind(R.id.tv_user_name)
        TextView tvUserName;
        @Bind(R.id.tv_open_time)
        TextView tvOpenTime;
        @Bind(R.id.tv_num)
        TextView tvNum;
        @Bind(R.id.layout_content)
        RelativeLayout layoutContent;
        @Bind(R.id.tv_add_to_whitelist)
        TextView tvAddToWhitelist;
        @Bind(R.id.tv_freeze)
        TextView tvFreeze;
        @Bind(R.id.tv_delete)
        TextView tvDelete;
        @Bind(R.id.swipeMenuLayout)
        SwipeMenuLayout swipeMenuLayout;

        public HwMessageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindCard(CardWarnBean card){

            // The first line shows the card id. The other two put fixed labels in front of the
            // last warning time and the warning count.
            tvUserName.setText(card.getCardId());
            tvOpenTime.setText("最后预警日期："+card.getWarnTime());
            tvNum.setText("预警次数"+card.getWarnNum());

            // setChecked does not invoke the OnClickListener, so restoring the state here never
            // edits selectedKeys.
            checkBox.setChecked(selectedKeys.contains(card.getId())?true:false);

            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When onClick runs, isChecked already holds the new state. Ticking adds the
                    // id once, with no duplicates, and unticking removes it if present. Ticking
                    // and then unticking a card leaves the list as it was.
                    if (checkBox.isChecked()){
                        if (selectedKeys.contains(card.getId())){
                            return;
                        }
                        selectedKeys.add(card.getId());
                    }else{
                        if (selectedKeys.contains(card.getId())){
                            selectedKeys.remove(card.getId());
                        }
                    }
                }
            });
        }
    }
}
