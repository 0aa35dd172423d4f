/*
 * Holds typed references to the views of R.layout.lj_adapter_home_fortune_day_fortune and offers
 * static factories that either inflate that layout or attach to a view that is already inflated.
 * Every factory ends in the ViewDataBinding base class, which builds the concrete binding for the
 * layout id and passes the views it finds into the constructor, so each field is set once and
 * never reassigned. The class declares no binding variables, so callers read and change the views
 * directly through the public fields, such as the five fortuneNBtn text views and the score and
 * tag text views.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.ProgressCircleAndNumberView;
import oms.mmc.fortunetelling.corelibrary.R;

public abstract class FortuneDayBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView fortune1Btn;

  @NonNull
  public final AppCompatTextView fortune2Btn;

  @NonNull
  public final AppCompatTextView fortune3Btn;

  @NonNull
  public final AppCompatTextView fortune4Btn;

  @NonNull
  public final AppCompatTextView fortune5Btn;

  @NonNull
  public final AppCompatImageView sexView;

  @NonNull
  public final ConstraintLayout vClFortuneDesc;

  @NonNull
  public final ProgressCircleAndNumberView vProgressCircleAndNumberView;

  @NonNull
  public final TextView vTvBusinessTag;

  @NonNull
  public final TextView vTvBusinessTitle;

  @NonNull
  public final TextView vTvEmotionTag;

  @NonNull
  public final TextView vTvEmotionTitle;

  @NonNull
  public final TextView vTvGenderTag;

  @NonNull
  public final TextView vTvGenderTitle;

  @NonNull
  public final TextView vTvScore;

  @NonNull
  public final TextView vTvWealthTag;

  @NonNull
  public final TextView vTvWealthTitle;

  @NonNull
  public final AppCompatTextView welcomeView;

  /**
   * Passes the binding component, the root view and the count of observable slots to the base
   * class before it stores the views. The views are stored as passed, and this constructor does no
   * null check of its own.
   */
  public FortuneDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView fortune1Btn, AppCompatTextView fortune2Btn, AppCompatTextView fortune3Btn,
      AppCompatTextView fortune4Btn, AppCompatTextView fortune5Btn, AppCompatImageView sexView,
      ConstraintLayout vClFortuneDesc,
      ProgressCircleAndNumberView vProgressCircleAndNumberView, TextView vTvBusinessTag,
      TextView vTvBusinessTitle, TextView vTvEmotionTag, TextView vTvEmotionTitle,
      TextView vTvGenderTag, TextView vTvGenderTitle, TextView vTvScore, TextView vTvWealthTag,
      TextView vTvWealthTitle, AppCompatTextView welcomeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fortune1Btn = fortune1Btn;
    this.fortune2Btn = fortune2Btn;
    this.fortune3Btn = fortune3Btn;
    this.fortune4Btn = fortune4Btn;
    this.fortune5Btn = fortune5Btn;
    this.sexView = sexView;
    this.vClFortuneDesc = vClFortuneDesc;
    this.vProgressCircleAndNumberView = vProgressCircleAndNumberView;
    this.vTvBusinessTag = vTvBusinessTag;
    this.vTvBusinessTitle = vTvBusinessTitle;
    this.vTvEmotionTag = vTvEmotionTag;
    this.vTvEmotionTitle = vTvEmotionTitle;
    this.vTvGenderTag = vTvGenderTag;
    this.vTvGenderTitle = vTvGenderTitle;
    this.vTvScore = vTvScore;
    this.vTvWealthTag = vTvWealthTag;
    this.vTvWealthTitle = vTvWealthTitle;
    this.welcomeView = welcomeView;
  }

  @NonNull
  public static FortuneDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Takes the process-wide default component from DataBindingUtil and then defers to the
    // four-argument overload. The parent may be null; when attachToParent is false, the parent
    // only supplies layout parameters to the inflated root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FortuneDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container and is
    // not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FortuneDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The inflating overloads all reach this call or the one below with the same layout id, so a
    // change of layout has to be made in both places.
    return ViewDataBinding.<FortuneDayBinding>inflateInternal(inflater, R.layout.lj_adapter_home_fortune_day_fortune, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FortuneDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above, with a null parent and no attaching.
    return ViewDataBinding.<FortuneDayBinding>inflateInternal(inflater, R.layout.lj_adapter_home_fortune_day_fortune, null, false, component);
  }

  public static FortuneDayBinding bind(@NonNull View view) {
    // Binds to a view that was inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FortuneDayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout id; the base class looks up or
    // creates the binding for that view.
    return (FortuneDayBinding)bind(component, view, R.layout.lj_adapter_home_fortune_day_fortune);
  }
}
