/*
 * Data-binding accessor for lj_bzpp_adapter_month_choose that holds no view fields, only two
 * variables: a selection flag and a MonthChooseAdapter.Item. Callers create it through inflate or
 * bind and set both variables through the abstract setters. The getters return the public fields.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.MonthChooseAdapter;

/**
 * Abstract, with no stored views; the concrete subclass returned by the factories implements the
 * two setters.
 */
public abstract class MonthChooseItemBinding2 extends ViewDataBinding {
  /**
   * Boxed, so null is possible and is separate from false here.
   */
  public Boolean isSelect;

  public MonthChooseAdapter.Item item;

  /**
   * Only forwards to the base class, since this class captures no view references.
   */
  public MonthChooseItemBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIsSelect(@Nullable Boolean isSelect);

  @Nullable
  public Boolean getIsSelect() {
    return isSelect;
  }

  public abstract void setItem(@Nullable MonthChooseAdapter.Item item);

  @Nullable
  public MonthChooseAdapter.Item getItem() {
    return item;
  }

  /**
   * Uses the default component. When root is given it lends layout parameters, and it receives the
   * view if attachToRoot is true.
   */
  @NonNull
  public static MonthChooseItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MonthChooseItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MonthChooseItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MonthChooseItemBinding2>inflateInternal(inflater, R.layout.lj_bzpp_adapter_month_choose, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MonthChooseItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MonthChooseItemBinding2>inflateInternal(inflater, R.layout.lj_bzpp_adapter_month_choose, null, false, component);
  }

  /**
   * For a view already inflated from lj_bzpp_adapter_month_choose, using the default component.
   */
  public static MonthChooseItemBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the library's binding for the view belongs to this layout, otherwise
   * ClassCastException.
   */
  @Deprecated
  public static MonthChooseItemBinding2 bind(@NonNull View view, @Nullable Object component) {
    return (MonthChooseItemBinding2)bind(component, view, R.layout.lj_bzpp_adapter_month_choose);
  }
}
