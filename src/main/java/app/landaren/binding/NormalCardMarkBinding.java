/*
 * Declares the data-binding base for the lj_bzpp_binder_normal_card_mark layout. It holds the two
 * TextViews and four bindable variables. Its setters are abstract, so a concrete binding decides
 * how a new value reaches the views, while the getters just return the stored fields. Every
 * inflate overload funnels into inflateInternal with the layout id, and both bind overloads go
 * through ViewDataBinding.bind. DataBindingUtil's default component is used when none is given.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.holder.NormalCardMarkBinder;

public abstract class NormalCardMarkBinding extends ViewDataBinding {
  @NonNull
  public final TextView vTvContent;

  @NonNull
  public final TextView vTvSecondTitle;

  public Boolean mIsTypeNoPay;

  public String mPayTitle;

  public NormalCardMarkBinder.NormalCardMarkItem mItem;

  public NormalCardMarkBinder mCHolder;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable fields this
   * binding can track.
   */
  public NormalCardMarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView vTvContent, TextView vTvSecondTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vTvContent = vTvContent;
    this.vTvSecondTitle = vTvSecondTitle;
  }

  /**
   * The getters below return the matching public fields, which are null until something stores a
   * value in them.
   */
  public abstract void setIsTypeNoPay(@Nullable Boolean isTypeNoPay);

  public abstract void setPayTitle(@Nullable String payTitle);

  public abstract void setItem(@Nullable NormalCardMarkBinder.NormalCardMarkItem item);

  public abstract void setCHolder(@Nullable NormalCardMarkBinder cHolder);

  @Nullable
  public Boolean getIsTypeNoPay() {
    return mIsTypeNoPay;
  }

  @Nullable
  public String getPayTitle() {
    return mPayTitle;
  }

  @Nullable
  public NormalCardMarkBinder.NormalCardMarkItem getItem() {
    return mItem;
  }

  @Nullable
  public NormalCardMarkBinder getCHolder() {
    return mCHolder;
  }

  @NonNull
  public static NormalCardMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NormalCardMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NormalCardMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.lj_bzpp_binder_normal_card_mark, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NormalCardMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned binding's root is detached.
    return inflateInternal(inflater, R.layout.lj_bzpp_binder_normal_card_mark, null, false, component);
  }

  @NonNull
  public static NormalCardMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static NormalCardMarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, and it may be null, as the
    // annotation marks.
    return (NormalCardMarkBinding)bind(component, view, R.layout.lj_bzpp_binder_normal_card_mark);
  }
}
