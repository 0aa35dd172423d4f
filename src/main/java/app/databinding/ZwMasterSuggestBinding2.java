/*
 * Abstract binding for lj_plug_zw_adapter_master_suggest. It exposes no view fields, only two
 * variables: a ZwPPALLPersonInfo item and a ZWMasterSuggestAdapter. Each has a getter here and an
 * abstract setter for a subclass. The inflate and bind overloads create or wrap a view for this
 * layout id, using DataBindingUtil's default component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLPersonInfo;
import oms.mmc.dramevex.plug.R;
import oms.mmc.zwplus.adapter.ZWMasterSuggestAdapter;

public abstract class ZwMasterSuggestBinding2 extends ViewDataBinding {
  /**
   * getItem returns this as is. It is null until a subclass setter or a caller assigns it.
   */
  public ZwPPALLPersonInfo mItem;

  public ZWMasterSuggestAdapter mMAdapter;

  /**
   * There are no view arguments, since this binding keeps no view fields. Only the root and the
   * local field count reach ViewDataBinding.
   */
  public ZwMasterSuggestBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(ZwPPALLPersonInfo item);

  public ZwPPALLPersonInfo getItem() {
    return mItem;
  }

  public abstract void setMAdapter(ZWMasterSuggestAdapter MAdapter);

  public ZWMasterSuggestAdapter getMAdapter() {
    return mMAdapter;
  }

  public static ZwMasterSuggestBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root or only uses its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ZwMasterSuggestBinding2 inflate(LayoutInflater inflater) {
    // Inflates with a null parent, so the returned root is detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZwMasterSuggestBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ZwMasterSuggestBinding2>inflateInternal(inflater, R.layout.lj_plug_zw_adapter_master_suggest, root, attachToRoot, component);
  }

  @Deprecated
  public static ZwMasterSuggestBinding2 inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ZwMasterSuggestBinding2>inflateInternal(inflater, R.layout.lj_plug_zw_adapter_master_suggest, null, false, component);
  }

  public static ZwMasterSuggestBinding2 bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZwMasterSuggestBinding2 bind(View view, Object component) {
    // Narrows ViewDataBinding.bind's result for this layout id to this type.
    return (ZwMasterSuggestBinding2)bind(component, view, R.layout.lj_plug_zw_adapter_master_suggest);
  }
}
