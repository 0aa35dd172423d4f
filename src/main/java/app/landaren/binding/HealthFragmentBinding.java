/*
 * Exposes the layout lj_bzpp_fragment_health through data binding. The final fields hold a loading
 * view and two MultipleUserView instances. The layout variables are an ItemAdapter and a
 * HealthGoodModel. Instances come from the inflate or bind factories, which look up the layout by
 * id and cast the library's result to this abstract type. Setters are abstract, and the getters
 * return the public fields.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.model.HealthGoodModel;

public abstract class HealthFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BaseLoadView vBaseLoadView;

  @NonNull
  public final MultipleUserView vMultipleUserView;

  @NonNull
  public final MultipleUserView vMultipleUserViewBottom;

  /**
   * Public and also written by setMAdapter, so getMAdapter returns whichever value was stored
   * last, by the setter or by direct assignment.
   */
  public ItemAdapter mAdapter;

  public HealthGoodModel vm;

  /**
   * The views are stored as given, and the count of observed local fields goes to the base class
   * unchanged.
   */
  public HealthFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseLoadView vBaseLoadView, MultipleUserView vMultipleUserView,
      MultipleUserView vMultipleUserViewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBaseLoadView = vBaseLoadView;
    this.vMultipleUserView = vMultipleUserView;
    this.vMultipleUserViewBottom = vMultipleUserViewBottom;
  }

  public abstract void setMAdapter(@Nullable ItemAdapter mAdapter);

  @Nullable
  public ItemAdapter getMAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable HealthGoodModel vm);

  @Nullable
  public HealthGoodModel getVm() {
    return vm;
  }

  /**
   * When root is given it lends layout parameters, and it also receives the new view if
   * attachToRoot is true.
   */
  @NonNull
  public static HealthFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent, so the inflated root is detached and gets no parent-derived layout
   * parameters.
   */
  @NonNull
  public static HealthFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HealthFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HealthFragmentBinding>inflateInternal(inflater, R.layout.lj_bzpp_fragment_health, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HealthFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HealthFragmentBinding>inflateInternal(inflater, R.layout.lj_bzpp_fragment_health, null, false, component);
  }

  /**
   * Uses the default component for a view already inflated from lj_bzpp_fragment_health.
   */
  public static HealthFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant takes an explicit component; the cast assumes the library's binding belongs to
   * lj_bzpp_fragment_health.
   */
  @Deprecated
  public static HealthFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (HealthFragmentBinding)bind(component, view, R.layout.lj_bzpp_fragment_health);
  }
}
