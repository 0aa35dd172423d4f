/*
 * Holds the parent FrameLayout and type text view of the service_binder_type layout, and offers
 * static ways to create a binding for it. Every inflate overload funnels into inflateInternal,
 * with the short forms filling in the default DataBindingComponent. bind wraps an already-inflated
 * view through ViewDataBinding.bind and casts the result. The class is abstract, so the binding
 * methods come from a subclass.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.R;

public abstract class ServiceTypeBinding extends ViewDataBinding {
  public final FrameLayout parentLayout;

  public final AppCompatTextView typeView;

  public ServiceTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout parentLayout, AppCompatTextView typeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentLayout = parentLayout;
    this.typeView = typeView;
  }

  public static ServiceTypeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ServiceTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceTypeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.service_binder_type, root, attachToRoot, component);
  }

  @Deprecated
  public static ServiceTypeBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passing a null parent and false means the view is inflated detached, and the caller must add
    // it to a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.service_binder_type, null, false, component);
  }

  public static ServiceTypeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceTypeBinding bind(View view, Object component) {
    return (ServiceTypeBinding)ViewDataBinding.bind(component, view, R.layout.service_binder_type);
  }
}
