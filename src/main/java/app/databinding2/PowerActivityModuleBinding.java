/*
 * Binds a layout with a LinearLayout root to seven required TextViews, which bind looks up by id
 * in the order they are declared. inflate loads the layout without attaching it, adds it to the
 * given parent only when asked, and then binds the root. bind returns a fully populated instance
 * or throws with the name of the first id it could not find.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.liba_power.R;

public final class PowerActivityModuleBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView vTvDream;

  public final TextView vTvPalmistry;

  public final TextView vTvTarot;

  public final TextView vTvToolFun;

  public final TextView vTvToolIp;

  public final TextView vTvToolXz;

  public final TextView vTvXzpp;

  /**
   * Assigns references only; bind is the path that checks that none of them is null.
   */
  public PowerActivityModuleBinding(LinearLayout root, TextView vTvDream,
      TextView vTvPalmistry, TextView vTvTarot, TextView vTvToolFun,
      TextView vTvToolIp, TextView vTvToolXz, TextView vTvXzpp) {
    this.root = root;
    this.vTvDream = vTvDream;
    this.vTvPalmistry = vTvPalmistry;
    this.vTvTarot = vTvTarot;
    this.vTvToolFun = vTvToolFun;
    this.vTvToolIp = vTvToolIp;
    this.vTvToolXz = vTvToolXz;
    this.vTvXzpp = vTvXzpp;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the root gets no parent layout parameters and is left detached.
   */
  public static PowerActivityModuleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PowerActivityModuleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lj_power_activity_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PowerActivityModuleBinding bind(View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // A break leaves id pointing at the lookup that failed. For example, if vTvDream and
    // vTvPalmistry resolve but vTvTarot does not, the exception names vTvTarot.
    missingId: {
      id = R.id.vTvDream;
      TextView vTvDream = ViewBindings.findChildViewById(rootView, id);
      if (vTvDream == null) {
        break missingId;
      }

      id = R.id.vTvPalmistry;
      TextView vTvPalmistry = ViewBindings.findChildViewById(rootView, id);
      if (vTvPalmistry == null) {
        break missingId;
      }

      id = R.id.vTvTarot;
      TextView vTvTarot = ViewBindings.findChildViewById(rootView, id);
      if (vTvTarot == null) {
        break missingId;
      }

      id = R.id.vTvToolFun;
      TextView vTvToolFun = ViewBindings.findChildViewById(rootView, id);
      if (vTvToolFun == null) {
        break missingId;
      }

      id = R.id.vTvToolIp;
      TextView vTvToolIp = ViewBindings.findChildViewById(rootView, id);
      if (vTvToolIp == null) {
        break missingId;
      }

      id = R.id.vTvToolXz;
      TextView vTvToolXz = ViewBindings.findChildViewById(rootView, id);
      if (vTvToolXz == null) {
        break missingId;
      }

      id = R.id.vTvXzpp;
      TextView vTvXzpp = ViewBindings.findChildViewById(rootView, id);
      if (vTvXzpp == null) {
        break missingId;
      }

      // The view passed to bind must itself be a LinearLayout for this cast to succeed.
      return new PowerActivityModuleBinding((LinearLayout) rootView, vTvDream, vTvPalmistry,
          vTvTarot, vTvToolFun, vTvToolIp, vTvToolXz, vTvXzpp);
    }
    // Converts the numeric id to its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
