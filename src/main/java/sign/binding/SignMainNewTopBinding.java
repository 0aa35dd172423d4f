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

/**
 * Base binding for a top-list cell showing a single name string.
 */
public abstract class SignMainNewTopBinding extends ViewDataBinding {
  @Bindable
  public String name;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes zero.
   */
  public SignMainNewTopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return name;
  }

  @NonNull
  public static SignMainNewTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component so shared binding adapters are used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for API purposes only and
   * is not supposed to be called by the users.
   */
  @Deprecated
  @NonNull
  public static SignMainNewTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the subclass that inflateInternal creates.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_sign_adapter_main_new_top, root, attachToRoot, component);
  }

  @NonNull
  public static SignMainNewTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for API purposes only and
   * is not supposed to be called by the users.
   */
  @Deprecated
  @NonNull
  public static SignMainNewTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_sign_adapter_main_new_top, null, false, component);
  }

  @NonNull
  public static SignMainNewTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for API purposes only and
   * is not supposed to be called by the users.
   */
  @Deprecated
  @NonNull
  public static SignMainNewTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the top cell layout, otherwise the cast fails.
    return (SignMainNewTopBinding)ViewDataBinding.bind(component, view, R.layout.lj_sign_adapter_main_new_top);
  }
}
