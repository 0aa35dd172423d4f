/*
 * Abstract data binding for the lj_tool_binder_evaluation1 layout, exposing a lock view and a
 * graph view plus five bindable variables: an evaluation item, two lists and two ItemAdapter
 * instances. Each variable has an abstract setter, implemented by the concrete binding, and a
 * getter that only reads the matching public m-field. Instances come from inflate, which inflates
 * the layout, or from bind, which wraps an existing view. The overloads without a component use
 * the default binding component.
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

import java.util.List;

import oms.mmc.centerservice.widget.RLinearGraphView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.adapter.ToolEvaluation1Binder;
import oms.mmc.liba_power.widget.ToolLockView;

public abstract class ToolBinderEvaluation1Binding extends ViewDataBinding {
  @NonNull
  public final ToolLockView lockView;

  @NonNull
  public final RLinearGraphView vRLinearGraphView;

  /**
   * Backs getItem; like the other variable fields it stays null until a value is stored.
   */
  public ToolEvaluation1Binder.EvaluationItem mItem;

  /**
   * Raw List, so element types are not checked at compile time; the same holds for mScore2List.
   */
  public List mList;

  public ItemAdapter mRAdapter;

  public List mScore2List;

  public ItemAdapter mScoreAdapter;

  /**
   * The two views are stored unchanged; _localFieldCount goes to ViewDataBinding for tracking
   * observed fields.
   */
  public ToolBinderEvaluation1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ToolLockView lockView, RLinearGraphView vRLinearGraphView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lockView = lockView;
    this.vRLinearGraphView = vRLinearGraphView;
  }

  /**
   * Abstract; getItem does not call it and only reads mItem.
   */
  public abstract void setItem(@Nullable ToolEvaluation1Binder.EvaluationItem item);

  @Nullable
  public ToolEvaluation1Binder.EvaluationItem getItem() {
    return mItem;
  }

  public abstract void setList(@Nullable List list);

  @Nullable
  public List getList() {
    return mList;
  }

  public abstract void setRAdapter(@Nullable ItemAdapter rAdapter);

  @Nullable
  public ItemAdapter getRAdapter() {
    return mRAdapter;
  }

  public abstract void setScore2List(@Nullable List score2List);

  @Nullable
  public List getScore2List() {
    return mScore2List;
  }

  public abstract void setScoreAdapter(@Nullable ItemAdapter scoreAdapter);

  @Nullable
  public ItemAdapter getScoreAdapter() {
    return mScoreAdapter;
  }

  @NonNull
  public static ToolBinderEvaluation1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolBinderEvaluation1Binding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates without a parent or attachment; the concrete class is resolved from the layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_tool_binder_evaluation1, null, false, component);
  }

  @NonNull
  public static ToolBinderEvaluation1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolBinderEvaluation1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_tool_binder_evaluation1, parent, attachToParent, component);
  }

  public static ToolBinderEvaluation1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolBinderEvaluation1Binding bind(@NonNull View view, Object component) {
    // The cast holds only when the view was inflated from lj_tool_binder_evaluation1.
    return (ToolBinderEvaluation1Binding)ViewDataBinding.bind(component, view, R.layout.lj_tool_binder_evaluation1);
  }
}
