/*
 * Declares the binding for lj_core_binder_home_new_recommend_like: an included title reached
 * through a nested HomeTitleBinding, plus two bindable variables, a HomeResCardImgAdapter and a
 * HomeLikeItem. setAdapter and setItem are abstract and are completed by the implementing
 * subclass; the getters return the stored fields. The static inflate and bind overloads create
 * instances, adding DataBindingUtil's default component when none is passed.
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

import binding.HomeTitleBinding;
import oms.mmc.fortunetelling.corelibrary.R;

/**
 * Abstract: the subclass supplies the two setters and fills the title binding through this
 * constructor.
 */
public abstract class HomeRecommendLikeBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final binding.HomeTitleBinding homeTitleLayout;

  /**
   * Written by the subclass's setAdapter and read back by getAdapter.
   */
  @Bindable
  public oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeResCardImgAdapter mAdapter;

  /**
   * Written by the subclass's setItem; its resource list feeds the list shown by the adapter.
   */
  @Bindable
  public oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeLikeRecommendBinder.HomeLikeItem mItem;

  public HomeRecommendLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeTitleBinding homeTitleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // The title binding may be null if the included layout was not found when the view was mapped.
    this.homeTitleLayout = homeTitleLayout;
  }

  /**
   * Null is accepted; the subclass stores the value and schedules a rebind.
   */
  public abstract void setAdapter(
      @Nullable oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeResCardImgAdapter adapter);

  @Nullable
  public oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeResCardImgAdapter getAdapter(
      ) {
    return mAdapter;
  }

  /**
   * Independent of setAdapter: either can be set first, and the view updates once both have been
   * applied.
   */
  public abstract void setItem(
      @Nullable oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeLikeRecommendBinder.HomeLikeItem item);

  @Nullable
  public oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeLikeRecommendBinder.HomeLikeItem getItem(
      ) {
    return mItem;
  }

  @NonNull
  public static HomeRecommendLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeRecommendLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeRecommendLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the inflated view.
    return ViewDataBinding.<HomeRecommendLikeBinding>inflateInternal(inflater, R.layout.lj_core_binder_home_new_recommend_like, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeRecommendLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeRecommendLikeBinding>inflateInternal(inflater, R.layout.lj_core_binder_home_new_recommend_like, null, false, component);
  }

  public static HomeRecommendLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeRecommendLikeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (HomeRecommendLikeBinding)bind(component, view, R.layout.lj_core_binder_home_new_recommend_like);
  }
}
