/*
 * Abstract binding for the plug_binder_teacher_wechat_help layout. It exposes the card container,
 * a divider view and four AppCompatTextViews as final fields. It has one bindable variable, a
 * TeacherWeChatHelpBinder.WeChatHelpItem, whose setter is left to a subclass. The static inflate
 * and bind overloads create or wrap the binding for this layout id, and fill in DataBindingUtil's
 * default component when the caller gives none.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.dramevex.plug.R;
import oms.mmc.mine.vip.center.wechat.TeacherWeChatHelpBinder;

public abstract class TeacherWeChatHelpBinding2 extends ViewDataBinding {
  public final ConstraintLayout cardLayout;

  public final View lineView;

  public final AppCompatTextView orderTimeView;

  public final AppCompatTextView orderView;

  public final AppCompatTextView savePhotoView;

  public final AppCompatTextView tagView;

  /**
   * getData returns this as is. No code in this class assigns it, so it is null until a subclass
   * or caller does.
   */
  public TeacherWeChatHelpBinder.WeChatHelpItem mData;

  /**
   * The six views arrive already found, in parameter order. The constructor only stores them after
   * passing the root and the local field count to ViewDataBinding.
   */
  public TeacherWeChatHelpBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cardLayout, View lineView, AppCompatTextView orderTimeView,
      AppCompatTextView orderView, AppCompatTextView savePhotoView, AppCompatTextView tagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = cardLayout;
    this.lineView = lineView;
    this.orderTimeView = orderTimeView;
    this.orderView = orderView;
    this.savePhotoView = savePhotoView;
    this.tagView = tagView;
  }

  public abstract void setData(TeacherWeChatHelpBinder.WeChatHelpItem data);

  public TeacherWeChatHelpBinder.WeChatHelpItem getData() {
    return mData;
  }

  public static TeacherWeChatHelpBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters and the caller adds the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TeacherWeChatHelpBinding2 inflate(LayoutInflater inflater) {
    // Passes no parent, so the result is inflated detached from any hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeacherWeChatHelpBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<TeacherWeChatHelpBinding2>inflateInternal(inflater, R.layout.plug_binder_teacher_wechat_help, root, attachToRoot, component);
  }

  @Deprecated
  public static TeacherWeChatHelpBinding2 inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<TeacherWeChatHelpBinding2>inflateInternal(inflater, R.layout.plug_binder_teacher_wechat_help, null, false, component);
  }

  public static TeacherWeChatHelpBinding2 bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeacherWeChatHelpBinding2 bind(View view, Object component) {
    // Narrows ViewDataBinding.bind's result for this layout id to this type.
    return (TeacherWeChatHelpBinding2)bind(component, view, R.layout.plug_binder_teacher_wechat_help);
  }
}
