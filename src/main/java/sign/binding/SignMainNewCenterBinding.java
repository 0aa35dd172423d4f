package sign.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.garratix.R;
import com.velviria.garratix.bean.SignDetailX;

/**
 * Base binding for a center-list cell showing a SignDetailX with a background image, name and
 * content text.
 */
public abstract class SignMainNewCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView vIvBg;

  @NonNull
  public final TextView vTvContent;

  @NonNull
  public final TextView vTvName;

  @Bindable
  public SignDetailX item;

  /**
   * Views are passed in by the subclass from its bindings array; order must match the parameters.
   */
  public SignMainNewCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView vIvBg, TextView vTvContent, TextView vTvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vIvBg = vIvBg;
    this.vTvContent = vTvContent;
    this.vTvName = vTvName;
  }

  public abstract void setItem(@Nullable SignDetailX item);

  @Nullable
  public SignDetailX getItem() {
    return item;
  }

  @NonNull
  public static SignMainNewCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so shared binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for API purposes only and
   * is not supposed to be called by the users.
   */
  @Deprecated
  @NonNull
  public static SignMainNewCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which subclass inflateInternal builds for this binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_sign_adapter_main_new_center, root, attachToRoot, component);
  }

  @NonNull
  public static SignMainNewCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for API purposes only and
   * is not supposed to be called by the users.
   */
  @Deprecated
  @NonNull
  public static SignMainNewCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_sign_adapter_main_new_center, null, false, component);
  }

  @NonNull
  public static SignMainNewCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for API purposes only and
   * is not supposed to be called by the users.
   */
  @Deprecated
  @NonNull
  public static SignMainNewCenterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Cast fails unless the view is the root of the center cell layout.
    return (SignMainNewCenterBinding)ViewDataBinding.bind(component, view, R.layout.lj_sign_adapter_main_new_center);
  }
}
