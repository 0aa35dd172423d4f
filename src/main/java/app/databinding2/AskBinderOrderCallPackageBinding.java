/*
 * Binds a ConstraintLayout-rooted order layout to typed references to its child views. inflate
 * loads the layout without attaching it, optionally adds it to a parent, and hands the root to
 * bind. bind resolves twenty-four child views by resource id in a fixed order. It either builds an
 * instance holding every one of them or throws as soon as one is absent. The instance only holds
 * final references, so callers reach the views through the public fields or getRoot and set their
 * content there.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.liba_power.R;

public final class AskBinderOrderCallPackageBinding implements ViewBinding {
  /**
   * The same object passed to the constructor and returned by getRoot; bind obtains it by casting
   * the view it is given.
   */
  public final ConstraintLayout root;

  /**
   * Held only as a plain View, so code needing a subclass method has to cast it.
   */
  public final View lineView;

  public final AppCompatTextView tvDuration;

  public final AppCompatTextView tvDurationKey;

  public final AppCompatTextView tvSurplusDuration;

  public final AppCompatTextView tvSurplusDurationKey;

  /**
   * The only image view among the bound children; every other child is an AppCompatTextView except
   * the two plain View fields.
   */
  public final AppCompatImageView vAIvIcon;

  public final AppCompatTextView vATvBindTeacherStr;

  public final AppCompatTextView vATvBindTeacherTitle;

  public final AppCompatTextView vATvContent;

  public final AppCompatTextView vATvCopy;

  public final AppCompatTextView vATvEndTimeDesc;

  public final AppCompatTextView vATvEndTimeTitle;

  public final AppCompatTextView vATvOrderNum;

  public final AppCompatTextView vATvOrderNumTitle;

  public final AppCompatTextView vATvPayPriceDesc;

  public final AppCompatTextView vATvPayPriceTitle;

  public final AppCompatTextView vATvPayTimeDesc;

  public final AppCompatTextView vATvPayTimeTitle;

  public final AppCompatTextView vATvSeeOrder;

  public final AppCompatTextView vATvStartTimeDesc;

  public final AppCompatTextView vATvStartTimeTitle;

  public final AppCompatTextView vATvStatusDesc;

  public final AppCompatTextView vATvStatusTitle;

  /**
   * Like lineView this is held as a plain View, but the two are found under separate ids,
   * line_view and vViewLine.
   */
  public final View vViewLine;

  /**
   * Stores references only and performs no lookup or null check, so a caller using it directly
   * instead of bind must supply non-null views itself.
   */
  public AskBinderOrderCallPackageBinding(ConstraintLayout root,
      View lineView, AppCompatTextView tvDuration,
      AppCompatTextView tvDurationKey, AppCompatTextView tvSurplusDuration,
      AppCompatTextView tvSurplusDurationKey, AppCompatImageView vAIvIcon,
      AppCompatTextView vATvBindTeacherStr, AppCompatTextView vATvBindTeacherTitle,
      AppCompatTextView vATvContent, AppCompatTextView vATvCopy,
      AppCompatTextView vATvEndTimeDesc, AppCompatTextView vATvEndTimeTitle,
      AppCompatTextView vATvOrderNum, AppCompatTextView vATvOrderNumTitle,
      AppCompatTextView vATvPayPriceDesc, AppCompatTextView vATvPayPriceTitle,
      AppCompatTextView vATvPayTimeDesc, AppCompatTextView vATvPayTimeTitle,
      AppCompatTextView vATvSeeOrder, AppCompatTextView vATvStartTimeDesc,
      AppCompatTextView vATvStartTimeTitle, AppCompatTextView vATvStatusDesc,
      AppCompatTextView vATvStatusTitle, View vViewLine) {
    this.root = root;
    this.lineView = lineView;
    this.tvDuration = tvDuration;
    this.tvDurationKey = tvDurationKey;
    this.tvSurplusDuration = tvSurplusDuration;
    this.tvSurplusDurationKey = tvSurplusDurationKey;
    this.vAIvIcon = vAIvIcon;
    this.vATvBindTeacherStr = vATvBindTeacherStr;
    this.vATvBindTeacherTitle = vATvBindTeacherTitle;
    this.vATvContent = vATvContent;
    this.vATvCopy = vATvCopy;
    this.vATvEndTimeDesc = vATvEndTimeDesc;
    this.vATvEndTimeTitle = vATvEndTimeTitle;
    this.vATvOrderNum = vATvOrderNum;
    this.vATvOrderNumTitle = vATvOrderNumTitle;
    this.vATvPayPriceDesc = vATvPayPriceDesc;
    this.vATvPayPriceTitle = vATvPayPriceTitle;
    this.vATvPayTimeDesc = vATvPayTimeDesc;
    this.vATvPayTimeTitle = vATvPayTimeTitle;
    this.vATvSeeOrder = vATvSeeOrder;
    this.vATvStartTimeDesc = vATvStartTimeDesc;
    this.vATvStartTimeTitle = vATvStartTimeTitle;
    this.vATvStatusDesc = vATvStatusDesc;
    this.vATvStatusTitle = vATvStatusTitle;
    this.vViewLine = vViewLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With a null parent the root gets no parent layout parameters and stays detached until the
   * caller adds it somewhere.
   */
  public static AskBinderOrderCallPackageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AskBinderOrderCallPackageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when a parent is given; the parent still supplies
    // layout parameters for the inflated root, and attaching happens in the separate addView step.
    View root = inflater.inflate(R.layout.lj_ask_binder_order_call_package, parent, false);
    // Because inflation never attaches, the value passed to bind is always the layout root itself
    // rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the required ids; the view itself must be a
   * ConstraintLayout because it is cast at the end.
   */
  public static AskBinderOrderCallPackageBinding bind(View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Each successful lookup falls through to the next one, and a break leaves the block with id
    // still holding the id that failed. For example, if tvDuration is found but tvDurationKey is
    // not, id equals R.id.tvDurationKey when the throw below runs.
    missingId: {
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      // The result is assigned to an AppCompatTextView, so a view of another class under this id
      // fails with a cast error rather than with the missing-view exception.
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvDurationKey;
      AppCompatTextView tvDurationKey = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationKey == null) {
        break missingId;
      }

      id = R.id.tvSurplusDuration;
      AppCompatTextView tvSurplusDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplusDuration == null) {
        break missingId;
      }

      id = R.id.tvSurplusDurationKey;
      AppCompatTextView tvSurplusDurationKey = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplusDurationKey == null) {
        break missingId;
      }

      id = R.id.vAIvIcon;
      AppCompatImageView vAIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (vAIvIcon == null) {
        break missingId;
      }

      id = R.id.vATvBindTeacherStr;
      AppCompatTextView vATvBindTeacherStr = ViewBindings.findChildViewById(rootView, id);
      if (vATvBindTeacherStr == null) {
        break missingId;
      }

      id = R.id.vATvBindTeacherTitle;
      AppCompatTextView vATvBindTeacherTitle = ViewBindings.findChildViewById(rootView, id);
      if (vATvBindTeacherTitle == null) {
        break missingId;
      }

      id = R.id.vATvContent;
      AppCompatTextView vATvContent = ViewBindings.findChildViewById(rootView, id);
      if (vATvContent == null) {
        break missingId;
      }

      id = R.id.vATvCopy;
      AppCompatTextView vATvCopy = ViewBindings.findChildViewById(rootView, id);
      if (vATvCopy == null) {
        break missingId;
      }

      id = R.id.vATvEndTimeDesc;
      AppCompatTextView vATvEndTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (vATvEndTimeDesc == null) {
        break missingId;
      }

      id = R.id.vATvEndTimeTitle;
      AppCompatTextView vATvEndTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (vATvEndTimeTitle == null) {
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

      id = R.id.vATvPayPriceDesc;
      AppCompatTextView vATvPayPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (vATvPayPriceDesc == null) {
        break missingId;
      }

      id = R.id.vATvPayPriceTitle;
      AppCompatTextView vATvPayPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (vATvPayPriceTitle == null) {
        break missingId;
      }

      id = R.id.vATvPayTimeDesc;
      AppCompatTextView vATvPayTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (vATvPayTimeDesc == null) {
        break missingId;
      }

      id = R.id.vATvPayTimeTitle;
      AppCompatTextView vATvPayTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (vATvPayTimeTitle == null) {
        break missingId;
      }

      id = R.id.vATvSeeOrder;
      AppCompatTextView vATvSeeOrder = ViewBindings.findChildViewById(rootView, id);
      if (vATvSeeOrder == null) {
        break missingId;
      }

      id = R.id.vATvStartTimeDesc;
      AppCompatTextView vATvStartTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (vATvStartTimeDesc == null) {
        break missingId;
      }

      id = R.id.vATvStartTimeTitle;
      AppCompatTextView vATvStartTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (vATvStartTimeTitle == null) {
        break missingId;
      }

      id = R.id.vATvStatusDesc;
      AppCompatTextView vATvStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (vATvStatusDesc == null) {
        break missingId;
      }

      id = R.id.vATvStatusTitle;
      AppCompatTextView vATvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (vATvStatusTitle == null) {
        break missingId;
      }

      // The last required id; getting past this check means every lookup above succeeded.
      id = R.id.vViewLine;
      View vViewLine = ViewBindings.findChildViewById(rootView, id);
      if (vViewLine == null) {
        break missingId;
      }

      // Only reached when all twenty-four views were found, so an instance built here never holds
      // a null child.
      return new AskBinderOrderCallPackageBinding((ConstraintLayout) rootView, lineView, tvDuration,
          tvDurationKey, tvSurplusDuration, tvSurplusDurationKey, vAIvIcon, vATvBindTeacherStr,
          vATvBindTeacherTitle, vATvContent, vATvCopy, vATvEndTimeDesc, vATvEndTimeTitle,
          vATvOrderNum, vATvOrderNumTitle, vATvPayPriceDesc, vATvPayPriceTitle, vATvPayTimeDesc,
          vATvPayTimeTitle, vATvSeeOrder, vATvStartTimeDesc, vATvStartTimeTitle, vATvStatusDesc,
          vATvStatusTitle, vViewLine);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so callers never
    // receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
