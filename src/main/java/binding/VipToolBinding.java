/*
 * Base binding for the service_binder_tool_vip layout, holding one image view; ImageFrameBinding
 * extends it and passes its mapped slot 1 as imgView. The static inflate overloads funnel into
 * inflateInternal with that layout id, with the short forms supplying the default
 * DataBindingComponent. bind wraps an already-inflated view through ViewDataBinding.bind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.R;

public abstract class VipToolBinding extends ViewDataBinding {
  public final AppCompatImageView imgView;

  public VipToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgView = imgView;
  }

  public static VipToolBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static VipToolBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipToolBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.service_binder_tool_vip, root, attachToRoot, component);
  }

  @Deprecated
  public static VipToolBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attach set to false, the returned root is not added to any view
    // group.
    return ViewDataBinding.inflateInternal(inflater, R.layout.service_binder_tool_vip, null, false, component);
  }

  public static VipToolBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipToolBinding bind(View view, Object component) {
    return (VipToolBinding)ViewDataBinding.bind(component, view, R.layout.service_binder_tool_vip);
  }
}
