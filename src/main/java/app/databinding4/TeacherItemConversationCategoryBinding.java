/*
 * View-binding holder for a conversation category item. inflate builds the item layout, and bind
 * finds the required tvName text view and wraps it with the ConstraintLayout root. If tvName is
 * absent, bind throws a NullPointerException naming its resource.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.lib_im.R;

public final class TeacherItemConversationCategoryBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView tvName;

  public TeacherItemConversationCategoryBinding(ConstraintLayout rootView,
      AppCompatTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TeacherItemConversationCategoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TeacherItemConversationCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the item's own ConstraintLayout. It is added by
    // hand only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.teacher_item_conversation_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TeacherItemConversationCategoryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is given a root that is not a
      // ConstraintLayout.
      return new TeacherItemConversationCategoryBinding((ConstraintLayout) rootView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
