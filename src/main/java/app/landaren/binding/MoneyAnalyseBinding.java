/*
 * Declares the binding contract for the lj_bzpp_binder_money_analyse layout. It exposes five views
 * fixed at construction and ten bindable variables: a MoneyPlugBean, a MoneyAnalyseBinder holder,
 * four TextAdapter instances and four raw List values. Every setter is abstract, so a concrete
 * subclass controls how each variable reaches the views, while the getters only return the stored
 * fields. The static inflate and bind overloads fill in the default binding component when none is
 * given, then delegate to ViewDataBinding with this layout's id.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.TextAdapter;
import oms.mmc.liba_bzpp.bean.MoneyPlugBean;
import oms.mmc.liba_bzpp.holder.MoneyAnalyseBinder;

/**
 * Obtained through the static factories, which return a concrete subclass inflated from this
 * layout.
 */
public abstract class MoneyAnalyseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout vFlBzOne1;

  @NonNull
  public final RecyclerView vRvFour1;

  @NonNull
  public final TextView vTvBzThree1;

  @NonNull
  public final TextView vTvBzTwo1;

  @NonNull
  public final TextView vTvRead;

  /**
   * Nothing in this class assigns the variable fields, so each stays null until the subclass
   * setter stores a value.
   */
  public MoneyPlugBean bean;

  public MoneyAnalyseBinder cHolder;

  public TextAdapter textAdapter1;

  public TextAdapter textAdapter2;

  public TextAdapter textAdapter3;

  public TextAdapter textAdapter4;

  /**
   * The four lists are raw types, so their element type is not checked here; each is set apart
   * from its numbered adapter.
   */
  public List textList1;

  public List textList2;

  public List textList3;

  public List textList4;

  /**
   * Stores the view references the subclass located; _localFieldCount sets how many observable
   * slots the base reserves.
   */
  public MoneyAnalyseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout vFlBzOne1, RecyclerView vRvFour1, TextView vTvBzThree1, TextView vTvBzTwo1,
      TextView vTvRead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vFlBzOne1 = vFlBzOne1;
    this.vRvFour1 = vRvFour1;
    this.vTvBzThree1 = vTvBzThree1;
    this.vTvBzTwo1 = vTvBzTwo1;
    this.vTvRead = vTvRead;
  }

  /**
   * Abstract so the implementing binding can record the change and schedule a rebind instead of
   * only storing the bean.
   */
  public abstract void setBean(MoneyPlugBean bean);

  public MoneyPlugBean getBean() {
    return bean;
  }

  public abstract void setCHolder(MoneyAnalyseBinder cHolder);

  public MoneyAnalyseBinder getCHolder() {
    return cHolder;
  }

  public abstract void setTextAdapter1(TextAdapter textAdapter1);

  public TextAdapter getTextAdapter1() {
    return textAdapter1;
  }

  public abstract void setTextAdapter2(TextAdapter textAdapter2);

  public TextAdapter getTextAdapter2() {
    return textAdapter2;
  }

  public abstract void setTextAdapter3(TextAdapter textAdapter3);

  public TextAdapter getTextAdapter3() {
    return textAdapter3;
  }

  public abstract void setTextAdapter4(TextAdapter textAdapter4);

  public TextAdapter getTextAdapter4() {
    return textAdapter4;
  }

  public abstract void setTextList1(List textList1);

  public List getTextList1() {
    return textList1;
  }

  public abstract void setTextList2(List textList2);

  public List getTextList2() {
    return textList2;
  }

  public abstract void setTextList3(List textList3);

  public List getTextList3() {
    return textList3;
  }

  public abstract void setTextList4(List textList4);

  public List getTextList4() {
    return textList4;
  }

  @NonNull
  public static MoneyAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MoneyAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoneyAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<MoneyAnalyseBinding>inflateInternal(inflater, R.layout.lj_bzpp_binder_money_analyse, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MoneyAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view.
    return ViewDataBinding.<MoneyAnalyseBinding>inflateInternal(inflater, R.layout.lj_bzpp_binder_money_analyse, null, false, component);
  }

  public static MoneyAnalyseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoneyAnalyseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout id.
    return (MoneyAnalyseBinding)bind(component, view, R.layout.lj_bzpp_binder_money_analyse);
  }
}
