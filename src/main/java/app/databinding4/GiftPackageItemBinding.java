package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.GiftPackage;

/**
 * Abstract binding for one gift package row in the teacher recommendation list. The subclass fills
 * the title, price and icon from the bound GiftPackage.
 */
public abstract class GiftPackageItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnSend;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView priceView;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * The bound package is changed only through setData, so that a rebind is scheduled.
   */
  @Bindable
  public GiftPackage mData;

  /**
   * The view references are final and fixed when the binding is constructed.
   */
  public GiftPackageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnSend, AppCompatImageView ivIcon, AppCompatTextView priceView,
      AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.ivIcon = ivIcon;
    this.priceView = priceView;
    this.titleView = titleView;
  }

  public abstract void setData(GiftPackage data);

  public GiftPackage getData() {
    return mData;
  }

  @NonNull
  public static GiftPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so that callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object instead of a DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static GiftPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to im_binder_teacher_recommend_package_gift, and the result is typed
    // only for that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.im_binder_teacher_recommend_package_gift, root, attachToRoot, component);
  }

  @NonNull
  public static GiftPackageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object instead of a DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static GiftPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.im_binder_teacher_recommend_package_gift, null, false, component);
  }

  public static GiftPackageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object instead of a DataBindingComponent.
   */
  @Deprecated
  public static GiftPackageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from im_binder_teacher_recommend_package_gift.
    return (GiftPackageItemBinding)ViewDataBinding.bind(component, view, R.layout.im_binder_teacher_recommend_package_gift);
  }
}
