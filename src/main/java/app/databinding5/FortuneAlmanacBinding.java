/*
 * Declares the views of the lj_adapter_home_fortune_almanac_js layout and the static factories
 * that inflate or bind it through the data binding library. Every overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout resource. The
 * non-deprecated overloads only add DataBindingUtil.getDefaultComponent() as the component.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import binding.HomeTitleBinding;
import oms.mmc.fortunetelling.corelibrary.R;

public abstract class FortuneAlmanacBinding extends ViewDataBinding {
  /**
   * An included layout wrapped in its own binding, so its views are reached through this field
   * rather than directly.
   */
  @NonNull
  public final HomeTitleBinding homeTitleLayout;

  @NonNull
  public final ImageView vIvLP;

  @NonNull
  public final TextView vTvCai;

  @NonNull
  public final TextView vTvGui;

  @NonNull
  public final TextView vTvSheng;

  @NonNull
  public final TextView vTvXi;

  public FortuneAlmanacBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeTitleBinding homeTitleLayout, ImageView vIvLP, TextView vTvCai, TextView vTvGui,
      TextView vTvSheng, TextView vTvXi) {
    // _localFieldCount is passed through unchanged to the base class along with the component and
    // root.
    super(_bindingComponent, _root, _localFieldCount);
    this.homeTitleLayout = homeTitleLayout;
    this.vIvLP = vIvLP;
    this.vTvCai = vTvCai;
    this.vTvGui = vTvGui;
    this.vTvSheng = vTvSheng;
    this.vTvXi = vTvXi;
  }

  @NonNull
  public static FortuneAlmanacBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. root is marked non-null here, even though the
    // four-argument form accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FortuneAlmanacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_adapter_home_fortune_almanac_js, root, attachToRoot, component);
  }

  @NonNull
  public static FortuneAlmanacBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FortuneAlmanacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned binding's root is not attached and gets no layout
    // params from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_adapter_home_fortune_almanac_js, null, false, component);
  }

  public static FortuneAlmanacBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FortuneAlmanacBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding by the layout id passed here. The cast assumes the
    // view was inflated from that layout.
    return (FortuneAlmanacBinding)ViewDataBinding.bind(component, view, R.layout.lj_adapter_home_fortune_almanac_js);
  }
}
