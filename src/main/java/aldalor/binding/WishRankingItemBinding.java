/*
 * Declares the abstract binding for the lj_wish_adapter_ranking layout. It exposes seven views
 * (two image views, a LinearLayout and four text views) and two variables, a WishRankingBeanItem
 * and a WishRankingAdapter, whose setters subclasses implement. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with that layout id. The overloads
 * without a component argument use DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.aldalor.R;
import oms.mmc.aldalor.bean.WishRankingBeanItem;
import oms.mmc.aldalor.power.ranking.WishRankingAdapter;

public abstract class WishRankingItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView vIvLike;

  @NonNull
  public final ImageView vIvUserIcon;

  @NonNull
  public final LinearLayout vLlIcon;

  @NonNull
  public final TextView vTvFu;

  @NonNull
  public final TextView vTvRanking;

  @NonNull
  public final TextView vTvRankingNum;

  @NonNull
  public final TextView vTvUserName;

  public WishRankingBeanItem mBean;

  /**
   * Accessed through setMAdapter and getMAdapter, with the doubled M kept in the names.
   */
  public WishRankingAdapter mMAdapter;

  /**
   * Views are taken in the parameter order shown. Four of them are TextViews, so swapping TextView
   * arguments still compiles but binds the wrong views.
   */
  public WishRankingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView vIvLike, ImageView vIvUserIcon, LinearLayout vLlIcon, TextView vTvFu,
      TextView vTvRanking, TextView vTvRankingNum, TextView vTvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vIvLike = vIvLike;
    this.vIvUserIcon = vIvUserIcon;
    this.vLlIcon = vLlIcon;
    this.vTvFu = vTvFu;
    this.vTvRanking = vTvRanking;
    this.vTvRankingNum = vTvRankingNum;
    this.vTvUserName = vTvUserName;
  }

  public abstract void setBean(@Nullable WishRankingBeanItem bean);

  @Nullable
  public WishRankingBeanItem getBean() {
    // Returns the bean as last stored by the subclass setter; reading it does not start a binding
    // pass.
    return mBean;
  }

  public abstract void setMAdapter(@Nullable WishRankingAdapter mAdapter);

  @Nullable
  public WishRankingAdapter getMAdapter() {
    return mMAdapter;
  }

  @NonNull
  public static WishRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WishRankingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WishRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false the parent only supplies layout parameters; with true the inflated
    // row is added to it.
    return ViewDataBinding.<WishRankingItemBinding>inflateInternal(inflater, R.layout.lj_wish_adapter_ranking, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static WishRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<WishRankingItemBinding>inflateInternal(inflater, R.layout.lj_wish_adapter_ranking, null, false, bindingComponent);
  }

  @NonNull
  public static WishRankingItemBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from lj_wish_adapter_ranking rather than inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WishRankingItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (WishRankingItemBinding)bind(bindingComponent, view, R.layout.lj_wish_adapter_ranking);
  }
}
