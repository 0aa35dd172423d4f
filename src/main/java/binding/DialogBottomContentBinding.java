/*
 * Inflates or wraps one layout and exposes its LinearLayoutCompat root and eight required
 * descendant views as final fields. Both inflate overloads end in bind. bind resolves each child
 * id in a fixed order, then either builds the binding in one constructor call or throws, naming
 * the first id it could not find. Nothing is cached, so every call creates a new holder over the
 * tree it was given.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.centerservice.R;

public final class DialogBottomContentBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat because bind casts the given root to that class, and getRoot
   * returns this same object on every call.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final View centerEmptyView;

  @NonNull
  public final AppCompatTextView contentView;

  @NonNull
  public final View leftEmptyView;

  @NonNull
  public final View lineView;

  @NonNull
  public final AppCompatTextView noView;

  @NonNull
  public final View rightEmptyView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView yesView;

  public DialogBottomContentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View centerEmptyView, @NonNull AppCompatTextView contentView,
      @NonNull View leftEmptyView, @NonNull View lineView, @NonNull AppCompatTextView noView,
      @NonNull View rightEmptyView, @NonNull AppCompatTextView titleView,
      @NonNull AppCompatTextView yesView) {
    this.rootView = rootView;
    this.centerEmptyView = centerEmptyView;
    this.contentView = contentView;
    this.leftEmptyView = leftEmptyView;
    this.lineView = lineView;
    this.noView = noView;
    this.rightEmptyView = rightEmptyView;
    this.titleView = titleView;
    this.yesView = yesView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and gets no layout params from a container
   * until the caller adds it somewhere.
   */
  @NonNull
  public static DialogBottomContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent but return the
    // layout's own root, leaving attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.lj_service_dialog_bottom_content, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception below names the missing view.
    int id;
    // The success path returns from inside this block, so the code after it is reached only
    // through a break, that is, only after a failed lookup.
    missingId: {
      // Lookup order decides which id is reported: if content_view and yes_view are both absent,
      // the first break happens at content_view, so that is the id named.
      id = R.id.center_empty_view;
      View centerEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (centerEmptyView == null) {
        break missingId;
      }

      id = R.id.content_view;
      AppCompatTextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.left_empty_view;
      View leftEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (leftEmptyView == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.no_view;
      AppCompatTextView noView = ViewBindings.findChildViewById(rootView, id);
      if (noView == null) {
        break missingId;
      }

      id = R.id.right_empty_view;
      View rightEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (rightEmptyView == null) {
        break missingId;
      }

      id = R.id.title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.yes_view;
      AppCompatTextView yesView = ViewBindings.findChildViewById(rootView, id);
      if (yesView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat, even after all
      // eight children were found.
      return new DialogBottomContentBinding((LinearLayoutCompat) rootView, centerEmptyView,
          contentView, leftEmptyView, lineView, noView, rightEmptyView, titleView, yesView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which is what
    // the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
