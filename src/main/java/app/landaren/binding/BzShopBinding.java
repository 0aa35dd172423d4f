/*
 * Declares the abstract data-binding class for the shop layout. It keeps one text view and three
 * bindable variables: a card adapter, an item bean and a raw list. The setters are abstract for a
 * subclass to implement, and the getters return the stored fields. Static inflate and bind
 * overloads supply the default binding component and hand the layout resource to the
 * ViewDataBinding helpers.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.BZNormalCardAdapter;
import oms.mmc.liba_bzpp.holder.BzShopBinder;

public abstract class BzShopBinding extends ViewDataBinding {
  @NonNull
  public final TextView vTvPay;

  @Bindable
  public BZNormalCardAdapter mAdapter;

  @Bindable
  public BzShopBinder.Item mBean;

  /**
   * This is a raw List with an unchecked element type.
   */
  @Bindable
  public List mList;

  public BzShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView vTvPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vTvPay = vTvPay;
  }

  public abstract void setAdapter(@Nullable BZNormalCardAdapter Adapter);

  @Nullable
  public BZNormalCardAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setBean(@Nullable BzShopBinder.Item Bean);

  @Nullable
  public BzShopBinder.Item getBean() {
    return mBean;
  }

  public abstract void setList(@Nullable List List);

  @Nullable
  public List getList() {
    return mList;
  }

  @NonNull
  public static BzShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and continues in the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BzShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view and without attaching to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static BzShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BzShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this shop layout and returns the binding typed as this class.
    return ViewDataBinding.<BzShopBinding>inflateInternal(inflater, R.layout.lj_bzpp_binder_shop, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BzShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BzShopBinding>inflateInternal(inflater, R.layout.lj_bzpp_binder_shop, null, false, component);
  }

  @Deprecated
  public static BzShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout resource.
    return (BzShopBinding)bind(component, view, R.layout.lj_bzpp_binder_shop);
  }
}
