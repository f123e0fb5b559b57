/*
 * Shows a list of BuildingListBean items in a RecyclerView, one item_house_manage row per
 * building. onCreateViewHolder inflates a row and wraps it in a ViewHolder whose fields
 * ButterKnife fills. onBindViewHolder then writes the building name, sets the arrow icon and sends
 * row clicks to the itemCallback inherited from BaseRecyclerAdapter. The list is kept by
 * reference, not copied, so a caller that changes it must notify the adapter.
 */
package com.calnovia.manage.temperature.adapter;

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
import com.calnovia.manage._comm.entity.bean.BuildingListBean;
import com.nnccom.manage.R;

import java.util.List;

public class BuildingAdapter extends BaseRecyclerAdapter {
    /**
     * Read directly by getItemCount and onBindViewHolder, so it must not be null.
     */
    private List<BuildingListBean> buildings;

    public BuildingAdapter(Context context, List<BuildingListBean> buildings) {
        super(context);
        this.buildings = buildings;
    }

    @Override
    public int getItemCount() {
        return buildings.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder type.
        final ViewHolder vh = (ViewHolder) holder;
        vh.bindData(buildings.get(position));

        // A new listener is made on every bind. itemCallback is read at click time, so a callback
        // set after binding still gets clicks, and while it is null a click does nothing.
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemCallback != null) {
                    itemCallback.onItemClick(vh, v);
                }
            }
        };
        // Set on every bind, so a reused row still shows the arrow.
        vh.ivExtend.setImageResource(R.drawable.enter_arrows);
        vh.itemView.setOnClickListener(l);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView attach the row itself, while parent still supplies the
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_house_manage, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_unit_name)
        TextView tvUnitName;
        @Bind(R.id.iv_extend)
        ImageView ivExtend;
        @Bind(R.id.layout_extend)
        LinearLayout layoutExtend;
        @Bind(R.id.tv_house_delete)
        TextView tvHouseDelete;
        @Bind(R.id.tv_house_msg)
        TextView tvHouseMsg;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bindData(BuildingListBean data) {
            // Only the name is written; the other bound views keep what the layout gives them.
            tvUnitName.setText(data.getName());
        }
    }
}
