/*
 * Declares the binding for the VIP record fragment layout lj_plug_vip_fragment_record. It exposes
 * a single BaseLoadView and two bindable variables, a VipCenterRecordAdapter and a
 * VipCenterRecordModel. Values enter through abstract setters left to the concrete binding and
 * come back unchanged from the getters, which return null until set. The static inflate and bind
 * overloads resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout
 * id, using DataBindingUtil's default component when the caller gives none.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.dramevex.plug.R;
import oms.mmc.mine.vip.center.record.VipCenterRecordAdapter;
import oms.mmc.mine.vip.center.record.VipCenterRecordModel;

public abstract class VipRecordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BaseLoadView vBaseLoadView;

  /**
   * The mAdapter field pairs with setMAdapter and getMAdapter, while mVm pairs with setVm and
   * getVm. Code calling setAdapter will not find such a method here.
   */
  @Bindable
  public VipCenterRecordAdapter mAdapter;

  @Bindable
  public VipCenterRecordModel mVm;

  /**
   * Stores the non-null load view supplied by the concrete binding.
   */
  public VipRecordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseLoadView vBaseLoadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBaseLoadView = vBaseLoadView;
  }

  /**
   * Abstract, so the concrete binding decides how a new adapter leads to rebinding. Accepts null.
   */
  public abstract void setMAdapter(@Nullable VipCenterRecordAdapter adapter);

  @Nullable
  public VipCenterRecordAdapter getMAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable VipCenterRecordModel vm);

  @Nullable
  public VipCenterRecordModel getVm() {
    return mVm;
  }

  @NonNull
  public static VipRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. When attachToRoot is false, the parent only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VipRecordFragmentBinding>inflateInternal(inflater, R.layout.lj_plug_vip_fragment_record, root, attachToRoot, component);
  }

  @NonNull
  public static VipRecordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the view detached.
    return ViewDataBinding.<VipRecordFragmentBinding>inflateInternal(inflater, R.layout.lj_plug_vip_fragment_record, null, false, component);
  }

  public static VipRecordFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipRecordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout. The cast assumes that is where it came from.
    return (VipRecordFragmentBinding)bind(component, view, R.layout.lj_plug_vip_fragment_record);
  }
}
