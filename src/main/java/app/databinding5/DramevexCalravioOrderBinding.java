/*
 * Binds the order fragment layout. Its FrameLayout root holds a login block, a login TextView, a
 * LinearLayout stored in the field frameLayout, a TabLayout, an icon TextView and a ViewPager2.
 * Inflation creates the view detached and adds it to the parent only on request. bind resolves the
 * six children in declaration order before building the instance.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import oms.mmc.fortunetelling.corelibrary.R;

/**
 * View binding for dramevex_fragment_calravio_order; every listed child is required, and binding fails
 * when any one is absent.
 */
public final class DramevexCalravioOrderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ConstraintLayout blockLogin;

  @NonNull
  public final TextView btnLogin;

  /**
   * Holds a LinearLayout, which is the type the bind lookup for R.id.frameLayout expects.
   */
  @NonNull
  public final LinearLayout frameLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final ViewPager2 viewPage2;

  public DramevexCalravioOrderBinding(@NonNull FrameLayout root,
      @NonNull ConstraintLayout blockLogin, @NonNull TextView btnLogin,
      @NonNull LinearLayout frameLayout, @NonNull TabLayout tabLayout, @NonNull TextView tvIcon,
      @NonNull ViewPager2 viewPage2) {
    this.root = root;
    this.blockLogin = blockLogin;
    this.btnLogin = btnLogin;
    this.frameLayout = frameLayout;
    this.tabLayout = tabLayout;
    this.tvIcon = tvIcon;
    this.viewPage2 = viewPage2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DramevexCalravioOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DramevexCalravioOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and added by hand, so it is never attached twice. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dramevex_fragment_calravio_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DramevexCalravioOrderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null, leaving that view's id in id. If
    // blockLogin and btnLogin resolve but frameLayout does not, the exception names the
    // frameLayout resource.
    missingId: {
      id = R.id.blockLogin;
      ConstraintLayout blockLogin = ViewBindings.findChildViewById(rootView, id);
      if (blockLogin == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      LinearLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvIcon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.viewPage2;
      ViewPager2 viewPage2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPage2 == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new DramevexCalravioOrderBinding((FrameLayout) rootView, blockLogin, btnLogin,
          frameLayout, tabLayout, tvIcon, viewPage2);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
