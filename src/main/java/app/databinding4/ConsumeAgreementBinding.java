/*
 * Gives typed access to the views of a dialog layout: a check box, two image views, three text
 * views and a nested scroll view, all under a ConstraintLayout root. Inflation always inflates
 * detached, optionally adds the result to the parent, then hands the root to bind. bind looks each
 * required id up in turn. It either builds the binding or throws with the resource name of the
 * first id it could not find.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import oms.mmc.lib_im.R;

public final class ConsumeAgreementBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatCheckBox vACbAgreement;

  public final AppCompatImageView vAIvBg;

  public final AppCompatImageView vAIvClose;

  public final AppCompatTextView vATvContent;

  public final AppCompatTextView vATvGo;

  public final AppCompatTextView vATvTitle;

  public final NestedScrollView vNsl;

  public ConsumeAgreementBinding(ConstraintLayout rootView,
      AppCompatCheckBox vACbAgreement, AppCompatImageView vAIvBg,
      AppCompatImageView vAIvClose, AppCompatTextView vATvContent,
      AppCompatTextView vATvGo, AppCompatTextView vATvTitle,
      NestedScrollView vNsl) {
    this.rootView = rootView;
    this.vACbAgreement = vACbAgreement;
    this.vAIvBg = vAIvBg;
    this.vAIvClose = vAIvClose;
    this.vATvContent = vATvContent;
    this.vATvGo = vATvGo;
    this.vATvTitle = vATvTitle;
    this.vNsl = vNsl;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ConsumeAgreementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ConsumeAgreementBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // parameters and the view is added by hand; with attachToParent true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.im_dialog_consume_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConsumeAgreementBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the failing id,
    // so the code after the block knows which view was missing; for example, if vAIvClose is
    // absent, the lookups of the four later ids never run.
    missingId: {
      id = R.id.vACbAgreement;
      AppCompatCheckBox vACbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (vACbAgreement == null) {
        break missingId;
      }

      id = R.id.vAIvBg;
      AppCompatImageView vAIvBg = ViewBindings.findChildViewById(rootView, id);
      if (vAIvBg == null) {
        break missingId;
      }

      id = R.id.vAIvClose;
      AppCompatImageView vAIvClose = ViewBindings.findChildViewById(rootView, id);
      if (vAIvClose == null) {
        break missingId;
      }

      id = R.id.vATvContent;
      AppCompatTextView vATvContent = ViewBindings.findChildViewById(rootView, id);
      if (vATvContent == null) {
        break missingId;
      }

      id = R.id.vATvGo;
      AppCompatTextView vATvGo = ViewBindings.findChildViewById(rootView, id);
      if (vATvGo == null) {
        break missingId;
      }

      id = R.id.vATvTitle;
      AppCompatTextView vATvTitle = ViewBindings.findChildViewById(rootView, id);
      if (vATvTitle == null) {
        break missingId;
      }

      id = R.id.vNsl;
      NestedScrollView vNsl = ViewBindings.findChildViewById(rootView, id);
      if (vNsl == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new ConsumeAgreementBinding((ConstraintLayout) rootView, vACbAgreement, vAIvBg,
          vAIvClose, vATvContent, vATvGo, vATvTitle, vNsl);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
