/*
 * Connects the views of the user-detail layout to NewUserDetailActivity. bind finds each view by
 * resource id, stores it in the activity field of the same name and, for clickable views, installs
 * a listener that forwards to the activity's single onViewClicked method. unbind later clears the
 * stored references. Every lookup is required, so bind has to run after the activity has set its
 * content view. Because all click routes end in one handler, that handler tells the views apart by
 * id.
 */
package com.calnovia.manage.user.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nnccom.manage.R;

/**
 * Generic in T, so the same binder also serves subclasses of the activity. The fields are assigned
 * directly rather than by reflection, so the activity must declare them with at least package
 * access and with exactly these names.
 */
public class NewUserDetailActivity$$ViewBinder<T extends com.calnovia.manage.user.activity.NewUserDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * In ButterKnife.bind(activity) the source is the activity itself, and finder looks up each view
   * inside it. The order of steps only matters within each lookup: find, then store, then attach
   * the listener.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup. Each listener must be attached before the
    // next findRequiredView call overwrites the variable with the next view.
    View view;
    // findRequiredView fails at bind time, with the quoted description in its message, when the id
    // is missing from the layout. castView then casts to the field's declared type, so a layout
    // that puts a different widget under this id also fails here rather than later.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_house, "field 'tvHouse'");
    target.tvHouse = finder.castView(view, R.id.tv_house, "field 'tvHouse'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_add_time, "field 'tvAddTime'");
    target.tvAddTime = finder.castView(view, R.id.tv_add_time, "field 'tvAddTime'");
    view = finder.findRequiredView(source, R.id.tv_real, "field 'tvReal'");
    target.tvReal = finder.castView(view, R.id.tv_real, "field 'tvReal'");
    view = finder.findRequiredView(source, R.id.tv_face_real, "field 'tvFaceReal'");
    target.tvFaceReal = finder.castView(view, R.id.tv_face_real, "field 'tvFaceReal'");
    view = finder.findRequiredView(source, R.id.tv_other_real, "field 'tvOtherReal'");
    target.tvOtherReal = finder.castView(view, R.id.tv_other_real, "field 'tvOtherReal'");
    view = finder.findRequiredView(source, R.id.tv_set_door, "field 'tvSetDoor'");
    target.tvSetDoor = finder.castView(view, R.id.tv_set_door, "field 'tvSetDoor'");
    view = finder.findRequiredView(source, R.id.tv_set_monitor, "field 'tvSetMonitor'");
    target.tvSetMonitor = finder.castView(view, R.id.tv_set_monitor, "field 'tvSetMonitor'");
    // The description names both the field and the click method because this view is stored and
    // also routes clicks. The text is used only in failure messages.
    view = finder.findRequiredView(source, R.id.tb_action_phone, "field 'tbActionPhone' and method 'onViewClicked'");
    target.tbActionPhone = finder.castView(view, R.id.tb_action_phone, "field 'tbActionPhone'");
    // ButterKnife's debouncing listener drops clicks that arrive before the main thread has
    // finished with the previous one. By the time doClick runs, a ToggleButton has already flipped
    // its checked state, and the activity's handler relies on that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        // Passing the clicked view through lets onViewClicked pick its branch from view.getId().
        target.onViewClicked(v);
      }
    });
    // Each of the four toggles gets its own listener instance, but all of them call the same
    // handler.
    view = finder.findRequiredView(source, R.id.tb_action_card, "field 'tbActionCard' and method 'onViewClicked'");
    target.tbActionCard = finder.castView(view, R.id.tb_action_card, "field 'tbActionCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tb_action_face, "field 'tbActionFace' and method 'onViewClicked'");
    target.tbActionFace = finder.castView(view, R.id.tb_action_face, "field 'tbActionFace'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tb_action_remote, "field 'tbActionRemote' and method 'onViewClicked'");
    target.tbActionRemote = finder.castView(view, R.id.tb_action_remote, "field 'tbActionRemote'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_expiration_date, "field 'tvExpirationDate'");
    target.tvExpirationDate = finder.castView(view, R.id.tv_expiration_date, "field 'tvExpirationDate'");
    view = finder.findRequiredView(source, R.id.tv_audit_time, "field 'tvAuditTime'");
    target.tvAuditTime = finder.castView(view, R.id.tv_audit_time, "field 'tvAuditTime'");
    view = finder.findRequiredView(source, R.id.tv_audit_man, "field 'tvAuditMan'");
    target.tvAuditMan = finder.castView(view, R.id.tv_audit_man, "field 'tvAuditMan'");
    view = finder.findRequiredView(source, R.id.image_auth, "field 'imageAuth'");
    target.imageAuth = finder.castView(view, R.id.image_auth, "field 'imageAuth'");
    view = finder.findRequiredView(source, R.id.image_face_auth, "field 'imageFaceAuth'");
    target.imageFaceAuth = finder.castView(view, R.id.image_face_auth, "field 'imageFaceAuth'");
    // For this row the whole container is the click target, not the text view inside it.
    view = finder.findRequiredView(source, R.id.layout_other_real, "field 'layoutOtherReal' and method 'onViewClicked'");
    target.layoutOtherReal = finder.castView(view, R.id.layout_other_real, "field 'layoutOtherReal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_freeze_account, "field 'btFreezeAccount' and method 'onViewClicked'");
    target.btFreezeAccount = finder.castView(view, R.id.bt_freeze_account, "field 'btFreezeAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    // These two layouts are stored only so the activity can show or hide them; they get no click
    // listener.
    view = finder.findRequiredView(source, R.id.layout_action_phone, "field 'layoutActionPhone'");
    target.layoutActionPhone = finder.castView(view, R.id.layout_action_phone, "field 'layoutActionPhone'");
    view = finder.findRequiredView(source, R.id.layout_action_remote, "field 'layoutActionRemote'");
    target.layoutActionRemote = finder.castView(view, R.id.layout_action_remote, "field 'layoutActionRemote'");
    // No cast is needed here because the field's declared type is plain View.
    view = finder.findRequiredView(source, R.id.remote_divide, "field 'remoteDivide'");
    target.remoteDivide = view;
    view = finder.findRequiredView(source, R.id.layout_set_monitor, "field 'layoutSetMonitor' and method 'onViewClicked'");
    target.layoutSetMonitor = finder.castView(view, R.id.layout_set_monitor, "field 'layoutSetMonitor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_from, "field 'tvFrom'");
    target.tvFrom = finder.castView(view, R.id.tv_from, "field 'tvFrom'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'");
    target.tvReason = finder.castView(view, R.id.tv_reason, "field 'tvReason'");
    view = finder.findRequiredView(source, R.id.layout_reason, "field 'layoutReason' and method 'onViewClicked'");
    target.layoutReason = finder.castView(view, R.id.layout_reason, "field 'layoutReason'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_card, "field 'tvCard'");
    target.tvCard = finder.castView(view, R.id.tv_card, "field 'tvCard'");
    view = finder.findRequiredView(source, R.id.iv_show_name, "field 'ivShowName' and method 'onViewClicked'");
    target.ivShowName = finder.castView(view, R.id.iv_show_name, "field 'ivShowName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_show_mobile, "field 'ivShowMobile' and method 'onViewClicked'");
    target.ivShowMobile = finder.castView(view, R.id.iv_show_mobile, "field 'ivShowMobile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_card, "field 'layoutCard'");
    target.layoutCard = finder.castView(view, R.id.layout_card, "field 'layoutCard'");
    // The underscore names must match the activity's declarations exactly, because the assignment
    // is a direct field write.
    view = finder.findRequiredView(source, R.id.layout_remark, "field 'layout_remark' and method 'onViewClicked'");
    target.layout_remark = finder.castView(view, R.id.layout_remark, "field 'layout_remark'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.remark_line, "field 'remark_line'");
    // This cast changes nothing, since remark_line is declared as View.
    target.remark_line = (View) view;
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
    target.tv_remark = finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
    // From here on the views only receive click routing and have no field in the activity. A
    // missing id still makes bind fail.
    view = finder.findRequiredView(source, R.id.view_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_house, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_type, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_real, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_face_real, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_set_door, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_expiration_date, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    // The delete button and the help icon below are routed through the same handler as every other
    // row.
    view = finder.findRequiredView(source, R.id.bt_delete, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.view_help, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears exactly the fields that bind stored. The click-only views have nothing to clear, and
   * the listeners stay attached to their views. After this call the activity's view fields are
   * null, so no code that touches them may run afterwards.
   */
  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvPhone = null;
    target.tvHouse = null;
    target.tvType = null;
    target.tvAddTime = null;
    target.tvReal = null;
    target.tvFaceReal = null;
    target.tvOtherReal = null;
    target.tvSetDoor = null;
    target.tvSetMonitor = null;
    target.tbActionPhone = null;
    target.tbActionCard = null;
    target.tbActionFace = null;
    target.tbActionRemote = null;
    target.tvExpirationDate = null;
    target.tvAuditTime = null;
    target.tvAuditMan = null;
    target.imageAuth = null;
    target.imageFaceAuth = null;
    target.layoutOtherReal = null;
    target.btFreezeAccount = null;
    target.layoutActionPhone = null;
    target.layoutActionRemote = null;
    target.remoteDivide = null;
    target.layoutSetMonitor = null;
    target.tvFrom = null;
    target.tvReason = null;
    target.layoutReason = null;
    target.tvCard = null;
    target.ivShowName = null;
    target.ivShowMobile = null;
    target.layoutCard = null;
    target.layout_remark = null;
    target.remark_line = null;
    target.tv_remark = null;
  }
}
