/*
 * Abstract binding for the plug_activity_teacher_wechat_help layout. It holds final references to
 * the layout's views and exposes adapter and vm variables whose setters a concrete subclass
 * implements. The static bind overloads attach to an existing view and the inflate overloads
 * create the layout. All of them route through ViewDataBinding with this layout id, using the
 * default binding component unless the deprecated forms receive one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.dramevex.plug.R;
import oms.mmc.mine.vip.center.wechat.TeacherWeChatHelpVM;

public abstract class TeacherWeChatHelpBinding extends ViewDataBinding {
  public final BaseTopView vBaseTopView;
  public final ConstraintLayout vClCard;
  public final ImageView vIvCode;
  public final LinearLayout vLlWechatNum;
  public final TextView vTvCopy;
  public final TextView vTvSaveCode;
  public final TextView vTvWeChatNum;
  /**
   * Backing field read by getAdapter; it is null until a value is assigned, for example by a
   * setAdapter implementation.
   */
  public ItemAdapter adapter;
  public TeacherWeChatHelpVM vm;

  public TeacherWeChatHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTopView vBaseTopView, ConstraintLayout vClCard, ImageView vIvCode,
      LinearLayout vLlWechatNum, TextView vTvCopy, TextView vTvSaveCode, TextView vTvWeChatNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBaseTopView = vBaseTopView;
    this.vClCard = vClCard;
    this.vIvCode = vIvCode;
    this.vLlWechatNum = vLlWechatNum;
    this.vTvCopy = vTvCopy;
    this.vTvSaveCode = vTvSaveCode;
    this.vTvWeChatNum = vTvWeChatNum;
  }

  public static TeacherWeChatHelpBinding bind(View view) {
    // Binds an already inflated view with the default component. The result is cast to this type,
    // so the view must come from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeacherWeChatHelpBinding bind(View view, Object component) {
    return (TeacherWeChatHelpBinding) ViewDataBinding.bind(component, view,
        R.layout.plug_activity_teacher_wechat_help);
  }

  public static TeacherWeChatHelpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout parameters and the caller adds the
    // root to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeacherWeChatHelpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (TeacherWeChatHelpBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.plug_activity_teacher_wechat_help, parent, attachToParent, component);
  }

  public static TeacherWeChatHelpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeacherWeChatHelpBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // returned detached.
    return (TeacherWeChatHelpBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.plug_activity_teacher_wechat_help, null, false, component);
  }

  /**
   * The concrete binding implements this; getAdapter reads only the field.
   */
  public abstract void setAdapter(ItemAdapter adapter);

  public ItemAdapter getAdapter() {
    return adapter;
  }

  public abstract void setVm(TeacherWeChatHelpVM vm);

  public TeacherWeChatHelpVM getVm() {
    return vm;
  }
}
