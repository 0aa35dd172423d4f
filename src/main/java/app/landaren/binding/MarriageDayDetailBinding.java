/*
 * Declares the data-binding class for layout R.layout.lj_bzpp_binder_marriage_content_day_detail,
 * with no view fields and one bindable variable, a MarriageDayDetailBinder.MarriageDayDetailItem.
 * The static inflate and bind overloads pass the layout ID to ViewDataBinding, using the default
 * component unless one is given, and get back the concrete binding the runtime holds for that
 * layout. A subclass supplies setItem. getItem returns the stored item, which is null before the
 * first set.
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

import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.holder.MarriageDayDetailBinder;

public abstract class MarriageDayDetailBinding extends ViewDataBinding {
  @Bindable
  public MarriageDayDetailBinder.MarriageDayDetailItem item;

  public MarriageDayDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MarriageDayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MarriageDayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_binder_marriage_content_day_detail, root, attachToRoot, component);
  }

  @NonNull
  public static MarriageDayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MarriageDayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root comes back detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_binder_marriage_content_day_detail, null, false, component);
  }

  public static MarriageDayDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarriageDayDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout.
    return (MarriageDayDetailBinding)ViewDataBinding.bind(component, view, R.layout.lj_bzpp_binder_marriage_content_day_detail);
  }

  /**
   * Abstract: the concrete binding stores the item and decides when the layout refreshes.
   */
  public abstract void setItem(@Nullable MarriageDayDetailBinder.MarriageDayDetailItem item);

  @Nullable
  public MarriageDayDetailBinder.MarriageDayDetailItem getItem() {
    return item;
  }
}
