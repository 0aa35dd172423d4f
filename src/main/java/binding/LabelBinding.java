/*
 * Declares a binding for the service_binder_label layout that shows one String in a single text
 * view. The static bind and inflate methods pass DataBindingUtil's default component on to the
 * deprecated overloads. Those overloads leave it to ViewDataBinding to create and return the
 * concrete subclass for this layout resource. The subclass implements setData to store the text
 * and schedule a rebind, and getData only returns the stored field.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.R;

public abstract class LabelBinding extends ViewDataBinding {
  public LabelBinding(Object _bindingComponent, View _root, int _localFieldCount,AppCompatTextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLabel = tvLabel;
  }

  public final AppCompatTextView tvLabel;

  /**
   * Null until setData is called; the subclass reads it each time bindings run.
   */
  public String data;

  /**
   * An implementation must store the text and mark the view dirty so that the label updates on the
   * next rebind.
   */
  public abstract void setData(String data);

  public String getData() {
    return this.data;
  }

  public static LabelBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LabelBinding bind(View view, Object component) {
    // The cast holds only if the view was inflated from service_binder_label.
    return (LabelBinding)ViewDataBinding.bind(component, view, R.layout.service_binder_label);
  }

  public static LabelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LabelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot
      ) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LabelBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent and no attachment, so the caller must add the returned root to a
    // container.
    return (LabelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.service_binder_label, null, false, component);
  }

  @Deprecated
  public static LabelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return (LabelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.service_binder_label, root, attachToRoot, component);
  }
}
