/*
 * Keeps the ad container, bottom image and main container of the welcome layout together with the
 * view model, and provides inflate and bind factories. Every factory ends in the data binding
 * library's inflateInternal or bind for dramevex_activity_welcome.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.vm.WelComeVM;

/**
 * Abstract binding for dramevex_activity_welcome holding the welcome view model. A subclass
 * implements setVm and the rebind.
 */
public abstract class WelcomeBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final AppCompatImageView bottomImgView;

  @NonNull
  public final FrameLayout mainContainer;

  @Bindable
  public WelComeVM vm;

  /**
   * The views arrive already looked up, and this constructor only stores them after the base
   * setup.
   */
  public WelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adLayout, AppCompatImageView bottomImgView, FrameLayout mainContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.bottomImgView = bottomImgView;
    this.mainContainer = mainContainer;
  }

  public abstract void setVm(@Nullable WelComeVM vm);

  /**
   * This returns the stored view model directly, which is null before setVm runs or after
   * setVm(null).
   */
  @Nullable
  public WelComeVM getVm() {
    return vm;
  }

  @NonNull
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default-component overloads delegate to the deprecated ones, which take an explicit
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight through, so true adds the inflated view to root.
    return inflateInternal(inflater, R.layout.dramevex_activity_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated detached.
    return inflateInternal(inflater, R.layout.dramevex_activity_welcome, null, false, component);
  }

  public static WelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dramevex_activity_welcome.
    return (WelcomeBinding)bind(component, view, R.layout.dramevex_activity_welcome);
  }
}
