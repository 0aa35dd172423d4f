/*
 * Declares the binding for a layout that exposes a RecyclerView, two TextViews and a divider View
 * as final fields, and holds three bindable values: an adapter, an order-detail bean and a
 * goods-count string. Setting those values is abstract, so a concrete subclass decides how each
 * one reaches the views. The getters only return the public m-fields, which stay null until
 * something assigns them. All static inflate and bind factories end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with one fixed layout resource, and the
 * overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.dramevex.plug.R;
import oms.mmc.mine.bean.GoodOrderDetail;
import oms.mmc.mine.person.GoodOrderDetailAdapter;

public abstract class GoodOrderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView vRvGood;

  @NonNull
  public final TextView vTvDetail;

  @NonNull
  public final TextView vTvPrice;

  @NonNull
  public final View vViewLine;

  public GoodOrderDetailAdapter mAdapter;

  public oms.mmc.mine.bean.GoodOrderDetail mBean;

  public String mGoodNum;

  /**
   * Hands the component, root view and count of observed local fields to ViewDataBinding, then
   * keeps the child views that were located in the layout so callers can reach them directly.
   */
  public GoodOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView vRvGood, TextView vTvDetail, TextView vTvPrice, View vViewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vRvGood = vRvGood;
    this.vTvDetail = vTvDetail;
    this.vTvPrice = vTvPrice;
    this.vViewLine = vViewLine;
  }

  /**
   * The concrete binding stores the adapter and schedules the view update; getAdapter reads
   * mAdapter directly, so it shows only what that implementation writes there.
   */
  public abstract void setAdapter(@Nullable GoodOrderDetailAdapter adapter);

  @Nullable
  public GoodOrderDetailAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setBean(@Nullable oms.mmc.mine.bean.GoodOrderDetail bean);

  @Nullable
  public oms.mmc.mine.bean.GoodOrderDetail getBean() {
    return mBean;
  }

  public abstract void setGoodNum(@Nullable String goodNum);

  @Nullable
  public String getGoodNum() {
    return mGoodNum;
  }

  @NonNull
  public static GoodOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload so every inflate path shares the same layout
    // resource and cast.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GoodOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The fixed layout resource selects the binding the library builds for the inflated tree,
    // while root and attachToRoot decide whether that tree is added to the given parent.
    return (GoodOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_mine_adapter_order_good, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static GoodOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller has to add the root view to a
    // hierarchy itself.
    return (GoodOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_mine_adapter_order_good, null, false, bindingComponent);
  }

  public static GoodOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodOrderBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view already inflated from this layout instead of inflating a new tree.
    return (GoodOrderBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.lj_plug_mine_adapter_order_good);
  }
}
