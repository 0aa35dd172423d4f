package sign.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.garratix.R;
import com.velviria.garratix.adapter.SignMainNewCenterAdapter;
import com.velviria.garratix.adapter.SignMainNewTopAdapter;

import java.util.List;

/**
 * Base binding for the main page layout with a top and a center list, each driven by its own
 * adapter.
 */
public abstract class SignMainNewBinding extends ViewDataBinding {
  @Bindable
  public List centerList;

  @Bindable
  public SignMainNewCenterAdapter centerAdapter;

  @Bindable
  public List topList;

  @Bindable
  public SignMainNewTopAdapter topAdapter;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes zero.
   */
  public SignMainNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCenterList(@Nullable List centerList);

  @Nullable
  public List getCenterList() {
    return centerList;
  }

  public abstract void setCenterAdapter(@Nullable SignMainNewCenterAdapter centerAdapter);

  @Nullable
  public SignMainNewCenterAdapter getCenterAdapter() {
    return centerAdapter;
  }

  public abstract void setTopList(@Nullable List topList);

  @Nullable
  public List getTopList() {
    return topList;
  }

  public abstract void setTopAdapter(@Nullable SignMainNewTopAdapter topAdapter);

  @Nullable
  public SignMainNewTopAdapter getTopAdapter() {
    return topAdapter;
  }

  @NonNull
  public static SignMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component is used so app-level binding adapters are picked up.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for API purposes only and
   * is not supposed to be called by the users.
   */
  @Deprecated
  @NonNull
  public static SignMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must resolve to a SignMainNewBinding subclass or the return type fails.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_sign_adapter_main_new, root, attachToRoot, component);
  }

  @NonNull
  public static SignMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for API purposes only and
   * is not supposed to be called by the users.
   */
  @Deprecated
  @NonNull
  public static SignMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_sign_adapter_main_new, null, false, component);
  }

  @NonNull
  public static SignMainNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for API purposes only and
   * is not supposed to be called by the users.
   */
  @Deprecated
  @NonNull
  public static SignMainNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the main page layout, otherwise the cast fails.
    return (SignMainNewBinding)ViewDataBinding.bind(component, view, R.layout.lj_sign_adapter_main_new);
  }
}
