/*
 * Binds the teacher_item_history_record_marriage layout: a female avatar, a male avatar, a
 * send-key text view and a HistoryMarriageRecord value. Callers create it with inflate or wrap
 * existing views with bind, both using that single layout id. The record goes in through the
 * abstract setData, and getData returns whatever mData holds.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.HistoryMarriageRecord;

public abstract class TeacherItemHistoryRecordMarriageBinding extends ViewDataBinding {
  public final AppCompatImageView ivFemaleAvatar;

  public final AppCompatImageView ivMaleAvatar;

  public final AppCompatTextView tvSendKey;

  /**
   * Null until written; getData returns it directly.
   */
  public HistoryMarriageRecord mData;

  /**
   * The three views are stored as passed, without checks.
   */
  public TeacherItemHistoryRecordMarriageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivFemaleAvatar, AppCompatImageView ivMaleAvatar,
      AppCompatTextView tvSendKey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFemaleAvatar = ivFemaleAvatar;
    this.ivMaleAvatar = ivMaleAvatar;
    this.tvSendKey = tvSendKey;
  }

  /**
   * The subclass decides how the record fills the avatars and text, and whether it writes mData.
   */
  public abstract void setData(HistoryMarriageRecord data);

  public HistoryMarriageRecord getData() {
    return mData;
  }

  /**
   * Default component; attachToRoot controls whether the new root joins root.
   */
  public static TeacherItemHistoryRecordMarriageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and no attaching, so the root gets no parent layout params.
   */
  public static TeacherItemHistoryRecordMarriageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeacherItemHistoryRecordMarriageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Every inflate overload resolves to teacher_item_history_record_marriage here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.teacher_item_history_record_marriage, root, attachToRoot, component);
  }

  @Deprecated
  public static TeacherItemHistoryRecordMarriageBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.teacher_item_history_record_marriage, null, false, component);
  }

  public static TeacherItemHistoryRecordMarriageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeacherItemHistoryRecordMarriageBinding bind(View view,
      Object component) {
    // The cast assumes view is the root of that layout.
    return (TeacherItemHistoryRecordMarriageBinding)ViewDataBinding.bind(component, view, R.layout.teacher_item_history_record_marriage);
  }
}
