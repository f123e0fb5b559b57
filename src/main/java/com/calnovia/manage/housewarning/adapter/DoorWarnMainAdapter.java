/*
 * Lists per-door warning counts in a RecyclerView, one row for each DoorWarnNumBean in the stored
 * list, using the same door_warn_num layout as the door list adapter. Each row shows the name and
 * the count with a fixed suffix. A tap anywhere on the row is passed to the inherited
 * itemCallback, when set, with the holder and the tapped view.
 */
package com.calnovia.manage.housewarning.adapter;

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
import com.calnovia.manage._comm.entity.bean.DoorWarnNumBean;
import com.nnccom.manage.R;

import java.util.List;

public class DoorWarnMainAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    private List<DoorWarnNumBean> warnNums;

    public DoorWarnMainAdapter(Context context, List<DoorWarnNumBean> list) {
        super(context);
        this.mContext = context;
        this.warnNums = list;
    }

    @Override
    public int getItemCount() {
        return warnNums.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The item is fetched by position from the stored list, so the list must still hold at
        // least getItemCount items when binding happens.
        viewHolder.bindNum(warnNums.get(position));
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.door_warn_num, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_num)
        TextView tvNum;
        @Bind(R.id.tv_door_name)
        TextView tvName;

        public ViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }

        void bindNum(DoorWarnNumBean bean) {
            tvName.setText(bean.getName());
            // The count is joined by string concatenation to a fixed suffix, so a num of 3 shows
            // as "3次未关".
            tvNum.setText(bean.getNum() + "次未关");
        }
    }

}
