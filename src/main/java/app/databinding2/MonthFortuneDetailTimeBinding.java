/*
 * Declares the binding type for the month-fortune detail time layout, which exposes no views of
 * its own and carries one bean, and offers static helpers that inflate that layout or bind an
 * existing view. The non-deprecated helpers supply the default binding component and forward to
 * the deprecated overloads, which call ViewDataBinding and cast the result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.xzpp.bean.XzPPFortuneDec;

public abstract class MonthFortuneDetailTimeBinding extends ViewDataBinding {

  /**
   * Stays null until set; getBean just returns it.
   */
  public XzPPFortuneDec bean;

  public MonthFortuneDetailTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBean(XzPPFortuneDec bean);

  public XzPPFortuneDec getBean() {
    return bean;
  }

  public static MonthFortuneDetailTimeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // root may be null, and attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MonthFortuneDetailTimeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object deprecatedComponent) {
    return (MonthFortuneDetailTimeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_xzpp_adapter_month_fortune_detail_time, root, attachToRoot, deprecatedComponent);
  }

  public static MonthFortuneDetailTimeBinding inflate(LayoutInflater inflater) {
    // No parent and no attach, so the caller places the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MonthFortuneDetailTimeBinding inflate(LayoutInflater inflater,
      Object deprecatedComponent) {
    return (MonthFortuneDetailTimeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_xzpp_adapter_month_fortune_detail_time, null, false, deprecatedComponent);
  }

  public static MonthFortuneDetailTimeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MonthFortuneDetailTimeBinding bind(View view,
      Object deprecatedComponent) {
    // The cast fails with ClassCastException if the view's binding is of another type.
    return (MonthFortuneDetailTimeBinding)bind(deprecatedComponent, view, R.layout.lj_xzpp_adapter_month_fortune_detail_time);
  }
}
