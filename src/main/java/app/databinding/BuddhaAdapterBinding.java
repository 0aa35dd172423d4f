/*
 * Binds the views of layout lj_plug_qf_adapter_buddha so an item renderer can reach them as typed
 * fields and hold two bindable values, an item and its owning adapter. Static inflate and bind
 * factories pass the layout id and the default binding component to ViewDataBinding, which builds
 * the concrete binding for that layout. That concrete subclass receives every view through the
 * constructor and supplies the bodies of setItem and setAdapter. The getters here only read back
 * whatever those setters last stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;

import oms.mmc.centerservice.widget.SuperIncenseView;
import oms.mmc.centerservice.widget.SuperShapeFlowView;
import oms.mmc.fortunetelling.baselibrary.widget.SVGAFixImageView;
import oms.mmc.fortunetelling.jibai.widget.FireAnimView;
import oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter;
import oms.mmc.dramevex.plug.R;

/**
 * Abstract because setItem and setAdapter have no body here, so instances only come from the
 * inflate or bind factories below, never from direct construction by callers.
 */
public abstract class BuddhaAdapterBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned exactly once in the constructor, and NonNull means each
   * constructor slot must receive a real view from the inflated layout.
   */
  @NonNull
  public final AppCompatImageView vACIVCake;

  @NonNull
  public final AppCompatImageView vACIVCandleLeft;

  @NonNull
  public final AppCompatImageView vACIVCandleRight;

  @NonNull
  public final AppCompatImageView vACIVCbg;

  @NonNull
  public final AppCompatImageView vACIVCenterBuddha;

  /**
   * The center group's numbered light-head images are five separate fields rather than an array,
   * so code that shows, hides or animates them must touch each field by name.
   */
  @NonNull
  public final AppCompatImageView vACIVCenterBuddhaLightHead1;

  @NonNull
  public final AppCompatImageView vACIVCenterBuddhaLightHead2;

  @NonNull
  public final AppCompatImageView vACIVCenterBuddhaLightHead3;

  @NonNull
  public final AppCompatImageView vACIVCenterBuddhaLightHead4;

  @NonNull
  public final AppCompatImageView vACIVCenterBuddhaLightHead5;

  @NonNull
  public final AppCompatImageView vACIVCenterBuddhaStool;

  @NonNull
  public final AppCompatImageView vACIVCup;

  @NonNull
  public final AppCompatImageView vACIVFlowerLeft;

  @NonNull
  public final AppCompatImageView vACIVFlowerRight;

  @NonNull
  public final AppCompatImageView vACIVFood;

  @NonNull
  public final AppCompatImageView vACIVFruit;

  /**
   * Three numbered gift images follow the same one-field-per-view pattern as the other numbered
   * groups.
   */
  @NonNull
  public final AppCompatImageView vACIVGiftAnim1;

  @NonNull
  public final AppCompatImageView vACIVGiftAnim2;

  @NonNull
  public final AppCompatImageView vACIVGiftAnim3;

  @NonNull
  public final AppCompatImageView vACIVLamp;

  @NonNull
  public final AppCompatImageView vACIVLampCandle;

  @NonNull
  public final AppCompatImageView vACIVLampLight;

  @NonNull
  public final AppCompatImageView vACIVLeftBuddha;

  @NonNull
  public final AppCompatImageView vACIVLeftBuddhaLight;

  @NonNull
  public final AppCompatImageView vACIVLeftBuddhaLightHead1;

  @NonNull
  public final AppCompatImageView vACIVLeftBuddhaLightHead2;

  @NonNull
  public final AppCompatImageView vACIVLeftBuddhaLightHead3;

  @NonNull
  public final AppCompatImageView vACIVLeftBuddhaLightHead4;

  @NonNull
  public final AppCompatImageView vACIVLeftBuddhaLightHead5;

  @NonNull
  public final AppCompatImageView vACIVLeftBuddhaStool;

  @NonNull
  public final AppCompatImageView vACIVRightBuddha;

  @NonNull
  public final AppCompatImageView vACIVRightBuddhaLightHead1;

  @NonNull
  public final AppCompatImageView vACIVRightBuddhaLightHead2;

  @NonNull
  public final AppCompatImageView vACIVRightBuddhaLightHead3;

  @NonNull
  public final AppCompatImageView vACIVRightBuddhaLightHead4;

  @NonNull
  public final AppCompatImageView vACIVRightBuddhaLightHead5;

  @NonNull
  public final AppCompatImageView vACIVRightBuddhaStool;

  @NonNull
  public final AppCompatImageView vACIVScreen;

  @NonNull
  public final AppCompatImageView vACIVWish;

  /**
   * Star images are numbered per group, three for the center and two each for the left and right
   * groups, matching the counts declared here.
   */
  @NonNull
  public final AppCompatImageView vAIvCenterBuddhaStar1;

  @NonNull
  public final AppCompatImageView vAIvCenterBuddhaStar2;

  @NonNull
  public final AppCompatImageView vAIvCenterBuddhaStar3;

  @NonNull
  public final AppCompatImageView vAIvLeftBuddhaStar1;

  @NonNull
  public final AppCompatImageView vAIvLeftBuddhaStar2;

  @NonNull
  public final AppCompatImageView vAIvLeftRes;

  @NonNull
  public final AppCompatImageView vAIvRightBuddhaStar1;

  @NonNull
  public final AppCompatImageView vAIvRightBuddhaStar2;

  @NonNull
  public final AppCompatImageView vAIvRightRes;

  /**
   * These ConstraintLayout fields are containers within the inflated tree; hiding one of them also
   * hides whatever children the layout places inside it.
   */
  @NonNull
  public final ConstraintLayout vCLCenterBuddha;

  @NonNull
  public final ConstraintLayout vCLResTopLeft;

  @NonNull
  public final ConstraintLayout vCLResTopRight;

  @NonNull
  public final ConstraintLayout vCLRightBuddha;

  /**
   * The left and right candle animations use the project's FireAnimView type rather than a plain
   * image, so callers drive them through that class's own methods.
   */
  @NonNull
  public final FireAnimView vFireAnimViewCandleLeft;

  @NonNull
  public final FireAnimView vFireAnimViewCandleRight;

  /**
   * FrameLayout holders for the star groups and incense content; their child views are declared as
   * separate fields above and below.
   */
  @NonNull
  public final FrameLayout vFlCenterBuddhaStar;

  @NonNull
  public final FrameLayout vFlIncense;

  @NonNull
  public final FrameLayout vFlLeftBuddhaStar;

  @NonNull
  public final FrameLayout vFlRightBuddhaStar;

  @NonNull
  public final AppCompatImageView vIvIncense;

  /**
   * SVGAImageView from the svgaplayer library, a different view type from the SVGAFixImageView
   * used for the incense below.
   */
  @NonNull
  public final SVGAImageView vSIVScreen;

  @NonNull
  public final SVGAFixImageView vSVGAIncense;

  /**
   * Two SuperShapeFlowView instances, one for the Cbg slot and one for the Lamp slot, each also
   * paired with a plain image field of the same suffix.
   */
  @NonNull
  public final SuperShapeFlowView vSuperShapeFlowViewCbg;

  @NonNull
  public final SuperShapeFlowView vSuperShapeFlowViewLamp;

  /**
   * Typed as plain View, so only base View operations such as visibility are available without a
   * cast.
   */
  @NonNull
  public final View vViewIncense;

  /**
   * Three SuperIncenseView fields, numbered with no suffix, then 1 and 2, each set independently
   * by the constructor.
   */
  @NonNull
  public final SuperIncenseView vYanAnimView;

  @NonNull
  public final SuperIncenseView vYanAnimView1;

  @NonNull
  public final SuperIncenseView vYanAnimView2;

  /**
   * Public and not final, so writing mItem directly bypasses setItem; changes that must reach the
   * views should go through the setter.
   */
  @Bindable
  public BuddhaAdapter.BuddhaItem mItem;

  /**
   * Same rule as mItem: assign through setAdapter so the concrete binding sees the change.
   */
  @Bindable
  public BuddhaAdapter mAdapter;

  /**
   * All view parameters are positional and many share the AppCompatImageView type, so swapping two
   * arguments still compiles but wires the wrong view into a field.
   */
  public BuddhaAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView vACIVCake, AppCompatImageView vACIVCandleLeft,
      AppCompatImageView vACIVCandleRight, AppCompatImageView vACIVCbg,
      AppCompatImageView vACIVCenterBuddha, AppCompatImageView vACIVCenterBuddhaLightHead1,
      AppCompatImageView vACIVCenterBuddhaLightHead2,
      AppCompatImageView vACIVCenterBuddhaLightHead3,
      AppCompatImageView vACIVCenterBuddhaLightHead4,
      AppCompatImageView vACIVCenterBuddhaLightHead5,
      AppCompatImageView vACIVCenterBuddhaStool, AppCompatImageView vACIVCup,
      AppCompatImageView vACIVFlowerLeft, AppCompatImageView vACIVFlowerRight,
      AppCompatImageView vACIVFood, AppCompatImageView vACIVFruit,
      AppCompatImageView vACIVGiftAnim1, AppCompatImageView vACIVGiftAnim2,
      AppCompatImageView vACIVGiftAnim3, AppCompatImageView vACIVLamp,
      AppCompatImageView vACIVLampCandle, AppCompatImageView vACIVLampLight,
      AppCompatImageView vACIVLeftBuddha, AppCompatImageView vACIVLeftBuddhaLight,
      AppCompatImageView vACIVLeftBuddhaLightHead1,
      AppCompatImageView vACIVLeftBuddhaLightHead2,
      AppCompatImageView vACIVLeftBuddhaLightHead3,
      AppCompatImageView vACIVLeftBuddhaLightHead4,
      AppCompatImageView vACIVLeftBuddhaLightHead5,
      AppCompatImageView vACIVLeftBuddhaStool, AppCompatImageView vACIVRightBuddha,
      AppCompatImageView vACIVRightBuddhaLightHead1,
      AppCompatImageView vACIVRightBuddhaLightHead2,
      AppCompatImageView vACIVRightBuddhaLightHead3,
      AppCompatImageView vACIVRightBuddhaLightHead4,
      AppCompatImageView vACIVRightBuddhaLightHead5,
      AppCompatImageView vACIVRightBuddhaStool, AppCompatImageView vACIVScreen,
      AppCompatImageView vACIVWish, AppCompatImageView vAIvCenterBuddhaStar1,
      AppCompatImageView vAIvCenterBuddhaStar2, AppCompatImageView vAIvCenterBuddhaStar3,
      AppCompatImageView vAIvLeftBuddhaStar1, AppCompatImageView vAIvLeftBuddhaStar2,
      AppCompatImageView vAIvLeftRes, AppCompatImageView vAIvRightBuddhaStar1,
      AppCompatImageView vAIvRightBuddhaStar2, AppCompatImageView vAIvRightRes,
      ConstraintLayout vCLCenterBuddha, ConstraintLayout vCLResTopLeft,
      ConstraintLayout vCLResTopRight, ConstraintLayout vCLRightBuddha,
      FireAnimView vFireAnimViewCandleLeft, FireAnimView vFireAnimViewCandleRight,
      FrameLayout vFlCenterBuddhaStar, FrameLayout vFlIncense, FrameLayout vFlLeftBuddhaStar,
      FrameLayout vFlRightBuddhaStar, AppCompatImageView vIvIncense, SVGAImageView vSIVScreen,
      SVGAFixImageView vSVGAIncense, SuperShapeFlowView vSuperShapeFlowViewCbg,
      SuperShapeFlowView vSuperShapeFlowViewLamp, View vViewIncense, SuperIncenseView vYanAnimView,
      SuperIncenseView vYanAnimView1, SuperIncenseView vYanAnimView2) {
    // The local field count tells the base class how many observable slots this binding tracks for
    // change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.vACIVCake = vACIVCake;
    this.vACIVCandleLeft = vACIVCandleLeft;
    this.vACIVCandleRight = vACIVCandleRight;
    this.vACIVCbg = vACIVCbg;
    this.vACIVCenterBuddha = vACIVCenterBuddha;
    this.vACIVCenterBuddhaLightHead1 = vACIVCenterBuddhaLightHead1;
    this.vACIVCenterBuddhaLightHead2 = vACIVCenterBuddhaLightHead2;
    this.vACIVCenterBuddhaLightHead3 = vACIVCenterBuddhaLightHead3;
    this.vACIVCenterBuddhaLightHead4 = vACIVCenterBuddhaLightHead4;
    this.vACIVCenterBuddhaLightHead5 = vACIVCenterBuddhaLightHead5;
    this.vACIVCenterBuddhaStool = vACIVCenterBuddhaStool;
    this.vACIVCup = vACIVCup;
    this.vACIVFlowerLeft = vACIVFlowerLeft;
    this.vACIVFlowerRight = vACIVFlowerRight;
    this.vACIVFood = vACIVFood;
    this.vACIVFruit = vACIVFruit;
    this.vACIVGiftAnim1 = vACIVGiftAnim1;
    this.vACIVGiftAnim2 = vACIVGiftAnim2;
    this.vACIVGiftAnim3 = vACIVGiftAnim3;
    this.vACIVLamp = vACIVLamp;
    this.vACIVLampCandle = vACIVLampCandle;
    this.vACIVLampLight = vACIVLampLight;
    this.vACIVLeftBuddha = vACIVLeftBuddha;
    this.vACIVLeftBuddhaLight = vACIVLeftBuddhaLight;
    this.vACIVLeftBuddhaLightHead1 = vACIVLeftBuddhaLightHead1;
    this.vACIVLeftBuddhaLightHead2 = vACIVLeftBuddhaLightHead2;
    this.vACIVLeftBuddhaLightHead3 = vACIVLeftBuddhaLightHead3;
    this.vACIVLeftBuddhaLightHead4 = vACIVLeftBuddhaLightHead4;
    this.vACIVLeftBuddhaLightHead5 = vACIVLeftBuddhaLightHead5;
    this.vACIVLeftBuddhaStool = vACIVLeftBuddhaStool;
    this.vACIVRightBuddha = vACIVRightBuddha;
    this.vACIVRightBuddhaLightHead1 = vACIVRightBuddhaLightHead1;
    this.vACIVRightBuddhaLightHead2 = vACIVRightBuddhaLightHead2;
    this.vACIVRightBuddhaLightHead3 = vACIVRightBuddhaLightHead3;
    this.vACIVRightBuddhaLightHead4 = vACIVRightBuddhaLightHead4;
    this.vACIVRightBuddhaLightHead5 = vACIVRightBuddhaLightHead5;
    this.vACIVRightBuddhaStool = vACIVRightBuddhaStool;
    this.vACIVScreen = vACIVScreen;
    this.vACIVWish = vACIVWish;
    this.vAIvCenterBuddhaStar1 = vAIvCenterBuddhaStar1;
    this.vAIvCenterBuddhaStar2 = vAIvCenterBuddhaStar2;
    this.vAIvCenterBuddhaStar3 = vAIvCenterBuddhaStar3;
    this.vAIvLeftBuddhaStar1 = vAIvLeftBuddhaStar1;
    this.vAIvLeftBuddhaStar2 = vAIvLeftBuddhaStar2;
    this.vAIvLeftRes = vAIvLeftRes;
    this.vAIvRightBuddhaStar1 = vAIvRightBuddhaStar1;
    this.vAIvRightBuddhaStar2 = vAIvRightBuddhaStar2;
    this.vAIvRightRes = vAIvRightRes;
    this.vCLCenterBuddha = vCLCenterBuddha;
    this.vCLResTopLeft = vCLResTopLeft;
    this.vCLResTopRight = vCLResTopRight;
    this.vCLRightBuddha = vCLRightBuddha;
    this.vFireAnimViewCandleLeft = vFireAnimViewCandleLeft;
    this.vFireAnimViewCandleRight = vFireAnimViewCandleRight;
    this.vFlCenterBuddhaStar = vFlCenterBuddhaStar;
    this.vFlIncense = vFlIncense;
    this.vFlLeftBuddhaStar = vFlLeftBuddhaStar;
    this.vFlRightBuddhaStar = vFlRightBuddhaStar;
    this.vIvIncense = vIvIncense;
    this.vSIVScreen = vSIVScreen;
    this.vSVGAIncense = vSVGAIncense;
    this.vSuperShapeFlowViewCbg = vSuperShapeFlowViewCbg;
    this.vSuperShapeFlowViewLamp = vSuperShapeFlowViewLamp;
    this.vViewIncense = vViewIncense;
    this.vYanAnimView = vYanAnimView;
    this.vYanAnimView1 = vYanAnimView1;
    this.vYanAnimView2 = vYanAnimView2;
  }

  /**
   * Implemented by the concrete binding, which stores the value into mItem; null is accepted.
   */
  public abstract void setItem(@Nullable BuddhaAdapter.BuddhaItem item);

  /**
   * Returns null until a non-null item has been set.
   */
  @Nullable
  public BuddhaAdapter.BuddhaItem getItem() {
    return mItem;
  }

  /**
   * Implemented by the concrete binding, which stores the value into mAdapter.
   */
  public abstract void setAdapter(@Nullable BuddhaAdapter adapter);

  /**
   * Returns null until an adapter has been set.
   */
  @Nullable
  public BuddhaAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Uses the default binding component, so the result is the same as calling the four-argument
   * form with DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static BuddhaAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the inflated root is detached and gets no parent layout params.
   */
  @NonNull
  public static BuddhaAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to inflateInternal with this layout's resource id; when attachToRoot is true the
   * inflated root is added to root.
   */
  @NonNull
  @Deprecated
  public static BuddhaAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BuddhaAdapterBinding>inflateInternal(inflater, R.layout.lj_plug_qf_adapter_buddha, root, attachToRoot, component);
  }

  /**
   * Fixed to a null root and no attachment, like the one-argument inflate but with an explicit
   * component.
   */
  @NonNull
  @Deprecated
  public static BuddhaAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BuddhaAdapterBinding>inflateInternal(inflater, R.layout.lj_plug_qf_adapter_buddha, null, false, component);
  }

  /**
   * Wraps an already inflated view from this layout, using the default component.
   */
  public static BuddhaAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for the given view using this layout's id, then casts it to this class.
   */
  @Deprecated
  public static BuddhaAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    return (BuddhaAdapterBinding)ViewDataBinding.bind(component, view, R.layout.lj_plug_qf_adapter_buddha);
  }
}
