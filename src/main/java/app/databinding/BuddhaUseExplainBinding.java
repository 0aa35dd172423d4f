/*
 * Binds the layout lj_plug_qf_activity_buddha_use_explain and exposes its TabLayout and ViewPager2
 * as final fields. Its static factories either inflate that layout or wrap a view already inflated
 * from it. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * one layout id. The class has no bindable variables, so the binding only hands out view
 * references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import oms.mmc.dramevex.plug.R;

public abstract class BuddhaUseExplainBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout vTl;

  @NonNull
  public final ViewPager2 vVp2;

  /**
   * Stores the two views found by the concrete binding. Both are annotated non-null, so the layout
   * is expected to contain both.
   */
  public BuddhaUseExplainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout vTl, ViewPager2 vVp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vTl = vTl;
    this.vVp2 = vVp2;
  }

  @NonNull
  public static BuddhaUseExplainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so callers need not pass one. When attachToRoot
    // is false, the parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuddhaUseExplainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BuddhaUseExplainBinding>inflateInternal(inflater, R.layout.lj_plug_qf_activity_buddha_use_explain, root, attachToRoot, component);
  }

  @NonNull
  public static BuddhaUseExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuddhaUseExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached and its root layout_ attributes have no
    // parent to resolve against.
    return ViewDataBinding.<BuddhaUseExplainBinding>inflateInternal(inflater, R.layout.lj_plug_qf_activity_buddha_use_explain, null, false, component);
  }

  public static BuddhaUseExplainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BuddhaUseExplainBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout. The cast assumes the view came from this
    // layout id.
    return (BuddhaUseExplainBinding)bind(component, view, R.layout.lj_plug_qf_activity_buddha_use_explain);
  }
}
