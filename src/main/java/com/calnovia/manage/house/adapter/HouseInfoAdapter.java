/*
 * Shows a list of houses in a RecyclerView, one row per HouseListBean in the caller's list.
 * onCreateViewHolder inflates item_house_info and ButterKnife fills the holder's two text views.
 * onBindViewHolder writes the name and status text, picks a status colour, and forwards row clicks
 * to the itemCallback inherited from BaseRecyclerAdapter.
 */
package com.calnovia.manage.house.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.entity.bean.HouseListBean;
import com.nnccom.manage.R;

import java.util.List;

public class HouseInfoAdapter extends BaseRecyclerAdapter {

    /**
     * Holds the caller's list by reference, so the caller's later edits to it become visible to
     * the RecyclerView only after a notify call on this adapter.
     */
    private List<HouseListBean> houses;

    public HouseInfoAdapter(Context context, List<HouseListBean> units) {
        super(context);
        this.houses = units;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_house_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Rows are recycled, so each bind must overwrite the text, colour and listener left over
        // from whichever house the row showed before.
        viewHolder.bindHouse(houses.get(position));

        // A new listener replaces the old one on every bind. The callback receives the holder and
        // the clicked view rather than a position or a bean.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemCallback != null) {
                    itemCallback.onItemClick(viewHolder, v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return houses.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_status)
        TextView tvStatus;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bindHouse(HouseListBean house) {
            tvName.setText(house.getName());
            tvStatus.setText(house.getIsEmptyText());
            // isEmpty is compared as a string, and the literal comes first so a null value is
            // handled. For example, "1" gives color_f85154, "2" gives blue_aj_normal, and anything
            // else, null included, gives black_999. The final branch keeps a recycled row from
            // keeping an earlier house's colour.
            if("1".equals(house.getIsEmpty())){
                tvStatus.setTextColor(tvStatus.getResources().getColor(R.color.color_f85154));
            }else if("2".equals(house.getIsEmpty())){
                tvStatus.setTextColor(tvStatus.getResources().getColor(R.color.blue_aj_normal));
            }else{
                tvStatus.setTextColor(tvStatus.getResources().getColor(R.color.black_999));
            }

        }
    }
}
