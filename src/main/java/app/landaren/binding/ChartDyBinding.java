/*
 * Declares the binding surface for the layout lj_bzpp_binder_chart_dy. It exposes no view
 * references, only four bindable variables: a no-pay flag, a TenYearDYChartBinder holder, a
 * TenYearDYPlugDec item and a pay title. A concrete subclass pushes these into the views. The
 * static factories inflate or bind that one layout id, and use the default binding component
 * unless one is passed.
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
import oms.mmc.liba_bzpp.bean.TenYearDYPlugDec;
import oms.mmc.liba_bzpp.holder.TenYearDYChartBinder;

@SuppressWarnings("unchecked")
public abstract class ChartDyBinding extends ViewDataBinding {
  /**
   * A boxed Boolean, so it stays null until set, and readers must handle null as well as true and
   * false.
   */
  @Bindable
  public Boolean mIsTypeNoPay;

  @Bindable
  public TenYearDYChartBinder mCHolder;

  @Bindable
  public TenYearDYPlugDec mItem;

  @Bindable
  public String mPayTitle;

  /**
   * No views are exposed by id, so the constructor only forwards to the base class.
   */
  public ChartDyBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Each setter is abstract and is implemented by the concrete binding. Each matching getter only
   * returns the field as last stored.
   */
  public abstract void setIsTypeNoPay(@Nullable Boolean isTypeNoPay);

  @Nullable
  public Boolean getIsTypeNoPay() {
    return mIsTypeNoPay;
  }

  public abstract void setCHolder(@Nullable TenYearDYChartBinder cHolder);

  @Nullable
  public TenYearDYChartBinder getCHolder() {
    return mCHolder;
  }

  public abstract void setItem(@Nullable TenYearDYPlugDec item);

  @Nullable
  public TenYearDYPlugDec getItem() {
    return mItem;
  }

  public abstract void setPayTitle(@Nullable String payTitle);

  @Nullable
  public String getPayTitle() {
    return mPayTitle;
  }

  @NonNull
  public static ChartDyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The three-argument form fills in DataBindingUtil's default component and reuses the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChartDyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChartDyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This overload and the next both name the layout id directly, so a layout change must touch
    // both.
    return ViewDataBinding.<ChartDyBinding>inflateInternal(inflater, R.layout.lj_bzpp_binder_chart_dy, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChartDyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ChartDyBinding>inflateInternal(inflater, R.layout.lj_bzpp_binder_chart_dy, null, false, component);
  }

  public static ChartDyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChartDyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of lj_bzpp_binder_chart_dy.
    return (ChartDyBinding)bind(component, view, R.layout.lj_bzpp_binder_chart_dy);
  }
}
