/*
 * Abstract data-binding base for the layout lj_adapter_home_horoscope_qifutai. It exposes five
 * text views, an image view, a LinearLayout and the binding of an included title layout as final
 * public fields. The constructor assigns these once from references the caller has already
 * resolved. The static inflate and bind overloads all pass this layout id to ViewDataBinding, and
 * the short forms add DataBindingUtil's default component. With no bindable variables declared
 * here, callers fill the views directly.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import binding.HomeTitleBinding;

import oms.mmc.fortunetelling.corelibrary.R;

public abstract class HoroscopeQifutaiBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView allDayView;

  @NonNull
  public final AppCompatTextView continueDayView;

  @NonNull
  public final AppCompatTextView descNameView;

  /**
   * goBtn is declared as an AppCompatTextView, so any button behavior comes from the layout or a
   * click listener, not from a Button type.
   */
  @NonNull
  public final AppCompatTextView goBtn;

  @NonNull
  public final AppCompatImageView godImgView;

  @NonNull
  public final LinearLayout godLayout;

  @NonNull
  public final AppCompatTextView godNameView;

  /**
   * A nested binding of an included layout, not a View; reach its children through its own fields.
   */
  @NonNull
  public final HomeTitleBinding homeTitleLayout;

  /**
   * The int is forwarded to ViewDataBinding as the number of observed-field slots; the eight view
   * arguments follow the declaration order of the fields.
   */
  public HoroscopeQifutaiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView allDayView, AppCompatTextView continueDayView,
      AppCompatTextView descNameView, AppCompatTextView goBtn, AppCompatImageView godImgView,
      LinearLayout godLayout, AppCompatTextView godNameView, HomeTitleBinding homeTitleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allDayView = allDayView;
    this.continueDayView = continueDayView;
    this.descNameView = descNameView;
    this.goBtn = goBtn;
    this.godImgView = godImgView;
    this.godLayout = godLayout;
    this.godNameView = godNameView;
    this.homeTitleLayout = homeTitleLayout;
  }

  @NonNull
  public static HoroscopeQifutaiBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form uses a null parent and no attachment, so the caller adds the root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HoroscopeQifutaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HoroscopeQifutaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches this call, with the layout id fixed to
    // lj_adapter_home_horoscope_qifutai.
    return ViewDataBinding.<HoroscopeQifutaiBinding>inflateInternal(inflater, R.layout.lj_adapter_home_horoscope_qifutai, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HoroscopeQifutaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HoroscopeQifutaiBinding>inflateInternal(inflater, R.layout.lj_adapter_home_horoscope_qifutai, null, false, component);
  }

  public static HoroscopeQifutaiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HoroscopeQifutaiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding produced for this layout id is a HoroscopeQifutaiBinding
    // subclass.
    return (HoroscopeQifutaiBinding)bind(component, view, R.layout.lj_adapter_home_horoscope_qifutai);
  }
}
