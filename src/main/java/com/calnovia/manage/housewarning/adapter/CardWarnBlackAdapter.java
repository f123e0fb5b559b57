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
import com.calnovia.manage._comm.entity.bean.CardWarnWhiteBlackBean;
import com.calnovia.manage._comm.view.SwipeMenuLayout;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows CardWarnWhiteBlackBean entries as item_card_white_black rows, each with a checkbox
 * selection kept in selectedKeys. It works like the card warning list, but each row shows the card
 * id, the operator and the operation time. The whitelist and freeze buttons are hidden, so only
 * the content area and delete forward taps to itemCallback. The recordMode flag, fixed at
 * construction, chooses the label on the third text line. Selection is replaced through
 * setSelectedKeys and read live through getSelectedKeys.
 */
public class CardWarnBlackAdapter extends BaseRecyclerAdapter {

    private Context context;
    private List<CardWarnWhiteBlackBean> items;
    private List<String> selectedKeys = new ArrayList<>();
    /**
     * true labels every row "查看记录" (view records); false labels it "查看用户" (view users).
     */
    private boolean recordMode = false;

    public CardWarnBlackAdapter(Context context, List<CardWarnWhiteBlackBean> items, boolean recordMode) {
        super(context);
        this.context = context;
        this.items = items;
        this.recordMode = recordMode;
    }

    @SuppressLint("SetTextI18n")
    public void setSelectedKeys(List<String> keys) {
        selectedKeys.clear();
        selectedKeys.addAll(keys);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list. Checkbox clicks keep changing it, and edits made by the caller appear
     * in each row on its next bind.
     */
    public List<String> getSelectedKeys() {
        return selectedKeys;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct view type per position limits holder reuse to the same position. The type is
        // not used when inflating.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        final HwMessageHolder holder = (HwMessageHolder) viewHolder;
        holder.bindItem(items.get(i));

        OnSingleClickListener listener = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (itemCallback != null) {
                    itemCallback.onItemClick(viewHolder, view);
                }
            }
        };
        // Only these two views get the listener; the whitelist and freeze buttons are hidden in
        // bindItem.
        holder.layoutContent.setOnClickListener(listener);
        holder.tvDelete.setOnClickListener(listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new HwMessageHolder(LayoutInflater.from(context).inflate(R.layout.item_card_white_black, viewGroup, false));
    }


    public class HwMessageHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.checkBox)
        CheckBox checkBox;
        @Bind(R.id.tv_user_name)
        TextView tvUserName;
        @Bind(R.id.tv_house_name)
        TextView tv_house_name;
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

        void bindItem(CardWarnWhiteBlackBean item) {
            // Both buttons are hidden in every row, leaving delete as the only swipe action.
            tvAddToWhitelist.setVisibility(View.GONE);
            tvFreeze.setVisibility(View.GONE);
            tvUserName.setText(item.getCardId());
            // The second and third lines put fixed labels in front of the operator's username and
            // the time of the operation.
            tv_house_name.setText("操作人员:"+item.getUsername());
            tvOpenTime.setText("操作时间:"+item.getAddTime());
            // The label depends only on the adapter-wide recordMode, not on the item.
            tvNum.setText(recordMode?"查看记录":"查看用户");

            // setChecked does not fire the OnClickListener, so restoring the tick here leaves
            // selectedKeys unchanged.
            checkBox.setChecked(selectedKeys.contains(item.getId())?true:false);

            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When the handler runs, isChecked holds the new state. A tick adds the id
                    // only if it is absent, and an untick removes it if present.
                    if (checkBox.isChecked()){
                        if (selectedKeys.contains(item.getId())){
                            return;
                        }
                        selectedKeys.add(item.getId());
                    }else{
                        if (selectedKeys.contains(item.getId())){
                            selectedKeys.remove(item.getId());
                        }
                    }
                }
            });
        }
    }
}
