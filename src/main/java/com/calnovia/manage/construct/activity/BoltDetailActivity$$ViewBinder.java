/*
 * Connects BoltDetailActivity's view fields and click handling to the views found in a given
 * source. bind looks up each required id through the finder and casts the view into the matching
 * target field. For eight of the ids it also attaches a debouncing listener that forwards to
 * target.onViewClicked. unbind clears the eighteen field references again. bind has to run before
 * the activity touches any of these fields, and after unbind they are null.
 */
package com.calnovia.manage.construct.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

/**
 * Typed on T so the same binder serves BoltDetailActivity and any subclass. It assigns the
 * package-private fields directly, which is why it has to sit in the activity's package.
 */
public class BoltDetailActivity$$ViewBinder<T extends BoltDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each field or listener is set from it before the next
    // lookup overwrites it.
    View view;
    // The quoted description only feeds the error raised when the id is missing from the layout,
    // so it should keep naming the field it fills.
    view = finder.findRequiredView(source, R.id.tv_bolt_name, "field 'tvBoltName'");
    // castView converts to the field's declared type, so a view of another class under this id
    // fails here rather than later in the activity.
    target.tvBoltName = finder.castView(view, R.id.tv_bolt_name, "field 'tvBoltName'");
    view = finder.findRequiredView(source, R.id.tv_bolt_code, "field 'tvBoltCode'");
    target.tvBoltCode = finder.castView(view, R.id.tv_bolt_code, "field 'tvBoltCode'");
    view = finder.findRequiredView(source, R.id.tv_bolt_manufacture, "field 'tvBoltManufacture'");
    target.tvBoltManufacture = finder.castView(view, R.id.tv_bolt_manufacture, "field 'tvBoltManufacture'");
    view = finder.findRequiredView(source, R.id.tv_direction, "field 'tvDirection'");
    target.tvDirection = finder.castView(view, R.id.tv_direction, "field 'tvDirection'");
    view = finder.findRequiredView(source, R.id.tv_bind_door, "field 'tvBindDoor'");
    target.tvBindDoor = finder.castView(view, R.id.tv_bind_door, "field 'tvBindDoor'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    // The description names both the field and the handler because this view gets a field and a
    // click listener.
    view = finder.findRequiredView(source, R.id.iv_bolt_panorama, "field 'ivBoltPanorama' and method 'onViewClicked'");
    target.ivBoltPanorama = finder.castView(view, R.id.iv_bolt_panorama, "field 'ivBoltPanorama'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one from
    // such a listener is still pending, before doClick runs. The activity applies its own
    // ClickGuard check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through so onViewClicked can pick its action by view id.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_bolt_detail, "field 'ivBoltDetail' and method 'onViewClicked'");
    target.ivBoltDetail = finder.castView(view, R.id.iv_bolt_detail, "field 'ivBoltDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.snap_image_one, "field 'snapImageOne' and method 'onViewClicked'");
    target.snapImageOne = finder.castView(view, R.id.snap_image_one, "field 'snapImageOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time_one, "field 'tvTimeOne'");
    target.tvTimeOne = finder.castView(view, R.id.tv_time_one, "field 'tvTimeOne'");
    view = finder.findRequiredView(source, R.id.snap_image_two, "field 'snapImageTwo' and method 'onViewClicked'");
    target.snapImageTwo = finder.castView(view, R.id.snap_image_two, "field 'snapImageTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time_two, "field 'tvTimeTwo'");
    target.tvTimeTwo = finder.castView(view, R.id.tv_time_two, "field 'tvTimeTwo'");
    view = finder.findRequiredView(source, R.id.snap_image_three, "field 'snapImageThree' and method 'onViewClicked'");
    target.snapImageThree = finder.castView(view, R.id.snap_image_three, "field 'snapImageThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time_three, "field 'tvTimeThree'");
    target.tvTimeThree = finder.castView(view, R.id.tv_time_three, "field 'tvTimeThree'");
    view = finder.findRequiredView(source, R.id.snap_image_four, "field 'snapImageFour' and method 'onViewClicked'");
    target.snapImageFour = finder.castView(view, R.id.snap_image_four, "field 'snapImageFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time_four, "field 'tvTimeFour'");
    target.tvTimeFour = finder.castView(view, R.id.tv_time_four, "field 'tvTimeFour'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // The edit icon gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_edit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The delete button is handled the same way: it gets a listener only, routed to the same
    // shared handler.
    view = finder.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.tvBoltName = null;
    target.tvBoltCode = null;
    target.tvBoltManufacture = null;
    target.tvDirection = null;
    target.tvBindDoor = null;
    target.tvAddress = null;
    target.ivBoltPanorama = null;
    target.ivBoltDetail = null;
    target.snapImageOne = null;
    target.tvTimeOne = null;
    target.snapImageTwo = null;
    target.tvTimeTwo = null;
    target.snapImageThree = null;
    target.tvTimeThree = null;
    target.snapImageFour = null;
    target.tvTimeFour = null;
    target.tvName = null;
    target.tvTime = null;
  }
}
