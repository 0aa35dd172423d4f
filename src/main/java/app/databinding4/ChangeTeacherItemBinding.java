/*
 * Binding for one row of the im_binder_change_teacher layout, giving direct access to its check,
 * icon, intro, name, tag and work views. Two bindable values drive it: a
 * UserChangeTeacherBinder.TeacherItem held in mItem and a Boolean held in mIsShowLine. Their
 * setters are abstract and are implemented by the concrete binding, while the getters just return
 * the stored fields. inflate creates a new row view tree, and bind obtains a binding for a tree
 * that already exists.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.core.action.view.TagFlowLayout;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.binder.UserChangeTeacherBinder;

public abstract class ChangeTeacherItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView checkView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView introView;

  @NonNull
  public final AppCompatTextView nameView;

  /**
   * TagFlowLayout from com.velviria.core.action.view.
   */
  @NonNull
  public final TagFlowLayout tagView;

  @NonNull
  public final AppCompatTextView workView;

  /**
   * A boxed Boolean, so it can be null as well as true or false; getIsShowLine returns null until
   * a value is set.
   */
  @Bindable
  public Boolean mIsShowLine;

  /**
   * The item the row shows, held by reference and returned unchanged by getItem.
   */
  @Bindable
  public UserChangeTeacherBinder.TeacherItem mItem;

  public ChangeTeacherItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView checkView, AppCompatImageView iconView, AppCompatTextView introView,
      AppCompatTextView nameView, TagFlowLayout tagView, AppCompatTextView workView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkView = checkView;
    this.iconView = iconView;
    this.introView = introView;
    this.nameView = nameView;
    this.tagView = tagView;
    this.workView = workView;
  }

  /**
   * Abstract; the concrete binding stores the value and decides how it affects the views.
   */
  public abstract void setIsShowLine(@Nullable Boolean isShowLine);

  @Nullable
  public Boolean getIsShowLine() {
    return mIsShowLine;
  }

  /**
   * Abstract like setIsShowLine; a null item is allowed.
   */
  public abstract void setItem(@Nullable UserChangeTeacherBinder.TeacherItem item);

  @Nullable
  public UserChangeTeacherBinder.TeacherItem getItem() {
    return mItem;
  }

  @NonNull
  public static ChangeTeacherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChangeTeacherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeTeacherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the row is only measured against root's layout params, which suits
    // list adapters that attach rows themselves.
    return ViewDataBinding.<ChangeTeacherItemBinding>inflateInternal(inflater, R.layout.im_binder_change_teacher, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChangeTeacherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so parent layout params are not applied to the row.
    return ViewDataBinding.<ChangeTeacherItemBinding>inflateInternal(inflater, R.layout.im_binder_change_teacher, null, false, component);
  }

  public static ChangeTeacherItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangeTeacherItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from im_binder_change_teacher.
    return (ChangeTeacherItemBinding)bind(component, view, R.layout.im_binder_change_teacher);
  }
}
