/*
 * Lists users for handing out a card, one row per UserManageBean, each with a card number panel
 * and an add button. Each bind first shows the bean's own card through bindData. Then, for the
 * single row chosen by updateCardInfo, it replaces that with the adapter's pending card number.
 * Add and delete taps in every row go to the inherited itemCallback. updateCardInfo is the only
 * path that sets the pending card and the chosen row, and it refreshes the list.
 */
package com.calnovia.manage.card.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.entity.bean.UserManageBean;
import com.nnccom.manage.R;

import java.util.List;

public class DistributionCardAdapter extends BaseRecyclerAdapter {
    private List<UserManageBean> users;
    private String cardNo = "";
    /**
     * -1 matches no position, so until updateCardInfo is called every row shows only its bean's
     * own card.
     */
    private int selectedPosition=-1;
    /**
     * Replaces the pending card and chosen row, then redraws all rows. E.g. updateCardInfo("123",
     * 2) makes row 2 show 卡号：123 and hide its add button; an empty card number at row 2 instead
     * hides the panel and shows the add button.
     */
    public void updateCardInfo(String cardNo, int selectedPosition) {
        this.cardNo = cardNo;
        this.selectedPosition=selectedPosition;
        notifyDataSetChanged();
    }

    public DistributionCardAdapter(Context context, List<UserManageBean> users) {
        super(context);
        this.users = users;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder=(ViewHolder)viewHolder;
        UserManageBean bean=users.get(position);
        // bindData runs first so the override below wins for the chosen row; other rows keep what
        // bindData set.
        holder.bindData(bean,cardNo);
        if(this.selectedPosition==position){
            if(StringUtils.isEmpty(cardNo)){
                holder.layoutCard.setVisibility(View.GONE);
                holder.tvAddCard.setVisibility(View.VISIBLE);
            }else{
                holder.layoutCard.setVisibility(View.VISIBLE);
                holder.tvCard.setText("卡号："+cardNo);
                holder.tvAddCard.setVisibility(View.GONE);
            }
        }
        // Both buttons share this listener, and the callback tells add from delete by the view
        // passed in; taps arrive through onSingleClick.
        OnSingleClickListener listener=new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(itemCallback!=null){
                    itemCallback.onItemClick(holder,v);
                }
            }
        };
        holder.tvAddCard.setOnClickListener(listener);
        holder.tvDelete.setOnClickListener(listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_distribution_card_info, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_add_card)
        TextView tvAddCard;
        @Bind(R.id.tv_card)
        TextView tvCard;
        @Bind(R.id.tv_delete)
        TextView tvDelete;
        @Bind(R.id.layout_card)
        RelativeLayout layoutCard;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

        public void bindData(UserManageBean bean,String cardNo) {
            tvName.setText(bean.getName());
            if (!StringUtils.isEmpty(bean.getMobile())) {
                // With a mobile number the name is redrawn as HTML: two spaces, then the number in
                // parentheses in small #666666 text.
                String mobile="  <font color ='#666666'><small>("+bean.getMobile()+")</small></font>";
                String content=bean.getName()+mobile;
                Spanned text;
                // FROM_HTML_MODE_LEGACY is used on Android N and later; older versions only have
                // the one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    text = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY);
                }else
                    text =Html.fromHtml(content);
                tvName.setText(text);
            }
            // Every bind resets the add button to visible, since a reused holder may have hidden
            // it for the chosen row.
            tvAddCard.setVisibility(View.VISIBLE);
            // The card panel shows the bean's own card id when it has one and is hidden otherwise.
            if(!StringUtils.isEmpty(bean.getCardId())){
                layoutCard.setVisibility(View.VISIBLE);
                tvCard.setText("卡号："+bean.getCardId());
            }else{
                layoutCard.setVisibility(View.GONE);
            }
        }
    }
}
