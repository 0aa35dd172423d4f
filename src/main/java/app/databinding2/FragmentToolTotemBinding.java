/*
 * Gives typed access to the views of the lj_tool_fragment_totem layout and to the ToolTotemVM it
 * displays, built on the data binding library's ViewDataBinding. Each static inflate and bind
 * factory passes the layout resource to ViewDataBinding, which builds the concrete binding and
 * fills the final view fields through the constructor. The view model is held in mVm: it is
 * written through the abstract setVm, while getVm only reads the field back.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolTotemVM;
import oms.mmc.liba_power.widget.TotemChooseView;

public abstract class FragmentToolTotemBinding extends ViewDataBinding {
  public final ConstraintLayout vClCard;

  public final FrameLayout vFlDetail;

  /**
   * Thirteen choose views numbered one to thirteen. They are declared in name order, so 10 to 13
   * sit between 1 and 2, and the constructor takes them in that same order.
   */
  public final TotemChooseView vTotemChooseView1;

  public final TotemChooseView vTotemChooseView10;

  public final TotemChooseView vTotemChooseView11;

  public final TotemChooseView vTotemChooseView12;

  public final TotemChooseView vTotemChooseView13;

  public final TotemChooseView vTotemChooseView2;

  public final TotemChooseView vTotemChooseView3;

  public final TotemChooseView vTotemChooseView4;

  public final TotemChooseView vTotemChooseView5;

  public final TotemChooseView vTotemChooseView6;

  public final TotemChooseView vTotemChooseView7;

  public final TotemChooseView vTotemChooseView8;

  public final TotemChooseView vTotemChooseView9;

  public final TextView vTvGo;

  public final TextView vTvTitle;

  /**
   * getVm returns this with no default, so it stays null until something stores a view model here.
   */
  public ToolTotemVM mVm;

  /**
   * Arguments must arrive in exactly the declared order. Neighbouring choose views or text views
   * share a type, so swapping two of them still compiles but binds the wrong widgets.
   */
  public FragmentToolTotemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout vClCard, FrameLayout vFlDetail, TotemChooseView vTotemChooseView1,
      TotemChooseView vTotemChooseView10, TotemChooseView vTotemChooseView11,
      TotemChooseView vTotemChooseView12, TotemChooseView vTotemChooseView13,
      TotemChooseView vTotemChooseView2, TotemChooseView vTotemChooseView3,
      TotemChooseView vTotemChooseView4, TotemChooseView vTotemChooseView5,
      TotemChooseView vTotemChooseView6, TotemChooseView vTotemChooseView7,
      TotemChooseView vTotemChooseView8, TotemChooseView vTotemChooseView9, TextView vTvGo,
      TextView vTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vClCard = vClCard;
    this.vFlDetail = vFlDetail;
    this.vTotemChooseView1 = vTotemChooseView1;
    this.vTotemChooseView10 = vTotemChooseView10;
    this.vTotemChooseView11 = vTotemChooseView11;
    this.vTotemChooseView12 = vTotemChooseView12;
    this.vTotemChooseView13 = vTotemChooseView13;
    this.vTotemChooseView2 = vTotemChooseView2;
    this.vTotemChooseView3 = vTotemChooseView3;
    this.vTotemChooseView4 = vTotemChooseView4;
    this.vTotemChooseView5 = vTotemChooseView5;
    this.vTotemChooseView6 = vTotemChooseView6;
    this.vTotemChooseView7 = vTotemChooseView7;
    this.vTotemChooseView8 = vTotemChooseView8;
    this.vTotemChooseView9 = vTotemChooseView9;
    this.vTvGo = vTvGo;
    this.vTvTitle = vTvTitle;
  }

  public abstract void setVm(ToolTotemVM vm);

  public ToolTotemVM getVm() {
    return mVm;
  }

  /**
   * Supplies the default component from DataBindingUtil and passes attachToRoot through unchanged.
   */
  public static FragmentToolTotemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolTotemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_tool_fragment_totem, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a view tree
   * itself.
   */
  public static FragmentToolTotemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolTotemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_tool_fragment_totem, null, false, component);
  }

  public static FragmentToolTotemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolTotemBinding bind(View view, Object component) {
    // Binds a view that has already been inflated from this layout resource, and casts the result
    // to this class.
    return (FragmentToolTotemBinding) ViewDataBinding.bind(component, view, R.layout.lj_tool_fragment_totem);
  }
}
