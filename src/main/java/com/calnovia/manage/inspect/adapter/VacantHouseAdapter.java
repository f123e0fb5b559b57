/*
 * Adapts the vacant-house list to RecyclerView rows that show the address and the last inspection
 * time. The list is the one VacantHouseActivity fills, so the adapter only reads it. A row tap
 * passes the holder to the inherited itemCallback, and the activity turns it into a position.
 */
package com.calnovia.manage.inspect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.calnovia.manage._comm.entity.bean.VacantHouseBean;
import com.nnccom.manage.R;

import java.util.List;

/**
 *  空置房屋
 *
 */
public class VacantHouseAdapter extends BaseRecyclerAdapter {

    private List<VacantHouseBean> houses;
    private Context context;

    public VacantHouseAdapter(Context context, List<VacantHouseBean> result) {
        super(context);
        this.context = context;
        this.houses = result;
    }

    @Override
    public int getItemCount() {
        return houses.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bind(houses.get(position));
        // The listener is replaced on each bind and checks itemCallback at tap time, so a callback
        // set after binding is still used.
        viewHolder.itemView.setOnClickListener(new OnSingleClickListener() {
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
        View v = LayoutInflater.from(context).inflate(R.layout.vacant_house_item, parent, false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_house_name)
        TextView tv_house_name;
        @Bind(R.id.tv_time)
        TextView tv_time;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(VacantHouseBean bean) {
            tv_house_name.setText(bean.getAddress());
            // A null last time means the house was never inspected. Both branches set the text, so
            // a recycled row never keeps the previous house's time.
            if (bean.getLastTime() != null) {
                tv_time.setText("最后巡查时间:"+bean.getLastTime());
            }else {
                tv_time.setText("从未巡查");
            }
        }

    }

}
