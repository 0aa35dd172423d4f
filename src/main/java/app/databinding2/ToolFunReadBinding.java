/*
 * Declares the abstract binding type for the fun-read layout, holding a recycler adapter and a
 * view model that subclasses set through the abstract setters. The static inflate and bind methods
 * all target R.layout.lj_tool_activity_fun_read. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the ones that take one. The getters return the public
 * fields as they stand, null until something assigns them.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolFunReadVM;

public abstract class ToolFunReadBinding extends ViewDataBinding {
  public ItemAdapter rAdapter;

  public ToolFunReadVM vm;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged; it tells the framework how many
   * observable fields the concrete subclass tracks.
   */
  public ToolFunReadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRAdapter(@Nullable ItemAdapter rAdapter);

  @Nullable
  public ItemAdapter getRAdapter() {
    return rAdapter;
  }

  public abstract void setVm(@Nullable ToolFunReadVM vm);

  @Nullable
  public ToolFunReadVM getVm() {
    return vm;
  }

  @NonNull
  public static ToolFunReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFunReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFunReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolFunReadBinding>inflateInternal(inflater, R.layout.lj_tool_activity_fun_read, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ToolFunReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolFunReadBinding>inflateInternal(inflater, R.layout.lj_tool_activity_fun_read, null, false, component);
  }

  public static ToolFunReadBinding bind(@NonNull View view) {
    // The view must be the root of an inflated lj_tool_activity_fun_read layout, because the
    // overload below fixes that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFunReadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolFunReadBinding)bind(component, view, R.layout.lj_tool_activity_fun_read);
  }
}
