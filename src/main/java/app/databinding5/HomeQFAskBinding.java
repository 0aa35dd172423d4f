/*
 * Holds the views of the lj_core_binder_home_qf_ask layout, a Banner and an included title
 * binding, and provides factories that inflate or bind that layout through the data binding
 * library. It is abstract, so a subclass does the variable binding.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

import binding.HomeTitleBinding;
import oms.mmc.fortunetelling.corelibrary.R;

public abstract class HomeQFAskBinding extends ViewDataBinding {

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final HomeTitleBinding homeTitleLayout;

  /**
   * The views arrive already looked up, and _localFieldCount sizes the base class's observer
   * slots.
   */
  public HomeQFAskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerView, HomeTitleBinding homeTitleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.homeTitleLayout = homeTitleLayout;
  }

  @NonNull
  public static HomeQFAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads delegate with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeQFAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight through, so with true the inflated view is added to root.
    return inflateInternal(inflater, R.layout.lj_core_binder_home_qf_ask, root, attachToRoot, component);
  }

  @NonNull
  public static HomeQFAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeQFAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.lj_core_binder_home_qf_ask, null, false, component);
  }

  public static HomeQFAskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeQFAskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from lj_core_binder_home_qf_ask.
    return (HomeQFAskBinding)bind(component, view, R.layout.lj_core_binder_home_qf_ask);
  }
}
