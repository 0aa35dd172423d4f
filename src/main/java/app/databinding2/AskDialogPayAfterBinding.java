/*
 * Holds typed references to the root and seven child views of the lj_ask_dialog_pay_after layout.
 * It uses plain view binding, so nothing here observes data or rebinds. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up each child by id in a fixed order and
 * either returns a binding whose fields are all non-null or throws, naming the first id it could
 * not find.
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

public final class AskDialogPayAfterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView descView;

  @NonNull
  public final AppCompatTextView helpView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatImageView imgView;

  @NonNull
  public final AppCompatTextView lineView;

  @NonNull
  public final AppCompatTextView lineView2;

  @NonNull
  public final AppCompatTextView nameView;

  /**
   * Only stores the views; inflate and bind make sure every argument came from the same tree.
   */
  public AskDialogPayAfterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descView, @NonNull AppCompatTextView helpView,
      @NonNull AppCompatImageView iconView, @NonNull AppCompatImageView imgView,
      @NonNull AppCompatTextView lineView, @NonNull AppCompatTextView lineView2,
      @NonNull AppCompatTextView nameView) {
    this.root = rootView;
    this.descView = descView;
    this.helpView = helpView;
    this.iconView = iconView;
    this.imgView = imgView;
    this.lineView = lineView;
    this.lineView2 = lineView2;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static AskDialogPayAfterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskDialogPayAfterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that it returns the layout root rather than parent; parent
    // still supplies layout parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.lj_ask_dialog_pay_after, parent, false);
    // When attachToParent is true, parent must be non-null for addView to work.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskDialogPayAfterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that failed,
    // so the message below names that view; reaching the return means all seven were found.
    missingId: {
      id = R.id.desc_view;
      AppCompatTextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.help_view;
      AppCompatTextView helpView = ViewBindings.findChildViewById(rootView, id);
      if (helpView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.img_view;
      AppCompatImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.line_view;
      AppCompatTextView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.line_view2;
      AppCompatTextView lineView2 = ViewBindings.findChildViewById(rootView, id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.name_view;
      AppCompatTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AskDialogPayAfterBinding((ConstraintLayout) rootView, descView, helpView,
          iconView, imgView, lineView, lineView2, nameView);
    }
    // getResourceName turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
