/*
 * Shows a list of ExceptionFaceOtherBean records in a RecyclerView, one row per bean with its face
 * photo, name with mobile, and add time. onCreateViewHolder inflates item_exception_face_other
 * into a ViewHolder. onBindViewHolder fills that holder from the bean at the given position and
 * passes row clicks to the inherited itemCallback. The list given to the constructor is kept by
 * reference, and its size sets the row count.
 */
package com.calnovia.manage.exception.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.entity.bean.ExceptionFaceOtherBean;
import com.bumptech.glide.Glide;
import com.nnccom.manage.R;

import java.util.List;

public class ExceptionFaceOtherAdapter extends BaseRecyclerAdapter {

    /**
     * Must not be null, because getItemCount reads its size directly.
     */
    private List<ExceptionFaceOtherBean> items;

    public ExceptionFaceOtherAdapter(Context context, List<ExceptionFaceOtherBean> items) {
        super(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bindData(items.get(position));
        // A new listener is set on each bind, so a click reports the holder that is showing this
        // row at that moment.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemCallback != null){
                    itemCallback.onItemClick(viewHolder,view);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView without adding it to the list here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_exception_face_other,parent,false);
        return new ViewHolder(view);
    }
    static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.iv_face)
        ImageView ivFace;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

        void bindData(ExceptionFaceOtherBean bean){
            Glide.with(itemView.getContext()).load(bean.getFacePath()).into(ivFace);
            // The name and mobile are joined with full-width parentheses, so name A and mobile 100
            // show as A（100）.
            tvName.setText(String.format("%s（%s）",bean.getName(), bean.getMobile()));
            tvTime.setText(bean.getAddTime());
        }
    }
}
