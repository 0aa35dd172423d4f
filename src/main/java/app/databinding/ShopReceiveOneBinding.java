/*
 * Declares the data-binding contract for a shop-receive fragment layout with two bindable
 * variables, a ShopReceiveVM and an ItemAdapter, and no view fields. The concrete subclass
 * implements the abstract setters by storing the value and scheduling a rebind. The getters return
 * the stored field. All inflate and bind overloads target the same layout resource and fall back
 * to the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;
import oms.mmc.dramevex.plug.R;
import oms.mmc.main.model.ShopReceiveVM;

public abstract class ShopReceiveOneBinding extends ViewDataBinding {
  /**
   * Null until setVm is called, and read by getVm.
   */
  @Bindable
  public ShopReceiveVM mVm;

  /**
   * Null until setMAdapter is called, and read by getMAdapter.
   */
  @Bindable
  public ItemAdapter mAdapter;

  public ShopReceiveOneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value in mVm and request a rebind.
   */
  public abstract void setVm(@Nullable ShopReceiveVM vm);

  @Nullable
  public ShopReceiveVM getVm() {
    return mVm;
  }

  /**
   * Unlike the vm pair, this setter and its getter keep the m prefix: setMAdapter and getMAdapter.
   */
  public abstract void setMAdapter(@Nullable ItemAdapter MAdapter);

  @Nullable
  public ItemAdapter getMAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ShopReceiveOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopReceiveOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopReceiveOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShopReceiveOneBinding>inflateInternal(inflater, R.layout.lj_plug_fragment_shop_receive_one, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ShopReceiveOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<ShopReceiveOneBinding>inflateInternal(inflater, R.layout.lj_plug_fragment_shop_receive_one, null, false, component);
  }

  public static ShopReceiveOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopReceiveOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (ShopReceiveOneBinding)bind(component, view, R.layout.lj_plug_fragment_shop_receive_one);
  }
}
