/*
 * Declares the abstract data binding for a layout holding an image view and an item variable. A
 * concrete subclass supplies setItem, while this class keeps the item field and the static entry
 * points. Every inflate and bind overload without a component argument fetches DataBindingUtil's
 * default component. It then forwards to the deprecated overload that takes one, which passes this
 * layout's id to the base class's inflate or bind logic.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.adapter.EvaluationBinder;

public abstract class ToolEvaluationBinding2 extends ViewDataBinding {
  // variables
  public EvaluationBinder.EvaluationItem item;

  // views
  public final AppCompatImageView imgView;


  /**
   * _localFieldCount tells the base class how many observable local fields the binding tracks;
   * imgView is the only view reference this class keeps.
   */
  public ToolEvaluationBinding2(Object _bindingComponent,
                                View _root, int _localFieldCount, AppCompatImageView imgView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgView = imgView;
  }

  /**
   * Abstract, so whether item is stored and how the views are refreshed is decided by the
   * subclass.
   */
  public abstract void setItem(EvaluationBinder.EvaluationItem item);

  /**
   * Returns whatever is currently in the item field; nothing in this class writes to it.
   */
  public EvaluationBinder.EvaluationItem getItem() {
    return item;
  }

  public static ToolEvaluationBinding2 inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ToolEvaluationBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ToolEvaluationBinding2 bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolEvaluationBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return ViewDataBinding.<ToolEvaluationBinding2>inflateInternal(inflater, R.layout.lj_tool_binder_evaluation2, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static ToolEvaluationBinding2 inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<ToolEvaluationBinding2>inflateInternal(inflater, R.layout.lj_tool_binder_evaluation2, null, false, bindingComponent);
  }

  @Deprecated
  public static ToolEvaluationBinding2 bind(View view,
      Object bindingComponent) {
    return (ToolEvaluationBinding2)bind(bindingComponent, view, R.layout.lj_tool_binder_evaluation2);
  }
}
