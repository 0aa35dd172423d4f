/*
 * Abstract data-binding base for the im_fragment_teacher_list layout. It holds the layout's
 * loading view and refresh layout, plus two bound variables: an adapter and a list view model.
 * Concrete bindings implement the two setters, and the getters only read the stored fields. Static
 * factories inflate or bind the layout through ViewDataBinding, using the default component unless
 * one is given.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.adapter.UserTeacherListAdapter;
import oms.mmc.lib_im.vm.UserTeacherListVM;

public abstract class TeacherListBaseBinding extends ViewDataBinding {

  public final BaseLoadView vBaseLoadView;

  public final SmartRefreshLayout vSmartRefresh;

  /**
   * Backing field read by getMAdapter; it starts null.
   */
  public UserTeacherListAdapter mAdapter;

  /**
   * Backing field read by getVm; it starts null.
   */
  public UserTeacherListVM mVM;

  public TeacherListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseLoadView vBaseLoadView, SmartRefreshLayout vSmartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBaseLoadView = vBaseLoadView;
    this.vSmartRefresh = vSmartRefresh;
  }

  public abstract void setMAdapter(@Nullable UserTeacherListAdapter mAdapter);

  @Nullable
  public UserTeacherListAdapter getMAdapter() {
    return mAdapter;
  }

  /**
   * Implemented by the concrete binding; getVm returns whatever is held in mVM.
   */
  public abstract void setVm(@Nullable UserTeacherListVM m);

  @Nullable
  public UserTeacherListVM getVm() {
    return mVM;
  }

  @NonNull
  public static TeacherListBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads supply the default component and hand off to the deprecated
    // ones, so every path inflates im_fragment_teacher_list through inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TeacherListBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeacherListBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TeacherListBaseBinding>inflateInternal(inflater, R.layout.im_fragment_teacher_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TeacherListBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, detached.
    return ViewDataBinding.<TeacherListBaseBinding>inflateInternal(inflater, R.layout.im_fragment_teacher_list, null, false, component);
  }

  public static TeacherListBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeacherListBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The general ViewDataBinding result is cast to this base type.
    return (TeacherListBaseBinding)bind(component, view, R.layout.im_fragment_teacher_list);
  }
}
