/*
 * Exposes the bindings for layout R.layout.bzpp_fragment_rookie_month: a BaseLoadView and a
 * RecyclerView fixed at construction, plus content, guide and month-choice adapters and a
 * RookieMonthVM held as variables. Getters return the m-fields. Setters are abstract, so a
 * subclass stores the value and schedules any rebind. All static factories end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.MonthChooseAdapter;
import oms.mmc.liba_bzpp.model.RookieMonthVM;

public abstract class RookieMonthFragmentBinding extends ViewDataBinding {
  /**
   * The views are final and set once by the constructor, and they are never null for callers.
   */
  @NonNull
  public final BaseLoadView loadView;

  @NonNull
  public final RecyclerView vRvMonth;

  /**
   * Accessors drop the m prefix, so getContentAdapter reads mContentAdapter; a direct write to the
   * field skips the abstract setter.
   */
  public ItemAdapter mContentAdapter;

  public ItemAdapter mGuideAdapter;

  public MonthChooseAdapter mMonthAdapter;

  public RookieMonthVM mVm;

  public RookieMonthFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseLoadView loadView, RecyclerView vRvMonth) {
    // The local field count sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadView = loadView;
    this.vRvMonth = vRvMonth;
  }

  public abstract void setContentAdapter(@Nullable ItemAdapter contentAdapter);

  @Nullable
  public ItemAdapter getContentAdapter() {
    return mContentAdapter;
  }

  public abstract void setGuideAdapter(@Nullable ItemAdapter guideAdapter);

  @Nullable
  public ItemAdapter getGuideAdapter() {
    return mGuideAdapter;
  }

  public abstract void setMonthAdapter(@Nullable MonthChooseAdapter monthAdapter);

  @Nullable
  public MonthChooseAdapter getMonthAdapter() {
    return mMonthAdapter;
  }

  public abstract void setVm(@Nullable RookieMonthVM vm);

  @Nullable
  public RookieMonthVM getVm() {
    return mVm;
  }

  @NonNull
  public static RookieMonthFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null; this delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RookieMonthFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RookieMonthFragmentBinding bind(@NonNull View view) {
    // Expects this layout's root view, since the binding is looked up by layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RookieMonthFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation path here uses this one layout id.
    return ViewDataBinding.<RookieMonthFragmentBinding>inflateInternal(inflater, R.layout.bzpp_fragment_rookie_month, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RookieMonthFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RookieMonthFragmentBinding>inflateInternal(inflater, R.layout.bzpp_fragment_rookie_month, null, false, component);
  }

  @Deprecated
  @NonNull
  public static RookieMonthFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (RookieMonthFragmentBinding) ViewDataBinding.bind(component, view, R.layout.bzpp_fragment_rookie_month);
  }
}
