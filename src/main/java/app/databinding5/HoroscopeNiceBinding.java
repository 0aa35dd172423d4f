/*
 * Declares the view references and two bindable variables, a list and an adapter, for
 * R.layout.lj_adapter_home_horoscope_nice_ce_suan. Both setters are abstract, so a subclass stores
 * the values and decides how to rebind, while the getters here only return the stored fields. The
 * factories go through ViewDataBinding with that layout id, which builds the concrete subclass.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter;
import binding.HomeTitleBinding;
import oms.mmc.fortunetelling.corelibrary.R;

public abstract class HoroscopeNiceBinding extends ViewDataBinding {

  /**
   * Binding of the included title layout, so its views are reached through this field.
   */
  @NonNull
  public final HomeTitleBinding homeTitleLayout;

  @NonNull
  public final AppCompatTextView moreBtn;

  /**
   * A raw List with no element type; it is public, so it can also be read directly besides
   * getList.
   */
  @Bindable
  public List mList;

  @Bindable
  public BaseItemAdapter mAdapter;

  public HoroscopeNiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeTitleBinding homeTitleLayout, AppCompatTextView moreBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeTitleLayout = homeTitleLayout;
    this.moreBtn = moreBtn;
  }

  /**
   * Implemented by the concrete binding, which is expected to assign mList.
   */
  public abstract void setList(@Nullable List mList);

  @Nullable
  public List getList() {
    return mList;
  }

  /**
   * Implemented by the concrete binding, which is expected to assign mAdapter.
   */
  public abstract void setAdapter(@Nullable BaseItemAdapter mAdapter);

  @Nullable
  public BaseItemAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static HoroscopeNiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Falls back to the default component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HoroscopeNiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HoroscopeNiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Both component overloads inflate this same layout id.
    return ViewDataBinding.<HoroscopeNiceBinding>inflateInternal(inflater, R.layout.lj_adapter_home_horoscope_nice_ce_suan, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static HoroscopeNiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HoroscopeNiceBinding>inflateInternal(inflater, R.layout.lj_adapter_home_horoscope_nice_ce_suan, null, false, component);
  }

  public static HoroscopeNiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HoroscopeNiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout id.
    return (HoroscopeNiceBinding)bind(component, view, R.layout.lj_adapter_home_horoscope_nice_ce_suan);
  }
}
