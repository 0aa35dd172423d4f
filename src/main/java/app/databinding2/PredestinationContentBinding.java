/*
 * Declares the seven view fields and seven bindable variables of the predestination content layout
 * on top of ViewDataBinding. Each variable has an abstract setter for a subclass to implement and
 * a getter that returns the field as stored. The inflate and bind overloads all resolve to
 * lj_tool_binder_predestination_content. The ones without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.adapter.ToolPredestinationBinder;

public abstract class PredestinationContentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView flower1View;

  @NonNull
  public final AppCompatTextView flower2View;

  @NonNull
  public final AppCompatTextView flower3View;

  @NonNull
  public final AppCompatTextView flower4View;

  @NonNull
  public final AppCompatTextView flower5View;

  @NonNull
  public final AppCompatTextView flower6View;

  @NonNull
  public final AppCompatImageView imgView;

  @Bindable
  public ToolPredestinationBinder.PredestinationItem mBean;

  /**
   * The six flower strings are separate variables, each with its own abstract setter and getter;
   * any of them may be null.
   */
  @Bindable
  public String mFlower1;

  @Bindable
  public String mFlower2;

  @Bindable
  public String mFlower3;

  @Bindable
  public String mFlower4;

  @Bindable
  public String mFlower5;

  @Bindable
  public String mFlower6;

  /**
   * Takes the views already found in the inflated layout, in the order flower1View to flower6View
   * then imgView, and stores them unchanged.
   */
  public PredestinationContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView flower1View, AppCompatTextView flower2View,
      AppCompatTextView flower3View, AppCompatTextView flower4View, AppCompatTextView flower5View,
      AppCompatTextView flower6View, AppCompatImageView imgView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flower1View = flower1View;
    this.flower2View = flower2View;
    this.flower3View = flower3View;
    this.flower4View = flower4View;
    this.flower5View = flower5View;
    this.flower6View = flower6View;
    this.imgView = imgView;
  }

  /**
   * Abstract here; how storing the bean affects the views is up to the implementing subclass.
   */
  public abstract void setBean(@Nullable ToolPredestinationBinder.PredestinationItem bean);

  @Nullable
  public ToolPredestinationBinder.PredestinationItem getBean() {
    return mBean;
  }

  public abstract void setFlower1(@Nullable String flower1);

  @Nullable
  public String getFlower1() {
    return mFlower1;
  }

  public abstract void setFlower2(@Nullable String flower2);

  @Nullable
  public String getFlower2() {
    return mFlower2;
  }

  public abstract void setFlower3(@Nullable String flower3);

  @Nullable
  public String getFlower3() {
    return mFlower3;
  }

  public abstract void setFlower4(@Nullable String flower4);

  @Nullable
  public String getFlower4() {
    return mFlower4;
  }

  public abstract void setFlower5(@Nullable String flower5);

  @Nullable
  public String getFlower5() {
    return mFlower5;
  }

  public abstract void setFlower6(@Nullable String flower6);

  @Nullable
  public String getFlower6() {
    return mFlower6;
  }

  @NonNull
  public static PredestinationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form forwards to the four-argument one with the default binding
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PredestinationContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and the caller adds getRoot()
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PredestinationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, attaching it to root only when attachToRoot is true, and returns its
    // binding typed as this class.
    return ViewDataBinding.<PredestinationContentBinding>inflateInternal(inflater, R.layout.lj_tool_binder_predestination_content, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PredestinationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PredestinationContentBinding>inflateInternal(inflater, R.layout.lj_tool_binder_predestination_content, null, false, component);
  }

  public static PredestinationContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PredestinationContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding for an already inflated view; the view must come from this layout for
    // the cast to hold.
    return (PredestinationContentBinding)bind(component, view, R.layout.lj_tool_binder_predestination_content);
  }
}
