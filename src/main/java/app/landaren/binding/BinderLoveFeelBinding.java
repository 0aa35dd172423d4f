/*
 * Abstract data-binding class for a card layout holding a frame, an RHistogramView, a RecyclerView
 * and two text views, together with thirteen bindable variables. The variables are a bean, a
 * holder, a flag for the unpaid case, a mark adapter with its mark list, and four text adapters
 * and four text lists numbered 1 to 4. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with one layout resource, and the bind overloads pass the same
 * resource to the inherited bind. Setters are abstract and left to a subclass; getters read the
 * public fields, which start null.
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

import oms.mmc.centerservice.widget.RHistogramView;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter;
import oms.mmc.liba_bzpp.adapter.TextAdapter;
import oms.mmc.liba_bzpp.bean.LovePlugBean;
import oms.mmc.liba_bzpp.holder.LoveFeelBinder;

public abstract class BinderLoveFeelBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout vFlBzOne1;

  @NonNull
  public final RHistogramView vRHistogramView;

  @NonNull
  public final RecyclerView vRvFour1;

  @NonNull
  public final TextView vTvBzThree1;

  @NonNull
  public final TextView vTvBzTwo1;

  @Bindable
  public LovePlugBean mBean;

  @Bindable
  public LoveFeelBinder mCHolder;

  /**
   * Boxed Boolean, so null is possible alongside true and false and must be checked before
   * unboxing.
   */
  @Bindable
  public Boolean mIsTypeNoPay;

  /**
   * The mark adapter and the mark list are separate variables with separate setters, so setting
   * one leaves the other as it was.
   */
  @Bindable
  public BZNormaMarkCardAdapter mMarkAdapter;

  /**
   * Raw List: no element type is enforced, and getMarkList hands back whatever was last stored,
   * possibly null.
   */
  @Bindable
  public List mMarkList;

  /**
   * Four TextAdapter fields numbered 1 to 4, matched in number by the four raw text lists declared
   * after them.
   */
  @Bindable
  public TextAdapter mTextAdapter1;

  @Bindable
  public TextAdapter mTextAdapter2;

  @Bindable
  public TextAdapter mTextAdapter3;

  @Bindable
  public TextAdapter mTextAdapter4;

  @Bindable
  public List mTextList1;

  @Bindable
  public List mTextList2;

  @Bindable
  public List mTextList3;

  @Bindable
  public List mTextList4;

  /**
   * Takes the five views already found by the caller and stores them as they are; the component,
   * root view and local field count go unchanged to ViewDataBinding.
   */
  public BinderLoveFeelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout vFlBzOne1, RHistogramView vRHistogramView, RecyclerView vRvFour1,
      TextView vTvBzThree1, TextView vTvBzTwo1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vFlBzOne1 = vFlBzOne1;
    this.vRHistogramView = vRHistogramView;
    this.vRvFour1 = vRvFour1;
    this.vTvBzThree1 = vTvBzThree1;
    this.vTvBzTwo1 = vTvBzTwo1;
  }

  public abstract void setBean(@Nullable LovePlugBean bean);

  @Nullable
  public LovePlugBean getBean() {
    return mBean;
  }

  public abstract void setCHolder(@Nullable LoveFeelBinder cHolder);

  @Nullable
  public LoveFeelBinder getCHolder() {
    return mCHolder;
  }

  public abstract void setIsTypeNoPay(@Nullable Boolean isTypeNoPay);

  @Nullable
  public Boolean getIsTypeNoPay() {
    return mIsTypeNoPay;
  }

  public abstract void setMarkAdapter(@Nullable BZNormaMarkCardAdapter markAdapter);

  @Nullable
  public BZNormaMarkCardAdapter getMarkAdapter() {
    return mMarkAdapter;
  }

  public abstract void setMarkList(@Nullable List markList);

  @Nullable
  public List getMarkList() {
    return mMarkList;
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
  public static BinderLoveFeelBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument form, which supplies a null root and attachToRoot false,
    // with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BinderLoveFeelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BinderLoveFeelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen together in inflateInternal; the root and attach flag pass
    // through untouched.
    return ViewDataBinding.<BinderLoveFeelBinding>inflateInternal(inflater, R.layout.lj_bzpp_binder_love_feel, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BinderLoveFeelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BinderLoveFeelBinding>inflateInternal(inflater, R.layout.lj_bzpp_binder_love_feel, null, false, component);
  }

  public static BinderLoveFeelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BinderLoveFeelBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding through the inherited static bind using this layout's id, then narrows
    // the ViewDataBinding it returns to this type.
    return (BinderLoveFeelBinding)bind(component, view, R.layout.lj_bzpp_binder_love_feel);
  }
}
