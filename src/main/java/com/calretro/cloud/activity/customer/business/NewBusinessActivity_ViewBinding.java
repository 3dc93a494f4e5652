/*
 * Binds the views of NewBusinessActivity's layout to the activity's fields and sends clicks on the
 * interactive views to its single onClick method. The constructor looks up every id under a root
 * view. It assigns the typed views to the target's fields and attaches a forwarding click listener
 * to each clickable view. It also keeps its own reference to each clickable view. unbind reverses
 * all of this: it nulls the target's fields and detaches every listener through those saved
 * references. It must therefore run after the constructor and only once per binding.
 */
package com.calretro.cloud.activity.customer.business;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretro.cloud.R;

public class NewBusinessActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, so a null value here means the binding has already been released
   * and a second unbind call is rejected.
   */
  private NewBusinessActivity target;

  /**
   * Each clickable view is stored here so unbind can remove its listener. From ivBackView on, the
   * views have no field on the target, so these references are the only handle on them.
   */
  private View linChooseCostomerView;
  private View linDepartmentView;
  private View tbWinRate1View;
  private View tbWinRate2View;
  private View tbWinRate3View;
  private View tbWinRate4View;
  private View tbWinRate5View;
  private View ivBackView;
  private View linPredictTimeView;
  private View tvChooseProductView;
  private View linBottomView;
  private View linOperationNameView;
  private View linAfterTeamView;
  private View linSalesTeamView;
  private View linCapabilitiesTeamView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be
   * set; otherwise each required lookup fails.
   */
  public NewBusinessActivity_ViewBinding(NewBusinessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field when the id is missing
   * under source or the view has the wrong type. A layout change that drops or retypes any of
   * these ids therefore fails here rather than later with a null field.
   */
  public NewBusinessActivity_ViewBinding(final NewBusinessActivity target, View source) {
    this.target = target;

    View view;
    target.tvPredictTime = Utils.findRequiredViewAsType(source, R.id.tv_predict_time, "field 'tvPredictTime'", TextView.class);
    target.evProductName = Utils.findRequiredViewAsType(source, R.id.ev_product_name, "field 'evProductName'", EditText.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", TextView.class);
    target.rvDistributor = Utils.findRequiredViewAsType(source, R.id.rv_distributor, "field 'rvDistributor'", RecyclerView.class);
    target.rvOpponent = Utils.findRequiredViewAsType(source, R.id.rv_opponent, "field 'rvOpponent'", RecyclerView.class);
    target.switchCustomer = Utils.findRequiredViewAsType(source, R.id.switch_customer, "field 'switchCustomer'", Switch.class);
    target.linOptional = Utils.findRequiredViewAsType(source, R.id.lin_optional, "field 'linOptional'", LinearLayout.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    // Looked up once as a plain View and then cast for the field, so the same instance is both
    // assigned to the target and given the click listener.
    view = Utils.findRequiredView(source, R.id.lin_choose_costomer, "field 'linChooseCostomer' and method 'onClick'");
    target.linChooseCostomer = Utils.castView(view, R.id.lin_choose_costomer, "field 'linChooseCostomer'", LinearLayout.class);
    linChooseCostomerView = view;
    // Every listener here forwards to the one target.onClick, which has to tell views apart by
    // their id. The debouncing base class drops a click that arrives before the previous click on
    // any such listener has finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_department, "field 'linDepartment' and method 'onClick'");
    target.linDepartment = Utils.castView(view, R.id.lin_department, "field 'linDepartment'", LinearLayout.class);
    linDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.viewDepart = Utils.findRequiredView(source, R.id.view_depart, "field 'viewDepart'");
    target.ivOrg = Utils.findRequiredViewAsType(source, R.id.iv_org, "field 'ivOrg'", ImageView.class);
    target.tvBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'tvBusinessName'", TextView.class);
    target.etConsumablesAmount = Utils.findRequiredViewAsType(source, R.id.et_consumables_amount, "field 'etConsumablesAmount'", EditText.class);
    target.etServiceRate = Utils.findRequiredViewAsType(source, R.id.et_service_rate, "field 'etServiceRate'", EditText.class);
    target.linBusinessType = Utils.findRequiredViewAsType(source, R.id.lin_business_type, "field 'linBusinessType'", LinearLayout.class);
    target.tvSalesTeam = Utils.findRequiredViewAsType(source, R.id.tv_sales_team, "field 'tvSalesTeam'", TextView.class);
    target.tvCapabilitiesTeam = Utils.findRequiredViewAsType(source, R.id.tv_capabilities_team, "field 'tvCapabilitiesTeam'", TextView.class);
    target.tvAfterTeam = Utils.findRequiredViewAsType(source, R.id.tv_after_team, "field 'tvAfterTeam'", TextView.class);
    target.linPrivy = Utils.findRequiredViewAsType(source, R.id.lin_privy, "field 'linPrivy'", LinearLayout.class);
    target.etWinRate = Utils.findRequiredViewAsType(source, R.id.et_winRate, "field 'etWinRate'", EditText.class);
    // The five win-rate radio buttons each get a target field and also report clicks, so onClick
    // receives their clicks alongside those from the layout rows.
    view = Utils.findRequiredView(source, R.id.tb_winRate1, "field 'tbWinRate1' and method 'onClick'");
    target.tbWinRate1 = Utils.castView(view, R.id.tb_winRate1, "field 'tbWinRate1'", RadioButton.class);
    tbWinRate1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_winRate2, "field 'tbWinRate2' and method 'onClick'");
    target.tbWinRate2 = Utils.castView(view, R.id.tb_winRate2, "field 'tbWinRate2'", RadioButton.class);
    tbWinRate2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_winRate3, "field 'tbWinRate3' and method 'onClick'");
    target.tbWinRate3 = Utils.castView(view, R.id.tb_winRate3, "field 'tbWinRate3'", RadioButton.class);
    tbWinRate3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_winRate4, "field 'tbWinRate4' and method 'onClick'");
    target.tbWinRate4 = Utils.castView(view, R.id.tb_winRate4, "field 'tbWinRate4'", RadioButton.class);
    tbWinRate4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_winRate5, "field 'tbWinRate5' and method 'onClick'");
    target.tbWinRate5 = Utils.castView(view, R.id.tb_winRate5, "field 'tbWinRate5'", RadioButton.class);
    tbWinRate5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, the views only get a click listener. No target field is set, and the stored
    // View is the sole reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_predict_time, "method 'onClick'");
    linPredictTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_product, "method 'onClick'");
    tvChooseProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_bottom, "method 'onClick'");
    linBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_operation_name, "method 'onClick'");
    linOperationNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_after_team, "method 'onClick'");
    linAfterTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_sales_team, "method 'onClick'");
    linSalesTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_capabilities_team, "method 'onClick'");
    linCapabilitiesTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The target is read and cleared first, so a second call throws. The target's view fields are
   * then nulled so the activity holds no views. Each listener is removed so that no view keeps the
   * activity reachable through its forwarding listener.
   */
  @Override
  public void unbind() {
    NewBusinessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPredictTime = null;
    target.evProductName = null;
    target.tvClientName = null;
    target.rvDistributor = null;
    target.rvOpponent = null;
    target.switchCustomer = null;
    target.linOptional = null;
    target.tvDepartment = null;
    target.etAmount = null;
    target.linChooseCostomer = null;
    target.linDepartment = null;
    target.viewDepart = null;
    target.ivOrg = null;
    target.tvBusinessName = null;
    target.etConsumablesAmount = null;
    target.etServiceRate = null;
    target.linBusinessType = null;
    target.tvSalesTeam = null;
    target.tvCapabilitiesTeam = null;
    target.tvAfterTeam = null;
    target.linPrivy = null;
    target.etWinRate = null;
    target.tbWinRate1 = null;
    target.tbWinRate2 = null;
    target.tbWinRate3 = null;
    target.tbWinRate4 = null;
    target.tbWinRate5 = null;

    // These references are dereferenced without null checks; the constructor sets all of them, so
    // unbind depends on construction having completed.
    linChooseCostomerView.setOnClickListener(null);
    linChooseCostomerView = null;
    linDepartmentView.setOnClickListener(null);
    linDepartmentView = null;
    tbWinRate1View.setOnClickListener(null);
    tbWinRate1View = null;
    tbWinRate2View.setOnClickListener(null);
    tbWinRate2View = null;
    tbWinRate3View.setOnClickListener(null);
    tbWinRate3View = null;
    tbWinRate4View.setOnClickListener(null);
    tbWinRate4View = null;
    tbWinRate5View.setOnClickListener(null);
    tbWinRate5View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    linPredictTimeView.setOnClickListener(null);
    linPredictTimeView = null;
    tvChooseProductView.setOnClickListener(null);
    tvChooseProductView = null;
    linBottomView.setOnClickListener(null);
    linBottomView = null;
    linOperationNameView.setOnClickListener(null);
    linOperationNameView = null;
    linAfterTeamView.setOnClickListener(null);
    linAfterTeamView = null;
    linSalesTeamView.setOnClickListener(null);
    linSalesTeamView = null;
    linCapabilitiesTeamView.setOnClickListener(null);
    linCapabilitiesTeamView = null;
  }
}
