/*
 * Declares the data-binding class for a month-analysis item layout that exposes a single TextView
 * and has no variables. The constructor stores that view after the base class registers the root.
 * The framework creates the concrete subclass. Every inflate and bind overload ends in
 * ViewDataBinding with the same layout resource, and the overloads without a component pass
 * DataBindingUtil's default.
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

import oms.mmc.dramevex.plug.R;

public abstract class MonthAnalyseDetailBinding extends ViewDataBinding {

  @NonNull
  public final TextView vTvContent;

  /**
   * vTvContent is the view the framework located in the layout. It is stored only after the base
   * constructor has run.
   */
  public MonthAnalyseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView vTvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vTvContent = vTvContent;
  }

  @NonNull
  public static MonthAnalyseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MonthAnalyseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root to a view hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MonthAnalyseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MonthAnalyseDetailBinding>inflateInternal(inflater, R.layout.lj_plug_zw_adapter_month_analyse_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MonthAnalyseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so no container layout params are applied and nothing is
    // attached.
    return ViewDataBinding.<MonthAnalyseDetailBinding>inflateInternal(inflater, R.layout.lj_plug_zw_adapter_month_analyse_detail, null, false, component);
  }

  public static MonthAnalyseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MonthAnalyseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was inflated from a different layout, because the framework picks
    // the class by layout id.
    return (MonthAnalyseDetailBinding)bind(component, view, R.layout.lj_plug_zw_adapter_month_analyse_detail);
  }
}
