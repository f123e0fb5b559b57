/*
 * Shows house exception records in a RecyclerView, one item_open_door_frequently row per
 * HouseExceptionDetailBean from the stored list. Binding fills each row with an avatar loaded
 * through Glide, the name, a corner badge picked by the record's type, the error reason, and the
 * add time, whose visibility depends on the label. The content container and the delete view share
 * one click listener, which hands the holder and the clicked view to the inherited itemCallback
 * when it is set.
 */
package com.calnovia.manage.housewarning.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.calnovia.manage._comm.entity.result.HouseExceptionDetailResult;
import com.calnovia.manage._comm.view.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.nnccom.manage.R;

import java.util.List;

public class ExceptionRecordAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    private List<HouseExceptionDetailResult.HouseExceptionDetailBean> records;

    public ExceptionRecordAdapter(Context context, List<HouseExceptionDetailResult.HouseExceptionDetailBean> list) {
        super(context);
        this.mContext = context;
        this.records = list;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExceptionLoginViewHolder loginViewHolder = (ExceptionLoginViewHolder) holder;
        loginViewHolder.bindRecord(records.get(position));
        OnSingleClickListener listener = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (itemCallback != null) {
                    itemCallback.onItemClick(loginViewHolder, v);
                }
            }
        };
        // One listener serves both views; the callback tells content from delete by the view
        // passed in.
        loginViewHolder.layoutContent.setOnClickListener(listener);
        loginViewHolder.tvDelete.setOnClickListener(listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExceptionLoginViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_open_door_frequently, parent, false));
    }

    public class ExceptionLoginViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_head)
        RoundImageView ivHead;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.iv_user_type)
        ImageView ivUserType;
        @Bind(R.id.iv_more)
        ImageView ivMore;
        @Bind(R.id.tv_open_num)
        TextView tvOpenNum;
        @Bind(R.id.layout_content)
        RelativeLayout layoutContent;
        @Bind(R.id.tv_delete)
        TextView tvDelete;
        @Bind(R.id.tv_open_num_status)
        TextView tvOpenNumStatus;

        public ExceptionLoginViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }

        void bindRecord(HouseExceptionDetailResult.HouseExceptionDetailBean bean) {
            // Label "1" hides the time line and any other label shows it; both branches set
            // visibility, so a reused row never keeps the previous record's state. A null label
            // throws here, as a null type does further down.
            if (bean.getLabel().equals("1")) {
                tvOpenNumStatus.setVisibility(View.GONE);
            } else {
                tvOpenNumStatus.setVisibility(View.VISIBLE);
            }
            // A non-empty image URL is loaded with icon_error_150 as the fallback if the load
            // fails; a null or empty URL loads icon_follow_default instead, so every bind sends
            // ivHead a new request.
            RequestBuilder<Drawable> builder = !TextUtils.isEmpty(bean.getImgUrl()) ?
                    Glide.with(mContext).load(bean.getImgUrl()).error(R.drawable.icon_error_150) :
                    Glide.with(mContext).load(R.drawable.icon_follow_default);
            builder.into(ivHead);
            tvName.setText(bean.getName());
            // Only the five codes below set a badge; any other type, such as "3", leaves
            // ivUserType showing whatever image it already had.
            if (bean.getType().equals("0")) {
                ivUserType.setImageResource(R.drawable.icon_corner_householder);
            } else if (bean.getType().equals("2")) {
                ivUserType.setImageResource(R.drawable.icon_corner_tenant);
            } else if (bean.getType().equals("1")) {
                ivUserType.setImageResource(R.drawable.icon_corner_family);
            } else if (bean.getType().equals("21")) {
                ivUserType.setImageResource(R.drawable.icon_corner_employer);
            } else if (bean.getType().equals("22")) {
                ivUserType.setImageResource(R.drawable.icon_corner_employee);
            }
            // Going by the code rather than the field names, the open-num line carries the error
            // reason and the status line carries the add time.
            tvOpenNum.setText(bean.getErrReason());
            tvOpenNumStatus.setText(bean.getAddTime());
        }
    }

}
