/*
 * Holds typed references to the lj_tarot_activity_fate layout: a LinearLayout root with a
 * BaseTopView, a SelfTabView and a ViewPager2. inflate builds the tree and delegates to bind,
 * which finds the three children by id in order. bind fails with a NullPointerException naming the
 * first one that is missing.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tarot.widget.SelfTabView;

public final class TarotActivityFateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BaseTopView vBaseTopView;

  @NonNull
  public final SelfTabView vSelfTab;

  /**
   * Only the pager reference is kept; this class sets no adapter on it.
   */
  @NonNull
  public final ViewPager2 vVp2Content;

  public TarotActivityFateBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTopView vBaseTopView, @NonNull SelfTabView vSelfTab,
      @NonNull ViewPager2 vVp2Content) {
    this.rootView = rootView;
    this.vBaseTopView = vBaseTopView;
    this.vSelfTab = vSelfTab;
    this.vVp2Content = vVp2Content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TarotActivityFateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TarotActivityFateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root, which bind requires. When
    // attachToParent is true, the parent must be non-null because it is used to add the view.
    View root = inflater.inflate(R.layout.lj_tarot_activity_fate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the id of the current lookup. A failure at vSelfTab, for example, leaves id at
   * R.id.vSelfTab, and the message below reports that view.
   */
  @NonNull
  public static TarotActivityFateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vBaseTopView;
      BaseTopView vBaseTopView = ViewBindings.findChildViewById(rootView, id);
      if (vBaseTopView == null) {
        break missingId;
      }

      id = R.id.vSelfTab;
      SelfTabView vSelfTab = ViewBindings.findChildViewById(rootView, id);
      if (vSelfTab == null) {
        break missingId;
      }

      id = R.id.vVp2Content;
      ViewPager2 vVp2Content = ViewBindings.findChildViewById(rootView, id);
      if (vVp2Content == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a LinearLayout gives ClassCastException instead of the
      // missing-view error.
      return new TarotActivityFateBinding((LinearLayout) rootView, vBaseTopView, vSelfTab,
          vVp2Content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
