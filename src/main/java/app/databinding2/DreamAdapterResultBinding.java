/*
 * Abstract data binding for the lj_dream_adapter_result layout, carrying one String variable,
 * content, whose setter a concrete binding must supply. Each inflate and bind overload without a
 * component argument forwards DataBindingUtil.getDefaultComponent() to its deprecated twin. That
 * twin creates or binds the view tree through ViewDataBinding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;

public abstract class DreamAdapterResultBinding extends ViewDataBinding {
  /**
   * Read back by getContent as it stands, null included; assignment belongs to the abstract
   * setContent.
   */
  public String content;

  public DreamAdapterResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public String getContent() {
    return content;
  }

  public abstract void setContent(@Nullable String content);

  @NonNull
  public static DreamAdapterResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DreamAdapterResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and the tree is added to it only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_dream_adapter_result, root, attachToRoot, component);
  }

  @NonNull
  public static DreamAdapterResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DreamAdapterResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller adds the returned root to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_dream_adapter_result, null, false, component);
  }

  public static DreamAdapterResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DreamAdapterResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from lj_dream_adapter_result.
    return (DreamAdapterResultBinding)ViewDataBinding.bind(component, view, R.layout.lj_dream_adapter_result);
  }
}
