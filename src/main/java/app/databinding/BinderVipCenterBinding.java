/*
 * Holds typed references to four views of the lj_plug_binder_vip_center_vip layout plus three
 * string variables, and offers static factories that either inflate that layout or attach to a
 * view already inflated from it. Every factory ends in a ViewDataBinding library call keyed on the
 * same layout resource, so the instance returned is whichever subclass the library maps to that
 * layout. The setters are abstract: a subclass such as VipPriceBinding stores the value and
 * schedules a rebind, while the getters here just read the stored field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.dramevex.plug.R;

public abstract class BinderVipCenterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView vAIvBg;

  @NonNull
  public final AppCompatImageView vAIvIcon;

  @NonNull
  public final AppCompatTextView vATvName;

  @NonNull
  public final AppCompatTextView vATvRenew;

  /**
   * Last value given to setSalePriceStr. Writing this public field directly skips the dirty bit
   * the setter raises, so the views are not refreshed.
   */
  public String salePriceStr;

  public String outDateStr;

  public String name;

  /**
   * The four view fields are final and assigned only here, from views the subclass has already
   * located in the inflated hierarchy.
   */
  public BinderVipCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView vAIvBg, AppCompatImageView vAIvIcon, AppCompatTextView vATvName,
      AppCompatTextView vATvRenew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vAIvBg = vAIvBg;
    this.vAIvIcon = vAIvIcon;
    this.vATvName = vATvName;
    this.vATvRenew = vATvRenew;
  }

  public abstract void setSalePriceStr(@Nullable String salePriceStr);

  @Nullable
  public String getSalePriceStr() {
    return salePriceStr;
  }

  public abstract void setOutDateStr(@Nullable String outDateStr);

  @Nullable
  public String getOutDateStr() {
    return outDateStr;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return name;
  }

  @NonNull
  public static BinderVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that passes the library's default binding component, which is null
    // unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BinderVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BinderVipCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BinderVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters and the
    // view is not added to it. With a null root the flag has no effect.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_binder_vip_center_vip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BinderVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and no attachment give a root view with no parent and no container layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_binder_vip_center_vip, null, false, component);
  }

  @NonNull
  @Deprecated
  public static BinderVipCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists instead of inflating; the view is expected to come from
    // this layout so the cast matches.
    return (BinderVipCenterBinding)ViewDataBinding.bind(component, view, R.layout.lj_plug_binder_vip_center_vip);
  }
}
