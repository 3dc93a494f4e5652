/*
 * Binds the follow-up list screen's views into fields of FollowUpListActivity and routes taps on
 * them to the activity's single onClick(View) method. The constructor finds each view by resource
 * ID under a root view and, where the activity keeps a field, casts it to the field type. For
 * clickable views it installs a debouncing listener that forwards to target.onClick. Some views
 * get only a field, and some get only a listener. Views with listeners are also kept in this
 * object so unbind can detach them after nulling the activity's fields, and unbind may be called
 * once.
 */
package com.calretro.cloud.activity.customer.followup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calretro.cloud.R;

/**
 * target is non-null from construction until unbind, and the View fields below hold every view
 * that received a listener here, so unbind can clear them without new lookups.
 */
public class FollowUpListActivity_ViewBinding implements Unbinder {
  private FollowUpListActivity target;

  private View tv6monthView;
  private View tvWeekView;
  private View tvMonthView;
  private View tv3monthView;
  private View rbTypeAllView;
  private View linFiltrateView;
  private View linBottomView;
  private View ivShaixuanView;
  private View tvStartTimeView;
  private View tvEndTimeView;
  private View ivBackView;
  private View ivAddClientView;
  private View tvResetView;
  private View tvCommitView;
  private View rbTypeSeeView;
  private View rbTypeActivityView;
  private View rbTypeWechatView;
  private View rbTypePhoneView;
  private View linCustomerDevelopView;

  /**
   * Searches the window's decor view, so it must run after setContentView has inflated the layout.
   */
  public FollowUpListActivity_ViewBinding(FollowUpListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing ID or a view of the wrong class throws
   * IllegalStateException, whose message uses the quoted description to say which field or method
   * needed it.
   */
  public FollowUpListActivity_ViewBinding(final FollowUpListActivity target, View source) {
    this.target = target;

    View view;
    // The resource ID is tv_6month, the activity field is tv6Month and the stored View field here
    // is tv6monthView; each name has to match its own side (layout, activity, this class)
    // independently.
    view = Utils.findRequiredView(source, R.id.tv_6month, "field 'tv6Month' and method 'onClick'");
    target.tv6Month = Utils.castView(view, R.id.tv_6month, "field 'tv6Month'", RadioButton.class);
    tv6monthView = view;
    // DebouncingOnClickListener ignores a tap arriving before the re-enable from an earlier tap on
    // any debouncing listener has run on the main thread, so double taps reach onClick once; the
    // listener also captures target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Because CompoundButton toggles the check before calling the listener, these RadioButtons
    // change state even when the debounce drops the onClick call.
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'tvWeek' and method 'onClick'");
    target.tvWeek = Utils.castView(view, R.id.tv_week, "field 'tvWeek'", RadioButton.class);
    tvWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onClick'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", RadioButton.class);
    tvMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3month, "field 'tv3Month' and method 'onClick'");
    target.tv3Month = Utils.castView(view, R.id.tv_3month, "field 'tv3Month'", RadioButton.class);
    tv3monthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rbTypeAll is both a field and a click source, whereas rb_type_see, rb_type_activity,
    // rb_type_wechat and rb_type_phone get listeners only, so rbTypeAll is the only one of them
    // the activity can reach through a field.
    view = Utils.findRequiredView(source, R.id.rb_type_all, "field 'rbTypeAll' and method 'onClick'");
    target.rbTypeAll = Utils.castView(view, R.id.rb_type_all, "field 'rbTypeAll'", RadioButton.class);
    rbTypeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three are field-only; iv_customer_develop gets no listener here, while
    // lin_customer_develop is bound as a click source at the end.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.evCustomer = Utils.findRequiredViewAsType(source, R.id.ev_customer, "field 'evCustomer'", EditText.class);
    target.ivCustomerDevelop = Utils.findRequiredViewAsType(source, R.id.iv_customer_develop, "field 'ivCustomerDevelop'", ImageView.class);
    // linFiltrate and linBottom serve as both fields and click sources, so each is stored in the
    // activity and in this class.
    view = Utils.findRequiredView(source, R.id.lin_filtrate, "field 'linFiltrate' and method 'onClick'");
    target.linFiltrate = Utils.castView(view, R.id.lin_filtrate, "field 'linFiltrate'", LinearLayout.class);
    linFiltrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_bottom, "field 'linBottom' and method 'onClick'");
    target.linBottom = Utils.castView(view, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    linBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // ivShaixuan is an ImageView that is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.iv_shaixuan, "field 'ivShaixuan' and method 'onClick'");
    target.ivShaixuan = Utils.castView(view, R.id.iv_shaixuan, "field 'ivShaixuan'", ImageView.class);
    ivShaixuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two time TextViews are clickable fields; the view passed to onClick is the only thing
    // that tells them apart from each other and from every other source.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two RadioGroups are bound as fields with no listener from this class; the radio buttons
    // bound here carry their own click listeners.
    target.radiogroup1 = Utils.findRequiredViewAsType(source, R.id.radiogroup1, "field 'radiogroup1'", RadioGroup.class);
    target.radiogroup2 = Utils.findRequiredViewAsType(source, R.id.radiogroup2, "field 'radiogroup2'", RadioGroup.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // From here on views are bound for onClick alone: no activity field is set, and the View field
    // of this class is the only reference kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_client, "method 'onClick'");
    ivAddClientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four type buttons are click-only, so onClick sees them through its argument while
    // rbTypeAll is also available as a field.
    view = Utils.findRequiredView(source, R.id.rb_type_see, "method 'onClick'");
    rbTypeSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_type_activity, "method 'onClick'");
    rbTypeActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_type_wechat, "method 'onClick'");
    rbTypeWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_type_phone, "method 'onClick'");
    rbTypePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_customer_develop, "method 'onClick'");
    linCustomerDevelopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reads target into a local and nulls the field first, so a repeated call finds null and throws
   * rather than touching released views.
   */
  @Override
  public void unbind() {
    FollowUpListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the view tree; activity code that
    // reads them after unbind sees null.
    target.tv6Month = null;
    target.tvWeek = null;
    target.tvMonth = null;
    target.tv3Month = null;
    target.rbTypeAll = null;
    target.swipeTarget = null;
    target.evCustomer = null;
    target.ivCustomerDevelop = null;
    target.linFiltrate = null;
    target.linBottom = null;
    target.tvTitle = null;
    target.ivShaixuan = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.radiogroup1 = null;
    target.radiogroup2 = null;
    target.swipeToLoadLayout = null;

    // Each listener is removed before its View is dropped because it captures target; left in
    // place it would keep the activity reachable from the views.
    tv6monthView.setOnClickListener(null);
    tv6monthView = null;
    tvWeekView.setOnClickListener(null);
    tvWeekView = null;
    tvMonthView.setOnClickListener(null);
    tvMonthView = null;
    tv3monthView.setOnClickListener(null);
    tv3monthView = null;
    rbTypeAllView.setOnClickListener(null);
    rbTypeAllView = null;
    linFiltrateView.setOnClickListener(null);
    linFiltrateView = null;
    linBottomView.setOnClickListener(null);
    linBottomView = null;
    ivShaixuanView.setOnClickListener(null);
    ivShaixuanView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivAddClientView.setOnClickListener(null);
    ivAddClientView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    rbTypeSeeView.setOnClickListener(null);
    rbTypeSeeView = null;
    rbTypeActivityView.setOnClickListener(null);
    rbTypeActivityView = null;
    rbTypeWechatView.setOnClickListener(null);
    rbTypeWechatView = null;
    rbTypePhoneView.setOnClickListener(null);
    rbTypePhoneView = null;
    // Any view given a listener in the constructor needs a matching pair here, or its listener and
    // the captured activity stay attached.
    linCustomerDevelopView.setOnClickListener(null);
    linCustomerDevelopView = null;
  }
}
