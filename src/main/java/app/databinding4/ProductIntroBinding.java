/*
 * Abstract data binding for the teacher_item_product_intro layout. It holds no typed views, only a
 * bindable String. The static inflate and bind overloads fill in the default binding component
 * when none is passed and hand the layout id to ViewDataBinding, which creates the concrete
 * subclass that implements setData.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;

public abstract class ProductIntroBinding extends ViewDataBinding {
  /**
   * Returned by getData; stays null until a setData implementation assigns it.
   */
  @Bindable
  public String mData;

  public ProductIntroBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract; getData reads mData directly, so it reflects only what the implementation stores
   * there.
   */
  public abstract void setData(@Nullable String data);

  @Nullable
  public String getData() {
    return mData;
  }

  @NonNull
  public static ProductIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated without one and not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the binding created for teacher_item_product_intro is a
    // ProductIntroBinding subclass.
    return (ProductIntroBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.teacher_item_product_intro, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ProductIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ProductIntroBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.teacher_item_product_intro, null, false, component);
  }

  @NonNull
  public static ProductIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be the inflated root of teacher_item_product_intro.
    return (ProductIntroBinding) ViewDataBinding.bind(component, view, R.layout.teacher_item_product_intro);
  }
}
