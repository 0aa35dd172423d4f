/*
 * Abstract data-binding class for the core_binder_home_ask_recommend layout. It holds a nested
 * HomeTitleBinding for the title area, two LinearLayouts and a TextView for the load-more area, a
 * "more" button text and a RecyclerView. Three bindable variables live in public fields: a raw
 * List, a nullable Integer load state and a BaseXRvBindingAdapter. The getters read those fields,
 * and the abstract setters left to a subclass are the only way this class gives them values. The
 * inflate and bind overloads without a component fill in DataBindingUtil's default one and pass
 * through to inflateInternal or ViewDataBinding.bind with the layout id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import binding.HomeTitleBinding;
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter;
import oms.mmc.liba_power.R;

public abstract class HomeAskRecommendBinding extends ViewDataBinding {
  /**
   * Kept as a nested binding object rather than a View; reach the included layout's views through
   * it.
   */
  @NonNull
  public final HomeTitleBinding homeTitleLayout;

  /**
   * loadMoreLayout and loadingMoreLayout are separate views, so each can be shown or hidden on its
   * own.
   */
  @NonNull
  public final LinearLayout loadMoreLayout;

  @NonNull
  public final TextView loadMoreView;

  @NonNull
  public final LinearLayout loadingMoreLayout;

  @NonNull
  public final AppCompatTextView moreBtn;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A raw List, so no element type is checked here; getList returns it unchecked and callers must
   * cast its elements.
   */
  public List mList;

  /**
   * A boxed Integer, so null is a possible state apart from any number; getShowLoadState returns
   * it without unboxing.
   */
  public Integer mShowLoadState;

  public BaseXRvBindingAdapter mAdapter;

  /**
   * The six views are stored in parameter order; the first three arguments go unchanged to
   * ViewDataBinding.
   */
  public HomeAskRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeTitleBinding homeTitleLayout, LinearLayout loadMoreLayout, TextView loadMoreView,
      LinearLayout loadingMoreLayout, AppCompatTextView moreBtn, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeTitleLayout = homeTitleLayout;
    this.loadMoreLayout = loadMoreLayout;
    this.loadMoreView = loadMoreView;
    this.loadingMoreLayout = loadingMoreLayout;
    this.moreBtn = moreBtn;
    this.recyclerView = recyclerView;
  }

  public abstract void setList(@Nullable List list);

  @Nullable
  public List getList() {
    return mList;
  }

  public abstract void setShowLoadState(@Nullable Integer showLoadState);

  @Nullable
  public Integer getShowLoadState() {
    return mShowLoadState;
  }

  public abstract void setAdapter(@Nullable BaseXRvBindingAdapter adapter);

  @Nullable
  public BaseXRvBindingAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static HomeAskRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeAskRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeAskRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates core_binder_home_ask_recommend, attaching it to root only when
    // attachToRoot is true, and returns the binding as this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.core_binder_home_ask_recommend, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeAskRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the caller must add the root view to a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.core_binder_home_ask_recommend, null, false, component);
  }

  public static HomeAskRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeAskRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this view and layout id is a HomeAskRecommendBinding.
    return (HomeAskRecommendBinding)bind(component, view, R.layout.core_binder_home_ask_recommend);
  }
}
