/*
 * Declares the abstract binding for the order screen layout: it holds typed references to the
 * layout's eight views plus two bindable variables, an item adapter and a view model. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with the
 * dramevex_fragment_calravio_order_auto layout, so the object returned is the concrete binding the
 * runtime chooses for that layout. Callers inflate or bind first and then pass the adapter and
 * view model through setAdapter and setVm. Those setters are abstract here, so the concrete
 * binding decides how the values take effect.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.vm.CalraVioOrderAutoVm;

public abstract class CalraVioOrderAutoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnService;

  @NonNull
  public final BaseLoadView loadingView;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final SmartRefreshLayout smartRefreshView;

  @NonNull
  public final TextView tvOrderProblem;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvYearTip;

  /**
   * Backs getAdapter. This class never assigns it, so its value comes from the concrete setAdapter
   * or from a direct write to this public field.
   */
  public ItemAdapter adapter;

  public CalraVioOrderAutoVm vm;

  /**
   * Receives views that were already located by the concrete binding. _localFieldCount goes
   * straight to the base class, which uses it as the number of observable fields the binding
   * tracks.
   */
  public CalraVioOrderAutoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnService, BaseLoadView loadingView, RecyclerView rvOrder,
      SmartRefreshLayout smartRefreshView, TextView tvOrderProblem, TextView tvPhone, TextView tvYear,
      TextView tvYearTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnService = btnService;
    this.loadingView = loadingView;
    this.rvOrder = rvOrder;
    this.smartRefreshView = smartRefreshView;
    this.tvOrderProblem = tvOrderProblem;
    this.tvPhone = tvPhone;
    this.tvYear = tvYear;
    this.tvYearTip = tvYearTip;
  }

  /**
   * Abstract: storing the adapter and scheduling a rebind are left to the concrete binding.
   */
  public abstract void setAdapter(@Nullable ItemAdapter adapter);

  @Nullable
  public ItemAdapter getAdapter() {
    return adapter;
  }

  /**
   * Abstract like setAdapter, so nothing in this class moves the view model into the views.
   */
  public abstract void setVm(@Nullable CalraVioOrderAutoVm vm);

  @Nullable
  public CalraVioOrderAutoVm getVm() {
    return vm;
  }

  @NonNull
  public static CalraVioOrderAutoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so root layout attributes that need a container are not applied. The default
    // component comes from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CalraVioOrderAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalraVioOrderAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, the root comes back unattached, but parent still supplies its
    // layout params.
    return ViewDataBinding.<CalraVioOrderAutoBinding>inflateInternal(inflater, R.layout.dramevex_fragment_calravio_order_auto, parent, attachToParent, component);
  }

  @Deprecated
  public static CalraVioOrderAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CalraVioOrderAutoBinding>inflateInternal(inflater, R.layout.dramevex_fragment_calravio_order_auto, null, false, component);
  }

  public static CalraVioOrderAutoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalraVioOrderAutoBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding class from the layout id given here. The view must therefore come
    // from that layout for the cast to succeed.
    return (CalraVioOrderAutoBinding)bind(component, view, R.layout.dramevex_fragment_calravio_order_auto);
  }
}
