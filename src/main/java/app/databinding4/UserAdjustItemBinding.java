/*
 * Declares the abstract binding base for the teacher_item_user_adjust layout: ten view fields, a
 * UserAdjustRecord variable and static factories. Each inflate and bind call goes through
 * ViewDataBinding for that layout and casts the result to this type. Because the class is
 * abstract, the object returned is always a subclass that implements setData. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.UserAdjustRecord;

public abstract class UserAdjustItemBinding extends ViewDataBinding {
  public final TextView btnCopy;

  public final View divider;

  public final View divider2;

  public final AppCompatTextView tvAmountKey;

  public final AppCompatTextView tvIncomeKey;

  public final AppCompatTextView tvKey1;

  public final AppCompatTextView tvKey3;

  public final AppCompatTextView tvOrderSnKey;

  public final AppCompatTextView tvStatus;

  public final AppCompatTextView tvTitle;

  /**
   * Holds the bound record; getData returns this reference as it is.
   */
  public UserAdjustRecord data;

  public UserAdjustItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCopy, View divider, View divider2, AppCompatTextView tvAmountKey,
      AppCompatTextView tvIncomeKey, AppCompatTextView tvKey1, AppCompatTextView tvKey3,
      AppCompatTextView tvOrderSnKey, AppCompatTextView tvStatus, AppCompatTextView tvTitle) {
    // _localFieldCount is the number of observable fields the binding tracks for change
    // notifications.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopy = btnCopy;
    this.divider = divider;
    this.divider2 = divider2;
    this.tvAmountKey = tvAmountKey;
    this.tvIncomeKey = tvIncomeKey;
    this.tvKey1 = tvKey1;
    this.tvKey3 = tvKey3;
    this.tvOrderSnKey = tvOrderSnKey;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  /**
   * The concrete binding stores the record and schedules the views to update.
   */
  public abstract void setData(UserAdjustRecord data);

  public UserAdjustRecord getData() {
    return data;
  }

  public static UserAdjustItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static UserAdjustItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component; the non-deprecated inflate methods pass
   * the default one here.
   */
  @Deprecated
  public static UserAdjustItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (UserAdjustItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.teacher_item_user_adjust, root, attachToRoot, component);
  }

  @Deprecated
  public static UserAdjustItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and does not attach the result.
    return (UserAdjustItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.teacher_item_user_adjust, null, false, component);
  }

  public static UserAdjustItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserAdjustItemBinding bind(View view, Object component) {
    // Binds an existing view as this layout; the cast assumes the binding returned belongs to
    // teacher_item_user_adjust.
    return (UserAdjustItemBinding)ViewDataBinding.bind(component, view, R.layout.teacher_item_user_adjust);
  }
}
