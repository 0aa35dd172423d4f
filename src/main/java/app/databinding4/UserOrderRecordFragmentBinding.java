/*
 * Connects the im_fragment_teacher_user_order_record fragment to a tip message, a BaseLoadView and
 * a SmartRefreshLayout, and to two bindable values: an ItemAdapter and a UserOrderRecordVM. The
 * static inflate and bind overloads resolve through ViewDataBinding with that one layout id.
 * setAdapter and setVm are abstract: a concrete subclass writes mAdapter and mVm and applies them
 * to the views. The getters here read those fields back.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.vm.UserOrderRecordVM;

public abstract class UserOrderRecordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvTipMessage;

  @NonNull
  public final BaseLoadView vBaseLoadView;

  @NonNull
  public final SmartRefreshLayout vSmartRefresh;

  /**
   * Holds the adapter passed to setAdapter. It is null until the subclass stores one.
   */
  public ItemAdapter mAdapter;

  /**
   * Holds the view model given to setVm. getVm returns this same reference.
   */
  public UserOrderRecordVM mVm;

  /**
   * Stores the three views unchanged. The first three arguments go straight to ViewDataBinding.
   */
  public UserOrderRecordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvTipMessage, BaseLoadView vBaseLoadView, SmartRefreshLayout vSmartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTipMessage = tvTipMessage;
    this.vBaseLoadView = vBaseLoadView;
    this.vSmartRefresh = vSmartRefresh;
  }

  /**
   * The subclass decides which view the adapter is applied to.
   */
  public abstract void setAdapter(@Nullable ItemAdapter adapter);

  @Nullable
  public ItemAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Storing the view model and any observation of it are left to the concrete subclass.
   */
  public abstract void setVm(@Nullable UserOrderRecordVM vm);

  @Nullable
  public UserOrderRecordVM getVm() {
    return mVm;
  }

  @NonNull
  public static UserOrderRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserOrderRecordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserOrderRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A fragment normally passes its container here with attachToRoot false, so the container's
    // layout params apply and the fragment attaches the view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.im_fragment_teacher_user_order_record, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserOrderRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.im_fragment_teacher_user_order_record, null, false, component);
  }

  /**
   * Wraps an existing fragment root, for example in onViewCreated, instead of inflating a new one.
   */
  public static UserOrderRecordFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserOrderRecordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from im_fragment_teacher_user_order_record.
    return (UserOrderRecordFragmentBinding)ViewDataBinding.bind(component, view, R.layout.im_fragment_teacher_user_order_record);
  }
}
