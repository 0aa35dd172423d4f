/*
 * Abstract data binding for a question item layout: it keeps final references to two
 * ConstraintLayout groups, two divider views, three image views and ten text views. It also holds
 * two variables, a Boolean isSingle flag and a TeacherAllQuestionBean. Their setters are left to a
 * concrete subclass, and the getters return the stored fields unchanged. All inflate and bind
 * overloads share one layout resource. Those without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.TeacherAllQuestionBean;

public abstract class TeacherAllQuestionBinding3 extends ViewDataBinding {
  public final ConstraintLayout blockMerge;

  public final ConstraintLayout blockSingle;

  public final View dividerQuestion;

  public final View dividerUserAvatar;

  public final AppCompatImageView ivFemaleAvatar;

  public final AppCompatImageView ivMaleAvatar;

  public final AppCompatTextView ivMaleName;

  public final AppCompatImageView ivUserAvatar;

  public final AppCompatTextView tvBirthday;

  public final AppCompatTextView tvDate;

  public final AppCompatTextView tvFemaleBirthday;

  public final AppCompatTextView tvFemaleName;

  public final AppCompatTextView tvLabel;

  public final AppCompatTextView tvMaleBirthday;

  public final AppCompatTextView tvQuestion;

  public final AppCompatTextView tvQuestionTitle;

  public final AppCompatTextView tvUserName;

  /**
   * Boxed Boolean, so it may be null; code that unboxes getIsSingle() must allow for that.
   */
  public Boolean mIsSingle;

  /**
   * Read back through getQuestionData(); nothing here assigns it, so it stays null until something
   * sets it.
   */
  public TeacherAllQuestionBean mQuestionData;

  public TeacherAllQuestionBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout blockMerge, ConstraintLayout blockSingle, View dividerQuestion,
      View dividerUserAvatar, AppCompatImageView ivFemaleAvatar, AppCompatImageView ivMaleAvatar,
      AppCompatTextView ivMaleName, AppCompatImageView ivUserAvatar, AppCompatTextView tvBirthday,
      AppCompatTextView tvDate, AppCompatTextView tvFemaleBirthday, AppCompatTextView tvFemaleName,
      AppCompatTextView tvLabel, AppCompatTextView tvMaleBirthday, AppCompatTextView tvQuestion,
      AppCompatTextView tvQuestionTitle, AppCompatTextView tvUserName) {
    // The local field count sizes the base class's table of observed fields for the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.blockMerge = blockMerge;
    this.blockSingle = blockSingle;
    this.dividerQuestion = dividerQuestion;
    this.dividerUserAvatar = dividerUserAvatar;
    this.ivFemaleAvatar = ivFemaleAvatar;
    this.ivMaleAvatar = ivMaleAvatar;
    this.ivMaleName = ivMaleName;
    this.ivUserAvatar = ivUserAvatar;
    this.tvBirthday = tvBirthday;
    this.tvDate = tvDate;
    this.tvFemaleBirthday = tvFemaleBirthday;
    this.tvFemaleName = tvFemaleName;
    this.tvLabel = tvLabel;
    this.tvMaleBirthday = tvMaleBirthday;
    this.tvQuestion = tvQuestion;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvUserName = tvUserName;
  }

  /**
   * No body here; how the flag affects the views is decided in the concrete subclass.
   */
  public abstract void setIsSingle(Boolean isSingle);

  public Boolean getIsSingle() {
    return mIsSingle;
  }

  public abstract void setQuestionData(TeacherAllQuestionBean questionData);

  public TeacherAllQuestionBean getQuestionData() {
    return mQuestionData;
  }

  public static TeacherAllQuestionBinding3 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeacherAllQuestionBinding3 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only when the generated binding for this layout is this class.
    return (TeacherAllQuestionBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.im_binder_teacher_all_question, root, attachToRoot, component);
  }

  public static TeacherAllQuestionBinding3 inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeacherAllQuestionBinding3 inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent, so the returned root has no parent-derived layout parameters
    // until it is added to a container.
    return (TeacherAllQuestionBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.im_binder_teacher_all_question, null, false, component);
  }

  public static TeacherAllQuestionBinding3 bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeacherAllQuestionBinding3 bind(View view, Object component) {
    // Attaches to an already inflated view of this layout rather than creating one.
    return (TeacherAllQuestionBinding3)ViewDataBinding.bind(component, view, R.layout.im_binder_teacher_all_question);
  }
}
