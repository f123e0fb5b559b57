/*
 * Lists TemperatureUserBean users in a RecyclerView with item_temperature_user rows that show each
 * user's name and mobile number. onCreateViewHolder inflates a row into a ButterKnife-bound
 * ViewHolder, and onBindViewHolder fills it and sends clicks on the whole row to the inherited
 * itemCallback. The users list is the caller's own, used without copying.
 */
package com.calnovia.manage.temperature.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.entity.bean.TemperatureUserBean;
import com.nnccom.manage.R;

import java.util.List;

public class TemperatureUserAdapter extends BaseRecyclerAdapter {
    /**
     * Must be non-null, since getItemCount reads its size directly.
     */
    private List<TemperatureUserBean> users;

    public TemperatureUserAdapter(Context context, List<TemperatureUserBean> users) {
        super(context);
        this.users = users;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only this holder type is ever created here, so the cast cannot fail.
        final ViewHolder vh = (ViewHolder) holder;
        vh.bindData(users.get(position));
        // The callback is looked up at click time, so a click does nothing while it is null.
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemCallback != null) {
                    itemCallback.onItemClick(vh, v);
                }
            }
        };
        vh.itemView.setOnClickListener(l);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attach is false: RecyclerView adds the row itself, and parent only supplies layout
        // params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_temperature_user, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.user_name)
        TextView userName;
        @Bind(R.id.user_phone)
        TextView userPhone;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bindData(TemperatureUserBean data) {
            // Both texts are overwritten on every bind, so a reused row never shows the previous
            // user's details.
            userName.setText(data.getName());
            userPhone.setText(data.getMobile());
        }
    }
}
