/*
 * Declares the view references and the one view-model variable of the tarot main layout, plus
 * static inflate and bind entry points that build a binding for it. setVm is abstract, so a
 * concrete subclass stores the value into mVm and schedules updates, while getVm just returns the
 * field. The short overloads fetch DataBindingUtil's default component and pass it to the
 * deprecated overloads, which accept the component as an untyped Object.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tarot.viewmodel.TarotMainViewModel;

/**
 * Every view field is final and set once in the constructor, so it can be read at any point after
 * construction.
 */
public abstract class TarotMainBinding2 extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.core.widget.NestedScrollView nestedScrollView;

  @NonNull
  public final oms.mmc.centerservice.widget.BaseLoadView vBaseLoadView;

  @NonNull
  public final oms.mmc.fortunetelling.baselibrary.widget.BaseTopView vBaseTopView;

  @NonNull
  public final android.widget.FrameLayout vFlChangeFile;

  @NonNull
  public final android.widget.ImageView vIvUserSex;

  @NonNull
  public final android.widget.LinearLayout vLlKaPaiLeft;

  @NonNull
  public final android.widget.LinearLayout vLlKaPaiRight;

  @NonNull
  public final android.widget.LinearLayout vLlLuckPai;

  @NonNull
  public final android.widget.LinearLayout vLlPaiYi;

  @NonNull
  public final android.widget.LinearLayout vLlYsPai;

  @NonNull
  public final oms.mmc.centerservice.widget.multipleuser.MultipleUserView vMultipleUserView;

  @NonNull
  public final android.widget.TextView vTvUserBirthday;

  @NonNull
  public final android.widget.TextView vTvUserName;

  @NonNull
  public final android.widget.TextView vTvYsContent;

  @NonNull
  public final android.widget.TextView vTvYsTitle;

  /**
   * Public and nullable. getVm returns it unchanged, and it is null until assigned.
   */
  public TarotMainViewModel mVm;

  public TarotMainBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView nestedScrollView, BaseLoadView vBaseLoadView, BaseTopView vBaseTopView,
      FrameLayout vFlChangeFile, ImageView vIvUserSex, LinearLayout vLlKaPaiLeft,
      LinearLayout vLlKaPaiRight, LinearLayout vLlLuckPai, LinearLayout vLlPaiYi,
      LinearLayout vLlYsPai, MultipleUserView vMultipleUserView, TextView vTvUserBirthday,
      TextView vTvUserName, TextView vTvYsContent, TextView vTvYsTitle) {
    // _localFieldCount is the number of observable slots the subclass will use. Views are stored
    // exactly as passed, with no null check.
    super(_bindingComponent, _root, _localFieldCount);
    this.nestedScrollView = nestedScrollView;
    this.vBaseLoadView = vBaseLoadView;
    this.vBaseTopView = vBaseTopView;
    this.vFlChangeFile = vFlChangeFile;
    this.vIvUserSex = vIvUserSex;
    this.vLlKaPaiLeft = vLlKaPaiLeft;
    this.vLlKaPaiRight = vLlKaPaiRight;
    this.vLlLuckPai = vLlLuckPai;
    this.vLlPaiYi = vLlPaiYi;
    this.vLlYsPai = vLlYsPai;
    this.vMultipleUserView = vMultipleUserView;
    this.vTvUserBirthday = vTvUserBirthday;
    this.vTvUserName = vTvUserName;
    this.vTvYsContent = vTvYsContent;
    this.vTvYsTitle = vTvYsTitle;
  }

  /**
   * Implemented by a concrete subclass, which decides which views refresh for a new view model.
   */
  public abstract void setVm(@Nullable TarotMainViewModel vm);

  @Nullable
  public TarotMainViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static TarotMainBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the views are not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TarotMainBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no container layout params until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TarotMainBinding2 bind(@NonNull View view) {
    // Builds the binding for a view already inflated from this layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TarotMainBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout id as the other factories. The generic result of inflateInternal takes
    // this method's return type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_tarot_activity_tarot_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TarotMainBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_tarot_activity_tarot_main, null, false, component);
  }

  @NonNull
  @Deprecated
  public static TarotMainBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding made for this layout id is this class or a subclass of it.
    return (TarotMainBinding2)ViewDataBinding.bind(component, view, R.layout.lj_tarot_activity_tarot_main);
  }
}
