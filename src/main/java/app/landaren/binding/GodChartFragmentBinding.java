/*
 * Gives typed access to the views and the GodChartModel variable of layout
 * lj_bzpp_fragment_god_chart, on top of ViewDataBinding. A concrete subclass, reached through
 * inflateInternal or ViewDataBinding.bind, supplies setVm. The static factories here only choose a
 * parent, an attach mode and a binding component, and every one of them ends at the same layout
 * id. The three view fields are set once by the constructor and cannot change afterwards.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.model.GodChartModel;

public abstract class GodChartFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BaseLoadView vBaseLoadView;

  @NonNull
  public final MultipleUserView vMultipleUserView;

  @NonNull
  public final MultipleUserView vMultipleUserViewBottom;

  /**
   * Holds the last model stored for the layout, and getVm returns it as is, so it is null until
   * something sets it.
   */
  public GodChartModel mVm;

  public GodChartFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseLoadView vBaseLoadView, MultipleUserView vMultipleUserView,
      MultipleUserView vMultipleUserViewBottom) {
    // _localFieldCount tells ViewDataBinding how many observable slots to track for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.vBaseLoadView = vBaseLoadView;
    this.vMultipleUserView = vMultipleUserView;
    this.vMultipleUserViewBottom = vMultipleUserViewBottom;
  }

  public abstract void setVm(@Nullable GodChartModel vm);

  @Nullable
  public GodChartModel getVm() {
    return mVm;
  }

  @NonNull
  public static GodChartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered through DataBindingUtil, which is null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static GodChartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates lj_bzpp_fragment_god_chart against root and returns its binding; with attachToRoot
    // false the caller must add the view itself.
    return ViewDataBinding.<GodChartFragmentBinding>inflateInternal(inflater, R.layout.lj_bzpp_fragment_god_chart, root, attachToRoot, component);
  }

  @NonNull
  public static GodChartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static GodChartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false the view comes back detached, and its layout
    // parameters are not resolved against any parent.
    return ViewDataBinding.<GodChartFragmentBinding>inflateInternal(inflater, R.layout.lj_bzpp_fragment_god_chart, null, false, component);
  }

  public static GodChartFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static GodChartFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of lj_bzpp_fragment_god_chart.
    return (GodChartFragmentBinding)ViewDataBinding.bind(component, view, R.layout.lj_bzpp_fragment_god_chart);
  }
}
