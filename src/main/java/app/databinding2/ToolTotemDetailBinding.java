/*
 * Holds three views of the lj_tool_fragment_totem_detail layout, a BaseLoadView, a BaseTopView and
 * a MultipleUserView, and two bindable values, a ToolTotemDetailVM and an ItemAdapter. The
 * accessor names do not follow the field names. getVm and the abstract setVm pair with viewModel,
 * while getMAdapter and setMAdapter pair with adapter. Static inflate and bind methods create
 * instances, with the overloads that take no component filling in
 * DataBindingUtil.getDefaultComponent().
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
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolTotemDetailVM;

public abstract class ToolTotemDetailBinding extends ViewDataBinding {
  @NonNull
  public final BaseLoadView vBaseLoadView;

  @NonNull
  public final BaseTopView vBaseTopView;

  @NonNull
  public final MultipleUserView vMultipleUserViewContent;

  public ToolTotemDetailVM viewModel;

  public ItemAdapter adapter;

  /**
   * Keeps the three views as final fields. _localFieldCount goes unchanged to ViewDataBinding.
   */
  public ToolTotemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseLoadView vBaseLoadView, BaseTopView vBaseTopView,
      MultipleUserView vMultipleUserViewContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBaseLoadView = vBaseLoadView;
    this.vBaseTopView = vBaseTopView;
    this.vMultipleUserViewContent = vMultipleUserViewContent;
  }

  public abstract void setVm(@Nullable ToolTotemDetailVM viewModel);

  public abstract void setMAdapter(@Nullable ItemAdapter adapter);

  /**
   * Reads the viewModel field and returns null until it is assigned.
   */
  @Nullable
  public ToolTotemDetailVM getVm() {
    return viewModel;
  }

  /**
   * Reads the adapter field and returns null until it is assigned.
   */
  @Nullable
  public ItemAdapter getMAdapter() {
    return adapter;
  }

  @NonNull
  public static ToolTotemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolTotemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolTotemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the root is added to parent. Otherwise parent only supplies
    // layout params.
    return ViewDataBinding.<ToolTotemDetailBinding>inflateInternal(inflater, R.layout.lj_tool_fragment_totem_detail, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ToolTotemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the returned root is not inside any container.
    return ViewDataBinding.<ToolTotemDetailBinding>inflateInternal(inflater, R.layout.lj_tool_fragment_totem_detail, null, false, component);
  }

  public static ToolTotemDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolTotemDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of lj_tool_fragment_totem_detail for the cast to this type to hold.
    return (ToolTotemDetailBinding)bind(component, view, R.layout.lj_tool_fragment_totem_detail);
  }
}
