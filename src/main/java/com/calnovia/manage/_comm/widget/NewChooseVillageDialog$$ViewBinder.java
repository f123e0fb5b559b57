/*
 * Binds each of the fifteen view fields of a NewChooseVillageDialog to the view with the matching
 * id inside source, and nulls the same fifteen fields again in unbind. ButterKnife calls bind when
 * the dialog binds its inflated layout, so every field is set before the dialog's constructor
 * touches any view.
 */
package com.calnovia.manage._comm.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.calnovia.manage._comm.view.IndicatorBar;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.nnccom.manage.R;

public class NewChooseVillageDialog$$ViewBinder<T extends NewChooseVillageDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails if source has no view with this id, and castView checks the
        // view's type. The quoted field name is only used in those error messages.
        target.editSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'"), R.id.edit_search, "field 'editSearch'");
        target.indicator = (IndicatorBar) finder.castView((View) finder.findRequiredView(source, R.id.indicator, "field 'indicator'"), R.id.indicator, "field 'indicator'");
        target.tvLocation = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'"), R.id.tv_location, "field 'tvLocation'");
        target.tvHasChoose = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_has_choose, "field 'tvHasChoose'"), R.id.tv_has_choose, "field 'tvHasChoose'");
        target.tvTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'"), R.id.tv_tips, "field 'tvTips'");
        target.ivBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
        target.ivDelete = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'"), R.id.iv_delete, "field 'ivDelete'");
        target.ivClose = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'");
        // layoutRoot and progressBar are declared as plain View, so they need no cast check; the
        // dialog only changes their visibility and foreground.
        target.layoutRoot = (View) finder.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
        target.progressBar = (View) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.listCity = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.listCity, "field 'listCity'"), R.id.listCity, "field 'listCity'");
        target.listArea = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.listArea, "field 'listArea'"), R.id.listArea, "field 'listArea'");
        // listVillage and listRoom are declared as MyRecycleView, so the layout must hold that
        // exact type at these ids, or the cast check fails.
        target.listVillage = (MyRecycleView) finder.castView((View) finder.findRequiredView(source, R.id.listVillage, "field 'listVillage'"), R.id.listVillage, "field 'listVillage'");
        target.listUnit = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.listUnit, "field 'listUnit'"), R.id.listUnit, "field 'listUnit'");
        target.listRoom = (MyRecycleView) finder.castView((View) finder.findRequiredView(source, R.id.listRoom, "field 'listRoom'"), R.id.listRoom, "field 'listRoom'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field lets the dialog stop holding views after unbinding; any later
        // access to these fields throws NullPointerException.
        target.editSearch = null;
        target.indicator = null;
        target.tvLocation = null;
        target.tvHasChoose = null;
        target.tvTips = null;
        target.ivBack = null;
        target.ivDelete = null;
        target.ivClose = null;
        target.layoutRoot = null;
        target.progressBar = null;
        target.listCity = null;
        target.listArea = null;
        target.listVillage = null;
        target.listUnit = null;
        target.listRoom = null;
    }
}
