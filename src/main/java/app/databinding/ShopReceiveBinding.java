/*
 * Binds the layout lj_plug_activity_shop_receive by looking up its eight required child views once
 * and keeping them in final fields; getRoot returns the ConstraintLayout root. Both inflate
 * overloads build the view tree and hand it to bind, and bind is where the lookups happen. bind
 * checks the ids in a fixed order and fails fast with a NullPointerException naming the first id
 * it cannot find. So a binding that bind returns always has every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.dramevex.plug.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShopReceiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView vATvNum1;

  @NonNull
  public final AppCompatTextView vATvNum2;

  @NonNull
  public final AppCompatTextView vATvNum3;

  @NonNull
  public final AppCompatTextView vATvTitle1;

  @NonNull
  public final AppCompatTextView vATvTitle2;

  @NonNull
  public final AppCompatTextView vATvTitle3;

  @NonNull
  public final BaseTopView vBaseTopView;

  @NonNull
  public final ViewPager2 vVp2;

  /**
   * Only stores the views as given; bind is what makes sure each one was found before calling
   * this.
   */
  public ShopReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView vATvNum1, @NonNull AppCompatTextView vATvNum2,
      @NonNull AppCompatTextView vATvNum3, @NonNull AppCompatTextView vATvTitle1,
      @NonNull AppCompatTextView vATvTitle2, @NonNull AppCompatTextView vATvTitle3,
      @NonNull BaseTopView vBaseTopView, @NonNull ViewPager2 vVp2) {
    this.rootView = rootView;
    this.vATvNum1 = vATvNum1;
    this.vATvNum2 = vATvNum2;
    this.vATvNum3 = vATvNum3;
    this.vATvTitle1 = vATvTitle1;
    this.vATvTitle2 = vATvTitle2;
    this.vATvTitle3 = vATvTitle3;
    this.vBaseTopView = vBaseTopView;
    this.vVp2 = vVp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the layout params come from parent
    // but the view is added to it explicitly below.
    View root = inflater.inflate(R.layout.lj_plug_activity_shop_receive, parent, false);
    // parent may be null only when attachToParent is false; if attachToParent is true and parent
    // is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopReceiveBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves id holding the missing view.
    // For example, if vATvNum1 and vATvNum2 are found but vATvNum3 is not, id is R.id.vATvNum3
    // when the block exits.
    missingId: {
      id = R.id.vATvNum1;
      AppCompatTextView vATvNum1 = ViewBindings.findChildViewById(rootView, id);
      if (vATvNum1 == null) {
        break missingId;
      }

      id = R.id.vATvNum2;
      AppCompatTextView vATvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (vATvNum2 == null) {
        break missingId;
      }

      id = R.id.vATvNum3;
      AppCompatTextView vATvNum3 = ViewBindings.findChildViewById(rootView, id);
      if (vATvNum3 == null) {
        break missingId;
      }

      id = R.id.vATvTitle1;
      AppCompatTextView vATvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (vATvTitle1 == null) {
        break missingId;
      }

      id = R.id.vATvTitle2;
      AppCompatTextView vATvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (vATvTitle2 == null) {
        break missingId;
      }

      id = R.id.vATvTitle3;
      AppCompatTextView vATvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (vATvTitle3 == null) {
        break missingId;
      }

      id = R.id.vBaseTopView;
      BaseTopView vBaseTopView = ViewBindings.findChildViewById(rootView, id);
      if (vBaseTopView == null) {
        break missingId;
      }

      id = R.id.vVp2;
      ViewPager2 vVp2 = ViewBindings.findChildViewById(rootView, id);
      if (vVp2 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws a
      // ClassCastException.
      return new ShopReceiveBinding((ConstraintLayout) rootView, vATvNum1, vATvNum2, vATvNum3,
          vATvTitle1, vATvTitle2, vATvTitle3, vBaseTopView, vVp2);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
