/*
 * Binds a single item layout: it exposes one container view and one bindable item object. The view
 * is fixed at construction. setItem is abstract, so an implementing subclass decides how the item
 * updates the view. Static inflate and bind factories, all tied to one layout resource, produce
 * instances that callers then fill through setItem.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.MarriageDetailAdapter;

public abstract class MarriageDetailBinding4 extends ViewDataBinding {

  @NonNull
  public final LinearLayout vLlPay;

  /**
   * Null until assigned; getItem returns this field as it is.
   */
  @Bindable
  public MarriageDetailAdapter.MarriageItem mItem;

  /**
   * The container found in the inflated tree is stored once. _localFieldCount goes to the base
   * class for its observable-field tracking.
   */
  public MarriageDetailBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout vLlPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vLlPay = vLlPay;
  }

  public abstract void setItem(@Nullable MarriageDetailAdapter.MarriageItem item);

  @Nullable
  public MarriageDetailAdapter.MarriageItem getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component. attachToRoot controls whether the inflated tree is added
   * to root.
   */
  @NonNull
  public static MarriageDetailBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarriageDetailBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The only place, with the matching calls below, that ties this binding to its layout
    // resource.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_adapter_marriage_detail, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned view tree has no parent layout params and is not attached.
   */
  @NonNull
  public static MarriageDetailBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarriageDetailBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_adapter_marriage_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than creating new views.
   */
  public static MarriageDetailBinding4 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarriageDetailBinding4 bind(@NonNull View view, @Nullable Object component) {
    return (MarriageDetailBinding4)bind(component, view, R.layout.lj_bzpp_adapter_marriage_detail);
  }
}
