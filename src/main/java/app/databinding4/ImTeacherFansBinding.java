/*
 * Declares the views and bound variables of the teacher fans screen, which pairs a refreshable
 * list with load-state and top-bar widgets. Every static inflate and bind method hands
 * im_activity_teacher_fans to the data binding runtime and returns the result as this abstract
 * type. They use the default binding component unless one is passed. The adapter and view model
 * sit in mAdapter and mVm, which the getters read back; the setters are abstract.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.vm.TeacherFansVM;

public abstract class ImTeacherFansBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnSearch;

  @NonNull
  public final BaseLoadView vBaseLoadView;

  @NonNull
  public final BaseTopView vBaseTopView;

  @NonNull
  public final RecyclerView vRv;

  @NonNull
  public final SmartRefreshLayout vSmartRefresh;

  /**
   * Adapter read back by getAdapter; it is null until assigned.
   */
  public ItemAdapter mAdapter;

  /**
   * View model read back unchanged by getVm; it is null until assigned.
   */
  public TeacherFansVM mVm;

  public ImTeacherFansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnSearch, BaseLoadView vBaseLoadView, BaseTopView vBaseTopView,
      RecyclerView vRv, SmartRefreshLayout vSmartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearch = btnSearch;
    this.vBaseLoadView = vBaseLoadView;
    this.vBaseTopView = vBaseTopView;
    this.vRv = vRv;
    this.vSmartRefresh = vSmartRefresh;
  }

  public abstract void setAdapter(@Nullable ItemAdapter adapter);

  @Nullable
  public ItemAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable TeacherFansVM vm);

  @Nullable
  public TeacherFansVM getVm() {
    return mVm;
  }

  @NonNull
  public static ImTeacherFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImTeacherFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImTeacherFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates im_activity_teacher_fans and returns its binding, attached to root only
    // when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.im_activity_teacher_fans, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ImTeacherFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root gets no container layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.im_activity_teacher_fans, null, false, component);
  }

  public static ImTeacherFansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImTeacherFansBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from im_activity_teacher_fans, the layout ID handed
    // to the runtime.
    return (ImTeacherFansBinding)bind(component, view, R.layout.im_activity_teacher_fans);
  }
}
