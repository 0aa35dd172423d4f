/*
 * Abstract data binding for the teacher_activity_system_message_list layout. It holds a
 * RecyclerView, a BaseLoadView and a SmartRefreshLayout, plus two bindable variables, an
 * ItemAdapter and a TeacherSystemMessageVM. Every inflate and bind overload resolves the binding
 * component, using the default one when none is given, and passes the layout id to
 * ViewDataBinding, which returns the concrete subclass. That subclass implements both setters, and
 * the getters return the fields it writes.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.vm.TeacherSystemMessageVM;

public abstract class SystemMessageListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final BaseLoadView vBaseLoadView;

  @NonNull
  public final SmartRefreshLayout vSmartRefresh;

  /**
   * Read back by getAdapter; stays null until a setAdapter implementation assigns it.
   */
  @Bindable
  public ItemAdapter mAdapter;

  @Bindable
  public TeacherSystemMessageVM mVm;

  public SystemMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, BaseLoadView vBaseLoadView, SmartRefreshLayout vSmartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.vBaseLoadView = vBaseLoadView;
    this.vSmartRefresh = vSmartRefresh;
  }

  /**
   * Abstract; getAdapter reads mAdapter and never calls back into this method.
   */
  public abstract void setAdapter(@Nullable ItemAdapter adapter);

  /**
   * Abstract; the concrete binding decides how the view model's data reaches the list and the load
   * views.
   */
  public abstract void setVm(@Nullable TeacherSystemMessageVM vm);

  @Nullable
  public ItemAdapter getAdapter() {
    return mAdapter;
  }

  @Nullable
  public TeacherSystemMessageVM getVm() {
    return mVm;
  }

  @NonNull
  public static SystemMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SystemMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SystemMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the binding created for teacher_activity_system_message_list is a
    // SystemMessageListBinding subclass.
    return (SystemMessageListBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.teacher_activity_system_message_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SystemMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach set to false returns the inflated view detached from any parent.
    return (SystemMessageListBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.teacher_activity_system_message_list, null, false, component);
  }

  @NonNull
  public static SystemMessageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SystemMessageListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be the inflated root of teacher_activity_system_message_list.
    return (SystemMessageListBinding) ViewDataBinding.bind(component, view, R.layout.teacher_activity_system_message_list);
  }
}
