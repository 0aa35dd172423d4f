/*
 * Binding for the im_binder_teacher_recommend_package_customized_product layout, which exposes an
 * expiration-date view and a subtitle view. One bindable value, a CustomizedPackage.ExtendArray
 * held in mData, is set through the abstract setData and read back through getData. The static
 * inflate overloads all reach inflateInternal with this layout id, and bind wraps a view tree that
 * already exists.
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
import oms.mmc.lib_im.bean.CustomizedPackage;

public abstract class RecommendPackageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvExpirationDate;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  /**
   * The entry whose values this item shows; getData returns it as stored, null until set.
   */
  @Bindable
  public CustomizedPackage.ExtendArray mData;

  public RecommendPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvExpirationDate, AppCompatTextView tvSubtitle) {
    // Stores the two views passed in; the fields are final and never change afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvExpirationDate = tvExpirationDate;
    this.tvSubtitle = tvSubtitle;
  }

  /**
   * Abstract; the concrete binding decides how the entry reaches the two text views, and null is
   * accepted.
   */
  public abstract void setData(@Nullable CustomizedPackage.ExtendArray data);

  @Nullable
  public CustomizedPackage.ExtendArray getData() {
    return mData;
  }

  @NonNull
  public static RecommendPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecommendPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller attaches the item
    // view.
    return ViewDataBinding.<RecommendPackageBinding>inflateInternal(inflater, R.layout.im_binder_teacher_recommend_package_customized_product, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecommendPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so parent layout params are not applied.
    return ViewDataBinding.<RecommendPackageBinding>inflateInternal(inflater, R.layout.im_binder_teacher_recommend_package_customized_product, null, false, component);
  }

  public static RecommendPackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendPackageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from
    // im_binder_teacher_recommend_package_customized_product.
    return (RecommendPackageBinding)bind(component, view, R.layout.im_binder_teacher_recommend_package_customized_product);
  }
}
