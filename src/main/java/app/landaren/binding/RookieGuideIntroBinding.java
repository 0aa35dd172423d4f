/*
 * Exposes one bindable variable, an image URL string, for layout
 * R.layout.rookie_binder_guide_intro, with no view references. The getter returns mImgUrl, while
 * the setter is abstract and left to a subclass. The static inflate and bind methods all end in
 * ViewDataBinding with that layout id.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_bzpp.R;

public abstract class RookieGuideIntroBinding extends ViewDataBinding {
  /**
   * This is a public field, so writing it directly skips the abstract setter and requests no
   * rebind.
   */
  public String mImgUrl;

  public RookieGuideIntroBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Passes the local field count straight to ViewDataBinding; there are no views to store.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setImgUrl(@Nullable String imgUrl);

  @Nullable
  public String getImgUrl() {
    return mImgUrl;
  }

  @NonNull
  public static RookieGuideIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null; this delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RookieGuideIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RookieGuideIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RookieGuideIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RookieGuideIntroBinding>inflateInternal(inflater, R.layout.rookie_binder_guide_intro, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RookieGuideIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RookieGuideIntroBinding>inflateInternal(inflater, R.layout.rookie_binder_guide_intro, null, false, component);
  }

  @Deprecated
  @NonNull
  public static RookieGuideIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind finds for this layout id.
    return (RookieGuideIntroBinding) ViewDataBinding.bind(component, view, R.layout.rookie_binder_guide_intro);
  }
}
