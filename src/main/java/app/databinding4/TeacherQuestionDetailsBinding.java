/*
 * Declares the abstract data binding for the question details activity layout. It exposes
 * twenty-five views and three variables: a QuestionDetailsVm, an ItemAdapter and a RecyclerView
 * item decoration. Each getter returns its field as last stored, while the setters are abstract,
 * so the concrete binding decides how a new value reaches the views. All inflate and bind
 * overloads end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * teacher_activity_question_details layout, and the shorter ones supply DataBindingUtil's default
 * component.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.multitype.ItemAdapter;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.vm.QuestionDetailsVm;

public abstract class TeacherQuestionDetailsBinding extends ViewDataBinding {

  /**
   * The three variable fields are public and not final, so assigning one directly does not call
   * the setter. Use setVm, setAdapter or setItemDecoration so the concrete binding sees the
   * change.
   */
  public QuestionDetailsVm vm;

  public ItemAdapter adapter;

  /**
   * This class only returns the decoration from its getter and never applies it to a view itself.
   */
  public RecyclerView.ItemDecoration itemDecoration;

  public final ConstraintLayout blockMerge;

  public final ConstraintLayout blockSingle;

  public final AppCompatTextView btnAnswer;

  public final View divider;

  public final View dividerQuestion;

  public final View dividerUserAvatar;

  public final FrameLayout flAnswering;

  public final ImageView ivAvatar;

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

  public final TextView tvName;

  public final AppCompatTextView tvQuestion;

  public final AppCompatTextView tvQuestionTitle;

  public final AppCompatTextView tvTeacherLabels;

  public final AppCompatTextView tvTips;

  public final AppCompatTextView tvUserName;

  public final BaseTopView vBaseTopView;

  /**
   * _localFieldCount tells the base class how many observable fields the concrete binding tracks;
   * the view arguments are stored exactly as passed.
   */
  public TeacherQuestionDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout blockMerge, ConstraintLayout blockSingle, AppCompatTextView btnAnswer,
      View divider, View dividerQuestion, View dividerUserAvatar, FrameLayout flAnswering, ImageView ivAvatar,
      AppCompatImageView ivFemaleAvatar, AppCompatImageView ivMaleAvatar, AppCompatTextView ivMaleName,
      AppCompatImageView ivUserAvatar, AppCompatTextView tvBirthday, AppCompatTextView tvDate,
      AppCompatTextView tvFemaleBirthday, AppCompatTextView tvFemaleName, AppCompatTextView tvLabel,
      AppCompatTextView tvMaleBirthday, TextView tvName, AppCompatTextView tvQuestion,
      AppCompatTextView tvQuestionTitle, AppCompatTextView tvTeacherLabels, AppCompatTextView tvTips,
      AppCompatTextView tvUserName, BaseTopView vBaseTopView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockMerge = blockMerge;
    this.blockSingle = blockSingle;
    this.btnAnswer = btnAnswer;
    this.divider = divider;
    this.dividerQuestion = dividerQuestion;
    this.dividerUserAvatar = dividerUserAvatar;
    this.flAnswering = flAnswering;
    this.ivAvatar = ivAvatar;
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
    this.tvName = tvName;
    this.tvQuestion = tvQuestion;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvTeacherLabels = tvTeacherLabels;
    this.tvTips = tvTips;
    this.tvUserName = tvUserName;
    this.vBaseTopView = vBaseTopView;
  }

  public ItemAdapter getAdapter() {
    return adapter;
  }

  public RecyclerView.ItemDecoration getItemDecoration() {
    return itemDecoration;
  }

  public QuestionDetailsVm getVm() {
    return vm;
  }

  public abstract void setAdapter(ItemAdapter adapter);

  public abstract void setItemDecoration(RecyclerView.ItemDecoration itemDecoration);

  public abstract void setVm(QuestionDetailsVm vm);

  public static TeacherQuestionDetailsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless the app installed one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeacherQuestionDetailsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated layout is added to root; either way the binding's root
    // view is the inflated layout, not root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.teacher_activity_question_details, root, attachToRoot, component);
  }

  public static TeacherQuestionDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeacherQuestionDetailsBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so the layout's root layout parameters are not resolved against any
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.teacher_activity_question_details, null, false, component);
  }

  /**
   * Binds an already inflated view tree rather than inflating a new one.
   */
  public static TeacherQuestionDetailsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeacherQuestionDetailsBinding bind(View view, Object component) {
    // Looks up the binding class registered for this layout id and casts the result, so the view
    // passed in must come from this layout.
    return (TeacherQuestionDetailsBinding)ViewDataBinding.bind(component, view, R.layout.teacher_activity_question_details);
  }
}
