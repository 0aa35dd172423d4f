/*
 * Holds direct references to the views of a blood-type matching screen: a detail text inside a
 * frame, a scrolling chooser, and two radio groups of four buttons each, one for a man and one for
 * a woman. inflate builds the hierarchy and hands it to bind. bind looks up each child id in a
 * fixed order and either returns a holder with every view found or throws, naming the first id it
 * could not find.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.liba_power.R;

public final class ToolFragmentMatchBloodBinding implements ViewBinding {
  public final FrameLayout root;

  public final AppCompatTextView vATvDetail;

  public final FrameLayout vFlDetail;

  public final NestedScrollView vNslChoose;

  public final RadioButton vRbBloodMan1;

  public final RadioButton vRbBloodMan2;

  public final RadioButton vRbBloodMan3;

  public final RadioButton vRbBloodMan4;

  public final RadioButton vRbBloodWoman1;

  public final RadioButton vRbBloodWoman2;

  public final RadioButton vRbBloodWoman3;

  public final RadioButton vRbBloodWoman4;

  public final RadioGroup vRgBloodMan;

  public final RadioGroup vRgBloodWoman;

  /**
   * Stores the given references without checks; bind is the path that confirms each view exists
   * before calling this.
   */
  public ToolFragmentMatchBloodBinding(FrameLayout root, AppCompatTextView vATvDetail,
      FrameLayout vFlDetail, NestedScrollView vNslChoose, RadioButton vRbBloodMan1,
      RadioButton vRbBloodMan2, RadioButton vRbBloodMan3, RadioButton vRbBloodMan4,
      RadioButton vRbBloodWoman1, RadioButton vRbBloodWoman2, RadioButton vRbBloodWoman3,
      RadioButton vRbBloodWoman4, RadioGroup vRgBloodMan, RadioGroup vRgBloodWoman) {
    this.root = root;
    this.vATvDetail = vATvDetail;
    this.vFlDetail = vFlDetail;
    this.vNslChoose = vNslChoose;
    this.vRbBloodMan1 = vRbBloodMan1;
    this.vRbBloodMan2 = vRbBloodMan2;
    this.vRbBloodMan3 = vRbBloodMan3;
    this.vRbBloodMan4 = vRbBloodMan4;
    this.vRbBloodWoman1 = vRbBloodWoman1;
    this.vRbBloodWoman2 = vRbBloodWoman2;
    this.vRbBloodWoman3 = vRbBloodWoman3;
    this.vRbBloodWoman4 = vRbBloodWoman4;
    this.vRgBloodMan = vRgBloodMan;
    this.vRgBloodWoman = vRgBloodWoman;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static ToolFragmentMatchBloodBinding inflate(LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root's layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  public static ToolFragmentMatchBloodBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added afterwards,
    // and a null parent in that case makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.lj_tool_fragment_match_blood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolFragmentMatchBloodBinding bind(View rootView) {
    // Each required child view is looked up in turn; the first one missing ends the lookup.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return. At that point id
    // still holds the lookup that failed, and the error path reads it.
    missingId: {
      id = R.id.vATvDetail;
      AppCompatTextView vATvDetail = ViewBindings.findChildViewById(rootView, id);
      if (vATvDetail == null) {
        break missingId;
      }

      id = R.id.vFlDetail;
      FrameLayout vFlDetail = ViewBindings.findChildViewById(rootView, id);
      if (vFlDetail == null) {
        break missingId;
      }

      id = R.id.vNslChoose;
      NestedScrollView vNslChoose = ViewBindings.findChildViewById(rootView, id);
      if (vNslChoose == null) {
        break missingId;
      }

      id = R.id.vRbBloodMan1;
      RadioButton vRbBloodMan1 = ViewBindings.findChildViewById(rootView, id);
      if (vRbBloodMan1 == null) {
        break missingId;
      }

      id = R.id.vRbBloodMan2;
      RadioButton vRbBloodMan2 = ViewBindings.findChildViewById(rootView, id);
      if (vRbBloodMan2 == null) {
        break missingId;
      }

      id = R.id.vRbBloodMan3;
      RadioButton vRbBloodMan3 = ViewBindings.findChildViewById(rootView, id);
      if (vRbBloodMan3 == null) {
        break missingId;
      }

      id = R.id.vRbBloodMan4;
      RadioButton vRbBloodMan4 = ViewBindings.findChildViewById(rootView, id);
      if (vRbBloodMan4 == null) {
        break missingId;
      }

      id = R.id.vRbBloodWoman1;
      RadioButton vRbBloodWoman1 = ViewBindings.findChildViewById(rootView, id);
      if (vRbBloodWoman1 == null) {
        break missingId;
      }

      id = R.id.vRbBloodWoman2;
      RadioButton vRbBloodWoman2 = ViewBindings.findChildViewById(rootView, id);
      if (vRbBloodWoman2 == null) {
        break missingId;
      }

      id = R.id.vRbBloodWoman3;
      RadioButton vRbBloodWoman3 = ViewBindings.findChildViewById(rootView, id);
      if (vRbBloodWoman3 == null) {
        break missingId;
      }

      id = R.id.vRbBloodWoman4;
      RadioButton vRbBloodWoman4 = ViewBindings.findChildViewById(rootView, id);
      if (vRbBloodWoman4 == null) {
        break missingId;
      }

      id = R.id.vRgBloodMan;
      RadioGroup vRgBloodMan = ViewBindings.findChildViewById(rootView, id);
      if (vRgBloodMan == null) {
        break missingId;
      }

      id = R.id.vRgBloodWoman;
      RadioGroup vRgBloodWoman = ViewBindings.findChildViewById(rootView, id);
      if (vRgBloodWoman == null) {
        break missingId;
      }

      // The root view is cast to FrameLayout, so a layout whose root is any other type fails here
      // with a ClassCastException.
      return new ToolFragmentMatchBloodBinding((FrameLayout) rootView, vATvDetail, vFlDetail,
          vNslChoose, vRbBloodMan1, vRbBloodMan2, vRbBloodMan3, vRbBloodMan4, vRbBloodWoman1,
          vRbBloodWoman2, vRbBloodWoman3, vRbBloodWoman4, vRgBloodMan, vRgBloodWoman);
    }
    // Converts the numeric id into its resource name so that the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
