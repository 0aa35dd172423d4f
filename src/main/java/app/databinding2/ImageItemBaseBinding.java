/*
 * Abstract data-binding base for a layout whose only exposed view is one image view. Its static
 * inflate and bind overloads all resolve to the same layout resource and differ only in parent
 * handling and the binding component used. The concrete binding instance is created by the
 * data-binding library from that layout id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;

public abstract class ImageItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView vAIvPhoto;

  /**
   * The local field count is passed through to ViewDataBinding. It sets how many observable slots
   * the concrete subclass can register.
   */
  public ImageItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView vAIvPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vAIvPhoto = vAIvPhoto;
  }

  @NonNull
  public static ImageItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads delegate with DataBindingUtil's default component, which is
    // null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it. attachToRoot
    // decides whether the view is added to root.
    return ViewDataBinding.<ImageItemBaseBinding>inflateInternal(inflater, R.layout.lj_ask_adapter_teacher_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ImageItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ImageItemBaseBinding>inflateInternal(inflater, R.layout.lj_ask_adapter_teacher_auth, null, false, component);
  }

  public static ImageItemBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageItemBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the layout id selects which binding class is built for it.
    return (ImageItemBaseBinding)bind(component, view, R.layout.lj_ask_adapter_teacher_auth);
  }
}
