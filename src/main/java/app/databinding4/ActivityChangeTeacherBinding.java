/*
 * Gives typed access to the im_activity_change_teacher layout's load view and refresh layout, and
 * to two bound variables: an item adapter and a UserChangeTeacherVM. Callers use inflate to build
 * a new view tree or bind to wrap a view that is already inflated. Both routes end in
 * ViewDataBinding, and the result is cast to this type. The setters are abstract, so a subclass
 * does the rebinding work, while the getters read the fields directly.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.vm.UserChangeTeacherVM;

public abstract class ActivityChangeTeacherBinding extends ViewDataBinding {

  public final BaseLoadView loadView;

  public final SmartRefreshLayout refreshLayout;

  /**
   * getRAdapter returns this field as is. This class never assigns it, so it stays null until code
   * outside this class sets it.
   */
  public ItemAdapter mRAdapter;

  public UserChangeTeacherVM mVm;

  public ActivityChangeTeacherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseLoadView loadView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadView = loadView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setRAdapter(ItemAdapter rAdapter);

  public ItemAdapter getRAdapter() {
    return mRAdapter;
  }

  public abstract void setVm(UserChangeTeacherVM vm);

  public UserChangeTeacherVM getVm() {
    return mVm;
  }

  /**
   * The overloads that take no component pass DataBindingUtil's default component to the
   * deprecated overloads further down.
   */
  public static ActivityChangeTeacherBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChangeTeacherBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeTeacherBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false the new tree is not added to root, though root still supplies its
    // layout parameters.
    return (ActivityChangeTeacherBinding) ViewDataBinding.inflateInternal(inflater, R.layout.im_activity_change_teacher, root, attachToRoot, component)
    ;
  }

  @Deprecated
  public static ActivityChangeTeacherBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivityChangeTeacherBinding) ViewDataBinding.inflateInternal(inflater, R.layout.im_activity_change_teacher, null, false, component)
    ;
  }

  /**
   * The view passed in should be the root of an im_activity_change_teacher tree, because the
   * lookup is keyed by that layout id.
   */
  public static ActivityChangeTeacherBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeTeacherBinding bind(View view, Object component) {
    return (ActivityChangeTeacherBinding) ViewDataBinding.bind(component, view, R.layout.im_activity_change_teacher);
  }
}
