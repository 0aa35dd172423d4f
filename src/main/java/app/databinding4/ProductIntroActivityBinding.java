/*
 * Connects the teacher_activity_product_intro screen to its title bar, its load view and three
 * bindable values: an ItemAdapter, a raw List of data and a PullState for loading. The static
 * inflate and bind overloads all resolve to ViewDataBinding with that one layout id and, unless
 * one is given, the default component. The three setters are abstract, so a concrete subclass
 * stores the values into mAdapter, mDataList and mLoadingState and applies them to the views. The
 * getters only return those fields.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.lib_im.R;
import loading.PullState;

public abstract class ProductIntroActivityBinding extends ViewDataBinding {
  @NonNull
  public final BaseTopView titleBar;

  @NonNull
  public final BaseLoadView vBaseLoadView;

  /**
   * Holds the adapter passed to setAdapter. It is null until the subclass stores one.
   */
  public ItemAdapter mAdapter;

  /**
   * A raw List with no element type, so the compiler does not check what it holds. getDataList
   * returns the same reference.
   */
  public List mDataList;

  /**
   * Holds the latest PullState given to setLoadingState. It is null before the first call.
   */
  public PullState mLoadingState;

  /**
   * Stores the two views unchanged. The first three arguments pass straight to ViewDataBinding.
   */
  public ProductIntroActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTopView titleBar, BaseLoadView vBaseLoadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.vBaseLoadView = vBaseLoadView;
  }

  /**
   * The subclass decides how the adapter reaches the load view, since this class only declares the
   * setter.
   */
  public abstract void setAdapter(@Nullable ItemAdapter adapter);

  @Nullable
  public ItemAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setDataList(@Nullable List dataList);

  @Nullable
  public List getDataList() {
    return mDataList;
  }

  public abstract void setLoadingState(@Nullable PullState loadingState);

  @Nullable
  public PullState getLoadingState() {
    return mLoadingState;
  }

  @NonNull
  public static ProductIntroActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductIntroActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductIntroActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.teacher_activity_product_intro, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ProductIntroActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a view tree that has no parent. The caller must attach it, for example by setting it
    // as an activity's content view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.teacher_activity_product_intro, null, false, component);
  }

  public static ProductIntroActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductIntroActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only works for a view inflated from teacher_activity_product_intro.
    return (ProductIntroActivityBinding)ViewDataBinding.bind(component, view, R.layout.teacher_activity_product_intro);
  }
}
