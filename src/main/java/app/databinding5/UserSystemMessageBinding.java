/*
 * Declares the views of a screen with a load view, a top bar and a pull-to-refresh container, plus
 * adapter and vm variables whose setters a concrete subclass implements to schedule binding. The
 * getters return the stored fields. inflate and bind hand the layout id to ViewDataBinding so the
 * matching subclass is created with these views.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;

import oms.mmc.fortunetelling.corelibrary.R;

/*
 *  This file is auto-generated from "core_activity_user_system_message.xml".
 */
@SuppressWarnings("ALL")
public abstract class UserSystemMessageBinding extends ViewDataBinding {

  // views
  @NonNull
  public final oms.mmc.centerservice.widget.BaseLoadView vBaseLoadView;
  @NonNull
  public final oms.mmc.fortunetelling.baselibrary.widget.BaseTopView vBaseTopView;
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout vSmartRefresh;
  // variables
  public ItemAdapter mAdapter;
  public oms.mmc.fortunetelling.corelibrary.vm.UserSystemMessageVM mVm;

  /**
   * The three views arrive already found and cast; _localFieldCount is how many observable fields
   * the subclass watches.
   */
  public UserSystemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
      , oms.mmc.centerservice.widget.BaseLoadView vBaseLoadView
      , oms.mmc.fortunetelling.baselibrary.widget.BaseTopView vBaseTopView
      , com.scwang.smart.refresh.layout.SmartRefreshLayout vSmartRefresh
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBaseLoadView = vBaseLoadView;
    this.vBaseTopView = vBaseTopView;
    this.vSmartRefresh = vSmartRefresh;
  }

  //getters and setters
  public abstract void setAdapter(@Nullable ItemAdapter adapter);
  /**
   * Null until setAdapter stores a value.
   */
  @Nullable
  public ItemAdapter getAdapter() {
    return mAdapter;
  }
  public abstract void setVm(@Nullable oms.mmc.fortunetelling.corelibrary.vm.UserSystemMessageVM vm);
  /**
   * Returns the vm last stored by the subclass setter, or null.
   */
  @Nullable
  public oms.mmc.fortunetelling.corelibrary.vm.UserSystemMessageVM getVm() {
    return mVm;
  }
  /**
   * Delegates with DataBindingUtil's default component.
   */
  @NonNull
  public static UserSystemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * No parent is given, so the root view comes back unattached.
   */
  @NonNull
  public static UserSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static UserSystemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * These deprecated variants make the calls into ViewDataBinding with
   * core_activity_user_system_message as the layout.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static UserSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<UserSystemMessageBinding>inflateInternal(inflater, R.layout.core_activity_user_system_message, root, attachToRoot, bindingComponent);
  }
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static UserSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (UserSystemMessageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.core_activity_user_system_message, null, false, bindingComponent);
  }
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static UserSystemMessageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Casts the binding that ViewDataBinding.bind returns for this layout id.
    return (UserSystemMessageBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.core_activity_user_system_message);
  }
}
