/*
 * Abstract data-binding base for the layout teacher_activity_xz_dice. It exposes final references
 * to that screen's loading and top-bar widgets, four ConstraintLayout sections, image views and
 * text views. It has one bindable variable, an XzDiceVM, whose setter is abstract and supplied by
 * the subclass that ViewDataBinding returns. The static inflate and bind factories pass the layout
 * id to ViewDataBinding.inflateInternal or ViewDataBinding.bind, and callers set the view model
 * after inflating.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.vm.XzDiceVM;

public abstract class XzDiceBinding extends ViewDataBinding {
  public final BaseLoadView vBaseLoadView;

  public final BaseTopView vBaseTopView;

  public final ConstraintLayout vClDiceResult;

  public final ConstraintLayout vClGuide;

  public final ConstraintLayout vClRockDice;

  public final ConstraintLayout vClTopTurn;

  public final ImageView vIvGuideOne;

  public final ImageView vIvGuideThree;

  public final ImageView vIvGuideTwo;

  public final ImageView vIvStarBg;

  public final ImageView vIvSzGw;

  public final ImageView vIvSzXt;

  public final ImageView vIvSzXz;

  public final ImageView vIvTopDice;

  public final TextView vTvResult;

  public final TextView vTvStart;

  public final TextView vTvSzGw;

  public final TextView vTvSzXt;

  public final TextView vTvSzXz;

  /**
   * Read back by getVm; it is null until something assigns it, for example a subclass's setVm.
   */
  public XzDiceVM mVm;

  /**
   * Takes nineteen views already found in the inflated layout. Argument order must match the
   * parameter order, because several parameters share a type and a swap would not be caught by the
   * compiler.
   */
  public XzDiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseLoadView vBaseLoadView, BaseTopView vBaseTopView, ConstraintLayout vClDiceResult,
      ConstraintLayout vClGuide, ConstraintLayout vClRockDice, ConstraintLayout vClTopTurn,
      ImageView vIvGuideOne, ImageView vIvGuideThree, ImageView vIvGuideTwo, ImageView vIvStarBg,
      ImageView vIvSzGw, ImageView vIvSzXt, ImageView vIvSzXz, ImageView vIvTopDice,
      TextView vTvResult, TextView vTvStart, TextView vTvSzGw, TextView vTvSzXt,
      TextView vTvSzXz) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBaseLoadView = vBaseLoadView;
    this.vBaseTopView = vBaseTopView;
    this.vClDiceResult = vClDiceResult;
    this.vClGuide = vClGuide;
    this.vClRockDice = vClRockDice;
    this.vClTopTurn = vClTopTurn;
    this.vIvGuideOne = vIvGuideOne;
    this.vIvGuideThree = vIvGuideThree;
    this.vIvGuideTwo = vIvGuideTwo;
    this.vIvStarBg = vIvStarBg;
    this.vIvSzGw = vIvSzGw;
    this.vIvSzXt = vIvSzXt;
    this.vIvSzXz = vIvSzXz;
    this.vIvTopDice = vIvTopDice;
    this.vTvResult = vTvResult;
    this.vTvStart = vTvStart;
    this.vTvSzGw = vTvSzGw;
    this.vTvSzXt = vTvSzXt;
    this.vTvSzXz = vTvSzXz;
  }

  /**
   * Abstract: the subclass that ViewDataBinding returns implements it.
   */
  public abstract void setVm(XzDiceVM vm);

  public XzDiceVM getVm() {
    return mVm;
  }

  /**
   * Uses the default component. With attachToRoot true, the inflated view is added to root.
   */
  public static XzDiceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the result is detached and ready to be set as a screen's content.
   */
  public static XzDiceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XzDiceBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.teacher_activity_xz_dice, root, attachToRoot, component);
  }

  @Deprecated
  public static XzDiceBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.teacher_activity_xz_dice, null, false, component);
  }

  /**
   * Binds a view that is already inflated. The cast in the component overload assumes the view
   * came from teacher_activity_xz_dice.
   */
  public static XzDiceBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XzDiceBinding bind(View view, Object component) {
    return (XzDiceBinding)ViewDataBinding.bind(component, view, R.layout.teacher_activity_xz_dice);
  }
}
