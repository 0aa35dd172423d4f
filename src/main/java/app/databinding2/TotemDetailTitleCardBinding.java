/*
 * Declares a data-binding class for the totem detail title card layout that exposes no view
 * fields, only the BirthdayTotemDec variable. setData is abstract for a subclass, while getData
 * returns the stored field. The inflate and bind overloads all use
 * lj_tool_binder_totem_detail_title_card. The forms without a component argument use
 * DataBindingUtil.getDefaultComponent().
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

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.bean.BirthdayTotemDec;

public abstract class TotemDetailTitleCardBinding extends ViewDataBinding {
  /**
   * The card's only variable; it stays null, the field default, until set.
   */
  @Bindable
  public BirthdayTotemDec mData;

  /**
   * Takes no view arguments, since this class declares no view fields; only the root and the
   * observed-field count go to ViewDataBinding.
   */
  public TotemDetailTitleCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable BirthdayTotemDec data);

  @Nullable
  public BirthdayTotemDec getData() {
    return mData;
  }

  @NonNull
  public static TotemDetailTitleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TotemDetailTitleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TotemDetailTitleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TotemDetailTitleCardBinding>inflateInternal(inflater, R.layout.lj_tool_binder_totem_detail_title_card, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TotemDetailTitleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TotemDetailTitleCardBinding>inflateInternal(inflater, R.layout.lj_tool_binder_totem_detail_title_card, null, false, component);
  }

  public static TotemDetailTitleCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TotemDetailTitleCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from lj_tool_binder_totem_detail_title_card.
    return (TotemDetailTitleCardBinding)bind(component, view, R.layout.lj_tool_binder_totem_detail_title_card);
  }
}
