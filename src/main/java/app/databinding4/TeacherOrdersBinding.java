/*
 * Holds direct references to the three child views of the orders screen layout, whose root is a
 * LinearLayout, with no bindable variables or rebinding. inflate builds the layout and hands it to
 * bind. bind looks up each child by id and either returns a new instance or throws, naming the
 * first id it could not find.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.lib_im.R;

public final class TeacherOrdersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final BaseTopView vBaseTopView;

  @NonNull
  public final ViewPager2 viewPager2;

  public TeacherOrdersBinding(@NonNull LinearLayout root, @NonNull TabLayout tabLayout,
      @NonNull BaseTopView vBaseTopView, @NonNull ViewPager2 viewPager2) {
    // The root is kept so that getRoot returns the layout's own top view rather than any parent.
    this.root = root;
    this.tabLayout = tabLayout;
    this.vBaseTopView = vBaseTopView;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TeacherOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes this call return the layout root rather than the parent,
    // which bind needs; when attachToParent is true, the view is then added by hand, and a null
    // parent fails here with NullPointerException.
    View root = inflater.inflate(R.layout.teacher_activity_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherOrdersBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first miss, reports the id that was not found.
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vBaseTopView;
      BaseTopView vBaseTopView = ViewBindings.findChildViewById(rootView, id);
      if (vBaseTopView == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root fails with
      // ClassCastException.
      return new TeacherOrdersBinding((LinearLayout) rootView, tabLayout, vBaseTopView, viewPager2);
    }
    // The label is reached only through a break, and id still holds the last id tried, which is
    // the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
