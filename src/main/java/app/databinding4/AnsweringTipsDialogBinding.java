/*
 * Holds the three text views of the answering-tips dialog layout and offers static ways to build
 * it. The inflate overloads create the view tree from teacher_dialog_answering_tips, and the bind
 * overloads attach to an existing tree. Each overload without a component argument passes
 * DataBindingUtil's default component to one that takes it, and that overload casts the library's
 * result to this type.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;

public abstract class AnsweringTipsDialogBinding extends ViewDataBinding {

  public final AppCompatTextView btnConfirm;

  public final AppCompatTextView tvMessage;

  public final AppCompatTextView tvTitle;

  /**
   * The three views are fixed at construction and never reassigned. _localFieldCount goes straight
   * to the parent.
   */
  public AnsweringTipsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnConfirm, AppCompatTextView tvMessage, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Deprecated
  public static AnsweringTipsDialogBinding bind(View view, Object component) {
    return (AnsweringTipsDialogBinding)bind(component, view, R.layout.teacher_dialog_answering_tips);
  }

  @Deprecated
  public static AnsweringTipsDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (AnsweringTipsDialogBinding)inflateInternal(inflater, R.layout.teacher_dialog_answering_tips, root, attachToRoot, component);
  }

  public static AnsweringTipsDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AnsweringTipsDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AnsweringTipsDialogBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnsweringTipsDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false returns a detached tree, and no parent layout params
    // are applied to its root. The caller must add it to a container.
    return (AnsweringTipsDialogBinding)inflateInternal(inflater, R.layout.teacher_dialog_answering_tips, null, false, component);
  }
}
