/*
 * Abstract data binding for the teacher_item_fast_reply_sort layout. It exposes one text view and
 * a bindable FastReply. The static inflate and bind overloads fill in the default binding
 * component when none is passed and hand the layout id to ViewDataBinding, which creates the
 * subclass. That subclass implements setData.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.FastReply;

public abstract class FastReplySortBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvMessage;

  /**
   * Returned by getData; stays null until a setData implementation assigns it.
   */
  @Bindable
  public FastReply mData;

  public FastReplySortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
  }

  /**
   * Abstract; getData reads mData directly, so it depends on the implementation storing the value
   * there.
   */
  public abstract void setData(@Nullable FastReply data);

  @Nullable
  public FastReply getData() {
    return mData;
  }

  @NonNull
  public static FastReplySortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FastReplySortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FastReplySortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the binding created for teacher_item_fast_reply_sort is a
    // FastReplySortBinding subclass.
    return (FastReplySortBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.teacher_item_fast_reply_sort, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FastReplySortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FastReplySortBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.teacher_item_fast_reply_sort, null, false, component);
  }

  @NonNull
  public static FastReplySortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FastReplySortBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of teacher_item_fast_reply_sort, already inflated.
    return (FastReplySortBinding) ViewDataBinding.bind(component, view, R.layout.teacher_item_fast_reply_sort);
  }
}
