/*
 * Declares the view fields and the PersonalInfoVm variable for the teacher_activity_personal_info
 * layout, together with static methods that inflate that layout or attach to a view already
 * inflated from it. Both kinds of entry point go through ViewDataBinding, which creates the
 * binding class registered for the layout id and returns it cast to this type. setVm is abstract
 * and left to a subclass, while getVm only returns mVm.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.vm.PersonalInfoVm;

public abstract class PersonalInfoBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierIntro;

  @NonNull
  public final Barrier barrierServices;

  @NonNull
  public final TextView tvAvatarKey;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvIntroKey;

  @NonNull
  public final TextView tvNikeNameKey;

  @NonNull
  public final TextView tvServicesKey;

  @NonNull
  public final TextView tvServicesValue;

  @NonNull
  public final BaseLoadView vBaseLoadView;

  @NonNull
  public final BaseTopView vBaseTopView;

  /**
   * Null until a setVm implementation stores a model; getVm reads it back.
   */
  public PersonalInfoVm mVm;

  public PersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierIntro, Barrier barrierServices, TextView tvAvatarKey, TextView tvIntro,
      TextView tvIntroKey, TextView tvNikeNameKey, TextView tvServicesKey,
      TextView tvServicesValue, BaseLoadView vBaseLoadView, BaseTopView vBaseTopView) {
    // _localFieldCount tells the base class how many observable fields it must track for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierIntro = barrierIntro;
    this.barrierServices = barrierServices;
    this.tvAvatarKey = tvAvatarKey;
    this.tvIntro = tvIntro;
    this.tvIntroKey = tvIntroKey;
    this.tvNikeNameKey = tvNikeNameKey;
    this.tvServicesKey = tvServicesKey;
    this.tvServicesValue = tvServicesValue;
    this.vBaseLoadView = vBaseLoadView;
    this.vBaseTopView = vBaseTopView;
  }

  public abstract void setVm(@Nullable PersonalInfoVm vm);

  @Nullable
  public PersonalInfoVm getVm() {
    return mVm;
  }

  @NonNull
  public static PersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast holds because inflateInternal creates the binding class registered for this layout
    // id.
    return (PersonalInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.teacher_activity_personal_info, null, false, component);
  }

  @NonNull
  @Deprecated
  public static PersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated views are added to root before the binding is
    // returned.
    return (PersonalInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.teacher_activity_personal_info, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonalInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated teacher_activity_personal_info layout for the cast
    // to hold.
    return (PersonalInfoBinding)ViewDataBinding.bind(component, view, R.layout.teacher_activity_personal_info);
  }
}
