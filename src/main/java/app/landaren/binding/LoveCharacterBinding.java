/*
 * Holds four view references from one inflated layout plus thirteen bindable data fields. The data
 * fields are a pay-state flag, a mark adapter and its list, four text adapters, four text lists, a
 * bean and a holder. The views are fixed at construction. All setters are abstract, so an
 * implementing subclass decides how each value updates the views. The getters return the public
 * fields directly. The static inflate and bind factories all resolve to the same layout resource,
 * and are the way to obtain an instance before setting data.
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

import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter;
import oms.mmc.liba_bzpp.adapter.TextAdapter;
import oms.mmc.liba_bzpp.bean.LovePlugBean;
import oms.mmc.liba_bzpp.holder.LoveCharacterBinder;

public abstract class LoveCharacterBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout vFlBzOne1;

  @NonNull
  public final RecyclerView vRvFour1;

  @NonNull
  public final TextView vTvBzThree1;

  @NonNull
  public final TextView vTvBzTwo1;

  /**
   * Boxed Boolean: null until assigned, then true or false. A reader that unboxes it must check
   * for null first.
   */
  @Bindable
  public Boolean mIsTypeNoPay;

  @Bindable
  public BZNormaMarkCardAdapter mMarkAdapter;

  /**
   * Raw List with no element type, so the compiler does not check what it holds. The same applies
   * to the four text lists below.
   */
  @Bindable
  public List mMarkList;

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

  @Bindable
  public LovePlugBean mBean;

  @Bindable
  public LoveCharacterBinder mCHolder;

  /**
   * A subclass passes the views it found in the inflated tree; they are stored once in final
   * fields. _localFieldCount goes to the base class, which sizes its observable-field tracking
   * from it.
   */
  public LoveCharacterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout vFlBzOne1, RecyclerView vRvFour1, TextView vTvBzThree1, TextView vTvBzTwo1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vFlBzOne1 = vFlBzOne1;
    this.vRvFour1 = vRvFour1;
    this.vTvBzThree1 = vTvBzThree1;
    this.vTvBzTwo1 = vTvBzTwo1;
  }

  public abstract void setIsTypeNoPay(@Nullable Boolean isTypeNoPay);

  @Nullable
  public Boolean getIsTypeNoPay() {
    return mIsTypeNoPay;
  }

  /**
   * Abstract like every setter in this class, so storing the adapter and reflecting it in the
   * views is left to the subclass. The matching getter returns null until the field is assigned.
   */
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

  public abstract void setBean(@Nullable LovePlugBean bean);

  @Nullable
  public LovePlugBean getBean() {
    return mBean;
  }

  public abstract void setCHolder(@Nullable LoveCharacterBinder cHolder);

  @Nullable
  public LoveCharacterBinder getCHolder() {
    return mCHolder;
  }

  /**
   * Delegates to the four-argument form with the library's default component. attachToRoot decides
   * whether the inflated tree is added to root.
   */
  @NonNull
  public static LoveCharacterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoveCharacterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here with this layout id. Changing the layout resource means changing
    // it here and in the two calls below.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_binder_love_character, root, attachToRoot, component);
  }

  /**
   * No parent is supplied, so the root view gets no parent layout params and is returned detached.
   */
  @NonNull
  public static LoveCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoveCharacterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_binder_love_character, null, false, component);
  }

  /**
   * Binds an existing view inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static LoveCharacterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoveCharacterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is of this class. The view passed
    // in must come from that layout.
    return (LoveCharacterBinding)bind(component, view, R.layout.lj_bzpp_binder_love_character);
  }
}
