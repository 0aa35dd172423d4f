/*
 * Abstract data-binding base for the WeChat helper chat message item. It exposes card and normal
 * container layouts with their title and description views, a go icon and a time text, plus three
 * variables: a default icon, the IM SDK's V2TIMMessage and a preformatted time string.
 * ViewDataBinding.inflateInternal and bind return the concrete subclass created for this layout,
 * which implements the abstract setters that store variables and schedule rebinding. The getters
 * return the stored fields, which stay null until set.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.imsdk.v2.V2TIMMessage;

import oms.mmc.lib_im.R;

public abstract class WechatHelperMessageBinding extends ViewDataBinding {
  public final LinearLayoutCompat cardLayout;

  public final AppCompatTextView desNormalView;

  public final AppCompatTextView descView;

  public final AppCompatImageView goIconView;

  public final ConstraintLayout normalLayout;

  public final AppCompatTextView titleNormalView;

  public final AppCompatTextView titleView;

  public final AppCompatTextView vATvTime;

  /**
   * Boxed so that it can hold null when no default icon has been given.
   */
  public Integer mDefaultIcon;

  public V2TIMMessage mMessage;

  public String mTimeStr;

  /**
   * Receives views already located by the subclass's mapping. _localFieldCount is the number of
   * observables the subclass tracks.
   */
  public WechatHelperMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat cardLayout, AppCompatTextView desNormalView, AppCompatTextView descView,
      AppCompatImageView goIconView, ConstraintLayout normalLayout,
      AppCompatTextView titleNormalView, AppCompatTextView titleView,
      AppCompatTextView vATvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = cardLayout;
    this.desNormalView = desNormalView;
    this.descView = descView;
    this.goIconView = goIconView;
    this.normalLayout = normalLayout;
    this.titleNormalView = titleNormalView;
    this.titleView = titleView;
    this.vATvTime = vATvTime;
  }

  public static WechatHelperMessageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static WechatHelperMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public Integer getDefaultIcon() {
    return mDefaultIcon;
  }

  public V2TIMMessage getMessage() {
    return mMessage;
  }

  public String getTimeStr() {
    return mTimeStr;
  }

  public abstract void setDefaultIcon(Integer defaultIcon);

  public abstract void setMessage(V2TIMMessage message);

  public abstract void setTimeStr(String timeStr);

  @Deprecated
  public static WechatHelperMessageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal returns the concrete binding created for this layout, with its variables not
    // yet set.
    return ViewDataBinding.<WechatHelperMessageBinding>inflateInternal(inflater, R.layout.im_binder_chat_message_wechat_helper, root, attachToRoot, component);
  }

  @Deprecated
  public static WechatHelperMessageBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<WechatHelperMessageBinding>inflateInternal(inflater, R.layout.im_binder_chat_message_wechat_helper, null, false, component);
  }

  public static WechatHelperMessageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WechatHelperMessageBinding bind(View view, Object component) {
    // The view must be the root of this layout, or the lookup cannot produce a binding of this
    // type for the cast.
    return (WechatHelperMessageBinding)bind(component, view, R.layout.im_binder_chat_message_wechat_helper);
  }
}
