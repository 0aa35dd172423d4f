/*
 * Binds one layout that has a LinearLayout root and forty-seven required descendants, twenty-one
 * LinearLayouts and twenty-six TextViews, each exposed as a public final field. The ids share
 * numeric suffixes from 10 to 52, some with Left or Right parts. The class sets no text or
 * visibility: it only resolves and holds the views. bind resolves all forty-seven in one fixed
 * order, containers first and text views after. It constructs the binding only once every lookup
 * has succeeded, so a partly bound instance is never returned.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.centerservice.R;

public final class UserVipBottomBinding implements ViewBinding {
  /**
   * The cast target in bind; every other field is looked up beneath this view, not among its
   * siblings.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * vLlType10 shares its suffix only with vTvType10Content. Both must exist in the layout or bind
   * throws.
   */
  @NonNull
  public final LinearLayout vLlType10;

  /**
   * Suffixes 20, 21 and 22 each have a container and a Left container but no Right container
   * field, although their text views include RightContent names. Those right-side text views are
   * reached only through their own fields.
   */
  @NonNull
  public final LinearLayout vLlType20;

  @NonNull
  public final LinearLayout vLlType20Left;

  @NonNull
  public final LinearLayout vLlType21;

  @NonNull
  public final LinearLayout vLlType21Left;

  @NonNull
  public final LinearLayout vLlType22;

  @NonNull
  public final LinearLayout vLlType22Left;

  /**
   * vLlType30 shares its suffix only with vTvType30Content.
   */
  @NonNull
  public final LinearLayout vLlType30;

  /**
   * Suffix 40 has a second container, vLlType40Title2, beside the text views Title, Content and
   * Vip. Title2 is a LinearLayout, not a TextView, so text cannot be set through this field.
   */
  @NonNull
  public final LinearLayout vLlType40;

  @NonNull
  public final LinearLayout vLlType40Title2;

  /**
   * vLlType41 has one text view of its suffix (Title), and vLlType42 has two (Title and Content).
   */
  @NonNull
  public final LinearLayout vLlType41;

  @NonNull
  public final LinearLayout vLlType42;

  /**
   * Suffixes 50, 51 and 52 are the only ones with both Left and Right containers, three
   * LinearLayouts per suffix: 3 × 3 = 9 of the twenty-one containers. Suffixes 20 to 22 add 6
   * more, and 10, 30, 40, 40Title2, 41 and 42 add the last 6.
   */
  @NonNull
  public final LinearLayout vLlType50;

  @NonNull
  public final LinearLayout vLlType50Left;

  @NonNull
  public final LinearLayout vLlType50Right;

  @NonNull
  public final LinearLayout vLlType51;

  @NonNull
  public final LinearLayout vLlType51Left;

  @NonNull
  public final LinearLayout vLlType51Right;

  @NonNull
  public final LinearLayout vLlType52;

  @NonNull
  public final LinearLayout vLlType52Left;

  @NonNull
  public final LinearLayout vLlType52Right;

  /**
   * TextView fields follow in suffix order, and within a suffix their names are sorted
   * alphabetically. For example, 22 lists LeftContent, LeftTitle, RightContent, which is also the
   * order bind looks them up.
   */
  @NonNull
  public final TextView vTvType10Content;

  /**
   * Suffix 20 has two left-side text views (Title and Vip) against one on the right; 21 has one of
   * each.
   */
  @NonNull
  public final TextView vTvType20LeftTitle;

  @NonNull
  public final TextView vTvType20LeftVip;

  @NonNull
  public final TextView vTvType20RightContent;

  @NonNull
  public final TextView vTvType21LeftTitle;

  @NonNull
  public final TextView vTvType21RightContent;

  @NonNull
  public final TextView vTvType22LeftContent;

  @NonNull
  public final TextView vTvType22LeftTitle;

  @NonNull
  public final TextView vTvType22RightContent;

  @NonNull
  public final TextView vTvType30Content;

  @NonNull
  public final TextView vTvType40Content;

  @NonNull
  public final TextView vTvType40Title;

  @NonNull
  public final TextView vTvType40Vip;

  @NonNull
  public final TextView vTvType41Title;

  @NonNull
  public final TextView vTvType42Content;

  @NonNull
  public final TextView vTvType42Title;

  /**
   * Suffix 50 is the only one with all four of LeftTitle, LeftVip, RightContent and RightTitle.
   */
  @NonNull
  public final TextView vTvType50LeftTitle;

  @NonNull
  public final TextView vTvType50LeftVip;

  @NonNull
  public final TextView vTvType50RightContent;

  @NonNull
  public final TextView vTvType50RightTitle;

  @NonNull
  public final TextView vTvType51LeftTitle;

  @NonNull
  public final TextView vTvType51RightContent;

  @NonNull
  public final TextView vTvType51RightTitle;

  /**
   * Suffix 52 has LeftVip but no LeftTitle, the reverse of 51, which has LeftTitle but no LeftVip.
   */
  @NonNull
  public final TextView vTvType52LeftVip;

  @NonNull
  public final TextView vTvType52RightContent;

  @NonNull
  public final TextView vTvType52RightTitle;

  /**
   * Takes the root, then twenty-one LinearLayouts, then twenty-six TextViews, all by position.
   * Many arguments share a type, so swapping two of them still compiles and binds the wrong views.
   * bind's argument list must match this order exactly.
   */
  public UserVipBottomBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout vLlType10,
      @NonNull LinearLayout vLlType20, @NonNull LinearLayout vLlType20Left,
      @NonNull LinearLayout vLlType21, @NonNull LinearLayout vLlType21Left,
      @NonNull LinearLayout vLlType22, @NonNull LinearLayout vLlType22Left,
      @NonNull LinearLayout vLlType30, @NonNull LinearLayout vLlType40,
      @NonNull LinearLayout vLlType40Title2, @NonNull LinearLayout vLlType41,
      @NonNull LinearLayout vLlType42, @NonNull LinearLayout vLlType50,
      @NonNull LinearLayout vLlType50Left, @NonNull LinearLayout vLlType50Right,
      @NonNull LinearLayout vLlType51, @NonNull LinearLayout vLlType51Left,
      @NonNull LinearLayout vLlType51Right, @NonNull LinearLayout vLlType52,
      @NonNull LinearLayout vLlType52Left, @NonNull LinearLayout vLlType52Right,
      @NonNull TextView vTvType10Content, @NonNull TextView vTvType20LeftTitle,
      @NonNull TextView vTvType20LeftVip, @NonNull TextView vTvType20RightContent,
      @NonNull TextView vTvType21LeftTitle, @NonNull TextView vTvType21RightContent,
      @NonNull TextView vTvType22LeftContent, @NonNull TextView vTvType22LeftTitle,
      @NonNull TextView vTvType22RightContent, @NonNull TextView vTvType30Content,
      @NonNull TextView vTvType40Content, @NonNull TextView vTvType40Title,
      @NonNull TextView vTvType40Vip, @NonNull TextView vTvType41Title,
      @NonNull TextView vTvType42Content, @NonNull TextView vTvType42Title,
      @NonNull TextView vTvType50LeftTitle, @NonNull TextView vTvType50LeftVip,
      @NonNull TextView vTvType50RightContent, @NonNull TextView vTvType50RightTitle,
      @NonNull TextView vTvType51LeftTitle, @NonNull TextView vTvType51RightContent,
      @NonNull TextView vTvType51RightTitle, @NonNull TextView vTvType52LeftVip,
      @NonNull TextView vTvType52RightContent, @NonNull TextView vTvType52RightTitle) {
    // Plain assignment with no null or type checks; a binding built directly rather than through
    // bind can hold nulls despite the annotations.
    this.rootView = rootView;
    this.vLlType10 = vLlType10;
    this.vLlType20 = vLlType20;
    this.vLlType20Left = vLlType20Left;
    this.vLlType21 = vLlType21;
    this.vLlType21Left = vLlType21Left;
    this.vLlType22 = vLlType22;
    this.vLlType22Left = vLlType22Left;
    this.vLlType30 = vLlType30;
    this.vLlType40 = vLlType40;
    this.vLlType40Title2 = vLlType40Title2;
    this.vLlType41 = vLlType41;
    this.vLlType42 = vLlType42;
    this.vLlType50 = vLlType50;
    this.vLlType50Left = vLlType50Left;
    this.vLlType50Right = vLlType50Right;
    this.vLlType51 = vLlType51;
    this.vLlType51Left = vLlType51Left;
    this.vLlType51Right = vLlType51Right;
    this.vLlType52 = vLlType52;
    this.vLlType52Left = vLlType52Left;
    this.vLlType52Right = vLlType52Right;
    this.vTvType10Content = vTvType10Content;
    this.vTvType20LeftTitle = vTvType20LeftTitle;
    this.vTvType20LeftVip = vTvType20LeftVip;
    this.vTvType20RightContent = vTvType20RightContent;
    this.vTvType21LeftTitle = vTvType21LeftTitle;
    this.vTvType21RightContent = vTvType21RightContent;
    this.vTvType22LeftContent = vTvType22LeftContent;
    this.vTvType22LeftTitle = vTvType22LeftTitle;
    this.vTvType22RightContent = vTvType22RightContent;
    this.vTvType30Content = vTvType30Content;
    this.vTvType40Content = vTvType40Content;
    this.vTvType40Title = vTvType40Title;
    this.vTvType40Vip = vTvType40Vip;
    this.vTvType41Title = vTvType41Title;
    this.vTvType42Content = vTvType42Content;
    this.vTvType42Title = vTvType42Title;
    this.vTvType50LeftTitle = vTvType50LeftTitle;
    this.vTvType50LeftVip = vTvType50LeftVip;
    this.vTvType50RightContent = vTvType50RightContent;
    this.vTvType50RightTitle = vTvType50RightTitle;
    this.vTvType51LeftTitle = vTvType51LeftTitle;
    this.vTvType51RightContent = vTvType51RightContent;
    this.vTvType51RightTitle = vTvType51RightTitle;
    this.vTvType52LeftVip = vTvType52LeftVip;
    this.vTvType52RightContent = vTvType52RightContent;
    this.vTvType52RightTitle = vTvType52RightTitle;
  }

  /**
   * Returns the same root object on each call, typed as LinearLayout rather than plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and gets no container layout params until the
   * caller adds it.
   */
  @NonNull
  public static UserVipBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserVipBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes the inflater return the layout's own root,
    // while parent is used only to create that root's layout params.
    View root = inflater.inflate(R.layout.lj_service_binder_user_vip_bottom, parent, false);
    // With attachToParent true, parent must not be null or addView throws NullPointerException.
    // The view is added before bind runs, so a failed lookup still leaves it attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree, including one inflated elsewhere, as long as rootView is a LinearLayout and
   * all forty-seven ids are found beneath it.
   */
  @NonNull
  public static UserVipBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception below names the missing view.
    int id;
    // All forty-seven lookups sit inside this labeled block. Its only normal exit is the return at
    // its end, so code after the block runs only after a failed lookup, with id still holding the
    // id that failed.
    missingId: {
      // Containers are resolved before text views, and the first missing view in this order ends
      // the search. If vLlType30 and vTvType10Content were both absent, only vLlType30 would be
      // reported.
      id = R.id.vLlType10;
      LinearLayout vLlType10 = ViewBindings.findChildViewById(rootView, id);
      if (vLlType10 == null) {
        break missingId;
      }

      id = R.id.vLlType20;
      LinearLayout vLlType20 = ViewBindings.findChildViewById(rootView, id);
      if (vLlType20 == null) {
        break missingId;
      }

      id = R.id.vLlType20Left;
      LinearLayout vLlType20Left = ViewBindings.findChildViewById(rootView, id);
      if (vLlType20Left == null) {
        break missingId;
      }

      id = R.id.vLlType21;
      LinearLayout vLlType21 = ViewBindings.findChildViewById(rootView, id);
      if (vLlType21 == null) {
        break missingId;
      }

      id = R.id.vLlType21Left;
      LinearLayout vLlType21Left = ViewBindings.findChildViewById(rootView, id);
      if (vLlType21Left == null) {
        break missingId;
      }

      id = R.id.vLlType22;
      LinearLayout vLlType22 = ViewBindings.findChildViewById(rootView, id);
      if (vLlType22 == null) {
        break missingId;
      }

      id = R.id.vLlType22Left;
      LinearLayout vLlType22Left = ViewBindings.findChildViewById(rootView, id);
      if (vLlType22Left == null) {
        break missingId;
      }

      id = R.id.vLlType30;
      LinearLayout vLlType30 = ViewBindings.findChildViewById(rootView, id);
      if (vLlType30 == null) {
        break missingId;
      }

      id = R.id.vLlType40;
      LinearLayout vLlType40 = ViewBindings.findChildViewById(rootView, id);
      if (vLlType40 == null) {
        break missingId;
      }

      id = R.id.vLlType40Title2;
      LinearLayout vLlType40Title2 = ViewBindings.findChildViewById(rootView, id);
      if (vLlType40Title2 == null) {
        break missingId;
      }

      id = R.id.vLlType41;
      LinearLayout vLlType41 = ViewBindings.findChildViewById(rootView, id);
      if (vLlType41 == null) {
        break missingId;
      }

      id = R.id.vLlType42;
      LinearLayout vLlType42 = ViewBindings.findChildViewById(rootView, id);
      if (vLlType42 == null) {
        break missingId;
      }

      // From here the nine containers of suffixes 50 to 52 are resolved, each group as base, Left,
      // Right.
      id = R.id.vLlType50;
      LinearLayout vLlType50 = ViewBindings.findChildViewById(rootView, id);
      if (vLlType50 == null) {
        break missingId;
      }

      id = R.id.vLlType50Left;
      LinearLayout vLlType50Left = ViewBindings.findChildViewById(rootView, id);
      if (vLlType50Left == null) {
        break missingId;
      }

      id = R.id.vLlType50Right;
      LinearLayout vLlType50Right = ViewBindings.findChildViewById(rootView, id);
      if (vLlType50Right == null) {
        break missingId;
      }

      id = R.id.vLlType51;
      LinearLayout vLlType51 = ViewBindings.findChildViewById(rootView, id);
      if (vLlType51 == null) {
        break missingId;
      }

      id = R.id.vLlType51Left;
      LinearLayout vLlType51Left = ViewBindings.findChildViewById(rootView, id);
      if (vLlType51Left == null) {
        break missingId;
      }

      id = R.id.vLlType51Right;
      LinearLayout vLlType51Right = ViewBindings.findChildViewById(rootView, id);
      if (vLlType51Right == null) {
        break missingId;
      }

      id = R.id.vLlType52;
      LinearLayout vLlType52 = ViewBindings.findChildViewById(rootView, id);
      if (vLlType52 == null) {
        break missingId;
      }

      id = R.id.vLlType52Left;
      LinearLayout vLlType52Left = ViewBindings.findChildViewById(rootView, id);
      if (vLlType52Left == null) {
        break missingId;
      }

      id = R.id.vLlType52Right;
      LinearLayout vLlType52Right = ViewBindings.findChildViewById(rootView, id);
      if (vLlType52Right == null) {
        break missingId;
      }

      // Text view lookups start here; reaching this point means all twenty-one containers were
      // found.
      id = R.id.vTvType10Content;
      TextView vTvType10Content = ViewBindings.findChildViewById(rootView, id);
      if (vTvType10Content == null) {
        break missingId;
      }

      id = R.id.vTvType20LeftTitle;
      TextView vTvType20LeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTvType20LeftTitle == null) {
        break missingId;
      }

      id = R.id.vTvType20LeftVip;
      TextView vTvType20LeftVip = ViewBindings.findChildViewById(rootView, id);
      if (vTvType20LeftVip == null) {
        break missingId;
      }

      id = R.id.vTvType20RightContent;
      TextView vTvType20RightContent = ViewBindings.findChildViewById(rootView, id);
      if (vTvType20RightContent == null) {
        break missingId;
      }

      id = R.id.vTvType21LeftTitle;
      TextView vTvType21LeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTvType21LeftTitle == null) {
        break missingId;
      }

      id = R.id.vTvType21RightContent;
      TextView vTvType21RightContent = ViewBindings.findChildViewById(rootView, id);
      if (vTvType21RightContent == null) {
        break missingId;
      }

      id = R.id.vTvType22LeftContent;
      TextView vTvType22LeftContent = ViewBindings.findChildViewById(rootView, id);
      if (vTvType22LeftContent == null) {
        break missingId;
      }

      id = R.id.vTvType22LeftTitle;
      TextView vTvType22LeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTvType22LeftTitle == null) {
        break missingId;
      }

      id = R.id.vTvType22RightContent;
      TextView vTvType22RightContent = ViewBindings.findChildViewById(rootView, id);
      if (vTvType22RightContent == null) {
        break missingId;
      }

      id = R.id.vTvType30Content;
      TextView vTvType30Content = ViewBindings.findChildViewById(rootView, id);
      if (vTvType30Content == null) {
        break missingId;
      }

      id = R.id.vTvType40Content;
      TextView vTvType40Content = ViewBindings.findChildViewById(rootView, id);
      if (vTvType40Content == null) {
        break missingId;
      }

      id = R.id.vTvType40Title;
      TextView vTvType40Title = ViewBindings.findChildViewById(rootView, id);
      if (vTvType40Title == null) {
        break missingId;
      }

      id = R.id.vTvType40Vip;
      TextView vTvType40Vip = ViewBindings.findChildViewById(rootView, id);
      if (vTvType40Vip == null) {
        break missingId;
      }

      id = R.id.vTvType41Title;
      TextView vTvType41Title = ViewBindings.findChildViewById(rootView, id);
      if (vTvType41Title == null) {
        break missingId;
      }

      id = R.id.vTvType42Content;
      TextView vTvType42Content = ViewBindings.findChildViewById(rootView, id);
      if (vTvType42Content == null) {
        break missingId;
      }

      id = R.id.vTvType42Title;
      TextView vTvType42Title = ViewBindings.findChildViewById(rootView, id);
      if (vTvType42Title == null) {
        break missingId;
      }

      // The last ten lookups cover suffixes 50 to 52; a layout missing any one of them still fails
      // even if every container was found.
      id = R.id.vTvType50LeftTitle;
      TextView vTvType50LeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTvType50LeftTitle == null) {
        break missingId;
      }

      id = R.id.vTvType50LeftVip;
      TextView vTvType50LeftVip = ViewBindings.findChildViewById(rootView, id);
      if (vTvType50LeftVip == null) {
        break missingId;
      }

      id = R.id.vTvType50RightContent;
      TextView vTvType50RightContent = ViewBindings.findChildViewById(rootView, id);
      if (vTvType50RightContent == null) {
        break missingId;
      }

      id = R.id.vTvType50RightTitle;
      TextView vTvType50RightTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTvType50RightTitle == null) {
        break missingId;
      }

      id = R.id.vTvType51LeftTitle;
      TextView vTvType51LeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTvType51LeftTitle == null) {
        break missingId;
      }

      id = R.id.vTvType51RightContent;
      TextView vTvType51RightContent = ViewBindings.findChildViewById(rootView, id);
      if (vTvType51RightContent == null) {
        break missingId;
      }

      id = R.id.vTvType51RightTitle;
      TextView vTvType51RightTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTvType51RightTitle == null) {
        break missingId;
      }

      id = R.id.vTvType52LeftVip;
      TextView vTvType52LeftVip = ViewBindings.findChildViewById(rootView, id);
      if (vTvType52LeftVip == null) {
        break missingId;
      }

      id = R.id.vTvType52RightContent;
      TextView vTvType52RightContent = ViewBindings.findChildViewById(rootView, id);
      if (vTvType52RightContent == null) {
        break missingId;
      }

      id = R.id.vTvType52RightTitle;
      TextView vTvType52RightTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTvType52RightTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The cast to LinearLayout
      // throws ClassCastException if the root is another type, even though every lookup has
      // already succeeded.
      return new UserVipBottomBinding((LinearLayout) rootView, vLlType10, vLlType20, vLlType20Left,
          vLlType21, vLlType21Left, vLlType22, vLlType22Left, vLlType30, vLlType40, vLlType40Title2,
          vLlType41, vLlType42, vLlType50, vLlType50Left, vLlType50Right, vLlType51, vLlType51Left,
          vLlType51Right, vLlType52, vLlType52Left, vLlType52Right, vTvType10Content,
          vTvType20LeftTitle, vTvType20LeftVip, vTvType20RightContent, vTvType21LeftTitle,
          vTvType21RightContent, vTvType22LeftContent, vTvType22LeftTitle, vTvType22RightContent,
          vTvType30Content, vTvType40Content, vTvType40Title, vTvType40Vip, vTvType41Title,
          vTvType42Content, vTvType42Title, vTvType50LeftTitle, vTvType50LeftVip,
          vTvType50RightContent, vTvType50RightTitle, vTvType51LeftTitle, vTvType51RightContent,
          vTvType51RightTitle, vTvType52LeftVip, vTvType52RightContent, vTvType52RightTitle);
    }
    // getResourceName turns the failing numeric id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of inflate or bind never receive a binding
    // with any of the forty-seven views missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
