/*
 * Declares the binding for the super main activity layout lj_core_activity_super_main. It holds
 * views for ads, an avatar, name and message texts, a chat layout and button, a barrier, and a
 * TabLayout with a ViewPager2. A SuperMainVM is its one bindable input: setVm is left to a
 * subclass, while getVm returns the stored field. Static inflate and bind methods create or attach
 * the binding, using the default DataBindingComponent unless one is passed.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.vm.SuperMainVM;

public abstract class SuperMainActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final AppCompatImageView avatarView;

  @NonNull
  public final Barrier barrierView;

  @NonNull
  public final ConstraintLayout chatLayout;

  @NonNull
  public final AppCompatTextView goChatBtn;

  @NonNull
  public final AppCompatTextView messageView;

  @NonNull
  public final AppCompatTextView nameView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPagerLayout;

  /**
   * Null until something assigns it, normally the subclass's setVm; getVm returns it as is.
   */
  @Bindable
  public SuperMainVM mVm;

  /**
   * All nine views are passed in already located, and the constructor only stores them.
   */
  public SuperMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adLayout, AppCompatImageView avatarView, Barrier barrierView,
      ConstraintLayout chatLayout, AppCompatTextView goChatBtn, AppCompatTextView messageView,
      AppCompatTextView nameView, TabLayout tabLayout, ViewPager2 viewPagerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.avatarView = avatarView;
    this.barrierView = barrierView;
    this.chatLayout = chatLayout;
    this.goChatBtn = goChatBtn;
    this.messageView = messageView;
    this.nameView = nameView;
    this.tabLayout = tabLayout;
    this.viewPagerLayout = viewPagerLayout;
  }

  public abstract void setVm(@Nullable SuperMainVM vm);

  @Nullable
  public SuperMainVM getVm() {
    return mVm;
  }

  @NonNull
  public static SuperMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default DataBindingComponent, then inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SuperMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuperMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the overload below, both with the same fixed layout
    // id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_core_activity_super_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SuperMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_core_activity_super_main, null, false, component);
  }

  public static SuperMainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SuperMainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from lj_core_activity_super_main.
    return (SuperMainActivityBinding)ViewDataBinding.bind(component, view, R.layout.lj_core_activity_super_main);
  }
}
