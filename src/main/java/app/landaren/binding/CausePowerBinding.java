/*
 * Holds the views of one inflated layout along with the data objects that layout reads. Ten view
 * references are fixed at construction. Eleven bindable fields are kept for binding expressions: a
 * pay-state flag, four adapters, four lists, a bean and a holder. Their setters are abstract, so a
 * concrete subclass decides how a stored value reaches the views. Instances come from the static
 * inflate or bind factories, which all resolve to the same layout resource, and callers then push
 * data in through the setters.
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

import oms.mmc.centerservice.widget.RArcView;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.TextAdapter;
import oms.mmc.liba_bzpp.bean.CausePlugBean;
import oms.mmc.liba_bzpp.holder.CausePowerBinder;

public abstract class CausePowerBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout vFlBzOne1;

  @NonNull
  public final RArcView vRArcView;

  @NonNull
  public final RecyclerView vRvFour1;

  @NonNull
  public final TextView vTvBzThree1;

  @NonNull
  public final TextView vTvBzTwo1;

  @NonNull
  public final TextView vTvHuo;

  @NonNull
  public final TextView vTvJin;

  @NonNull
  public final TextView vTvMu;

  @NonNull
  public final TextView vTvShui;

  @NonNull
  public final TextView vTvTu;

  /**
   * Boxed Boolean, so it has three states: null until something assigns it, then true or false.
   * Code that reads it must allow for null before unboxing.
   */
  @Bindable
  public Boolean mIsTypeNoPay;

  @Bindable
  public TextAdapter mTextAdapter1;

  @Bindable
  public TextAdapter mTextAdapter2;

  @Bindable
  public TextAdapter mTextAdapter3;

  @Bindable
  public TextAdapter mTextAdapter4;

  /**
   * Raw List, so the element type is not checked at compile time. Whatever reads it must cast the
   * elements itself.
   */
  @Bindable
  public List mTextList1;

  @Bindable
  public List mTextList2;

  @Bindable
  public List mTextList3;

  @Bindable
  public List mTextList4;

  @Bindable
  public CausePlugBean mBean;

  @Bindable
  public CausePowerBinder mCHolder;

  /**
   * A subclass calls this with views already located in the inflated tree. Each view is stored
   * once in a final field. _localFieldCount goes up to the base class, which uses it to size its
   * tracking of observable fields.
   */
  public CausePowerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout vFlBzOne1, RArcView vRArcView, RecyclerView vRvFour1, TextView vTvBzThree1,
      TextView vTvBzTwo1, TextView vTvHuo, TextView vTvJin, TextView vTvMu, TextView vTvShui,
      TextView vTvTu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vFlBzOne1 = vFlBzOne1;
    this.vRArcView = vRArcView;
    this.vRvFour1 = vRvFour1;
    this.vTvBzThree1 = vTvBzThree1;
    this.vTvBzTwo1 = vTvBzTwo1;
    this.vTvHuo = vTvHuo;
    this.vTvJin = vTvJin;
    this.vTvMu = vTvMu;
    this.vTvShui = vTvShui;
    this.vTvTu = vTvTu;
  }

  /**
   * Abstract, like every setter here: the implementing subclass decides how the value is stored
   * and reflected. The getter below only returns the public field, which stays null until
   * assigned.
   */
  public abstract void setIsTypeNoPay(@Nullable Boolean isTypeNoPay);

  @Nullable
  public Boolean getIsTypeNoPay() {
    return mIsTypeNoPay;
  }

  public abstract void setTextAdapter1(@Nullable TextAdapter textAdapter1);

  @Nullable
  public TextAdapter getTextAdapter1() {
    return mTextAdapter1;
  }

  public abstract void setTextAdapter2(@Nullable TextAdapter textAdapter2);

  @Nullable
  public TextAdapter getTextAdapter2() {
    return mTextAdapter2;
  }

  public abstract void setTextAdapter3(@Nullable TextAdapter textAdapter3);

  @Nullable
  public TextAdapter getTextAdapter3() {
    return mTextAdapter3;
  }

  public abstract void setTextAdapter4(@Nullable TextAdapter textAdapter4);

  @Nullable
  public TextAdapter getTextAdapter4() {
    return mTextAdapter4;
  }

  public abstract void setTextList1(@Nullable List textList1);

  @Nullable
  public List getTextList1() {
    return mTextList1;
  }

  public abstract void setTextList2(@Nullable List textList2);

  @Nullable
  public List getTextList2() {
    return mTextList2;
  }

  public abstract void setTextList3(@Nullable List textList3);

  @Nullable
  public List getTextList3() {
    return mTextList3;
  }

  public abstract void setTextList4(@Nullable List textList4);

  @Nullable
  public List getTextList4() {
    return mTextList4;
  }

  public abstract void setBean(@Nullable CausePlugBean bean);

  @Nullable
  public CausePlugBean getBean() {
    return mBean;
  }

  public abstract void setCHolder(@Nullable CausePowerBinder cHolder);

  @Nullable
  public CausePowerBinder getCHolder() {
    return mCHolder;
  }

  /**
   * Passes the library's default binding component. With a null root and attachToRoot false, the
   * result is a view tree that is not attached to any parent.
   */
  @NonNull
  public static CausePowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CausePowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in bind. This resource id is therefore the only link between
    // this class and its layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_binder_cause_power, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view gets no layout params from a parent and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static CausePowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CausePowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_binder_cause_power, null, false, component);
  }

  /**
   * Wraps a view already inflated from this same layout rather than inflating a new one, and uses
   * the default component.
   */
  public static CausePowerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CausePowerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns a binding for this layout id. The passed view must come
    // from that layout.
    return (CausePowerBinding)bind(component, view, R.layout.lj_bzpp_binder_cause_power);
  }
}
