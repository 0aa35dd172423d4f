/*
 * Declares the abstract binding for the lj_adapter_home_horoscope_fortune layout, and no binding
 * variables or setters. The constructor stores the included title binding, a description
 * container, a circular progress view and nine text views as final fields. The static factories
 * create or attach instances. Calls without a component fall back to
 * DataBindingUtil.getDefaultComponent(), then reach ViewDataBinding.bind or inflateInternal with
 * this layout id and cast the result.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import binding.HomeTitleBinding;
import oms.mmc.centerservice.widget.ProgressCircleAndNumberView;
import oms.mmc.fortunetelling.corelibrary.R;

public abstract class HoroscopeFortuneBinding extends ViewDataBinding{

   /**
    * Each view field is final and set once in the constructor, so these references never change
    * after binding.
    */
   public final HomeTitleBinding homeTitleLayout;

   public final ConstraintLayout vClFortuneDesc;

   public final ProgressCircleAndNumberView vProgressCircleAndNumberView;

   public final TextView vTvBusinessTag;

   public final TextView vTvBusinessTitle;

   public final TextView vTvEmotionTag;

   public final TextView vTvEmotionTitle;

   public final TextView vTvGenderTag;

   public final TextView vTvGenderTitle;

   public final TextView vTvScore;

   public final TextView vTvWealthTag;

   public final TextView vTvWealthTitle;

  
  /**
   * Parameters arrive in the same order as the fields; localFieldCount goes straight to the base
   * class to size its observer slots.
   */
  public  HoroscopeFortuneBinding(Object bindingComponent, View root_view, int localFieldCount
    , HomeTitleBinding homeTitleLayout
    , ConstraintLayout vClFortuneDesc
    , ProgressCircleAndNumberView vProgressCircleAndNumberView
    , TextView vTvBusinessTag
    , TextView vTvBusinessTitle
    , TextView vTvEmotionTag
    , TextView vTvEmotionTitle
    , TextView vTvGenderTag
    , TextView vTvGenderTitle
    , TextView vTvScore
    , TextView vTvWealthTag
    , TextView vTvWealthTitle
  ) {
    super(bindingComponent, root_view, localFieldCount);
      this.homeTitleLayout = homeTitleLayout;
      this.vClFortuneDesc = vClFortuneDesc;
      this.vProgressCircleAndNumberView = vProgressCircleAndNumberView;
      this.vTvBusinessTag = vTvBusinessTag;
      this.vTvBusinessTitle = vTvBusinessTitle;
      this.vTvEmotionTag = vTvEmotionTag;
      this.vTvEmotionTitle = vTvEmotionTitle;
      this.vTvGenderTag = vTvGenderTag;
      this.vTvGenderTitle = vTvGenderTitle;
      this.vTvScore = vTvScore;
      this.vTvWealthTag = vTvWealthTag;
      this.vTvWealthTitle = vTvWealthTitle;
  }

  
  /**
   * The view passed in should be the root of a view tree inflated from this layout id, since bind
   * looks the binding up for that layout.
   */
  public static HoroscopeFortuneBinding bind( View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  
  public static HoroscopeFortuneBinding inflate( LayoutInflater inflater_container,  ViewGroup viewGroup,  boolean rootAttached) {
    return inflate(inflater_container, viewGroup, rootAttached, DataBindingUtil.getDefaultComponent());
  }

  
  @Deprecated
  public static HoroscopeFortuneBinding bind( View view,  Object bindingComponent) {
    // Casts the base result to this type, so the layout must produce a HoroscopeFortuneBinding.
    return (HoroscopeFortuneBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.lj_adapter_home_horoscope_fortune);
  }

  
  @Deprecated
  public static HoroscopeFortuneBinding inflate( LayoutInflater inflater_container,  ViewGroup viewGroup,  boolean rootAttached,  Object bindingComponent) {
    // Attaches the inflated root to viewGroup only when rootAttached is true.
    return (HoroscopeFortuneBinding) ViewDataBinding.inflateInternal(inflater_container, R.layout.lj_adapter_home_horoscope_fortune, viewGroup, rootAttached, bindingComponent);
  }

  
  /**
   * Passes through to the deprecated overload with the default component, which inflates with no
   * parent and no attachment.
   */
  public static HoroscopeFortuneBinding inflate( LayoutInflater inflater_container) {
    return inflate(inflater_container, DataBindingUtil.getDefaultComponent());
  }

  
  @Deprecated
  public static HoroscopeFortuneBinding inflate( LayoutInflater inflater_container,  Object bindingComponent) {
    return (HoroscopeFortuneBinding) ViewDataBinding.inflateInternal(inflater_container, R.layout.lj_adapter_home_horoscope_fortune, null, false, bindingComponent);
  }
}
