/*
 * Lists VillageListBean items from item_switch_village, each with name, address and a radio
 * button, as a single-choice list. Tapping a radio button stores its row as selectedPosition and
 * redraws the list so only that row stays checked. It then tells the optional ItemClickListener,
 * passing the whole list and the position.
 */
package com.calnovia.manage._comm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseListAdapter;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.VillageListBean;
import com.nnccom.manage.R;

import java.util.List;

/**
 * 小区列表适配器
 */
public class VillageAdapter extends BaseListAdapter {

    private List<VillageListBean> villages;
    /**
     * -1 leaves every radio button unchecked. getSelectedPosition reads back the last tapped or
     * set row.
     */
    private int selectedPosition = -1;
    private ItemClickListener<VillageListBean> listener;

    public VillageAdapter(Context context, List<VillageListBean> villages) {
        super(context);
        this.villages = villages;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Does not refresh the list by itself. Callers must call notifyDataSetChanged to see the
     * change.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setListener(ItemClickListener<VillageListBean> listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return villages.size();
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_switch_village, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }

        holder.bindVillage(villages.get(i));

        // Set on every bind, because reused rows keep the checked state of the row they showed
        // before.
        if(i == selectedPosition) {
            holder.radioButton.setChecked(true);
        } else {
            holder.radioButton.setChecked(false);
        }

        // The row index is kept in the button's tag and read back in onClick, so the handler uses
        // the position of the latest bind.
        holder.radioButton.setTag(i);
        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                setSelectedPosition(position);
                notifyDataSetChanged();
                if(listener != null) {
                    listener.onItemClick(v, villages, position);
                }
            }
        });
        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if(villages.size() == 0) {
            ToastUtils.showErrorToast("当前没有数据");
        }
    }

    class ViewHolder {
        @Bind(R.id.tv_villageName)
        TextView tvVillageName;
        @Bind(R.id.tv_address)
        TextView tvAddress;
        @Bind(R.id.radioButton)
        RadioButton radioButton;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        void bindVillage(VillageListBean villageListBean) {
            tvVillageName.setText(villageListBean.getVillageName());
            // A null address shows as empty text, so a reused row does not keep the previous row's
            // address.
            tvAddress.setText(villageListBean.getAddress() != null ? villageListBean.getAddress() : "");
        }
    }
}
