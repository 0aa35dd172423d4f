/*
 * Declares the binding for the layout plug_fragment_zw_life_chart, whose only exposed member is
 * the MingPanView field. There are no bindable variables, so the binding serves only to reach that
 * view. The inflate overloads create the layout through ViewDataBinding.inflateInternal, and the
 * bind overloads wrap an already inflated view through ViewDataBinding.bind. Both use the same
 * layout id and DataBindingUtil's default component when none is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.fortunetelling.independent.elrevan.view.MingPanView;
import oms.mmc.dramevex.plug.R;

public abstract class ZwLifeChartFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MingPanView vMingPanView;

  /**
   * Keeps the view passed by the concrete binding. It is annotated non-null, so the layout is
   * expected to contain it.
   */
  public ZwLifeChartFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MingPanView vMingPanView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vMingPanView = vMingPanView;
  }

  @NonNull
  public static ZwLifeChartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZwLifeChartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZwLifeChartFragmentBinding>inflateInternal(inflater, R.layout.plug_fragment_zw_life_chart, root, attachToRoot, component);
  }

  @NonNull
  public static ZwLifeChartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZwLifeChartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is returned detached.
    return ViewDataBinding.<ZwLifeChartFragmentBinding>inflateInternal(inflater, R.layout.plug_fragment_zw_life_chart, null, false, component);
  }

  public static ZwLifeChartFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZwLifeChartFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ZwLifeChartFragmentBinding)bind(component, view, R.layout.plug_fragment_zw_life_chart);
  }
}
