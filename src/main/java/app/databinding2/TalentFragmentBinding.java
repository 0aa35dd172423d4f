/*
 * Abstract data binding for the lj_tool_fragment_talent layout. It exposes a BaseLoadView and two
 * bindable inputs, an ItemAdapter and a ToolTalentVM. All static inflate and bind overloads end in
 * ViewDataBinding's inflateInternal or bind with this layout's id, and DataBindingUtil's default
 * component is used when none is given. The setters are abstract, so a concrete subclass decides
 * how the adapter and view model reach the views. The getters only return the stored fields, each
 * null until assigned.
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
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolTalentVM;

public abstract class TalentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BaseLoadView loadView;

  /**
   * Adapter and view model are independent inputs, and either may be null.
   */
  @Bindable
  public ItemAdapter mAdapter;

  @Bindable
  public ToolTalentVM mVm;

  /**
   * Only loadView is stored here. The component, root and observed-field count go to the base
   * class.
   */
  public TalentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseLoadView loadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadView = loadView;
  }

  public abstract void setAdapter(@Nullable ItemAdapter adapter);

  public abstract void setVm(@Nullable ToolTalentVM vm);

  @Nullable
  public ItemAdapter getAdapter() {
    return mAdapter;
  }

  @Nullable
  public ToolTalentVM getVm() {
    return mVm;
  }

  @NonNull
  public static TalentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and no attaching, through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TalentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null container and false flag return a standalone root.
    return ViewDataBinding.<TalentFragmentBinding>inflateInternal(inflater, R.layout.lj_tool_fragment_talent, null, false, component);
  }

  @NonNull
  public static TalentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewContainer, boolean t) {
    // t tells whether to attach the root to viewContainer.
    return inflate(inflater, viewContainer, t, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TalentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewContainer, boolean t, @Nullable Object component) {
    return ViewDataBinding.<TalentFragmentBinding>inflateInternal(inflater, R.layout.lj_tool_fragment_talent, viewContainer, t, component);
  }

  public static TalentFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TalentFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for this layout id on view and narrows it to this class.
    return (TalentFragmentBinding)bind(component, view, R.layout.lj_tool_fragment_talent);
  }
}
