/*
 * Typed access to the lj_bzpp_binder_health_analyse layout: eight views from that layout are
 * exposed as final fields, and twelve bindable variables (two Boolean flags, a holder, a bean,
 * four TextAdapters and four Lists) are kept in nullable public fields whose setters are left
 * abstract for a subclass. Getters read those fields directly. Factory methods either inflate the
 * layout through ViewDataBinding.inflateInternal or bind an already inflated view, using
 * DataBindingUtil's default component unless one is given.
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

import oms.mmc.centerservice.widget.RArcView;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.TextAdapter;
import oms.mmc.liba_bzpp.bean.HealthPlugBean;
import oms.mmc.liba_bzpp.holder.HealthAnalyseBinder;

public abstract class HealthAnalyseBinding extends ViewDataBinding {
  /**
   * Boxed Boolean, so besides true and false it can be null, which is also its value until a
   * subclass setter assigns it; mIsTypeNoPay is the same.
   */
  @Nullable
  public Boolean mIsMan;

  @Nullable
  public HealthAnalyseBinder mCHolder;

  @Nullable
  public HealthPlugBean mBean;

  @Nullable
  public TextAdapter mTextAdapter2;

  @Nullable
  public Boolean mIsTypeNoPay;

  @Nullable
  public TextAdapter mTextAdapter4;

  /**
   * Raw List, so element types are not checked at compile time; the four list fields and four
   * adapter fields are separate variables and nothing here ties list N to adapter N.
   */
  @Nullable
  public List mTextList2;

  @Nullable
  public List mTextList4;

  @Nullable
  public List mTextList3;

  @Nullable
  public List mTextList1;

  @Nullable
  public TextAdapter mTextAdapter1;

  @Nullable
  public TextAdapter mTextAdapter3;

  public final FrameLayout vFlBzOne1;

  public final RArcView vRArcView;

  public final RecyclerView vRvFour1;

  public final TextView vTvBzThree1;

  public final TextView vTvBzTwo1;

  public final TextView vTvRead;

  public final TextView vTvRead2;

  public final TextView vTvReadHead;

  /**
   * The views are taken as arguments rather than looked up here; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  public HealthAnalyseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout vFlBzOne1, RArcView vRArcView, RecyclerView vRvFour1, TextView vTvBzThree1,
      TextView vTvBzTwo1, TextView vTvRead, TextView vTvRead2, TextView vTvReadHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vFlBzOne1 = vFlBzOne1;
    this.vRArcView = vRArcView;
    this.vRvFour1 = vRvFour1;
    this.vTvBzThree1 = vTvBzThree1;
    this.vTvBzTwo1 = vTvBzTwo1;
    this.vTvRead = vTvRead;
    this.vTvRead2 = vTvRead2;
    this.vTvReadHead = vTvReadHead;
  }

  /**
   * Every setter here is abstract and this class only reads the backing fields, so any write to
   * mIsMan, mBean and the rest has to happen in the subclass.
   */
  public abstract void setIsMan(@Nullable Boolean isMan);

  @Nullable
  public Boolean getIsMan() {
    return mIsMan;
  }

  public abstract void setCHolder(@Nullable HealthAnalyseBinder cHolder);

  @Nullable
  public HealthAnalyseBinder getCHolder() {
    return mCHolder;
  }

  public abstract void setBean(@Nullable HealthPlugBean bean);

  @Nullable
  public HealthPlugBean getBean() {
    return mBean;
  }

  public abstract void setTextAdapter2(@Nullable TextAdapter textAdapter2);

  @Nullable
  public TextAdapter getTextAdapter2() {
    return mTextAdapter2;
  }

  public abstract void setIsTypeNoPay(@Nullable Boolean isTypeNoPay);

  @Nullable
  public Boolean getIsTypeNoPay() {
    return mIsTypeNoPay;
  }

  public abstract void setTextAdapter4(@Nullable TextAdapter textAdapter4);

  @Nullable
  public TextAdapter getTextAdapter4() {
    return mTextAdapter4;
  }

  public abstract void setTextList2(@Nullable List textList2);

  @Nullable
  public List getTextList2() {
    return mTextList2;
  }

  public abstract void setTextList4(@Nullable List textList4);

  @Nullable
  public List getTextList4() {
    return mTextList4;
  }

  public abstract void setTextList3(@Nullable List textList3);

  @Nullable
  public List getTextList3() {
    return mTextList3;
  }

  public abstract void setTextList1(@Nullable List textList1);

  @Nullable
  public List getTextList1() {
    return mTextList1;
  }

  public abstract void setTextAdapter1(@Nullable TextAdapter textAdapter1);

  @Nullable
  public TextAdapter getTextAdapter1() {
    return mTextAdapter1;
  }

  public abstract void setTextAdapter3(@Nullable TextAdapter textAdapter3);

  @Nullable
  public TextAdapter getTextAdapter3() {
    return mTextAdapter3;
  }

  @NonNull
  public static HealthAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component; root and attachToRoot mean what they do for
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HealthAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HealthAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<HealthAnalyseBinding>inflateInternal(inflater, R.layout.lj_bzpp_binder_health_analyse, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static HealthAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the returned binding's root view is
    // detached.
    return ViewDataBinding.<HealthAnalyseBinding>inflateInternal(inflater, R.layout.lj_bzpp_binder_health_analyse, null, false, bindingComponent);
  }

  public static HealthAnalyseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HealthAnalyseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // view is expected to be the root view of an inflated lj_bzpp_binder_health_analyse layout;
    // the result of ViewDataBinding.bind is cast to this type.
    return (HealthAnalyseBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.lj_bzpp_binder_health_analyse);
  }
}
