/*
 * Abstract data-binding base for a layout with a load view, two MultipleUserView fields, a sex
 * icon and several text views, bound to a ZWMonthAnalyseAdapter and a ZWMonthAnalyseModel. The
 * setters are abstract and implemented by a library-built subclass that writes mAdapter and mVm,
 * which the getters return. The inflate and bind overloads all route to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, adding the default
 * component when none is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.dramevex.plug.R;
import oms.mmc.zwplus.adapter.ZWMonthAnalyseAdapter;
import oms.mmc.zwplus.model.ZWMonthAnalyseModel;

public abstract class ZwMonthAnalyseBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final BaseLoadView vBaseLoadView;

  @NonNull
  public final ImageView vIvSex;

  @NonNull
  public final MultipleUserView vMultipleUserView;

  @NonNull
  public final MultipleUserView vMultipleUserViewBottom;

  @NonNull
  public final TextView vTvName;

  /**
   * Set only through the subclass's setMAdapter; it reads null until then.
   */
  public ZWMonthAnalyseAdapter mAdapter;

  /**
   * Set only through the subclass's setVm; getVm returns this field as it stands.
   */
  public ZWMonthAnalyseModel mVm;

  public ZwMonthAnalyseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView19, TextView textView20, BaseLoadView vBaseLoadView, ImageView vIvSex,
      MultipleUserView vMultipleUserView, MultipleUserView vMultipleUserViewBottom,
      TextView vTvName) {
    // The subclass pulls each view out of the inflated layout and passes them in this order. All
    // seven are final, so they cannot be swapped after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.vBaseLoadView = vBaseLoadView;
    this.vIvSex = vIvSex;
    this.vMultipleUserView = vMultipleUserView;
    this.vMultipleUserViewBottom = vMultipleUserViewBottom;
    this.vTvName = vTvName;
  }

  /**
   * An implementation must write mAdapter, or getMAdapter will keep returning the old value.
   */
  public abstract void setMAdapter(@Nullable ZWMonthAnalyseAdapter adapter);

  @Nullable
  public ZWMonthAnalyseAdapter getMAdapter() {
    return mAdapter;
  }

  /**
   * An implementation must write mVm so that getVm reflects the call.
   */
  public abstract void setVm(@Nullable ZWMonthAnalyseModel vm);

  @Nullable
  public ZWMonthAnalyseModel getVm() {
    return mVm;
  }

  @NonNull
  public static ZwMonthAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only DataBindingUtil's default component and delegates to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZwMonthAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated root is added to the parent only when attachToRoot is true.
    return ViewDataBinding.<ZwMonthAnalyseBinding>inflateInternal(inflater, R.layout.lj_plug_zw_activity_month_analyse, root, attachToRoot, component);
  }

  @NonNull
  public static ZwMonthAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZwMonthAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the caller places the returned view.
    return ViewDataBinding.<ZwMonthAnalyseBinding>inflateInternal(inflater, R.layout.lj_plug_zw_activity_month_analyse, null, false, component);
  }

  public static ZwMonthAnalyseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZwMonthAnalyseBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from this layout, because the library maps the layout id to
    // this binding type.
    return (ZwMonthAnalyseBinding)ViewDataBinding.bind(component, view, R.layout.lj_plug_zw_activity_month_analyse);
  }
}
