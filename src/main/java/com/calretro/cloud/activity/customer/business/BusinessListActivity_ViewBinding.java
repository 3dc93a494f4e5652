/*
 * Binds the views of the business list screen into fields of BusinessListActivity and routes taps
 * on many of them to the activity's single onClick(View) method. The constructor looks up each
 * view by resource ID under a root view and casts it to the field's declared type. For clickable
 * views it also installs a debouncing listener that forwards to target.onClick. Every view that
 * gets a listener is also held in a field of this object, because unbind needs it to detach that
 * listener after the activity's fields are nulled. Create the binding only once the layout is
 * inflated, and unbind at most once, since a second call throws.
 */
package com.calretro.cloud.activity.customer.business;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calretro.cloud.R;

/**
 * One instance serves one activity for its lifetime, and a non-null target field is what marks the
 * binding as live.
 */
public class BusinessListActivity_ViewBinding implements Unbinder {
  /**
   * Assigned in the constructor and set to null as the first act of unbind, so null means the
   * bindings were already cleared.
   */
  private BusinessListActivity target;

  /**
   * Each of these fields keeps the exact View that received a click listener, including views such
   * as the iv_back one that have no field on the activity, so unbind can detach listeners without
   * looking the views up again.
   */
  private View linBottomView;
  private View startTimeView;
  private View endTimeView;
  private View startFollowTimeView;
  private View endFollowTimeView;
  private View linChooseStegeView;
  private View rbSevenDayView;
  private View rbFifteenDayView;
  private View rbThirtyDayView;
  private View rbMarchDayView;
  private View linWinRateView;
  private View linFiltrateView;
  private View tv1MonthView;
  private View tv3MonthView;
  private View tv6MonthView;
  private View tv12MonthView;
  private View ivBackView;
  private View ivAddClientView;
  private View linCustomerDevelopView;
  private View linIvRegionDevelopView;
  private View linIvStageView;
  private View linIvFiltrateDevelopView;
  private View linIvWinRateView;
  private View tvWin25View;
  private View tvWin2550View;
  private View tvWin5070View;
  private View tvWin70100View;
  private View tvReset2View;
  private View tvCommit2View;
  private View tvReset3View;
  private View tvCommit3View;
  private View linChooseBusinessView;
  private View linChoosePrincipalView;

  /**
   * Searches from the window's decor view, so it has to run after setContentView; before that the
   * layout views are not attached and the first required lookup throws IllegalStateException.
   */
  public BusinessListActivity_ViewBinding(BusinessListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. Utils throws IllegalStateException when an ID is absent under source
   * or the view found is not of the requested class, and the quoted string is the text that error
   * uses to say which field or method needed the view. source can be any ancestor of these views,
   * such as the decor view passed by the one-argument constructor.
   */
  public BusinessListActivity_ViewBinding(final BusinessListActivity target, View source) {
    this.target = target;

    // Reused by each view that needs both a field and a listener: the same object is cast into the
    // activity field and stored unchanged in the matching View field of this class.
    View view;
    // Field-only binding: findRequiredViewAsType is a lookup followed by the cast, and no listener
    // is installed, so this view never reaches onClick through this class.
    target.ivCustomerDevelop = Utils.findRequiredViewAsType(source, R.id.iv_customer_develop, "field 'ivCustomerDevelop'", ImageView.class);
    // The lookup comes before the cast so the plain View can be kept for unbind, and its
    // description names both the field and onClick because one view serves both.
    view = Utils.findRequiredView(source, R.id.lin_bottom, "field 'linBottom' and method 'onClick'");
    target.linBottom = Utils.castView(view, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    linBottomView = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier tap from any debouncing
    // listener is still waiting for its re-enable to run on the main thread, so a fast double tap,
    // even across two different views, calls onClick once. The anonymous class captures target,
    // which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click source in this binding calls this same method, so the view passed in is the
        // only thing that tells the activity which control was tapped.
        target.onClick(p0);
      }
    });
    // From here through etMaxWin each view is only assigned to its field; a layout that puts a
    // different widget type at one of these IDs fails inside findRequiredViewAsType during
    // construction rather than later in the activity.
    target.linPrincipal = Utils.findRequiredViewAsType(source, R.id.lin_principal, "field 'linPrincipal'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivStage = Utils.findRequiredViewAsType(source, R.id.iv_stage, "field 'ivStage'", ImageView.class);
    target.ivWinRate = Utils.findRequiredViewAsType(source, R.id.iv_win_rate, "field 'ivWinRate'", ImageView.class);
    target.ivFiltrateDevelop = Utils.findRequiredViewAsType(source, R.id.iv_filtrate_develop, "field 'ivFiltrateDevelop'", ImageView.class);
    target.ivRegionDevelop = Utils.findRequiredViewAsType(source, R.id.iv_region_develop, "field 'ivRegionDevelop'", ImageView.class);
    // The RecyclerView and the SwipeToLoadLayout are looked up independently; both must be present
    // under source, and whether one is hidden makes no difference to the lookup.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // Both EditTexts get no listener here, so typing in them never passes through onClick.
    target.etMinWin = Utils.findRequiredViewAsType(source, R.id.et_min_win, "field 'etMinWin'", EditText.class);
    target.etMaxWin = Utils.findRequiredViewAsType(source, R.id.et_max_win, "field 'etMaxWin'", EditText.class);
    // startTime, endTime, startFollowTime and endFollowTime are TextViews kept as fields and also
    // made clickable, each in the same find, cast, store, listen order.
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onClick'");
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onClick'");
    target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_follow_time, "field 'startFollowTime' and method 'onClick'");
    target.startFollowTime = Utils.castView(view, R.id.start_follow_time, "field 'startFollowTime'", TextView.class);
    startFollowTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_follow_time, "field 'endFollowTime' and method 'onClick'");
    target.endFollowTime = Utils.castView(view, R.id.end_follow_time, "field 'endFollowTime'", TextView.class);
    endFollowTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvBusinessName gets no listener; the lin_choose_business view is bound as a click source
    // further down and has no activity field.
    target.tvBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'tvBusinessName'", TextView.class);
    // linChooseStege is clickable while tvChooseStege right after it is field-only, so a tap on
    // that text reaches onClick only if the text view sits inside this layout and does not consume
    // the touch itself.
    view = Utils.findRequiredView(source, R.id.lin_choose_stege, "field 'linChooseStege' and method 'onClick'");
    target.linChooseStege = Utils.castView(view, R.id.lin_choose_stege, "field 'linChooseStege'", LinearLayout.class);
    linChooseStegeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChooseStege = Utils.findRequiredViewAsType(source, R.id.tv_choose_stege, "field 'tvChooseStege'", TextView.class);
    // These RadioButtons keep their own checking behaviour: CompoundButton toggles the check
    // before calling the listener, so a tap dropped by the debounce still changes the checked
    // button but does not reach onClick.
    view = Utils.findRequiredView(source, R.id.rb_seven_day, "field 'rbSevenDay' and method 'onClick'");
    target.rbSevenDay = Utils.castView(view, R.id.rb_seven_day, "field 'rbSevenDay'", RadioButton.class);
    rbSevenDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_fifteen_day, "field 'rbFifteenDay' and method 'onClick'");
    target.rbFifteenDay = Utils.castView(view, R.id.rb_fifteen_day, "field 'rbFifteenDay'", RadioButton.class);
    rbFifteenDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_thirty_day, "field 'rbThirtyDay' and method 'onClick'");
    target.rbThirtyDay = Utils.castView(view, R.id.rb_thirty_day, "field 'rbThirtyDay'", RadioButton.class);
    rbThirtyDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_march_day, "field 'rbMarchDay' and method 'onClick'");
    target.rbMarchDay = Utils.castView(view, R.id.rb_march_day, "field 'rbMarchDay'", RadioButton.class);
    rbMarchDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // linWinRate and linFiltrate are both fields and click sources, unlike lin_iv_win_rate and
    // lin_iv_filtrate_develop further down, which get listeners only.
    view = Utils.findRequiredView(source, R.id.lin_win_rate, "field 'linWinRate' and method 'onClick'");
    target.linWinRate = Utils.castView(view, R.id.lin_win_rate, "field 'linWinRate'", LinearLayout.class);
    linWinRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_filtrate, "field 'linFiltrate' and method 'onClick'");
    target.linFiltrate = Utils.castView(view, R.id.lin_filtrate, "field 'linFiltrate'", LinearLayout.class);
    linFiltrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The amount inputs are field-only; max is looked up before min, which only affects which
    // missing ID is reported first.
    target.etMaxAmount = Utils.findRequiredViewAsType(source, R.id.et_max_amount, "field 'etMaxAmount'", EditText.class);
    target.etMinAmount = Utils.findRequiredViewAsType(source, R.id.et_min_amount, "field 'etMinAmount'", EditText.class);
    // The four month views are cast to RadioButton, so the layout must hold a RadioButton or a
    // subclass at each of these IDs or castView throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.tv_1_month, "field 'tv1Month' and method 'onClick'");
    target.tv1Month = Utils.castView(view, R.id.tv_1_month, "field 'tv1Month'", RadioButton.class);
    tv1MonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3_month, "field 'tv3Month' and method 'onClick'");
    target.tv3Month = Utils.castView(view, R.id.tv_3_month, "field 'tv3Month'", RadioButton.class);
    tv3MonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_6_month, "field 'tv6Month' and method 'onClick'");
    target.tv6Month = Utils.castView(view, R.id.tv_6_month, "field 'tv6Month'", RadioButton.class);
    tv6MonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_12_month, "field 'tv12Month' and method 'onClick'");
    target.tv12Month = Utils.castView(view, R.id.tv_12_month, "field 'tv12Month'", RadioButton.class);
    tv12MonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // evCustomer and tvPrincipal are field-only; the clickable lin_choose_principal is bound last,
    // without a field.
    target.evCustomer = Utils.findRequiredViewAsType(source, R.id.ev_customer, "field 'evCustomer'", EditText.class);
    target.tvPrincipal = Utils.findRequiredViewAsType(source, R.id.tv_principal, "field 'tvPrincipal'", TextView.class);
    // From here to the end, views are bound for onClick alone: the description names no field,
    // nothing is assigned on target, and the View field of this class is the only reference the
    // binding keeps.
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
    view = Utils.findRequiredView(source, R.id.lin_customer_develop, "method 'onClick'");
    linCustomerDevelopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_iv_region_develop, "method 'onClick'");
    linIvRegionDevelopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_iv_stage, "method 'onClick'");
    linIvStageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_iv_filtrate_develop, "method 'onClick'");
    linIvFiltrateDevelopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_iv_win_rate, "method 'onClick'");
    linIvWinRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tv_win views have no activity field, so inside onClick their state is reachable only
    // through the view argument.
    view = Utils.findRequiredView(source, R.id.tv_win_25, "method 'onClick'");
    tvWin25View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_win_25_50, "method 'onClick'");
    tvWin2550View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_win_50_70, "method 'onClick'");
    tvWin5070View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_win_70_100, "method 'onClick'");
    tvWin70100View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The reset and commit views with suffixes 2 and 3 are four separate IDs, each with its own
    // listener and stored View.
    view = Utils.findRequiredView(source, R.id.tv_reset2, "method 'onClick'");
    tvReset2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit2, "method 'onClick'");
    tvCommit2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset3, "method 'onClick'");
    tvReset3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit3, "method 'onClick'");
    tvCommit3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_choose_business, "method 'onClick'");
    linChooseBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_choose_principal, "method 'onClick'");
    linChoosePrincipalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Copies target to a local and clears the field before any other step, so a second call finds
   * null and throws instead of working on views that were already released.
   */
  @Override
  public void unbind() {
    BusinessListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree; activity code reading
    // these fields after unbind will see null.
    target.ivCustomerDevelop = null;
    target.linBottom = null;
    target.linPrincipal = null;
    target.tvTitle = null;
    target.ivStage = null;
    target.ivWinRate = null;
    target.ivFiltrateDevelop = null;
    target.ivRegionDevelop = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.etMinWin = null;
    target.etMaxWin = null;
    target.startTime = null;
    target.endTime = null;
    target.startFollowTime = null;
    target.endFollowTime = null;
    target.tvBusinessName = null;
    target.linChooseStege = null;
    target.tvChooseStege = null;
    target.rbSevenDay = null;
    target.rbFifteenDay = null;
    target.rbThirtyDay = null;
    target.rbMarchDay = null;
    target.linWinRate = null;
    target.linFiltrate = null;
    target.etMaxAmount = null;
    target.etMinAmount = null;
    target.tv1Month = null;
    target.tv3Month = null;
    target.tv6Month = null;
    target.tv12Month = null;
    target.evCustomer = null;
    target.tvPrincipal = null;

    // Each listener is removed before its View reference is dropped, since the listener captures
    // target and would otherwise keep the activity reachable from the views; the pairs can run in
    // any order relative to each other.
    linBottomView.setOnClickListener(null);
    linBottomView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    startFollowTimeView.setOnClickListener(null);
    startFollowTimeView = null;
    endFollowTimeView.setOnClickListener(null);
    endFollowTimeView = null;
    linChooseStegeView.setOnClickListener(null);
    linChooseStegeView = null;
    rbSevenDayView.setOnClickListener(null);
    rbSevenDayView = null;
    rbFifteenDayView.setOnClickListener(null);
    rbFifteenDayView = null;
    rbThirtyDayView.setOnClickListener(null);
    rbThirtyDayView = null;
    rbMarchDayView.setOnClickListener(null);
    rbMarchDayView = null;
    linWinRateView.setOnClickListener(null);
    linWinRateView = null;
    linFiltrateView.setOnClickListener(null);
    linFiltrateView = null;
    tv1MonthView.setOnClickListener(null);
    tv1MonthView = null;
    tv3MonthView.setOnClickListener(null);
    tv3MonthView = null;
    tv6MonthView.setOnClickListener(null);
    tv6MonthView = null;
    tv12MonthView.setOnClickListener(null);
    tv12MonthView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivAddClientView.setOnClickListener(null);
    ivAddClientView = null;
    linCustomerDevelopView.setOnClickListener(null);
    linCustomerDevelopView = null;
    linIvRegionDevelopView.setOnClickListener(null);
    linIvRegionDevelopView = null;
    linIvStageView.setOnClickListener(null);
    linIvStageView = null;
    linIvFiltrateDevelopView.setOnClickListener(null);
    linIvFiltrateDevelopView = null;
    linIvWinRateView.setOnClickListener(null);
    linIvWinRateView = null;
    tvWin25View.setOnClickListener(null);
    tvWin25View = null;
    tvWin2550View.setOnClickListener(null);
    tvWin2550View = null;
    tvWin5070View.setOnClickListener(null);
    tvWin5070View = null;
    tvWin70100View.setOnClickListener(null);
    tvWin70100View = null;
    tvReset2View.setOnClickListener(null);
    tvReset2View = null;
    tvCommit2View.setOnClickListener(null);
    tvCommit2View = null;
    tvReset3View.setOnClickListener(null);
    tvReset3View = null;
    tvCommit3View.setOnClickListener(null);
    tvCommit3View = null;
    linChooseBusinessView.setOnClickListener(null);
    linChooseBusinessView = null;
    // Any view given a listener in the constructor needs a matching pair of lines in this method,
    // or its listener and the activity it captures stay attached.
    linChoosePrincipalView.setOnClickListener(null);
    linChoosePrincipalView = null;
  }
}
