/*
 * Binds a layout that pairs a title text view with a TagFlowLayout under a root ConstraintLayout.
 * Inflation and binding both end in bind, which resolves the title first and then the tag layout.
 * It throws as soon as either is absent, so callers either get both views or an exception.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.core.action.view.TagFlowLayout;

import oms.mmc.liba_power.R;

public final class AskBinderTeacherTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView vATvTitle;

  @NonNull
  public final TagFlowLayout vTagFlowLayoutType;

  public AskBinderTeacherTypeBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView vATvTitle, @NonNull TagFlowLayout vTagFlowLayoutType) {
    this.root = root;
    this.vATvTitle = vATvTitle;
    this.vTagFlowLayoutType = vTagFlowLayoutType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AskBinderTeacherTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskBinderTeacherTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and, when asked, adds the view to parent explicitly; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.lj_ask_binder_teacher_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskBinderTeacherTypeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call and falls through to the error path
    // with id naming the missing child.
    missingId: {
      id = R.id.vATvTitle;
      AppCompatTextView vATvTitle = ViewBindings.findChildViewById(rootView, id);
      if (vATvTitle == null) {
        break missingId;
      }

      id = R.id.vTagFlowLayoutType;
      TagFlowLayout vTagFlowLayoutType = ViewBindings.findChildViewById(rootView, id);
      if (vTagFlowLayoutType == null) {
        break missingId;
      }

      // rootView must be the ConstraintLayout root of this layout, since it is cast directly.
      return new AskBinderTeacherTypeBinding((ConstraintLayout) rootView, vATvTitle,
          vTagFlowLayoutType);
    }
    // For example, a layout lacking vTagFlowLayoutType fails here after vATvTitle was already
    // found, and the message names vTagFlowLayoutType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
