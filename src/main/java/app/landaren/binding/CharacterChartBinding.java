/*
 * Gives typed access to the views and variables of the layout lj_bzpp_binder_character_chart_read
 * through the data-binding library. A caller gets an instance from one of the inflate overloads,
 * or from bind on a view already inflated from that layout. Each path ends in the library looking
 * up this layout id, and the result is cast to this abstract type. Views with ids are final fields
 * set once in the constructor. Layout variables are public fields, written through abstract
 * setters and read back by plain getters.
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
import oms.mmc.liba_bzpp.adapter.DecoratedItemAdapter;
import oms.mmc.liba_bzpp.adapter.TextAdapter;
import oms.mmc.liba_bzpp.bean.CharacterBean;
import oms.mmc.liba_bzpp.holder.CharacterChartReadBinder;

/**
 * Kept abstract because every setter below lacks a body, so instances come only from the inflate
 * and bind factories, which return a concrete subclass typed as this class.
 */
public abstract class CharacterChartBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout vFlGZOne1;

  @NonNull
  public final FrameLayout vFlWXOne1;

  @NonNull
  public final RArcView vRArcView;

  @NonNull
  public final RecyclerView vRvWXFour1;

  @NonNull
  public final TextView vTvGZThree1;

  @NonNull
  public final TextView vTvGZTwo1;

  @NonNull
  public final TextView vTvWXThree1;

  @NonNull
  public final TextView vTvWXTwo1;

  /**
   * Boxed, so it may be null as well as true or false; nothing in this class gives it a default.
   */
  public Boolean isLock;

  public CharacterBean bean;

  public CharacterChartReadBinder cHolder;

  public TextAdapter wxAdapter1;

  public TextAdapter wxAdapter2;

  public TextAdapter wxAdapter3;

  public TextAdapter wxAdapter4;

  public TextAdapter textAdapter1;

  public TextAdapter textAdapter2;

  public TextAdapter textAdapter3;

  public TextAdapter textAdapter4;

  /**
   * This and the other seven List fields are raw types, so no element type is checked when a list
   * is stored.
   */
  public List textList1;

  public List textList2;

  public List textList3;

  public List textList4;

  public List wxList1;

  public List wxList2;

  public List wxList3;

  public List wxList4;

  public DecoratedItemAdapter xysAdapter;

  public List xysList;

  /**
   * The eight views are stored as given, with no null check here, and _localFieldCount goes to the
   * base class unchanged.
   */
  public CharacterChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout vFlGZOne1, FrameLayout vFlWXOne1, RArcView vRArcView, RecyclerView vRvWXFour1,
      TextView vTvGZThree1, TextView vTvGZTwo1, TextView vTvWXThree1, TextView vTvWXTwo1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vFlGZOne1 = vFlGZOne1;
    this.vFlWXOne1 = vFlWXOne1;
    this.vRArcView = vRArcView;
    this.vRvWXFour1 = vRvWXFour1;
    this.vTvGZThree1 = vTvGZThree1;
    this.vTvGZTwo1 = vTvGZTwo1;
    this.vTvWXThree1 = vTvWXThree1;
    this.vTvWXTwo1 = vTvWXTwo1;
  }

  /**
   * Each abstract setter is paired with a getter that only returns the public field, so a getter
   * reflects the last value written to that field, including direct writes that skip the setter.
   */
  public abstract void setIsLock(@Nullable Boolean isLock);

  @Nullable
  public Boolean getIsLock() {
    return isLock;
  }

  public abstract void setBean(@Nullable CharacterBean bean);

  @Nullable
  public CharacterBean getBean() {
    return bean;
  }

  public abstract void setCHolder(@Nullable CharacterChartReadBinder cHolder);

  @Nullable
  public CharacterChartReadBinder getCHolder() {
    return cHolder;
  }

  public abstract void setWxAdapter1(@Nullable TextAdapter wxAdapter1);

  @Nullable
  public TextAdapter getWxAdapter1() {
    return wxAdapter1;
  }

  public abstract void setWxAdapter2(@Nullable TextAdapter wxAdapter2);

  @Nullable
  public TextAdapter getWxAdapter2() {
    return wxAdapter2;
  }

  public abstract void setWxAdapter3(@Nullable TextAdapter wxAdapter3);

  @Nullable
  public TextAdapter getWxAdapter3() {
    return wxAdapter3;
  }

  public abstract void setWxAdapter4(@Nullable TextAdapter wxAdapter4);

  @Nullable
  public TextAdapter getWxAdapter4() {
    return wxAdapter4;
  }

  public abstract void setTextAdapter1(@Nullable TextAdapter textAdapter1);

  @Nullable
  public TextAdapter getTextAdapter1() {
    return textAdapter1;
  }

  public abstract void setTextAdapter2(@Nullable TextAdapter textAdapter2);

  @Nullable
  public TextAdapter getTextAdapter2() {
    return textAdapter2;
  }

  public abstract void setTextAdapter3(@Nullable TextAdapter textAdapter3);

  @Nullable
  public TextAdapter getTextAdapter3() {
    return textAdapter3;
  }

  public abstract void setTextAdapter4(@Nullable TextAdapter textAdapter4);

  @Nullable
  public TextAdapter getTextAdapter4() {
    return textAdapter4;
  }

  public abstract void setTextList1(@Nullable List textList1);

  @Nullable
  public List getTextList1() {
    return textList1;
  }

  public abstract void setTextList2(@Nullable List textList2);

  @Nullable
  public List getTextList2() {
    return textList2;
  }

  public abstract void setTextList3(@Nullable List textList3);

  @Nullable
  public List getTextList3() {
    return textList3;
  }

  public abstract void setTextList4(@Nullable List textList4);

  @Nullable
  public List getTextList4() {
    return textList4;
  }

  public abstract void setWxList1(@Nullable List wxList1);

  @Nullable
  public List getWxList1() {
    return wxList1;
  }

  public abstract void setWxList2(@Nullable List wxList2);

  @Nullable
  public List getWxList2() {
    return wxList2;
  }

  public abstract void setWxList3(@Nullable List wxList3);

  @Nullable
  public List getWxList3() {
    return wxList3;
  }

  public abstract void setWxList4(@Nullable List wxList4);

  @Nullable
  public List getWxList4() {
    return wxList4;
  }

  public abstract void setXysAdapter(@Nullable DecoratedItemAdapter xysAdapter);

  @Nullable
  public DecoratedItemAdapter getXysAdapter() {
    return xysAdapter;
  }

  public abstract void setXysList(@Nullable List xysList);

  @Nullable
  public List getXysList() {
    return xysList;
  }

  /**
   * Uses the library's default binding component. When root is given it supplies layout parameters
   * for the new view, and it also receives the view if attachToRoot is true.
   */
  @NonNull
  public static CharacterChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent, so the new top view gets no parent-derived LayoutParams and stays detached.
   */
  @NonNull
  public static CharacterChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path reaches this overload or the two-argument one below. Both name
   * R.layout.lj_bzpp_binder_character_chart_read, so changing the layout id means changing it
   * here, below and in bind.
   */
  @NonNull
  @Deprecated
  public static CharacterChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CharacterChartBinding>inflateInternal(inflater, R.layout.lj_bzpp_binder_character_chart_read, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CharacterChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CharacterChartBinding>inflateInternal(inflater, R.layout.lj_bzpp_binder_character_chart_read, null, false, component);
  }

  /**
   * For a view already inflated from this layout; it routes through the default component.
   */
  public static CharacterChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CharacterChartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returned a binding for this layout; a binding of another class
    // fails with ClassCastException.
    return (CharacterChartBinding)bind(component, view, R.layout.lj_bzpp_binder_character_chart_read);
  }
}
