/*
 * Declares a binding for the grid pager layout that exposes no view fields, only two bindable
 * variables: an ItemAdapter and a list of items. A concrete subclass implements the abstract
 * setters, stores the values and schedules the rebind that applies them. The inflate and bind
 * overloads create or attach it for R.layout.im_layout_grid_pager.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;

import java.util.List;

import oms.mmc.lib_im.R;

public abstract class GridPagerBinding extends ViewDataBinding {
  @Bindable
  public ItemAdapter mAdapter;

  /**
   * A raw List, so no element type is checked when it is set or read.
   */
  @Bindable
  public List mData;

  /**
   * No views are passed in, because this class keeps no references to the layout's views.
   */
  public GridPagerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store into mAdapter, which getAdapter then returns unchanged.
   */
  public abstract void setAdapter(@Nullable ItemAdapter adapter);

  @Nullable
  public ItemAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setData(@Nullable List data);

  @Nullable
  public List getData() {
    return mData;
  }

  @NonNull
  public static GridPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GridPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static GridPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every overload targets this one layout, so they differ only in parent, attachment and
    // component.
    return ViewDataBinding.<GridPagerBinding>inflateInternal(inflater, R.layout.im_layout_grid_pager, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static GridPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GridPagerBinding>inflateInternal(inflater, R.layout.im_layout_grid_pager, null, false, component);
  }

  @NonNull
  public static GridPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static GridPagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (GridPagerBinding)ViewDataBinding.bind(component, view, R.layout.im_layout_grid_pager);
  }
}
