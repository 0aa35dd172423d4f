/*
 * Gives typed access to ten child views of a layout whose root is a ConstraintLayout, using view
 * binding with no data expressions. inflate builds the layout and hands it to bind. bind looks up
 * each required child by id and fails at the first one that is missing. The binding holds only
 * references to views and never updates them itself.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.liba_power.R;

public final class OrderRechargeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each child field is found by id in bind and is never null once the binding exists.
   */
  @NonNull
  public final AppCompatImageView vAIvIcon;

  @NonNull
  public final AppCompatTextView vATvCopy;

  @NonNull
  public final AppCompatTextView vATvLineMoney;

  @NonNull
  public final AppCompatTextView vATvLineMoneyTitle;

  @NonNull
  public final AppCompatTextView vATvLineTime;

  @NonNull
  public final AppCompatTextView vATvLineTimeTitle;

  @NonNull
  public final AppCompatTextView vATvName;

  @NonNull
  public final AppCompatTextView vATvOrderNum;

  @NonNull
  public final AppCompatTextView vATvOrderNumTitle;

  @NonNull
  public final View vViewLine;

  public OrderRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView vAIvIcon, @NonNull AppCompatTextView vATvCopy,
      @NonNull AppCompatTextView vATvLineMoney, @NonNull AppCompatTextView vATvLineMoneyTitle,
      @NonNull AppCompatTextView vATvLineTime, @NonNull AppCompatTextView vATvLineTimeTitle,
      @NonNull AppCompatTextView vATvName, @NonNull AppCompatTextView vATvOrderNum,
      @NonNull AppCompatTextView vATvOrderNumTitle, @NonNull View vViewLine) {
    this.rootView = rootView;
    this.vAIvIcon = vAIvIcon;
    this.vATvCopy = vATvCopy;
    this.vATvLineMoney = vATvLineMoney;
    this.vATvLineMoneyTitle = vATvLineMoneyTitle;
    this.vATvLineTime = vATvLineTime;
    this.vATvLineTimeTitle = vATvLineTimeTitle;
    this.vATvName = vATvName;
    this.vATvOrderNum = vATvOrderNum;
    this.vATvOrderNumTitle = vATvOrderNumTitle;
    this.vViewLine = vViewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view comes back detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below. This way bind
    // receives the inflated view itself, not the parent.
    View root = inflater.inflate(R.layout.lj_ask_binder_order_recharge, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderRechargeBinding bind(@NonNull View rootView) {
    // Always holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // A labelled block: every failed lookup breaks out to the error below, and only the path where
    // all views are found returns.
    missingId: {
      id = R.id.vAIvIcon;
      // findChildViewById searches the descendants of rootView, so a view with this id anywhere
      // under the root is accepted.
      AppCompatImageView vAIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (vAIvIcon == null) {
        break missingId;
      }

      id = R.id.vATvCopy;
      AppCompatTextView vATvCopy = ViewBindings.findChildViewById(rootView, id);
      if (vATvCopy == null) {
        break missingId;
      }

      id = R.id.vATvLineMoney;
      AppCompatTextView vATvLineMoney = ViewBindings.findChildViewById(rootView, id);
      if (vATvLineMoney == null) {
        break missingId;
      }

      id = R.id.vATvLineMoneyTitle;
      AppCompatTextView vATvLineMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (vATvLineMoneyTitle == null) {
        break missingId;
      }

      id = R.id.vATvLineTime;
      AppCompatTextView vATvLineTime = ViewBindings.findChildViewById(rootView, id);
      if (vATvLineTime == null) {
        break missingId;
      }

      id = R.id.vATvLineTimeTitle;
      AppCompatTextView vATvLineTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (vATvLineTimeTitle == null) {
        break missingId;
      }

      id = R.id.vATvName;
      AppCompatTextView vATvName = ViewBindings.findChildViewById(rootView, id);
      if (vATvName == null) {
        break missingId;
      }

      id = R.id.vATvOrderNum;
      AppCompatTextView vATvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (vATvOrderNum == null) {
        break missingId;
      }

      id = R.id.vATvOrderNumTitle;
      AppCompatTextView vATvOrderNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (vATvOrderNumTitle == null) {
        break missingId;
      }

      id = R.id.vViewLine;
      View vViewLine = ViewBindings.findChildViewById(rootView, id);
      if (vViewLine == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new OrderRechargeBinding((ConstraintLayout) rootView, vAIvIcon, vATvCopy,
          vATvLineMoney, vATvLineMoneyTitle, vATvLineTime, vATvLineTimeTitle, vATvName,
          vATvOrderNum, vATvOrderNumTitle, vViewLine);
    }
    // Reached only through a break. It turns the stored id into its resource name for the message,
    // e.g. the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException so that a layout missing any required view fails at bind time
    // and not later on use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
