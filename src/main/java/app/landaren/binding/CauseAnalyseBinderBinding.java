/*
 * Exposes the bindings for layout R.layout.lj_bzpp_binder_cause_analyse: four view references
 * fixed at construction, plus a bean, a holder, four TextAdapters and four Lists held as bindable
 * variables. Each getter returns its m-field directly. Each setter is abstract, so a concrete
 * subclass decides how storing a variable marks the binding dirty and refreshes views. Instances
 * come only from the static inflate and bind methods. All of them end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that same layout id.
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
import oms.mmc.liba_bzpp.bean.CausePlugBean;
import oms.mmc.liba_bzpp.holder.CauseAnalyseBinder;

public abstract class CauseAnalyseBinderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout vFlBzOne1;

  @NonNull
  public final RecyclerView vRvFour1;

  @NonNull
  public final TextView vTvBzThree1;

  @NonNull
  public final TextView vTvBzTwo1;

  /**
   * Variable fields are public, and writing one directly runs no setter, so that write requests no
   * rebind.
   */
  public CausePlugBean mBean;

  public CauseAnalyseBinder mCHolder;

  public TextAdapter mTextAdapter1;

  public TextAdapter mTextAdapter2;

  public TextAdapter mTextAdapter3;

  public TextAdapter mTextAdapter4;

  /**
   * These are raw List fields, so elements come back as Object and callers must cast them.
   */
  public List mTextList1;

  public List mTextList2;

  public List mTextList3;

  public List mTextList4;

  public CauseAnalyseBinderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout vFlBzOne1, RecyclerView vRvFour1, TextView vTvBzThree1, TextView vTvBzTwo1) {
    // _localFieldCount sizes the base class's table of observed fields for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.vFlBzOne1 = vFlBzOne1;
    this.vRvFour1 = vRvFour1;
    this.vTvBzThree1 = vTvBzThree1;
    this.vTvBzTwo1 = vTvBzTwo1;
  }

  /**
   * Abstract, like every setter here: the subclass decides how the value reaches mBean and which
   * views it refreshes.
   */
  public abstract void setBean(@Nullable CausePlugBean bean);

  @Nullable
  public CausePlugBean getBean() {
    return mBean;
  }

  public abstract void setCHolder(@Nullable CauseAnalyseBinder cHolder);

  @Nullable
  public CauseAnalyseBinder getCHolder() {
    return mCHolder;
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

  @NonNull
  public static CauseAnalyseBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null, and delegates to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CauseAnalyseBinderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, this delegates to the two-argument overload, which passes null
    // and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CauseAnalyseBinderBinding bind(@NonNull View view) {
    // The view should be the root of this layout, since ViewDataBinding.bind picks the binding by
    // the layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CauseAnalyseBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CauseAnalyseBinderBinding>inflateInternal(inflater, R.layout.lj_bzpp_binder_cause_analyse, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CauseAnalyseBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CauseAnalyseBinderBinding>inflateInternal(inflater, R.layout.lj_bzpp_binder_cause_analyse, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CauseAnalyseBinderBinding bind(@NonNull View view, @Nullable Object component) {
    return (CauseAnalyseBinderBinding)bind(component, view, R.layout.lj_bzpp_binder_cause_analyse);
  }
}
