/*
 * Shows RoomBean names as single TextView rows made in code, one of which can be highlighted.
 * setSelectedPosition stores the index and rebinds all rows. onBindViewHolder paints that row
 * orange and every other row black_333. A tap on a row's text is handed to the inherited
 * itemCallback together with the holder.
 */
package com.calnovia.manage._comm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.entity.bean.RoomBean;
import com.nnccom.manage.R;

import java.util.List;

public class RoomAdapter extends BaseRecyclerAdapter {

    /**
     * Holds what DisplayUtil.dip2px returns for 4.0F. Rows get four times this on the left and
     * twice on the other sides, e.g. 40 and 20 for a value of 10.
     */
    private int padding;
    private List<RoomBean> rooms;
    /**
     * Starts at -1, which no row position equals, so no row is orange at first.
     */
    private int selectedPosition = -1;

    public RoomAdapter(Context context, List<RoomBean> rooms) {
        super(context);
        this.rooms = rooms;
        padding = com.uuzuche.lib_zxing.DisplayUtil.dip2px(this.context, 4.0F);
    }

    /**
     * notifyDataSetChanged rebinds every row, so the old selection turns back to black as well.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final RoomViewHolder holder = (RoomViewHolder) viewHolder;
        if (position == selectedPosition) {
            holder.textView.setTextColor(context.getResources().getColor(R.color.orange));
        } else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.black_333));
        }

        holder.bindRoom(rooms.get(position));

        // No listener is set when itemCallback is null at bind time, so a callback set later
        // reaches only rows bound after that.
        if (itemCallback != null) {
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemCallback.onItemClick(holder, v);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(context);
        tv.setPadding(padding * 4, padding * 2, padding * 2, padding * 2);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(lp);
        return new RoomViewHolder(tv);
    }

    public class RoomViewHolder extends RecyclerView.ViewHolder{

        public TextView textView;

        public RoomViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
        }

        void bindRoom(RoomBean roomBean) {
            textView.setText(roomBean.getName());
        }
    }
}
