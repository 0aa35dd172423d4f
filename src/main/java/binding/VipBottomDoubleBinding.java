/*
 * Holds typed references to the views of service_layout_tool_vip_bottom_double: a
 * LinearLayoutCompat root with nine required child views, a mix of LinearLayouts and text views.
 * inflate inflates the layout and passes the root to bind. bind looks each child up by id in a
 * fixed order and builds the binding only when all nine are present. The first missing view stops
 * the lookups and produces a NullPointerException carrying that view's resource name.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.centerservice.R;

public final class VipBottomDoubleBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout exampleRecordLayout;

  @NonNull
  public final AppCompatTextView noVipChangeRecordView;

  @NonNull
  public final AppCompatTextView noVipDecView;

  @NonNull
  public final LinearLayout noVipLayout;

  @NonNull
  public final LinearLayout noVipLeftLayout;

  @NonNull
  public final AppCompatTextView noVipTitleView;

  @NonNull
  public final AppCompatTextView vipChangeRecordView;

  @NonNull
  public final LinearLayout vipLayout;

  @NonNull
  public final LinearLayout vipLeftView;

  /**
   * Receives already resolved views in field order; bind is the path that checks they exist.
   */
  public VipBottomDoubleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout exampleRecordLayout,
      @NonNull AppCompatTextView noVipChangeRecordView, @NonNull AppCompatTextView noVipDecView,
      @NonNull LinearLayout noVipLayout, @NonNull LinearLayout noVipLeftLayout,
      @NonNull AppCompatTextView noVipTitleView, @NonNull AppCompatTextView vipChangeRecordView,
      @NonNull LinearLayout vipLayout, @NonNull LinearLayout vipLeftView) {
    this.rootView = rootView;
    this.exampleRecordLayout = exampleRecordLayout;
    this.noVipChangeRecordView = noVipChangeRecordView;
    this.noVipDecView = noVipDecView;
    this.noVipLayout = noVipLayout;
    this.noVipLeftLayout = noVipLeftLayout;
    this.noVipTitleView = noVipTitleView;
    this.vipChangeRecordView = vipChangeRecordView;
    this.vipLayout = vipLayout;
    this.vipLeftView = vipLeftView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static VipBottomDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipBottomDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes root the layout's own LinearLayoutCompat rather than
    // parent, while parent, when given, still shapes the layout params. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.service_layout_tool_vip_bottom_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipBottomDoubleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and a null result breaks out with id naming that view. For
    // example, if example_record_layout and vip_layout are both absent, the message names
    // example_record_layout.
    missingId: {
      id = R.id.example_record_layout;
      // findChildViewById searches the views below rootView, so the root's own id is not matched.
      LinearLayout exampleRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (exampleRecordLayout == null) {
        break missingId;
      }

      id = R.id.no_vip_change_record_view;
      AppCompatTextView noVipChangeRecordView = ViewBindings.findChildViewById(rootView, id);
      if (noVipChangeRecordView == null) {
        break missingId;
      }

      id = R.id.no_vip_dec_view;
      AppCompatTextView noVipDecView = ViewBindings.findChildViewById(rootView, id);
      if (noVipDecView == null) {
        break missingId;
      }

      id = R.id.no_vip_layout;
      LinearLayout noVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (noVipLayout == null) {
        break missingId;
      }

      id = R.id.no_vip_left_layout;
      LinearLayout noVipLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (noVipLeftLayout == null) {
        break missingId;
      }

      id = R.id.no_vip_title_view;
      AppCompatTextView noVipTitleView = ViewBindings.findChildViewById(rootView, id);
      if (noVipTitleView == null) {
        break missingId;
      }

      id = R.id.vip_change_record_view;
      AppCompatTextView vipChangeRecordView = ViewBindings.findChildViewById(rootView, id);
      if (vipChangeRecordView == null) {
        break missingId;
      }

      id = R.id.vip_layout;
      LinearLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.vip_left_view;
      LinearLayout vipLeftView = ViewBindings.findChildViewById(rootView, id);
      if (vipLeftView == null) {
        break missingId;
      }

      // Casting rootView to LinearLayoutCompat throws a ClassCastException for a root of any other
      // type.
      return new VipBottomDoubleBinding((LinearLayoutCompat) rootView, exampleRecordLayout,
          noVipChangeRecordView, noVipDecView, noVipLayout, noVipLeftLayout, noVipTitleView,
          vipChangeRecordView, vipLayout, vipLeftView);
    }
    // Reached only through a break, and the numeric id is resolved to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
