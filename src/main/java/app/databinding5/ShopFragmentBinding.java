/*
 * Plain view binding, without data binding, for core_fragment_shop_ce: it holds the root
 * ConstraintLayout and seven child views as final fields. inflate creates the layout unattached,
 * adds it to the parent when asked, then calls bind. bind looks up each child by id in a fixed
 * order and constructs the binding only after every lookup has succeeded. When a child is missing,
 * the lookup stops and a NullPointerException names the resource of the first absent id.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.fortunetelling.corelibrary.R;

public final class ShopFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView messageCountView;

  @NonNull
  public final AppCompatImageView messageIconView;

  @NonNull
  public final AppCompatImageView searcherIconView;

  @NonNull
  public final AppCompatImageView topImgView;

  @NonNull
  public final ConstraintLayout topTitleLayout;

  @NonNull
  public final BaseTopView topTitleView;

  @NonNull
  public final ViewPager2 vVp2;

  public ShopFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView messageCountView, @NonNull AppCompatImageView messageIconView,
      @NonNull AppCompatImageView searcherIconView, @NonNull AppCompatImageView topImgView,
      @NonNull ConstraintLayout topTitleLayout, @NonNull BaseTopView topTitleView,
      @NonNull ViewPager2 vVp2) {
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
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, narrowed from View.
    return rootView;
  }

  @NonNull
  public static ShopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than the
    // parent, which bind needs as rootView; attaching is done afterwards through addView.
    View root = inflater.inflate(R.layout.core_fragment_shop_ce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopFragmentBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so after a break the error names exactly the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block; reaching the return at its end means
    // all seven views were found.
    missingId: {
      id = R.id.message_count_view;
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

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ShopFragmentBinding((ConstraintLayout) rootView, messageCountView,
          messageIconView, searcherIconView, topImgView, topTitleLayout, topTitleView, vVp2);
    }
    // Example: if top_img_view is absent, id still holds R.id.top_img_view, so the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
