/*
 * Holds the views of the orders graphics item layout for view binding, with no data variables or
 * dirty tracking. inflate inflates the teacher_item_orders_graphics layout and hands the root to
 * bind. bind looks up twenty-four child views by ID and fails fast with the resource name of the
 * first one that is absent. Otherwise it passes them all, with the ConstraintLayout root, to the
 * constructor. The constructor only stores references, so inflate and bind only produce a binding
 * when every view exists.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.lib_im.R;

public final class TeacherOrdersGraphicsBinding implements ViewBinding {

  /**
   * Root of the inflated layout; getRoot returns it with its ConstraintLayout type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * btnCopy and tvOrderSn are declared as plain TextView while most other text fields are
   * AppCompatTextView, and bind requests each with the same type it is declared with here.
   */
  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final AppCompatTextView btnSendService;

  @NonNull
  public final AppCompatTextView content1View;

  @NonNull
  public final AppCompatTextView content2View;

  @NonNull
  public final AppCompatTextView content3View;

  @NonNull
  public final AppCompatTextView content4View;

  @NonNull
  public final AppCompatTextView content5View;

  @NonNull
  public final AppCompatTextView content6View;

  @NonNull
  public final AppCompatTextView content7View;

  /**
   * lineView and vViewLine are looked up as plain View, so a view of any class under those IDs is
   * accepted.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final AppCompatTextView title1View;

  @NonNull
  public final AppCompatTextView title2View;

  @NonNull
  public final AppCompatTextView title3View;

  @NonNull
  public final AppCompatTextView title4View;

  @NonNull
  public final AppCompatTextView title5View;

  @NonNull
  public final AppCompatTextView title6View;

  @NonNull
  public final AppCompatTextView title7View;

  @NonNull
  public final TextView tvOrderSn;

  @NonNull
  public final AppCompatTextView tvOrderSnKey;

  @NonNull
  public final AppCompatTextView tvSettled;

  @NonNull
  public final AppCompatTextView tvSettledKey;

  @NonNull
  public final AppCompatTextView vATvContent;

  @NonNull
  public final AppCompatTextView vATvStatus;

  @NonNull
  public final View vViewLine;

  /**
   * Stores each reference as given; the null checks happen in bind, which only calls this after
   * every lookup has succeeded.
   */
  public TeacherOrdersGraphicsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCopy, @NonNull AppCompatTextView btnSendService,
      @NonNull AppCompatTextView content1View, @NonNull AppCompatTextView content2View,
      @NonNull AppCompatTextView content3View, @NonNull AppCompatTextView content4View,
      @NonNull AppCompatTextView content5View, @NonNull AppCompatTextView content6View,
      @NonNull AppCompatTextView content7View, @NonNull View lineView,
      @NonNull AppCompatTextView title1View, @NonNull AppCompatTextView title2View,
      @NonNull AppCompatTextView title3View, @NonNull AppCompatTextView title4View,
      @NonNull AppCompatTextView title5View, @NonNull AppCompatTextView title6View,
      @NonNull AppCompatTextView title7View, @NonNull TextView tvOrderSn,
      @NonNull AppCompatTextView tvOrderSnKey, @NonNull AppCompatTextView tvSettled,
      @NonNull AppCompatTextView tvSettledKey, @NonNull AppCompatTextView vATvContent,
      @NonNull AppCompatTextView vATvStatus, @NonNull View vViewLine) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnSendService = btnSendService;
    this.content1View = content1View;
    this.content2View = content2View;
    this.content3View = content3View;
    this.content4View = content4View;
    this.content5View = content5View;
    this.content6View = content6View;
    this.content7View = content7View;
    this.lineView = lineView;
    this.title1View = title1View;
    this.title2View = title2View;
    this.title3View = title3View;
    this.title4View = title4View;
    this.title5View = title5View;
    this.title6View = title6View;
    this.title7View = title7View;
    this.tvOrderSn = tvOrderSn;
    this.tvOrderSnKey = tvOrderSnKey;
    this.tvSettled = tvSettled;
    this.tvSettledKey = tvSettledKey;
    this.vATvContent = vATvContent;
    this.vATvStatus = vATvStatus;
    this.vViewLine = vViewLine;
  }

  /**
   * Lets code that works with any ViewBinding reach the root, for example to pass it to
   * setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherOrdersGraphicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root layout parameters are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherOrdersGraphicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps root pointing at the inflated view, because
    // inflating with attach set to true would return the parent instead. When the parent is not
    // null, it still supplies the layout parameters.
    View root = inflater.inflate(R.layout.teacher_item_orders_graphics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherOrdersGraphicsBinding bind(@NonNull View rootView) {
    // Each step writes the ID it is about to look up into id before searching, so when a break
    // leaves the block, id still names the view that was not found.
    int id;
    // The labelled block lets every failed lookup jump straight to the error code below with one
    // break, skipping the constructor call.
    missingId: {
      id = R.id.btnCopy;
      // findChildViewById searches the descendants of rootView for this ID and returns null when
      // none matches. Its generic result is cast to the declared type, so a view of another class
      // under this ID throws ClassCastException.
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      // Views are checked in a fixed order, so when several are absent only the first one in this
      // order is reported.
      id = R.id.btnSendService;
      AppCompatTextView btnSendService = ViewBindings.findChildViewById(rootView, id);
      if (btnSendService == null) {
        break missingId;
      }

      id = R.id.content1_view;
      AppCompatTextView content1View = ViewBindings.findChildViewById(rootView, id);
      if (content1View == null) {
        break missingId;
      }

      id = R.id.content2_view;
      AppCompatTextView content2View = ViewBindings.findChildViewById(rootView, id);
      if (content2View == null) {
        break missingId;
      }

      id = R.id.content3_view;
      AppCompatTextView content3View = ViewBindings.findChildViewById(rootView, id);
      if (content3View == null) {
        break missingId;
      }

      id = R.id.content4_view;
      AppCompatTextView content4View = ViewBindings.findChildViewById(rootView, id);
      if (content4View == null) {
        break missingId;
      }

      id = R.id.content5_view;
      AppCompatTextView content5View = ViewBindings.findChildViewById(rootView, id);
      if (content5View == null) {
        break missingId;
      }

      id = R.id.content6_view;
      AppCompatTextView content6View = ViewBindings.findChildViewById(rootView, id);
      if (content6View == null) {
        break missingId;
      }

      id = R.id.content7_view;
      AppCompatTextView content7View = ViewBindings.findChildViewById(rootView, id);
      if (content7View == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.title1_view;
      AppCompatTextView title1View = ViewBindings.findChildViewById(rootView, id);
      if (title1View == null) {
        break missingId;
      }

      id = R.id.title2_view;
      AppCompatTextView title2View = ViewBindings.findChildViewById(rootView, id);
      if (title2View == null) {
        break missingId;
      }

      id = R.id.title3_view;
      AppCompatTextView title3View = ViewBindings.findChildViewById(rootView, id);
      if (title3View == null) {
        break missingId;
      }

      id = R.id.title4_view;
      AppCompatTextView title4View = ViewBindings.findChildViewById(rootView, id);
      if (title4View == null) {
        break missingId;
      }

      id = R.id.title5_view;
      AppCompatTextView title5View = ViewBindings.findChildViewById(rootView, id);
      if (title5View == null) {
        break missingId;
      }

      id = R.id.title6_view;
      AppCompatTextView title6View = ViewBindings.findChildViewById(rootView, id);
      if (title6View == null) {
        break missingId;
      }

      id = R.id.title7_view;
      AppCompatTextView title7View = ViewBindings.findChildViewById(rootView, id);
      if (title7View == null) {
        break missingId;
      }

      id = R.id.tvOrderSn;
      TextView tvOrderSn = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSn == null) {
        break missingId;
      }

      id = R.id.tvOrderSnKey;
      AppCompatTextView tvOrderSnKey = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSnKey == null) {
        break missingId;
      }

      id = R.id.tvSettled;
      AppCompatTextView tvSettled = ViewBindings.findChildViewById(rootView, id);
      if (tvSettled == null) {
        break missingId;
      }

      id = R.id.tvSettledKey;
      AppCompatTextView tvSettledKey = ViewBindings.findChildViewById(rootView, id);
      if (tvSettledKey == null) {
        break missingId;
      }

      id = R.id.vATvContent;
      AppCompatTextView vATvContent = ViewBindings.findChildViewById(rootView, id);
      if (vATvContent == null) {
        break missingId;
      }

      id = R.id.vATvStatus;
      AppCompatTextView vATvStatus = ViewBindings.findChildViewById(rootView, id);
      if (vATvStatus == null) {
        break missingId;
      }

      id = R.id.vViewLine;
      View vViewLine = ViewBindings.findChildViewById(rootView, id);
      if (vViewLine == null) {
        break missingId;
      }

      // This point is reached only after all twenty-four lookups have succeeded. The cast requires
      // the root to be a ConstraintLayout and throws ClassCastException otherwise.
      return new TeacherOrdersGraphicsBinding((ConstraintLayout) rootView, btnCopy, btnSendService,
          content1View, content2View, content3View, content4View, content5View, content6View,
          content7View, lineView, title1View, title2View, title3View, title4View, title5View,
          title6View, title7View, tvOrderSn, tvOrderSnKey, tvSettled, tvSettledKey, vATvContent,
          vATvStatus, vViewLine);
    }
    // getResourceName turns the numeric ID into its package-qualified name for the message. For
    // example, if content3_view is absent, the lookups stop there and the message names
    // content3_view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here reports the absent view at once instead of returning a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
