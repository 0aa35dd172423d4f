/*
 * Holds the views of the lj_ai_item_main_record item, plus one bindable record of type
 * MainReportScoreBinder.ReportDataModel. The views are two score groups and two more views. Each
 * group pairs a ConstraintLayout, a CircularProgressView and name, intro and score text views. The
 * other two are a name label and an ImageView. Instances come only from the static inflate and
 * bind methods, and those without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward. setRecord is abstract, so how the record
 * reaches the views depends on a concrete subclass, while getRecord just reads the public field.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.ai.holder.MainReportScoreBinder;
import oms.mmc.liba_power.tarot.widget.CircularProgressView;

public abstract class MainRecordItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFaceScore;

  @NonNull
  public final ConstraintLayout clPalmistryScore;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final CircularProgressView pvFaceScore;

  @NonNull
  public final CircularProgressView pvPalmistryScore;

  @NonNull
  public final TextView tvFaceIntro;

  @NonNull
  public final TextView tvFaceName;

  @NonNull
  public final TextView tvFaceScore;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvPalmistryIntro;

  @NonNull
  public final TextView tvPalmistryName;

  @NonNull
  public final TextView tvPalmistryScore;

  /**
   * The single bindable value, read by getRecord. Only a concrete subclass's setRecord decides
   * when it changes.
   */
  public MainReportScoreBinder.ReportDataModel record;

  /**
   * Stores each view as a final field in parameter order. Many arguments share the TextView type,
   * so swapping two of them, such as tvFaceName and tvFaceIntro, still compiles but wires the
   * wrong view.
   */
  public MainRecordItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clFaceScore, ConstraintLayout clPalmistryScore,
      ImageView ivMore, CircularProgressView pvFaceScore,
      CircularProgressView pvPalmistryScore, TextView tvFaceIntro, TextView tvFaceName,
      TextView tvFaceScore, AppCompatTextView tvName, TextView tvPalmistryIntro,
      TextView tvPalmistryName, TextView tvPalmistryScore) {
    // _localFieldCount is passed straight to ViewDataBinding, which uses it to size its table of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clFaceScore = clFaceScore;
    this.clPalmistryScore = clPalmistryScore;
    this.ivMore = ivMore;
    this.pvFaceScore = pvFaceScore;
    this.pvPalmistryScore = pvPalmistryScore;
    this.tvFaceIntro = tvFaceIntro;
    this.tvFaceName = tvFaceName;
    this.tvFaceScore = tvFaceScore;
    this.tvName = tvName;
    this.tvPalmistryIntro = tvPalmistryIntro;
    this.tvPalmistryName = tvPalmistryName;
    this.tvPalmistryScore = tvPalmistryScore;
  }

  public abstract void setRecord(@Nullable MainReportScoreBinder.ReportDataModel record);

  /**
   * Returns null until a record is assigned. Reading it does not schedule a rebind.
   */
  @Nullable
  public MainReportScoreBinder.ReportDataModel getRecord() {
    return record;
  }

  @NonNull
  public static MainRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the default component and forwards, so this overload and the four-argument one produce
    // the same binding.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate path ends here or at the next overload, so the layout id must match in both
    // and in bind below.
    return ViewDataBinding.<MainRecordItemBinding>inflateInternal(inflater, R.layout.lj_ai_item_main_record, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static MainRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the returned root is not inside any container
    // until the caller adds it.
    return ViewDataBinding.<MainRecordItemBinding>inflateInternal(inflater, R.layout.lj_ai_item_main_record, null, false, component);
  }

  public static MainRecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainRecordItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an lj_ai_item_main_record layout, or the cast to this type does not
    // hold.
    return (MainRecordItemBinding)bind(component, view, R.layout.lj_ai_item_main_record);
  }
}
