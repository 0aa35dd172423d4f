/*
 * Declares the data-binding contract for the wish fragment layout. It exposes fourteen views of
 * mixed types, among them a SmartRefreshLayout, a NestedScrollView and a RecyclerView, plus two
 * bindable variables, an ItemAdapter and a WishViewModel. The constructor only stores the views
 * handed in by the concrete subclass. That subclass also implements the abstract setters, storing
 * the value and scheduling a rebind. Every inflate and bind overload uses the same layout
 * resource, and the default binding component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.multitype.ItemAdapter;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.dramevex.plug.R;
import oms.mmc.wish.main.WishViewModel;

public abstract class WishFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView messageCountView;

  @NonNull
  public final AppCompatImageView messageIconView;

  @NonNull
  public final FrameLayout power1Layout;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View powerLineView;

  @NonNull
  public final AppCompatImageView searcherIconView;

  @NonNull
  public final AppCompatImageView topImgView;

  @NonNull
  public final ConstraintLayout topTitleLayout;

  /**
   * Uses the project's BaseTopView widget rather than a platform view.
   */
  @NonNull
  public final BaseTopView topTitleView;

  @NonNull
  public final ImageView vIvWishBanner;

  @NonNull
  public final LinearLayout vLlWishPower;

  @NonNull
  public final NestedScrollView vNslWish;

  @NonNull
  public final RecyclerView vRvWish;

  /**
   * Typed as the SmartRefreshLayout from the com.scwang library.
   */
  @NonNull
  public final SmartRefreshLayout vSRLWish;

  @NonNull
  public final AppCompatTextView vTvWishCount;

  /**
   * Null until setAdapter is called, and returned by getAdapter.
   */
  @Bindable
  public ItemAdapter mAdapter;

  /**
   * Null until setVm is called, and returned by getVm.
   */
  @Bindable
  public WishViewModel mVm;

  public WishFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView messageCountView, AppCompatImageView messageIconView,
      FrameLayout power1Layout, View powerLineView, AppCompatImageView searcherIconView,
      AppCompatImageView topImgView, ConstraintLayout topTitleLayout, BaseTopView topTitleView,
      ImageView vIvWishBanner, LinearLayout vLlWishPower, NestedScrollView vNslWish,
      RecyclerView vRvWish, SmartRefreshLayout vSRLWish, AppCompatTextView vTvWishCount) {
    // The base class records the root and the number of observed fields before the fourteen view
    // references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.messageCountView = messageCountView;
    this.messageIconView = messageIconView;
    this.power1Layout = power1Layout;
    this.powerLineView = powerLineView;
    this.searcherIconView = searcherIconView;
    this.topImgView = topImgView;
    this.topTitleLayout = topTitleLayout;
    this.topTitleView = topTitleView;
    this.vIvWishBanner = vIvWishBanner;
    this.vLlWishPower = vLlWishPower;
    this.vNslWish = vNslWish;
    this.vRvWish = vRvWish;
    this.vSRLWish = vSRLWish;
    this.vTvWishCount = vTvWishCount;
  }

  /**
   * The implementing subclass stores the value in mAdapter and requests a rebind.
   */
  public abstract void setAdapter(@Nullable ItemAdapter adapter);

  @Nullable
  public ItemAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * The implementing subclass stores the value in mVm and requests a rebind.
   */
  public abstract void setVm(@Nullable WishViewModel vm);

  @Nullable
  public WishViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static WishFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WishFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WishFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates lj_plug_wish_fragment and builds the binding class registered for
    // that layout.
    return ViewDataBinding.<WishFragmentBinding>inflateInternal(inflater, R.layout.lj_plug_wish_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WishFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, no container layout params apply, and the caller must attach the root.
    return ViewDataBinding.<WishFragmentBinding>inflateInternal(inflater, R.layout.lj_plug_wish_fragment, null, false, component);
  }

  public static WishFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WishFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from this layout, because the framework picks
    // the class by layout id.
    return (WishFragmentBinding)bind(component, view, R.layout.lj_plug_wish_fragment);
  }
}
