/*
 * Shows a list of BuildBean names as plain TextView rows built in code, and can highlight one row.
 * setSelectedPosition stores the chosen index and rebinds every row. onBindViewHolder colours the
 * matching row orange and the rest black_333. Taps on a row go to the itemCallback inherited from
 * BaseRecyclerAdapter, which receives the holder so it can work out the position.
 */
package com.calnovia.manage._comm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.entity.bean.BuildBean;
import com.nnccom.manage.R;

import java.util.List;

public class BuildAdapter extends BaseRecyclerAdapter {

    /**
     * Holds the pixel value DisplayUtil.dip2px returns for 4.0F. onCreateViewHolder uses multiples
     * of it, so if it is 8 the left padding is 32 and the other sides get 16.
     */
    private int padding;
    private List<BuildBean> builds;
    /**
     * -1 matches no row position, so nothing is highlighted until a position is set.
     */
    private int selectedPosition = -1;

    public BuildAdapter(Context context, List<BuildBean> builds) {
        super(context);
        this.builds = builds;
        padding = com.uuzuche.lib_zxing.DisplayUtil.dip2px(this.context, 4.0F);
    }

    /**
     * Rebinds all rows, not only the new one, so the previously highlighted row also gets its
     * black colour back.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return builds.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final BuildViewHolder holder = (BuildViewHolder) viewHolder;
        if (position == selectedPosition) {
            holder.textView.setTextColor(context.getResources().getColor(R.color.orange));
        } else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.black_333));
        }

        holder.bindBuild(builds.get(position));

        // The listener is attached only when itemCallback is already set at bind time. Rows bound
        // before the callback was set get one only when they are bound again.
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
        return new BuildViewHolder(tv);
    }

    public class BuildViewHolder extends RecyclerView.ViewHolder{

        public TextView textView;

        public BuildViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
        }

        void bindBuild(BuildBean buildBean) {
            textView.setText(buildBean.getName());
        }
    }
}
