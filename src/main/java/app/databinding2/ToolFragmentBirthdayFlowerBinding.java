/*
 * Abstract data binding for the lj_tool_fragment_birthday_flower layout, exposing a BaseLoadView
 * and a MultipleUserView plus two variables: an ItemAdapter and a ToolBirthdayFlowerVM view model.
 * The setters are abstract and implemented by the concrete binding, and the getters return
 * mAdapter and mVm directly. The static methods either inflate the layout or bind an existing view
 * through the data binding runtime; the overloads without a component use the default one.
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

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolBirthdayFlowerVM;

public abstract class ToolFragmentBirthdayFlowerBinding extends ViewDataBinding {
  @NonNull
  public final BaseLoadView vBaseLoadView;

  @NonNull
  public final MultipleUserView vMultipleUserViewContent;

  /**
   * Both variable fields are null until set, and getAdapter and getVm return them as they are.
   */
  public ItemAdapter mAdapter;

  public ToolBirthdayFlowerVM mVm;

  /**
   * Stores the two views as given; _localFieldCount is handed to ViewDataBinding for tracking
   * observed fields.
   */
  public ToolFragmentBirthdayFlowerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseLoadView vBaseLoadView,
      MultipleUserView vMultipleUserViewContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBaseLoadView = vBaseLoadView;
    this.vMultipleUserViewContent = vMultipleUserViewContent;
  }

  public abstract void setAdapter(@Nullable ItemAdapter adapter);

  @Nullable
  public ItemAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable ToolBirthdayFlowerVM vm);

  @Nullable
  public ToolBirthdayFlowerVM getVm() {
    return mVm;
  }

  @NonNull
  public static ToolFragmentBirthdayFlowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentBirthdayFlowerBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attachment, so the caller has to add the root to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_tool_fragment_birthday_flower, null, false, component);
  }

  @NonNull
  public static ToolFragmentBirthdayFlowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentBirthdayFlowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, Object component) {
    // Passes parent and attachToParent straight to the runtime, which handles the attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_tool_fragment_birthday_flower, parent, attachToParent, component);
  }

  public static ToolFragmentBirthdayFlowerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentBirthdayFlowerBinding bind(@NonNull View view, Object component) {
    // The cast holds only for a view inflated from lj_tool_fragment_birthday_flower.
    return (ToolFragmentBirthdayFlowerBinding)ViewDataBinding.bind(component, view, R.layout.lj_tool_fragment_birthday_flower);
  }
}
