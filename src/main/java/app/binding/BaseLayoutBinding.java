/*
 * Abstract binding for base_data_binding_layout that holds a ViewModel, a RecyclerView adapter and
 * an item decoration, with getters here and setters left to subclasses. The static inflate and
 * bind helpers go through ViewDataBinding with this layout id, using either the default
 * DataBindingComponent or one passed in. The cast on their results expects the binding created for
 * the layout to extend this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.fast.R;

public abstract class BaseLayoutBinding extends ViewDataBinding {
  /**
   * The fields are public and the setters abstract, so subclasses decide what happens besides
   * storing the value.
   */
  public ViewModel vm;

  public RecyclerView.Adapter adapter;

  public RecyclerView.ItemDecoration itemDecoration;

  public BaseLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAdapter(RecyclerView.Adapter adapter);

  public RecyclerView.Adapter getAdapter() {
    return adapter;
  }

  public abstract void setItemDecoration(RecyclerView.ItemDecoration itemDecoration);

  public RecyclerView.ItemDecoration getItemDecoration() {
    return itemDecoration;
  }

  public abstract void setVm(ViewModel vm);

  public ViewModel getVm() {
    return vm;
  }

  public static BaseLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The short overloads pass DataBindingUtil's default component to the deprecated ones.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and creates its binding; the cast fails if that binding
    // is some other class.
    return (BaseLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.base_data_binding_layout, root, attachToRoot, component);
  }

  public static BaseLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false the view is not attached, so the caller must add
    // it to a hierarchy.
    return (BaseLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.base_data_binding_layout, null, false, component);
  }

  public static BaseLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseLayoutBinding bind(View view, Object component) {
    // This binds a view that is already inflated; the layout id picks which binding class is
    // created for it.
    return (BaseLayoutBinding) ViewDataBinding.bind(component, view, R.layout.base_data_binding_layout);
  }
}
