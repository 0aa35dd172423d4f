/*
 * Declares the data-binding class for layout R.layout.lj_bzpp_binder_chart_pan, which has no view
 * fields and two bindable variables: a TenYearDYPlugDayunpan item and a TenYearDYPanBinder vm. The
 * inflate and bind overloads pass the layout ID to ViewDataBinding, along with the default
 * component unless one is given, and get back the concrete binding for the layout. A subclass
 * supplies setItem and setVm. The getters return the last stored values, which are null before any
 * set.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.bean.TenYearDYPlugDayunpan;
import oms.mmc.liba_bzpp.holder.TenYearDYPanBinder;

public abstract class ChartPanBinding extends ViewDataBinding {
  @Bindable
  public TenYearDYPlugDayunpan item;

  @Bindable
  public TenYearDYPanBinder vm;

  /**
   * Only forwards to ViewDataBinding; no views need mapping here because the class declares none.
   */
  public ChartPanBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ChartPanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChartPanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_binder_chart_pan, root, attachToRoot, component);
  }

  @NonNull
  public static ChartPanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChartPanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate: there is no parent, so the caller must add the root to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_binder_chart_pan, null, false, component);
  }

  public static ChartPanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChartPanBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChartPanBinding)ViewDataBinding.bind(component, view, R.layout.lj_bzpp_binder_chart_pan);
  }

  public abstract void setItem(@Nullable TenYearDYPlugDayunpan item);

  public abstract void setVm(@Nullable TenYearDYPanBinder vm);

  @Nullable
  public TenYearDYPlugDayunpan getItem() {
    return item;
  }

  @Nullable
  public TenYearDYPanBinder getVm() {
    return vm;
  }
}
