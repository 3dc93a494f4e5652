/*
 * Binds the public customer list screen into a PublicseaListActivity: date and range inputs, three
 * grade and type RecyclerViews, a swipe-to-load list, four indicator images and several panels.
 * The constructor first assigns 20 typed fields. It then attaches debounced listeners to 13 views,
 * and every listener forwards to target.onClick(View). Three of those views (tv_start_time,
 * tv_end_time, lin_bottom) are found twice, once as a field and once for the click. Each listener
 * view is kept in a view7f… field so unbind() can detach it after the activity's fields are
 * nulled.
 */
package com.calretro.cloud.activity.customer.publicsea;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calretro.cloud.R;

public class PublicseaListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind(). unbind() sets it to null and uses that to reject a
   * repeated call.
   */
  private PublicseaListActivity target;

  /**
   * The 13 view7f… fields hold the views that got click listeners, in registration order. They are
   * the only references unbind() has for views such as iv_back, which have no activity field.
   */
  private View view7f0801a8;
  private View view7f080287;
  private View view7f0801a3;
  private View view7f0802bf;
  private View view7f08034a;
  private View view7f0802ac;
  private View view7f080770;
  private View view7f0805d4;
  private View view7f080772;
  private View view7f0805d6;
  private View view7f08024d;
  private View view7f0807b4;
  private View view7f080654;

  /**
   * Uses the decor view as root, so setContentView must already have run or the first required
   * lookup throws IllegalStateException.
   */
  public PublicseaListActivity_ViewBinding(PublicseaListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The field lookups all run before any listener is attached. A missing view therefore throws
   * before any click wiring exists.
   */
  public PublicseaListActivity_ViewBinding(final PublicseaListActivity target, View source) {
    this.target = target;

    View view;
    // tv_start_time and tv_end_time are bound here as TextView fields and later looked up again
    // for clicks. Both lookups return the same view under the same root.
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.evCustomer = Utils.findRequiredViewAsType(source, R.id.ev_customer, "field 'evCustomer'", EditText.class);
    // tvMinCount and tvMaxCount are cast as EditText, so the views at these ids must be EditText
    // or a subclass, whatever their prefix suggests.
    target.tvMinCount = Utils.findRequiredViewAsType(source, R.id.tv_min_count, "field 'tvMinCount'", EditText.class);
    target.tvMaxCount = Utils.findRequiredViewAsType(source, R.id.tv_max_count, "field 'tvMaxCount'", EditText.class);
    target.etIncomeMin = Utils.findRequiredViewAsType(source, R.id.et_income_min, "field 'etIncomeMin'", EditText.class);
    target.etIncomeMax = Utils.findRequiredViewAsType(source, R.id.et_income_max, "field 'etIncomeMax'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The two grade lists and the type list are separate RecyclerViews. Binding only fetches them
    // and sets no adapter or layout manager.
    target.rvGrade1 = Utils.findRequiredViewAsType(source, R.id.rv_grade1, "field 'rvGrade1'", RecyclerView.class);
    target.rvGrade2 = Utils.findRequiredViewAsType(source, R.id.rv_grade2, "field 'rvGrade2'", RecyclerView.class);
    target.rvType1 = Utils.findRequiredViewAsType(source, R.id.rv_type1, "field 'rvType1'", RecyclerView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    // The list is bound as two fields: swipeTarget is the RecyclerView at swipe_target and
    // swipeToLoadLayout is the container from the SwipeToLoadLayout library.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ivCustomerDevelop = Utils.findRequiredViewAsType(source, R.id.iv_customer_develop, "field 'ivCustomerDevelop'", ImageView.class);
    target.ivGradeDevelop = Utils.findRequiredViewAsType(source, R.id.iv_grade_develop, "field 'ivGradeDevelop'", ImageView.class);
    target.ivFiltrateDevelop = Utils.findRequiredViewAsType(source, R.id.iv_filtrate_develop, "field 'ivFiltrateDevelop'", ImageView.class);
    target.ivRegionDevelop = Utils.findRequiredViewAsType(source, R.id.iv_region_develop, "field 'ivRegionDevelop'", ImageView.class);
    target.linGrade = Utils.findRequiredViewAsType(source, R.id.lin_grade, "field 'linGrade'", LinearLayout.class);
    target.linFiltrate = Utils.findRequiredViewAsType(source, R.id.lin_filtrate, "field 'linFiltrate'", LinearLayout.class);
    // lin_bottom gets both a LinearLayout field here and a click listener below, and unbind()
    // clears both.
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    // iv_back is click-only: no activity field references it, and view7f0801a8 keeps it for
    // unbind().
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0801a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each *_develop container forwards its taps to onClick, while its matching iv…Develop image
    // stays a field with no listener.
    view = Utils.findRequiredView(source, R.id.lin_customer_develop, "method 'onClick'");
    view7f080287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_client, "method 'onClick'");
    view7f0801a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_grade_develop, "method 'onClick'");
    view7f0802bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_region_develop, "method 'onClick'");
    view7f08034a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_filtrate_develop, "method 'onClick'");
    view7f0802ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Two reset/commit pairs follow (tv_reset/tv_commit and tv_reset3/tv_commit3). They are
    // distinct views, so onClick must branch on four separate ids.
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    view7f080770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    view7f0805d4 = view;
    // The debounce drops a second tap that arrives before the main thread re-enables clicks, so a
    // quick double tap on commit runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset3, "method 'onClick'");
    view7f080772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit3, "method 'onClick'");
    view7f0805d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_bottom, "method 'onClick'");
    view7f08024d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same view as the tvStartTime field. The click binding only uses the generic View lookup, so
    // it does not check the type again.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "method 'onClick'");
    view7f0807b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "method 'onClick'");
    view7f080654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Runs once, after the constructor has finished. A second call throws IllegalStateException from
   * the guard below.
   */
  @Override
  public void unbind() {
    PublicseaListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard holds for any later call.
    this.target = null;

    // Dropping these references lets the activity stop pinning the view tree once it is unbound.
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.evCustomer = null;
    target.tvMinCount = null;
    target.tvMaxCount = null;
    target.etIncomeMin = null;
    target.etIncomeMax = null;
    target.tvTitle = null;
    target.rvGrade1 = null;
    target.rvGrade2 = null;
    target.rvType1 = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.ivCustomerDevelop = null;
    target.ivGradeDevelop = null;
    target.ivFiltrateDevelop = null;
    target.ivRegionDevelop = null;
    target.linGrade = null;
    target.linFiltrate = null;
    target.linBottom = null;

    // Each stored view has its listener removed before its reference is dropped. The anonymous
    // listeners capture target, so leaving them would keep the activity reachable through the
    // views.
    view7f0801a8.setOnClickListener(null);
    view7f0801a8 = null;
    view7f080287.setOnClickListener(null);
    view7f080287 = null;
    view7f0801a3.setOnClickListener(null);
    view7f0801a3 = null;
    view7f0802bf.setOnClickListener(null);
    view7f0802bf = null;
    view7f08034a.setOnClickListener(null);
    view7f08034a = null;
    view7f0802ac.setOnClickListener(null);
    view7f0802ac = null;
    view7f080770.setOnClickListener(null);
    view7f080770 = null;
    view7f0805d4.setOnClickListener(null);
    view7f0805d4 = null;
    view7f080772.setOnClickListener(null);
    view7f080772 = null;
    view7f0805d6.setOnClickListener(null);
    view7f0805d6 = null;
    view7f08024d.setOnClickListener(null);
    view7f08024d = null;
    view7f0807b4.setOnClickListener(null);
    view7f0807b4 = null;
    view7f080654.setOnClickListener(null);
    view7f080654 = null;
  }
}
