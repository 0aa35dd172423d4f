/*
 * Connects the layout lj_bzpp_binder_character_chart_shishen to a data-binding object. An inflate
 * or bind factory produces an instance whose four final view fields are set by the constructor.
 * Thirteen bindable fields hold a CharacterBean, a holder, a lock flag, a ShiShenAdapter2 with its
 * list, and four numbered TextAdapter and list pairs. The setters are abstract, so a concrete
 * subclass decides how a value is applied to the views. The getters read the fields directly and
 * return null until something has assigned them.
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
import oms.mmc.liba_bzpp.adapter.ShiShenAdapter2;
import oms.mmc.liba_bzpp.adapter.TextAdapter;
import oms.mmc.liba_bzpp.bean.CharacterBean;
import oms.mmc.liba_bzpp.holder.CharacterChartShiShenBinder;

public abstract class CharacterChartShiShenBinding extends ViewDataBinding {
  /**
   * Final and set only in the constructor, so this reference cannot change during the binding's
   * lifetime.
   */
  @NonNull
  public final FrameLayout vFlBzOne1;

  @NonNull
  public final RecyclerView vRvFour1;

  @NonNull
  public final TextView vTvBzThree1;

  @NonNull
  public final TextView vTvBzTwo1;

  /**
   * Each bindable field starts as null, and its getter returns it unchanged.
   */
  @Bindable
  public CharacterBean mBean;

  @Bindable
  public CharacterChartShiShenBinder mCHolder;

  /**
   * A boxed Boolean, so it can be null as well as true or false, and unboxing it without a check
   * can throw.
   */
  @Bindable
  public Boolean mIsLock;

  @Bindable
  public ShiShenAdapter2 mShiShenAdapter;

  /**
   * A raw List, so the compiler does not check its element type.
   */
  @Bindable
  public List mShiShenList;

  /**
   * Adapters and lists share the numbers 1 to 4, so TextAdapter 1 sits beside text list 1, and so
   * on.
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
   * The superclass receives the component, the root view and the local field count, then the views
   * are assigned by position. Swapping the two TextView arguments would still compile but would
   * put each view in the other's field.
   */
  public CharacterChartShiShenBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         FrameLayout vFlBzOne1, RecyclerView vRvFour1, TextView vTvBzThree1, TextView vTvBzTwo1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vFlBzOne1 = vFlBzOne1;
    this.vRvFour1 = vRvFour1;
    this.vTvBzThree1 = vTvBzThree1;
    this.vTvBzTwo1 = vTvBzTwo1;
  }

  /**
   * Abstract: the subclass decides how the bean is stored and when the views refresh.
   */
  public abstract void setBean(@Nullable CharacterBean bean);

  @Nullable
  public CharacterBean getBean() {
    return mBean;
  }

  public abstract void setCHolder(@Nullable CharacterChartShiShenBinder cHolder);

  @Nullable
  public CharacterChartShiShenBinder getCHolder() {
    return mCHolder;
  }

  public abstract void setIsLock(@Nullable Boolean isLock);

  @Nullable
  public Boolean getIsLock() {
    return mIsLock;
  }

  public abstract void setShiShenAdapter(@Nullable ShiShenAdapter2 shiShenAdapter);

  @Nullable
  public ShiShenAdapter2 getShiShenAdapter() {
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

  /**
   * Looks up the default component and forwards to the four-argument form, so every inflate
   * overload ends in inflateInternal with this layout id.
   */
  @NonNull
  public static CharacterChartShiShenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the caller must add the returned root view to
   * a parent.
   */
  @NonNull
  public static CharacterChartShiShenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CharacterChartShiShenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CharacterChartShiShenBinding>inflateInternal(inflater, R.layout.lj_bzpp_binder_character_chart_shishen, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CharacterChartShiShenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CharacterChartShiShenBinding>inflateInternal(inflater, R.layout.lj_bzpp_binder_character_chart_shishen, root, attachToRoot, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static CharacterChartShiShenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CharacterChartShiShenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout id.
    return (CharacterChartShiShenBinding)bind(component, view, R.layout.lj_bzpp_binder_character_chart_shishen);
  }
}
