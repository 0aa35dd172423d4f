/*
 * Declares the data-binding class for layout R.layout.bzpp_fragment_rookie_money, with a
 * BaseLoadView and a BaseTopView as final fields and three bindable variables: two ItemAdapters,
 * one for content and one for a guide, and a RookieMoneyVM. Every inflate and bind overload ends
 * in ViewDataBinding with this layout ID, which returns the concrete binding for it. A subclass
 * supplies the abstract setters. setContentAdapter and setGuideAdapter pair with mContentAdapter
 * and mGuideAdapter, which are read back through getContentAdapter and getGuideAdapter.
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

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.model.RookieMoneyVM;

public abstract class RookieMoneyBinding extends ViewDataBinding {
  @NonNull
  public final BaseLoadView loadView;

  @NonNull
  public final BaseTopView topTitleView;

  /**
   * Both adapter fields have the same ItemAdapter type and each has its own setter and getter, so
   * the compiler cannot catch an adapter passed to the wrong setter.
   */
  @Bindable
  public ItemAdapter mContentAdapter;

  @Bindable
  public ItemAdapter mGuideAdapter;

  @Bindable
  public RookieMoneyVM vm;

  public RookieMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseLoadView loadView, BaseTopView topTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadView = loadView;
    this.topTitleView = topTitleView;
  }

  @NonNull
  public static RookieMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component on DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RookieMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.bzpp_fragment_rookie_money, root, attachToRoot, component);
  }

  @NonNull
  public static RookieMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RookieMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate, with a null parent and no attach.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bzpp_fragment_rookie_money, null, false, component);
  }

  public static RookieMoneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RookieMoneyBinding bind(@NonNull View view, @Nullable Object component) {
    return (RookieMoneyBinding)ViewDataBinding.bind(component, view, R.layout.bzpp_fragment_rookie_money);
  }

  public abstract void setContentAdapter(@Nullable ItemAdapter contentAdapter);

  public abstract void setGuideAdapter(@Nullable ItemAdapter guideAdapter);

  public abstract void setVm(@Nullable RookieMoneyVM vm);

  @Nullable
  public ItemAdapter getContentAdapter() {
    return mContentAdapter;
  }

  @Nullable
  public ItemAdapter getGuideAdapter() {
    return mGuideAdapter;
  }

  @Nullable
  public RookieMoneyVM getVm() {
    return vm;
  }
}
