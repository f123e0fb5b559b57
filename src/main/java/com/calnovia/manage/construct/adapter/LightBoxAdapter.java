package com.calnovia.manage.construct.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.entity.bean.CloudDoorBean;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Checkbox list of light boxes; selectedBoxes collects the rows the user has checked.
 */
public class LightBoxAdapter extends BaseRecyclerAdapter {
    private List<CloudDoorBean> boxes;
    private String selectedIds;
    private boolean selectAll = false;
    //记录选中的灯箱
    private List<CloudDoorBean> selectedBoxes = new ArrayList<>();
    // Ids of the boxes that have taken their starting state; later only the user's taps change them
    private Set<String> listedIds = new HashSet<>();
    /**
     * boxes is kept by reference and read on every count and bind.
     */
    public LightBoxAdapter(Context context,List<CloudDoorBean> boxes,String selectedIds) {
        super(context);
        this.boxes = boxes;
        this.selectedIds = selectedIds;
        // The screen fills boxes after building this adapter, so each newly listed box takes its
        // starting state (the preselected ids, else select-all) whenever the list changes.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                for (CloudDoorBean box : LightBoxAdapter.this.boxes) {
                    String ids = LightBoxAdapter.this.selectedIds;
                    boolean checked = TextUtils.isEmpty(ids) ? selectAll : isListed(ids, box.getId());
                    if (listedIds.add(box.getId()) && checked && indexOfSelected(box) < 0) {
                        selectedBoxes.add(box);
                    }
                }
            }
        });
    }

    /**
     * Whether id is one of the whole ids in the comma-separated ids.
     */
    static boolean isListed(String ids, String id) {
        return Arrays.asList(ids.split(",")).contains(id);
    }

    /**
     * Position in selectedBoxes of the box with the same id, or -1; a reload brings new objects.
     */
    private int indexOfSelected(CloudDoorBean box) {
        for (int i = 0; i < selectedBoxes.size(); i++) {
            if (TextUtils.equals(selectedBoxes.get(i).getId(), box.getId())) return i;
        }
        return -1;
    }

    @SuppressLint("SetTextI18n")
    public void setSelectAll(boolean selectAll){
        this.selectAll = selectAll;
        this.selectedIds = "";
        if (selectAll){
            selectedBoxes.clear();
            selectedBoxes.addAll(boxes);
        }else{
            selectedBoxes.clear();
        }

        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so callers see later check and uncheck changes.
     */
    public List<CloudDoorBean> getSelectedBoxes(){
        return this.selectedBoxes;
    }

    @Override
    public int getItemCount() {
        return boxes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder)holder;
        viewHolder.bindBox(boxes.get(position),selectAll,selectedIds);
        // The row shows whether its box is in the selection, so a re-bind keeps the user's choice.
        viewHolder.selectLight.setChecked(indexOfSelected(boxes.get(position)) >= 0);
        viewHolder.selectLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = indexOfSelected(boxes.get(position));
                if (viewHolder.selectLight.isChecked()){
                    if (index < 0) {
                        selectedBoxes.add(boxes.get(position));
                    }
                }else{
                    // Unchecking any row posts the reset flag as false.
                    EventPublisher.postHidden(false);

                    if (index >= 0){
                        selectedBoxes.remove(index);
                    }
                }
            }
        });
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

        void bindBox(CloudDoorBean bean,boolean selectAll,String selectedIds) {
            lightBoxName.setText(bean.getName());
            selectLight.setChecked(selectAll);
            // a non-empty id string overrides the select-all state
            if (!TextUtils.isEmpty(selectedIds)){
                selectLight.setChecked(isListed(selectedIds, bean.getId()));
            }
        }
    }
}
