/*
 * Abstract data binding for the im_item_recharge_banner_block layout. It holds one image view and
 * a bindable RechargeProductData.Banner. Every inflate and bind overload resolves the binding
 * component, using the default one when none is given, and passes the layout id to
 * ViewDataBinding, which returns the concrete subclass. That subclass implements setData, and
 * getData reads back the field it writes.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.RechargeProductData;

public abstract class RechargeBannerBlockBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivImage;

  /**
   * Returned by getData; stays null until a setData implementation assigns it.
   */
  @Bindable
  public RechargeProductData.Banner mData;

  public RechargeBannerBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  /**
   * Abstract; the concrete binding decides how the banner reaches ivImage.
   */
  public abstract void setData(@Nullable RechargeProductData.Banner data);

  @Nullable
  public RechargeProductData.Banner getData() {
    return mData;
  }

  @NonNull
  public static RechargeBannerBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RechargeBannerBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RechargeBannerBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the binding created for im_item_recharge_banner_block is a
    // RechargeBannerBlockBinding subclass.
    return (RechargeBannerBlockBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.im_item_recharge_banner_block, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RechargeBannerBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach set to false returns the inflated view detached from any parent.
    return (RechargeBannerBlockBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.im_item_recharge_banner_block, null, false, component);
  }

  @NonNull
  public static RechargeBannerBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RechargeBannerBlockBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the already inflated root of im_item_recharge_banner_block.
    return (RechargeBannerBlockBinding) ViewDataBinding.bind(component, view, R.layout.im_item_recharge_banner_block);
  }
}
