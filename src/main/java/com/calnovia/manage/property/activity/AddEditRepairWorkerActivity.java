/*
 * A screen to add or edit a repair worker; the presence of the "CommBean" extra selects edit mode,
 * and the "SkillList" extra supplies the skills shown as selectable tags. In edit mode the
 * worker's comma-separated skill ids are matched back to tag positions and preselected. Saving
 * validates the name and phone, requires at least one skill, and joins the chosen skill ids with
 * commas. It then fills a GroupRequest, calls the add or update API, posts a repair-worker event
 * and finishes the screen.
 */
package com.calnovia.manage.property.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.entity.request.GroupRequest;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.RepairWorkerResult.RepairWorkerBean;
import com.calnovia.manage._comm.entity.result.RepairWorkerResult.SkillListBean;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.nnccom.manage.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class AddEditRepairWorkerActivity extends BaseActivity {
    @Bind(R.id.tv_name)
    EditText tvName;
    @Bind(R.id.tv_contact)
    EditText tvContact;
    @Bind(R.id.tagFlowLayout)
    TagFlowLayout tagFlowLayout;
    private RepairWorkerBean worker;
    private TagAdapter tagAdapter;
    private List<SkillListBean> skills;
    /**
     * Holds positions in skills, not skill ids.
     */
    private Set<Integer> selectedSkills = new HashSet<>();
    /**
     * Fields are reused for worker data: alias holds the id, sortKey the name, groupName the
     * mobile and note the comma-joined skill ids.
     */
    private GroupRequest request = new GroupRequest();
    private boolean isAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_worker_add);
        ButterKnife.bind(this);
        // A missing extra yields null, which selects add mode below.
        worker = (RepairWorkerBean) getIntent().getSerializableExtra("CommBean");
        skills = (List<SkillListBean>) getIntent().getSerializableExtra("SkillList");
        if (worker == null) {
            isAdd = true;
            setupToolBarObjects(R.drawable.icon_title_back_grey, getString(R.string.add), getString(R.string.title_save));
        } else {
            isAdd = false;
            setupToolBarObjects(R.drawable.icon_title_back_grey, getString(R.string.edit), getString(R.string.title_save));
            // In edit mode the id is set only here; onClick later overwrites name, mobile and note
            // but keeps the alias.
            request.setAlias(worker.getId());
            request.setSortKey(worker.getName());
            request.setGroupName(worker.getMobile());
            request.setNote(worker.getSkill());
        }
        populateViews();
    }

    /**
     * Example: skill "3,7" with skill ids [1,3,7] yields positions {1,2}.
     */
    private void restoreSelectedSkills() {
        String[] strSkills;
        if (worker != null) {
            String strNote = worker.getSkill();
            // A single id without a comma is wrapped in a one-element array.
            if (strNote.contains(",")) {
                strSkills = strNote.split(",");
            } else {
                strSkills = new String[]{strNote};
            }
        } else {
            // In add mode nothing is preselected.
            strSkills = new String[0];
        }
        for (int i = 0; i < skills.size(); i++) {
            SkillListBean bean = skills.get(i);
            for (int j = 0; j < strSkills.length; j++) {
                if (strSkills[j].equals(bean.getId())) {
                    selectedSkills.add(i);
                }
            }
        }
        // setSelectedList takes tag positions, matching the set filled above.
        tagAdapter.setSelectedList(selectedSkills);
    }

    protected void populateViews() {
        if (worker != null) {
            tvName.setText(worker.getName());
            tvContact.setText(worker.getMobile());
        }
        // With no skills, no adapter is created and tagAdapter stays null; restoreSelectedSkills
        // is called only inside this branch because it needs both tagAdapter and skills.
        if (skills != null && skills.size() > 0) {
            tagAdapter = new TagAdapter<SkillListBean>(skills) {
                @Override
                public View getView(FlowLayout parent, int position, SkillListBean bean) {
                    TextView tv = (TextView) LayoutInflater.from(AddEditRepairWorkerActivity.this)
                            .inflate(R.layout.item_worker_skill, null);
                    tv.setText(bean.getName());
                    return tv;
                }
            };
            tagFlowLayout.setAdapter(tagAdapter);
            restoreSelectedSkills();
        }
    }

    @OnClick(R.id.layout_right)
    public void onClick() {
        String name = tvName.getText().toString();
        String contact = tvContact.getText().toString();
        // Checks run in order, and the first failure shows its toast and stops the save.
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showErrorToast("请输入姓名");
        } else if (!StringUtils.isValidName(name)) {
            ToastUtils.showErrorToast("姓名不允许输入特殊符号");
        } else if (StringUtils.isEmpty(contact)) {
            ToastUtils.showErrorToast("请输入手机号");
        } else if (!StringUtils.isPhoneNumber(contact)) {
            ToastUtils.showErrorToast("请输入正确的手机号");
        } else {
            request.setSortKey(name);
            request.setGroupName(contact);
            // The returned set holds positions of the checked tags.
            Set<Integer> selected = tagFlowLayout.getSelectedList();
            StringBuilder sb = new StringBuilder();
            Iterator<Integer> iterator = selected.iterator();
            if (selected.size() == 0) {
                ToastUtils.showErrorToast("请至少选择一种技能");
                return;
            }
            // Example: positions {0,2} with ids "1" and "7" give "1,7"; the order follows the
            // set's iteration.
            while (iterator.hasNext()) {
                sb.append(skills.get(iterator.next()).getId());
                if (iterator.hasNext()) {
                    sb.append(",");
                }
            }
            request.setNote(sb.toString());
            if (isAdd) {
                showLoading("正在提交新增");
                ManageHttpApi.addRepairPerson(request, new HttpCallback.ResultCallback<CommResult>() {
                    @Override
                    public void onFinish() {
                        // Closes the loading dialog opened by showLoading whether the request
                        // succeeded or failed.
                        super.onFinish();
                        dismissDialogs();
                    }

                    @Override
                    public void onSuccess(BaseResponse<CommResult> response) {
                        ToastUtils.showErrorToast("新增成功");
                        // worker is null in add mode, so the event carries null.
                        EventPublisher.postRepairWorker(true, worker);
                        finish();
                    }
                });
            } else {
                showLoading("正在提交修改");
                ManageHttpApi.updateRepairPerson(request, new HttpCallback.ResultCallback<CommResult>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissDialogs();
                    }

                    @Override
                    public void onSuccess(BaseResponse<CommResult> response) {
                        // Copies the saved name and mobile into the bean that is posted to
                        // listeners.
                        worker.setName(name);
                        worker.setMobile(contact);
                        EventPublisher.postRepairWorker(true, worker);
                        ToastUtils.showErrorToast("修改成功");
                        finish();
                    }
                });
            }
        }
    }
}
