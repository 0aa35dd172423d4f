/*
 * Binding for a layout with one title TextView and three string variables: content, search key and
 * title. Each variable has a getter over its field and an abstract setter that a subclass
 * implements. Instances come from the inflate overloads, which inflate
 * R.layout.lj_plug_binder_main_search_bz, or from bind on an existing view. The overloads without
 * a component fall back to DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.dramevex.plug.R;

public abstract class MainSearchBzBinding extends ViewDataBinding {
  @NonNull
  public final TextView vTvTitle;

  @Bindable
  public String mContent;

  /**
   * getSearchKey reads this value back. It is null until a value is assigned.
   */
  @Bindable
  public String mSearchKey;

  @Bindable
  public String mTitle;

  /**
   * The single view field is taken as an argument rather than looked up, so the caller passes the
   * TextView from the inflated root.
   */
  public MainSearchBzBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView vTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vTvTitle = vTvTitle;
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  public abstract void setSearchKey(@Nullable String searchKey);

  @Nullable
  public String getSearchKey() {
    return mSearchKey;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static MainSearchBzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainSearchBzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainSearchBzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainSearchBzBinding>inflateInternal(inflater, R.layout.lj_plug_binder_main_search_bz, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  @Deprecated
  public static MainSearchBzBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainSearchBzBinding>inflateInternal(inflater, R.layout.lj_plug_binder_main_search_bz, null, false, component);
  }

  public static MainSearchBzBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that ViewDataBinding.bind returns for this layout id to this type.
   */
  @Deprecated
  public static MainSearchBzBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainSearchBzBinding)bind(component, view, R.layout.lj_plug_binder_main_search_bz);
  }
}
