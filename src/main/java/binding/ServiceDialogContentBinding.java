/*
 * Wraps the service dialog content layout and gives typed access to its root LinearLayoutCompat,
 * its title, content, yes and no text views, and three spacer views. Both inflate overloads route
 * through bind. bind looks up each child by id and either returns a fully populated binding or
 * throws with the name of the first id it could not find. Every field is final and set once in the
 * constructor, so a binding keeps pointing at the same view tree.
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

public final class ServiceDialogContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final View centerEmptyView;

  @NonNull
  public final AppCompatTextView contentView;

  @NonNull
  public final View leftEmptyView;

  @NonNull
  public final AppCompatTextView noView;

  @NonNull
  public final View rightEmptyView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView yesView;

  /**
   * Stores the views as given, without checking them; bind is the path that ensures every argument
   * was actually found.
   */
  public ServiceDialogContentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View centerEmptyView, @NonNull AppCompatTextView contentView,
      @NonNull View leftEmptyView, @NonNull AppCompatTextView noView,
      @NonNull View rightEmptyView, @NonNull AppCompatTextView titleView,
      @NonNull AppCompatTextView yesView) {
    this.rootView = rootView;
    this.centerEmptyView = centerEmptyView;
    this.contentView = contentView;
    this.leftEmptyView = leftEmptyView;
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

  @NonNull
  public static ServiceDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and then adds the view by hand, so the returned root
    // is the layout's own root and not the parent. Passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.lj_service_dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceDialogContentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Labeled block: a missing view breaks out early, skips the constructor call and reaches the
    // error path while id still holds the failing id. Lookups run in a fixed order, so if several
    // views are absent only the first one in that order is reported.
    missingId: {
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

      // The root must itself be a LinearLayoutCompat; any other root type fails this cast with
      // ClassCastException.
      return new ServiceDialogContentBinding((LinearLayoutCompat) rootView, centerEmptyView,
          contentView, leftEmptyView, noView, rightEmptyView, titleView, yesView);
    }
    // Turns the numeric id into its full resource name so the exception message names the view
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
