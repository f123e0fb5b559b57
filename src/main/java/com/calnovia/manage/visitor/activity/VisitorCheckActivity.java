/*
 * Read-only screen for one visitor. onCreate sets the layout, binds the views, sets up the toolbar
 * and takes the visitor passed as the serializable "bean" extra, and refresh then copies that
 * visitor's fields into the text views. The launching intent must carry that extra, since
 * bindVisitorInfo reads the visitor's getters directly.
 */
package com.calnovia.manage.visitor.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.entity.result.NewVisitorInfoResult;
import com.calnovia.manage._comm.widget.MyTextView;
import com.nnccom.manage.R;

/**
 * 访客看看
 */
public class VisitorCheckActivity extends BaseActivity {
    @Bind(R.id.tv_name)
    MyTextView tvName;
    @Bind(R.id.tv_phone)
    MyTextView tvPhone;
    @Bind(R.id.tv_car_num)
    TextView tvCardNum;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_door)
    TextView tvDoor;
    @Bind(R.id.tv_time_register)
    TextView tvTimeRegister;


    private NewVisitorInfoResult.NewVisitorBean visitor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_visitor_check);
        // Binding has to follow setContentView so the bound ids exist in the inflated layout.
        ButterKnife.bind(this);

        setupToolBarObjects(R.drawable.icon_title_back_grey, getString(R.string.title_visitor_check), null);


        visitor = (NewVisitorInfoResult.NewVisitorBean) getIntent().getSerializableExtra("bean");

        //显示数据
        refresh();
    }

    /**
     * refresh only re-reads the held visitor into the views and loads nothing, so new data shows
     * only after the visitor field is replaced.
     */
    protected void refresh() {
        bindVisitorInfo();
    }

    private void bindVisitorInfo(){
        tvName.setText(visitor.getName());
        tvPhone.setText(visitor.getMobile());
        tvTimeRegister.setText(visitor.getAddTime());
        tvDoor.setText(visitor.getBuildingName());
        // Type "1" is shown as 临停 together with the car number. Any other value, including null,
        // is shown as 住宿 and blanks the car-number field. Comparing from the literal side keeps a
        // null type from throwing.
        if("1".equals(visitor.getVisitorType())){
            tvType.setText("临停");
            tvCardNum.setText(visitor.getCarNum());
        }else{
            tvType.setText("住宿");
            tvCardNum.setText("");
        }
    }


    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }



}
