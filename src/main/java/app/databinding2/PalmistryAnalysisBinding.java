/*
 * Declares the binding type for the palmistry analysis screen. It holds the view model plus direct
 * references to the screen's views: a scanning block with its text and scanner view, five step
 * blocks each with an icon and a label, a tab layout, background and photo images, a top bar and a
 * loading view. The constructor stores every view it is given, and the static helpers inflate the
 * palmistry analysis layout or bind an existing view, returning this type. The non-deprecated
 * helpers pass the default binding component to the deprecated overloads that do the work.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.ai.vm.PalmistryAnalysisViewModel;
import oms.mmc.liba_power.widget.AiPalmistryView;

public abstract class PalmistryAnalysisBinding extends ViewDataBinding {

  /**
   * Null until assigned; getVm returns the current value without checks.
   */
  public PalmistryAnalysisViewModel vm;

  public final LinearLayout blockScanning;

  /**
   * blockStep1 to blockStep5 pair by number with ivStep1 to ivStep5 and tvStep1 to tvStep5.
   */
  public final ConstraintLayout blockStep1;

  public final ConstraintLayout blockStep2;

  public final ConstraintLayout blockStep3;

  public final ConstraintLayout blockStep4;

  public final ConstraintLayout blockStep5;

  public final ImageView ivBg;

  public final ImageView ivPhoto;

  public final ImageView ivStep1;

  public final ImageView ivStep2;

  public final ImageView ivStep3;

  public final ImageView ivStep4;

  public final ImageView ivStep5;

  public final TabLayout tabLayout;

  public final TextView tvScanning;

  public final TextView tvStep1;

  public final TextView tvStep2;

  public final TextView tvStep3;

  public final TextView tvStep4;

  public final TextView tvStep5;

  public final BaseTopView vBaseTopView;

  public final BaseLoadView vLoading;

  public final AiPalmistryView vScanner;

  /**
   * Views arrive as resolved references, and _localFieldCount is handed to ViewDataBinding as the
   * number of observed fields.
   */
  public PalmistryAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout blockScanning, ConstraintLayout blockStep1, ConstraintLayout blockStep2,
      ConstraintLayout blockStep3, ConstraintLayout blockStep4, ConstraintLayout blockStep5,
      ImageView ivBg, ImageView ivPhoto, ImageView ivStep1, ImageView ivStep2, ImageView ivStep3,
      ImageView ivStep4, ImageView ivStep5, TabLayout tabLayout, TextView tvScanning,
      TextView tvStep1, TextView tvStep2, TextView tvStep3, TextView tvStep4, TextView tvStep5,
      BaseTopView vBaseTopView, BaseLoadView vLoading, AiPalmistryView vScanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockScanning = blockScanning;
    this.blockStep1 = blockStep1;
    this.blockStep2 = blockStep2;
    this.blockStep3 = blockStep3;
    this.blockStep4 = blockStep4;
    this.blockStep5 = blockStep5;
    this.ivBg = ivBg;
    this.ivPhoto = ivPhoto;
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.ivStep3 = ivStep3;
    this.ivStep4 = ivStep4;
    this.ivStep5 = ivStep5;
    this.tabLayout = tabLayout;
    this.tvScanning = tvScanning;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvStep4 = tvStep4;
    this.tvStep5 = tvStep5;
    this.vBaseTopView = vBaseTopView;
    this.vLoading = vLoading;
    this.vScanner = vScanner;
  }

  /**
   * Abstract, so a concrete subclass decides how a new view model reaches these views.
   */
  public abstract void setVm(PalmistryAnalysisViewModel vm);

  public PalmistryAnalysisViewModel getVm() {
    return vm;
  }

  public static PalmistryAnalysisBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether the inflated layout joins
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PalmistryAnalysisBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object deprecatedComponent) {
    return (PalmistryAnalysisBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_ai_activity_palmistry_analysis, root, attachToRoot, deprecatedComponent);
  }

  public static PalmistryAnalysisBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PalmistryAnalysisBinding inflate(LayoutInflater inflater,
      Object deprecatedComponent) {
    return (PalmistryAnalysisBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_ai_activity_palmistry_analysis, null, false, deprecatedComponent);
  }

  public static PalmistryAnalysisBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PalmistryAnalysisBinding bind(View view,
      Object deprecatedComponent) {
    // Throws ClassCastException when the view's binding is of another type.
    return (PalmistryAnalysisBinding)bind(deprecatedComponent, view, R.layout.lj_ai_activity_palmistry_analysis);
  }
}
