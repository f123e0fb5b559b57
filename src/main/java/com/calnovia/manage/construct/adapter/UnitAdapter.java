/*
 * Lists UnitListBean entries in a RecyclerView, one row per unit showing its name, and forwards
 * taps on a row's content area to the itemCallback field. onCreateViewHolder inflates
 * dp_building_item into a DpBuildingViewHolder. onBindViewHolder fills that holder through
 * bindUnit and sets its click listener again on every bind.
 */
package com.calnovia.manage.construct.adapter;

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
import com.calnovia.manage._comm.entity.bean.UnitListBean;
import com.nnccom.manage.R;

import java.util.List;

/**
 * <p>描述：楼栋适配器</p>
 */
public class UnitAdapter extends BaseRecyclerAdapter {

    private List<UnitListBean> units;
    private Context mContext;
    public UnitAdapter(Context context, List<UnitListBean> units) {
        super(context);
        this.mContext = context;
        this.units = units;
    }

    @Override
    public int getItemCount() {
        return units.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final DpBuildingViewHolder dpHolder = (DpBuildingViewHolder) holder;
        dpHolder.bindUnit(units.get(position));
        // Setting the listener on each bind replaces the one left from the row's previous
        // position. The callback gets the holder rather than the position, so the receiver can ask
        // the holder where it currently sits.
        dpHolder.layoutContent.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // With no callback set, taps are ignored.
                if (itemCallback != null) {
                    itemCallback.onItemClick(dpHolder, v);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new DpBuildingViewHolder(LayoutInflater.from(mContext).inflate(R.layout.dp_building_item, viewGroup, false));
    }

    /**
     * DpBuildingViewHolder is an inner class, so each holder keeps a reference to the adapter that
     * created it.
     */
    public class DpBuildingViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.layout_content) LinearLayout layoutContent;
        @Bind(R.id.tv_building) TextView tvBuilding;
        public DpBuildingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindUnit(UnitListBean bean) {
            tvBuilding.setText(bean.getName());
        }
    }
}
