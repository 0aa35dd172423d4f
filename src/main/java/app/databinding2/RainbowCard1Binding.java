/*
 * Abstract data binding for lj_tool_binder_rainbow_card1 with one bindable input, a
 * RainbowCardItem, and no view references. The inflate and bind overloads create an instance or
 * attach one, and the shorter ones supply DataBindingUtil's default component. setItem is abstract
 * and its implementation decides how the card item reaches the views, while getItem returns the
 * stored field.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.adapter.ToolRainbowCardBinder;

public abstract class RainbowCard1Binding extends ViewDataBinding {

  @Bindable
  public ToolRainbowCardBinder.RainbowCardItem item;

    public RainbowCard1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static RainbowCard1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

  @Deprecated
  public static RainbowCard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root receives the inflated layout only when attachToRoot is true.
    return ViewDataBinding.<RainbowCard1Binding>inflateInternal(inflater, R.layout.lj_tool_binder_rainbow_card1, root, attachToRoot, component);
  }

  public static RainbowCard1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

  @Deprecated
  public static RainbowCard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must place the returned root.
    return ViewDataBinding.<RainbowCard1Binding>inflateInternal(inflater, R.layout.lj_tool_binder_rainbow_card1, null, false, component);
  }

  public static RainbowCard1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

  @Deprecated
  public static RainbowCard1Binding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast holds only when the view comes from this layout.
    return (RainbowCard1Binding) ViewDataBinding.bind(component, view, R.layout.lj_tool_binder_rainbow_card1);
  }

  /**
   * Null is allowed by the annotation, so the implementing subclass must handle a cleared item.
   */
  public abstract void setItem(@Nullable ToolRainbowCardBinder.RainbowCardItem item);

  @Nullable
  public ToolRainbowCardBinder.RainbowCardItem getItem() {
    return item;
  }
}
