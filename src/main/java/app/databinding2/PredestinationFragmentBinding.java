/*
 * Gives typed access to the predestination fragment layout, whose only view field is a load view,
 * together with adapter and view-model variables. Every static inflate or bind call resolves to
 * ViewDataBinding with this layout's resource id, using the default binding component unless one
 * is passed in. The setters are abstract, so a concrete subclass stores the value and schedules a
 * rebind. The getters return the fields as stored, which are null before the first set.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolPredestinationVM;

public abstract class PredestinationFragmentBinding extends ViewDataBinding {
  public final BaseLoadView loadView;

  public ItemAdapter mAdapter;

  public ToolPredestinationVM mVm;

  public PredestinationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseLoadView loadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadView = loadView;
  }

  public abstract void setAdapter(ItemAdapter adapter);

  public ItemAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setVm(ToolPredestinationVM vm);

  public ToolPredestinationVM getVm() {
    return mVm;
  }

  public static PredestinationFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static PredestinationFragmentBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PredestinationFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // Every inflate path ends here, with the layout resource fixed to the predestination fragment.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_tool_fragment_predestination, parent, attachToParent, component);
  }

  @Deprecated
  public static PredestinationFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_tool_fragment_predestination, null, false, component);
  }

  public static PredestinationFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PredestinationFragmentBinding bind(View view, Object component) {
    // The cast relies on view having been inflated from this same layout.
    return (PredestinationFragmentBinding)ViewDataBinding.bind(component, view, R.layout.lj_tool_fragment_predestination);
  }
}
