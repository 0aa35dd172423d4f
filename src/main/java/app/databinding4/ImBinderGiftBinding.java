/*
 * Abstract data-binding base for the im_binder_gift layout that keeps its four views in final
 * fields. Its static inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. The overloads without a component take one from
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;

public abstract class ImBinderGiftBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView coinView;

  @NonNull
  public final AppCompatImageView imgView;

  @NonNull
  public final AppCompatTextView nameView;

  @NonNull
  public final LinearLayoutCompat parentView;

  /**
   * The concrete subclass passes in the views it mapped, and this base only stores them.
   */
  public ImBinderGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView coinView, AppCompatImageView imgView, AppCompatTextView nameView,
      LinearLayoutCompat parentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinView = coinView;
    this.imgView = imgView;
    this.nameView = nameView;
    this.parentView = parentView;
  }

  @NonNull
  public static ImBinderGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImBinderGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the inflater applies no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImBinderGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ImBinderGiftBinding)ViewDataBinding.inflateInternal(inflater, R.layout.im_binder_gift, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ImBinderGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ImBinderGiftBinding)ViewDataBinding.inflateInternal(inflater, R.layout.im_binder_gift, root, attachToRoot, component);
  }

  /**
   * Uses whatever default component DataBindingUtil holds, which can be null.
   */
  public static ImBinderGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImBinderGiftBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells bind which generated binding to create for view.
    return (ImBinderGiftBinding)bind(component, view, R.layout.im_binder_gift);
  }
}
