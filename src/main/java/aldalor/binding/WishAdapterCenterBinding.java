/*
 * Declares the typed view fields and the four bindable variables of the wish center list item,
 * leaving the setters abstract so a concrete subclass decides how a change marks the item for
 * rebinding. Each getter returns the m-prefixed field that its setter writes. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * lj_wish_adapter_center layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package aldalor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.aldalor.R;
import oms.mmc.aldalor.bean.WishCenterBeanItem;
import oms.mmc.aldalor.power.wishcenter.WishCenterAdapter;

public abstract class WishAdapterCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView vIvIcon;

  @NonNull
  public final LinearLayout vLlIcon;

  @NonNull
  public final TextView vTvContent;

  @NonNull
  public final TextView vTvGo;

  @NonNull
  public final TextView vTvUserBirthday;

  @NonNull
  public final TextView vTvUserName;

  @NonNull
  public final View vView;

  /**
   * Only the subclass setters write these four fields, and they also flag the item for rebinding.
   * Assigning a field directly changes what the getter returns but does not refresh any view.
   */
  @Bindable
  public WishCenterBeanItem mBean;

  @Bindable
  public WishCenterAdapter mMAdapter;

  @Bindable
  public String mTimeStr;

  @Bindable
  public String mWishName;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks. The view arguments
   * come already resolved by the subclass and are stored as given.
   */
  public WishAdapterCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView vIvIcon, LinearLayout vLlIcon, TextView vTvContent, TextView vTvGo,
      TextView vTvUserBirthday, TextView vTvUserName, View vView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vIvIcon = vIvIcon;
    this.vLlIcon = vLlIcon;
    this.vTvContent = vTvContent;
    this.vTvGo = vTvGo;
    this.vTvUserBirthday = vTvUserBirthday;
    this.vTvUserName = vTvUserName;
    this.vView = vView;
  }

  public abstract void setBean(@Nullable WishCenterBeanItem bean);

  @Nullable
  public WishCenterBeanItem getBean() {
    return mBean;
  }

  public abstract void setMAdapter(@Nullable WishCenterAdapter mAdapter);

  @Nullable
  public WishCenterAdapter getMAdapter() {
    return mMAdapter;
  }

  public abstract void setTimeStr(@Nullable String timeStr);

  @Nullable
  public String getTimeStr() {
    return mTimeStr;
  }

  public abstract void setWishName(@Nullable String wishName);

  @Nullable
  public String getWishName() {
    return mWishName;
  }

  @NonNull
  public static WishAdapterCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WishAdapterCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WishAdapterCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_wish_adapter_center, null, false, component);
  }

  @NonNull
  @Deprecated
  public static WishAdapterCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_wish_adapter_center, parent, attachToParent, component);
  }

  public static WishAdapterCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WishAdapterCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to come from lj_wish_adapter_center, the layout id passed here.
    return (WishAdapterCenterBinding)ViewDataBinding.bind(component, view, R.layout.lj_wish_adapter_center);
  }
}
