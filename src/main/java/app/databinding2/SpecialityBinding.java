/*
 * Abstract data-binding base for a fragment layout with a load view. It holds two bindable
 * properties, a tool model and an item adapter. The setters are abstract, so the concrete binding
 * decides how a new value marks views dirty, while the getters only return the stored fields. The
 * static inflate and bind overloads all target the same layout resource.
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
import oms.mmc.liba_power.tool.vm.ToolSpecialityVM;

public abstract class SpecialityBinding extends ViewDataBinding {
  @NonNull
  public final BaseLoadView loadView;

  @Bindable
  public ToolSpecialityVM mVm;

  /**
   * Read by getAdapter and written through setAdapter. The null default stays until a setter runs.
   */
  @Bindable
  public ItemAdapter mAdapter;

  public SpecialityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseLoadView loadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadView = loadView;
  }

  /**
   * Abstract, so each concrete binding chooses which dirty bits and rebind a new model triggers.
   */
  public abstract void setVm(@Nullable ToolSpecialityVM vm);

  @Nullable
  public ToolSpecialityVM getVm() {
    return mVm;
  }

  public abstract void setAdapter(@Nullable ItemAdapter itemAdapter);

  @Nullable
  public ItemAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static SpecialityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the deprecated overload below lets the caller pass
    // one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpecialityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding for this layout; root receives the view only when
    // attachToRoot is true.
    return ViewDataBinding.<SpecialityBinding>inflateInternal(inflater, R.layout.lj_tool_fragment_speciality, root, attachToRoot, component);
  }

  @NonNull
  public static SpecialityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpecialityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller places the returned root.
    return ViewDataBinding.<SpecialityBinding>inflateInternal(inflater, R.layout.lj_tool_fragment_speciality, null, false, component);
  }

  public static SpecialityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpecialityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, with the layout id selecting the binding class.
    return (SpecialityBinding)bind(component, view, R.layout.lj_tool_fragment_speciality);
  }
}
