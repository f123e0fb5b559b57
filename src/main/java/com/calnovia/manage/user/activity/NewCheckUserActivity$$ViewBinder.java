/*
 * Connects NewCheckUserActivity to its layout. bind looks up each view by resource id in the given
 * source, casts it to the type of the matching field and stores it on the target. For clickable
 * rows and buttons it also installs a listener that forwards the click to the target's
 * onViewClicked. unbind clears the same fields so the activity stops holding its views. bind must
 * run after the layout is set on the source, because every lookup is required and fails when an id
 * is absent.
 */
package com.calnovia.manage.user.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

/**
 * The bound T lets one binder serve NewCheckUserActivity and any subclass, with direct access to
 * the activity's package-visible fields, which is why both classes sit in the same package.
 */
public class NewCheckUserActivity$$ViewBinder<T extends NewCheckUserActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in a fixed order, and the first id that cannot be found or cast throws and aborts
   * the rest. Fields assigned before that point stay set and later ones stay null. The quoted
   * description strings only build that error message, naming the field or method that could not
   * be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holder reused for every view that needs both a field and a click listener, so one lookup
    // serves both uses.
    View view;
    view = finder.findRequiredView(source, R.id.layout_name, "field 'layoutName' and method 'onViewClicked'");
    target.layoutName = finder.castView(view, R.id.layout_name, "field 'layoutName'");
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap does not open two
    // screens or send two requests. doClick is its hook in place of onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same onViewClicked, which tells the views apart by id. Adding a
        // clickable view therefore needs both a listener here and a matching case there.
        target.onViewClicked(v);
      }
    });
    // Display-only views get one nested lookup and cast, with no listener.
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.layoutPhone = finder.castView(finder.findRequiredView(source, R.id.layout_phone, "field 'layoutPhone'"), R.id.layout_phone, "field 'layoutPhone'");
    target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
    // The house row's click opens a room picker that reads the target's loaded record, so the
    // listener is live as soon as bind returns even if no record has arrived yet.
    view = finder.findRequiredView(source, R.id.layout_house, "field 'layoutHouse' and method 'onViewClicked'");
    target.layoutHouse = finder.castView(view, R.id.layout_house, "field 'layoutHouse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHouse = finder.castView(finder.findRequiredView(source, R.id.tv_house, "field 'tvHouse'"), R.id.tv_house, "field 'tvHouse'");
    view = finder.findRequiredView(source, R.id.layout_type, "field 'layoutType' and method 'onViewClicked'");
    target.layoutType = finder.castView(view, R.id.layout_type, "field 'layoutType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvType = finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'tvType'"), R.id.tv_type, "field 'tvType'");
    target.layoutAddTime = finder.castView(finder.findRequiredView(source, R.id.layout_add_time, "field 'layoutAddTime'"), R.id.layout_add_time, "field 'layoutAddTime'");
    target.tvAddTime = finder.castView(finder.findRequiredView(source, R.id.tv_add_time, "field 'tvAddTime'"), R.id.tv_add_time, "field 'tvAddTime'");
    // tvReal is bound before its row layoutReal. Each lookup is independent, so the order does not
    // change the result.
    target.tvReal = finder.castView(finder.findRequiredView(source, R.id.tv_real, "field 'tvReal'"), R.id.tv_real, "field 'tvReal'");
    view = finder.findRequiredView(source, R.id.layout_real, "field 'layoutReal' and method 'onViewClicked'");
    target.layoutReal = finder.castView(view, R.id.layout_real, "field 'layoutReal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFaceReal = finder.castView(finder.findRequiredView(source, R.id.tv_face_real, "field 'tvFaceReal'"), R.id.tv_face_real, "field 'tvFaceReal'");
    view = finder.findRequiredView(source, R.id.layout_face_real, "field 'layoutFaceReal' and method 'onViewClicked'");
    target.layoutFaceReal = finder.castView(view, R.id.layout_face_real, "field 'layoutFaceReal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvOtherReal carries the proof label, and its row layoutOtherReal below is the clickable
    // part.
    target.tvOtherReal = finder.castView(finder.findRequiredView(source, R.id.tv_other_real, "field 'tvOtherReal'"), R.id.tv_other_real, "field 'tvOtherReal'");
    view = finder.findRequiredView(source, R.id.layout_other_real, "field 'layoutOtherReal' and method 'onViewClicked'");
    target.layoutOtherReal = finder.castView(view, R.id.layout_other_real, "field 'layoutOtherReal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSetDoor = finder.castView(finder.findRequiredView(source, R.id.tv_set_door, "field 'tvSetDoor'"), R.id.tv_set_door, "field 'tvSetDoor'");
    view = finder.findRequiredView(source, R.id.layout_set_door, "field 'layoutSetDoor' and method 'onViewClicked'");
    target.layoutSetDoor = finder.castView(view, R.id.layout_set_door, "field 'layoutSetDoor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvExpirationDate = finder.castView(finder.findRequiredView(source, R.id.tv_expiration_date, "field 'tvExpirationDate'"), R.id.tv_expiration_date, "field 'tvExpirationDate'");
    view = finder.findRequiredView(source, R.id.layout_expiration_date, "field 'layoutExpirationDate' and method 'onViewClicked'");
    target.layoutExpirationDate = finder.castView(view, R.id.layout_expiration_date, "field 'layoutExpirationDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The review buttons follow the same pattern as the rows: a field plus a listener routed to
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.bt_check_pass, "field 'btCheckPass' and method 'onViewClicked'");
    target.btCheckPass = finder.castView(view, R.id.bt_check_pass, "field 'btCheckPass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_check_fail, "field 'btCheckFail' and method 'onViewClicked'");
    target.btCheckFail = finder.castView(view, R.id.bt_check_fail, "field 'btCheckFail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_delete, "field 'btDelete' and method 'onViewClicked'");
    target.btDelete = finder.castView(view, R.id.bt_delete, "field 'btDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two badge images take no clicks; the activity only toggles their visibility.
    target.imageAuth = finder.castView(finder.findRequiredView(source, R.id.image_auth, "field 'imageAuth'"), R.id.image_auth, "field 'imageAuth'");
    target.imageFaceAuth = finder.castView(finder.findRequiredView(source, R.id.image_face_auth, "field 'imageFaceAuth'"), R.id.image_face_auth, "field 'imageFaceAuth'");
    target.tvReason = finder.castView(finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'"), R.id.tv_reason, "field 'tvReason'");
    target.layoutReason = finder.castView(finder.findRequiredView(source, R.id.layout_reason, "field 'layoutReason'"), R.id.layout_reason, "field 'layoutReason'");
    // divideReason is declared as a plain View, so the found view is stored without a cast.
    target.divideReason = finder.findRequiredView(source, R.id.divide_reason, "field 'divideReason'");
    target.tvSetMonitor = finder.castView(finder.findRequiredView(source, R.id.tv_set_monitor, "field 'tvSetMonitor'"), R.id.tv_set_monitor, "field 'tvSetMonitor'");
    view = finder.findRequiredView(source, R.id.layout_set_monitor, "field 'layoutSetMonitor' and method 'onViewClicked'");
    target.layoutSetMonitor = finder.castView(view, R.id.layout_set_monitor, "field 'layoutSetMonitor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCard = finder.castView(finder.findRequiredView(source, R.id.tv_card, "field 'tvCard'"), R.id.tv_card, "field 'tvCard'");
    target.layoutCard = finder.castView(finder.findRequiredView(source, R.id.layout_card, "field 'layoutCard'"), R.id.layout_card, "field 'layoutCard'");
    target.tvFrom = finder.castView(finder.findRequiredView(source, R.id.tv_from, "field 'tvFrom'"), R.id.tv_from, "field 'tvFrom'");
    // layout_left gets a listener but has no field on the target, so it is neither stored here nor
    // cleared in unbind.
    view = finder.findRequiredView(source, R.id.layout_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls each field that bind assigned, in the same order. The click listeners stay attached to
   * the views themselves.
   */
  @Override public void unbind(T target) {
    target.layoutName = null;
    target.tvName = null;
    target.layoutPhone = null;
    target.tvPhone = null;
    target.layoutHouse = null;
    target.tvHouse = null;
    target.layoutType = null;
    target.tvType = null;
    target.layoutAddTime = null;
    target.tvAddTime = null;
    target.tvReal = null;
    target.layoutReal = null;
    target.tvFaceReal = null;
    target.layoutFaceReal = null;
    target.tvOtherReal = null;
    target.layoutOtherReal = null;
    target.tvSetDoor = null;
    target.layoutSetDoor = null;
    target.tvExpirationDate = null;
    target.layoutExpirationDate = null;
    target.btCheckPass = null;
    target.btCheckFail = null;
    target.btDelete = null;
    target.imageAuth = null;
    target.imageFaceAuth = null;
    target.tvReason = null;
    target.layoutReason = null;
    target.divideReason = null;
    target.tvSetMonitor = null;
    target.layoutSetMonitor = null;
    target.tvCard = null;
    target.layoutCard = null;
    target.tvFrom = null;
  }
}
