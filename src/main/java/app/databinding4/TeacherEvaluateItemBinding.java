/*
 * Abstract holder for one evaluation list item: an avatar image, three text views and an Evaluate
 * data variable that the subclass sets through setData. The static inflate and bind methods all
 * resolve R.layout.teacher_item_evaluate_list through ViewDataBinding and cast the result to this
 * type. When no component is given they use DataBindingUtil.getDefaultComponent().
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.Evaluate;

public abstract class TeacherEvaluateItemBinding extends ViewDataBinding {
  public final AppCompatImageView ivAvatar;

  public final TextView tvDate;

  public final TextView tvEvaluate;

  public final TextView tvNickName;

  /**
   * Holds the item last assigned. getData returns it as is, and it is null before any assignment.
   */
  public Evaluate data;

  public TeacherEvaluateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAvatar, TextView tvDate, TextView tvEvaluate, TextView tvNickName) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvDate = tvDate;
    this.tvEvaluate = tvEvaluate;
    this.tvNickName = tvNickName;
  }

  public static TeacherEvaluateItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeacherEvaluateItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (TeacherEvaluateItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.teacher_item_evaluate_list, root, attachToRoot, component);
  }

  public static TeacherEvaluateItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeacherEvaluateItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent and without attaching, so the caller must attach the row itself.
    return (TeacherEvaluateItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.teacher_item_evaluate_list, null, false, component);
  }

  public static TeacherEvaluateItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeacherEvaluateItemBinding bind(View view, Object component) {
    // Wraps an existing view tree from this layout instead of inflating a new one.
    return (TeacherEvaluateItemBinding)ViewDataBinding.bind(component, view, R.layout.teacher_item_evaluate_list);
  }

  public Evaluate getData() {
    return data;
  }

  /**
   * Left to the subclass that carries the binding logic for data.
   */
  public abstract void setData(Evaluate data);
}
