/*
 * Connects the teacher_activity_chat screen to its views and to two bindable values, a label
 * ItemAdapter and a TeacherChatVm. The views are a barrier, three FrameLayout containers, a label
 * RecyclerView, a spacer and a top bar. The static factories fix the layout id and either inflate
 * new views or wrap an existing root through ViewDataBinding. setLabelAdapter and setVm are
 * abstract: a concrete subclass stores into mLabelAdapter and mVm and decides how those values
 * reach the views. The getters return the stored fields.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import app.multitype.ItemAdapter;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.vm.TeacherChatVm;

public abstract class TeacherChatActivityBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final FrameLayout blockStatus;

  @NonNull
  public final FrameLayout flCalling;

  @NonNull
  public final FrameLayout flChat;

  @NonNull
  public final RecyclerView rvLabels;

  @NonNull
  public final Space spaceCallingBottom;

  @NonNull
  public final BaseTopView vBaseTopView;

  /**
   * Holds the adapter given to setLabelAdapter. It is null until set.
   */
  public ItemAdapter mLabelAdapter;

  /**
   * Holds the view model given to setVm. getVm returns it unchanged, and it is null before the
   * first call.
   */
  public TeacherChatVm mVm;

  /**
   * Stores seven views in declaration order. Both flCalling and flChat are FrameLayouts, so
   * swapping those two arguments would compile but put each container in the wrong field.
   */
  public TeacherChatActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierTop, FrameLayout blockStatus, FrameLayout flCalling, FrameLayout flChat,
      RecyclerView rvLabels, Space spaceCallingBottom, BaseTopView vBaseTopView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierTop = barrierTop;
    this.blockStatus = blockStatus;
    this.flCalling = flCalling;
    this.flChat = flChat;
    this.rvLabels = rvLabels;
    this.spaceCallingBottom = spaceCallingBottom;
    this.vBaseTopView = vBaseTopView;
  }

  /**
   * The subclass decides whether the adapter is attached to rvLabels and when.
   */
  public abstract void setLabelAdapter(@Nullable ItemAdapter labelAdapter);

  @Nullable
  public ItemAdapter getLabelAdapter() {
    return mLabelAdapter;
  }

  /**
   * Storing the view model and any observing of its data are both handled by the subclass.
   */
  public abstract void setVm(@Nullable TeacherChatVm vm);

  @Nullable
  public TeacherChatVm getVm() {
    return mVm;
  }

  @NonNull
  public static TeacherChatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TeacherChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TeacherChatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates teacher_activity_chat and returns the binding typed for that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.teacher_activity_chat, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TeacherChatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.teacher_activity_chat, null, false, component);
  }

  /**
   * Use this overload to wrap views that were already inflated, such as an activity's content
   * view.
   */
  public static TeacherChatActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeacherChatActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a root view of teacher_activity_chat.
    return (TeacherChatActivityBinding)ViewDataBinding.bind(component, view, R.layout.teacher_activity_chat);
  }
}
