/*
 * Holds the views of one inflated layout plus three bindable data fields: a pay-state flag, a bean
 * and a holder. The eight view references, two of them progress bars, are fixed when a subclass
 * constructs the binding. Each setter is abstract, so the implementing subclass decides how new
 * data reaches the views. The getters return the public fields directly. Instances come from the
 * static inflate or bind factories, which all use the same layout resource.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.bean.MoneyPlugBean;
import oms.mmc.liba_bzpp.holder.MoneyStartDayBinder;

public abstract class MoneyStartDayBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout vFlBzOne1;

  @NonNull
  public final ProgressBar vProgressBar1;

  @NonNull
  public final ProgressBar vProgressBar2;

  @NonNull
  public final TextView vTvBzThree1;

  @NonNull
  public final TextView vTvBzTwo1;

  @NonNull
  public final TextView vTvMean;

  @NonNull
  public final TextView vTvMoneyBad;

  @NonNull
  public final TextView vTvMoneyGood;

  /**
   * Boxed Boolean: null until assigned, then true or false. Unboxing it without a null check fails
   * before the first assignment.
   */
  @Bindable
  public Boolean mIsTypeNoPay;

  @Bindable
  public MoneyPlugBean mBean;

  @Bindable
  public MoneyStartDayBinder mCHolder;

  /**
   * A subclass passes views already located in the inflated tree, and each is stored once in a
   * final field. _localFieldCount goes to the base class to size its observable-field tracking.
   */
  public MoneyStartDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout vFlBzOne1, ProgressBar vProgressBar1, ProgressBar vProgressBar2,
      TextView vTvBzThree1, TextView vTvBzTwo1, TextView vTvMean, TextView vTvMoneyBad,
      TextView vTvMoneyGood) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vFlBzOne1 = vFlBzOne1;
    this.vProgressBar1 = vProgressBar1;
    this.vProgressBar2 = vProgressBar2;
    this.vTvBzThree1 = vTvBzThree1;
    this.vTvBzTwo1 = vTvBzTwo1;
    this.vTvMean = vTvMean;
    this.vTvMoneyBad = vTvMoneyBad;
    this.vTvMoneyGood = vTvMoneyGood;
  }

  /**
   * Abstract: the subclass decides how the flag is stored and shown. getIsTypeNoPay returns the
   * field, which is null until assigned.
   */
  public abstract void setIsTypeNoPay(@Nullable Boolean isTypeNoPay);

  @Nullable
  public Boolean getIsTypeNoPay() {
    return mIsTypeNoPay;
  }

  public abstract void setBean(@Nullable MoneyPlugBean bean);

  @Nullable
  public MoneyPlugBean getBean() {
    return mBean;
  }

  public abstract void setCHolder(@Nullable MoneyStartDayBinder cHolder);

  @Nullable
  public MoneyStartDayBinder getCHolder() {
    return mCHolder;
  }

  /**
   * Delegates with the library's default component. attachToRoot decides whether the new tree is
   * added to root.
   */
  @NonNull
  public static MoneyStartDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoneyStartDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or below with this layout id, which is the only link to the
    // layout resource.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_binder_money_start_day, root, attachToRoot, component);
  }

  /**
   * No parent is supplied, so the root view gets no parent layout params and is returned detached.
   */
  @NonNull
  public static MoneyStartDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoneyStartDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_binder_money_start_day, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static MoneyStartDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoneyStartDayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is of this class. The view must
    // come from that layout.
    return (MoneyStartDayBinding)bind(component, view, R.layout.lj_bzpp_binder_money_start_day);
  }
}
