/*
 * Shows one expandable row per police user, with name, phone and an arrow icon; the one expanded
 * row also shows a nested list of that user's villages. toggleItem stores which row is open in
 * selectedPosition and asks RecyclerView to rebind the old and new rows. onBindViewHolder reads
 * selectedPosition to pick the arrow, fill the nested list and show or hide it. Row taps only
 * reach itemCallback from BaseRecyclerAdapter; the adapter never calls toggleItem itself, so
 * expansion changes only when outside code calls it. Village taps are handled by
 * VillageViewHolder.
 */
package com.calnovia.manage.police.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseListAdapter;
import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.utils.common.ListViewUtils;
import com.calnovia.manage._comm.entity.bean.PoliceUserBean;
import com.calnovia.manage._comm.entity.bean.VillageChooseBean;
import com.calnovia.manage._comm.view.MyListView;
import com.nnccom.manage.R;

import java.util.List;

public class ChoosePoliceAreaAdapter extends BaseRecyclerAdapter {

    /**
     * The adapter keeps the caller's list without copying it and reads it on every count and bind,
     * so changes to it show only after a notify call.
     */
    private List<PoliceUserBean> policeUsers;
    /**
     * Adapter position of the single expanded row, or -1 when no row is open, so at most one row
     * is open at a time.
     */
    private int selectedPosition = -1;

    public ChoosePoliceAreaAdapter(Context context, List<PoliceUserBean> policeUsers) {
        super(context);
        this.policeUsers = policeUsers;
    }

    /**
     * Expands the given item, collapsing the previously expanded one; tapping the expanded item collapses it.
     */
    public void toggleItem(int position) {
        if (selectedPosition!=position){
            // Rebinds the previously open row so it redraws collapsed, before the new position
            // replaces it.
            notifyItemChanged(selectedPosition);
            selectedPosition = position;
        } else {
            selectedPosition = -1;
        }
        // Both branches rebind the tapped row, which flips it between open and closed. Example:
        // with row 2 open, toggleItem(5) rebinds rows 2 and 5 and leaves 5 open; calling
        // toggleItem(5) again sets -1 and rebinds 5 closed.
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return policeUsers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final PoliceUserBean policeUser = policeUsers.get(position);
        final List<VillageChooseBean> villages = policeUser.getVillageList();
        if (position == selectedPosition) {
            viewHolder.ivIndicator.setImageResource(R.drawable.icon_up_line_grey);
            if (villages != null){
                // A new inner adapter is built on each bind of the open row; it holds the villages
                // and policeUser of this bind, so it shows that list as it was when bound.
                viewHolder.listView.setAdapter(new BaseListAdapter(context){
                    @Override
                    public int getCount() {
                        return villages.size();
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        VillageViewHolder villageViewHolder;
                        VillageChooseBean villageBean = villages.get(position);
                        if(convertView == null) {
                            // Inflated with a null parent, so layout params declared on the root
                            // of item_police_village are not applied.
                            convertView = inflater.inflate(R.layout.item_police_village, null);
                            villageViewHolder = new VillageViewHolder(convertView);
                            // The holder is kept as the view's tag so a recycled convertView
                            // reuses it instead of finding its views again.
                            convertView.setTag(villageViewHolder);
                        } else {
                            villageViewHolder = (VillageViewHolder) convertView.getTag();
                        }
                        // Passes the police user's code along so the village click can carry it to
                        // the next screen.
                        villageViewHolder.bindVillage(villageBean, policeUser.getCode());
                        return convertView;
                    }
                });
                // Runs only after the new adapter is set, so it works on the village rows just
                // attached.
                ListViewUtils.adjustListViewHeight(viewHolder.listView);
            } else {
                // A user without a village list gets no adapter, so a recycled holder does not
                // keep showing the previous user's villages.
                viewHolder.listView.setAdapter(null);
            }
            viewHolder.listView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivIndicator.setImageResource(R.drawable.icon_down_line_grey);
            // Collapsed rows keep whatever adapter the list had; GONE hides it and also removes
            // its space from the row.
            viewHolder.listView.setVisibility(View.GONE);
        }
        viewHolder.tvName.setText(policeUser.getRealName());
        viewHolder.tvPhone.setText(policeUser.getPhoneOrEmpty());
        // The listener is attached only if itemCallback is non-null at bind time, so a callback
        // set later applies only to rows bound after it.
        if (itemCallback != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemCallback.onItemClick(viewHolder, v);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_police_user, parent, false);
        return new ViewHolder(v);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_phone)
        TextView tvPhone;
        @Bind(R.id.iv_indicator)
        ImageView ivIndicator;
        @Bind(R.id.listView)
        MyListView listView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
