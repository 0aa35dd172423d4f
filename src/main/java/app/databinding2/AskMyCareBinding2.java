/*
 * Abstract binding for layout lj_ask_activity_my_care. It exposes the layout's load view, top bar,
 * recycler view and refresh container as final fields, and holds an ItemAdapter and an AskMyCareVM
 * as layout variables. Subclasses implement the two setters; the getters only return the stored
 * fields. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * that one layout id, and the short forms supply DataBindingUtil's default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.ask.vm.AskMyCareVM;

public abstract class AskMyCareBinding2 extends ViewDataBinding {
  public final BaseLoadView vBaseLoadView;

  public final BaseTopView vBaseTopView;

  public final RecyclerView vRv;

  public final SmartRefreshLayout vSmartRefresh;

  /**
   * Holds the adapter last stored by the subclass's setRAdapter; getRAdapter returns it, so it
   * stays null until one is set.
   */
  public ItemAdapter rAdapter;

  public AskMyCareVM vm;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches; the
   * four views come from the already mapped layout and stay fixed for the binding's life.
   */
  public AskMyCareBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      BaseLoadView vBaseLoadView, BaseTopView vBaseTopView, RecyclerView vRv,
      SmartRefreshLayout vSmartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBaseLoadView = vBaseLoadView;
    this.vBaseTopView = vBaseTopView;
    this.vRv = vRv;
    this.vSmartRefresh = vSmartRefresh;
  }

  public abstract void setRAdapter(ItemAdapter rAdapter);

  public abstract void setVm(AskMyCareVM vm);

  public ItemAdapter getRAdapter() {
    return rAdapter;
  }

  public AskMyCareVM getVm() {
    return vm;
  }

  public static AskMyCareBinding2 inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The shorter inflate and bind overloads only add DataBindingUtil's default component and
    // delegate to the deprecated overloads, which carry the layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AskMyCareBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AskMyCareBinding2 inflate(LayoutInflater inflater, Object component) {
    // With a null parent and attachToRoot false, the root view is inflated standalone and attached
    // to nothing.
    return ViewDataBinding.<AskMyCareBinding2>inflateInternal(inflater, oms.mmc.liba_power.R.layout.lj_ask_activity_my_care, null, false, component);
  }

  @Deprecated
  public static AskMyCareBinding2 inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<AskMyCareBinding2>inflateInternal(inflater, oms.mmc.liba_power.R.layout.lj_ask_activity_my_care, root, attachToRoot, component);
  }

  public static AskMyCareBinding2 bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AskMyCareBinding2 bind(View view, Object component) {
    return (AskMyCareBinding2)bind(component, view, oms.mmc.liba_power.R.layout.lj_ask_activity_my_care);
  }
}
