/*
 * Wraps the views of the lj_ask_binder_order_consult layout in typed, final fields so callers
 * reach each view without their own lookups. Callers either inflate the layout through one of the
 * two inflate methods, which both end in bind, or pass an already inflated root straight to bind.
 * bind looks up twenty-two child views by id in a fixed order and passes them, with the root cast
 * to ConstraintLayout, to the constructor. The first id not found stops the lookup and becomes a
 * NullPointerException naming that id. The fields never change after construction, so one instance
 * stays tied to one inflated view tree.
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

/**
 * 绑定老师、订单信息
 */
public final class AskBinderOrderConsultBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind fills it by casting the view it was given, so the layout's
   * top element has to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final AppCompatImageView vAIvIcon;

  @NonNull
  public final AppCompatTextView vATvBindTeacherStr;

  @NonNull
  public final AppCompatTextView vATvBindTeacherTitle;

  @NonNull
  public final AppCompatTextView vATvContent;

  @NonNull
  public final AppCompatTextView vATvCopy;

  @NonNull
  public final AppCompatTextView vATvEndTimeDesc;

  @NonNull
  public final AppCompatTextView vATvEndTimeTitle;

  @NonNull
  public final AppCompatTextView vATvOrderNum;

  @NonNull
  public final AppCompatTextView vATvOrderNumTitle;

  @NonNull
  public final AppCompatTextView vATvPayPriceDesc;

  @NonNull
  public final AppCompatTextView vATvPayPriceTitle;

  @NonNull
  public final AppCompatTextView vATvPayTimeDesc;

  @NonNull
  public final AppCompatTextView vATvPayTimeTitle;

  @NonNull
  public final AppCompatTextView vATvProjectStr;

  @NonNull
  public final AppCompatTextView vATvProjectTitle;

  @NonNull
  public final AppCompatTextView vATvSeeOrder;

  @NonNull
  public final AppCompatTextView vATvStartTimeDesc;

  @NonNull
  public final AppCompatTextView vATvStartTimeTitle;

  @NonNull
  public final AppCompatTextView vATvStatusDesc;

  @NonNull
  public final AppCompatTextView vATvStatusTitle;

  @NonNull
  public final View vViewLine;

  /**
   * Only stores the references it is given and checks nothing. bind is the path that makes sure
   * every argument was found under the same root, so calling this directly with views from another
   * tree would leave fields pointing outside getRoot().
   */
  public AskBinderOrderConsultBinding(@NonNull ConstraintLayout rootView, @NonNull View lineView,
      @NonNull AppCompatImageView vAIvIcon, @NonNull AppCompatTextView vATvBindTeacherStr,
      @NonNull AppCompatTextView vATvBindTeacherTitle, @NonNull AppCompatTextView vATvContent,
      @NonNull AppCompatTextView vATvCopy, @NonNull AppCompatTextView vATvEndTimeDesc,
      @NonNull AppCompatTextView vATvEndTimeTitle, @NonNull AppCompatTextView vATvOrderNum,
      @NonNull AppCompatTextView vATvOrderNumTitle, @NonNull AppCompatTextView vATvPayPriceDesc,
      @NonNull AppCompatTextView vATvPayPriceTitle, @NonNull AppCompatTextView vATvPayTimeDesc,
      @NonNull AppCompatTextView vATvPayTimeTitle, @NonNull AppCompatTextView vATvProjectStr,
      @NonNull AppCompatTextView vATvProjectTitle, @NonNull AppCompatTextView vATvSeeOrder,
      @NonNull AppCompatTextView vATvStartTimeDesc, @NonNull AppCompatTextView vATvStartTimeTitle,
      @NonNull AppCompatTextView vATvStatusDesc, @NonNull AppCompatTextView vATvStatusTitle,
      @NonNull View vViewLine) {
    this.rootView = rootView;
    this.lineView = lineView;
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
    this.vATvProjectStr = vATvProjectStr;
    this.vATvProjectTitle = vATvProjectTitle;
    this.vATvSeeOrder = vATvSeeOrder;
    this.vATvStartTimeDesc = vATvStartTimeDesc;
    this.vATvStartTimeTitle = vATvStartTimeTitle;
    this.vATvStatusDesc = vATvStatusDesc;
    this.vATvStatusTitle = vATvStatusTitle;
    this.vViewLine = vViewLine;
  }

  /**
   * Returns the stored root, so every call gives the same instance that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes from XML have no parent to resolve
   * against, and the view is left unattached.
   */
  @NonNull
  public static AskBinderOrderConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is dereferenced
   * to add the view. A null parent is fine when attachToParent is false.
   */
  @NonNull
  public static AskBinderOrderConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching and attaches by hand below. This way inflate returns the
    // inflated root itself rather than the parent, which bind needs to find the children and cast
    // the root.
    View root = inflater.inflate(R.layout.lj_ask_binder_order_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids one by one, and the local id always holds the id being looked up, so the code
   * after the labeled block knows which id to report. For example, if vATvCopy is absent, the five
   * lookups before it succeed, id is left at R.id.vATvCopy, and the exception names that resource.
   */
  @NonNull
  public static AskBinderOrderConsultBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed check breaks out to the error path, while full success returns
    // from inside. Reaching the lines after the block therefore means a lookup failed.
    missingId: {
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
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

      id = R.id.vATvProjectStr;
      AppCompatTextView vATvProjectStr = ViewBindings.findChildViewById(rootView, id);
      if (vATvProjectStr == null) {
        break missingId;
      }

      id = R.id.vATvProjectTitle;
      AppCompatTextView vATvProjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (vATvProjectTitle == null) {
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

      id = R.id.vViewLine;
      View vViewLine = ViewBindings.findChildViewById(rootView, id);
      if (vViewLine == null) {
        break missingId;
      }

      // The root is cast unchecked here, after all child lookups passed. A root that is not a
      // ConstraintLayout ends in ClassCastException rather than the missing-view message.
      return new AskBinderOrderConsultBinding((ConstraintLayout) rootView, lineView, vAIvIcon,
          vATvBindTeacherStr, vATvBindTeacherTitle, vATvContent, vATvCopy, vATvEndTimeDesc,
          vATvEndTimeTitle, vATvOrderNum, vATvOrderNumTitle, vATvPayPriceDesc, vATvPayPriceTitle,
          vATvPayTimeDesc, vATvPayTimeTitle, vATvProjectStr, vATvProjectTitle, vATvSeeOrder,
          vATvStartTimeDesc, vATvStartTimeTitle, vATvStatusDesc, vATvStatusTitle, vViewLine);
    }
    // Runs only after a failed lookup, and turns the numeric id into its resource name so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
