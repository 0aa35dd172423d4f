/*
 * Exposes the load view and the top title view of the bzpp_fragment_rookie_cause layout, together
 * with three bound variables: a content adapter, a guide adapter and a RookieCauseVM. Each
 * variable has an abstract setter for a concrete subclass to implement, and a getter that returns
 * the stored field, which is null until set. The static factories use the default binding
 * component and all inflate or bind the same layout.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.model.RookieCauseVM;

public abstract class RookieCauseBinding extends ViewDataBinding {
  public final BaseLoadView loadView;

  public final BaseTopView topTitleView;

  /**
   * Both adapters share the ItemAdapter type, so nothing at compile time stops a content adapter
   * from being passed to setGuideAdapter.
   */
  public ItemAdapter contentAdapter;

  public ItemAdapter guideAdapter;

  public RookieCauseVM vm;

  public RookieCauseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseLoadView loadView, BaseTopView topTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadView = loadView;
    this.topTitleView = topTitleView;
  }

  public abstract void setContentAdapter(ItemAdapter contentAdapter);

  public ItemAdapter getContentAdapter() {
    return this.contentAdapter;
  }

  public abstract void setGuideAdapter(ItemAdapter guideAdapter);

  public ItemAdapter getGuideAdapter() {
    return this.guideAdapter;
  }

  public abstract void setVm(RookieCauseVM vm);

  public RookieCauseVM getVm() {
    return this.vm;
  }

  public static RookieCauseBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, so the caller must place the returned root.
   */
  public static RookieCauseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static RookieCauseBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RookieCauseBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<RookieCauseBinding>inflateInternal(inflater, R.layout.bzpp_fragment_rookie_cause, root, attachToRoot, component);
  }

  @Deprecated
  public static RookieCauseBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<RookieCauseBinding>inflateInternal(inflater, R.layout.bzpp_fragment_rookie_cause, null, false, component);
  }

  /**
   * Casts the result of the shared bind helper to this binding type for the given component.
   */
  @Deprecated
  public static RookieCauseBinding bind(View view, Object component) {
    return (RookieCauseBinding)bind(component, view, R.layout.bzpp_fragment_rookie_cause);
  }
}
