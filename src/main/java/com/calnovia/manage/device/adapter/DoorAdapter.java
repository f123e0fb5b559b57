/*
 * Lists door entries in a RecyclerView, showing each door's image and name, and forwards taps on
 * its two lock icons to one ItemClickListener. The caller's list is kept by reference, so
 * getItemCount and binding read its current contents, and changes show only after the adapter is
 * notified. onCreateViewHolder inflates item_door into a DoorViewHolder whose fields ButterKnife
 * fills. onBindViewHolder hands the entry at the position to the holder's bind, then attaches the
 * click handlers.
 */
package com.calnovia.manage.device.adapter;

import android.annotation.SuppressLint;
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
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.entity.bean.OpenDoorListBean;
import com.calnovia.manage._comm.view.transform.RoundedCornersTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nnccom.manage.R;

import java.util.List;

public class DoorAdapter extends BaseRecyclerAdapter {

    /**
     * Receives both lock taps. It may stay null, and then taps are ignored.
     */
    private ItemClickListener clickListener;

    private List<OpenDoorListBean> doors;
    private Context context;

    public DoorAdapter(Context context, List<OpenDoorListBean> doors){
        super(context);
        this.context=context;
        this.doors=doors;

    }

    /**
     * Replaces any earlier listener. The handlers set in onBindViewHolder read this field at tap
     * time, so rows that are already bound also use the new listener.
     */
    public void setOnLockClickListener(ItemClickListener clickListener){
        this.clickListener=clickListener;

    }

    @Override
    public int getItemCount() {
        return doors.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        DoorViewHolder doorViewHolder=(DoorViewHolder) holder;
        doorViewHolder.bind(doors.get(position));
        // Both lock icons report the same arguments, the whole list and the bound position, so the
        // listener can tell them apart only by the view passed in.
        doorViewHolder.ivLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickListener!=null){
                    clickListener.onItemClick(view,doors,position);
                }
            }
        });
        doorViewHolder.ivCloseLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickListener!=null){
                    clickListener.onItemClick(view,doors,position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       return new DoorViewHolder(LayoutInflater.from(context).inflate(R.layout.item_door,parent,false));
    }

    class DoorViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.iv_door)
        ImageView ivDoor;
        @Bind(R.id.iv_close_lock)
        ImageView ivCloseLock;
        @Bind(R.id.iv_lock)
        ImageView ivLock;
        @Bind(R.id.tv_door)
        TextView tvDoor;
        @Bind(R.id.ring_img)
        ImageView ringImg;

        DoorViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

        void bind(OpenDoorListBean bean){

            // The close-lock icon shows only when isControlDoor is true. Setting GONE explicitly
            // keeps a reused holder from leaving it visible.
            if(bean.isControlDoor()){
                ivCloseLock.setVisibility(View.VISIBLE);
            }else{
                ivCloseLock.setVisibility(View.GONE);
            }
            // Loads the image whose address is the image item's text, centre-cropped with rounded
            // corners at a fixed 100 by 100 size. door_defult is shown while the image loads and
            // if loading fails.
            Glide.with(context).load(bean.getImageItem().getText()).centerCrop()
                    .transform(new RoundedCornersTransform(context, 5))
                    .override(100,100) //Override 设置宽/高
                    .dontAnimate()
                    .error(R.drawable.door_defult)
                    .placeholder(R.drawable.door_defult)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivDoor);
            tvDoor.setText(bean.getName());
        }
    }
}
