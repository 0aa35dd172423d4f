/*
 * Binds the lj_ask_binder_order_ai layout to typed view references without any data-binding
 * variables: a ConstraintLayout root and thirteen child views. Both inflate overloads end in bind,
 * which looks up every child by id. It either builds the binding or throws, naming the first id it
 * could not find. The instance holds nothing beyond its final view fields, so it stays usable for
 * as long as its root view does.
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

public final class LjAskBinderOrderAiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView vAIvIcon;

  @NonNull
  public final AppCompatTextView vATvAskDesc;

  @NonNull
  public final AppCompatTextView vATvAskDescTitle;

  @NonNull
  public final AppCompatTextView vATvContent;

  @NonNull
  public final AppCompatTextView vATvCopy;

  @NonNull
  public final AppCompatTextView vATvLineMoneyTitle;

  @NonNull
  public final AppCompatTextView vATvLineTimeTitle;

  @NonNull
  public final AppCompatTextView vATvOrderNum;

  @NonNull
  public final AppCompatTextView vATvOrderNumTitle;

  @NonNull
  public final AppCompatTextView vATvPriceStr;

  @NonNull
  public final AppCompatTextView vATvSeeOrder;

  @NonNull
  public final AppCompatTextView vATvTimeStr;

  /**
   * Typed as a plain View, so whatever view class carries this id in the layout is accepted.
   */
  @NonNull
  public final View vViewLine;

  /**
   * Takes the references as bind found them and performs no null checks of its own, so direct
   * construction relies on the caller honoring the NonNull annotations.
   */
  public LjAskBinderOrderAiBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView vAIvIcon, @NonNull AppCompatTextView vATvAskDesc,
      @NonNull AppCompatTextView vATvAskDescTitle, @NonNull AppCompatTextView vATvContent,
      @NonNull AppCompatTextView vATvCopy, @NonNull AppCompatTextView vATvLineMoneyTitle,
      @NonNull AppCompatTextView vATvLineTimeTitle, @NonNull AppCompatTextView vATvOrderNum,
      @NonNull AppCompatTextView vATvOrderNumTitle, @NonNull AppCompatTextView vATvPriceStr,
      @NonNull AppCompatTextView vATvSeeOrder, @NonNull AppCompatTextView vATvTimeStr,
      @NonNull View vViewLine) {
    this.rootView = rootView;
    this.vAIvIcon = vAIvIcon;
    this.vATvAskDesc = vATvAskDesc;
    this.vATvAskDescTitle = vATvAskDescTitle;
    this.vATvContent = vATvContent;
    this.vATvCopy = vATvCopy;
    this.vATvLineMoneyTitle = vATvLineMoneyTitle;
    this.vATvLineTimeTitle = vATvLineTimeTitle;
    this.vATvOrderNum = vATvOrderNum;
    this.vATvOrderNumTitle = vATvOrderNumTitle;
    this.vATvPriceStr = vATvPriceStr;
    this.vATvSeeOrder = vATvSeeOrder;
    this.vATvTimeStr = vATvTimeStr;
    this.vViewLine = vViewLine;
  }

  /**
   * Narrows ViewBinding's getRoot to ConstraintLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LjAskBinderOrderAiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to produce LayoutParams
    // from, so they take effect only once the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LjAskBinderOrderAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching it, so LayoutParams come from the parent, and
    // then attaches manually. If attachToParent is true, parent must be non-null or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.lj_ask_binder_order_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Child lookup runs on the new root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static LjAskBinderOrderAiBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by id.
    int id;
    // Labeled block: every break skips the return below, leaving id holding the resource id that
    // failed, for use in the error message.
    missingId: {
      id = R.id.vAIvIcon;
      AppCompatImageView vAIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (vAIvIcon == null) {
        break missingId;
      }

      id = R.id.vATvAskDesc;
      AppCompatTextView vATvAskDesc = ViewBindings.findChildViewById(rootView, id);
      if (vATvAskDesc == null) {
        break missingId;
      }

      id = R.id.vATvAskDescTitle;
      AppCompatTextView vATvAskDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (vATvAskDescTitle == null) {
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

      id = R.id.vATvLineMoneyTitle;
      AppCompatTextView vATvLineMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (vATvLineMoneyTitle == null) {
        break missingId;
      }

      id = R.id.vATvLineTimeTitle;
      AppCompatTextView vATvLineTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (vATvLineTimeTitle == null) {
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

      id = R.id.vATvPriceStr;
      AppCompatTextView vATvPriceStr = ViewBindings.findChildViewById(rootView, id);
      if (vATvPriceStr == null) {
        break missingId;
      }

      id = R.id.vATvSeeOrder;
      AppCompatTextView vATvSeeOrder = ViewBindings.findChildViewById(rootView, id);
      if (vATvSeeOrder == null) {
        break missingId;
      }

      id = R.id.vATvTimeStr;
      AppCompatTextView vATvTimeStr = ViewBindings.findChildViewById(rootView, id);
      if (vATvTimeStr == null) {
        break missingId;
      }

      id = R.id.vViewLine;
      View vViewLine = ViewBindings.findChildViewById(rootView, id);
      if (vViewLine == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root cast throws a ClassCastException
      // if the layout's top view is not a ConstraintLayout.
      return new LjAskBinderOrderAiBinding((ConstraintLayout) rootView, vAIvIcon, vATvAskDesc,
          vATvAskDescTitle, vATvContent, vATvCopy, vATvLineMoneyTitle, vATvLineTimeTitle, vATvOrderNum,
          vATvOrderNumTitle, vATvPriceStr, vATvSeeOrder, vATvTimeStr, vViewLine);
    }
    // getResourceName gives the full package:type/entry name. For example, a missing vATvCopy is
    // reported by that resource name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
