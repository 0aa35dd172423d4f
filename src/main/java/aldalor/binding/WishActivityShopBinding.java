/*
 * Wraps the views of the shop screen layout in typed fields so callers need not look each one up.
 * Both inflate overloads build the tree from lj_wish_activity_shop and pass its root to bind. bind
 * resolves the five required children by id and stores them with the root in an immutable
 * instance, and getRoot hands that root back for use as the screen content.
 */
package aldalor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.aldalor.R;

public final class WishActivityShopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BaseTopView vBaseTopView;

  @NonNull
  public final ImageView vIvBg;

  @NonNull
  public final RecyclerView vRvType;

  @NonNull
  public final TextView vTvManage;

  @NonNull
  public final ViewPager2 vVp2;

  public WishActivityShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseTopView vBaseTopView, @NonNull ImageView vIvBg, @NonNull RecyclerView vRvType,
      @NonNull TextView vTvManage, @NonNull ViewPager2 vVp2) {
    this.rootView = rootView;
    this.vBaseTopView = vBaseTopView;
    this.vIvBg = vIvBg;
    this.vRvType = vRvType;
    this.vTvManage = vTvManage;
    this.vVp2 = vVp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WishActivityShopBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishActivityShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes bind receive the layout's own root rather than the parent,
    // and the root is added by hand afterwards. When attachToParent is true the parent must not be
    // null, because addView is called on it.
    View root = inflater.inflate(R.layout.lj_wish_activity_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishActivityShopBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching and the lookups stop at the first miss, so a
    // break out of this block leaves id holding the first required child that was not found.
    missingId: {
      id = R.id.vBaseTopView;
      BaseTopView vBaseTopView = ViewBindings.findChildViewById(rootView, id);
      if (vBaseTopView == null) {
        break missingId;
      }

      id = R.id.vIvBg;
      ImageView vIvBg = ViewBindings.findChildViewById(rootView, id);
      if (vIvBg == null) {
        break missingId;
      }

      id = R.id.vRvType;
      RecyclerView vRvType = ViewBindings.findChildViewById(rootView, id);
      if (vRvType == null) {
        break missingId;
      }

      id = R.id.vTvManage;
      TextView vTvManage = ViewBindings.findChildViewById(rootView, id);
      if (vTvManage == null) {
        break missingId;
      }

      id = R.id.vVp2;
      ViewPager2 vVp2 = ViewBindings.findChildViewById(rootView, id);
      if (vVp2 == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout; any other root type fails here with
      // a ClassCastException.
      return new WishActivityShopBinding((ConstraintLayout) rootView, vBaseTopView, vIvBg, vRvType,
          vTvManage, vVp2);
    }
    // The resource name makes the message readable: a missing vIvBg is reported by its full name,
    // in the form package:id/vIvBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
