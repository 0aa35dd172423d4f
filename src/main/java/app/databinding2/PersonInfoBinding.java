/*
 * Abstract binding for R.layout.lj_tool_binder_seven_round1 with no view fields and a single
 * nullable SevenRoundItem variable named item. The subclass implements setItem, and getItem
 * returns the stored field, which is null until set. The bind and inflate overloads forward to
 * deprecated variants that pass this layout id and a binding component to the ViewDataBinding
 * helpers and cast the result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.adapter.ToolSevenRoundBinder.SevenRoundItem;

public abstract class PersonInfoBinding extends ViewDataBinding {

  /**
   * No views are stored, so this only forwards the component, root and local field count.
   */
  public PersonInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract: the subclass reacts to a new item, and writing the item field directly does not go
   * through it.
   */
  public abstract void setItem(@Nullable SevenRoundItem item);

  public @Nullable SevenRoundItem getItem() {
    return item;
  }

  @Nullable
  public SevenRoundItem item;

  public static PersonInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (PersonInfoBinding)bind(component, view, R.layout.lj_tool_binder_seven_round1);
  }

  @Deprecated
  public static PersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the layout's binding is this class; otherwise it throws ClassCastException.
    return (PersonInfoBinding)inflateInternal(inflater, R.layout.lj_tool_binder_seven_round1, root, attachToRoot, component);
  }

  public static PersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PersonInfoBinding)inflateInternal(inflater, R.layout.lj_tool_binder_seven_round1, null, false, component);
  }
}
