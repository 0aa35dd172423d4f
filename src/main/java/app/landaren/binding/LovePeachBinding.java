/*
 * Connects the layout lj_bzpp_binder_love_peach to a data-binding object. An inflate or bind
 * factory yields an instance whose six final view fields are set by the constructor, including the
 * good-flower and bad-flower TextViews and a RecyclerView. Fifteen bindable fields hold a
 * LovePlugBean, a holder and a no-pay flag. They also hold separate good and bad
 * BZLoveFlowerAdapter and list pairs, plus four numbered TextAdapter and list pairs. The abstract
 * setters are left to a concrete subclass. The getters read the fields directly, so each returns
 * null until assigned.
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
import oms.mmc.liba_bzpp.adapter.BZLoveFlowerAdapter;
import oms.mmc.liba_bzpp.adapter.TextAdapter;
import oms.mmc.liba_bzpp.bean.LovePlugBean;
import oms.mmc.liba_bzpp.holder.LovePeachBinder;

public abstract class LovePeachBinding extends ViewDataBinding {
  /**
   * Final and set only once in the constructor, so these references stay the same for the
   * binding's lifetime.
   */
  @NonNull
  public final FrameLayout vFlBzOne1;

  @NonNull
  public final RecyclerView vRvFour1;

  @NonNull
  public final TextView vTvBadFlower;

  @NonNull
  public final TextView vTvBzThree1;

  @NonNull
  public final TextView vTvBzTwo1;

  @NonNull
  public final TextView vTvGoodFlower;

  /**
   * The bad adapter and the bad list form one pair, and the good adapter and good list form
   * another. Both use the same adapter type, so a mix-up between them would not be caught by the
   * compiler.
   */
  @Bindable
  public BZLoveFlowerAdapter mBadAdapter;

  /**
   * A raw List, so its element type is not checked at compile time.
   */
  @Bindable
  public List mBadList;

  @Bindable
  public LovePlugBean mBean;

  @Bindable
  public LovePeachBinder mCHolder;

  @Bindable
  public BZLoveFlowerAdapter mGoodAdapter;

  @Bindable
  public List mGoodList;

  /**
   * A boxed Boolean that may be null, so reading it as a primitive needs a null check first.
   */
  @Bindable
  public Boolean mIsTypeNoPay;

  /**
   * Adapters and lists share the numbers 1 to 4, pairing TextAdapter n with text list n.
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
   * Six views are assigned by position after the superclass receives the component, the root and
   * the local field count. Four of them are TextViews, so a wrong order would still compile but
   * would connect the wrong views.
   */
  public LovePeachBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             FrameLayout vFlBzOne1, RecyclerView vRvFour1, TextView vTvBadFlower, TextView vTvBzThree1,
                             TextView vTvBzTwo1, TextView vTvGoodFlower) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vFlBzOne1 = vFlBzOne1;
    this.vRvFour1 = vRvFour1;
    this.vTvBadFlower = vTvBadFlower;
    this.vTvBzThree1 = vTvBzThree1;
    this.vTvBzTwo1 = vTvBzTwo1;
    this.vTvGoodFlower = vTvGoodFlower;
  }

  /**
   * Abstract: a concrete subclass decides how this value is kept and when the views update.
   */
  public abstract void setBadAdapter(@Nullable BZLoveFlowerAdapter badAdapter);

  @Nullable
  public BZLoveFlowerAdapter getBadAdapter() {
    return mBadAdapter;
  }

  public abstract void setBadList(@Nullable List badList);

  @Nullable
  public List getBadList() {
    return mBadList;
  }

  /**
   * Takes a LovePlugBean, a different bean type from the one used by the character chart binding.
   */
  public abstract void setBean(@Nullable LovePlugBean bean);

  @Nullable
  public LovePlugBean getBean() {
    return mBean;
  }

  public abstract void setCHolder(@Nullable LovePeachBinder cHolder);

  @Nullable
  public LovePeachBinder getCHolder() {
    return mCHolder;
  }

  public abstract void setGoodAdapter(@Nullable BZLoveFlowerAdapter goodAdapter);

  @Nullable
  public BZLoveFlowerAdapter getGoodAdapter() {
    return mGoodAdapter;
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

  /**
   * Fills in the default component and forwards to the four-argument form, which calls
   * inflateInternal with this layout id.
   */
  @NonNull
  public static LovePeachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root view comes back detached.
   */
  @NonNull
  public static LovePeachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LovePeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LovePeachBinding>inflateInternal(inflater, R.layout.lj_bzpp_binder_love_peach, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LovePeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LovePeachBinding>inflateInternal(inflater, R.layout.lj_bzpp_binder_love_peach, root, attachToRoot, component);
  }

  /**
   * Binds a view that already exists, using the default component.
   */
  public static LovePeachBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LovePeachBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from lj_bzpp_binder_love_peach.
    return (LovePeachBinding)bind(component, view, R.layout.lj_bzpp_binder_love_peach);
  }
}
