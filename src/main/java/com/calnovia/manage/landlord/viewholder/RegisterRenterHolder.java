/*
 * A BasePage that shows a list of HouseRentUserBean renters: loadData builds a
 * RegisterRenterAdapter over the renters list and sets it on the bound recycleView.
 */
package com.calnovia.manage.landlord.viewholder;

import butterknife.Bind;

import com.calnovia.manage._comm.base.BasePage;
import com.calnovia.manage._comm.entity.bean.HouseRentUserBean;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage.landlord.adapter.RegisterRenterAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

// 登记租户
public class RegisterRenterHolder extends BasePage {
    private List<HouseRentUserBean> renters = new ArrayList<>();
    private RegisterRenterAdapter adapter;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;

    @Override
    protected void loadData() {
        // recycleView must already be bound when this runs, or setAdapter is called on a null
        // field.
        adapter = new RegisterRenterAdapter(context, renters);
        recycleView.setAdapter(adapter);
    }

    protected RegisterRenterHolder() {
        super(null, 0);
    }
}
