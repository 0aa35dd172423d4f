/*
 * Typed access to the lj_bzpp_binder_money_invest layout: its two RecyclerViews are final fields,
 * seven bindable variables (two BZNormaMarkCardAdapter2 adapters, two raw Lists, a holder, a bean
 * and a Boolean) sit in nullable fields with abstract setters, and getters return the fields
 * directly. The plain inflate and bind overloads add DataBindingUtil's default component and
 * delegate to the overloads that take a component.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter2;
import oms.mmc.liba_bzpp.bean.MoneyPlugBean;
import oms.mmc.liba_bzpp.holder.MoneyInvestBinder;

public abstract class MoneyInvestBinding extends ViewDataBinding {
  /**
   * mBadAdapter and mGoodAdapter share one type, so swapping them compiles; only the names
   * separate the bad and good pairs, and nothing here links either adapter to vRvBad or vRvGood.
   */
  @Nullable
  public BZNormaMarkCardAdapter2 mBadAdapter;

  @Nullable
  public MoneyInvestBinder mCHolder;

  @Nullable
  public BZNormaMarkCardAdapter2 mGoodAdapter;

  /**
   * Raw List, so element types are unchecked; it stays null until a subclass setter assigns it.
   */
  @Nullable
  public List mBadList;

  @Nullable
  public MoneyPlugBean mBean;

  @Nullable
  public List mGoodList;

  /**
   * Boxed, so null is possible alongside true and false.
   */
  @Nullable
  public Boolean mIsTypeNoPay;

  public final RecyclerView vRvBad;

  public final RecyclerView vRvGood;

  /**
   * Both RecyclerViews arrive ready-made; _localFieldCount goes to ViewDataBinding unchanged.
   */
  public MoneyInvestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView vRvBad, RecyclerView vRvGood) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vRvBad = vRvBad;
    this.vRvGood = vRvGood;
  }

  public abstract void setBadAdapter(@Nullable BZNormaMarkCardAdapter2 badAdapter);

  @Nullable
  public BZNormaMarkCardAdapter2 getBadAdapter() {
    return mBadAdapter;
  }

  public abstract void setCHolder(@Nullable MoneyInvestBinder cHolder);

  @Nullable
  public MoneyInvestBinder getCHolder() {
    return mCHolder;
  }

  public abstract void setGoodAdapter(@Nullable BZNormaMarkCardAdapter2 goodAdapter);

  @Nullable
  public BZNormaMarkCardAdapter2 getGoodAdapter() {
    return mGoodAdapter;
  }

  public abstract void setBadList(@Nullable List badList);

  @Nullable
  public List getBadList() {
    return mBadList;
  }

  public abstract void setBean(@Nullable MoneyPlugBean bean);

  @Nullable
  public MoneyPlugBean getBean() {
    return mBean;
  }

  public abstract void setGoodList(@Nullable List goodList);

  @Nullable
  public List getGoodList() {
    return mGoodList;
  }

  public abstract void setIsTypeNoPay(@Nullable Boolean isTypeNoPay);

  @Nullable
  public Boolean getIsTypeNoPay() {
    return mIsTypeNoPay;
  }

  @NonNull
  public static MoneyInvestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MoneyInvestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoneyInvestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot follow LayoutInflater.inflate: with attachToRoot true the inflated
    // tree is added to root.
    return ViewDataBinding.<MoneyInvestBinding>inflateInternal(inflater, R.layout.lj_bzpp_binder_money_invest, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static MoneyInvestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null parent and attachToRoot false give a detached root view.
    return ViewDataBinding.<MoneyInvestBinding>inflateInternal(inflater, R.layout.lj_bzpp_binder_money_invest, null, false, bindingComponent);
  }

  public static MoneyInvestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoneyInvestBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // view is expected to be the root view of an inflated lj_bzpp_binder_money_invest layout.
    return (MoneyInvestBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.lj_bzpp_binder_money_invest);
  }
}
