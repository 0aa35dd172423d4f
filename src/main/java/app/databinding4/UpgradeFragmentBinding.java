/*
 * Binding for the teacher_fragment_main_upgrade layout: a TabLayout, a title container, a load
 * view and a ViewPager2. It also holds one bindable UpgradeVm, set through the abstract setVm and
 * returned by getVm. The inflate overloads reach inflateInternal with this layout id, and bind
 * attaches to a view tree that already exists.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.vm.UpgradeVm;

public abstract class UpgradeFragmentBinding extends ViewDataBinding {
  /**
   * The tab strip and the pager are separate views here; nothing in this class links them, so any
   * linking is done by the code that uses the binding.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * A FrameLayout container for the title area.
   */
  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final BaseLoadView vBaseLoadView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The view model for this fragment; null until it is set.
   */
  @Bindable
  public UpgradeVm mVm;

  public UpgradeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, FrameLayout titleLayout, BaseLoadView vBaseLoadView,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.vBaseLoadView = vBaseLoadView;
    this.viewPager = viewPager;
  }

  /**
   * Abstract; the concrete binding decides how the view model reaches the views.
   */
  public abstract void setVm(@Nullable UpgradeVm vm);

  @Nullable
  public UpgradeVm getVm() {
    return mVm;
  }

  @NonNull
  public static UpgradeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UpgradeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpgradeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, as a fragment normally passes it, root only supplies layout params.
    return ViewDataBinding.<UpgradeFragmentBinding>inflateInternal(inflater, R.layout.teacher_fragment_main_upgrade, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UpgradeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so parent layout params are not applied to the root.
    return ViewDataBinding.<UpgradeFragmentBinding>inflateInternal(inflater, R.layout.teacher_fragment_main_upgrade, null, false, component);
  }

  public static UpgradeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpgradeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from teacher_fragment_main_upgrade.
    return (UpgradeFragmentBinding)bind(component, view, R.layout.teacher_fragment_main_upgrade);
  }
}
