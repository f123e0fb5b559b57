/*
 * Renders houses as rows showing a type icon, flag icons, a user count, label tags and an optional
 * checkbox, and collects the ids of ticked rows in selectedHouses for callers to read. It reads
 * the caller's list in place. setShowCheckBox and setEditMode store a flag and call
 * notifyDataSetChanged, so visible rows run bindData again. onBindViewHolder passes each bean to
 * HouseViewHolder.bindData and forwards row taps to itemCallback from BaseRecyclerAdapter.
 */
package com.calnovia.manage.house.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseRecyclerAdapter;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.entity.result.HwHouseDetailResult;
import com.nnccom.manage.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class HouseAdapter extends BaseRecyclerAdapter {

    private Context context;
    /**
     * The caller's list, held by reference; changes made to it show only after a notify call.
     */
    private List<HwHouseDetailResult.HouseBean> houses;
    /**
     * Ids of ticked houses, each present at most once, maintained only by checkbox clicks.
     */
    private List<String> selectedHouses = new ArrayList<>();
    private boolean showCheckBox;
    private boolean editMode;

    public HouseAdapter(Context mContext, List<HwHouseDetailResult.HouseBean> houses) {
        super(mContext);
        this.context = mContext;
        this.houses = houses;
    }

    @SuppressLint("SetTextI18n")
    public void setEditMode(boolean editMode) {
        // editMode (select-all) shows every box ticked; otherwise box state follows
        // selectedHouses. It adds no ids to selectedHouses; only checkbox clicks do.
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so callers see later ticks and can change the selection directly.
     */
    public List<String> getSelectedHouses() {
        return selectedHouses;
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return houses.size();
    }

    // One view type per row, so holders are never shared between rows
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        HwHouseDetailResult.HouseBean bean = houses.get(position);
        // The cast holds because onCreateViewHolder only creates HouseViewHolder.
        HouseViewHolder holder = (HouseViewHolder) viewHolder;
        holder.bindData(bean);
        // The holder is passed on instead of the bind-time position, so the receiver can read the
        // current adapter position when the tap happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemCallback != null) {
                    itemCallback.onItemClick(viewHolder, v);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so RecyclerView adds the row itself and the
        // row gets layout params for that parent.
        return new HouseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tag_house, parent, false));
    }

    public class HouseViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.checkBox)
        CheckBox checkBox;
        @Bind(R.id.iv_house_type)
        ImageView ivHouseType;
        @Bind(R.id.tv_house)
        TextView tvHouse;
        @Bind(R.id.iv_non_local)
        ImageView ivNonLocal;
        @Bind(R.id.iv_unnamed)
        ImageView ivUnnamed;
        @Bind(R.id.iv_empty_nester)
        ImageView ivEmptyNester;
        @Bind(R.id.iv_follow_people)
        ImageView ivFollowPeople;
        @Bind(R.id.iv_child)
        ImageView ivChild;
        @Bind(R.id.tv_user_num)
        TextView tvUserNum;
        @Bind(R.id.tagFlowLayout)
        TagFlowLayout tagFlowLayout;
        @Bind(R.id.iv_more)
        ImageView ivMore;
        /**
         * Per-row tag texts; the TagAdapter built in bindData holds this same list.
         */
        private List<String> tagList = new ArrayList<>();

        public HouseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("SetTextI18n")
        void bindData(final HwHouseDetailResult.HouseBean bean) {
            // showCheckBox is read on every bind, so the notify in setShowCheckBox shows or hides
            // every visible box.
            if (showCheckBox) {
                checkBox.setVisibility(View.VISIBLE);
            } else {
                checkBox.setVisibility(View.GONE);
            }

            // Types 1, 3 and 4 pick an icon; any other value leaves the image from an earlier bind
            // in place.
            if (!StringUtils.isEmpty(bean.getHouseType())) {
                switch (bean.getHouseType()) {
                    case "1":
                        ivHouseType.setImageResource(R.drawable.icon_house_self);
                        break;
                    case "3":
                        ivHouseType.setImageResource(R.drawable.icon_house_company);
                        break;
                    case "4":
                        ivHouseType.setImageResource(R.drawable.icon_house_rent);
                        break;
                }
            }

            // This check runs after the type switch, so an empty house shows the empty icon
            // whatever its type. For example, type 4 with isEmpty 1 ends on icon_house_empty.
            if (!StringUtils.isEmpty(bean.getIsEmpty())) {
                if (bean.getIsEmpty().equals("1")) {
                    ivHouseType.setImageResource(R.drawable.icon_house_empty);
                }
            }

            tvHouse.setText(bean.getName());

            // The count is wrapped in parentheses, so 3 is shown as (3).
            tvUserNum.setText("(" + bean.getUserNum() + ")");

            // Each digit present in houseErrorType shows one flag, and each absent digit hides its
            // flag. For example, 0,3 shows ivNonLocal and ivEmptyNester and hides the other three.
            // An empty value skips the block and changes none of the five.
            if (!StringUtils.isEmpty(bean.getHouseErrorType())) {
                if (bean.getHouseErrorType().contains("0")) {
                    ivNonLocal.setVisibility(View.VISIBLE);
                } else {
                    ivNonLocal.setVisibility(View.GONE);
                }

                if (bean.getHouseErrorType().contains("1")) {
                    ivUnnamed.setVisibility(View.VISIBLE);
                } else {
                    ivUnnamed.setVisibility(View.GONE);
                }

                if (bean.getHouseErrorType().contains("2")) {
                    ivFollowPeople.setVisibility(View.VISIBLE);
                } else {
                    ivFollowPeople.setVisibility(View.GONE);
                }

                if (bean.getHouseErrorType().contains("3")) {
                    ivEmptyNester.setVisibility(View.VISIBLE);
                } else {
                    ivEmptyNester.setVisibility(View.GONE);
                }

                if (bean.getHouseErrorType().contains("4")) {
                    ivChild.setVisibility(View.VISIBLE);
                } else {
                    ivChild.setVisibility(View.GONE);
                }
            }

            // getView reads tagList when views are built, so the refill below takes effect before
            // notifyDataChanged() runs.
            TagAdapter<String> tagAdapter = new TagAdapter<String>(tagList) {
                @Override
                public View getView(FlowLayout parent, int position, String namStr) {
                    // Inflated with no parent, so the layout params are set by hand to wrap
                    // content.
                    RelativeLayout tl = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_house_tag, null);
                    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    tl.setLayoutParams(params);
                    TextView textView = tl.findViewById(R.id.tv_tag_name);
                    textView.setText(tagList.get(position));
                    return tl;
                }

            };
            tagFlowLayout.setAdapter(tagAdapter);

            // Tags come from StringUtils.splitToList on the label string. An empty label clears
            // them, so no tags from an earlier bind remain.
            if (!StringUtils.isEmpty(bean.getLabel())) {
                tagList.clear();
                tagList.addAll(StringUtils.splitToList(bean.getLabel()));
            } else {
                tagList.clear();
            }
            tagAdapter.notifyDataChanged();

            // Select-all ticks every box; otherwise the state comes from selectedHouses.
            checkBox.setChecked(editMode || selectedHouses.contains(bean.getId()));

            // isChecked is read after the click has toggled the box: a ticked box adds the id if
            // absent, and an unticked box removes it. While editMode is on, the next bind ticks
            // the box again.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (checkBox.isChecked()) {
                        if (!selectedHouses.contains(bean.getId())) {
                            selectedHouses.add(bean.getId());
                        }
                    } else {
                        if (selectedHouses.contains(bean.getId())) {
                            selectedHouses.remove(bean.getId());
                        }
                    }
                }
            });
        }
    }
}
