/*
 * Declares the binding for a layout with a ConstraintLayout parent, a FrameLayout and a
 * MingPanView, plus one bindable ElrevanMonthViewModel. setVm is abstract, so the concrete binding
 * handles storing the model and updating the views, while getVm just returns mVm. The static
 * inflate and bind factories route through ViewDataBinding with one fixed layout resource, and
 * those without a component argument use DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.fortunetelling.independent.elrevan.view.MingPanView;
import oms.mmc.dramevex.plug.R;
import oms.mmc.zwplus.model.ElrevanMonthViewModel;

public abstract class MonthChartBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout vClParent;

  @NonNull
  public final FrameLayout vFlCenter;

  @NonNull
  public final MingPanView vMingPanView;

  public ElrevanMonthViewModel mVm;

  /**
   * Forwards the component, root and observed-field count to ViewDataBinding and keeps the three
   * located views.
   */
  public MonthChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout vClParent, FrameLayout vFlCenter, MingPanView vMingPanView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vClParent = vClParent;
    this.vFlCenter = vFlCenter;
    this.vMingPanView = vMingPanView;
  }

  /**
   * The concrete binding decides what the model drives; getVm reflects only what that
   * implementation writes into mVm.
   */
  public abstract void setVm(@Nullable ElrevanMonthViewModel vm);

  @Nullable
  public ElrevanMonthViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MonthChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reuses the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MonthChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MonthChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The layout resource fixes which binding class is built; root and attachToRoot decide whether
    // the tree joins the parent.
    return (MonthChartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_zw_activity_month_chart, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static MonthChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attaching, so the caller places the root view itself.
    return (MonthChartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_zw_activity_month_chart, null, false, bindingComponent);
  }

  public static MonthChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MonthChartBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Attaches this binding to a view already inflated from the same layout.
    return (MonthChartBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.lj_plug_zw_activity_month_chart);
  }
}
