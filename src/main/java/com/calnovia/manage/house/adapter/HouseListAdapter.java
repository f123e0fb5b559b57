/*
 * Lists units in a RecyclerView from a caller-owned list of UnitListBean, inflating house_item for
 * each row. Each bind writes the unit name and a bracketed pair of counts, and attaches a click
 * listener that forwards to the inherited itemCallback when one is set. The list size alone
 * decides getItemCount, so the list and the adapter must be changed together through notify calls.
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
import com.calnovia.manage._comm.entity.bean.UnitListBean;
import com.nnccom.manage.R;

import java.util.List;

public class HouseListAdapter extends BaseRecyclerAdapter{

    private List<UnitListBean> units;

    public HouseListAdapter(Context context, List<UnitListBean> units) {
        super(context);
        this.units = units;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new HouseViewHolder(LayoutInflater.from(context).inflate(R.layout.house_item,parent,false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        // RecyclerView supplies a position in 0..getItemCount()-1, which holds only while the list
        // has not changed since the last notify.
        final UnitListBean unit = units.get(position);
        final HouseViewHolder houseViewHolder = ((HouseViewHolder)viewHolder);

        houseViewHolder.bindUnit(unit);
        // The listener is rebuilt on every bind and passes the original holder plus the clicked
        // view, so the callback must resolve the unit from the holder itself.
        houseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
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
        return units.size();
    }

    public class HouseViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_house_address)
        TextView tvHouseAddress;
        @Bind(R.id.tv_house_status_num)
        TextView tvHouseStatusNum;

        public HouseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bindUnit(UnitListBean unit) {
            tvHouseAddress.setText(unit.getName());
            // Joins the two counts with a slash inside brackets. For example, getHaveNum 3 and
            // getBHouseNum 10 produce "(3/10)".
            tvHouseStatusNum.setText("(" + unit.getHaveNum() + "/" + unit.getBHouseNum() + ")");
        }
    }
}
