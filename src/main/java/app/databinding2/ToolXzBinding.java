/*
 * Declares the views and the ToolXzVM variable of the lj_tool_fragment_xz layout, which holds an
 * astrolabe view, a loading view and a multi-user view; setVm is left to a subclass. The static
 * inflate and bind entry points pass DataBindingUtil's default component into the deprecated
 * overloads. Those overloads inflate or bind that fixed layout through ViewDataBinding and cast
 * the result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.AstrolabeView;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolXzVM;

public abstract class ToolXzBinding extends ViewDataBinding {
  // views
  @NonNull
  public final AstrolabeView vAstrolabeView;
  @NonNull
  public final BaseLoadView vBaseLoadView;
  @NonNull
  public final MultipleUserView vMultipleUserView;
  // variables
  public ToolXzVM mVm;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the three views are stored as given.
   */
  public ToolXzBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AstrolabeView vAstrolabeView, BaseLoadView vBaseLoadView,
      MultipleUserView vMultipleUserView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vAstrolabeView = vAstrolabeView;
    this.vBaseLoadView = vBaseLoadView;
    this.vMultipleUserView = vMultipleUserView;



  }
  /**
   * getVm below returns mVm, so an implementation must store the model there for getVm to return
   * it.
   */
  public abstract void setVm(@Nullable ToolXzVM vm);
  @Nullable
  public ToolXzVM getVm() {
    return mVm;
  }
  @NonNull
  public static ToolXzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolXzBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view has no parent layout params until it is attached
    // elsewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolXzBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ToolXzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates lj_tool_fragment_xz under root, attaching only when attachToRoot is
    // true, and returns its binding.
    return ViewDataBinding.<ToolXzBinding>inflateInternal(inflater, R.layout.lj_tool_fragment_xz, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolXzBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ToolXzBinding>inflateInternal(inflater, R.layout.lj_tool_fragment_xz, null, false, component);
  }

  @Deprecated
  public static ToolXzBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from lj_tool_fragment_xz; binding a view from another layout
    // yields a different binding type.
    return (ToolXzBinding)ViewDataBinding.bind(component, view, R.layout.lj_tool_fragment_xz);
  }
}
