/*
 * Abstract data binding for the lj_item_guide layout, exposing its skip text view and image view;
 * the data binding runtime creates a concrete subclass when inflate or bind runs. The overloads
 * without a component argument delegate to the deprecated ones, using the default binding
 * component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;

public abstract class ItemGuideBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnSkip;

  @NonNull
  public final AppCompatImageView ivImage;

  /**
   * _localFieldCount is passed to ViewDataBinding, which sizes its tracking of observed fields for
   * the concrete subclass.
   */
  public ItemGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnSkip, AppCompatImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSkip = btnSkip;
    this.ivImage = ivImage;
  }

  @NonNull
  public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates without a parent or attachment; the runtime picks the concrete binding registered
    // for lj_item_guide.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_item_guide, null, false, component);
  }

  @NonNull
  public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_item_guide, parent, attachToParent, component);
  }

  public static ItemGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGuideBinding bind(@NonNull View view, Object component) {
    // ViewDataBinding.bind returns the binding for this layout id over a view that is already
    // inflated; the cast assumes the view came from lj_item_guide.
    return (ItemGuideBinding)ViewDataBinding.bind(component, view, R.layout.lj_item_guide);
  }
}
