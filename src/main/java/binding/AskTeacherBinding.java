/*
 * Holds typed references to the views of the service_binder_ask_teacher layout and the
 * ServiceToolAskBean shown in it, and offers static bind and inflate entry points. Each entry
 * point without a component argument passes DataBindingUtil's default component to the matching
 * deprecated overload. That overload gives the layout resource to ViewDataBinding, which creates
 * the concrete subclass and casts it to this type. The subclass implements setItem to store the
 * bean and schedule a rebind, and getItem only reads the stored field.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.core.action.view.TagFlowLayout;

import oms.mmc.centerservice.R;
import oms.mmc.centerservice.bean.ServiceToolAskBean;

/**
 * Declares the view fields and the item variable; the subclass fills in how the item is written to
 * the views.
 */
public abstract class AskTeacherBinding extends ViewDataBinding {
  /**
   * Receives the views already found in the inflated layout and keeps them in final fields, so
   * each field is set once and never replaced.
   */
  public AskTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount,ConstraintLayout btnVoice,
      AppCompatImageView ivVoice,AppCompatTextView tvVideo,AppCompatImageView vAIvCall,
      AppCompatImageView vAIvPhoto,AppCompatTextView vATvDecs,AppCompatTextView vATvTag,
      AppCompatTextView vATvTitle,FrameLayout vFlCall,TagFlowLayout vTagFlowLayout) {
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

  public final ConstraintLayout btnVoice;

  public final AppCompatImageView ivVoice;

  public final AppCompatTextView tvVideo;

  public final AppCompatImageView vAIvCall;

  public final AppCompatImageView vAIvPhoto;

  public final AppCompatTextView vATvDecs;

  public final AppCompatTextView vATvTag;

  public final AppCompatTextView vATvTitle;

  public final FrameLayout vFlCall;

  public final TagFlowLayout vTagFlowLayout;

  /**
   * Stays null until setItem is called, and the subclass reads it when bindings run.
   */
  public ServiceToolAskBean item;

  /**
   * An implementation must store the bean and mark the views dirty so that the next rebind shows
   * it.
   */
  public abstract void setItem(ServiceToolAskBean item);

  public ServiceToolAskBean getItem() {
    return this.item;
  }

  public static AskTeacherBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AskTeacherBinding bind(View view, Object component) {
    // The cast relies on the layout resource being mapped to a subclass of this binding.
    return (AskTeacherBinding)ViewDataBinding.bind(component, view, R.layout.service_binder_ask_teacher);
  }

  public static AskTeacherBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AskTeacherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot
      ) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AskTeacherBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates without a parent and without attaching, so the caller adds the returned root view
    // to a container itself.
    return (AskTeacherBinding)ViewDataBinding.inflateInternal(inflater, R.layout.service_binder_ask_teacher, null, false, component);
  }

  @Deprecated
  public static AskTeacherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return (AskTeacherBinding)ViewDataBinding.inflateInternal(inflater, R.layout.service_binder_ask_teacher, root, attachToRoot, component);
  }
}
