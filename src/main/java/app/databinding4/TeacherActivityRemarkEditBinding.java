/*
 * Abstract holder for the remark-edit screen's views and its RemarkEditVm variable; a concrete
 * subclass supplies setVm. Callers get an instance through the static inflate or bind methods.
 * Each resolves R.layout.teacher_activity_remark_edit through ViewDataBinding and casts the result
 * to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so every path ends in either inflateInternal or
 * ViewDataBinding.bind.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.vm.RemarkEditVm;

public abstract class TeacherActivityRemarkEditBinding extends ViewDataBinding {
  public final AppCompatTextView btnCancel;

  public final AppCompatTextView btnConfirm;

  public final AppCompatEditText etDesc;

  public final AppCompatEditText etRemark;

  public final ConstraintLayout titleTheme;

  public final AppCompatTextView tvDescHint;

  public final AppCompatTextView tvNickName;

  public final AppCompatTextView tvNickNameKey;

  public final AppCompatTextView tvRemark;

  public final AppCompatTextView tvTitle;

  public final BaseLoadView vBaseLoadView;

  /**
   * Assigned through setVm in a subclass. getVm returns it unchanged, and it is null until
   * assigned.
   */
  public RemarkEditVm vm;

  /**
   * Called with views that are already located. _localFieldCount tells ViewDataBinding how many
   * observable fields the subclass tracks.
   */
  public TeacherActivityRemarkEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnCancel, AppCompatTextView btnConfirm,
      AppCompatEditText etDesc, AppCompatEditText etRemark, ConstraintLayout titleTheme,
      AppCompatTextView tvDescHint, AppCompatTextView tvNickName, AppCompatTextView tvNickNameKey,
      AppCompatTextView tvRemark, AppCompatTextView tvTitle, BaseLoadView vBaseLoadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etDesc = etDesc;
    this.etRemark = etRemark;
    this.titleTheme = titleTheme;
    this.tvDescHint = tvDescHint;
    this.tvNickName = tvNickName;
    this.tvNickNameKey = tvNickNameKey;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
    this.vBaseLoadView = vBaseLoadView;
  }

  public static TeacherActivityRemarkEditBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component. When attachToRoot is false, the parent only supplies
    // layout params for the new root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeacherActivityRemarkEditBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (TeacherActivityRemarkEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.teacher_activity_remark_edit, root, attachToRoot, component);
  }

  public static TeacherActivityRemarkEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeacherActivityRemarkEditBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and false, so the returned tree is detached and its root gets no layout
    // params from a parent.
    return (TeacherActivityRemarkEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.teacher_activity_remark_edit, null, false, component);
  }

  public static TeacherActivityRemarkEditBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeacherActivityRemarkEditBinding bind(View view,
      Object component) {
    // Binds a view tree that is already inflated instead of inflating a new one, so the view must
    // come from this same layout.
    return (TeacherActivityRemarkEditBinding)ViewDataBinding.bind(component, view, R.layout.teacher_activity_remark_edit);
  }

  public RemarkEditVm getVm() {
    return vm;
  }

  /**
   * Left to the subclass that carries the binding logic for vm.
   */
  public abstract void setVm(RemarkEditVm vm);
}
