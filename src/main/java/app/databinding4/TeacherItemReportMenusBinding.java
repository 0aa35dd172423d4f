/*
 * Binds the teacher_item_report_menus layout, whose root is a single AppCompatTextView, so
 * rootView and tvMenu refer to the same view.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import oms.mmc.lib_im.R;

public final class TeacherItemReportMenusBinding implements ViewBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMenu;

  public TeacherItemReportMenusBinding(@NonNull androidx.appcompat.widget.AppCompatTextView rootView,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvMenu) {
    this.rootView = rootView;
    this.tvMenu = tvMenu;
  }

  @Override
  @NonNull
  public androidx.appcompat.widget.AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherItemReportMenusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherItemReportMenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then adds the view itself when attachToParent is true; a null
    // parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.teacher_item_report_menus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherItemReportMenusBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the root is not an AppCompatTextView.
    androidx.appcompat.widget.AppCompatTextView tvMenu = (androidx.appcompat.widget.AppCompatTextView) rootView;

    return new TeacherItemReportMenusBinding(tvMenu,
        tvMenu);
  }
}
