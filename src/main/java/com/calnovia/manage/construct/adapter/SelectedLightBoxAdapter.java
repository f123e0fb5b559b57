/*
 * Shows a list of plain name strings in the light box row layout, centring each name and hiding
 * the row's checkbox so the rows read as a list rather than as choices. The names come from the
 * list given at construction or passed later to setItems.
 */
package com.calnovia.manage.construct.adapter;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.nnccom.manage.R;

import java.util.List;

public class SelectedLightBoxAdapter extends BaseRecyclerAdapter {
    private List<String> items;
    public SelectedLightBoxAdapter(Context context,List<String> items) {
        super(context);
        this.items = items;
    }

    /**
     * setItems only swaps the reference and does not notify the adapter, so the rows redraw only
     * after a notify call.
     */
    public void setItems(List<String> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Using the position as the view type gives each row its own type, so RecyclerView does not
     * hand a holder created for one position to another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder)holder;
        viewHolder.bindName(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_light_box,viewGroup,false);
        return new ViewHolder(itemView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.layout_content) LinearLayout layoutContent;
        @Bind(R.id.light_box_name) TextView lightBoxName;
        @Bind(R.id.select_light) CheckBox selectLight;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindName(String name) {
            Log.e("name", name);
            lightBoxName.setText(name);
            lightBoxName.setGravity(Gravity.CENTER);
            // The shared row layout contains a checkbox, so it is hidden on each bind.
            selectLight.setVisibility(View.GONE);
        }
    }
}
