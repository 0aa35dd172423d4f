/*
 * Declares the binding type for the love-detail layout, holding its view model and its load view,
 * and gives static helpers that inflate that layout or bind an existing view to it. Each
 * non-deprecated helper passes the default binding component to its deprecated overload, which
 * does the work through ViewDataBinding and casts the result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.xzpp.model.XzPPDefaultViewModel;

public abstract class LoveDetailBinding extends ViewDataBinding {

  /**
   * Null until assigned; getVm returns whatever it holds.
   */
  public XzPPDefaultViewModel vm;

  public final BaseLoadView vBaseLoadView;

  public LoveDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseLoadView vBaseLoadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBaseLoadView = vBaseLoadView;
  }

  public abstract void setVm(XzPPDefaultViewModel vm);

  public XzPPDefaultViewModel getVm() {
    return vm;
  }

  public static LoveDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // root may be null, and attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoveDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object deprecatedComponent) {
    return (LoveDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_xzpp_activity_love_detail, root, attachToRoot, deprecatedComponent);
  }

  public static LoveDetailBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoveDetailBinding inflate(LayoutInflater inflater,
      Object deprecatedComponent) {
    return (LoveDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_xzpp_activity_love_detail, null, false, deprecatedComponent);
  }

  public static LoveDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoveDetailBinding bind(View view,
      Object deprecatedComponent) {
    // The cast throws ClassCastException if the returned binding is not a LoveDetailBinding.
    return (LoveDetailBinding)bind(deprecatedComponent, view, R.layout.lj_xzpp_activity_love_detail);
  }
}
