/*
 * Abstract data-binding holder for the love-test detail layout: it exposes three views from that
 * layout and two bindable variables, an ItemAdapter and a ToolLoveTestDetailVM. The setters are
 * abstract, so a concrete subclass stores the variables and applies them to views. Every static
 * inflate and bind overload resolves the same layout resource and returns the result typed as this
 * class. The overloads without a component use DataBindingUtil's default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolLoveTestDetailVM;

public abstract class LoveTestDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BaseLoadView vBaseLoadView;

  @NonNull
  public final BaseTopView vBaseTopView;

  @NonNull
  public final MultipleUserView vMultipleUserViewContent;

  /**
   * The getters return these fields directly, with no fallback, so they read null until a subclass
   * setter assigns them.
   */
  @Bindable
  public ItemAdapter mAdapter;

  @Bindable
  public ToolLoveTestDetailVM vm;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register.
   */
  public LoveTestDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseLoadView vBaseLoadView, BaseTopView vBaseTopView,
      MultipleUserView vMultipleUserViewContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBaseLoadView = vBaseLoadView;
    this.vBaseTopView = vBaseTopView;
    this.vMultipleUserViewContent = vMultipleUserViewContent;
  }

  public abstract void setMAdapter(@Nullable ItemAdapter mAdapter);

  @Nullable
  public ItemAdapter getMAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable ToolLoveTestDetailVM vm);

  @Nullable
  public ToolLoveTestDetailVM getVm() {
    return vm;
  }

  @NonNull
  public static LoveTestDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so each inflate path ends in inflateInternal with the
    // same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoveTestDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoveTestDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and never attaches; the component is passed through to the
    // base inflation.
    return ViewDataBinding.<LoveTestDetailFragmentBinding>inflateInternal(inflater, R.layout.lj_tool_fragment_love_test_detail, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LoveTestDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoveTestDetailFragmentBinding>inflateInternal(inflater, R.layout.lj_tool_fragment_love_test_detail, root, attachToRoot, component);
  }

  @NonNull
  public static LoveTestDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoveTestDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id; the cast assumes the view was
    // inflated from this layout.
    return (LoveTestDetailFragmentBinding)bind(component, view, R.layout.lj_tool_fragment_love_test_detail);
  }
}
