/*
 * A BasePage holding one bound MyRecycleView; loadData does nothing, and the constructor passes
 * null and 0 to BasePage.
 */
package com.calnovia.manage.landlord.viewholder;

import butterknife.Bind;

import com.calnovia.manage._comm.base.BasePage;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.nnccom.manage.R;

public class BuildingSelectHolder extends BasePage {
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;

    @Override
    protected void loadData() {

    }

    protected BuildingSelectHolder() {
        super(null, 0);
    }
}
