/*
 * Abstract data binding for lj_tool_binder_listen_nature with a single bindable input, a
 * ListenNatureItem, and no view references of its own. Static inflate and bind overloads create an
 * instance or attach one to an existing view. The shorter overloads pass DataBindingUtil's default
 * component to the deprecated variants that take it explicitly. setItem is abstract, so a subclass
 * decides how the item reaches the views, and getItem returns the stored field.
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
import oms.mmc.liba_power.tool.adapter.ToolListenNatureBinder;

public abstract class ListenNatureBinding2 extends ViewDataBinding {

  @Bindable
  public ToolListenNatureBinder.ListenNatureItem item;

    public ListenNatureBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ListenNatureBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

  @Deprecated
  public static ListenNatureBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root receives the layout only when attachToRoot is true; otherwise the caller places it.
    return ViewDataBinding.<ListenNatureBinding2>inflateInternal(inflater, R.layout.lj_tool_binder_listen_nature, root, attachToRoot, component);
  }

  public static ListenNatureBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

  @Deprecated
  public static ListenNatureBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<ListenNatureBinding2>inflateInternal(inflater, R.layout.lj_tool_binder_listen_nature, null, false, component);
  }

  public static ListenNatureBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

  @Deprecated
  public static ListenNatureBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this same layout.
    return (ListenNatureBinding2) ViewDataBinding.bind(component, view, R.layout.lj_tool_binder_listen_nature);
  }

  /**
   * Null is allowed by the annotation, so the implementing subclass must handle a cleared item.
   */
  public abstract void setItem(@Nullable ToolListenNatureBinder.ListenNatureItem item);

  @Nullable
  public ToolListenNatureBinder.ListenNatureItem getItem() {
    return item;
  }
}
