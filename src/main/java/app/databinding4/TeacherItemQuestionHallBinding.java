/*
 * Holds the views of one question item in a question-hall list: title, content, date and label
 * text views, an answer button, and a plain View named line1. A single bindable value, a
 * QuestionHall, is set through the abstract setData that a concrete binding implements, and
 * getData returns the stored mData. Instances come from inflate on the item layout or from bind on
 * a view already inflated from it.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.QuestionHall;

/**
 *   问题大厅的问题Item
 */
public abstract class TeacherItemQuestionHallBinding extends ViewDataBinding {
  /**
   * Null until the concrete setData stores a value. getData returns it as is.
   */
  @Bindable
  public QuestionHall mData;

  @NonNull
  public final TextView btnAnswer;

  @NonNull
  public final View line1;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvQuestionTitle;

  /**
   * Stores the six views already found. localFieldCount passes to ViewDataBinding unchanged.
   */
  public TeacherItemQuestionHallBinding(@Nullable Object _bindingComponent,
      @NonNull View root, int localFieldCount, TextView btnAnswer, View line1,
      AppCompatTextView tvContent, AppCompatTextView tvDate, AppCompatTextView tvLabel,
      AppCompatTextView tvQuestionTitle) {
    super(_bindingComponent, root, localFieldCount);
    this.btnAnswer = btnAnswer;
    this.line1 = line1;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvLabel = tvLabel;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  public abstract void setData(@Nullable QuestionHall data);

  @Nullable
  public QuestionHall getData() {
    return mData;
  }

  @NonNull
  public static TeacherItemQuestionHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TeacherItemQuestionHallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeacherItemQuestionHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller attaches the
    // returned view itself.
    return ViewDataBinding.<TeacherItemQuestionHallBinding>inflateInternal(inflater, R.layout.teacher_item_question_hall, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TeacherItemQuestionHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the root is returned detached, without parent layout params.
    return ViewDataBinding.<TeacherItemQuestionHallBinding>inflateInternal(inflater, R.layout.teacher_item_question_hall, null, false, component);
  }

  public static TeacherItemQuestionHallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeacherItemQuestionHallBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that the base class maps for the item layout id.
    return (TeacherItemQuestionHallBinding)bind(component, view, R.layout.teacher_item_question_hall);
  }
}
