/*
 * Abstract data binding for the lj_tool_binder_seven_round2 layout. It keeps no views by id, only
 * three bindable variables: a list item, a raw List and an ItemAdapter. Each variable has an
 * abstract setter for the concrete binding and a getter that returns its public m-field. inflate
 * and bind produce the concrete binding through the data binding runtime.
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

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.adapter.ToolSevenRoundListBinder;

public abstract class ToolBinderSevenRound2Binding extends ViewDataBinding {
  /**
   * Public fields that back the getters; each stays null until set.
   */
  public ToolSevenRoundListBinder.SevenRoundListItem mItem;

  /**
   * Raw List, so element types are not checked at compile time.
   */
  public List mList;

  public ItemAdapter mRAdapter;

  /**
   * Only the component, root and local field count are passed up; no child views are kept.
   */
  public ToolBinderSevenRound2Binding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ToolSevenRoundListBinder.SevenRoundListItem item);

  @Nullable
  public ToolSevenRoundListBinder.SevenRoundListItem getItem() {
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

  @NonNull
  public static ToolBinderSevenRound2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolBinderSevenRound2Binding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates detached and without a parent; the runtime resolves the concrete class from the
    // layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_tool_binder_seven_round2, null, false, component);
  }

  @NonNull
  public static ToolBinderSevenRound2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolBinderSevenRound2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_tool_binder_seven_round2, parent, attachToParent, component);
  }

  public static ToolBinderSevenRound2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolBinderSevenRound2Binding bind(@NonNull View view, Object component) {
    // The cast holds only for a view inflated from lj_tool_binder_seven_round2.
    return (ToolBinderSevenRound2Binding)ViewDataBinding.bind(component, view, R.layout.lj_tool_binder_seven_round2);
  }
}
