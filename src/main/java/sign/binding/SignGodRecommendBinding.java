package sign.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.garratix.R;
import com.velviria.garratix.bean.SignDetailX;

/**
 * Base binding for the god recommend row layout; the concrete class fills in setItem and views.
 */
public abstract class SignGodRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView vIvIcon;

  @Bindable
  public SignDetailX item;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, passed straight to
   * ViewDataBinding.
   */
  public SignGodRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView vIvIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vIvIcon = vIvIcon;
  }

  public abstract void setItem(@Nullable SignDetailX item);

  @Nullable
  public SignDetailX getItem() {
    return item;
  }

  @NonNull
  public static SignGodRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, so any binding adapters supplied by it
    // apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for API purposes only and
   * is not supposed to be called by the users.
   */
  @Deprecated
  @NonNull
  public static SignGodRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the subclass made for this layout id, so the layout must match this
    // binding type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_sign_adapter_god_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static SignGodRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for API purposes only and
   * is not supposed to be called by the users.
   */
  @Deprecated
  @NonNull
  public static SignGodRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_sign_adapter_god_recommend, null, false, component);
  }

  @NonNull
  public static SignGodRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for API purposes only and
   * is not supposed to be called by the users.
   */
  @Deprecated
  @NonNull
  public static SignGodRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout or the cast fails.
    return (SignGodRecommendBinding)ViewDataBinding.bind(component, view, R.layout.lj_sign_adapter_god_recommend);
  }
}
