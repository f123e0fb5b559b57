/*
 * Lists repair workers with a single-choice radio button and edit and delete actions on each row.
 * The chosen worker is held as one id string. Each bind checks a row's radio only when that
 * worker's id equals it. Taps on the radio, edit and delete views all go to the inherited
 * itemCallback with the tapped view, so the caller tells the actions apart by view. The adapter
 * never changes the selection itself; the caller must call setSelectedId and have the rows rebound
 * for the check to move.
 */
package com.calnovia.manage.property.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.entity.result.RepairWorkerResult;
import com.nnccom.manage.R;

import java.util.List;

public class RepairWorkerAdapter extends BaseRecyclerAdapter {

    private List<RepairWorkerResult.RepairWorkerBean> workers;
    /**
     * Starting as a non-null string lets onBindViewHolder call equals on it before any selection
     * is made. For the same reason, setSelectedId must not be given null.
     */
    private String selectedId = "";

    /**
     * Only stores the id. Rows already on screen keep their old check state until they are bound
     * again, for example after notifyDataSetChanged.
     */
    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    public RepairWorkerAdapter(Context mContext, List<RepairWorkerResult.RepairWorkerBean> workers) {
        super(mContext);
        this.workers = workers;
    }

    @Override
    public int getItemCount() {
        return workers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        RepairWorkerResult.RepairWorkerBean info = workers.get(position);
        viewHolder.bindData(info);
        // The checked state is set on every bind because holders are recycled. Without it, a
        // reused row would keep the previous worker's check. For example, with selectedId "7",
        // only the row whose worker id is "7" is checked.
        viewHolder.radioButton.setChecked(selectedId.equals(info.getId()));

        // One listener is shared by all three views. The v passed to the callback is the one that
        // was tapped, such as tvDelete.
        View.OnClickListener mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemCallback != null){
                    itemCallback.onItemClick(viewHolder, v);
                }
            }
        };
        // The radio's click goes to the same callback as edit and delete. Its drawn state can
        // change on tap, but it matches selectedId again on the next bind.
        viewHolder.radioButton.setOnClickListener(mOnClickListener);
        viewHolder.tvEdit.setOnClickListener(mOnClickListener);
        viewHolder.tvDelete.setOnClickListener(mOnClickListener);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_property_repair_worker, parent, false);
        return new ViewHolder(itemView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_skill)
        TextView tvSkill;
        @Bind(R.id.tv_phone)
        TextView tvPhone;
        @Bind(R.id.radioButton)
        RadioButton radioButton;
        @Bind(R.id.tv_edit)
        TextView tvEdit;
        @Bind(R.id.tv_delete)
        TextView tvDelete;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        void bindData(RepairWorkerResult.RepairWorkerBean infoBean){
            tvName.setText(infoBean.getName());
            tvSkill.setText(infoBean.getSkillName());
            tvPhone.setText(infoBean.getMobile());
        }
    }
}
