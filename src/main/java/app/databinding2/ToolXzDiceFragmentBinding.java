/*
 * Declares the base binding for the layout lj_tool_fragment_xz_dice: seventeen final view fields,
 * a ToolXzDiceVM variable and static factories. Factories without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads inflate or bind
 * this layout through ViewDataBinding. A subclass supplies setVm.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolXzDiceVM;

public abstract class ToolXzDiceFragmentBinding extends ViewDataBinding {
  /**
   * The view fields are each assigned once in the constructor and cannot be reassigned afterward.
   */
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
   * getVm only reads this field, and nothing in this class writes it.
   */
  public ToolXzDiceVM vm;

  /**
   * The parameters run alphabetically by field name; with eight ImageView and five TextView
   * parameters side by side, swapping two of the same type compiles but attaches the wrong view to
   * a field.
   */
  public ToolXzDiceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout vClDiceResult, ConstraintLayout vClGuide, ConstraintLayout vClRockDice,
      ConstraintLayout vClTopTurn, ImageView vIvGuideOne, ImageView vIvGuideThree,
      ImageView vIvGuideTwo, ImageView vIvStarBg, ImageView vIvSzGw, ImageView vIvSzXt,
      ImageView vIvSzXz, ImageView vIvTopDice, TextView vTvResult, TextView vTvStart,
      TextView vTvSzGw, TextView vTvSzXt, TextView vTvSzXz) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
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

  public abstract void setVm(ToolXzDiceVM vm);

  public ToolXzDiceVM getVm() {
    return vm;
  }

  public static ToolXzDiceFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ToolXzDiceFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolXzDiceFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With root null or attachToRoot false, the inflated view is returned unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_tool_fragment_xz_dice, root, attachToRoot, component);
  }

  @Deprecated
  public static ToolXzDiceFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // Always inflates without a parent, so layout parameters from a container are not applied
    // here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_tool_fragment_xz_dice, null, false, component);
  }

  public static ToolXzDiceFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolXzDiceFragmentBinding bind(View view, Object component) {
    // The result is cast to this class, so this layout id must map to a subclass of it.
    return (ToolXzDiceFragmentBinding)bind(component, view, R.layout.lj_tool_fragment_xz_dice);
  }
}
