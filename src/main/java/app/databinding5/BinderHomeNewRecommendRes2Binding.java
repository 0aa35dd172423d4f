/*
 * Declares the data-binding contract for the lj_core_binder_home_new_recommend_res2 layout, with
 * two bindable variables: an item and an adapter. Subclasses implement the abstract setters, and
 * the getters return mItem and mAdapter. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout id. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeRes2RecommendBinder;
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeResUtil2Adapter;

public abstract class BinderHomeNewRecommendRes2Binding extends ViewDataBinding {
  /**
   * getItem() returns whatever was last stored here, and null if nothing has been stored yet.
   */
  public HomeRes2RecommendBinder.HomeRes2Item mItem;

  public HomeResUtil2Adapter mAdapter;

  public BinderHomeNewRecommendRes2Binding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(HomeRes2RecommendBinder.HomeRes2Item item);

  public HomeRes2RecommendBinder.HomeRes2Item getItem() {
    return mItem;
  }

  public abstract void setAdapter(HomeResUtil2Adapter adapter);

  public HomeResUtil2Adapter getAdapter() {
    return mAdapter;
  }

  /**
   * Inflates detached, with no parent and no attach, so the caller must add getRoot() to a view
   * tree itself.
   */
  public static BinderHomeNewRecommendRes2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BinderHomeNewRecommendRes2Binding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_core_binder_home_new_recommend_res2, null, false, component);
  }

  public static BinderHomeNewRecommendRes2Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BinderHomeNewRecommendRes2Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_core_binder_home_new_recommend_res2, root, attachToRoot, component);
  }

  /**
   * The result is cast to this type, so view must be the root of this same layout.
   */
  public static BinderHomeNewRecommendRes2Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BinderHomeNewRecommendRes2Binding bind(View view, Object component) {
    return (BinderHomeNewRecommendRes2Binding)ViewDataBinding.bind(component, view, R.layout.lj_core_binder_home_new_recommend_res2);
  }
}
