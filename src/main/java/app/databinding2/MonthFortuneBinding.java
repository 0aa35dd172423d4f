/*
 * Abstract data-binding holder for the month-fortune layout. It exposes a load view, a top bar,
 * twenty ImageViews, a LinearLayout, two MultipleUserViews, a RadioGroup and two RadioButtons,
 * plus four bindable variables: three adapters and an XzPPMonthFortuneModel. A concrete subclass
 * fills the view fields through the constructor and implements the abstract setters, while the
 * getters only read the stored fields. Every static inflate and bind overload resolves the same
 * layout resource and returns the result typed as this class; the overloads without a component
 * use DataBindingUtil's default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.xzpp.adapter.XzPPMonthDateAdapter;
import oms.mmc.liba_power.xzpp.adapter.XzPPMonthFortuneAdapter;
import oms.mmc.liba_power.xzpp.adapter.XzPPNormalCardAdapter;
import oms.mmc.liba_power.xzpp.model.XzPPMonthFortuneModel;

public abstract class MonthFortuneBinding extends ViewDataBinding {
  @NonNull
  public final BaseLoadView vBaseLoadView;

  @NonNull
  public final BaseTopView vBaseTopView;

  /**
   * The ImageView fields come in groups that share a stem (Cause, Go, Good, Lucky, Money, Person,
   * Study) with One, Two or Three suffixes. They are plain references, and nothing in this class
   * sets their images.
   */
  @NonNull
  public final ImageView vIvCauseBg;

  @NonNull
  public final ImageView vIvCauseBgOne;

  @NonNull
  public final ImageView vIvCauseBgTwo;

  @NonNull
  public final ImageView vIvGoBg;

  @NonNull
  public final ImageView vIvGoBgOne;

  @NonNull
  public final ImageView vIvGoodBg;

  @NonNull
  public final ImageView vIvGoodBgOne;

  @NonNull
  public final ImageView vIvLuckyBg;

  @NonNull
  public final ImageView vIvLuckyBgOne;

  @NonNull
  public final ImageView vIvLuckyBgTwo;

  @NonNull
  public final ImageView vIvMoneyBg;

  @NonNull
  public final ImageView vIvMoneyBgOne;

  @NonNull
  public final ImageView vIvMoneyBgThree;

  @NonNull
  public final ImageView vIvMoneyBgTwo;

  @NonNull
  public final ImageView vIvPersonBg;

  @NonNull
  public final ImageView vIvPersonBgOne;

  @NonNull
  public final ImageView vIvPersonBgTwo;

  @NonNull
  public final ImageView vIvStudyBg;

  @NonNull
  public final ImageView vIvStudyBgOne;

  @NonNull
  public final ImageView vIvStudyBgTwo;

  @NonNull
  public final LinearLayout vLlChoose;

  /**
   * There are two separate references of the same type, so the subclass must pass each one in its
   * own position.
   */
  @NonNull
  public final MultipleUserView vMultipleUserView;

  @NonNull
  public final MultipleUserView vMultipleUserViewContent;

  @NonNull
  public final RadioButton vRbNextYear;

  @NonNull
  public final RadioButton vRbNowYear;

  @NonNull
  public final RadioGroup vRgYear;

  /**
   * The bindable variables start null. The getters return whatever is stored, so they read null
   * until a subclass setter assigns a value.
   */
  @Bindable
  public XzPPNormalCardAdapter cardAdapter;

  @Bindable
  public XzPPMonthDateAdapter dateAdapter;

  @Bindable
  public XzPPMonthFortuneAdapter detailAdapter;

  @Bindable
  public XzPPMonthFortuneModel vm;

  /**
   * Parameters are assigned purely by position, and twenty of them share the ImageView type. A
   * caller that swaps two of them still compiles but wires the wrong view to a field, so the
   * argument order must match this parameter list exactly.
   */
  public MonthFortuneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseLoadView vBaseLoadView, BaseTopView vBaseTopView, ImageView vIvCauseBg,
      ImageView vIvCauseBgOne, ImageView vIvCauseBgTwo, ImageView vIvGoBg, ImageView vIvGoBgOne,
      ImageView vIvGoodBg, ImageView vIvGoodBgOne, ImageView vIvLuckyBg, ImageView vIvLuckyBgOne,
      ImageView vIvLuckyBgTwo, ImageView vIvMoneyBg, ImageView vIvMoneyBgOne,
      ImageView vIvMoneyBgThree, ImageView vIvMoneyBgTwo, ImageView vIvPersonBg,
      ImageView vIvPersonBgOne, ImageView vIvPersonBgTwo, ImageView vIvStudyBg,
      ImageView vIvStudyBgOne, ImageView vIvStudyBgTwo, LinearLayout vLlChoose,
      MultipleUserView vMultipleUserView, MultipleUserView vMultipleUserViewContent,
      RadioButton vRbNextYear, RadioButton vRbNowYear, RadioGroup vRgYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBaseLoadView = vBaseLoadView;
    this.vBaseTopView = vBaseTopView;
    this.vIvCauseBg = vIvCauseBg;
    this.vIvCauseBgOne = vIvCauseBgOne;
    this.vIvCauseBgTwo = vIvCauseBgTwo;
    this.vIvGoBg = vIvGoBg;
    this.vIvGoBgOne = vIvGoBgOne;
    this.vIvGoodBg = vIvGoodBg;
    this.vIvGoodBgOne = vIvGoodBgOne;
    this.vIvLuckyBg = vIvLuckyBg;
    this.vIvLuckyBgOne = vIvLuckyBgOne;
    this.vIvLuckyBgTwo = vIvLuckyBgTwo;
    this.vIvMoneyBg = vIvMoneyBg;
    this.vIvMoneyBgOne = vIvMoneyBgOne;
    this.vIvMoneyBgThree = vIvMoneyBgThree;
    this.vIvMoneyBgTwo = vIvMoneyBgTwo;
    this.vIvPersonBg = vIvPersonBg;
    this.vIvPersonBgOne = vIvPersonBgOne;
    this.vIvPersonBgTwo = vIvPersonBgTwo;
    this.vIvStudyBg = vIvStudyBg;
    this.vIvStudyBgOne = vIvStudyBgOne;
    this.vIvStudyBgTwo = vIvStudyBgTwo;
    this.vLlChoose = vLlChoose;
    this.vMultipleUserView = vMultipleUserView;
    this.vMultipleUserViewContent = vMultipleUserViewContent;
    this.vRbNextYear = vRbNextYear;
    this.vRbNowYear = vRbNowYear;
    this.vRgYear = vRgYear;
  }

  /**
   * The abstract setters leave storage and rebinding to the subclass; the getter beside each one
   * only reads the field.
   */
  public abstract void setCardAdapter(@Nullable XzPPNormalCardAdapter cardAdapter);

  @Nullable
  public XzPPNormalCardAdapter getCardAdapter() {
    return cardAdapter;
  }

  public abstract void setDateAdapter(@Nullable XzPPMonthDateAdapter dateAdapter);

  @Nullable
  public XzPPMonthDateAdapter getDateAdapter() {
    return dateAdapter;
  }

  public abstract void setDetailAdapter(@Nullable XzPPMonthFortuneAdapter detailAdapter);

  @Nullable
  public XzPPMonthFortuneAdapter getDetailAdapter() {
    return detailAdapter;
  }

  public abstract void setVm(@Nullable XzPPMonthFortuneModel vm);

  @Nullable
  public XzPPMonthFortuneModel getVm() {
    return vm;
  }

  @NonNull
  public static MonthFortuneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so every inflate path ends in inflateInternal with the same
    // layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MonthFortuneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MonthFortuneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and never attaches; the root gets no container layout
    // params.
    return ViewDataBinding.<MonthFortuneBinding>inflateInternal(inflater, R.layout.lj_xzpp_activity_month_fortune, null, false, component);
  }

  @NonNull
  @Deprecated
  public static MonthFortuneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component passed here is still used, and attachToRoot is forwarded unchanged to the base
    // inflation.
    return ViewDataBinding.<MonthFortuneBinding>inflateInternal(inflater, R.layout.lj_xzpp_activity_month_fortune, root, attachToRoot, component);
  }

  @NonNull
  public static MonthFortuneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MonthFortuneBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding registered for this layout id; the cast assumes the view
    // came from this layout.
    return (MonthFortuneBinding)bind(component, view, R.layout.lj_xzpp_activity_month_fortune);
  }
}
