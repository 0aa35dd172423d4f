/*
 * Holds the views of the teacher list row layout together with a TellIndexRecommend item, and
 * offers static inflate and bind entry points that all reach the data binding library with
 * R.layout.im_adapter_teacher_list. The shorter inflate overloads and the one-argument bind pass
 * DataBindingUtil's default component on to their deprecated overloads, which cast the library's
 * result to this type. setItem is abstract, so a subclass decides how a new item reaches the
 * views, while getItem only returns the stored field.
 */
package app.databinding4;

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

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.TellIndexRecommend;

public abstract class ImAdapterTeacherListBinding extends ViewDataBinding {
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
   * Returned by getItem; nothing in this class assigns it.
   */
  public TellIndexRecommend item;

  public ImAdapterTeacherListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnVoice, AppCompatImageView ivVoice, AppCompatTextView tvVideo,
      AppCompatImageView vAIvCall, AppCompatImageView vAIvPhoto, AppCompatTextView vATvDecs,
      AppCompatTextView vATvTag, AppCompatTextView vATvTitle, FrameLayout vFlCall,
      TagFlowLayout vTagFlowLayout) {
    // _localFieldCount is the number of observable fields a subclass tracks; each view reference
    // is final and set only here.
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

  public abstract void setItem(@Nullable TellIndexRecommend item);

  @Nullable
  public TellIndexRecommend getItem() {
    return this.item;
  }

  @NonNull
  public static ImAdapterTeacherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so this entry point ends in inflateInternal like the
    // others.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImAdapterTeacherListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImAdapterTeacherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ImAdapterTeacherListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.im_adapter_teacher_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ImAdapterTeacherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Differs from the overload above only in passing a null parent and false for attaching.
    return (ImAdapterTeacherListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.im_adapter_teacher_list, null, false, component);
  }

  public static ImAdapterTeacherListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImAdapterTeacherListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view that was inflated from this layout rather than inflating a new
    // one.
    return (ImAdapterTeacherListBinding)ViewDataBinding.bind(component, view, R.layout.im_adapter_teacher_list);
  }
}
