/*
 * View binding for teacher_activity_user_order_record that returns its LinearLayout root with the
 * tab layout, top bar and ViewPager2 inside it. inflate always inflates detached and adds the root
 * to the parent only when attachToParent is true. bind then resolves the three children by id and
 * throws a NullPointerException naming the first one it cannot find.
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

import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.lib_im.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserOrderRecordBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final BaseTopView vBaseTopView;

  @NonNull
  public final ViewPager2 viewPager2;

  public UserOrderRecordBinding2(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull BaseTopView vBaseTopView,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.vBaseTopView = vBaseTopView;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserOrderRecordBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout parameters are applied to the root and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserOrderRecordBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView, so callers passing true must
    // supply a parent.
    View root = inflater.inflate(R.layout.teacher_activity_user_order_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserOrderRecordBinding2 bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tabLayout, vBaseTopView, viewPager2 and stop at the first miss.
    // Only one missing id is reported even if several are absent.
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

      // The cast requires the inflated root to be a LinearLayout.
      return new UserOrderRecordBinding2((LinearLayout) rootView, tabLayout, vBaseTopView,
          viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
