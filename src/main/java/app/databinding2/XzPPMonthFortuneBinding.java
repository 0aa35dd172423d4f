/*
 * Abstract data binding for a month fortune adapter item, exposing one progress view and two
 * variables: a XzPPFortuneCareer bean and a XzPPMonthFortuneDetailAdapter. The getters return the
 * fields mBean and mAdapter directly, while the setters are left abstract. The inflate and bind
 * overloads mirror each other: those without a component use DataBindingUtil's default component,
 * and all resolve the same item layout through ViewDataBinding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.ProgressHorizontalRunView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.xzpp.adapter.XzPPMonthFortuneDetailAdapter;
import oms.mmc.liba_power.xzpp.bean.XzPPFortuneCareer;

public abstract class XzPPMonthFortuneBinding extends ViewDataBinding {
  /**
   * Both variable fields start null, so the getters return null until a value is stored.
   */
  public XzPPFortuneCareer mBean;

  public XzPPMonthFortuneDetailAdapter mAdapter;

  @NonNull
  public final ProgressHorizontalRunView vProgressHorizontalRunView;

  public XzPPMonthFortuneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressHorizontalRunView vProgressHorizontalRunView) {
    // _localFieldCount goes to the base class unchanged; the progress view is stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.vProgressHorizontalRunView = vProgressHorizontalRunView;
  }

  public abstract void setBean(@Nullable XzPPFortuneCareer bean);

  @Nullable
  public XzPPFortuneCareer getBean() {
    return mBean;
  }

  public abstract void setAdapter(@Nullable XzPPMonthFortuneDetailAdapter adapter);

  @Nullable
  public XzPPMonthFortuneDetailAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static XzPPMonthFortuneBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with a null parent, so the item is never attached here.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XzPPMonthFortuneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Whether the view is attached is decided by attachToRoot and handled inside inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XzPPMonthFortuneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<XzPPMonthFortuneBinding>inflateInternal(inflater, R.layout.lj_xzpp_adapter_month_fortune, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static XzPPMonthFortuneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast is needed because this call does not name the type argument.
    return (XzPPMonthFortuneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_xzpp_adapter_month_fortune, null, false, component);
  }

  @NonNull
  public static XzPPMonthFortuneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XzPPMonthFortuneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this abstract type; the view must come from the month fortune item
    // layout named here.
    return (XzPPMonthFortuneBinding)ViewDataBinding.bind(component, view, R.layout.lj_xzpp_adapter_month_fortune);
  }
}
