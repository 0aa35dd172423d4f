/*
 * Abstract data-binding base for the lj_bzpp_binder_chart_qdy layout. It exposes the RecyclerView
 * vRv and four bindable variables: adapter, bean, dyList and mAdapter. Their setters are abstract,
 * and their getters return the public fields as they are. Every static bind and inflate overload
 * ends in ViewDataBinding.bind or inflateInternal with that layout id and casts the result to this
 * type.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.CharacterChartAdapter;
import oms.mmc.liba_bzpp.bean.TenYearDYPlugDaYunPaiPan;
import oms.mmc.liba_bzpp.holder.ChartQdyBinder;

public abstract class ChartQdyBinding extends ViewDataBinding {
  public final RecyclerView vRv;

  public CharacterChartAdapter adapter;

  public TenYearDYPlugDaYunPaiPan bean;

  public List dyList;

  public ChartQdyBinder mAdapter;

  /**
   * vRv comes straight from the constructor argument and is final, so it stays the same child view
   * for the life of the binding.
   */
  public ChartQdyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView vRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vRv = vRv;
  }

  public abstract void setAdapter(CharacterChartAdapter adapter);

  public abstract void setBean(TenYearDYPlugDaYunPaiPan bean);

  public abstract void setDyList(List dyList);

  public abstract void setMAdapter(ChartQdyBinder mAdapter);

  public CharacterChartAdapter getAdapter() {
    return adapter;
  }

  public TenYearDYPlugDaYunPaiPan getBean() {
    return bean;
  }

  public List getDyList() {
    return dyList;
  }

  public ChartQdyBinder getMAdapter() {
    return mAdapter;
  }

  @Deprecated
  public static ChartQdyBinding bind(View view, Object component) {
    // This deprecated form takes an explicit binding component. The non-deprecated overloads below
    // forward to these forms with DataBindingUtil.getDefaultComponent().
    return (ChartQdyBinding)ViewDataBinding.bind(component, view, R.layout.lj_bzpp_binder_chart_qdy);
  }

  public static ChartQdyBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChartQdyBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ChartQdyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_binder_chart_qdy, root, attachToRoot, component);
  }

  public static ChartQdyBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChartQdyBinding inflate(LayoutInflater inflater, Object component) {
    // This inflates with a null parent and attach set to false, so the returned binding's root is
    // not in any hierarchy until the caller adds it.
    return (ChartQdyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_binder_chart_qdy, null, false, component);
  }

  public static ChartQdyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
