/*
 * Holds the views of a message-configuration list item: a title, message text, audio text, edit
 * and switch buttons, and a ConstraintLayout Barrier. It declares no bindable variables, so
 * callers fill the views directly through these fields after inflate or bind. All inflate and bind
 * paths resolve to the item's layout id. The short overloads supply DataBindingUtil's default
 * component.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;

public abstract class TeacherItemMessageConfigBinding extends ViewDataBinding {
  /**
   * A Barrier positions itself at the outermost edge of the views it references and shows no
   * content.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatTextView btnEdit;

  @NonNull
  public final AppCompatTextView btnSwitch;

  @NonNull
  public final AppCompatTextView tvAudio;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores the views already found. localFieldCount reaches ViewDataBinding unchanged.
   */
  public TeacherItemMessageConfigBinding(@Nullable Object _bindingComponent,
      @NonNull View root, int localFieldCount, Barrier barrier, AppCompatTextView btnEdit,
      AppCompatTextView btnSwitch, AppCompatTextView tvAudio, AppCompatTextView tvMessage,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, root, localFieldCount);
    this.barrier = barrier;
    this.btnEdit = btnEdit;
    this.btnSwitch = btnSwitch;
    this.tvAudio = tvAudio;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static TeacherItemMessageConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TeacherItemMessageConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeacherItemMessageConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Returns the binding mapped to the item layout id. With attachToRoot false, root only
    // supplies layout params and the caller attaches the view.
    return ViewDataBinding.<TeacherItemMessageConfigBinding>inflateInternal(inflater, R.layout.teacher_item_message_config, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TeacherItemMessageConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent at all, so the returned root has no parent layout params.
    return ViewDataBinding.<TeacherItemMessageConfigBinding>inflateInternal(inflater, R.layout.teacher_item_message_config, null, false, component);
  }

  public static TeacherItemMessageConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeacherItemMessageConfigBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that the base class maps for the item layout id.
    return (TeacherItemMessageConfigBinding)bind(component, view, R.layout.teacher_item_message_config);
  }
}
