/*
 * Declares the typed handle for the service_adapter_tool_ask layout: ten final view fields, set
 * once by the constructor, and the bound ServiceToolAskBean in mItem. Callers get an instance
 * through inflate, which inflates that layout, or through bind, which wraps a view that is already
 * inflated. Both paths go through ViewDataBinding and use DataBindingUtil's default component
 * unless one is passed. The concrete subclass implements setItem, which writes mItem, and getItem
 * returns that field.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.core.action.view.TagFlowLayout;

import oms.mmc.centerservice.R;
import oms.mmc.centerservice.bean.ServiceToolAskBean;

public abstract class ServiceAdapterToolAskBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnVoice;

  @NonNull
  public final AppCompatImageView ivVoice;

  @NonNull
  public final AppCompatTextView tvVideo;

  @NonNull
  public final AppCompatImageView vAIvCall;

  @NonNull
  public final AppCompatImageView vAIvPhoto;

  @NonNull
  public final AppCompatTextView vATvDecs;

  @NonNull
  public final AppCompatTextView vATvTag;

  @NonNull
  public final AppCompatTextView vATvTitle;

  @NonNull
  public final FrameLayout vFlCall;

  @NonNull
  public final TagFlowLayout vTagFlowLayout;

  /**
   * Public and non-final so the subclass's setItem can write it; it is null until something
   * assigns it.
   */
  public ServiceToolAskBean mItem;

  /**
   * The view arguments arrive in the same order as the fields. The subclass takes them from its
   * mapped bindings array and passes them straight through.
   */
  public ServiceAdapterToolAskBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout btnVoice, AppCompatImageView ivVoice,
      AppCompatTextView tvVideo, AppCompatImageView vAIvCall, AppCompatImageView vAIvPhoto,
      AppCompatTextView vATvDecs, AppCompatTextView vATvTag, AppCompatTextView vATvTitle,
      FrameLayout vFlCall, TagFlowLayout vTagFlowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVoice = btnVoice;
    this.ivVoice = ivVoice;
    this.tvVideo = tvVideo;
    this.vAIvCall = vAIvCall;
    this.vAIvPhoto = vAIvPhoto;
    this.vATvDecs = vATvDecs;
    this.vATvTag = vATvTag;
    this.vATvTitle = vATvTitle;
    this.vFlCall = vFlCall;
    this.vTagFlowLayout = vTagFlowLayout;
  }

  public abstract void setItem(@Nullable ServiceToolAskBean item);

  @Nullable
  public ServiceToolAskBean getItem() {
    return mItem;
  }

  @NonNull
  public static ServiceAdapterToolAskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ServiceAdapterToolAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceAdapterToolAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the caller decides where the returned root
    // goes.
    return ViewDataBinding.<ServiceAdapterToolAskBinding>inflateInternal(inflater, R.layout.service_adapter_tool_ask, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ServiceAdapterToolAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServiceAdapterToolAskBinding>inflateInternal(inflater, R.layout.service_adapter_tool_ask, root, attachToRoot, component);
  }

  public static ServiceAdapterToolAskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceAdapterToolAskBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind builds the binding registered for the service_adapter_tool_ask layout
    // id, and the result is cast to this type.
    return (ServiceAdapterToolAskBinding)bind(component, view, R.layout.service_adapter_tool_ask);
  }
}
