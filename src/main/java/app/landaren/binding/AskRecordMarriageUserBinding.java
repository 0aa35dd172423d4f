/*
 * Keeps direct references to the views of one layout: a ConstraintLayout root with a female and a
 * male side, each holding an ImageView, a TextView and a birthday TextView. Both inflate overloads
 * create the layout and pass its root to bind, which finds every child by ID once and builds the
 * instance. bind can also wrap a view that was inflated elsewhere. Every field is final and is set
 * once by the constructor.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import oms.mmc.liba_bzpp.R;

public final class AskRecordMarriageUserBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Layout root; bind casts the given view to ConstraintLayout, so a root of any other type fails
   * with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView vIvFemale;

  @NonNull
  public final ImageView vIvMale;

  @NonNull
  public final TextView vTvFemale;

  @NonNull
  public final TextView vTvFemaleBirthday;

  @NonNull
  public final TextView vTvMale;

  @NonNull
  public final TextView vTvMaleBirthday;

  public AskRecordMarriageUserBinding(@NonNull ConstraintLayout root, @NonNull ImageView vIvFemale,
      @NonNull ImageView vIvMale, @NonNull TextView vTvFemale,
      @NonNull TextView vTvFemaleBirthday, @NonNull TextView vTvMale,
      @NonNull TextView vTvMaleBirthday) {
    this.root = root;
    this.vIvFemale = vIvFemale;
    this.vIvMale = vIvMale;
    this.vTvFemale = vTvFemale;
    this.vTvFemaleBirthday = vTvFemaleBirthday;
    this.vTvMale = vTvMale;
    this.vTvMaleBirthday = vTvMaleBirthday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AskRecordMarriageUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskRecordMarriageUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent. Attaching is done by hand below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lj_bzpp_binder_ask_record_marriage_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskRecordMarriageUserBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so breaking out on a missing view leaves id
    // set to that view's ID. The lookup order decides which missing view is reported first.
    missingId: {
      id = R.id.vIvFemale;
      ImageView vIvFemale = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vIvFemale == null) {
        break missingId;
      }

      id = R.id.vIvMale;
      ImageView vIvMale = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vIvMale == null) {
        break missingId;
      }

      id = R.id.vTvFemale;
      TextView vTvFemale = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vTvFemale == null) {
        break missingId;
      }

      id = R.id.vTvFemaleBirthday;
      TextView vTvFemaleBirthday = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vTvFemaleBirthday == null) {
        break missingId;
      }

      id = R.id.vTvMale;
      TextView vTvMale = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vTvMale == null) {
        break missingId;
      }

      id = R.id.vTvMaleBirthday;
      TextView vTvMaleBirthday = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vTvMaleBirthday == null) {
        break missingId;
      }

      return new AskRecordMarriageUserBinding((ConstraintLayout) rootView, vIvFemale, vIvMale,
          vTvFemale, vTvFemaleBirthday, vTvMale, vTvMaleBirthday);
    }
    // Converts the numeric ID into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
