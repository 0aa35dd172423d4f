/*
 * Abstract data binding for a detail screen that exposes an astrolabe view, a load view and a
 * multiple user view, with a XzPPDetailModel as its vm variable. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout, and both bind overloads go through
 * ViewDataBinding.bind. Overloads without a component fill in DataBindingUtil's default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.AstrolabeView;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.xzpp.model.XzPPDetailModel;

public abstract class XzPPDetailActivityBinding extends ViewDataBinding {
  /**
   * getVm reads this field directly; setVm is left abstract for the concrete binding.
   */
  public XzPPDetailModel mVm;

  @NonNull
  public final AstrolabeView vAstrolabeView;

  @NonNull
  public final BaseLoadView vBaseLoadView;

  @NonNull
  public final MultipleUserView vMultipleUserView;

  public XzPPDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AstrolabeView vAstrolabeView, BaseLoadView vBaseLoadView,
      MultipleUserView vMultipleUserView) {
    // _localFieldCount goes to the base class unchanged; the three views are stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.vAstrolabeView = vAstrolabeView;
    this.vBaseLoadView = vBaseLoadView;
    this.vMultipleUserView = vMultipleUserView;
  }

  public abstract void setVm(@Nullable XzPPDetailModel vm);

  @Nullable
  public XzPPDetailModel getVm() {
    return mVm;
  }

  @NonNull
  public static XzPPDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XzPPDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XzPPDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The typed generic call returns this type directly, so no cast is needed, unlike the
    // two-argument overload.
    return ViewDataBinding.<XzPPDetailActivityBinding>inflateInternal(inflater, R.layout.lj_xzpp_activity_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static XzPPDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (XzPPDetailActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_xzpp_activity_detail, null, false, component);
  }

  @NonNull
  public static XzPPDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XzPPDetailActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this abstract type; the view must come from the layout named here.
    return (XzPPDetailActivityBinding)ViewDataBinding.bind(component, view, R.layout.lj_xzpp_activity_detail);
  }
}
