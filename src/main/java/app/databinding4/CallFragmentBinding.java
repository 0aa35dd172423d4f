/*
 * Holds the views of the im_fragment_call layout together with a bindable IMCallingVM. The views
 * are avatars and names for both sides, hang-up, mic, speaker and add-time buttons, a timer, an
 * animation view, a marquee, a message area and a top bar. setVm is abstract and left to the
 * concrete binding, while getVm only returns the stored mVm. Every inflate overload ends in
 * inflateInternal with the im_fragment_call layout id, and bind attaches to a view tree that
 * already exists.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;

import oms.mmc.centerservice.widget.MarqueeViewSwitcher;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.vm.IMCallingVM;

public abstract class CallFragmentBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier that positions views against the far edge of the user-info views it
   * references.
   */
  @NonNull
  public final Barrier barrierUserInfo;

  @NonNull
  public final FrameLayout blockMessage;

  /**
   * ConstraintLayout Groups, so setting visibility on blockTeacher or blockUser changes all the
   * views that group references at once.
   */
  @NonNull
  public final Group blockTeacher;

  @NonNull
  public final Group blockUser;

  @NonNull
  public final AppCompatTextView btnHangUp;

  @NonNull
  public final AppCompatTextView btnMic;

  @NonNull
  public final AppCompatTextView btnSpeaker;

  @NonNull
  public final AppCompatTextView btnTimeAdd;

  /**
   * SVGAImageView from the svgaplayer library, which plays SVGA animations.
   */
  @NonNull
  public final SVGAImageView ivAnimation;

  @NonNull
  public final ImageView ivAvatarTeacher;

  @NonNull
  public final ImageView ivAvatarUser;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final MarqueeViewSwitcher marqueeView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTeacherName;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final BaseTopView vBaseTopViewCall;

  @Bindable
  public IMCallingVM mVm;

  public CallFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierUserInfo, FrameLayout blockMessage, Group blockTeacher, Group blockUser,
      AppCompatTextView btnHangUp, AppCompatTextView btnMic, AppCompatTextView btnSpeaker,
      AppCompatTextView btnTimeAdd, SVGAImageView ivAnimation, ImageView ivAvatarTeacher,
      ImageView ivAvatarUser, AppCompatImageView ivBackground, MarqueeViewSwitcher marqueeView,
      TextView tvMessage, AppCompatTextView tvTeacherName, TextView tvTimer,
      AppCompatTextView tvUserName, BaseTopView vBaseTopViewCall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierUserInfo = barrierUserInfo;
    this.blockMessage = blockMessage;
    this.blockTeacher = blockTeacher;
    this.blockUser = blockUser;
    this.btnHangUp = btnHangUp;
    this.btnMic = btnMic;
    this.btnSpeaker = btnSpeaker;
    this.btnTimeAdd = btnTimeAdd;
    this.ivAnimation = ivAnimation;
    this.ivAvatarTeacher = ivAvatarTeacher;
    this.ivAvatarUser = ivAvatarUser;
    this.ivBackground = ivBackground;
    this.marqueeView = marqueeView;
    this.tvMessage = tvMessage;
    this.tvTeacherName = tvTeacherName;
    this.tvTimer = tvTimer;
    this.tvUserName = tvUserName;
    this.vBaseTopViewCall = vBaseTopViewCall;
  }

  /**
   * Abstract, so how a new view model reaches the views is decided by the concrete binding; null
   * is accepted.
   */
  public abstract void setVm(@Nullable IMCallingVM vm);

  @Nullable
  public IMCallingVM getVm() {
    return mVm;
  }

  @NonNull
  public static CallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that uses the default component from DataBindingUtil and forwards to
    // the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CallFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params and the caller attaches the returned view.
    return ViewDataBinding.<CallFragmentBinding>inflateInternal(inflater, R.layout.im_fragment_call, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no parent layout params are applied and the caller must attach the
    // root view itself.
    return ViewDataBinding.<CallFragmentBinding>inflateInternal(inflater, R.layout.im_fragment_call, null, false, component);
  }

  public static CallFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CallFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from im_fragment_call; the layout id
    // selects which binding the library creates.
    return (CallFragmentBinding)bind(component, view, R.layout.im_fragment_call);
  }
}
