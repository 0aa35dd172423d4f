/*
 * Declares the view references of R.layout.core_fragment_register, which are three edit texts, a
 * set of text views and one image view, plus one bindable NewLoginVM variable. setVm is abstract,
 * so a subclass stores the view model and handles the rebind, while getVm returns the stored
 * field. Every factory passes the same layout id to ViewDataBinding, which constructs the concrete
 * binding.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.vm.NewLoginVM;

public abstract class RegisterBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView btnCountry;

  @NonNull
  public final AppCompatTextView btnGetVerifyCode;

  @NonNull
  public final AppCompatTextView btnLogin;

  @NonNull
  public final AppCompatImageView checkPassVisible;

  @NonNull
  public final AppCompatEditText etAccount;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etVerifyCode;

  @NonNull
  public final AppCompatTextView tvAccount;

  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvCode;

  @NonNull
  public final AppCompatTextView tvPassword;

  /**
   * Backing field read by getVm; the abstract setVm is the declared way to change it.
   */
  @Bindable
  public NewLoginVM mVm;

  /**
   * The base class receives the component, the root and the count of observable slots first, and
   * then the views are stored as passed.
   */
  public RegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnCountry, AppCompatTextView btnGetVerifyCode,
      AppCompatTextView btnLogin, AppCompatImageView checkPassVisible,
      AppCompatEditText etAccount, AppCompatEditText etPassword, AppCompatEditText etVerifyCode,
      AppCompatTextView tvAccount, AppCompatTextView tvAgreement, AppCompatTextView tvCode,
      AppCompatTextView tvPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCountry = btnCountry;
    this.btnGetVerifyCode = btnGetVerifyCode;
    this.btnLogin = btnLogin;
    this.checkPassVisible = checkPassVisible;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.etVerifyCode = etVerifyCode;
    this.tvAccount = tvAccount;
    this.tvAgreement = tvAgreement;
    this.tvCode = tvCode;
    this.tvPassword = tvPassword;
  }

  /**
   * Implemented by the concrete binding.
   */
  public abstract void setVm(@Nullable NewLoginVM mVm);

  @Nullable
  public NewLoginVM getVm() {
    return mVm;
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Falls back to the default component from DataBindingUtil. The parent may be null, and when
    // attachToParent is false it only supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Both component overloads inflate this same layout id.
    return ViewDataBinding.<RegisterBinding>inflateInternal(inflater, R.layout.core_fragment_register, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RegisterBinding>inflateInternal(inflater, R.layout.core_fragment_register, null, false, component);
  }

  public static RegisterBinding bind(@NonNull View view) {
    // Binds to a view that was inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.core_fragment_register.
    return (RegisterBinding)bind(component, view, R.layout.core_fragment_register);
  }
}
