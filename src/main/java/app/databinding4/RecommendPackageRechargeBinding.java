/*
 * Declares the views and single bindable RechargePackage of the recommended recharge package item
 * layout. A concrete subclass implements setData to store into mData and schedule a rebind, while
 * the four text views stay fixed from construction. The static inflate and bind overloads all use
 * R.layout.im_binder_teacher_recommend_package_recharge, and the shorter forms pass the default
 * component.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.RechargePackage;

public abstract class RecommendPackageRechargeBinding extends ViewDataBinding {
  /**
   * The four final text views are only stored here; nothing in this class sets their text, which
   * comes from the subclass's bindings.
   */
  @NonNull
  public final AppCompatTextView btnSend;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Holds the package last passed to setData and is null until then.
   */
  @Bindable
  public RechargePackage mData;

  /**
   * The views are matched by position: btnSend, tvDuration, tvPrice, tvTitle.
   */
  public RecommendPackageRechargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnSend, AppCompatTextView tvDuration,
      AppCompatTextView tvPrice, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.tvDuration = tvDuration;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the package into mData and schedule the rebind.
   */
  public abstract void setData(@Nullable RechargePackage data);

  @Nullable
  public RechargePackage getData() {
    return mData;
  }

  @NonNull
  public static RecommendPackageRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecommendPackageRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static RecommendPackageRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated item is added to root.
    return ViewDataBinding.<RecommendPackageRechargeBinding>inflateInternal(inflater, R.layout.im_binder_teacher_recommend_package_recharge, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static RecommendPackageRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The item is inflated without a parent, and the caller attaches it later.
    return ViewDataBinding.<RecommendPackageRechargeBinding>inflateInternal(inflater, R.layout.im_binder_teacher_recommend_package_recharge, null, false, component);
  }

  @NonNull
  public static RecommendPackageRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static RecommendPackageRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is this item layout.
    return (RecommendPackageRechargeBinding)ViewDataBinding.bind(component, view, R.layout.im_binder_teacher_recommend_package_recharge);
  }
}
