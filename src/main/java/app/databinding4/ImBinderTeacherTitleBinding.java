/*
 * Binds the teacher title layout to a typed holder. inflate builds the view tree, and bind looks
 * up the required content_view text view, then wraps it together with the root. If content_view is
 * absent, bind throws a NullPointerException that names the missing resource ID.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.lib_im.R;

public final class ImBinderTeacherTitleBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final AppCompatTextView contentView;

  public ImBinderTeacherTitleBinding(FrameLayout rootView,
      AppCompatTextView contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ImBinderTeacherTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImBinderTeacherTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and added by hand afterwards, so root is always the
    // layout's own root, which bind then casts to FrameLayout. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.im_binder_teacher_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImBinderTeacherTitleBinding bind(View rootView) {
    int id;
    // A missing child breaks out of this labeled block with id still holding the ID that failed,
    // which the error message below reports.
    missingId: {
      id = R.id.content_view;
      AppCompatTextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      return new ImBinderTeacherTitleBinding((FrameLayout) rootView, contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
