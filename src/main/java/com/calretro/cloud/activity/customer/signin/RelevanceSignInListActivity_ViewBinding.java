/*
 * Binds the sign-in list screen into a RelevanceSignInListActivity: a search box, a swipe-to-load
 * RecyclerView, four period RadioButtons, start and end time fields, filter panels and a few
 * containers. The constructor assigns 16 typed fields and then attaches debounced listeners to 16
 * views, all forwarding to target.onClick(View). Seven of those views (the four period buttons,
 * start_time, end_time and three containers including iv_shaixuan) are found twice, once as a
 * field and once for the click. The view7f… fields keep every listener view so unbind() can detach
 * it after nulling the activity's fields, and unbind() accepts only one call.
 */
package com.calretro.cloud.activity.customer.signin;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public class RelevanceSignInListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(). A null value means the bindings are already
   * cleared.
   */
  private RelevanceSignInListActivity target;

  /**
   * The 16 view7f… fields pair one-to-one with the listeners registered below. Seven of them point
   * at views that also have an activity field, and the rest are reachable only here.
   */
  private View view7f0801a8;
  private View view7f080799;
  private View view7f080563;
  private View view7f08055e;
  private View view7f08055f;
  private View view7f080561;
  private View view7f080770;
  private View view7f0805d4;
  private View view7f0802ab;
  private View view7f08024d;
  private View view7f080287;
  private View view7f08021a;
  private View view7f080363;
  private View view7f080364;
  private View view7f080508;
  private View view7f0800f2;

  /**
   * Resolves views from the window's decor view, so the content view must be inflated first.
   * Calling it earlier throws on the first required id.
   */
  public RelevanceSignInListActivity_ViewBinding(RelevanceSignInListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Field bindings run first and click bindings second. Any absent or mistyped view throws
   * IllegalStateException with the description string naming the field or method.
   */
  public RelevanceSignInListActivity_ViewBinding(final RelevanceSignInListActivity target, View source) {
    this.target = target;

    View view;
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // The field rvAssociated is bound to the id swipe_target, not an id of its own name. Renaming
    // either side means changing this lookup.
    target.rvAssociated = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvAssociated'", RecyclerView.class);
    target.evSignin = Utils.findRequiredViewAsType(source, R.id.ev_signin, "field 'evSignin'", EditText.class);
    target.ivCustomerDevelop = Utils.findRequiredViewAsType(source, R.id.iv_customer_develop, "field 'ivCustomerDevelop'", ImageView.class);
    // The period choices are cast as RadioButton, so the layout must supply RadioButtons at these
    // ids. Binding does not group them or set a checked state.
    target.tv1Month = Utils.findRequiredViewAsType(source, R.id.tv_1_month, "field 'tv1Month'", RadioButton.class);
    target.tv3Month = Utils.findRequiredViewAsType(source, R.id.tv_3_month, "field 'tv3Month'", RadioButton.class);
    target.tv6Month = Utils.findRequiredViewAsType(source, R.id.tv_6_month, "field 'tv6Month'", RadioButton.class);
    // startTime and endTime are TextView fields. Their views get click listeners further down as
    // well.
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.linFiltrate = Utils.findRequiredViewAsType(source, R.id.lin_filtrate, "field 'linFiltrate'", LinearLayout.class);
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    // ivShaixuan is bound as an ImageView field here and again as a click source below.
    target.ivShaixuan = Utils.findRequiredViewAsType(source, R.id.iv_shaixuan, "field 'ivShaixuan'", ImageView.class);
    target.tv7Days = Utils.findRequiredViewAsType(source, R.id.tv_7_days, "field 'tv7Days'", RadioButton.class);
    target.linSignInBottom = Utils.findRequiredViewAsType(source, R.id.lin_sign_in_bottom, "field 'linSignInBottom'", LinearLayout.class);
    // iv_back has no field. Its only reference after construction is view7f0801a8.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0801a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_sign_in and lin_sign_in are click-only. lin_sign_in_bottom also has the linSignInBottom
    // field.
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "method 'onClick'");
    view7f080799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The click for tv_7_days goes through the shared onClick, not a RadioButton checked-change
    // listener. onClick has to tell the four period buttons apart by id.
    view = Utils.findRequiredView(source, R.id.tv_7_days, "method 'onClick'");
    view7f080563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_1_month, "method 'onClick'");
    view7f08055e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3_month, "method 'onClick'");
    view7f08055f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_6_month, "method 'onClick'");
    view7f080561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_reset and tv_commit each forward to onClick. The debouncer drops a second tap that lands
    // before the main thread re-enables clicks.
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lin_filtrate and lin_bottom are the same views as the linFiltrate and linBottom fields. A
    // tap on either reaches onClick with that view as p0.
    view = Utils.findRequiredView(source, R.id.lin_filtrate, "method 'onClick'");
    view7f0802ab = view;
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
    view = Utils.findRequiredView(source, R.id.lin_customer_develop, "method 'onClick'");
    view7f080287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shaixuan, "method 'onClick'");
    view7f08021a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_sign_in, "method 'onClick'");
    view7f080363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_sign_in_bottom, "method 'onClick'");
    view7f080364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // start_time and end_time receive their listeners last. The views themselves were already
    // confirmed to be TextViews by the field bindings.
    view = Utils.findRequiredView(source, R.id.start_time, "method 'onClick'");
    view7f080508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "method 'onClick'");
    view7f0800f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call finds target null and throws instead of clearing the fields again.
    RelevanceSignInListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any field is touched, so the guard remains effective even if a later step
    // throws.
    this.target = null;

    target.swipeToLoadLayout = null;
    target.rvAssociated = null;
    target.evSignin = null;
    target.ivCustomerDevelop = null;
    target.tv1Month = null;
    target.tv3Month = null;
    target.tv6Month = null;
    target.startTime = null;
    target.endTime = null;
    target.framelayout = null;
    target.tvTitle = null;
    target.linFiltrate = null;
    target.linBottom = null;
    target.ivShaixuan = null;
    target.tv7Days = null;
    target.linSignInBottom = null;

    // Listeners come off through the stored views, not the activity's now-null fields. This covers
    // click-only views such as iv_back and lin_sign_in, and releases the activity captured by each
    // listener.
    view7f0801a8.setOnClickListener(null);
    view7f0801a8 = null;
    view7f080799.setOnClickListener(null);
    view7f080799 = null;
    view7f080563.setOnClickListener(null);
    view7f080563 = null;
    view7f08055e.setOnClickListener(null);
    view7f08055e = null;
    view7f08055f.setOnClickListener(null);
    view7f08055f = null;
    view7f080561.setOnClickListener(null);
    view7f080561 = null;
    view7f080770.setOnClickListener(null);
    view7f080770 = null;
    view7f0805d4.setOnClickListener(null);
    view7f0805d4 = null;
    view7f0802ab.setOnClickListener(null);
    view7f0802ab = null;
    view7f08024d.setOnClickListener(null);
    view7f08024d = null;
    view7f080287.setOnClickListener(null);
    view7f080287 = null;
    view7f08021a.setOnClickListener(null);
    view7f08021a = null;
    view7f080363.setOnClickListener(null);
    view7f080363 = null;
    view7f080364.setOnClickListener(null);
    view7f080364 = null;
    view7f080508.setOnClickListener(null);
    view7f080508 = null;
    view7f0800f2.setOnClickListener(null);
    view7f0800f2 = null;
  }
}
