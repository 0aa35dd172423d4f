/*
 * Gives typed access to the views of the lj_wish_main_fragment layout, with one final field per
 * view that has an id, and holds three bindable variables: a WishMainModel and two adapters.
 * Callers get an instance from the static bind or inflate factories, which pass the layout
 * resource to the ViewDataBinding helpers. They then supply the model and adapters through the
 * abstract setters, which a concrete subclass implements by storing the value and scheduling a
 * rebind. The getters only return what those setters last stored.
 */
package aldalor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.SuperShapeFlowView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.fortunetelling.baselibrary.widget.IndicatorView;
import oms.mmc.aldalor.R;
import oms.mmc.aldalor.power.main.WishMainModel;
import oms.mmc.aldalor.power.main.WishMainNotifyAdapter;
import oms.mmc.aldalor.power.wishcenter.WishCenterAdapter;
import oms.mmc.CalteTor.UI.View.FlipLayout;

//DataBinding自动生成
public abstract class WishMainFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is assigned exactly once, in the constructor, from views the subclass has
   * already located in the inflated tree, and is never reassigned.
   */
  public final BaseLoadView vBaseLoadViewWish;

  public final FrameLayout vBaseTopLayoutWish;

  public final BaseTopView vBaseTopViewWish;

  public final ConstraintLayout vClNotify;

  public final FrameLayout vFlWishCard;

  public final FlipLayout vFlWishCenter;

  public final FrameLayout vFlWishParent;

  public final IndicatorView vIndicatorView;

  public final ImageView vIvWishCenterA;

  public final ImageView vIvWishCenterB;

  public final ImageView vIvWishNotifyClose;

  public final ImageView vIvWishShowCard;

  public final ImageView vIvAldaLorBg;

  public final ImageView vIvAldaLorMy;

  public final NestedScrollView vNslWishCenterB;

  public final NestedScrollView vNsvWish;

  public final RecyclerView vRvCard;

  public final SmartRefreshLayout vSmartRefreshLayout;

  public final SuperShapeFlowView vSuperShapeFlowViewWish;

  public final TextView vTvWishNotifyName;

  public final TextView vTvWishNotifyZan;

  public final TextView vTvWishService;

  public final TextView vTvAldaLorNotify;

  public final View vViewWishGuide;

  public final ViewPager2 vVp2AldaLor;

  /**
   * mVm, mNotifyAdapter and mWishAdapter are written only by the subclass setters, so they stay
   * null until the matching setter runs.
   */
  public WishMainModel mVm;

  public WishMainNotifyAdapter mNotifyAdapter;

  public WishCenterAdapter mWishAdapter;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; the shown subclass
   * passes 6, one per LiveData it watches. The view arguments arrive in a fixed positional order
   * that must match the assignments below, because a swap between two views of the same type would
   * compile but bind the wrong view.
   */
  public WishMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseLoadView vBaseLoadViewWish, FrameLayout vBaseTopLayoutWish, BaseTopView vBaseTopViewWish,
      ConstraintLayout vClNotify, FrameLayout vFlWishCard, FlipLayout vFlWishCenter,
      FrameLayout vFlWishParent, IndicatorView vIndicatorView, ImageView vIvWishCenterA,
      ImageView vIvWishCenterB, ImageView vIvWishNotifyClose, ImageView vIvWishShowCard,
      ImageView vIvAldaLorBg, ImageView vIvAldaLorMy, NestedScrollView vNslWishCenterB,
      NestedScrollView vNsvWish, RecyclerView vRvCard, SmartRefreshLayout vSmartRefreshLayout,
      SuperShapeFlowView vSuperShapeFlowViewWish, TextView vTvWishNotifyName,
      TextView vTvWishNotifyZan, TextView vTvWishService, TextView vTvAldaLorNotify,
      View vViewWishGuide, ViewPager2 vVp2AldaLor) {
    // The base constructor must run first; only then are the view references copied into the final
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.vBaseLoadViewWish = vBaseLoadViewWish;
    this.vBaseTopLayoutWish = vBaseTopLayoutWish;
    this.vBaseTopViewWish = vBaseTopViewWish;
    this.vClNotify = vClNotify;
    this.vFlWishCard = vFlWishCard;
    this.vFlWishCenter = vFlWishCenter;
    this.vFlWishParent = vFlWishParent;
    this.vIndicatorView = vIndicatorView;
    this.vIvWishCenterA = vIvWishCenterA;
    this.vIvWishCenterB = vIvWishCenterB;
    this.vIvWishNotifyClose = vIvWishNotifyClose;
    this.vIvWishShowCard = vIvWishShowCard;
    this.vIvAldaLorBg = vIvAldaLorBg;
    this.vIvAldaLorMy = vIvAldaLorMy;
    this.vNslWishCenterB = vNslWishCenterB;
    this.vNsvWish = vNsvWish;
    this.vRvCard = vRvCard;
    this.vSmartRefreshLayout = vSmartRefreshLayout;
    this.vSuperShapeFlowViewWish = vSuperShapeFlowViewWish;
    this.vTvWishNotifyName = vTvWishNotifyName;
    this.vTvWishNotifyZan = vTvWishNotifyZan;
    this.vTvWishService = vTvWishService;
    this.vTvAldaLorNotify = vTvAldaLorNotify;
    this.vViewWishGuide = vViewWishGuide;
    this.vVp2AldaLor = vVp2AldaLor;
  }

  /**
   * The shown implementation stores the model, marks it dirty and requests a rebind. With a null
   * model, every model read is skipped, so texts fall back to null and the visibility flags to
   * false.
   */
  public abstract void setVm(WishMainModel vm);

  public abstract void setNotifyAdapter(WishMainNotifyAdapter notifyAdapter);

  public abstract void setWishAdapter(WishCenterAdapter wishAdapter);

  /**
   * Returns the stored reference as it was last set; it is null before setVm is called.
   */
  public WishMainModel getVm() {
    return mVm;
  }

  public WishMainNotifyAdapter getNotifyAdapter() {
    return mNotifyAdapter;
  }

  public WishCenterAdapter getWishAdapter() {
    return mWishAdapter;
  }



  /**
   * Both deprecated factories take an explicit binding component. The non-deprecated overloads
   * below forward to them with DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  public static WishMainFragmentBinding bind(View view, Object component) {
    // The cast depends on the base helper returning the binding class generated for
    // lj_wish_main_fragment for this view.
    return (WishMainFragmentBinding)bind(component, view, R.layout.lj_wish_main_fragment);
  }

  @Deprecated
  public static WishMainFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup viewGroup, boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated root is added to viewGroup; when it is false,
    // viewGroup only supplies layout parameters.
    return (WishMainFragmentBinding)inflateInternal(inflater, R.layout.lj_wish_main_fragment,
      viewGroup, attachToRoot, component);
  }

  @Deprecated
  public static WishMainFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must place it into a container.
    return (WishMainFragmentBinding)inflateInternal(inflater, R.layout.lj_wish_main_fragment,
      null, false, component);
  }

  /**
   * For a view tree that is already inflated, for example one returned from a fragment's
   * onCreateView.
   */
  public static WishMainFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WishMainFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup viewGroup, boolean attachToRoot) {
    return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the no-parent deprecated inflate, using the default component.
   */
  public static WishMainFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
