/*
 * Declares the six views of the im_binder_teacher_recommend_package_adjust layout and one bindable
 * value, an AdjustPackage. Its setter is left abstract for a subclass that does the binding. The
 * static inflate and bind methods obtain the instance through ViewDataBinding for that layout id
 * and cast it to this type, using the default component from DataBindingUtil when none is given.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.ExpandableTextView;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.AdjustPackage;

/**
 * 调价套餐老师推荐
 */
public abstract class TeacherPackageAdjustBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnExpand;

  @NonNull
  public final AppCompatTextView btnIntro;

  @NonNull
  public final AppCompatTextView btnSend;

  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Read by getData; null until assigned, since it has no initializer.
   */
  public AdjustPackage mData;

  public TeacherPackageAdjustBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnExpand, AppCompatTextView btnIntro, AppCompatTextView btnSend, ExpandableTextView tvContent,
      AppCompatTextView tvPrice, AppCompatTextView tvTitle) {
    // Views are stored in constructor parameter order; because five of them share the type
    // AppCompatTextView, passing them in a different order would compile but fill the wrong
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExpand = btnExpand;
    this.btnIntro = btnIntro;
    this.btnSend = btnSend;
    this.tvContent = tvContent;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  public abstract void setData(@Nullable AdjustPackage data);

  @Nullable
  public AdjustPackage getData() {
    return mData;
  }

  @NonNull
  public static TeacherPackageAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates through the component overload with no parent and attach set to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TeacherPackageAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root; the default component is
    // used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TeacherPackageAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal must produce the binding class registered for this layout, or this cast
    // throws ClassCastException.
    return (TeacherPackageAdjustBinding)ViewDataBinding.inflateInternal(inflater, R.layout.im_binder_teacher_recommend_package_adjust, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TeacherPackageAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TeacherPackageAdjustBinding)ViewDataBinding.inflateInternal(inflater, R.layout.im_binder_teacher_recommend_package_adjust, null, false, component);
  }

  public static TeacherPackageAdjustBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeacherPackageAdjustBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view rather than inflating a new one; the layout id selects which
    // binding class is built.
    return (TeacherPackageAdjustBinding)ViewDataBinding.bind(component, view, R.layout.im_binder_teacher_recommend_package_adjust);
  }
}
