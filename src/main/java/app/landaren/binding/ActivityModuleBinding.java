/*
 * Wraps the inflated module layout, a LinearLayout root holding six AppCompatButton children, so
 * callers reach each button through a typed final field instead of repeated lookups. Both inflate
 * overloads end in bind. bind looks up the six buttons by id, in order, and builds the binding
 * only when all six are found. If an id cannot be found, it is turned into its resource name and
 * reported through a NullPointerException.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import oms.mmc.liba_bzpp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityModuleBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatButton vAcb1;

  public final AppCompatButton vAcb2;

  public final AppCompatButton vAcb3;

  public final AppCompatButton vAcb4;

  public final AppCompatButton vAcb5;

  public final AppCompatButton vAcb6;

  public ActivityModuleBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton vAcb1,
      @NonNull AppCompatButton vAcb2, @NonNull AppCompatButton vAcb3,
      @NonNull AppCompatButton vAcb4, @NonNull AppCompatButton vAcb5,
      @NonNull AppCompatButton vAcb6) {
    this.rootView = rootView;
    this.vAcb1 = vAcb1;
    this.vAcb2 = vAcb2;
    this.vAcb3 = vAcb3;
    this.vAcb4 = vAcb4;
    this.vAcb5 = vAcb5;
    this.vAcb6 = vAcb6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's XML layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. This way
    // bind receives the layout root, not the parent that an attaching inflate would return. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.lj_bzpp_activity_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModuleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so breaking out of this block leaves id naming the
    // button that was missing. Example: if vAcb3 is absent, vAcb1 and vAcb2 are found, id holds
    // R.id.vAcb3, and the exception names that resource.
    missingId: {
      id = R.id.vAcb1;
      AppCompatButton vAcb1 = ViewBindings.findChildViewById(rootView, id);
      if (vAcb1 == null) {
        break missingId;
      }

      id = R.id.vAcb2;
      AppCompatButton vAcb2 = ViewBindings.findChildViewById(rootView, id);
      if (vAcb2 == null) {
        break missingId;
      }

      id = R.id.vAcb3;
      AppCompatButton vAcb3 = ViewBindings.findChildViewById(rootView, id);
      if (vAcb3 == null) {
        break missingId;
      }

      id = R.id.vAcb4;
      AppCompatButton vAcb4 = ViewBindings.findChildViewById(rootView, id);
      if (vAcb4 == null) {
        break missingId;
      }

      id = R.id.vAcb5;
      AppCompatButton vAcb5 = ViewBindings.findChildViewById(rootView, id);
      if (vAcb5 == null) {
        break missingId;
      }

      id = R.id.vAcb6;
      AppCompatButton vAcb6 = ViewBindings.findChildViewById(rootView, id);
      if (vAcb6 == null) {
        break missingId;
      }

      // The cast requires the inflated root itself to be a LinearLayout; any other view type fails
      // here with a ClassCastException.
      return new ActivityModuleBinding((LinearLayout) rootView, vAcb1, vAcb2, vAcb3, vAcb4, vAcb5,
          vAcb6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
