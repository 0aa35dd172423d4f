/*
 * Binds the login screen layout: a ConstraintLayout root holding three image views, a Space, a
 * TabLayout and a ViewPager2. The inflate overloads inflate the layout detached, optionally add it
 * to the given parent, and pass the root to bind. bind resolves each child by id in a fixed order
 * and builds the binding only when all six are found.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import oms.mmc.fortunetelling.corelibrary.R;

public final class CoreLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView btnCancel;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivShapeBg;

  @NonNull
  public final Space space;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  public CoreLoginBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView btnCancel,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivShapeBg,
      @NonNull Space space, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.ivBg = ivBg;
    this.ivShapeBg = ivShapeBg;
    this.space = space;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CoreLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps attachment under this method's control. With
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.core_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in the shared variable before searching, so after a break out of
    // the labeled block the error names the first missing view. For example, if btnCancel and ivBg
    // are found but ivShapeBg is not, id holds R.id.ivShapeBg when the exception is thrown.
    missingId: {
      id = R.id.btnCancel;
      AppCompatImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivShapeBg;
      AppCompatImageView ivShapeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivShapeBg == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type makes bind
      // throw ClassCastException.
      return new CoreLoginBinding((ConstraintLayout) rootView, btnCancel, ivBg, ivShapeBg, space,
          tabLayout, viewPager2);
    }
    // Reached only through break, so id is always assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
