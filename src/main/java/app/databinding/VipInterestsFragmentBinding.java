/*
 * Abstract binding base for a screen holding one BaseLoadView, with an item adapter and a view
 * model as bindable values. Static factories inflate lj_plug_fragment_vip_interests or bind to an
 * existing view of it. The short overloads pass DataBindingUtil's default component. Setters are
 * left to a subclass, and getters return the stored fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.dramevex.plug.R;
import oms.mmc.main.model.VipInterestsVM;

public abstract class VipInterestsFragmentBinding extends ViewDataBinding {
  public final BaseLoadView vBaseLoadView;

  public ItemAdapter mAdapter;

  public VipInterestsVM mVm;

  public VipInterestsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseLoadView vBaseLoadView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The load view is the only view this base keeps a field for.
    this.vBaseLoadView = vBaseLoadView;
  }

  public static VipInterestsFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipInterestsFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflated detached: there is no parent and attachToRoot is false.
    return ViewDataBinding.<VipInterestsFragmentBinding>inflateInternal(inflater, R.layout.lj_plug_fragment_vip_interests, null, false, component);
  }

  public static VipInterestsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipInterestsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<VipInterestsFragmentBinding>inflateInternal(inflater, R.layout.lj_plug_fragment_vip_interests, root, attachToRoot, component);
  }

  public static VipInterestsFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipInterestsFragmentBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from this layout.
    return (VipInterestsFragmentBinding) ViewDataBinding.bind(component, view, R.layout.lj_plug_fragment_vip_interests);
  }

  /**
   * The setter name keeps the M prefix, matching getMAdapter below, while the field is mAdapter.
   */
  public abstract void setMAdapter(ItemAdapter MAdapter);

  public abstract void setVm(VipInterestsVM Vm);

  /**
   * Returns the field directly and stays null until a subclass assigns it.
   */
  public ItemAdapter getMAdapter() {
    return mAdapter;
  }

  public VipInterestsVM getVm() {
    return mVm;
  }
}
