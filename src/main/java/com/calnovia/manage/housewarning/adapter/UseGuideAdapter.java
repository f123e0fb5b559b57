/*
 * Lists use-guide entries as rows that show each banner's name. Tapping a row opens a web view
 * with the banner's click URL and uses its name as the title. The adapter keeps the list passed in
 * by reference and creates one holder type, whose views ButterKnife binds in its constructor.
 */
package com.calnovia.manage.housewarning.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.activity.WebViewActivity;
import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.calnovia.manage._comm.entity.bean.BannerBean;
import com.nnccom.manage.R;

import java.util.List;

public class UseGuideAdapter extends BaseRecyclerAdapter {

    private Context context;
    private List<BannerBean> banners;

    public UseGuideAdapter(Context context, List<BannerBean> banners){
        super(context);
        this.context = context;
        this.banners = banners;
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        UseGuideViewHolder holder = (UseGuideViewHolder)viewHolder;
        final BannerBean banner = banners.get(position);
        holder.bindData(banner);
        // A new listener is set on each bind so a recycled row opens the banner it currently
        // shows. banner is final so the listener can capture it.
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(context, WebViewActivity.class);
                // The values reach the web screen only under these exact keys, so renaming a key
                // here has to go together with the code that reads it.
                intent.putExtra("urlData", banner.getClickUrl());
                intent.putExtra("title", banner.getName());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new UseGuideViewHolder(LayoutInflater.from(context).inflate(R.layout.common_text_item, viewGroup, false));
    }

    public class UseGuideViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.iv_more)
        ImageView ivMore;

        public UseGuideViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Only the title is filled in; ivMore is bound but stays as the layout defines it.
         */
        void bindData(BannerBean bean) {
            tvTitle.setText(bean.getName());
        }
    }
}
