/*
 * Binds one item object to the lj_plug_zw_adapter_life_analyse_center_child layout and exposes no
 * view fields, only the item variable through an abstract setter and a plain getter. Static
 * factories inflate the layout or attach to a view already inflated from it, and the short
 * overloads fill in DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLFenXiX;
import oms.mmc.dramevex.plug.R;

public abstract class ZwLifeAnalyseCenterChildBinding extends ViewDataBinding {
  /**
   * Last value passed to setItem, null until set.
   */
  public ZwPPALLFenXiX item;

  /**
   * Keeps no view references, so views of this layout are reached only through getRoot() or the
   * layout's own binding expressions.
   */
  public ZwLifeAnalyseCenterChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract because storing the item and scheduling any rebind happen in the concrete subclass
   * for this layout.
   */
  public abstract void setItem(@Nullable ZwPPALLFenXiX item);

  @Nullable
  public ZwPPALLFenXiX getItem() {
    return item;
  }

  @NonNull
  public static ZwLifeAnalyseCenterChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which is null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ZwLifeAnalyseCenterChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ZwLifeAnalyseCenterChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZwLifeAnalyseCenterChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_zw_adapter_life_analyse_center_child, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ZwLifeAnalyseCenterChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached hierarchy; the caller attaches binding.getRoot() where it is needed.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_zw_adapter_life_analyse_center_child, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ZwLifeAnalyseCenterChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from this layout; the cast relies on the library mapping the layout
    // to this type.
    return (ZwLifeAnalyseCenterChildBinding)ViewDataBinding.bind(component, view, R.layout.lj_plug_zw_adapter_life_analyse_center_child);
  }
}
