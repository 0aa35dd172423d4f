/*
 * Abstract binding base for a layout that keeps no view fields and binds a single ZwPPALLBottom
 * item. Static factories inflate lj_plug_zw_adapter_year_analyse_detail_center or bind to an
 * existing view of it. The short overloads pass DataBindingUtil's default component. The item
 * setter is left to a subclass, and the getter returns the stored field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLBottom;
import oms.mmc.dramevex.plug.R;

public abstract class ZwYearAnalyseDetailCenterBinding extends ViewDataBinding {
  public ZwPPALLBottom mItem;

  public ZwYearAnalyseDetailCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Only the component, root and local field count are passed up; no views are stored.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ZwYearAnalyseDetailCenterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZwYearAnalyseDetailCenterBinding inflate(LayoutInflater inflater,
      Object component) {
    // Returns a detached root because no parent is given and attachToRoot is false.
    return ViewDataBinding.<ZwYearAnalyseDetailCenterBinding>inflateInternal(inflater, R.layout.lj_plug_zw_adapter_year_analyse_detail_center, null, false, component);
  }

  public static ZwYearAnalyseDetailCenterBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZwYearAnalyseDetailCenterBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The caller's parent and attach flag decide where the inflated view ends up.
    return ViewDataBinding.<ZwYearAnalyseDetailCenterBinding>inflateInternal(inflater, R.layout.lj_plug_zw_adapter_year_analyse_detail_center, root, attachToRoot, component);
  }

  public static ZwYearAnalyseDetailCenterBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZwYearAnalyseDetailCenterBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ZwYearAnalyseDetailCenterBinding) ViewDataBinding.bind(component, view, R.layout.lj_plug_zw_adapter_year_analyse_detail_center);
  }

  public abstract void setItem(ZwPPALLBottom item);

  /**
   * Returns null until a subclass setter stores an item.
   */
  public ZwPPALLBottom getItem() {
    return mItem;
  }
}
