/*
 * Abstract data-binding base for the im_item_recharge_connect_block layout. It has no view fields
 * of its own, only an adapter and a RechargeProduct variable. The bind and inflate overloads
 * resolve to ViewDataBinding.bind or inflateInternal with that layout id, and the ones without a
 * component use DataBindingUtil.getDefaultComponent(). A subclass implements setAdapter and
 * setData, which fill the public fields that the getters return.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.RechargeProductData;

public abstract class RechargeConnectBlockBinding extends ViewDataBinding {

  public RechargeConnectBlockBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Passing the local field count through lets the base class allocate observer slots for the
    // subclass.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static RechargeConnectBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RechargeConnectBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates with the default component to the four-argument overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RechargeConnectBlockBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding mapper producing a binding for this layout id.
    return (RechargeConnectBlockBinding)bind(component, view, R.layout.im_item_recharge_connect_block);
  }

  @Deprecated
  @NonNull
  public static RechargeConnectBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RechargeConnectBlockBinding)inflateInternal(inflater, R.layout.im_item_recharge_connect_block, root, attachToRoot, component);
  }

  @NonNull
  public static RechargeConnectBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RechargeConnectBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the returned root is detached.
    return (RechargeConnectBlockBinding)inflateInternal(inflater, R.layout.im_item_recharge_connect_block, null, false, component);
  }

  public abstract void setAdapter(@Nullable ItemAdapter adapter);

  @Nullable
  public ItemAdapter getAdapter() {
    return adapter;
  }

  public abstract void setData(@Nullable RechargeProductData.RechargeProduct data);

  @Nullable
  public RechargeProductData.RechargeProduct getData() {
    return data;
  }

  /**
   * This holds whatever setAdapter last stored, or null if it was never called.
   */
  public ItemAdapter adapter;

  /**
   * setData fills this field, and getData returns it as stored.
   */
  public RechargeProductData.RechargeProduct data;
}
