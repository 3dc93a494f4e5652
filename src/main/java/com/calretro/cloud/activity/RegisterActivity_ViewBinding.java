/*
 * Binds RegisterActivity's views to its 25 fields and sends clicks on ten views to its single
 * onClick, which receives the clicked view to tell them apart. The constructor must run once the
 * activity's layout is in the window. Each lookup throws IllegalStateException, quoting the given
 * description, when a view is missing or of another type. unbind releases everything and may run
 * only once.
 */
package com.calretro.cloud.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calretro.cloud.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept only for unbind, which detaches the listener from the exact view it was set on; the
   * constructor sets every one of them.
   */
  private View view7f0801a8;
  private View view7f08043f;
  private View view7f080441;
  private View view7f080440;
  private View view7f080439;
  private View view7f080786;
  private View view7f080766;
  private View view7f080765;
  private View view7f0803a1;
  private View view7f0803a0;

  /**
   * Takes the root from the window's decor view, so it must be called after the activity has set
   * its content; a view outside the window is not found.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The four radio buttons are both fields and click targets: each is looked up once here for
    // the field and again below for the listener, and both lookups return the same view.
    target.rbPrivately = Utils.findRequiredViewAsType(source, R.id.rb_privately, "field 'rbPrivately'", RadioButton.class);
    target.rbPublic = Utils.findRequiredViewAsType(source, R.id.rb_public, "field 'rbPublic'", RadioButton.class);
    target.rbProfits = Utils.findRequiredViewAsType(source, R.id.rb_profits, "field 'rbProfits'", RadioButton.class);
    target.rbNotProfits = Utils.findRequiredViewAsType(source, R.id.rb_not_profits, "field 'rbNotProfits'", RadioButton.class);
    // Spinner is the field's type; if the layout puts another widget at R.id.spinner, the cast
    // fails here rather than at first use.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etLogin = Utils.findRequiredViewAsType(source, R.id.et_login, "field 'etLogin'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    target.etLinkman = Utils.findRequiredViewAsType(source, R.id.et_linkman, "field 'etLinkman'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    target.etInvitationCode = Utils.findRequiredViewAsType(source, R.id.et_invitation_code, "field 'etInvitationCode'", EditText.class);
    target.ckRegister = Utils.findRequiredViewAsType(source, R.id.ck_register, "field 'ckRegister'", CheckBox.class);
    target.tvSendVerification = Utils.findRequiredViewAsType(source, R.id.tv_send_verification, "field 'tvSendVerification'", TextView.class);
    target.linStructure = Utils.findRequiredViewAsType(source, R.id.lin_structure, "field 'linStructure'", LinearLayout.class);
    target.viewStructure = Utils.findRequiredViewAsType(source, R.id.view_structure, "field 'viewStructure'", View.class);
    target.linNature = Utils.findRequiredViewAsType(source, R.id.lin_nature, "field 'linNature'", LinearLayout.class);
    target.viewNature = Utils.findRequiredViewAsType(source, R.id.view_nature, "field 'viewNature'", View.class);
    // vBindding and vChain are typed as plain View, so any widget at those ids passes; both are
    // also wired for clicks near the end.
    target.vBindding = Utils.findRequiredViewAsType(source, R.id.ll_register_bidding, "field 'vBindding'", View.class);
    target.tvBiddingName = Utils.findRequiredViewAsType(source, R.id.tv_bidding_name, "field 'tvBiddingName'", TextView.class);
    target.tvBiddingDesc = Utils.findRequiredViewAsType(source, R.id.tv_bidding_desc, "field 'tvBiddingDesc'", TextView.class);
    target.vChain = Utils.findRequiredViewAsType(source, R.id.ll_register_chain, "field 'vChain'", View.class);
    target.tvChainName = Utils.findRequiredViewAsType(source, R.id.tv_chain_name, "field 'tvChainName'", TextView.class);
    target.tvChainDesc = Utils.findRequiredViewAsType(source, R.id.tv_chain_desc, "field 'tvChainDesc'", TextView.class);
    // The back arrow has no field, only a click binding; findRequiredView still throws when the id
    // is absent, so the layout must contain it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0801a8 = view;
    // Each anonymous listener captures the final target. DebouncingOnClickListener lets one click
    // through and ignores others until its re-enable post has run on the view's thread, and that
    // gate is shared by every such listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_privately, "method 'onClick'");
    view7f08043f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_public, "method 'onClick'");
    view7f080441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_profits, "method 'onClick'");
    view7f080440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_not_profits, "method 'onClick'");
    view7f080439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvSendVerification is both a field and a click target, like the radio buttons.
    view = Utils.findRequiredView(source, R.id.tv_send_verification, "method 'onClick'");
    view7f080786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_register_agreement and tv_register get click bindings without fields, so the activity
    // reaches them only through the view passed to onClick.
    view = Utils.findRequiredView(source, R.id.tv_register_agreement, "method 'onClick'");
    view7f080766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    view7f080765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The chain and bidding rows bound above as vChain and vBindding are also clickable, and are
    // found a second time here.
    view = Utils.findRequiredView(source, R.id.ll_register_chain, "method 'onClick'");
    view7f0803a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_register_bidding, "method 'onClick'");
    view7f0803a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the fields first and then the listeners; a second call finds target already null and
   * throws instead of running twice.
   */
  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views go with the activity; RegisterActivity must not read them
    // after unbind.
    target.rbPrivately = null;
    target.rbPublic = null;
    target.rbProfits = null;
    target.rbNotProfits = null;
    target.spinner = null;
    target.etCompany = null;
    target.etLogin = null;
    target.etPassword = null;
    target.etConfirmPassword = null;
    target.etLinkman = null;
    target.etMobile = null;
    target.etVerificationCode = null;
    target.etInvitationCode = null;
    target.ckRegister = null;
    target.tvSendVerification = null;
    target.linStructure = null;
    target.viewStructure = null;
    target.linNature = null;
    target.viewNature = null;
    target.vBindding = null;
    target.tvBiddingName = null;
    target.tvBiddingDesc = null;
    target.vChain = null;
    target.tvChainName = null;
    target.tvChainDesc = null;

    // Removing each listener drops the reference from the view to the activity through the
    // captured target; each field is then nulled, so this object holds nothing either.
    view7f0801a8.setOnClickListener(null);
    view7f0801a8 = null;
    view7f08043f.setOnClickListener(null);
    view7f08043f = null;
    view7f080441.setOnClickListener(null);
    view7f080441 = null;
    view7f080440.setOnClickListener(null);
    view7f080440 = null;
    view7f080439.setOnClickListener(null);
    view7f080439 = null;
    view7f080786.setOnClickListener(null);
    view7f080786 = null;
    view7f080766.setOnClickListener(null);
    view7f080766 = null;
    view7f080765.setOnClickListener(null);
    view7f080765 = null;
    view7f0803a1.setOnClickListener(null);
    view7f0803a1 = null;
    view7f0803a0.setOnClickListener(null);
    view7f0803a0 = null;
  }
}
