/*
 * View binding for the history record screen. It inflates or wraps a LinearLayout root and looks
 * up a tab layout, a top bar and a ViewPager2 by id. A required child that is missing fails fast
 * with an exception naming its id.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.lib_im.R;

public final class HistoryRecordBinding implements ViewBinding {
  public final LinearLayout root;

  public final TabLayout tabLayout;

  public final BaseTopView vBaseTopView;

  public final ViewPager2 viewPager2;

  public HistoryRecordBinding(LinearLayout rootView, TabLayout tabLayout,
      BaseTopView vBaseTopView, ViewPager2 viewPager2) {
    this.root = rootView;
    this.tabLayout = tabLayout;
    this.vBaseTopView = vBaseTopView;
    this.viewPager2 = viewPager2;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static HistoryRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HistoryRecordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching it and is then added by hand. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.teacher_activity_history_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HistoryRecordBinding bind(View rootView) {
    int id;
    // id always holds the id that was last looked up. The first missing child breaks out of the
    // block, and that id's resource name goes into the exception.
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

      // Reaching this line means all three children were found. The cast requires the layout's
      // root to be a LinearLayout.
      return new HistoryRecordBinding((LinearLayout) rootView, tabLayout, vBaseTopView, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
