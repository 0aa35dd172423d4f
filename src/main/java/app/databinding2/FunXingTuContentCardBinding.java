/*
 * Abstract data binding for the lj_tool_binder_fun_xing_tu_content_card layout. It keeps no view
 * references, only the bindable mData. The static inflate and bind overloads pass this layout's id
 * to ViewDataBinding's inflateInternal and bind, and use DataBindingUtil's default component when
 * the caller gives none. setData is left to a concrete subclass, while getData just returns mData,
 * which is null until set.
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
import oms.mmc.liba_power.tool.adapter.FunXingTuCardBinder.FunXingTuCardItem;

public abstract class FunXingTuContentCardBinding extends ViewDataBinding {
  @Bindable
  public FunXingTuCardItem mData;

  /**
   * There are no view fields to store, so the constructor only forwards the component, the root
   * and the count of observed fields.
   */
  public FunXingTuContentCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable FunXingTuCardItem data);

  @Nullable
  public FunXingTuCardItem getData() {
    return mData;
  }

  @NonNull
  public static FunXingTuContentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FunXingTuContentCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null container and false attach flag return a standalone root.
    return ViewDataBinding.<FunXingTuContentCardBinding>inflateInternal(inflater, R.layout.lj_tool_binder_fun_xing_tu_content_card, null, false, component);
  }

  @NonNull
  public static FunXingTuContentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewContainer, boolean t) {
    // t says whether to attach the root to viewContainer.
    return inflate(inflater, viewContainer, t, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FunXingTuContentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewContainer, boolean t, @Nullable Object component) {
    return ViewDataBinding.<FunXingTuContentCardBinding>inflateInternal(inflater, R.layout.lj_tool_binder_fun_xing_tu_content_card, viewContainer, t, component);
  }

  public static FunXingTuContentCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FunXingTuContentCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base binding found for this layout on view to this class.
    return (FunXingTuContentCardBinding)bind(component, view, R.layout.lj_tool_binder_fun_xing_tu_content_card);
  }
}
