/*
 * Holds the views of core_activity_user_information_message: a load view, a top bar and a refresh
 * container. It also carries an ItemAdapter and an InformationMessageVM as binding variables.
 * Abstract setters leave view updates to a concrete subclass, while the getters return the public
 * mAdapter and mVm fields. Static factories inflate or bind the layout through ViewDataBinding
 * with the default component unless one is supplied.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.vm.InformationMessageVM;

public abstract class InformationMessageBinding extends ViewDataBinding {
  @NonNull
  public final BaseLoadView vBaseLoadView;

  @NonNull
  public final BaseTopView vBaseTopView;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library.
   */
  @NonNull
  public final SmartRefreshLayout vSmartRefresh;

  /**
   * Public, so code may set it directly, and doing so skips setAdapter.
   */
  public ItemAdapter mAdapter;

  public InformationMessageVM mVm;

  public InformationMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseLoadView vBaseLoadView, BaseTopView vBaseTopView, SmartRefreshLayout vSmartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBaseLoadView = vBaseLoadView;
    this.vBaseTopView = vBaseTopView;
    this.vSmartRefresh = vSmartRefresh;
  }

  /**
   * Unlike HomeTeacherBinding, the adapter variable here is named plain adapter, so the setter is
   * setAdapter.
   */
  public abstract void setAdapter(@Nullable ItemAdapter adapter);

  @Nullable
  public ItemAdapter getAdapter() {
    // Null until an adapter has been stored.
    return mAdapter;
  }

  public abstract void setVm(@Nullable InformationMessageVM vm);

  @Nullable
  public InformationMessageVM getVm() {
    return mVm;
  }

  @NonNull
  public static InformationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root is required here; use the four-argument form to pass null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InformationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.core_activity_user_information_message, root, attachToRoot, component);
  }

  @NonNull
  public static InformationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InformationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root has no layout params from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.core_activity_user_information_message, null, false, component);
  }

  public static InformationMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InformationMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (InformationMessageBinding)ViewDataBinding.bind(component, view, R.layout.core_activity_user_information_message);
  }
}
