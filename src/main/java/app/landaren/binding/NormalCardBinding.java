/*
 * Declares the binding type for the rookie_binder_fortune_normal_card layout. It carries six
 * bindable variables: a list, a NormalCardBinder2 holder, a BZNormalCardAdapter, a title, a pay
 * title and a nullable Boolean flag. It exposes no view fields, so callers work through these
 * variables and the root view. Instances come from inflate or bind. The abstract setters are
 * implemented by a concrete subclass, and the getters return the matching m-prefixed fields.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.BZNormalCardAdapter;
import oms.mmc.liba_bzpp.holder.NormalCardBinder2;

public abstract class NormalCardBinding extends ViewDataBinding {
  /**
   * A raw List, so element types are not checked here.
   */
  public List mList;

  public NormalCardBinder2 mCHolder;

  public BZNormalCardAdapter mAdapter;

  public String mTitle;

  public String mPayTitle;

  /**
   * A boxed Boolean, so null is a third state apart from true and false. Unboxing null throws
   * NullPointerException.
   */
  public Boolean mIsTypeNoPay;

  /**
   * No views are passed in, because the layout exposes only variables.
   */
  public NormalCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setList(@Nullable List list);

  public abstract void setCHolder(@Nullable NormalCardBinder2 cHolder);

  public abstract void setAdapter(@Nullable BZNormalCardAdapter adapter);

  public abstract void setTitle(@Nullable String title);

  public abstract void setPayTitle(@Nullable String payTitle);

  public abstract void setIsTypeNoPay(@Nullable Boolean isTypeNoPay);

  @Nullable
  public List getList() {
    return mList;
  }

  @Nullable
  public NormalCardBinder2 getCHolder() {
    return mCHolder;
  }

  @Nullable
  public BZNormalCardAdapter getAdapter() {
    return mAdapter;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public String getPayTitle() {
    return mPayTitle;
  }

  @Nullable
  public Boolean getIsTypeNoPay() {
    return mIsTypeNoPay;
  }

  @NonNull
  public static NormalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false the parent only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NormalCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NormalCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NormalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, with the layout id fixed to
    // rookie_binder_fortune_normal_card.
    return ViewDataBinding.<NormalCardBinding>inflateInternal(inflater, R.layout.rookie_binder_fortune_normal_card, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NormalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NormalCardBinding>inflateInternal(inflater, R.layout.rookie_binder_fortune_normal_card, null, false, component);
  }

  @Deprecated
  @NonNull
  public static NormalCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result to this type; the view is expected to come from that same layout.
    return (NormalCardBinding)bind(component, view, R.layout.rookie_binder_fortune_normal_card);
  }
}
