/*
 * Base binding for the service_binder_tool_teacher_online layout, holding the avatar and online
 * image views and the current AnchorMealBean. Subclasses such as AnchorMealBeanBinding implement
 * setData to store the bean in mData and schedule a rebind, and getData reads it back. The static
 * inflate and bind overloads funnel into inflateInternal or ViewDataBinding.bind, and the short
 * forms supply the default DataBindingComponent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.R;
import oms.mmc.centerservice.bean.AnchorMealBean;

public abstract class TeacherOnlineToolBinding extends ViewDataBinding {
  public final AppCompatImageView ivAvatars;

  public final AppCompatImageView ivOnline;

  /**
   * This field is public and is read directly by the subclass's executeBindings; assigning it
   * without setData sets no dirty bit, so the views do not refresh.
   */
  public AnchorMealBean mData;

  public TeacherOnlineToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAvatars, AppCompatImageView ivOnline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatars = ivAvatars;
    this.ivOnline = ivOnline;
  }

  public abstract void setData(AnchorMealBean data);

  public AnchorMealBean getData() {
    return mData;
  }

  public static TeacherOnlineToolBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TeacherOnlineToolBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeacherOnlineToolBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.service_binder_tool_teacher_online, root, attachToRoot, component);
  }

  @Deprecated
  public static TeacherOnlineToolBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.service_binder_tool_teacher_online, null, false, component);
  }

  public static TeacherOnlineToolBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeacherOnlineToolBinding bind(View view, Object component) {
    return (TeacherOnlineToolBinding)ViewDataBinding.bind(component, view, R.layout.service_binder_tool_teacher_online);
  }
}
