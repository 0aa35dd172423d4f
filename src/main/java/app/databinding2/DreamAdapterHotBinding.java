/*
 * Abstract data binding for lj_dream_adapter_hot that carries one nullable string, content, and no
 * view fields. The inflate and bind overloads create an instance or attach one, and the short ones
 * fill in DataBindingUtil's default component. setContent is left to a subclass, which decides how
 * the text reaches the views, while getContent returns the stored field.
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

public abstract class DreamAdapterHotBinding extends ViewDataBinding {

  @Nullable
  public String content;

    public DreamAdapterHotBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static DreamAdapterHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

  @Deprecated
  public static DreamAdapterHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root receives the inflated layout only when attachToRoot is true.
    return ViewDataBinding.<DreamAdapterHotBinding>inflateInternal(inflater, R.layout.lj_dream_adapter_hot, root, attachToRoot, component);
  }

  public static DreamAdapterHotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

  @Deprecated
  public static DreamAdapterHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, so the caller must add the returned root view itself.
    return ViewDataBinding.<DreamAdapterHotBinding>inflateInternal(inflater, R.layout.lj_dream_adapter_hot, null, false, component);
  }

  public static DreamAdapterHotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

  @Deprecated
  public static DreamAdapterHotBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type holds only for a view inflated from this same layout.
    return (DreamAdapterHotBinding) ViewDataBinding.bind(component, view, R.layout.lj_dream_adapter_hot);
  }

  public abstract void setContent(@Nullable String _content);

  @Nullable
  public String getContent() {
    return content;
  }
}
