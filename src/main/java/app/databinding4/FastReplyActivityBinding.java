/*
 * Abstract data-binding base for the teacher_activity_fast_reply layout. It holds that layout's
 * tab bar, load view, top bar and pager, plus the last vm and adapter given to it. Each bind and
 * inflate overload ends in ViewDataBinding.bind or inflateInternal with that layout id and casts
 * the result to this type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Subclasses implement setVm and setAdapter, and the
 * getters return the public fields those setters fill.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.vm.FastReplyCateVm;

public abstract class FastReplyActivityBinding extends ViewDataBinding {

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final BaseLoadView vBaseLoadView;

  @NonNull
  public final BaseTopView vBaseTopView;

  @NonNull
  public final ViewPager2 viewPager2;

  public FastReplyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, BaseLoadView vBaseLoadView, BaseTopView vBaseTopView,
      ViewPager2 viewPager2) {
    // _localFieldCount is passed straight to ViewDataBinding, which sizes its observable-field
    // tracking from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.vBaseLoadView = vBaseLoadView;
    this.vBaseTopView = vBaseTopView;
    this.viewPager2 = viewPager2;
  }

  public static FastReplyActivityBinding bind(@NonNull View view) {
    // This delegates with the default component to the two-argument bind below, which performs the
    // lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FastReplyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FastReplyActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding mapper which binding class to produce for the view before it
    // is cast here.
    return (FastReplyActivityBinding)bind(component, view, R.layout.teacher_activity_fast_reply);
  }

  @Deprecated
  @NonNull
  public static FastReplyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FastReplyActivityBinding)inflateInternal(inflater, R.layout.teacher_activity_fast_reply, root, attachToRoot, component);
  }

  @NonNull
  public static FastReplyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FastReplyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null parent and attachToRoot false, so the caller must add the returned root
    // to a view hierarchy itself.
    return (FastReplyActivityBinding)inflateInternal(inflater, R.layout.teacher_activity_fast_reply, null, false, component);
  }

  public abstract void setVm(@Nullable FastReplyCateVm vm);

  @Nullable
  public FastReplyCateVm getVm() {
    return vm;
  }

  public abstract void setAdapter(@Nullable ItemAdapter adapter);

  @Nullable
  public ItemAdapter getAdapter() {
    return adapter;
  }

  /**
   * The subclass's setVm writes this field, and getVm returns it unchanged. It stays null until a
   * vm is set.
   */
  public FastReplyCateVm vm;

  public ItemAdapter adapter;
}
