/*
 * Lets the user pick one resident type from eleven radio buttons and publish that choice. onCreate
 * reads the current type code from the intent extra "type", checks the matching button through
 * initUserTypeView, and then shows either the tv1/lay1 group or the tv3/lay3 and tv4/lay4 groups
 * depending on the stored village type. Each button click in onViewClicked unchecks every other
 * button by hand and records the new code and its label. The submit button posts that pair through
 * EventPublisher and closes the screen. userType and userTypeName are the only state shared
 * between setup and the click handler.
 */
package com.calnovia.manage.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.StringUtils;
import com.nnccom.manage.R;

/**
 * 选择住户类型
 */

public class ChangeUserTypeActivity extends BaseActivity {
    /**
     * The generated binder fills these fields, so they stay package-visible. Exclusivity among the
     * eleven buttons is kept only by onViewClicked.
     */
    @Bind(R.id.rb_employer)
    RadioButton rbEmployer;
    @Bind(R.id.rb_employee)
    RadioButton rbEmployee;
    @Bind(R.id.rb_householder)
    RadioButton rbHouseholder;
    @Bind(R.id.rb_family)
    RadioButton rbFamily;
    @Bind(R.id.rb_tenant)
    RadioButton rbTenant;
    @Bind(R.id.house_tv1)
    TextView tv1;
    @Bind(R.id.house_tv3)
    TextView tv3;   //保障房
    @Bind(R.id.house_tv4)
    TextView tv4;   //公租房
    @Bind(R.id.house_lay1)
    LinearLayout lay1;
    @Bind(R.id.house_lay3)
    LinearLayout lay3;   //保障房
    @Bind(R.id.house_lay4)
    LinearLayout lay4;   //公租房
    @Bind(R.id.bzf_zsqr)
    RadioButton bzfZsqr;   //保障房主申请人
    @Bind(R.id.bzf_gtsqr)
    RadioButton bzfGtsqr;   //保障房共同申请人
    @Bind(R.id.bzf_lsjzry)
    RadioButton bzfLsjzry;   //保障房临时居住人员
    @Bind(R.id.gzf_zsqr)
    RadioButton gzfZsqr;   //公租房主申请人
    @Bind(R.id.gzf_gtsqr)
    RadioButton gzfGtsqr;   //公租房共同申请人
    @Bind(R.id.gzf_lsjzry)
    RadioButton gzfLsjzry;   //公租房临时居住人员

    /**
     * This is the code that submit posts. It starts as the intent value and is then replaced on
     * each button click with one of 0, 1, 2, 21, 22, 31 to 33 or 41 to 43. It stays null if the
     * intent has no type and nothing is clicked.
     */
    private String userType;    //用户类型
    /**
     * This is the label posted together with userType. It is set only when userType matches a
     * listed code, so an empty or unlisted incoming code leaves it null until a button is clicked.
     */
    private String userTypeName;    //用户类型描述

    /**
     * 用户类型单选界面
     */
    protected void initUserTypeView() {
        setupToolBarObjects(R.drawable.icon_return, "修改住户类型", "");
        // An absent or empty code skips the switch, so no button is checked here and userTypeName
        // stays null.
        if (!StringUtils.isEmpty(userType)) {
            // Maps the incoming code to its button and label. For example, "32" checks bzfGtsqr
            // and sets the matching label, and userType keeps "32". Any code outside the listed
            // cases is ignored, the same as an empty one.
            switch (userType) {
                case "0":
                    // Only the matching button is checked. The others keep whatever state the
                    // layout inflated them with.
                    rbHouseholder.setChecked(true);
                    userTypeName = "户主";
                    break;
                case "1":
                    rbFamily.setChecked(true);
                    userTypeName = "家人";
                    break;
                case "2":
                    rbTenant.setChecked(true);
                    userTypeName = "租客";
                    break;
                case "21":
                    rbEmployer.setChecked(true);
                    userTypeName = "雇主";
                    break;
                case "22":
                    rbEmployee.setChecked(true);
                    userTypeName = "雇员";
                    break;
                case "31":
                    bzfZsqr.setChecked(true);
                    userTypeName = "保障房主申请人";
                    break;
                case "32":
                    bzfGtsqr.setChecked(true);
                    userTypeName = "保障房共同申请人";
                    break;
                case "33":
                    bzfLsjzry.setChecked(true);
                    userTypeName = "保障房临时居住人";
                    break;
                case "41":
                    gzfZsqr.setChecked(true);
                    userTypeName = "公租房主申请人";
                    break;
                case "42":
                    gzfGtsqr.setChecked(true);
                    userTypeName = "公租房共同申请人";
                    break;
                case "43":
                    gzfLsjzry.setChecked(true);
                    userTypeName = "公租房临时居住人";
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_user_type);
        // Binding must come after setContentView so the views exist. It must also come before
        // initUserTypeView, which dereferences the bound buttons.
        ButterKnife.bind(this);
        // The caller supplies the current code under the extra key "type". A missing extra gives
        // null, which initUserTypeView tolerates.
        userType = getIntent().getStringExtra("type");
        // Selection is applied before visibility, so a code whose button sits in a group hidden
        // below stays checked and stays in userType.
        initUserTypeView();
        String villageType = AppPreferences.getVillageType();
        // Calling equals on the literal makes a null village type fall to the else branch. "4"
        // shows the tv3/lay3 and tv4/lay4 groups and hides tv1/lay1; every other value does the
        // reverse.
        if ("4".equals(villageType)) {
            tv1.setVisibility(View.GONE);
            lay1.setVisibility(View.GONE);
            tv3.setVisibility(View.VISIBLE);    //保障房
            lay3.setVisibility(View.VISIBLE);
            tv4.setVisibility(View.VISIBLE);   //公租房
            lay4.setVisibility(View.VISIBLE);
        } else {
            tv1.setVisibility(View.VISIBLE);
            lay1.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.GONE);    //保障房
            lay3.setVisibility(View.GONE);
            tv4.setVisibility(View.GONE);   //公租房
            lay4.setVisibility(View.GONE);
        }
    }

    /**
     * The annotation lists the same thirteen ids that the generated binder attaches listeners to.
     * Both lists must change together when a button is added.
     */
    @OnClick({R.id.bt_submit, R.id.bzf_gtsqr, R.id.bzf_lsjzry, R.id.bzf_zsqr, R.id.gzf_gtsqr, R.id.gzf_lsjzry, R.id.gzf_zsqr, R.id.layout_left,
            R.id.rb_employee, R.id.rb_employer, R.id.rb_family, R.id.rb_householder, R.id.rb_tenant})
    public void onViewClicked(View view) {
        // Branches on the clicked view's id. An id with no case does nothing.
        switch (view.getId()) {
            case R.id.layout_left:
                // Closes the screen without posting anything.
                finish();
                break;
            case R.id.bt_submit:
                // Posts whatever the two fields hold at that moment. If no button was clicked,
                // this is the incoming code with its label, or with null for an empty or unlisted
                // code.
                EventPublisher.postReason(userType, userTypeName);
                finish();
                break;
            // Each radio case unchecks the other ten buttons. The clicked RadioButton has already
            // checked itself on click. Adding a button means adding an uncheck line to every case
            // and a case of its own.
            case R.id.rb_employer:  // 雇主
                rbEmployee.setChecked(false);
                rbFamily.setChecked(false);
                rbHouseholder.setChecked(false);
                rbTenant.setChecked(false);
                bzfZsqr.setChecked(false);
                bzfGtsqr.setChecked(false);
                bzfLsjzry.setChecked(false);
                gzfZsqr.setChecked(false);
                gzfGtsqr.setChecked(false);
                gzfLsjzry.setChecked(false);
                // Code and label are assigned together so that submit always sends a matching
                // pair.
                userType = "21";
                userTypeName = "雇主";
                break;
            case R.id.rb_employee:  // 雇员
                rbEmployer.setChecked(false);
                rbFamily.setChecked(false);
                rbHouseholder.setChecked(false);
                rbTenant.setChecked(false);
                bzfZsqr.setChecked(false);
                bzfGtsqr.setChecked(false);
                bzfLsjzry.setChecked(false);
                gzfZsqr.setChecked(false);
                gzfGtsqr.setChecked(false);
                gzfLsjzry.setChecked(false);
                userType = "22";
                userTypeName = "雇员";
                break;
            case R.id.rb_householder:   // 户主
                rbEmployee.setChecked(false);
                rbFamily.setChecked(false);
                rbEmployer.setChecked(false);
                rbTenant.setChecked(false);
                bzfZsqr.setChecked(false);
                bzfGtsqr.setChecked(false);
                bzfLsjzry.setChecked(false);
                gzfZsqr.setChecked(false);
                gzfGtsqr.setChecked(false);
                gzfLsjzry.setChecked(false);
                userType = "0";
                userTypeName = "户主";
                break;
            case R.id.rb_family:    // 家人
                rbEmployee.setChecked(false);
                rbEmployer.setChecked(false);
                rbHouseholder.setChecked(false);
                rbTenant.setChecked(false);
                bzfZsqr.setChecked(false);
                bzfGtsqr.setChecked(false);
                bzfLsjzry.setChecked(false);
                gzfZsqr.setChecked(false);
                gzfGtsqr.setChecked(false);
                gzfLsjzry.setChecked(false);
                userType = "1";
                userTypeName = "家人";
                break;
            case R.id.rb_tenant:    // 租客
                rbEmployee.setChecked(false);
                rbFamily.setChecked(false);
                rbHouseholder.setChecked(false);
                rbEmployer.setChecked(false);
                bzfZsqr.setChecked(false);
                bzfGtsqr.setChecked(false);
                bzfLsjzry.setChecked(false);
                gzfZsqr.setChecked(false);
                gzfGtsqr.setChecked(false);
                gzfLsjzry.setChecked(false);
                userType = "2";
                userTypeName = "租客";
                break;
            // The bzf and gzf cases use codes 31 to 33 and 41 to 43. These must stay in step with
            // initUserTypeView so that reopening the screen with a posted code checks the same
            // button.
            case R.id.bzf_zsqr:     //保障房主申请人
                rbEmployee.setChecked(false);
                rbFamily.setChecked(false);
                rbHouseholder.setChecked(false);
                rbEmployer.setChecked(false);
                rbTenant.setChecked(false);
                bzfGtsqr.setChecked(false);
                bzfLsjzry.setChecked(false);
                gzfZsqr.setChecked(false);
                gzfGtsqr.setChecked(false);
                gzfLsjzry.setChecked(false);
                userType = "31";
                userTypeName = "保障房主申请人";
                break;
            case R.id.bzf_gtsqr:    //保障房共同申请人
                rbEmployee.setChecked(false);
                rbFamily.setChecked(false);
                rbHouseholder.setChecked(false);
                rbEmployer.setChecked(false);
                rbTenant.setChecked(false);
                bzfZsqr.setChecked(false);
                bzfLsjzry.setChecked(false);
                gzfZsqr.setChecked(false);
                gzfGtsqr.setChecked(false);
                gzfLsjzry.setChecked(false);
                userType = "32";
                userTypeName = "保障房共同申请人";
                break;
            case R.id.bzf_lsjzry:   //保障房临时居住人员
                rbEmployee.setChecked(false);
                rbFamily.setChecked(false);
                rbHouseholder.setChecked(false);
                rbEmployer.setChecked(false);
                rbTenant.setChecked(false);
                bzfZsqr.setChecked(false);
                bzfGtsqr.setChecked(false);
                gzfZsqr.setChecked(false);
                gzfGtsqr.setChecked(false);
                gzfLsjzry.setChecked(false);
                userType = "33";
                userTypeName = "保障房临时居住人";
                break;
            case R.id.gzf_zsqr:     //公租房主申请人
                rbEmployee.setChecked(false);
                rbFamily.setChecked(false);
                rbHouseholder.setChecked(false);
                rbEmployer.setChecked(false);
                rbTenant.setChecked(false);
                bzfZsqr.setChecked(false);
                bzfGtsqr.setChecked(false);
                bzfLsjzry.setChecked(false);
                gzfGtsqr.setChecked(false);
                gzfLsjzry.setChecked(false);
                userType = "41";
                userTypeName = "公租房主申请人";
                break;
            case R.id.gzf_gtsqr:    //公租房共同申请人
                rbEmployee.setChecked(false);
                rbFamily.setChecked(false);
                rbHouseholder.setChecked(false);
                rbEmployer.setChecked(false);
                rbTenant.setChecked(false);
                bzfZsqr.setChecked(false);
                bzfGtsqr.setChecked(false);
                bzfLsjzry.setChecked(false);
                gzfZsqr.setChecked(false);
                gzfLsjzry.setChecked(false);
                userType = "42";
                userTypeName = "公租房共同申请人";
                break;
            case R.id.gzf_lsjzry:   //公租房临时居住人员
                rbEmployee.setChecked(false);
                rbFamily.setChecked(false);
                rbHouseholder.setChecked(false);
                rbEmployer.setChecked(false);
                rbTenant.setChecked(false);
                bzfZsqr.setChecked(false);
                bzfGtsqr.setChecked(false);
                bzfLsjzry.setChecked(false);
                gzfZsqr.setChecked(false);
                gzfGtsqr.setChecked(false);
                userType = "43";
                // The labels here must match those in initUserTypeView, because the same code can
                // reach submit by either path.
                userTypeName = "公租房临时居住人";
                break;
        }
    }
}
