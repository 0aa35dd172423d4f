/*
 * Declares the holder for the money-level binder layout: seven view references and five bindable
 * variables, namely a list, a MoneyPlugBean, a MoneyLevelBinder, a CharacterChartAdapter and a
 * Boolean. Each setter is abstract, so a concrete subclass stores the value and schedules a
 * rebind, while each getter returns the stored field unchanged. Every inflate and bind overload
 * resolves to ViewDataBinding with the layout lj_bzpp_binder_money_level and, unless one is given,
 * the default binding component.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import oms.mmc.centerservice.widget.RLinearGraphView;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.CharacterChartAdapter;
import oms.mmc.liba_bzpp.bean.MoneyPlugBean;
import oms.mmc.liba_bzpp.holder.MoneyLevelBinder;

public abstract class MoneyLevelBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout vFlBzOne1;

  @NonNull
  public final RLinearGraphView vRLinearGraphViewBad;

  @NonNull
  public final RLinearGraphView vRLinearGraphViewGood;

  @NonNull
  public final RecyclerView vRv;

  @NonNull
  public final TextView vTvBzThree1;

  @NonNull
  public final TextView vTvBzTwo1;

  @NonNull
  public final TextView vTvMean;

  /**
   * A raw List with no element type; getDyList returns whatever the setter stored, as is.
   */
  @Bindable
  public List mDyList;

  @Bindable
  public MoneyPlugBean mBean;

  @Bindable
  public MoneyLevelBinder mCHolder;

  @Bindable
  public CharacterChartAdapter mDyAdapter;

  /**
   * A boxed Boolean, so besides true and false it can hold null, which it does until a setter
   * stores a value.
   */
  @Bindable
  public Boolean mIsTypeNoPay;

  /**
   * Views are stored as passed; _localFieldCount tells ViewDataBinding how many observable fields
   * the subclass registers.
   */
  public MoneyLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout vFlBzOne1, RLinearGraphView vRLinearGraphViewBad,
      RLinearGraphView vRLinearGraphViewGood, RecyclerView vRv, TextView vTvBzThree1,
      TextView vTvBzTwo1, TextView vTvMean) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vFlBzOne1 = vFlBzOne1;
    this.vRLinearGraphViewBad = vRLinearGraphViewBad;
    this.vRLinearGraphViewGood = vRLinearGraphViewGood;
    this.vRv = vRv;
    this.vTvBzThree1 = vTvBzThree1;
    this.vTvBzTwo1 = vTvBzTwo1;
    this.vTvMean = vTvMean;
  }

  public abstract void setDyList(@Nullable List dyList);

  @Nullable
  public List getDyList() {
    return mDyList;
  }

  public abstract void setBean(@Nullable MoneyPlugBean bean);

  @Nullable
  public MoneyPlugBean getBean() {
    return mBean;
  }

  public abstract void setCHolder(@Nullable MoneyLevelBinder cHolder);

  @Nullable
  public MoneyLevelBinder getCHolder() {
    return mCHolder;
  }

  public abstract void setDyAdapter(@Nullable CharacterChartAdapter dyAdapter);

  @Nullable
  public CharacterChartAdapter getDyAdapter() {
    return mDyAdapter;
  }

  public abstract void setIsTypeNoPay(@Nullable Boolean isTypeNoPay);

  @Nullable
  public Boolean getIsTypeNoPay() {
    return mIsTypeNoPay;
  }

  @NonNull
  public static MoneyLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MoneyLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoneyLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; the component is passed through
    // unchanged, even when null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_binder_money_level, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MoneyLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_binder_money_level, null, false, component);
  }

  public static MoneyLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoneyLevelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view that was inflated from lj_bzpp_binder_money_level.
    return (MoneyLevelBinding)ViewDataBinding.bind(component, view, R.layout.lj_bzpp_binder_money_level);
  }
}
