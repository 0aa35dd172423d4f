/*
 * Holds the four image views of the lj_core_binder_home_xz_fortune_day_simple layout and three
 * binding variables: a HomeDaySimpleFortuneItem, a HomeXzDayFortuneContentAdapter and a raw List.
 * Values go in through abstract setters, which a concrete subclass implements. They come back out
 * of the public m-prefixed fields through the getters. The static factories inflate or bind the
 * layout through ViewDataBinding, using the default component when none is given.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeDaySimpleFortuneBinder;
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeXzDayFortuneContentAdapter;

public abstract class HomeXzFortuneDayBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView vAIvBg1;

  @NonNull
  public final AppCompatImageView vAIvBg2;

  @NonNull
  public final AppCompatImageView vAIvBg3;

  @NonNull
  public final AppCompatImageView vAIvLuckColor;

  /**
   * Public backing field of the data variable, which is null until set. Writes made here bypass
   * setData.
   */
  public HomeDaySimpleFortuneBinder.HomeDaySimpleFortuneItem mData;

  public HomeXzDayFortuneContentAdapter mAdapter;

  /**
   * A raw List, so element types are not checked at compile time. Whatever is stored comes back
   * from getMList as is.
   */
  public List mList;

  public HomeXzFortuneDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView vAIvBg1, AppCompatImageView vAIvBg2, AppCompatImageView vAIvBg3,
      AppCompatImageView vAIvLuckColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vAIvBg1 = vAIvBg1;
    this.vAIvBg2 = vAIvBg2;
    this.vAIvBg3 = vAIvBg3;
    this.vAIvLuckColor = vAIvLuckColor;
  }

  /**
   * Abstract, so each subclass defines how a new item reaches the views. getData just returns
   * mData.
   */
  public abstract void setData(@Nullable HomeDaySimpleFortuneBinder.HomeDaySimpleFortuneItem data);

  @Nullable
  public HomeDaySimpleFortuneBinder.HomeDaySimpleFortuneItem getData() {
    return mData;
  }

  public abstract void setMAdapter(@Nullable HomeXzDayFortuneContentAdapter adapter);

  @Nullable
  public HomeXzDayFortuneContentAdapter getMAdapter() {
    return mAdapter;
  }

  /**
   * Accepts null.
   */
  public abstract void setMList(@Nullable List list);

  @Nullable
  public List getMList() {
    return mList;
  }

  @NonNull
  public static HomeXzFortuneDayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Requires a non-null root; the four-argument form relaxes this.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeXzFortuneDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_core_binder_home_xz_fortune_day_simple, root, attachToRoot, component);
  }

  @NonNull
  public static HomeXzFortuneDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeXzFortuneDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a detached tree with no layout params from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_core_binder_home_xz_fortune_day_simple, null, false, component);
  }

  public static HomeXzFortuneDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeXzFortuneDayBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to create. The cast assumes the view
    // came from this layout.
    return (HomeXzFortuneDayBinding)ViewDataBinding.bind(component, view, R.layout.lj_core_binder_home_xz_fortune_day_simple);
  }
}
