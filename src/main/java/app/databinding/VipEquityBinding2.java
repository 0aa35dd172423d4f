/*
 * Abstract binding for lj_plug_vip_fragment_equity. It holds the layout's RecyclerView and two
 * bindable variables, an ItemAdapter and a VipCenterEquityModel. Each variable has a getter here
 * and an abstract setter that a subclass implements. The inflate and bind overloads route to
 * ViewDataBinding with this layout id, using DataBindingUtil's default component when none is
 * given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.multitype.ItemAdapter;
import oms.mmc.dramevex.plug.R;
import oms.mmc.mine.vip.center.detail.VipCenterEquityModel;

public abstract class VipEquityBinding2 extends ViewDataBinding {
  public final RecyclerView vRvContent;

  /**
   * getAdapter returns this value as is. It is null until something assigns it.
   */
  public ItemAdapter mAdapter;

  public VipCenterEquityModel mVm;

  public VipEquityBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView vRvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vRvContent = vRvContent;
  }

  public abstract void setAdapter(ItemAdapter adapter);

  public ItemAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setVm(VipCenterEquityModel vm);

  public VipCenterEquityModel getVm() {
    return mVm;
  }

  public static VipEquityBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root or only uses root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static VipEquityBinding2 inflate(LayoutInflater inflater) {
    // Inflates with a null parent, so the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipEquityBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<VipEquityBinding2>inflateInternal(inflater, R.layout.lj_plug_vip_fragment_equity, root, attachToRoot, component);
  }

  @Deprecated
  public static VipEquityBinding2 inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<VipEquityBinding2>inflateInternal(inflater, R.layout.lj_plug_vip_fragment_equity, null, false, component);
  }

  public static VipEquityBinding2 bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipEquityBinding2 bind(View view, Object component) {
    // Narrows the result of ViewDataBinding.bind for this layout id to this type.
    return (VipEquityBinding2)bind(component, view, R.layout.lj_plug_vip_fragment_equity);
  }
}
