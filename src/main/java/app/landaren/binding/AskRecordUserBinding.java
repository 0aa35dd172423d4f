/*
 * Binds typed fields to the child views of layout R.layout.lj_bzpp_binder_ask_record_user. Both
 * inflate overloads inflate the layout and hand its root to bind; bind can also be called on a
 * root that is already inflated. bind looks up four child views by ID and throws as soon as one is
 * missing, so a returned instance always has every field filled.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.liba_bzpp.R;

public final class AskRecordUserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView vIvMale;

  @NonNull
  public final ImageView vIvSex;

  @NonNull
  public final TextView vTvBirthday;

  @NonNull
  public final TextView vTvMale;

  public AskRecordUserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView vIvMale,
      @NonNull ImageView vIvSex, @NonNull TextView vTvBirthday, @NonNull TextView vTvMale) {
    this.rootView = rootView;
    this.vIvMale = vIvMale;
    this.vIvSex = vIvSex;
    this.vTvBirthday = vTvBirthday;
    this.vTvMale = vTvMale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AskRecordUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskRecordUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so that the parent, when given, only supplies
    // layout params. Attaching is then done with addView, so bind still receives the layout's own
    // root and not the parent. When attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.lj_bzpp_binder_ask_record_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskRecordUserBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break therefore leaves id naming the
    // first view that was not found, and the exception below reports that resource name.
    missingId: {
      id = R.id.vIvMale;
      ImageView vIvMale = ViewBindings.findChildViewById(rootView, id);
      if (vIvMale == null) {
        break missingId;
      }

      id = R.id.vIvSex;
      ImageView vIvSex = ViewBindings.findChildViewById(rootView, id);
      if (vIvSex == null) {
        break missingId;
      }

      id = R.id.vTvBirthday;
      TextView vTvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (vTvBirthday == null) {
        break missingId;
      }

      id = R.id.vTvMale;
      TextView vTvMale = ViewBindings.findChildViewById(rootView, id);
      if (vTvMale == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new AskRecordUserBinding((ConstraintLayout) rootView, vIvMale, vIvSex, vTvBirthday,
          vTvMale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
