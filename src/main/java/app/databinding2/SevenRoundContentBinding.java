/*
 * Gives typed access to the seven-round content item layout: one lock view and a single item
 * variable. Every static inflate or bind call resolves to ViewDataBinding with this layout's
 * resource id, using the default binding component unless one is passed in. setItem is abstract,
 * so a concrete subclass stores the item and schedules a rebind, while getItem only returns the
 * stored field, which is null before the first set.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.adapter.ToolSevenRoundContentBinder;
import oms.mmc.liba_power.widget.ToolLockView;

public abstract class SevenRoundContentBinding extends ViewDataBinding {
  public final ToolLockView lockView;

  public ToolSevenRoundContentBinder.Item mItem;

  public SevenRoundContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolLockView lockView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lockView = lockView;
  }

  public abstract void setItem(ToolSevenRoundContentBinder.Item item);

  public ToolSevenRoundContentBinder.Item getItem() {
    return mItem;
  }

  public static SevenRoundContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static SevenRoundContentBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SevenRoundContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // Every inflate path ends here, with the layout resource fixed to the seven-round content
    // item.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_tool_binder_seven_round_content, parent, attachToParent, component);
  }

  @Deprecated
  public static SevenRoundContentBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_tool_binder_seven_round_content, null, false, component);
  }

  public static SevenRoundContentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SevenRoundContentBinding bind(View view, Object component) {
    // The cast relies on view having been inflated from this same layout.
    return (SevenRoundContentBinding)ViewDataBinding.bind(component, view, R.layout.lj_tool_binder_seven_round_content);
  }
}
