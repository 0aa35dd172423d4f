/*
 * Holds the bindings for the lj_adapter_home_horoscope_util layout: one included HomeTitleBinding
 * for the title area, plus two bindable variables, a HomeHoroscopeUtilBinder adapter and a raw
 * list. Subclasses supply setAdapter and setList, and the getters return mAdapter and mList as
 * stored. Every inflate and bind factory resolves to the same layout id. Where no component is
 * passed, they fall back to DataBindingUtil's default component.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import binding.HomeTitleBinding;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeUtilBinder;

public abstract class AdapterHomeHoroscopeUtilBinding extends ViewDataBinding {
  /**
   * The nested binding of the included title layout; its views are reached through this object,
   * not as fields of this class.
   */
  @NonNull
  public final HomeTitleBinding homeTitleLayout;

  /**
   * Typed as HomeHoroscopeUtilBinder rather than a general adapter; it stays null until a subclass
   * setter assigns it.
   */
  public HomeHoroscopeUtilBinder mAdapter;

  public List mList;

  public AdapterHomeHoroscopeUtilBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HomeTitleBinding homeTitleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeTitleLayout = homeTitleLayout;
  }

  public abstract void setAdapter(@Nullable HomeHoroscopeUtilBinder adapter);

  @Nullable
  public HomeHoroscopeUtilBinder getAdapter() {
    return mAdapter;
  }

  public abstract void setList(@Nullable List list);

  @Nullable
  public List getList() {
    return mList;
  }

  @NonNull
  public static AdapterHomeHoroscopeUtilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that supplies the default binding component and keeps the caller's root
    // and attach choice.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomeHoroscopeUtilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (AdapterHomeHoroscopeUtilBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_adapter_home_horoscope_util, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static AdapterHomeHoroscopeUtilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomeHoroscopeUtilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // No parent and no attach, so no parent layout params are applied and the caller adds the view
    // itself.
    return (AdapterHomeHoroscopeUtilBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_adapter_home_horoscope_util, null, false, _bindingComponent);
  }

  public static AdapterHomeHoroscopeUtilBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHomeHoroscopeUtilBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Binds an existing view; the cast assumes that view was inflated from this same layout.
    return (AdapterHomeHoroscopeUtilBinding)bind(_bindingComponent, view, R.layout.lj_adapter_home_horoscope_util);
  }
}
