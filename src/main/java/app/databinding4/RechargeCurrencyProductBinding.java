/*
 * Binds one recharge product item layout to a list adapter and one normal recharge product, both
 * bindable variables, and exposes the amount text view. The setters are abstract, so a concrete
 * subclass decides how setting either variable reaches the views; the getters only return the
 * stored fields. Every inflate and bind overload ends at the same layout resource. Overloads
 * without a component fall back to DataBindingUtil's default DataBindingComponent.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.RechargeProductData;

public abstract class RechargeCurrencyProductBinding extends ViewDataBinding {
  /**
   * Returned by getAdapter and set only through the abstract setAdapter, so a subclass's setter is
   * where any view update happens.
   */
  @Bindable
  public ItemAdapter mAdapter;

  @Bindable
  public RechargeProductData.Normal mData;

  @NonNull
  public final AppCompatTextView tvAmount;

  public RechargeCurrencyProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    // The amount view comes from whoever maps the layout, and this class only keeps the reference.
    this.tvAmount = tvAmount;
  }

  public abstract void setAdapter(@Nullable ItemAdapter mAdapter);

  @Nullable
  public ItemAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setData(@Nullable RechargeProductData.Normal mData);

  @Nullable
  public RechargeProductData.Normal getData() {
    return mData;
  }

  @NonNull
  public static RechargeCurrencyProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against a container and the
    // view stays detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RechargeCurrencyProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Every inflate path reaches this layout resource; the null root and false keep the new view
    // detached.
    return ViewDataBinding.<RechargeCurrencyProductBinding>inflateInternal(inflater, R.layout.im_item_recharge_currency_product, null, false, component);
  }

  @NonNull
  public static RechargeCurrencyProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RechargeCurrencyProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight to the shared inflation, so with attachToRoot true the
    // new view is added to root.
    return ViewDataBinding.<RechargeCurrencyProductBinding>inflateInternal(inflater, R.layout.im_item_recharge_currency_product, root, attachToRoot, component);
  }

  @NonNull
  public static RechargeCurrencyProductBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating one, and expects it to come from the
    // recharge item layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RechargeCurrencyProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding produced for this layout resource being of this type.
    return (RechargeCurrencyProductBinding)bind(component, view, R.layout.im_item_recharge_currency_product);
  }
}
