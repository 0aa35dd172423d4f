/*
 * Abstract base for bindings of the hot recommend layout: a title include, one banner image and
 * seven smaller images, four in a top row and three in a bottom row. It declares no bindable
 * variables, so callers fill the images themselves through the public fields. The static inflate
 * and bind methods resolve the layout resource and return the concrete binding cast to this type.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import binding.HomeTitleBinding;
import oms.mmc.fortunetelling.corelibrary.R;

public abstract class HotRecommendBinding extends ViewDataBinding {
  @NonNull
  public final HomeTitleBinding homeTitleLayout;

  /**
   * The single large image, set apart from the numbered rows below.
   */
  @NonNull
  public final ImageView vIvBanner;

  /**
   * Bottom row, numbered 1 to 3.
   */
  @NonNull
  public final ImageView vIvBottom1;

  @NonNull
  public final ImageView vIvBottom2;

  @NonNull
  public final ImageView vIvBottom3;

  /**
   * Top row, numbered 1 to 4, one more than the bottom row.
   */
  @NonNull
  public final ImageView vIvTop1;

  @NonNull
  public final ImageView vIvTop2;

  @NonNull
  public final ImageView vIvTop3;

  @NonNull
  public final ImageView vIvTop4;

  /**
   * The parameters are sorted by field name, title first and then the images. A caller that passes
   * views out of order stores them in the wrong fields, since all the images share one type.
   */
  public HotRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeTitleBinding homeTitleLayout, ImageView vIvBanner, ImageView vIvBottom1,
      ImageView vIvBottom2, ImageView vIvBottom3, ImageView vIvTop1, ImageView vIvTop2,
      ImageView vIvTop3, ImageView vIvTop4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeTitleLayout = homeTitleLayout;
    this.vIvBanner = vIvBanner;
    this.vIvBottom1 = vIvBottom1;
    this.vIvBottom2 = vIvBottom2;
    this.vIvBottom3 = vIvBottom3;
    this.vIvTop1 = vIvTop1;
    this.vIvTop2 = vIvTop2;
    this.vIvTop3 = vIvTop3;
    this.vIvTop4 = vIvTop4;
  }

  @NonNull
  public static HotRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the deprecated overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HotRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static HotRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding created for the hot recommend layout, which is then cast
    // to this base type.
    return (HotRecommendBinding)inflateInternal(inflater, R.layout.lj_core_binder_home_qf_hot_recommend, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static HotRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the result is a detached view tree.
    return (HotRecommendBinding)inflateInternal(inflater, R.layout.lj_core_binder_home_qf_hot_recommend, null, false, component);
  }

  @NonNull
  public static HotRecommendBinding bind(@NonNull View view) {
    // Binds a view tree that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static HotRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from the hot recommend layout.
    return (HotRecommendBinding)ViewDataBinding.bind(component, view, R.layout.lj_core_binder_home_qf_hot_recommend);
  }
}
