/*
 * Declares the binding for a layout holding a BaseLoadView, a TabLayout, two TextViews and a
 * ViewPager2, with one bindable view model of type ZWLifeAnalyseMainModel. setVm is abstract, so a
 * concrete subclass stores the model and schedules the view updates, while getVm only returns mVm
 * and gives null until something assigns it. Every static factory resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout resource. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.dramevex.plug.R;
import oms.mmc.zwplus.model.ZWLifeAnalyseMainModel;

public abstract class LifeAnalyseBinding extends ViewDataBinding {
  @NonNull
  public final BaseLoadView vBaseLoadView;

  @NonNull
  public final TabLayout vTl;

  @NonNull
  public final TextView vTvSuspend1;

  @NonNull
  public final TextView vTvSuspend2;

  @NonNull
  public final ViewPager2 vVp2;

  public ZWLifeAnalyseMainModel mVm;

  /**
   * Passes the component, root and observed-field count up to ViewDataBinding and keeps the five
   * located child views as final fields.
   */
  public LifeAnalyseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseLoadView vBaseLoadView, TabLayout vTl, TextView vTvSuspend1, TextView vTvSuspend2,
      ViewPager2 vVp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBaseLoadView = vBaseLoadView;
    this.vTl = vTl;
    this.vTvSuspend1 = vTvSuspend1;
    this.vTvSuspend2 = vTvSuspend2;
    this.vVp2 = vVp2;
  }

  /**
   * Left to the concrete binding, which decides how the model reaches the pager, tabs and text
   * views.
   */
  public abstract void setVm(@Nullable ZWLifeAnalyseMainModel vm);

  @Nullable
  public ZWLifeAnalyseMainModel getVm() {
    return mVm;
  }

  @NonNull
  public static LifeAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shares the four-argument path so the layout resource is named in one place per factory kind.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LifeAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LifeAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // root and attachToRoot control whether the inflated tree is added to the given parent; the
    // layout resource fixes which binding class comes back.
    return (LifeAnalyseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_zw_fragment_life_analyse_multi, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LifeAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with attachToRoot false leaves the inflated tree without a parent.
    return (LifeAnalyseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_zw_fragment_life_analyse_multi, null, false, bindingComponent);
  }

  public static LifeAnalyseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LifeAnalyseBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps an already inflated view of this layout rather than creating a new tree.
    return (LifeAnalyseBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.lj_plug_zw_fragment_life_analyse_multi);
  }
}
