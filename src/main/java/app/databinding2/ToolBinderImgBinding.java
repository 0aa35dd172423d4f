/*
 * Wraps the image item layout, whose only bound view is imgView, with no data variables and the
 * usual inflate and bind overloads over lj_tool_binder_img.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;

public abstract class ToolBinderImgBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgView;

  /**
   * Stores the single view found in the inflated layout; the count of observed fields goes on to
   * ViewDataBinding.
   */
  public ToolBinderImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgView = imgView;
  }

  @NonNull
  public static ToolBinderImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolBinderImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolBinderImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolBinderImgBinding>inflateInternal(inflater, R.layout.lj_tool_binder_img, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ToolBinderImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the root unattached.
    return ViewDataBinding.<ToolBinderImgBinding>inflateInternal(inflater, R.layout.lj_tool_binder_img, null, false, component);
  }

  public static ToolBinderImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolBinderImgBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from lj_tool_binder_img for the cast to this type to hold.
    return (ToolBinderImgBinding)bind(component, view, R.layout.lj_tool_binder_img);
  }
}
