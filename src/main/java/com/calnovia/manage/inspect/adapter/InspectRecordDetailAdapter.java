/*
 * Adapts a list of vacant-house inspection records to RecyclerView rows, each showing the
 * inspector's name, the time and a strip of image thumbnails. onCreateViewHolder inflates the row
 * and ButterKnife binds its views. onBindViewHolder fills the row through ViewHolder.bind and
 * forwards row taps to the inherited itemCallback. Tapping a thumbnail opens ImagePreviewActivity
 * with the record's whole image list and the tapped index.
 */
package com.calnovia.manage.inspect.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.activity.ImagePreviewActivity;
import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.calnovia.manage._comm.entity.bean.VacantInspectRecordBean;
import com.bumptech.glide.Glide;
import com.nnccom.manage.R;

import java.io.Serializable;
import java.util.List;

/**
 * 巡查记录详情
 *
 */
public class InspectRecordDetailAdapter extends BaseRecyclerAdapter {
    /**
     * Kept by reference from the caller, so changes the caller makes show up after it notifies the
     * adapter.
     */
    private List<VacantInspectRecordBean> records;
    private Context context;

    public InspectRecordDetailAdapter(Context context, List<VacantInspectRecordBean> records) {
        super(context);
        this.context=context;
        this.records=records;
    }


    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder=(ViewHolder) holder;
        viewHolder.bind(records.get(position));
        // A new listener is set on every bind and replaces the one from the holder's previous
        // position. Taps do nothing while itemCallback is null.
        viewHolder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (itemCallback != null) {
                    itemCallback.onItemClick(viewHolder, view);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(context).inflate(R.layout.inspect_record_item,parent,false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_sys_name)
        TextView tv_sys_name;
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Bind(R.id.layout_id_img)
        LinearLayout layout_id_img;

        /**
         * Holds the record last bound to this holder, so a thumbnail tap previews the row's
         * current images, not those of an earlier row that used this holder.
         */
        private VacantInspectRecordBean record;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void openImagePreview(int index) {
            Intent intent = new Intent(context, ImagePreviewActivity.class);
            intent.putExtra("ImageList", (Serializable) record.getImageList());
            // Index tells the preview which image of the list to show first.
            intent.putExtra("Index", index);
            context.startActivity(intent);
        }

        void bind(VacantInspectRecordBean record) {
            this.record = record;
            tv_sys_name.setText(record.getSysUsername());
            tv_time.setText(record.getAddTime());
            // Recycled holders still hold thumbnails from their previous record, so they must be
            // removed or each rebind would append more.
            layout_id_img.removeAllViews();
            for (int t = 0; t < record.getImageList().size(); t++) {
                int pxValue = context.getResources().getDimensionPixelOffset(R.dimen.comm_space_100);
                LinearLayout linearLayout = new LinearLayout(context);
                // The tag stores the image index for the click handler. With three images the tags
                // are 0, 1 and 2, and tapping the last one opens the preview at index 2.
                linearLayout.setTag(t);
                // Each thumbnail is a square whose side is the comm_space_100 dimension, converted
                // to pixels.
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(pxValue, pxValue));
                ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(pxValue, pxValue));
                // Glide loads the compressed image into the thumbnail and shows icon_error_150 if
                // the load fails.
                Glide.with(context).load(record.getImageList().get(t).getCompressImage()).error(R.drawable.icon_error_150).into(imageView);
                linearLayout.addView(imageView);
                layout_id_img.addView(linearLayout);
                linearLayout.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        openImagePreview((int) view.getTag());
                    }
                });
            }
        }
    }
}
