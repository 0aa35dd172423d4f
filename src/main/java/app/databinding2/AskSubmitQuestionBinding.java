/*
 * Data-binding base for the submit-question screen: it holds a final reference to each view of
 * that layout and a bindable view-model field, while a concrete subclass supplies setVm and the
 * binding work itself. The static inflate and bind overloads all pass the same layout resource
 * and, unless given one, the default binding component to the ViewDataBinding helpers, which build
 * the view tree when needed and return the subclass instance for that layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.ask.vm.AskSubmitQuestionVM;

public abstract class AskSubmitQuestionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText vAEtQuestion;

  @NonNull
  public final AppCompatEditText vAEtQuestionDesc;

  @NonNull
  public final AppCompatImageView vAIvDoubleRecordLove;

  @NonNull
  public final AppCompatImageView vAIvFemaleIcon;

  @NonNull
  public final AppCompatImageView vAIvIcon;

  @NonNull
  public final AppCompatImageView vAIvMaleIcon;

  @NonNull
  public final AppCompatTextView vATvDoubleRecordExampleTips;

  @NonNull
  public final AppCompatTextView vATvExample;

  @NonNull
  public final AppCompatTextView vATvFemaleBirthday;

  @NonNull
  public final AppCompatTextView vATvFemaleName;

  @NonNull
  public final AppCompatTextView vATvMaleBirthday;

  @NonNull
  public final AppCompatTextView vATvMaleName;

  @NonNull
  public final AppCompatTextView vATvName;

  @NonNull
  public final AppCompatTextView vATvSubmit;

  @NonNull
  public final AppCompatTextView vATvSubmitTop;

  @NonNull
  public final AppCompatTextView vATvTask1;

  @NonNull
  public final AppCompatTextView vATvTask2;

  @NonNull
  public final AppCompatTextView vATvTask3;

  @NonNull
  public final AppCompatTextView vATvTask4;

  @NonNull
  public final AppCompatTextView vATvTime;

  @NonNull
  public final AppCompatTextView vATvTips;

  @NonNull
  public final AppCompatTextView vATvTitle;

  @NonNull
  public final AppCompatTextView vATvTitle2;

  @NonNull
  public final AppCompatTextView vATvType;

  @NonNull
  public final BaseLoadView vBaseLoadView;

  @NonNull
  public final BaseTopView vBaseTopView;

  @NonNull
  public final ConstraintLayout vClDoubleRecord;

  @NonNull
  public final ConstraintLayout vClUser;

  @NonNull
  public final View vViewLine;

  /**
   * Null until a view model is supplied; getVm returns it as is.
   */
  @Bindable
  public AskSubmitQuestionVM mVm;

  /**
   * The views arrive already located by the subclass; this constructor only stores them, and
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  public AskSubmitQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText vAEtQuestion, AppCompatEditText vAEtQuestionDesc,
      AppCompatImageView vAIvDoubleRecordLove, AppCompatImageView vAIvFemaleIcon,
      AppCompatImageView vAIvIcon, AppCompatImageView vAIvMaleIcon,
      AppCompatTextView vATvDoubleRecordExampleTips, AppCompatTextView vATvExample,
      AppCompatTextView vATvFemaleBirthday, AppCompatTextView vATvFemaleName,
      AppCompatTextView vATvMaleBirthday, AppCompatTextView vATvMaleName,
      AppCompatTextView vATvName, AppCompatTextView vATvSubmit, AppCompatTextView vATvSubmitTop,
      AppCompatTextView vATvTask1, AppCompatTextView vATvTask2, AppCompatTextView vATvTask3,
      AppCompatTextView vATvTask4, AppCompatTextView vATvTime, AppCompatTextView vATvTips,
      AppCompatTextView vATvTitle, AppCompatTextView vATvTitle2, AppCompatTextView vATvType,
      BaseLoadView vBaseLoadView, BaseTopView vBaseTopView, ConstraintLayout vClDoubleRecord,
      ConstraintLayout vClUser, View vViewLine) {
    // Runs first so the base class holds the root view and its observer slots before any field is
    // filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.vAEtQuestion = vAEtQuestion;
    this.vAEtQuestionDesc = vAEtQuestionDesc;
    this.vAIvDoubleRecordLove = vAIvDoubleRecordLove;
    this.vAIvFemaleIcon = vAIvFemaleIcon;
    this.vAIvIcon = vAIvIcon;
    this.vAIvMaleIcon = vAIvMaleIcon;
    this.vATvDoubleRecordExampleTips = vATvDoubleRecordExampleTips;
    this.vATvExample = vATvExample;
    this.vATvFemaleBirthday = vATvFemaleBirthday;
    this.vATvFemaleName = vATvFemaleName;
    this.vATvMaleBirthday = vATvMaleBirthday;
    this.vATvMaleName = vATvMaleName;
    this.vATvName = vATvName;
    this.vATvSubmit = vATvSubmit;
    this.vATvSubmitTop = vATvSubmitTop;
    this.vATvTask1 = vATvTask1;
    this.vATvTask2 = vATvTask2;
    this.vATvTask3 = vATvTask3;
    this.vATvTask4 = vATvTask4;
    this.vATvTime = vATvTime;
    this.vATvTips = vATvTips;
    this.vATvTitle = vATvTitle;
    this.vATvTitle2 = vATvTitle2;
    this.vATvType = vATvType;
    this.vBaseLoadView = vBaseLoadView;
    this.vBaseTopView = vBaseTopView;
    this.vClDoubleRecord = vClDoubleRecord;
    this.vClUser = vClUser;
    this.vViewLine = vViewLine;
  }

  /**
   * Abstract here; the subclass decides how setting the view model updates the views.
   */
  public abstract void setVm(@Nullable AskSubmitQuestionVM vm);

  @Nullable
  public AskSubmitQuestionVM getVm() {
    return mVm;
  }

  @NonNull
  public static AskSubmitQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in whatever component was set as the data-binding default, which may be null, and
    // forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AskSubmitQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated tree is neither attached nor given parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AskSubmitQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding for it; the new tree is added
    // to root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.<AskSubmitQuestionBinding>inflateInternal(inflater, R.layout.lj_ask_activity_submit_question, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AskSubmitQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent, so the result's root is the detached layout root.
    return ViewDataBinding.<AskSubmitQuestionBinding>inflateInternal(inflater, R.layout.lj_ask_activity_submit_question, null, false, component);
  }

  public static AskSubmitQuestionBinding bind(@NonNull View view) {
    // For a view tree that already exists; uses the default component just like the inflate
    // overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AskSubmitQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class handles the view; the cast assumes the view was
    // inflated from this layout, so the result is a subclass of this type.
    return (AskSubmitQuestionBinding)bind(component, view, R.layout.lj_ask_activity_submit_question);
  }
}
