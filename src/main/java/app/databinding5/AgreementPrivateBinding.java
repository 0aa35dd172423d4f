/*
 * Wraps the agreement layout, whose root is a LinearLayout with one required WebView child. Both
 * inflate overloads inflate the layout detached, add it to the parent only on request, and pass it
 * to bind, which looks up the child and throws when it is absent.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.fortunetelling.corelibrary.R;

public final class AgreementPrivateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final WebView vWV;

  public AgreementPrivateBinding(@NonNull LinearLayout root, @NonNull WebView vWV) {
    this.root = root;
    this.vWV = vWV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AgreementPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means the view is added at most once, by the line below. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.lj_core_activity_agreement_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementPrivateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vWV;
      WebView vWV = ViewBindings.findChildViewById(rootView, id);
      if (vWV == null) {
        break missingId;
      }

      return new AgreementPrivateBinding((LinearLayout) rootView, vWV);
    }
    // Reports the resource name of the id that failed, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
