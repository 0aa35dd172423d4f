/*
 * Declares the loadView field and the ItemAdapter and TeacherPackageRecommendListVM variables for
 * the im_fragment_teacher_package_recommend_list layout. It also provides static methods that
 * inflate that layout or bind to a view already inflated from it, all going through
 * ViewDataBinding and cast to this type. The setters are abstract and left to a subclass; the
 * getters only return mAdapter and mVm, which stay null until set.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.vm.TeacherPackageRecommendListVM;

public abstract class TeacherPackageRecommendListBinding extends ViewDataBinding {
  @NonNull
  public final BaseLoadView loadView;

  /**
   * Null until a setAdapter implementation stores an adapter; getAdapter reads it back.
   */
  public ItemAdapter mAdapter;

  /**
   * Null until a setVm implementation stores a model; getVm reads it back.
   */
  public TeacherPackageRecommendListVM mVm;

  public TeacherPackageRecommendListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseLoadView loadView) {
    // _localFieldCount is the number of observable fields the base class tracks for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadView = loadView;
  }

  public abstract void setAdapter(@Nullable ItemAdapter adapter);

  @Nullable
  public ItemAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable TeacherPackageRecommendListVM vm);

  @Nullable
  public TeacherPackageRecommendListVM getVm() {
    return mVm;
  }

  @NonNull
  public static TeacherPackageRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TeacherPackageRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params reach the root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeacherPackageRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast holds because inflateInternal creates the binding class registered for this layout
    // id.
    return (TeacherPackageRecommendListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.im_fragment_teacher_package_recommend_list, null, false, component);
  }

  @NonNull
  @Deprecated
  public static TeacherPackageRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated views are added to root before the binding is
    // returned.
    return (TeacherPackageRecommendListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.im_fragment_teacher_package_recommend_list, root, attachToRoot, component);
  }

  @NonNull
  public static TeacherPackageRecommendListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TeacherPackageRecommendListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated im_fragment_teacher_package_recommend_list layout
    // for the cast to hold.
    return (TeacherPackageRecommendListBinding)ViewDataBinding.bind(component, view, R.layout.im_fragment_teacher_package_recommend_list);
  }
}
