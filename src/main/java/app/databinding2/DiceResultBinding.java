/*
 * Abstract binding for R.layout.lj_tool_binder_dice_detail_title. It holds three image views and
 * three nullable DiceBean variables, and a subclass implements the three setters and decides how
 * each bean reaches the views. The overloads without a component use DataBindingUtil's default
 * component and forward to deprecated variants. Those variants call the ViewDataBinding base
 * helpers with this layout id and cast the result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolXzDiceVM.DiceBean;

public abstract class DiceResultBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView vAIv1;

  @NonNull
  public final AppCompatImageView vAIv2;

  @NonNull
  public final AppCompatImageView vAIv3;

  /**
   * Views arrive already looked up; this constructor only stores them and passes the component,
   * root and local field count up.
   */
  public DiceResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView vAIv1, AppCompatImageView vAIv2, AppCompatImageView vAIv3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vAIv1 = vAIv1;
    this.vAIv2 = vAIv2;
    this.vAIv3 = vAIv3;
  }

  /**
   * Abstract so the subclass can react to a new bean; writing diceBean1 directly does not call it,
   * and the same holds for the other two.
   */
  public abstract void setDiceBean1(@Nullable DiceBean diceBean1);

  /**
   * Each getter reads its public field and returns null until a value is assigned.
   */
  public @Nullable DiceBean getDiceBean1() {
    return diceBean1;
  }

  public abstract void setDiceBean2(@Nullable DiceBean diceBean2);

  public @Nullable DiceBean getDiceBean2() {
    return diceBean2;
  }

  public abstract void setDiceBean3(@Nullable DiceBean diceBean3);

  public @Nullable DiceBean getDiceBean3() {
    return diceBean3;
  }

  /**
   * Assigning these public fields directly changes what the getters return without going through
   * the abstract setters.
   */
  @Nullable
  public DiceBean diceBean1;
  @Nullable
  public DiceBean diceBean2;
  @Nullable
  public DiceBean diceBean3;

  public static DiceResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DiceResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiceResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (DiceResultBinding)bind(component, view, R.layout.lj_tool_binder_dice_detail_title);
  }

  @Deprecated
  public static DiceResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is unchecked at compile time; if the layout yields a different binding class, it
    // fails at runtime with ClassCastException.
    return (DiceResultBinding)inflateInternal(inflater, R.layout.lj_tool_binder_dice_detail_title, root, attachToRoot, component);
  }

  public static DiceResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiceResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is inflated detached.
    return (DiceResultBinding)inflateInternal(inflater, R.layout.lj_tool_binder_dice_detail_title, null, false, component);
  }
}
