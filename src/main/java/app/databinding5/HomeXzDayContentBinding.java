/*
 * Declares the binding for the day fortune content layout. It holds the title include, the VIP
 * guide view, the histogram and the RecyclerView, plus three bindable inputs: data, a
 * bottom-visibility flag and an adapter, whose setters a concrete subclass supplies. Static
 * inflate and bind methods create or attach an instance for
 * lj_core_binder_home_xz_fortune_day_content, using the default DataBindingComponent unless one is
 * passed.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding.HomeTitleBinding;

import oms.mmc.centerservice.widget.ToolGuideUserVipView;
import oms.mmc.fortunetelling.baselibrary.widget.FortuneHistogramView;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeDayFortuneBinder;
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeXzDayFortuneContentAdapter;

public abstract class HomeXzDayContentBinding extends ViewDataBinding {
  @NonNull
  public final HomeTitleBinding homeTitleLayout;

  @NonNull
  public final ToolGuideUserVipView toolGuideUserVipView;

  @NonNull
  public final FortuneHistogramView vFortuneHistogramView;

  @NonNull
  public final RecyclerView vRecyclerView;

  /**
   * Returned by getData. These three fields are public, so besides the subclass setters any code
   * can assign them, and they read null until something does.
   */
  @Bindable
  public HomeDayFortuneBinder.HomeDayFortuneItem mData;

  @Bindable
  public Boolean mIsShowBottom;

  @Bindable
  public HomeXzDayFortuneContentAdapter mAdapter;

  /**
   * The four views come from the caller, already located in the inflated layout, and
   * _localFieldCount is passed straight to ViewDataBinding.
   */
  public HomeXzDayContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeTitleBinding homeTitleLayout, ToolGuideUserVipView toolGuideUserVipView,
      FortuneHistogramView vFortuneHistogramView, RecyclerView vRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeTitleLayout = homeTitleLayout;
    this.toolGuideUserVipView = toolGuideUserVipView;
    this.vFortuneHistogramView = vFortuneHistogramView;
    this.vRecyclerView = vRecyclerView;
  }

  /**
   * Each abstract setter is implemented by the concrete binding. The getter next to it only
   * returns the field, without triggering any rebind.
   */
  public abstract void setData(@Nullable HomeDayFortuneBinder.HomeDayFortuneItem data);

  @Nullable
  public HomeDayFortuneBinder.HomeDayFortuneItem getData() {
    return mData;
  }

  public abstract void setIsShowBottom(@Nullable Boolean isShowBottom);

  @Nullable
  public Boolean getIsShowBottom() {
    return mIsShowBottom;
  }

  public abstract void setMAdapter(@Nullable HomeXzDayFortuneContentAdapter mAdapter);

  @Nullable
  public HomeXzDayFortuneContentAdapter getMAdapter() {
    return mAdapter;
  }

  @NonNull
  public static HomeXzDayContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeXzDayContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeXzDayContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so callers choose only the parent, whether to attach, and the
    // component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_core_binder_home_xz_fortune_day_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeXzDayContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_core_binder_home_xz_fortune_day_content, null, false, component);
  }

  public static HomeXzDayContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeXzDayContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this abstract type.
    return (HomeXzDayContentBinding)ViewDataBinding.bind(component, view, R.layout.lj_core_binder_home_xz_fortune_day_content);
  }
}
