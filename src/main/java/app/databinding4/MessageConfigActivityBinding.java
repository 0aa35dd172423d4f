/*
 * Binding for the teacher_activity_message_config screen, which consists of a RecyclerView, a load
 * view and a top bar. It keeps three bindable values: an ItemAdapter, a
 * RecyclerView.ItemDecoration and an AutoMessageVm. Each value has an abstract setter implemented
 * by the concrete binding and a getter that returns the stored field. The static inflate and bind
 * methods are the entry points that produce an instance tied to this layout.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.vm.AutoMessageVm;

public abstract class MessageConfigActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvResponse;

  @NonNull
  public final BaseLoadView vBaseLoadView;

  @NonNull
  public final BaseTopView vBaseTopView;

  /**
   * Adapter and decoration are held as bindable values; nothing in this abstract class applies
   * them to rvResponse.
   */
  @Bindable
  public ItemAdapter mAdapter;

  @Bindable
  public RecyclerView.ItemDecoration mItemDecoration;

  /**
   * The view model for this screen; null until it is set.
   */
  @Bindable
  public AutoMessageVm mVm;

  public MessageConfigActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvResponse, BaseLoadView vBaseLoadView, BaseTopView vBaseTopView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvResponse = rvResponse;
    this.vBaseLoadView = vBaseLoadView;
    this.vBaseTopView = vBaseTopView;
  }

  /**
   * Abstract, like the other two setters; null is accepted.
   */
  public abstract void setAdapter(@Nullable ItemAdapter adapter);

  @Nullable
  public ItemAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setItemDecoration(@Nullable RecyclerView.ItemDecoration itemDecoration);

  @Nullable
  public RecyclerView.ItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  public abstract void setVm(@Nullable AutoMessageVm vm);

  @Nullable
  public AutoMessageVm getVm() {
    return mVm;
  }

  @NonNull
  public static MessageConfigActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageConfigActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageConfigActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates teacher_activity_message_config and returns the binding built for
    // it.
    return ViewDataBinding.<MessageConfigActivityBinding>inflateInternal(inflater, R.layout.teacher_activity_message_config, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MessageConfigActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller, for example an activity setting its content view,
    // attaches the root.
    return ViewDataBinding.<MessageConfigActivityBinding>inflateInternal(inflater, R.layout.teacher_activity_message_config, null, false, component);
  }

  public static MessageConfigActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageConfigActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from teacher_activity_message_config.
    return (MessageConfigActivityBinding)bind(component, view, R.layout.teacher_activity_message_config);
  }
}
