/*
 * Abstract data-binding holder for R.layout.core_fragment_login_password. It holds fourteen final
 * view references: a ConstraintLayout, two AppCompatEditText inputs, one AppCompatImageView and
 * ten AppCompatTextView labels. It exposes one bindable NewLoginVM variable, whose setter is left
 * to a subclass and whose getter reads the public field. Each inflate and bind overload passes the
 * same layout id to the data-binding runtime, and DataBindingUtil's default component is filled in
 * when none is given.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.vm.NewLoginVM;

public abstract class LoginBindingBase extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout blockOtherLogin;

  @NonNull
  public final AppCompatTextView btnCountry;

  @NonNull
  public final AppCompatTextView btnForgetPass;

  @NonNull
  public final AppCompatTextView btnLogin;

  @NonNull
  public final AppCompatTextView btnQQ;

  @NonNull
  public final AppCompatTextView btnWeChat;

  @NonNull
  public final AppCompatTextView btnWeiBo;

  @NonNull
  public final AppCompatImageView checkPassVisible;

  @NonNull
  public final AppCompatEditText etAccount;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatTextView tvAccount;

  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvOtherLogin;

  @NonNull
  public final AppCompatTextView tvPassword;

  /**
   * Written only by a subclass's setVm. getVm returns it as stored, null included.
   */
  @Bindable
  public NewLoginVM vm;

  /**
   * Arguments are stored in the order given. The constructor passes _localFieldCount to
   * ViewDataBinding and checks none of the fourteen views for null.
   */
  public LoginBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout blockOtherLogin, AppCompatTextView btnCountry,
      AppCompatTextView btnForgetPass, AppCompatTextView btnLogin, AppCompatTextView btnQQ,
      AppCompatTextView btnWeChat, AppCompatTextView btnWeiBo, AppCompatImageView checkPassVisible,
      AppCompatEditText etAccount, AppCompatEditText etPassword, AppCompatTextView tvAccount,
      AppCompatTextView tvAgreement, AppCompatTextView tvOtherLogin,
      AppCompatTextView tvPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockOtherLogin = blockOtherLogin;
    this.btnCountry = btnCountry;
    this.btnForgetPass = btnForgetPass;
    this.btnLogin = btnLogin;
    this.btnQQ = btnQQ;
    this.btnWeChat = btnWeChat;
    this.btnWeiBo = btnWeiBo;
    this.checkPassVisible = checkPassVisible;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.tvAccount = tvAccount;
    this.tvAgreement = tvAgreement;
    this.tvOtherLogin = tvOtherLogin;
    this.tvPassword = tvPassword;
  }

  public abstract void setVm(@Nullable NewLoginVM vm);

  @Nullable
  public NewLoginVM getVm() {
    return vm;
  }

  @NonNull
  public static LoginBindingBase inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is not attached and has no container layout params.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflater adds the view to root. With false, it uses root only
    // for layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.core_fragment_login_password, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoginBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.core_fragment_login_password, null, false, component);
  }

  public static LoginBindingBase bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginBindingBase bind(@NonNull View view, @Nullable Object component) {
    // Casts the runtime's binding for the view, and a binding of another type ends in
    // ClassCastException.
    return (LoginBindingBase)ViewDataBinding.bind(component, view, R.layout.core_fragment_login_password);
  }
}
