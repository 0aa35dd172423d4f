/*
 * Abstract data-binding base for one layout that shows a single search-result article held in the
 * item variable. The inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id, using the default component when none is given. The
 * library builds the concrete subclass, such as MainSearchArticleItemBinding, which implements
 * setItem and the binding logic.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.bean.MainSearchResultNewsDetail;
import oms.mmc.dramevex.plug.R;

public abstract class MainSearchArticleBinding extends ViewDataBinding {

  /**
   * Written only by the subclass's setItem and read back by getItem and the subclass's
   * executeBindings.
   */
  public MainSearchResultNewsDetail mItem;

  public MainSearchArticleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value in mItem and schedule a rebind; null is allowed and leaves the
   * article views empty.
   */
  public abstract void setItem(@Nullable MainSearchResultNewsDetail item);

  @Nullable
  public MainSearchResultNewsDetail getItem() {
    return mItem;
  }

  @NonNull
  public static MainSearchArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overloads only add DataBindingUtil's default component and delegate to the
    // deprecated overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainSearchArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainSearchArticleBinding>inflateInternal(inflater, R.layout.lj_plug_binder_main_search_article, root, attachToRoot, component);
  }

  @NonNull
  public static MainSearchArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainSearchArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attaching, so the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<MainSearchArticleBinding>inflateInternal(inflater, R.layout.lj_plug_binder_main_search_article, null, false, component);
  }

  public static MainSearchArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainSearchArticleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from this same layout, because the library
    // picks the binding class by layout id.
    return (MainSearchArticleBinding)ViewDataBinding.bind(component, view, R.layout.lj_plug_binder_main_search_article);
  }
}
