/*
 * Declares the view fields and two bindable variables for the dream search activity layout on top
 * of ViewDataBinding. The setters are abstract and left to a subclass, while the getters just
 * return the stored fields. Each inflate and bind method ends in ViewDataBinding.inflateInternal
 * or bind with the same layout resource. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.dream.adapter.DreamResultAdapter;
import oms.mmc.liba_power.dream.model.DreamSearchModel;

public abstract class DreamSearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final BaseLoadView vBaseLoadView;

  @NonNull
  public final BaseTopView vBaseTopView;

  @NonNull
  public final MultipleUserView vMultipleUserView;

  /**
   * Written through setResultAdapter, which a subclass implements; getResultAdapter returns it as
   * stored, null included.
   */
  @Bindable
  public DreamResultAdapter mResultAdapter;

  @Bindable
  public DreamSearchModel mVm;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, passed straight on to
   * ViewDataBinding.
   */
  public DreamSearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseLoadView vBaseLoadView, BaseTopView vBaseTopView, MultipleUserView vMultipleUserView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBaseLoadView = vBaseLoadView;
    this.vBaseTopView = vBaseTopView;
    this.vMultipleUserView = vMultipleUserView;
  }

  public abstract void setResultAdapter(@Nullable DreamResultAdapter resultAdapter);

  @Nullable
  public DreamResultAdapter getResultAdapter() {
    return mResultAdapter;
  }

  public abstract void setVm(@Nullable DreamSearchModel vm);

  @Nullable
  public DreamSearchModel getVm() {
    return mVm;
  }

  @NonNull
  public static DreamSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DreamSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DreamSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it; root may be null
    // when attachToRoot is false, as the two-argument form below passes.
    return ViewDataBinding.<DreamSearchActivityBinding>inflateInternal(inflater, R.layout.lj_dream_activity_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DreamSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DreamSearchActivityBinding>inflateInternal(inflater, R.layout.lj_dream_activity_search, null, false, component);
  }

  public static DreamSearchActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DreamSearchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from lj_dream_activity_search, since that layout id
    // selects the binding class that bind creates.
    return (DreamSearchActivityBinding)bind(component, view, R.layout.lj_dream_activity_search);
  }
}
