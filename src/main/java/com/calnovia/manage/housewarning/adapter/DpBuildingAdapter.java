/*
 * Lists buildings by name in a RecyclerView, binding each BuildingListBean of the stored list to a
 * dp_building_item row. Only the row's layout_content container takes clicks. Each tap goes to the
 * inherited itemCallback, when set, with that row's holder and the tapped view.
 */
package com.calnovia.manage.housewarning.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.calnovia.manage._comm.entity.bean.BuildingListBean;
import com.nnccom.manage.R;

import java.util.List;

public class DpBuildingAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    private List<BuildingListBean> buildings;

    public DpBuildingAdapter(Context context, List<BuildingListBean> list) {
        super(context);
        this.mContext = context;
        this.buildings = list;
    }

    @Override
    public int getItemCount() {
        return buildings.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DpBuildingViewHolder viewHolder = (DpBuildingViewHolder) holder;
        viewHolder.bindBuilding(buildings.get(position));
        // The listener goes on layoutContent rather than itemView, so parts of the row outside
        // that container don't reach the callback; a fresh listener replaces the old one on each
        // bind.
        viewHolder.layoutContent.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (itemCallback != null) {
                    itemCallback.onItemClick(viewHolder, v);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DpBuildingViewHolder(LayoutInflater.from(mContext).inflate(R.layout.dp_building_item, parent, false));
    }

    public class DpBuildingViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_building)
        TextView tvBuilding;
        @Bind(R.id.layout_content)
        LinearLayout layoutContent;

        public DpBuildingViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }

        void bindBuilding(BuildingListBean building) {
            // Only the name is shown; no other part of the bean is read here.
            tvBuilding.setText(building.getName());
        }
    }

}
