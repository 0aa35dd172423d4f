/*
 * Gives typed access to the birthday totem fragment layout: a load view, a multi-user view, and
 * adapter and view-model variables. Every static inflate or bind call ends in ViewDataBinding with
 * this layout's resource id, using the default binding component unless one is passed in. The
 * setters are abstract, so a concrete subclass stores the value and schedules a rebind. The
 * getters here only return the stored fields, which stay null until their setter has run.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolBirthdayTotemVM;

public abstract class BirthdayTotemFragmentBinding extends ViewDataBinding {
  public final BaseLoadView vBaseLoadView;

  public final MultipleUserView vMultipleUserViewContent;

  public ItemAdapter mAdapter;

  public ToolBirthdayTotemVM mVm;

  public BirthdayTotemFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseLoadView vBaseLoadView, MultipleUserView vMultipleUserViewContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBaseLoadView = vBaseLoadView;
    this.vMultipleUserViewContent = vMultipleUserViewContent;
  }

  public abstract void setAdapter(ItemAdapter adapter);

  public ItemAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setVm(ToolBirthdayTotemVM vm);

  public ToolBirthdayTotemVM getVm() {
    return mVm;
  }

  /**
   * Delegates to the four-argument overload with the default component; attachToParent decides
   * whether the new root is added to parent.
   */
  public static BirthdayTotemFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root is not attached to any view group.
   */
  public static BirthdayTotemFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BirthdayTotemFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // Every inflate path ends here, with the layout resource fixed to the birthday totem fragment.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_tool_fragment_birthday_totem, parent, attachToParent, component);
  }

  @Deprecated
  public static BirthdayTotemFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_tool_fragment_birthday_totem, null, false, component);
  }

  public static BirthdayTotemFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BirthdayTotemFragmentBinding bind(View view, Object component) {
    // The cast relies on view having been inflated from this same layout.
    return (BirthdayTotemFragmentBinding)ViewDataBinding.bind(component, view, R.layout.lj_tool_fragment_birthday_totem);
  }
}
