/*
 * Declares the data-binding contract for the layout lj_plug_vip_adapter_detail_welfare. It exposes
 * one resolved TextView and two variables, a VipCenterData bean and a Boolean isCanFetch. The
 * subclass implements the setters, and the getters here return the backing fields. Each inflate
 * and bind overload reaches ViewDataBinding with this layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.bean.VipCenterData;
import oms.mmc.dramevex.plug.R;

public abstract class VipWelfareDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView vTvGet;

  public VipCenterData mBean;

  /**
   * Boxed Boolean, so it has three states: null (never set, or set to null), true and false.
   */
  public Boolean mIsCanFetch;

  /**
   * Only vTvGet is received as a resolved view; the other three arguments go to ViewDataBinding.
   */
  public VipWelfareDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView vTvGet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vTvGet = vTvGet;
  }

  public abstract void setBean(@Nullable VipCenterData bean);

  @Nullable
  public VipCenterData getBean() {
    return mBean;
  }

  /**
   * Accepts null, and getIsCanFetch then returns null as it is, not false.
   */
  public abstract void setIsCanFetch(@Nullable Boolean isCanFetch);

  @Nullable
  public Boolean getIsCanFetch() {
    return mIsCanFetch;
  }

  @NonNull
  public static VipWelfareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipWelfareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static VipWelfareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // The parent and attach flag are passed to inflateInternal as given.
    return ViewDataBinding.<VipWelfareDetailBinding>inflateInternal(inflater, R.layout.lj_plug_vip_adapter_detail_welfare, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static VipWelfareDetailBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.<VipWelfareDetailBinding>inflateInternal(inflater, R.layout.lj_plug_vip_adapter_detail_welfare, null, false, component);
  }

  public static VipWelfareDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static VipWelfareDetailBinding bind(@NonNull View view, Object component) {
    return (VipWelfareDetailBinding)bind(component, view, R.layout.lj_plug_vip_adapter_detail_welfare);
  }
}
