/*
 * Abstract data binding for the lj_tool_fragment_oh_card layout, holding typed references to 24
 * views. These are text views, three check image views, nine choose image views, several guide
 * containers and an SVGAImageView. It also declares two variables, an ItemAdapter and a
 * ToolOhCardVM view model, whose setters are abstract and whose getters return the public
 * m-fields. Instances are produced by inflate or bind through the data binding runtime; the
 * overloads without a component use the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;

import com.opensource.svgaplayer.SVGAImageView;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolOhCardVM;

public abstract class ToolFragmentOhCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView animCardView;

  @NonNull
  public final AppCompatImageView cardCenterStartView;

  @NonNull
  public final AppCompatTextView changeCardBtn;

  /**
   * The check image views are numbered 1 to 3 and kept as separate fields rather than an array, so
   * code that walks them must name each one.
   */
  @NonNull
  public final AppCompatImageView checkImg1View;

  @NonNull
  public final AppCompatImageView checkImg2View;

  @NonNull
  public final AppCompatImageView checkImg3View;

  /**
   * Nine choose image views, numbered 1 to 9, each held in its own field in the same way.
   */
  @NonNull
  public final AppCompatImageView chooseImg1View;

  @NonNull
  public final AppCompatImageView chooseImg2View;

  @NonNull
  public final AppCompatImageView chooseImg3View;

  @NonNull
  public final AppCompatImageView chooseImg4View;

  @NonNull
  public final AppCompatImageView chooseImg5View;

  @NonNull
  public final AppCompatImageView chooseImg6View;

  @NonNull
  public final AppCompatImageView chooseImg7View;

  @NonNull
  public final AppCompatImageView chooseImg8View;

  @NonNull
  public final AppCompatImageView chooseImg9View;

  /**
   * The containers use several layout classes (LinearLayout, FrameLayout, ConstraintLayout,
   * LinearLayoutCompat); the field type must match the view the layout actually holds, or the cast
   * that builds the binding fails.
   */
  @NonNull
  public final LinearLayout endCardBottomLayout;

  @NonNull
  public final AppCompatTextView endCardTitleView;

  @NonNull
  public final AppCompatImageView guideHandView;

  @NonNull
  public final FrameLayout guideLayout;

  @NonNull
  public final ConstraintLayout guideLayoutEnd;

  @NonNull
  public final LinearLayoutCompat guideLayoutStart;

  @NonNull
  public final ConstraintLayout guideResultLayout;

  @NonNull
  public final AppCompatTextView startCardBtn;

  /**
   * SVGAImageView comes from the SVGA player library, not from the Android framework.
   */
  @NonNull
  public final SVGAImageView svgaResultView;

  /**
   * Variable fields, null until set; getRAdapter and getVm read them directly.
   */
  public ItemAdapter mRAdapter;

  public ToolOhCardVM mVm;

  /**
   * Parameters come in the same order as the fields, and each is stored unchanged. Many share the
   * type AppCompatImageView, so a mistake in argument order still compiles and silently swaps
   * views.
   */
  public ToolFragmentOhCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView animCardView, AppCompatImageView cardCenterStartView,
      AppCompatTextView changeCardBtn, AppCompatImageView checkImg1View,
      AppCompatImageView checkImg2View, AppCompatImageView checkImg3View,
      AppCompatImageView chooseImg1View, AppCompatImageView chooseImg2View,
      AppCompatImageView chooseImg3View, AppCompatImageView chooseImg4View,
      AppCompatImageView chooseImg5View, AppCompatImageView chooseImg6View,
      AppCompatImageView chooseImg7View, AppCompatImageView chooseImg8View,
      AppCompatImageView chooseImg9View, LinearLayout endCardBottomLayout,
      AppCompatTextView endCardTitleView, AppCompatImageView guideHandView,
      FrameLayout guideLayout, ConstraintLayout guideLayoutEnd,
      LinearLayoutCompat guideLayoutStart, ConstraintLayout guideResultLayout,
      AppCompatTextView startCardBtn, SVGAImageView svgaResultView) {
    // _localFieldCount goes to ViewDataBinding for tracking the observed fields of the concrete
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.animCardView = animCardView;
    this.cardCenterStartView = cardCenterStartView;
    this.changeCardBtn = changeCardBtn;
    this.checkImg1View = checkImg1View;
    this.checkImg2View = checkImg2View;
    this.checkImg3View = checkImg3View;
    this.chooseImg1View = chooseImg1View;
    this.chooseImg2View = chooseImg2View;
    this.chooseImg3View = chooseImg3View;
    this.chooseImg4View = chooseImg4View;
    this.chooseImg5View = chooseImg5View;
    this.chooseImg6View = chooseImg6View;
    this.chooseImg7View = chooseImg7View;
    this.chooseImg8View = chooseImg8View;
    this.chooseImg9View = chooseImg9View;
    this.endCardBottomLayout = endCardBottomLayout;
    this.endCardTitleView = endCardTitleView;
    this.guideHandView = guideHandView;
    this.guideLayout = guideLayout;
    this.guideLayoutEnd = guideLayoutEnd;
    this.guideLayoutStart = guideLayoutStart;
    this.guideResultLayout = guideResultLayout;
    this.startCardBtn = startCardBtn;
    this.svgaResultView = svgaResultView;
  }

  public abstract void setRAdapter(@Nullable ItemAdapter rAdapter);

  @Nullable
  public ItemAdapter getRAdapter() {
    return mRAdapter;
  }

  public abstract void setVm(@Nullable ToolOhCardVM vm);

  @Nullable
  public ToolOhCardVM getVm() {
    return mVm;
  }

  @NonNull
  public static ToolFragmentOhCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentOhCardBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // No parent is given, so the root has no container layout parameters until it is added
    // somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_tool_fragment_oh_card, null, false, component);
  }

  @NonNull
  public static ToolFragmentOhCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentOhCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, Object component) {
    // parent and attachToParent are forwarded unchanged to the runtime.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_tool_fragment_oh_card, parent, attachToParent, component);
  }

  public static ToolFragmentOhCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentOhCardBinding bind(@NonNull View view, Object component) {
    // The cast holds only for a view inflated from lj_tool_fragment_oh_card.
    return (ToolFragmentOhCardBinding)ViewDataBinding.bind(component, view, R.layout.lj_tool_fragment_oh_card);
  }
}
