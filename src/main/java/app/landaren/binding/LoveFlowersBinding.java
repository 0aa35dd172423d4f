/*
 * Abstract data-binding base for the layout lj_bzpp_adapter_love_flowers, with one variable, item.
 * The concrete binding writes item through its setItem, and getItem returns it. The inflate and
 * bind overloads all end in ViewDataBinding calls with this layout id, using the default component
 * where none is given.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.bean.BzPPALLTaoHua;
import oms.mmc.liba_bzpp.R;

public abstract class LoveFlowersBinding extends ViewDataBinding {

  /**
   * Stays null until setItem runs in the concrete binding.
   */
  public BzPPALLTaoHua item;

  /**
   * _localFieldCount goes straight to ViewDataBinding for its observed-field tracking.
   */
  public LoveFlowersBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable BzPPALLTaoHua item);

  @Nullable
  public BzPPALLTaoHua getItem() {
    return item;
  }

  @NonNull
  public static LoveFlowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoveFlowersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoveFlowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the data-binding library producing a binding of this type for this layout
    // id.
    return (LoveFlowersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_adapter_love_flowers, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LoveFlowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LoveFlowersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_adapter_love_flowers, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LoveFlowersBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind for a view already inflated from this layout.
    return (LoveFlowersBinding)bind(component, view, R.layout.lj_bzpp_adapter_love_flowers);
  }

  @NonNull
  public static LoveFlowersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
