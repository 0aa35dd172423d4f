/*
 * Declares the data-binding class for the dream-record activity layout. It holds a load view, a
 * top view and two variables, a record adapter and a view model. Both setters are abstract and
 * left to a concrete subclass, while the getters return the fields. The short factories pass
 * DataBindingUtil's default component on to the deprecated overloads, which inflate or bind
 * R.layout.lj_dream_activity_record through ViewDataBinding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.dream.adapter.DreamRecordAdapter;
import oms.mmc.liba_power.dream.model.DreamRecordModel;

public abstract class DreamRecordActivityBinding extends ViewDataBinding {
  public final BaseLoadView vBaseLoadView;

  public final BaseTopView vBaseTopView;

  /**
   * getRecordAdapter returns this field unchanged, so it is null until assigned.
   */
  public DreamRecordAdapter mRecordAdapter;

  public DreamRecordModel mVm;

  public DreamRecordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseLoadView vBaseLoadView, BaseTopView vBaseTopView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBaseLoadView = vBaseLoadView;
    this.vBaseTopView = vBaseTopView;
  }

  public abstract void setRecordAdapter(DreamRecordAdapter recordAdapter);

  public DreamRecordAdapter getRecordAdapter() {
    return mRecordAdapter;
  }

  public abstract void setVm(DreamRecordModel vm);

  public DreamRecordModel getVm() {
    return mVm;
  }

  public static DreamRecordActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root comes back detached and without container layout params.
   */
  public static DreamRecordActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DreamRecordActivityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DreamRecordActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The type argument tells inflateInternal which binding type to return, so no cast is needed
    // here, unlike in bind below.
    return ViewDataBinding.<DreamRecordActivityBinding>inflateInternal(inflater, R.layout.lj_dream_activity_record, root, attachToRoot, component);
  }

  @Deprecated
  public static DreamRecordActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DreamRecordActivityBinding>inflateInternal(inflater, R.layout.lj_dream_activity_record, null, false, component);
  }

  @Deprecated
  public static DreamRecordActivityBinding bind(View view, Object component) {
    return (DreamRecordActivityBinding)bind(component, view, R.layout.lj_dream_activity_record);
  }
}
