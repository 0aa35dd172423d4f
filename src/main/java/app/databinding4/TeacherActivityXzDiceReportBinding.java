/*
 * Holds the views of a dice report-detail screen: a send block with its button, three image views,
 * a BaseLoadView and a BaseTopView. Two bindable values are declared, an ItemAdapter and an
 * XzDiceDetailVM. Each has an abstract setter implemented by a concrete binding and a getter that
 * reads the matching m-field. An instance comes from inflate, which inflates the report layout, or
 * from bind on a view already inflated from it.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.vm.XzDiceDetailVM;

/**
 *   骰子圆盘报告详情
 */
public abstract class TeacherActivityXzDiceReportBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout blockSend;

  @NonNull
  public final AppCompatTextView btnSend;

  @NonNull
  public final AppCompatImageView vAIv1;

  @NonNull
  public final AppCompatImageView vAIv2;

  @NonNull
  public final AppCompatImageView vAIv3;

  @NonNull
  public final BaseLoadView vBaseLoadView;

  @NonNull
  public final BaseTopView vBaseTopView;

  /**
   * Read by getMAdapter. It holds whatever the concrete setMAdapter last stored, and null before
   * that.
   */
  @Bindable
  public ItemAdapter mAdapter;

  @Bindable
  public XzDiceDetailVM mVm;

  /**
   * Stores the seven views already found. localFieldCount goes to ViewDataBinding unchanged.
   */
  public TeacherActivityXzDiceReportBinding(@Nullable Object _bindingComponent,
      @NonNull View root, int localFieldCount, ConstraintLayout blockSend,
      AppCompatTextView btnSend, AppCompatImageView vAIv1, AppCompatImageView vAIv2,
      AppCompatImageView vAIv3, BaseLoadView vBaseLoadView, BaseTopView vBaseTopView) {
    super(_bindingComponent, root, localFieldCount);
    this.blockSend = blockSend;
    this.btnSend = btnSend;
    this.vAIv1 = vAIv1;
    this.vAIv2 = vAIv2;
    this.vAIv3 = vAIv3;
    this.vBaseLoadView = vBaseLoadView;
    this.vBaseTopView = vBaseTopView;
  }

  /**
   * The accessor pair takes its name from the variable mAdapter, so callers use setMAdapter here
   * rather than setAdapter.
   */
  public abstract void setMAdapter(@Nullable ItemAdapter mAdapter);

  @Nullable
  public ItemAdapter getMAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable XzDiceDetailVM vm);

  @Nullable
  public XzDiceDetailVM getVm() {
    return mVm;
  }

  @NonNull
  public static TeacherActivityXzDiceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TeacherActivityXzDiceReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeacherActivityXzDiceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the raw inflateInternal result. A layout id mapped to another binding class would fail
    // with ClassCastException.
    return (TeacherActivityXzDiceReportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.teacher_activity_xz_dice_report, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TeacherActivityXzDiceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means the returned root has no parent and no parent layout
    // params.
    return (TeacherActivityXzDiceReportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.teacher_activity_xz_dice_report, null, false, component);
  }

  public static TeacherActivityXzDiceReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeacherActivityXzDiceReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that the base class maps for the report layout id.
    return (TeacherActivityXzDiceReportBinding)bind(component, view, R.layout.teacher_activity_xz_dice_report);
  }
}
