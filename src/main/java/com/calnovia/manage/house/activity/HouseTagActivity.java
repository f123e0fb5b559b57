/*
 * Lets the user pick labels for one house from the village-wide label list and save them. onCreate
 * reads the house id and its current label string from the intent; setupTagViews then fills
 * selectedTags from that split string and allTags from labels cached in AppPreferences. Two
 * TagFlowLayout adapters render these lists, and each click handler changes a list and refreshes
 * one or both adapters. Adding or deleting a village label calls the server, and the returned list
 * replaces both allTags and the cache. Only the save button sends the joined selection for the
 * house, after which the screen closes.
 */
package com.calnovia.manage.house.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.ChooseListener;
import com.calnovia.manage._comm.listener.OnDialogButtonListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.DensityUtils;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.VillageHouseLabelBean;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.VillageHouseLabelResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.widget.CommEditBottomDialog;
import com.calnovia.manage._comm.widget.CommWarmPromptDialog;
import com.nnccom.manage.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 房屋标签界面
 */
public class HouseTagActivity extends BaseActivity {
    @Bind(R.id.layout_select_tag)
    TagFlowLayout layoutSelectTag;
    @Bind(R.id.tv_add_tag)
    TextView tvAddTag;
    @Bind(R.id.tv_delete_tag)
    TextView tvDeleteTag;
    @Bind(R.id.layout_all_tag)
    TagFlowLayout layoutAllTag;

    /**
     * Passed unchanged to updateHHouse on save; it is never checked for null.
     */
    private String houseId;
    private String houseLabel;

    /**
     * Set true by the delete button and false by the add button; getView reads it to show or hide
     * the per-tag delete controls.
     */
    private boolean deleteMode = false;

    /**
     * Backing list of allTagAdapter. It is cleared and refilled in place rather than reassigned,
     * so the adapter keeps seeing the same list object.
     */
    private List<VillageHouseLabelBean> allTags = new ArrayList<>();
    /**
     * Backing list of selectTagAdapter, holding label names in display order. It is what gets
     * joined and sent on save.
     */
    private List<String> selectedTags = new ArrayList<>();

    private TagAdapter allTagAdapter;
    private TagAdapter selectTagAdapter;
    /**
     * Created on first use and reused; its listener is replaced on every open.
     */
    private CommEditBottomDialog editDialog;
    private CommWarmPromptDialog promptDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_tag);
        // Must run after setContentView so the bound views exist before setupTagViews uses them.
        ButterKnife.bind(this);

        houseId = getIntent().getStringExtra("houseId");
        houseLabel = getIntent().getStringExtra("houseLabel");

        setupTagViews();
        onSetupDone();
    }

    /**
     * Empty hook that runs after the tag views and adapters are ready.
     */
    protected void onSetupDone() {

    }

    private void setupTagViews() {
        setupToolBarObjects(R.drawable.icon_return, "", "");

        // With an empty or null label string the selection starts empty instead of holding a split
        // result.
        if (!StringUtils.isEmpty(houseLabel)) {
            selectedTags.addAll(StringUtils.splitToList(houseLabel));
        }

        // Labels come only from the AppPreferences cache, so with an empty cache the all-tags area
        // starts empty until an add or delete returns the server list.
        if (AppPreferences.getVillageHouseLabels().size() > 0) {
            allTags.addAll(AppPreferences.getVillageHouseLabels());
        }

        // Each tag is inflated afresh on every refresh, so highlight and delete-control state
        // always reflect the current selectedTags and deleteMode.
        allTagAdapter = new TagAdapter<VillageHouseLabelBean>(allTags) {
            @Override
            public View getView(FlowLayout parent, final int position, VillageHouseLabelBean tag) {

                final RelativeLayout tagLayout = (RelativeLayout) LayoutInflater.from(HouseTagActivity.this).inflate(R.layout.item_all_house_tag, null);

                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Gives each tag a 2dp right and 5dp bottom gap; the dpToPx result is truncated to
                // whole pixels.
                params.setMargins(0, 0, (int) DensityUtils.dpToPx(HouseTagActivity.this, 2), (int) DensityUtils.dpToPx(HouseTagActivity.this, 5));
                tagLayout.setLayoutParams(params);

                TextView tagName = tagLayout.findViewById(R.id.tv_tag_name);
                View viewDelSelect = tagLayout.findViewById(R.id.view_del_select);
                ImageView ivDel = tagLayout.findViewById(R.id.iv_del);
                // A label already in selectedTags gets a different background, so the picker shows
                // which labels the house has.
                if (selectedTags.contains(allTags.get(position).getLabelName())) {
                    tagName.setBackground(getResources().getDrawable(R.drawable.bg_corner4_f2f2f2));
                } else {
                    tagName.setBackground(getResources().getDrawable(R.drawable.bg_corner4_line_c0c0c0));
                }

                if (deleteMode) {
                    ivDel.setVisibility(View.VISIBLE);
                    viewDelSelect.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the icon's space, so tags keep the same size in both modes,
                    // while GONE on the overlay stops it from receiving taps.
                    ivDel.setVisibility(View.INVISIBLE);
                    viewDelSelect.setVisibility(View.GONE);
                }

                final String labelName = allTags.get(position).getLabelName();
                final String labelId = allTags.get(position).getId();
                tagName.setText(labelName);

                // The overlay is the tap target for deleting a village label; it can only be
                // tapped in delete mode.
                viewDelSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (promptDialog == null) {
                            promptDialog = new CommWarmPromptDialog(HouseTagActivity.this);
                        }
                        promptDialog.showPromptWithBackground(R.drawable.bg_hw_promp, "是否确认删除“" + labelName + "”这个标签？", "取消", "确认");
                        // The listener is set again on each tap so it captures this tag's
                        // labelName and labelId rather than those of an earlier tag.
                        promptDialog.setListener(new OnDialogButtonListener() {
                            @Override
                            public void onButtonClick(View negativeView, View positiveView, int code) {
                                promptDialog.dismiss();
                                // Any code other than 0 goes on to delete; 0 only closes the
                                // prompt.
                                if (code != 0) {
                                    showWaitDialog();
                                    // The server call passes "2" and the label id, with an empty
                                    // name.
                                    ManageHttpApi.saveOrDeleteLabel("2", "", labelId,
                                            new HttpCallback.ResultCallback<VillageHouseLabelResult>() {
                                                @Override
                                                public void onFinish() {
                                                    super.onFinish();
                                                    dismissDialogs();
                                                }

                                                @Override
                                                public void onSuccess(BaseResponse<VillageHouseLabelResult> data) {
                                                    // Drops the deleted label from the local selection
                                                    // too. The house itself is not updated until save.
                                                    if (selectedTags.contains(labelName)) {
                                                        selectedTags.remove(labelName);
                                                        selectTagAdapter.notifyDataChanged();
                                                    }
                                                    // Replaces the local list with the server's full
                                                    // label list, so allTags matches the server after
                                                    // each delete.
                                                    allTags.clear();
                                                    allTags.addAll(data.getResult().getVillageLabels());
                                                    AppPreferences.setVillageHouseLabels(allTags);
                                                    allTagAdapter.notifyDataChanged();

                                                    // Other screens are notified as soon as a village
                                                    // label is deleted, independent of whether this
                                                    // house is saved.
                                                    EventPublisher.postChanged(true);
                                                    EventPublisher.postCancelledFlag(true);
                                                }
                                            });
                                }
                            }
                        });
                        promptDialog.show();
                    }
                });

                // selectTagAdapter is assigned later in setupTagViews, but it is only used here
                // inside click handlers, which run after setup finishes.
                tagName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Example: with selection ["A","B"], tapping A only shows a toast, while
                        // tapping C appends it to give ["A","B","C"] and redraws both areas.
                        if (selectedTags.contains(allTags.get(position).getLabelName())) {
                            ToastUtils.showToast("该房屋已选择该标签，请勿重复选取");
                        } else {
                            selectedTags.add(allTags.get(position).getLabelName());
                            selectTagAdapter.notifyDataChanged();
                            // This is the enclosing allTagAdapter's own refresh, which recolours
                            // the newly selected tag.
                            notifyDataChanged();
                        }
                    }
                });

                return tagLayout;
            }
        };
        layoutAllTag.setAdapter(allTagAdapter);

        // The selected area is rendered straight from selectedTags by position.
        selectTagAdapter = new TagAdapter<String>(selectedTags) {
            @Override
            public View getView(FlowLayout parent, final int position, String s) {
                RelativeLayout tagLayout = (RelativeLayout) LayoutInflater.from(HouseTagActivity.this).inflate(R.layout.item_select_house_tag, null);

                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, (int) DensityUtils.dpToPx(HouseTagActivity.this, 2), (int) DensityUtils.dpToPx(HouseTagActivity.this, 5));
                tagLayout.setLayoutParams(params);
                TextView tagName = tagLayout.findViewById(R.id.tv_tag_name);
                View viewDelSelect = tagLayout.findViewById(R.id.view_del_select);

                tagName.setText(selectedTags.get(position));
                viewDelSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removal is by the position captured when this view was built. Both
                        // adapters redraw right after, so every position is rebuilt before the
                        // next tap.
                        selectedTags.remove(position);
                        notifyDataChanged();
                        // Redrawing the all-tags area clears the highlight on the label that was
                        // just removed.
                        allTagAdapter.notifyDataChanged();
                    }
                });

                return tagLayout;
            }
        };
        layoutSelectTag.setAdapter(selectTagAdapter);
    }

    /**
     * 判断已有标签中是否存在同名标签
     */
    private boolean containsTag(String tagName) {
        for (VillageHouseLabelBean tag : allTags) {
            if (TextUtils.equals(tag.getLabelName(), tagName)) {
                return true;
            }
        }
        return false;
    }

    @OnClick({R.id.tv_add_tag, R.id.tv_delete_tag, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_tag:
                // Opening the add dialog leaves delete mode and redraws the tags without their
                // delete controls.
                deleteMode = false;
                allTagAdapter.notifyDataChanged();
                // The limit check fires only when exactly 6 labels exist; at 5 the dialog opens.
                if (allTags.size() == 6) {
                    ToastUtils.showToast("房屋标签数量不超过6个，请删除后再添加。");
                    return;
                } else {
                    if (editDialog == null) {
                        editDialog = new CommEditBottomDialog(this);
                    }
                    editDialog.setTitleAndHint("新增标签", "可输入自定义标签");
                    editDialog.setListener(new ChooseListener() {
                        @Override
                        public void onChoose(String s, final String tagName) {
                            // Input must pass StringUtils.isChinese and then the duplicate-name
                            // check. The dialog is dismissed only when both pass, so the user can
                            // correct rejected input.
                            if (StringUtils.isChinese(tagName)) {
                                if (containsTag(tagName)) {
                                    ToastUtils.showToast("该标签已存在，不能重复添加");
                                } else {
                                    editDialog.dismiss();
                                    showWaitDialog();
                                    // The server call passes "1" and the new name, with an empty
                                    // id.
                                    ManageHttpApi.saveOrDeleteLabel("1", tagName, "",
                                            new HttpCallback.ResultCallback<VillageHouseLabelResult>() {
                                                @Override
                                                public void onFinish() {
                                                    super.onFinish();
                                                    dismissDialogs();
                                                }

                                                @Override
                                                public void onSuccess(BaseResponse<VillageHouseLabelResult> data) {
                                                    // The server's returned list replaces the local list
                                                    // and the cache. A new label is not auto-selected.
                                                    allTags.clear();
                                                    allTags.addAll(data.getResult().getVillageLabels());
                                                    AppPreferences.setVillageHouseLabels(allTags);
                                                    allTagAdapter.notifyDataChanged();
                                                }
                                            });
                                }
                            } else {
                                ToastUtils.showToast("请输入中文");
                            }
                        }
                    });
                    editDialog.show();
                }
                break;
            case R.id.tv_delete_tag:
                // Only switches the delete controls on; nothing is deleted until a tag's prompt is
                // confirmed.
                deleteMode = true;
                allTagAdapter.notifyDataChanged();
                break;
            case R.id.btn_save:
                showWaitDialog();
                // Sends the selection joined by StringUtils.join; an empty selection is still
                // sent.
                ManageHttpApi.updateHHouse(houseId, "", StringUtils.join(selectedTags), "",
                        new HttpCallback.ResultCallback<CommResult>() {
                            @Override
                            public void onFinish() {
                                super.onFinish();
                                dismissDialogs();
                            }

                            @Override
                            public void onSuccess(BaseResponse<CommResult> data) {
                                // The screen closes on success, and the events then tell other
                                // screens that the house data changed.
                                finish();
                                EventPublisher.postChanged(true);
                                EventPublisher.postCancelledFlag(true);
                            }
                        });
                break;
        }
    }
}
