/*
 * Shows feedback entries in a RecyclerView, one row per entry. onCreateViewHolder inflates the
 * item layout into a ViewHolder whose view fields ButterKnife fills. onBindViewHolder hands the
 * entry at that position to the holder's bindData, which writes name, time, content and an image
 * grid. The constructor keeps the caller's list itself, so the caller's changes to it appear on
 * the next bind. Rows here get no click listener.
 */
package com.calnovia.manage.property.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.utils.ImageUtils;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.entity.result.FeedBackResult;
import com.nnccom.manage.R;

import java.util.List;

public class PropertyComplainAdapter extends BaseRecyclerAdapter {
    private List<FeedBackResult.FeedBackBean> feedBacks;
    private String keyword;
    public PropertyComplainAdapter(Context mContext, List<FeedBackResult.FeedBackBean> feedBacks, String keyword) {
        super(mContext);
        this.feedBacks = feedBacks;
        this.keyword = keyword;
    }
    @Override
    public int getItemCount() {
        return feedBacks.size();
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        ViewHolder viewHolder = (ViewHolder)holder;
        viewHolder.bindData(feedBacks.get(position));
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // context comes from BaseRecyclerAdapter through super(mContext). Inflating against parent
        // with attachToRoot false applies the parent's layout params but leaves attaching to the
        // RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_property_complain_manage, parent, false);
        return new ViewHolder(itemView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.layout_image)
        LinearLayout layoutImage;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        void bindData(FeedBackResult.FeedBackBean infoBean){
            // The mobile is added in full-width brackets only when present. For example, name "A"
            // with mobile "123" shows "A（123）", while an empty mobile shows just "A".
            if (StringUtils.isEmpty(infoBean.getMobile())){
                tvName.setText(infoBean.getName());
            }else {
                tvName.setText(infoBean.getName() +"（"+ infoBean.getMobile() +"）");
            }

             tvTime.setText(infoBean.getAddTime());
             tvContent.setText(infoBean.getContent());
             // Both image sizes are a quarter of the screen width, so a 1080-wide screen gives 270
             // by 270 cells. This runs on every bind, so a recycled row's grid is rebuilt from the
             // current entry's list.
             ImageUtils.showImageGrid(layoutImage, infoBean.getZjImageList(), AppConfig.screenWidth/4, AppConfig.screenWidth/4, 5);
        }
    }
}
