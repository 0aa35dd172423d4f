/*
 * Declares the view fields and the single ToolBeadVM variable of the bead tool layout on top of
 * ViewDataBinding. setVm is abstract and left to a subclass, while getVm returns the field as
 * stored. All inflate and bind overloads use lj_tool_activity_bead. Those without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolBeadVM;

public abstract class ToolBeadBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView beadView;

  @NonNull
  public final RelativeLayout getOneLayout;

  @NonNull
  public final AppCompatTextView todayNumView;

  @NonNull
  public final BaseTopView topView;

  @NonNull
  public final AppCompatTextView totalNumView;

  /**
   * The view model variable; it starts as null, the field default, until a value is set.
   */
  @Bindable
  public ToolBeadVM mVm;

  /**
   * Receives the five views found in the inflated layout and keeps them in final fields.
   */
  public ToolBeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView beadView, RelativeLayout getOneLayout, AppCompatTextView todayNumView,
      BaseTopView topView, AppCompatTextView totalNumView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beadView = beadView;
    this.getOneLayout = getOneLayout;
    this.todayNumView = todayNumView;
    this.topView = topView;
    this.totalNumView = totalNumView;
  }

  public abstract void setVm(@Nullable ToolBeadVM vm);

  @Nullable
  public ToolBeadVM getVm() {
    return mVm;
  }

  @NonNull
  public static ToolBeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolBeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and must be added to a container by the
    // caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolBeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, adding the inflated root to root is left to the caller.
    return ViewDataBinding.<ToolBeadBinding>inflateInternal(inflater, R.layout.lj_tool_activity_bead, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ToolBeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolBeadBinding>inflateInternal(inflater, R.layout.lj_tool_activity_bead, null, false, component);
  }

  public static ToolBeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolBeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from lj_tool_activity_bead.
    return (ToolBeadBinding)bind(component, view, R.layout.lj_tool_activity_bead);
  }
}
