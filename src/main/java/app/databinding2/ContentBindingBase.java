/*
 * Abstract data-binding base for R.layout.lj_dream_adapter_type with one nullable String variable,
 * content, and no view fields. A subclass implements setContent and applies the text. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones,
 * which call the base bind or inflateInternal with the layout id and cast the result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;

public abstract class ContentBindingBase extends ViewDataBinding {

  public ContentBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ContentBindingBase bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ContentBindingBase inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Abstract: the subclass decides how a new value reaches the views, while getContent only reads
   * the stored field.
   */
  public abstract void setContent(@Nullable String content);

  public @Nullable String getContent() {
    return content;
  }

  @Nullable
  public String content;

  @Deprecated
  public static ContentBindingBase bind(View view, Object component) {
    return (ContentBindingBase)bind(component, view, R.layout.lj_dream_adapter_type);
  }

  @Deprecated
  public static ContentBindingBase inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ContentBindingBase)inflateInternal(inflater, R.layout.lj_dream_adapter_type, root, attachToRoot, component);
  }

  public static ContentBindingBase inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentBindingBase inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so the returned root view is not attached anywhere.
    return (ContentBindingBase)inflateInternal(inflater, R.layout.lj_dream_adapter_type, null, false, component);
  }
}
