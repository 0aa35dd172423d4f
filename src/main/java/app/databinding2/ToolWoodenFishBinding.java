/*
 * Declares the base binding for the layout lj_tool_activity_wooden_fish: five final view fields, a
 * ToolWoodenFishVM variable and static factories. Factories without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads inflate or bind
 * through ViewDataBinding and return the concrete binding for this layout. A subclass supplies
 * setVm.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolWoodenFishVM;

/**
 * 电子木鱼
 */
public abstract class ToolWoodenFishBinding extends ViewDataBinding {
  public final RelativeLayout getOneLayout;

  public final AppCompatTextView todayNumView;

  public final BaseTopView topView;

  public final AppCompatTextView totalNumView;

  public final AppCompatImageView woodenFishView;

  /**
   * getVm only reads this field, and nothing in this class writes it.
   */
  public ToolWoodenFishVM vm;

  /**
   * Subclasses pass the views in this parameter order; swapping two arguments of the same type
   * still compiles but attaches the wrong view to a field.
   */
  public ToolWoodenFishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout getOneLayout, AppCompatTextView todayNumView, BaseTopView topView,
      AppCompatTextView totalNumView, AppCompatImageView woodenFishView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getOneLayout = getOneLayout;
    this.todayNumView = todayNumView;
    this.topView = topView;
    this.totalNumView = totalNumView;
    this.woodenFishView = woodenFishView;
  }

  public abstract void setVm(ToolWoodenFishVM vm);

  public ToolWoodenFishVM getVm() {
    return vm;
  }

  public static ToolWoodenFishBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ToolWoodenFishBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolWoodenFishBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With root null or attachToRoot false, the inflated view is returned unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_tool_activity_wooden_fish, root, attachToRoot, component);
  }

  @Deprecated
  public static ToolWoodenFishBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_tool_activity_wooden_fish, null, false, component);
  }

  public static ToolWoodenFishBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolWoodenFishBinding bind(View view, Object component) {
    // The result is cast to this class, so this layout id must map to a subclass of it.
    return (ToolWoodenFishBinding)bind(component, view, R.layout.lj_tool_activity_wooden_fish);
  }
}
