/*
 * Declares the data-binding class for the second oh-card layout, exposing a ToolLockView and one
 * variable, the card item. setItem is abstract and left to a concrete subclass, and getItem
 * returns the stored field. The factories without a component fill in DataBindingUtil's default
 * component and forward to the deprecated overloads, which inflate or bind
 * R.layout.lj_tool_binder_oh_card2.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.adapter.ToolOhCard2Binder;
import oms.mmc.liba_power.widget.ToolLockView;

public abstract class OhCard2Binding extends ViewDataBinding {
  public final ToolLockView lockView;

  /**
   * Null until assigned; getItem returns it unchanged.
   */
  public ToolOhCard2Binder.OhCardItem mItem;

  public OhCard2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolLockView lockView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lockView = lockView;
  }

  public abstract void setItem(ToolOhCard2Binder.OhCardItem item);

  public ToolOhCard2Binder.OhCardItem getItem() {
    return mItem;
  }

  public static OhCard2Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static OhCard2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static OhCard2Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OhCard2Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // root and attachToRoot are passed straight through to inflation, and the layout id fixes
    // which layout is built.
    return ViewDataBinding.<OhCard2Binding>inflateInternal(inflater, R.layout.lj_tool_binder_oh_card2, root, attachToRoot, component);
  }

  @Deprecated
  public static OhCard2Binding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<OhCard2Binding>inflateInternal(inflater, R.layout.lj_tool_binder_oh_card2, null, false, component);
  }

  @Deprecated
  public static OhCard2Binding bind(View view, Object component) {
    return (OhCard2Binding)bind(component, view, R.layout.lj_tool_binder_oh_card2);
  }
}
