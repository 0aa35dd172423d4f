/*
 * Declares the data-binding holder for the horoscope main screen: twelve view references plus one
 * bindable model, mVm. setVm is abstract, so a concrete subclass stores the model and schedules
 * the rebind, while getVm returns whatever was last stored. All the inflate and bind overloads
 * target the same layout, lj_bzpp_activity_horoscope_main; the forms without a component pass the
 * default binding component to the deprecated ones, which call ViewDataBinding to inflate or wrap
 * the view.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.model.HoroscopeMainModel;

public abstract class HoroscopeMainBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final BaseLoadView vBaseLoadView;

  @NonNull
  public final BaseTopView vBaseTopView;

  @NonNull
  public final ImageView vIvSex;

  @NonNull
  public final LinearLayout vLlPPContent;

  @NonNull
  public final MultipleUserView vMultipleUserView;

  @NonNull
  public final MultipleUserView vMultipleUserViewBottom;

  @NonNull
  public final TextView vTvBirthday;

  @NonNull
  public final TextView vTvFree;

  @NonNull
  public final TextView vTvName;

  @NonNull
  public final TextView vTvTitle2;

  @NonNull
  public final TextView vTvTitleMonth;

  /**
   * The model bound to the layout; getVm returns it as is, and it stays null until a setter stores
   * one.
   */
  @Bindable
  public HoroscopeMainModel mVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
   * views are stored as given, so callers reach them without id lookups.
   */
  public HoroscopeMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView nestedScrollView, BaseLoadView vBaseLoadView, BaseTopView vBaseTopView,
      ImageView vIvSex, LinearLayout vLlPPContent, MultipleUserView vMultipleUserView,
      MultipleUserView vMultipleUserViewBottom, TextView vTvBirthday, TextView vTvFree,
      TextView vTvName, TextView vTvTitle2, TextView vTvTitleMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nestedScrollView = nestedScrollView;
    this.vBaseLoadView = vBaseLoadView;
    this.vBaseTopView = vBaseTopView;
    this.vIvSex = vIvSex;
    this.vLlPPContent = vLlPPContent;
    this.vMultipleUserView = vMultipleUserView;
    this.vMultipleUserViewBottom = vMultipleUserViewBottom;
    this.vTvBirthday = vTvBirthday;
    this.vTvFree = vTvFree;
    this.vTvName = vTvName;
    this.vTvTitle2 = vTvTitle2;
    this.vTvTitleMonth = vTvTitleMonth;
  }

  public abstract void setVm(@Nullable HoroscopeMainModel vm);

  @Nullable
  public HoroscopeMainModel getVm() {
    return mVm;
  }

  @NonNull
  public static HoroscopeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HoroscopeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HoroscopeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; the component is passed through
    // unchanged, even when null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_activity_horoscope_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HoroscopeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_activity_horoscope_main, null, false, component);
  }

  public static HoroscopeMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HoroscopeMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the result is cast to this type, so the view must
    // come from lj_bzpp_activity_horoscope_main.
    return (HoroscopeMainBinding)ViewDataBinding.bind(component, view, R.layout.lj_bzpp_activity_horoscope_main);
  }
}
