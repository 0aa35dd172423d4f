/*
 * Holds typed references to the views of the core_binder_home_date_newbie layout, plus one
 * bindable day-fortune data variable, so callers reach each view without a lookup. The static
 * inflate and bind factories create instances. The shorter overloads fill in DataBindingUtil's
 * default component and forward to the overloads that take a component, which pass the layout id
 * to ViewDataBinding. A subclass supplies the views through the constructor and implements
 * setData, and getData reads back the field that setData is meant to fill.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.ProgressCircleAndNumberView;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.widget.LastClickTextView;

/**
 * Abstract: the view fields are fixed once the constructor runs, and setData must be supplied by a
 * subclass.
 */
public abstract class HomeDateNewbieBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout blockRoot;

  @NonNull
  public final ConstraintLayout blockScore;

  @NonNull
  public final AppCompatTextView btnLook;

  @NonNull
  public final AppCompatImageView ivMascot;

  @NonNull
  public final ProgressCircleAndNumberView progress;

  @NonNull
  public final ProgressBar progressCause;

  @NonNull
  public final ProgressBar progressLove;

  @NonNull
  public final ProgressBar progressPhase;

  @NonNull
  public final AppCompatTextView tvCause;

  @NonNull
  public final AppCompatTextView tvCauseScore;

  @NonNull
  public final LastClickTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDateWeek;

  @NonNull
  public final AppCompatTextView tvLove;

  @NonNull
  public final AppCompatTextView tvLoveScore;

  @NonNull
  public final AppCompatTextView tvPhase;

  @NonNull
  public final AppCompatTextView tvPhaseScore;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWelcome;

  /**
   * Backing value for getData; since setData is abstract here, only a subclass writes it, and it
   * stays null until then.
   */
  @Bindable
  public oms.mmc.fortunetelling.corelibrary.bean.HomeXzDayFortuneData mData;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding; each view argument is
   * stored as given in the field of the same name.
   */
  public HomeDateNewbieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout blockRoot, ConstraintLayout blockScore, AppCompatTextView btnLook,
      AppCompatImageView ivMascot, ProgressCircleAndNumberView progress,
      ProgressBar progressCause, ProgressBar progressLove, ProgressBar progressPhase,
      AppCompatTextView tvCause, AppCompatTextView tvCauseScore, LastClickTextView tvContent,
      AppCompatTextView tvDate, AppCompatTextView tvDateWeek, AppCompatTextView tvLove,
      AppCompatTextView tvLoveScore, AppCompatTextView tvPhase, AppCompatTextView tvPhaseScore,
      TextView tvScore, AppCompatTextView tvTitle, AppCompatTextView tvWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockRoot = blockRoot;
    this.blockScore = blockScore;
    this.btnLook = btnLook;
    this.ivMascot = ivMascot;
    this.progress = progress;
    this.progressCause = progressCause;
    this.progressLove = progressLove;
    this.progressPhase = progressPhase;
    this.tvCause = tvCause;
    this.tvCauseScore = tvCauseScore;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvDateWeek = tvDateWeek;
    this.tvLove = tvLove;
    this.tvLoveScore = tvLoveScore;
    this.tvPhase = tvPhase;
    this.tvPhaseScore = tvPhaseScore;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
    this.tvWelcome = tvWelcome;
  }

  /**
   * Abstract so the implementing subclass decides how the value is stored and applied to the
   * views; null is accepted.
   */
  public abstract void setData(
      @Nullable oms.mmc.fortunetelling.corelibrary.bean.HomeXzDayFortuneData data);

  @Nullable
  public oms.mmc.fortunetelling.corelibrary.bean.HomeXzDayFortuneData getData() {
    return mData;
  }

  @NonNull
  public static HomeDateNewbieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and returns whatever the four-argument overload
    // builds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeDateNewbieBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: forwards to the two-argument overload, which inflates with root null and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeDateNewbieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here is what ties this binding to its XML; ViewDataBinding inflates that
    // layout and returns the matching binding.
    return ViewDataBinding.<HomeDateNewbieBinding>inflateInternal(inflater, R.layout.core_binder_home_date_newbie, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeDateNewbieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeDateNewbieBinding>inflateInternal(inflater, R.layout.core_binder_home_date_newbie, null, false, component);
  }

  public static HomeDateNewbieBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeDateNewbieBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with the layout id; the cast relies on the view coming
    // from core_binder_home_date_newbie.
    return (HomeDateNewbieBinding)bind(component, view, R.layout.core_binder_home_date_newbie);
  }
}
