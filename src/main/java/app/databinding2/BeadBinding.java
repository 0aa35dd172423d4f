/*
 * Declares the typed binding for the R.layout.lj_tool_fragment_bead layout. It holds final
 * references to five views and a nullable ToolBeadVM variable, and a concrete subclass supplies
 * setVm and the view updates. The static bind and inflate overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to deprecated variants. Those variants pass
 * the layout id to the ViewDataBinding base helpers and cast the result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolBeadVM;

public abstract class BeadBinding extends ViewDataBinding {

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
   * Views arrive already resolved, so whoever calls this must look them up first; this constructor
   * only stores them and passes the component, root and local field count to the base class.
   */
  public BeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView beadView, RelativeLayout getOneLayout, AppCompatTextView todayNumView,
      BaseTopView topView, AppCompatTextView totalNumView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beadView = beadView;
    this.getOneLayout = getOneLayout;
    this.todayNumView = todayNumView;
    this.topView = topView;
    this.totalNumView = totalNumView;
  }

  /**
   * Abstract so the subclass can react to a new view model; assigning the public vm field directly
   * does not call it.
   */
  public abstract void setVm(@Nullable ToolBeadVM vm);

  /**
   * Returns the field as stored, which is null until a value is assigned.
   */
  public @Nullable ToolBeadVM getVm() {
    return vm;
  }

  @Nullable
  public ToolBeadVM vm;

  public static BeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeadBinding bind(@NonNull View view, @Nullable Object component) {
    return (BeadBinding)bind(component, view, R.layout.lj_tool_fragment_bead);
  }

  @Deprecated
  public static BeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (BeadBinding)inflateInternal(inflater, R.layout.lj_tool_fragment_bead, root, attachToRoot, component);
  }

  public static BeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated layout is returned without being
    // attached anywhere.
    return (BeadBinding)inflateInternal(inflater, R.layout.lj_tool_fragment_bead, null, false, component);
  }
}
