/*
 * Abstract data-binding class for a chart card layout holding a frame, two RecyclerViews and three
 * text views, together with thirteen bindable variables. The variables are a chart adapter, a
 * bean, a holder, a list, a lock flag, and four text adapters and four text lists numbered 1 to 4.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with the same layout resource,
 * and both bind overloads hand that resource to the inherited bind, so all entry points yield this
 * binding type. Setters are abstract and left to a subclass, while getters just return the stored
 * fields.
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
import oms.mmc.liba_bzpp.adapter.CharacterChartAdapter;
import oms.mmc.liba_bzpp.adapter.TextAdapter;
import oms.mmc.liba_bzpp.bean.CharacterBean;
import oms.mmc.liba_bzpp.holder.CharacterChartBinder;

public abstract class BinderCharacterChartBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout vFlBzOne1;

  @NonNull
  public final RecyclerView vRv;

  @NonNull
  public final RecyclerView vRvFour1;

  @NonNull
  public final TextView vTvBzThree1;

  @NonNull
  public final TextView vTvBzTwo1;

  @NonNull
  public final TextView vTvMultiWord;

  /**
   * Each bindable field starts null and its getter returns it unchanged, so reading before any
   * setter call yields null.
   */
  @Bindable
  public CharacterChartAdapter mAdapter;

  @Bindable
  public CharacterBean mBean;

  @Bindable
  public CharacterChartBinder mCHolder;

  /**
   * Raw List with no element type, so elements come back as Object and any cast by a reader is
   * unchecked.
   */
  @Bindable
  public List mDyList;

  /**
   * Boxed Boolean: a reader must treat null as a third case before unboxing, or it throws
   * NullPointerException.
   */
  @Bindable
  public Boolean mIsLock;

  /**
   * The four TextAdapter fields are numbered 1 to 4 like the four raw text lists below, each with
   * its own setter and getter.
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
   * The six views arrive already found in the inflated layout; this constructor does no lookup or
   * null check of its own and just passes the component, root and field count to ViewDataBinding.
   */
  public BinderCharacterChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout vFlBzOne1, RecyclerView vRv, RecyclerView vRvFour1, TextView vTvBzThree1,
      TextView vTvBzTwo1, TextView vTvMultiWord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vFlBzOne1 = vFlBzOne1;
    this.vRv = vRv;
    this.vRvFour1 = vRvFour1;
    this.vTvBzThree1 = vTvBzThree1;
    this.vTvBzTwo1 = vTvBzTwo1;
    this.vTvMultiWord = vTvMultiWord;
  }

  public abstract void setAdapter(@Nullable CharacterChartAdapter adapter);

  @Nullable
  public CharacterChartAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setBean(@Nullable CharacterBean bean);

  @Nullable
  public CharacterBean getBean() {
    return mBean;
  }

  public abstract void setCHolder(@Nullable CharacterChartBinder cHolder);

  @Nullable
  public CharacterChartBinder getCHolder() {
    return mCHolder;
  }

  public abstract void setDyList(@Nullable List dyList);

  @Nullable
  public List getDyList() {
    return mDyList;
  }

  public abstract void setIsLock(@Nullable Boolean isLock);

  @Nullable
  public Boolean getIsLock() {
    return mIsLock;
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
  public static BinderCharacterChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest entry point: it reaches inflateInternal with a null root, attachToRoot false and
    // the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BinderCharacterChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BinderCharacterChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked @Deprecated, yet the three-argument overload above reaches it after filling in
    // DataBindingUtil's default component.
    return ViewDataBinding.<BinderCharacterChartBinding>inflateInternal(inflater, R.layout.lj_bzpp_binder_character_chart, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BinderCharacterChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BinderCharacterChartBinding>inflateInternal(inflater, R.layout.lj_bzpp_binder_character_chart, null, false, component);
  }

  public static BinderCharacterChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BinderCharacterChartBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's resource id to the inherited static bind and casts the returned
    // ViewDataBinding to this type.
    return (BinderCharacterChartBinding)bind(component, view, R.layout.lj_bzpp_binder_character_chart);
  }
}
