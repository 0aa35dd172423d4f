/*
 * Looks up the views of the teacher_permission_dialog layout without data binding: a LinearLayout
 * root, a cancel image, floating and notification setting buttons, their title and description
 * texts, and a title and subtitle. inflate creates the layout and hands the root to bind. bind
 * finds each child by id, in a fixed order, and fails fast on the first one it cannot find. The
 * result just holds the views, and getRoot returns the LinearLayout.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.lib_im.R;

public final class TeacherPermissionDialogBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView btnCancel;

  public final TextView btnFloatingSetting;

  public final TextView btnNotificationSetting;

  public final AppCompatTextView tvFloating;

  public final AppCompatTextView tvFloatingDesc;

  public final AppCompatTextView tvNotification;

  public final AppCompatTextView tvNotificationDesc;

  public final TextView tvSubTitle;

  public final TextView tvTitle;

  public TeacherPermissionDialogBinding(LinearLayout rootView,
      ImageView btnCancel, TextView btnFloatingSetting,
      TextView btnNotificationSetting, AppCompatTextView tvFloating,
      AppCompatTextView tvFloatingDesc, AppCompatTextView tvNotification,
      AppCompatTextView tvNotificationDesc, TextView tvSubTitle,
      TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnFloatingSetting = btnFloatingSetting;
    this.btnNotificationSetting = btnNotificationSetting;
    this.tvFloating = tvFloating;
    this.tvFloatingDesc = tvFloatingDesc;
    this.tvNotification = tvNotification;
    this.tvNotificationDesc = tvNotificationDesc;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TeacherPermissionDialogBinding inflate(LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static TeacherPermissionDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, then attaches manually below so that root stays the
    // inflated view and not the parent; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.teacher_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TeacherPermissionDialogBinding bind(View rootView) {
    int id;
    // The labeled block lets every failed lookup jump past the constructor call, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.btnCancel;
      // The lookup is typed by the assignment, so a view of the wrong class fails with a
      // ClassCastException, not the null path.
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnFloatingSetting;
      TextView btnFloatingSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnFloatingSetting == null) {
        break missingId;
      }

      id = R.id.btnNotificationSetting;
      TextView btnNotificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationSetting == null) {
        break missingId;
      }

      id = R.id.tvFloating;
      AppCompatTextView tvFloating = ViewBindings.findChildViewById(rootView, id);
      if (tvFloating == null) {
        break missingId;
      }

      id = R.id.tvFloatingDesc;
      AppCompatTextView tvFloatingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatingDesc == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      AppCompatTextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tvNotificationDesc;
      AppCompatTextView tvNotificationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationDesc == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new TeacherPermissionDialogBinding((LinearLayout) rootView, btnCancel,
          btnFloatingSetting, btnNotificationSetting, tvFloating, tvFloatingDesc, tvNotification,
          tvNotificationDesc, tvSubTitle, tvTitle);
    }
    // Turns the failing id into its resource name so the exception message names the view, for
    // example the tvTitle entry when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
