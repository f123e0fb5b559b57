/*
 * Shows units in a RecyclerView using item_house_manage rows, taking them from a caller-owned list
 * of UnitListBean. Each bind sets the unit name, resets the arrow icon and routes row clicks to
 * the inherited itemCallback. The holder binds three more views (extension layout, delete and
 * message texts) that this adapter's bind step leaves as the layout defines them.
 */
package com.calnovia.manage.house.adapter;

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
import com.calnovia.manage._comm.entity.bean.UnitListBean;
import com.nnccom.manage.R;

import java.util.List;

public class HouseManageAdapter extends BaseRecyclerAdapter{

    private List<UnitListBean> units;

    public HouseManageAdapter(Context context, List<UnitListBean> units) {
        super(context);
        this.units = units;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with attachToRoot false, so RecyclerView attaches it itself while
        // the parent still supplies its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_house_manage, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
      final ViewHolder viewHolder = (ViewHolder) holder;
        // Only the name comes from the unit. The icon and the listener below are the same for
        // every row.
        viewHolder.bindUnit(units.get(position));

        View.OnClickListener clickListener =  new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemCallback != null) {
                    itemCallback.onItemClick(viewHolder, v);
                }
            }
        };

        // Resets the icon on every bind, so a recycled row shows enter_arrows whatever image it
        // held before.
        viewHolder.ivExtend.setImageResource(R.drawable.enter_arrows);
        // Clicks on the row, and on child views that do not consume the click, reach itemCallback
        // together with the holder and the clicked view.
        viewHolder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {

        // Reads the live list size, so it changes as soon as the caller edits the list.
        return units.size();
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

        void bindUnit(UnitListBean unit) {
            tvUnitName.setText(unit.getName());
        }
    }
}
