/*
 * Gives typed access to a layout whose root is a LinearLayout holding one required child
 * LinearLayout. Each inflate call inflates without attaching, adds the view to the parent only
 * when asked, then passes it to bind. bind looks the child up by id and either builds the binding
 * or throws with the id's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.dramevex.plug.R;

public final class DramevexScoreStateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout vLlUser;

  public DramevexScoreStateBinding(@NonNull LinearLayout root, @NonNull LinearLayout vLlUser) {
    this.root = root;
    this.vLlUser = vLlUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DramevexScoreStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DramevexScoreStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false always returns the layout root itself, which bind needs;
    // attaching is done by hand just below.
    View root = inflater.inflate(R.layout.dramevex_score_state_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DramevexScoreStateBinding bind(@NonNull View rootView) {
    int id;
    // A child that is found returns inside this labeled block. Only a missing child breaks out to
    // the throw after it.
    missingId: {
      id = R.id.vLlUser;
      LinearLayout vLlUser = ViewBindings.findChildViewById(rootView, id);
      if (vLlUser == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new DramevexScoreStateBinding((LinearLayout) rootView, vLlUser);
    }
    // Turns the numeric id into its resource name so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
