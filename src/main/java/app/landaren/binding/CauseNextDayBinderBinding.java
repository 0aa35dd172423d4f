/*
 * Declares the binding shape for the lj_bzpp_binder_cause_next_day layout: five views found in
 * that layout and thirteen variables. The variables are a bean, a holder, a pay flag, a ShiShen
 * adapter and list, and four text adapter and list pairs. Every setter here is abstract, so a
 * concrete subclass stores each value in its m-field, and the getters here only return that field.
 * Static inflate and bind overloads turn the layout, or a view already built from it, into an
 * instance. They use DataBindingUtil's default component unless one is passed in.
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

import oms.mmc.centerservice.widget.RHistogramView;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.ShiShenAdapter;
import oms.mmc.liba_bzpp.adapter.TextAdapter;
import oms.mmc.liba_bzpp.bean.CausePlugBean;
import oms.mmc.liba_bzpp.holder.CauseNextDayBinder;

public abstract class CauseNextDayBinderBinding extends ViewDataBinding {
  /**
   * View fields are assigned once in the constructor and can be used directly without
   * findViewById.
   */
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

  /**
   * Variable fields hold whatever the subclass setter last stored, and may be null. The getters
   * below return them as they stand, with no copy or check.
   */
  public CausePlugBean mBean;

  public CauseNextDayBinder mCHolder;

  /**
   * A boxed Boolean, so it has three states: true, false, or null when nothing has been stored.
   */
  public Boolean mIsTypeNoPay;

  public ShiShenAdapter mShiShenAdapter;

  /**
   * A raw List with no element type, so nothing in this class constrains what the list contains.
   * The four text lists below are the same.
   */
  public List mShiShenList;

  public TextAdapter mTextAdapter1;

  public TextAdapter mTextAdapter2;

  public TextAdapter mTextAdapter3;

  public TextAdapter mTextAdapter4;

  public List mTextList1;

  public List mTextList2;

  public List mTextList3;

  public List mTextList4;

  /**
   * localFieldCount is passed on to ViewDataBinding and sizes the observation slots the subclass
   * uses. The five views are stored exactly as given.
   */
  public CauseNextDayBinderBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, @NonNull FrameLayout vFlBzOne1, @NonNull RHistogramView vRHistogramView,
      @NonNull RecyclerView vRvFour1, @NonNull TextView vTvBzThree1,
      @NonNull TextView vTvBzTwo1) {
    super(bindingComponent, root, localFieldCount);
    this.vFlBzOne1 = vFlBzOne1;
    this.vRHistogramView = vRHistogramView;
    this.vRvFour1 = vRvFour1;
    this.vTvBzThree1 = vTvBzThree1;
    this.vTvBzTwo1 = vTvBzTwo1;
  }

  public abstract void setBean(@Nullable CausePlugBean bean);

  @Nullable
  public CausePlugBean getBean() {
    return mBean;
  }

  public abstract void setCHolder(@Nullable CauseNextDayBinder cHolder);

  @Nullable
  public CauseNextDayBinder getCHolder() {
    return mCHolder;
  }

  public abstract void setIsTypeNoPay(@Nullable Boolean isTypeNoPay);

  @Nullable
  public Boolean getIsTypeNoPay() {
    return mIsTypeNoPay;
  }

  public abstract void setShiShenAdapter(@Nullable ShiShenAdapter shiShenAdapter);

  @Nullable
  public ShiShenAdapter getShiShenAdapter() {
    return mShiShenAdapter;
  }

  public abstract void setShiShenList(@Nullable List shiShenList);

  @Nullable
  public List getShiShenList() {
    return mShiShenList;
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
  public static CauseNextDayBinderBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the shortest form. With no parent, the inflated root has no parent to supply layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CauseNextDayBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only fills in the default component. The work happens in the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CauseNextDayBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads call inflateInternal with this class's layout id. The
    // non-deprecated overloads exist only to supply the default component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_binder_cause_next_day, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CauseNextDayBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above, with no parent and no attach.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_binder_cause_next_day, null, false, component);
  }

  public static CauseNextDayBinderBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, again with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CauseNextDayBinderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on ViewDataBinding.bind building the binding registered for this layout id.
    return (CauseNextDayBinderBinding)ViewDataBinding.bind(component, view, R.layout.lj_bzpp_binder_cause_next_day);
  }
}
