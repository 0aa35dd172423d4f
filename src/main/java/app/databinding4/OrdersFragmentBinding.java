/*
 * Declares the binding for the orders layout, teacher_fragment_orders. It exposes a date block
 * with its date text, an order-type text, a top tips text, a load-state view and a refresh layout.
 * An ItemAdapter, an item decoration and an OrdersVm are variable slots whose setters are abstract
 * for a concrete binding to implement, and whose getters return the stored fields. Static bind and
 * inflate overloads build an instance from an existing view or by inflating the layout, filling in
 * DataBindingUtil's default component when none is given.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.vm.OrdersVm;

public abstract class OrdersFragmentBinding extends ViewDataBinding {

  public final ConstraintLayout blockDate;

  public final AppCompatTextView tvDate;

  public final AppCompatTextView tvOrderType;

  public final AppCompatTextView tvTopTips;

  public final BaseLoadView vBaseLoadView;

  public final SmartRefreshLayout vSmartRefresh;

  /**
   * The three variable fields are public and not final. Writing them directly skips whatever the
   * setters do, so updates should use setAdapter, setItemDecoration and setVm.
   */
  public ItemAdapter mAdapter;

  public RecyclerView.ItemDecoration mItemDecoration;

  public OrdersVm mVm;

  /**
   * Each view argument is stored in the field of the same name, so callers must keep this
   * parameter order. _localFieldCount goes to the parent unchanged.
   */
  public OrdersFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout blockDate, AppCompatTextView tvDate, AppCompatTextView tvOrderType,
      AppCompatTextView tvTopTips, BaseLoadView vBaseLoadView, SmartRefreshLayout vSmartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockDate = blockDate;
    this.tvDate = tvDate;
    this.tvOrderType = tvOrderType;
    this.tvTopTips = tvTopTips;
    this.vBaseLoadView = vBaseLoadView;
    this.vSmartRefresh = vSmartRefresh;
  }

  public abstract void setAdapter(ItemAdapter adapter);

  public ItemAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setItemDecoration(RecyclerView.ItemDecoration itemDecoration);

  public RecyclerView.ItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  public abstract void setVm(OrdersVm vm);

  public OrdersVm getVm() {
    return mVm;
  }

  @Deprecated
  public static OrdersFragmentBinding bind(View view, Object component) {
    // The cast assumes the view's tree comes from teacher_fragment_orders.
    return (OrdersFragmentBinding)bind(component, view, R.layout.teacher_fragment_orders);
  }

  @Deprecated
  public static OrdersFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (OrdersFragmentBinding)inflateInternal(inflater, R.layout.teacher_fragment_orders, root, attachToRoot, component);
  }

  public static OrdersFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static OrdersFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static OrdersFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrdersFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false returns a detached root with no parent layout params
    // applied, so the caller adds it to a container.
    return (OrdersFragmentBinding)inflateInternal(inflater, R.layout.teacher_fragment_orders, null, false, component);
  }
}
