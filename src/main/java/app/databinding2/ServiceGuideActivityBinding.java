/*
 * Gives typed access to the service guide activity layout: a background image, a bottom
 * ConstraintLayout and a background FrameLayout, plus an adapter variable named mAdapter and a
 * view model. Because the variable itself is named mAdapter, its field is mMAdapter and its
 * accessors are setMAdapter and getMAdapter. The static inflate and bind methods all reach
 * ViewDataBinding with this layout's resource id, using the default binding component unless one
 * is passed in. The setters are abstract and left to a concrete subclass.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.ask.vm.AskServiceGuideVM;

public abstract class ServiceGuideActivityBinding extends ViewDataBinding {
  public final AppCompatImageView vAIvBg;

  public final ConstraintLayout vClBottom;

  public final FrameLayout vFlBg;

  public ItemAdapter mMAdapter;

  public AskServiceGuideVM mVm;

  public ServiceGuideActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView vAIvBg, ConstraintLayout vClBottom, FrameLayout vFlBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vAIvBg = vAIvBg;
    this.vClBottom = vClBottom;
    this.vFlBg = vFlBg;
  }

  public abstract void setMAdapter(ItemAdapter mAdapter);

  public ItemAdapter getMAdapter() {
    return mMAdapter;
  }

  public abstract void setVm(AskServiceGuideVM vm);

  public AskServiceGuideVM getVm() {
    return mVm;
  }

  public static ServiceGuideActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload with the default component; attachToParent decides
    // whether the root is added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ServiceGuideActivityBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceGuideActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // Every inflate path ends here, with the layout resource fixed to the service guide activity.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_ask_activity_service_guide, parent, attachToParent, component);
  }

  @Deprecated
  public static ServiceGuideActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_ask_activity_service_guide, null, false, component);
  }

  public static ServiceGuideActivityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceGuideActivityBinding bind(View view, Object component) {
    // The cast relies on view having been inflated from this same layout.
    return (ServiceGuideActivityBinding)ViewDataBinding.bind(component, view, R.layout.lj_ask_activity_service_guide);
  }
}
