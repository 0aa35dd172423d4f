/*
 * Abstract data-binding base for im_activity_user_teacher_list that exposes its tab layout and
 * ViewPager2 and declares no binding variables. The bind and inflate overloads resolve to
 * ViewDataBinding.bind or inflateInternal with that layout id, and they cast the result to this
 * type. When no component is given, they use DataBindingUtil.getDefaultComponent().
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import oms.mmc.lib_im.R;

public abstract class UserTeacherListBinding extends ViewDataBinding {

  @NonNull
  public final TabLayout vTabLayout;

  @NonNull
  public final ViewPager2 vVp2;

  public UserTeacherListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout vTabLayout, ViewPager2 vVp2) {
    // The local field count goes straight to the base class, which sizes its observer tracking
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    // Both view fields are final and set only here, so a subclass must pass them already resolved.
    this.vTabLayout = vTabLayout;
    this.vVp2 = vVp2;
  }

  public static UserTeacherListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserTeacherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the deprecated four-argument overload, which calls inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserTeacherListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the binding mapper choose the binding class before the cast.
    return (UserTeacherListBinding)bind(component, view, R.layout.im_activity_user_teacher_list);
  }

  @Deprecated
  @NonNull
  public static UserTeacherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (UserTeacherListBinding)inflateInternal(inflater, R.layout.im_activity_user_teacher_list, root, attachToRoot, component);
  }

  @NonNull
  public static UserTeacherListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserTeacherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Unlike the three-argument form, this one always returns a root that is not attached to any
    // parent.
    return (UserTeacherListBinding)inflateInternal(inflater, R.layout.im_activity_user_teacher_list, null, false, component);
  }
}
