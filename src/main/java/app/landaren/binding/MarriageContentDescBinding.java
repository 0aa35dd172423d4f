/*
 * Abstract data-binding base for the lj_bzpp_binder_marriage_content_desc layout, with one
 * bindable variable, item. The setter is abstract and the getter returns the public field as it
 * is. Every static bind and inflate overload resolves to ViewDataBinding.bind or inflateInternal
 * with that layout id and casts the result to this type.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.holder.MarriageContentDescBinder;

public abstract class MarriageContentDescBinding extends ViewDataBinding {
  public MarriageContentDescBinder.MarriageContentDescItem item;

  /**
   * No views are kept as fields here, and the local field count is passed on unchanged to
   * ViewDataBinding.
   */
  public MarriageContentDescBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(
      MarriageContentDescBinder.MarriageContentDescItem item);

  public MarriageContentDescBinder.MarriageContentDescItem getItem() {
    return item;
  }

  @Deprecated
  public static MarriageContentDescBinding bind(View view, Object component) {
    return (MarriageContentDescBinding)ViewDataBinding.bind(component, view, R.layout.lj_bzpp_binder_marriage_content_desc);
  }

  public static MarriageContentDescBinding bind(View view) {
    // The non-deprecated overloads supply DataBindingUtil.getDefaultComponent() and forward to the
    // deprecated forms that take a component explicitly.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarriageContentDescBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (MarriageContentDescBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_binder_marriage_content_desc, root, attachToRoot, component);
  }

  public static MarriageContentDescBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarriageContentDescBinding inflate(LayoutInflater inflater, Object component) {
    // This inflates with no parent and without attaching, so the caller must add the returned root
    // view itself.
    return (MarriageContentDescBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_binder_marriage_content_desc, null, false, component);
  }

  public static MarriageContentDescBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
