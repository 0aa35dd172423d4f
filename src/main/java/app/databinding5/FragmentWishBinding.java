/*
 * Holds direct references to the views of the core_fragment_wish_ce layout, with no variables and
 * no rebinding. inflate builds the view tree, and bind then looks up each required child by id. If
 * all seven are found, they go into final fields. Otherwise a NullPointerException names the first
 * missing id. getRoot() returns the outer ConstraintLayout given to the constructor.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.fortunetelling.corelibrary.R;

public final class FragmentWishBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView messageCountView;

  public final AppCompatImageView messageIconView;

  public final AppCompatImageView searcherIconView;

  public final AppCompatImageView topImgView;

  public final ConstraintLayout topTitleLayout;

  public final BaseTopView topTitleView;

  public final ViewPager2 vVp2;

  public FragmentWishBinding(ConstraintLayout rootView,
      AppCompatTextView messageCountView, AppCompatImageView messageIconView,
      AppCompatImageView searcherIconView, AppCompatImageView topImgView,
      ConstraintLayout topTitleLayout, BaseTopView topTitleView,
      ViewPager2 vVp2) {
    this.rootView = rootView;
    this.messageCountView = messageCountView;
    this.messageIconView = messageIconView;
    this.searcherIconView = searcherIconView;
    this.topImgView = topImgView;
    this.topTitleLayout = topTitleLayout;
    this.topTitleView = topTitleView;
    this.vVp2 = vVp2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentWishBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentWishBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root,
    // which bind needs. Attaching is then done by hand with addView.
    View root = inflater.inflate(R.layout.core_fragment_wish_ce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentWishBinding bind(View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so when a lookup fails and break leaves
    // this block, id still names the missing view. Example: if top_img_view is absent, the first
    // three lookups succeed, id holds R.id.top_img_view, and the message reports that view's name.
    missingId: {
      id = R.id.message_count_view;
      // Searches the views below rootView, not rootView itself, and yields null when no such
      // descendant exists.
      AppCompatTextView messageCountView = ViewBindings.findChildViewById(rootView, id);
      if (messageCountView == null) {
        break missingId;
      }

      id = R.id.message_icon_view;
      AppCompatImageView messageIconView = ViewBindings.findChildViewById(rootView, id);
      if (messageIconView == null) {
        break missingId;
      }

      id = R.id.searcher_icon_view;
      AppCompatImageView searcherIconView = ViewBindings.findChildViewById(rootView, id);
      if (searcherIconView == null) {
        break missingId;
      }

      id = R.id.top_img_view;
      AppCompatImageView topImgView = ViewBindings.findChildViewById(rootView, id);
      if (topImgView == null) {
        break missingId;
      }

      id = R.id.top_title_layout;
      ConstraintLayout topTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (topTitleLayout == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      BaseTopView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.vVp2;
      ViewPager2 vVp2 = ViewBindings.findChildViewById(rootView, id);
      if (vVp2 == null) {
        break missingId;
      }

      // Reached only when all seven lookups found their views. rootView must itself be a
      // ConstraintLayout, or the cast fails.
      return new FragmentWishBinding((ConstraintLayout) rootView, messageCountView,
          messageIconView, searcherIconView, topImgView, topTitleLayout, topTitleView, vVp2);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
