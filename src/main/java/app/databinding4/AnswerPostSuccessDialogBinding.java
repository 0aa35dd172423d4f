/*
 * Gives typed access to the views of the teacher_dialog_answer_post_success layout: a confirm
 * button, an icon text and a message text, each held in a final field. The static inflate methods
 * build a new view tree from that layout and return its binding, while bind wraps a view tree that
 * was already inflated from it. The overloads without a component pass DataBindingUtil's default
 * component on to the deprecated overloads that take one.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;

public abstract class AnswerPostSuccessDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final AppCompatTextView tvIcon;

  @NonNull
  public final TextView tvMessage;

  /**
   * Stores the views that were passed in; because the fields are final, they keep these references
   * for the lifetime of the binding.
   */
  public AnswerPostSuccessDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, AppCompatTextView tvIcon, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.tvIcon = tvIcon;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static AnswerPostSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that supplies the default component and forwards to the four-argument
    // inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AnswerPostSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnswerPostSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AnswerPostSuccessDialogBinding>inflateInternal(inflater, R.layout.teacher_dialog_answer_post_success, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AnswerPostSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<AnswerPostSuccessDialogBinding>inflateInternal(inflater, R.layout.teacher_dialog_answer_post_success, null, false, component);
  }

  public static AnswerPostSuccessDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnswerPostSuccessDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding library which binding to build for the view; the cast
    // relies on the view having come from this layout.
    return (AnswerPostSuccessDialogBinding)bind(component, view, R.layout.teacher_dialog_answer_post_success);
  }
}
