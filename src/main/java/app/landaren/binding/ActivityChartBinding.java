/*
 * Inflates the chart screen layout, or takes an existing root, and holds typed references to its
 * TabLayout and ViewPager2. Both inflate overloads end in bind, which fails with a
 * NullPointerException naming the first required child id it cannot find.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import oms.mmc.liba_bzpp.R;

public final class ActivityChartBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TabLayout vTlChart;

  public final ViewPager2 vVp2Chart;

  public ActivityChartBinding(LinearLayout rootView, TabLayout vTlChart,
      ViewPager2 vVp2Chart) {
    this.rootView = rootView;
    this.vTlChart = vTlChart;
    this.vVp2Chart = vVp2Chart;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityChartBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityChartBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added afterwards, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lj_bzpp_activity_innate_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityChartBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id being searched, so
    // the message below names exactly the missing view.
    missingId: {
      id = R.id.vTlChart;
      TabLayout vTlChart = ViewBindings.findChildViewById(rootView, id);
      if (vTlChart == null) {
        break missingId;
      }

      id = R.id.vVp2Chart;
      ViewPager2 vVp2Chart = ViewBindings.findChildViewById(rootView, id);
      if (vVp2Chart == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout root has to be a LinearLayout.
      return new ActivityChartBinding((LinearLayout) rootView, vTlChart, vVp2Chart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
