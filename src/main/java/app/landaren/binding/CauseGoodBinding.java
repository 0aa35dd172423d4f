/*
 * Abstract data-binding base for the layout lj_bzpp_binder_cause_good. It exposes that layout's
 * two RecyclerViews and seven binding variables. Each getter returns a field that only the
 * concrete binding's setter writes. The inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, filling in the default component where
 * none is given.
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
import oms.mmc.liba_bzpp.bean.CausePlugBean;
import oms.mmc.liba_bzpp.holder.CauseGoodBinder;

public abstract class CauseGoodBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView vRvBad;

  @NonNull
  public final RecyclerView vRvGood;

  /**
   * Each variable field stays null until its abstract setter runs in the concrete binding, and the
   * matching getter returns the last value stored.
   */
  public CausePlugBean bean;

  public BZNormaMarkCardAdapter2 goodAdapter;

  public BZNormaMarkCardAdapter2 badAdapter;

  public Boolean isTypeNoPay;

  public CauseGoodBinder cHolder;

  /**
   * These lists are raw, so this class fixes no element type for goodList or badList.
   */
  public List goodList;

  public List badList;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which sizes its tracking of observed
   * fields with it.
   */
  public CauseGoodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView vRvBad, RecyclerView vRvGood) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vRvBad = vRvBad;
    this.vRvGood = vRvGood;
  }

  public abstract void setBean(@Nullable CausePlugBean bean);

  @Nullable
  public CausePlugBean getBean() {
    return bean;
  }

  public abstract void setGoodAdapter(@Nullable BZNormaMarkCardAdapter2 goodAdapter);

  @Nullable
  public BZNormaMarkCardAdapter2 getGoodAdapter() {
    return goodAdapter;
  }

  public abstract void setBadAdapter(@Nullable BZNormaMarkCardAdapter2 badAdapter);

  @Nullable
  public BZNormaMarkCardAdapter2 getBadAdapter() {
    return badAdapter;
  }

  public abstract void setIsTypeNoPay(@Nullable Boolean isTypeNoPay);

  @Nullable
  public Boolean getIsTypeNoPay() {
    return isTypeNoPay;
  }

  public abstract void setCHolder(@Nullable CauseGoodBinder cHolder);

  @Nullable
  public CauseGoodBinder getCHolder() {
    return cHolder;
  }

  public abstract void setGoodList(@Nullable List goodList);

  @Nullable
  public List getGoodList() {
    return goodList;
  }

  public abstract void setBadList(@Nullable List badList);

  @Nullable
  public List getBadList() {
    return badList;
  }

  @NonNull
  public static CauseGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so attachment behaves exactly as it does there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CauseGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CauseGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes inflateInternal returns a binding of this type for this layout id; the
    // concrete binding is created by the data-binding library.
    return (CauseGoodBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_binder_cause_good, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CauseGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CauseGoodBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_binder_cause_good, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CauseGoodBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind for an existing view of this layout, then narrows the
    // result to this type.
    return (CauseGoodBinding)bind(component, view, R.layout.lj_bzpp_binder_cause_good);
  }

  @NonNull
  public static CauseGoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
