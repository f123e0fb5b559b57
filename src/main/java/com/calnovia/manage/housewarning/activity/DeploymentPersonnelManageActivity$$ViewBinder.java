/*
 * Connects the views of DeploymentPersonnelManageActivity's layout to its annotated fields, and
 * releases them again. bind looks up each id through the ButterKnife finder, which fails with the
 * field name when a required view is absent. unbind nulls the same nine fields so the views are no
 * longer held once the activity is finished.
 */
package com.calnovia.manage.housewarning.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.calnovia.manage._comm.view.IndicatorBar;
import com.calnovia.manage._comm.view.NoScrollViewPager;
import com.nnccom.manage.R;

public class DeploymentPersonnelManageActivity$$ViewBinder<T extends DeploymentPersonnelManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Typed fields such as IndicatorBar, NoScrollViewPager and ImageView go through castView, so a
    // view of the wrong class is reported with its field name; plain View fields only need the
    // lookup.
    target.indicatorBar = finder.castView((View) finder.findRequiredView(source, R.id.indicatorBar, "field 'indicatorBar'"), R.id.indicatorBar, "field 'indicatorBar'");
    target.viewOne = (View) finder.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    target.viewTwo = (View) finder.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
    target.viewThree = (View) finder.findRequiredView(source, R.id.view_three, "field 'viewThree'");
    target.viewFour = (View) finder.findRequiredView(source, R.id.view_four, "field 'viewFour'");
    target.viewFive = (View) finder.findRequiredView(source, R.id.view_five, "field 'viewFive'");
    target.viewpager = finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    target.addDeploymentPersonnel = finder.castView((View) finder.findRequiredView(source, R.id.add_deployment_personnel, "field 'addDeploymentPersonnel'"), R.id.add_deployment_personnel, "field 'addDeploymentPersonnel'");
    target.viewLeft = (View) finder.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
  }

  @Override
  public void unbind(T target) {
    // unbind must clear exactly the fields bind assigned, nine in all, keeping the two methods in
    // step when a binding is added or removed.
    target.indicatorBar = null;
    target.viewOne = null;
    target.viewTwo = null;
    target.viewThree = null;
    target.viewFour = null;
    target.viewFive = null;
    target.viewpager = null;
    target.addDeploymentPersonnel = null;
    target.viewLeft = null;
  }
}
