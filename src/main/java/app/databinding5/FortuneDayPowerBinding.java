/*
 * Abstract data-binding base for the layout lj_adapter_home_fortune_day_power. It exposes three
 * content text views, three power text views and the binding of an included title layout as final
 * public fields. The constructor fills these fields once from references the caller has already
 * resolved. The static inflate and bind overloads all pass this layout id to ViewDataBinding, and
 * the short forms add DataBindingUtil's default component. The class declares no bindable
 * variables, so callers write text into the views directly.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import binding.HomeTitleBinding;

import oms.mmc.fortunetelling.corelibrary.R;

public abstract class FortuneDayPowerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView content1View;

  @NonNull
  public final AppCompatTextView content2View;

  @NonNull
  public final AppCompatTextView content3View;

  /**
   * Holds the nested binding object of an included layout, not a View, so its own views are
   * reached through its fields.
   */
  @NonNull
  public final HomeTitleBinding homeTitleLayout;

  @NonNull
  public final AppCompatTextView power1TextView;

  @NonNull
  public final AppCompatTextView power2TextView;

  @NonNull
  public final AppCompatTextView power3TextView;

  /**
   * The int count is passed straight to ViewDataBinding, which sizes its table of observed fields
   * from it; the seven view arguments follow the declaration order of the fields.
   */
  public FortuneDayPowerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView content1View, AppCompatTextView content2View,
      AppCompatTextView content3View, HomeTitleBinding homeTitleLayout,
      AppCompatTextView power1TextView, AppCompatTextView power2TextView,
      AppCompatTextView power3TextView) {
    // The superclass must be constructed before the final fields are assigned, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.content1View = content1View;
    this.content2View = content2View;
    this.content3View = content3View;
    this.homeTitleLayout = homeTitleLayout;
    this.power1TextView = power1TextView;
    this.power2TextView = power2TextView;
    this.power3TextView = power3TextView;
  }

  @NonNull
  public static FortuneDayPowerBinding inflate(@NonNull LayoutInflater inflater) {
    // A single-argument call takes the null-parent, attachToRoot false path.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FortuneDayPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FortuneDayPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null the layout is inflated without a parent, so attachToRoot has no effect.
    return ViewDataBinding.<FortuneDayPowerBinding>inflateInternal(inflater, R.layout.lj_adapter_home_fortune_day_power, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FortuneDayPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FortuneDayPowerBinding>inflateInternal(inflater, R.layout.lj_adapter_home_fortune_day_power, null, false, component);
  }

  public static FortuneDayPowerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FortuneDayPowerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding registered for this layout id is a FortuneDayPowerBinding
    // subclass.
    return (FortuneDayPowerBinding)bind(component, view, R.layout.lj_adapter_home_fortune_day_power);
  }
}
