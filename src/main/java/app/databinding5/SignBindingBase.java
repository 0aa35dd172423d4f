/*
 * Abstract data-binding holder for R.layout.lj_adapter_home_horoscope_ling_qian. It has ten final
 * view references and no bindable variables, so it declares no setters or getters. The inflate and
 * bind overloads differ only in defaults: no parent, and DataBindingUtil's default component when
 * none is given. All of them pass the same layout id to the data-binding runtime.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import oms.mmc.fortunetelling.corelibrary.R;

public abstract class SignBindingBase extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView goSignBtn;

  /**
   * Typed as a plain View, unlike the AppCompat fields beside it, so only View-level calls work
   * without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final AppCompatTextView mySignBtn;

  @NonNull
  public final AppCompatTextView signContentView;

  @NonNull
  public final AppCompatTextView signNameView;

  @NonNull
  public final AppCompatTextView signNumView;

  @NonNull
  public final AppCompatTextView signStateView;

  @NonNull
  public final AppCompatTextView title1View;

  @NonNull
  public final AppCompatTextView title2View;

  /**
   * The ten views are stored as passed, without null checks, and _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  public SignBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, AppCompatTextView goSignBtn, View lineView,
      AppCompatTextView mySignBtn, AppCompatTextView signContentView,
      AppCompatTextView signNameView, AppCompatTextView signNumView,
      AppCompatTextView signStateView, AppCompatTextView title1View,
      AppCompatTextView title2View) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.goSignBtn = goSignBtn;
    this.lineView = lineView;
    this.mySignBtn = mySignBtn;
    this.signContentView = signContentView;
    this.signNameView = signNameView;
    this.signNumView = signNumView;
    this.signStateView = signStateView;
    this.title1View = title1View;
    this.title2View = title2View;
  }

  @NonNull
  public static SignBindingBase inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with no parent, so the view comes back detached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SignBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflater also adds the inflated view to root. Otherwise root
    // supplies only layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_adapter_home_horoscope_ling_qian, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SignBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_adapter_home_horoscope_ling_qian, null, false, component);
  }

  public static SignBindingBase bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignBindingBase bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with ClassCastException if the binding found for this view is another type.
    return (SignBindingBase)ViewDataBinding.bind(component, view, R.layout.lj_adapter_home_horoscope_ling_qian);
  }
}
