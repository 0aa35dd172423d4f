/*
 * Gives typed access to a tab bar, two text views and a ViewPager2 from layout
 * lj_bzpp_fragment_gather, and offers static ways to obtain one. Each inflate overload without a
 * component fills in DataBindingUtil's default component and forwards to the overload that calls
 * inflateInternal with the layout id. bind wraps an already inflated view the same way. The class
 * is abstract, so the concrete object comes from the data-binding lookup keyed by the layout id,
 * not from a constructor here.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import oms.mmc.liba_bzpp.R;

public abstract class GatherFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout vTlGather;

  @NonNull
  public final TextView vTvSuspend1;

  @NonNull
  public final TextView vTvSuspend2;

  @NonNull
  public final ViewPager2 vVp2Gather;

  /**
   * Stores the four views handed over by the concrete subclass; _localFieldCount tells the base
   * class how many observable fields it has to track.
   */
  public GatherFragmentBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TabLayout vTlGather, @NonNull TextView vTvSuspend1,
      @NonNull TextView vTvSuspend2, @NonNull ViewPager2 vVp2Gather) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vTlGather = vTlGather;
    this.vTvSuspend1 = vTvSuspend1;
    this.vTvSuspend2 = vTvSuspend2;
    this.vVp2Gather = vVp2Gather;
  }

  @NonNull
  public static GatherFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatherFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and attachToRoot false, so the new view comes back unattached and the
    // caller adds it to a parent itself.
    return (GatherFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_fragment_gather, null, false, bindingComponent);
  }

  @NonNull
  public static GatherFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GatherFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (GatherFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_fragment_gather, root, attachToRoot, bindingComponent);
  }

  public static GatherFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GatherFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects which binding class is created, so the view is expected to be the root
    // of lj_bzpp_fragment_gather.
    return (GatherFragmentBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.lj_bzpp_fragment_gather);
  }
}
