/*
 * Declares the views and the single bindable view model of the history connect screen layout. The
 * five final view fields are fixed by the constructor. A concrete subclass implements setVm to
 * store into mVm and schedule the rebind that applies the model to those views. The static inflate
 * and bind overloads all resolve to R.layout.im_activity_history_connect, and the shorter forms
 * pass the application's default component.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.vm.UserHistoryConnectVm;

public abstract class UserHistoryConnectBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so these references stay valid for
   * the binding's lifetime.
   */
  @NonNull
  public final TextView btnConnection;

  @NonNull
  public final BaseLoadView loadingView;

  @NonNull
  public final BaseTopView navigationView;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final SmartRefreshLayout vSmartRefresh;

  /**
   * Holds the model last passed to setVm and is null until then; assigning the field directly does
   * not schedule a rebind.
   */
  @Bindable
  public UserHistoryConnectVm mVm;

  /**
   * The views are matched by position: btnConnection, loadingView, navigationView, rvHistory,
   * vSmartRefresh.
   */
  public UserHistoryConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConnection, BaseLoadView loadingView, BaseTopView navigationView,
      RecyclerView rvHistory, SmartRefreshLayout vSmartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConnection = btnConnection;
    this.loadingView = loadingView;
    this.navigationView = navigationView;
    this.rvHistory = rvHistory;
    this.vSmartRefresh = vSmartRefresh;
  }

  /**
   * Implementations store the model into mVm and schedule the rebind.
   */
  public abstract void setVm(@Nullable UserHistoryConnectVm vm);

  @Nullable
  public UserHistoryConnectVm getVm() {
    return mVm;
  }

  @NonNull
  public static UserHistoryConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the inflated screen to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserHistoryConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static UserHistoryConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload inflates this same screen layout, differing only in parent,
    // attachment and component.
    return ViewDataBinding.<UserHistoryConnectBinding>inflateInternal(inflater, R.layout.im_activity_history_connect, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static UserHistoryConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller sets the returned root as content or adds it to a
    // container.
    return ViewDataBinding.<UserHistoryConnectBinding>inflateInternal(inflater, R.layout.im_activity_history_connect, null, false, component);
  }

  @NonNull
  public static UserHistoryConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static UserHistoryConnectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is this screen layout.
    return (UserHistoryConnectBinding)ViewDataBinding.bind(component, view, R.layout.im_activity_history_connect);
  }
}
