/*
 * Lists the events of a house as RecyclerView rows built from item_house_event, with one row per
 * HouseEventBean. onBindViewHolder hands each bean to the holder's bindData, which builds the
 * title and the time and decides whether the detail arrow shows. It then forwards whole-row clicks
 * to the base adapter's item callback through OnSingleClickListener.
 */
package com.calnovia.manage.housewarning.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.calnovia.manage._comm.entity.result.HwHouseDetailResult;
import com.nnccom.manage.R;

import java.util.List;

public class HouseEventAdapter extends BaseRecyclerAdapter {

    private Context context;
    /**
     * Kept by reference and read directly by getItemCount and binding, so it must not be null.
     */
    private List<HwHouseDetailResult.HouseEventBean> items;

    public HouseEventAdapter(Context context, List<HwHouseDetailResult.HouseEventBean> items) {
        super(context);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        HwHouseDetailResult.HouseEventBean bean = items.get(position);
        HouseEventViewHolder holder = (HouseEventViewHolder) viewHolder;
        holder.bindData(bean);
        // Set on every bind, so the callback gets the holder that is now showing this position.
        // Clicks are ignored while no callback is set.
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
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
        return new HouseEventViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_house_event, parent, false));
    }

    public class HouseEventViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.iv_to_detail)
        ImageView ivToDetail;

        /**
         * Fills tvName, tvTime and ivToDetail, so those ids must exist in item_house_event.
         */
        public HouseEventViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The title is the event name, plus a suffix picked by the reason code when a reason is
         * present. For example, reason "3" maps to 2 and gives eventName + "-" + "疑似毒". A
         * non-empty reason outside "1" to "4" leaves str empty, so the title ends with a bare
         * hyphen.
         */
        void bindData(HwHouseDetailResult.HouseEventBean bean) {
            if (!TextUtils.isEmpty(bean.getReason())) {
                int reason = -1;
                String str = "";
                switch (bean.getReason()) {
                    case "1":
                        reason = 0;
                        break;
                    case "2":
                        reason = 1;
                        break;
                    case "3":
                        reason = 2;
                        break;
                    case "4":
                        reason = 3;
                        break;
                }
                switch (reason) {
                    case 0:
                        str = "疑似网";
                        break;
                    case 1:
                        str = "疑似黄";
                        break;
                    case 2:
                        str = "疑似毒";
                        break;
                    case 3:
                        str = "疑似诈";
                        break;
                }
                tvName.setText(bean.getEventName() + "-" + str);
            } else {
                tvName.setText(bean.getEventName());
            }
            tvTime.setText(bean.getUpdateTime());
            // The arrow shows only for status "3". A null or empty status hides it, as any other
            // value does.
            if (!TextUtils.isEmpty(bean.getStatus()) && bean.getStatus().equals("3")) {
                ivToDetail.setVisibility(View.VISIBLE);
            } else {
                ivToDetail.setVisibility(View.GONE);
            }
        }
    }
}
