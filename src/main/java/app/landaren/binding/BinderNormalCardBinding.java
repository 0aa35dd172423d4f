/*
 * Abstract data-binding class for a card layout that exposes no view fields, only six bindable
 * variables: an adapter, a holder, an unpaid flag, a raw list and two strings for a title and a
 * pay title. The inflate overloads reach ViewDataBinding.inflateInternal with one layout resource,
 * and the bind overloads pass the same resource to the inherited bind. Setters are abstract and
 * left to a subclass, while getters return the public fields, null until assigned.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.BZNormalCardAdapter;
import oms.mmc.liba_bzpp.holder.NormalCardBinder;

public abstract class BinderNormalCardBinding extends ViewDataBinding {
  @Bindable
  public BZNormalCardAdapter mAdapter;

  @Bindable
  public NormalCardBinder mCHolder;

  /**
   * Boxed Boolean: getIsTypeNoPay can return null, so a caller unboxing it must check first.
   */
  @Bindable
  public Boolean mIsTypeNoPay;

  @Bindable
  public List mList;

  /**
   * Both title strings are independent bindable variables; setting one does not change the other.
   */
  @Bindable
  public String mPayTitle;

  @Bindable
  public String mTitle;

  /**
   * No view arguments: this class keeps no references to child views, so the constructor only
   * forwards the component, root view and field count.
   */
  public BinderNormalCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAdapter(@Nullable BZNormalCardAdapter adapter);

  @Nullable
  public BZNormalCardAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setCHolder(@Nullable NormalCardBinder cHolder);

  @Nullable
  public NormalCardBinder getCHolder() {
    return mCHolder;
  }

  public abstract void setIsTypeNoPay(@Nullable Boolean isTypeNoPay);

  @Nullable
  public Boolean getIsTypeNoPay() {
    return mIsTypeNoPay;
  }

  public abstract void setList(@Nullable List list);

  @Nullable
  public List getList() {
    return mList;
  }

  public abstract void setPayTitle(@Nullable String payTitle);

  @Nullable
  public String getPayTitle() {
    return mPayTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static BinderNormalCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With only an inflater, the chain ends at inflateInternal with a null root, no attach and the
    // default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BinderNormalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BinderNormalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The one place the layout resource id is used for inflation; the other inflate overloads all
    // funnel here or into the two-argument variant.
    return ViewDataBinding.<BinderNormalCardBinding>inflateInternal(inflater, R.layout.lj_bzpp_binder_normal_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BinderNormalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BinderNormalCardBinding>inflateInternal(inflater, R.layout.lj_bzpp_binder_normal_card, null, false, component);
  }

  public static BinderNormalCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BinderNormalCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view through the inherited static bind with this layout's id and casts the
    // result to this type.
    return (BinderNormalCardBinding)bind(component, view, R.layout.lj_bzpp_binder_normal_card);
  }
}
