/*
 * Holds the views of a layout with account and verify-code inputs, plus one vm variable, for a
 * concrete subclass that implements setVm and the binding pass. The static inflate and bind
 * methods hand the layout resource to ViewDataBinding, which creates that subclass and maps views
 * into the constructor arguments. The short overloads fill in DataBindingUtil's default component,
 * and the overloads that take an explicit component make the calls into ViewDataBinding.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.fortunetelling.corelibrary.R;

/*
 *  This file is auto-generated from "core_fragment_login_code.xml".
 */
@SuppressWarnings("ALL")
public abstract class LoginCodeBinding extends ViewDataBinding {

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout blockOtherLogin;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnCountry;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnGetVerifyCode;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnLogin;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnQQ;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnWeChat;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnWeiBo;
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText etAccount;
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText etVerifyCode;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAccount;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAgreement;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCode;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvOtherLogin;
  // variables
  public oms.mmc.fortunetelling.corelibrary.vm.NewLoginVM mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views arrive
   * already found and cast and are stored as given, so these final fields are set only here.
   */
  public LoginCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout blockOtherLogin
      , androidx.appcompat.widget.AppCompatTextView btnCountry
      , androidx.appcompat.widget.AppCompatTextView btnGetVerifyCode
      , androidx.appcompat.widget.AppCompatTextView btnLogin
      , androidx.appcompat.widget.AppCompatTextView btnQQ
      , androidx.appcompat.widget.AppCompatTextView btnWeChat
      , androidx.appcompat.widget.AppCompatTextView btnWeiBo
      , androidx.appcompat.widget.AppCompatEditText etAccount
      , androidx.appcompat.widget.AppCompatEditText etVerifyCode
      , androidx.appcompat.widget.AppCompatTextView tvAccount
      , androidx.appcompat.widget.AppCompatTextView tvAgreement
      , androidx.appcompat.widget.AppCompatTextView tvCode
      , androidx.appcompat.widget.AppCompatTextView tvOtherLogin
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockOtherLogin = blockOtherLogin;
    this.btnCountry = btnCountry;
    this.btnGetVerifyCode = btnGetVerifyCode;
    this.btnLogin = btnLogin;
    this.btnQQ = btnQQ;
    this.btnWeChat = btnWeChat;
    this.btnWeiBo = btnWeiBo;
    this.etAccount = etAccount;
    this.etVerifyCode = etVerifyCode;
    this.tvAccount = tvAccount;
    this.tvAgreement = tvAgreement;
    this.tvCode = tvCode;
    this.tvOtherLogin = tvOtherLogin;
  }

  //getters and setters
  public abstract void setVm(@Nullable oms.mmc.fortunetelling.corelibrary.vm.NewLoginVM vm);
  /**
   * Returns whatever the subclass's setVm last stored, or null before any call.
   */
  @Nullable
  public oms.mmc.fortunetelling.corelibrary.vm.NewLoginVM getVm() {
    return mVm;
  }
  /**
   * When root is not null its layout params are used for the inflated view, and attachToRoot
   * decides whether the view is also added to root.
   */
  @NonNull
  public static LoginCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with no parent, so the returned view is not attached to anything.
   */
  @NonNull
  public static LoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Looks up the binding for a view that already exists, using the default component.
   */
  @NonNull
  public static LoginCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells ViewDataBinding which binding class to build for core_fragment_login_code.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static LoginCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<LoginCodeBinding>inflateInternal(inflater, R.layout.core_fragment_login_code, root, attachToRoot, bindingComponent);
  }
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static LoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, matching the one-argument inflate.
    return (LoginCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.core_fragment_login_code, null, false, bindingComponent);
  }
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static LoginCodeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Casts whatever ViewDataBinding.bind returns for this layout id to LoginCodeBinding.
    return (LoginCodeBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.core_fragment_login_code);
  }
}
