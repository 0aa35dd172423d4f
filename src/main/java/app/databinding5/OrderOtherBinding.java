/*
 * Exposes the views of a form as final fields: eight text views, two edit texts and one image view
 * under a ConstraintLayout root. The inflate overloads create the tree and call bind. bind tries
 * the ids one after another and either returns a binding with every field filled or throws.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import oms.mmc.fortunetelling.corelibrary.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the dramevex_fragment_calravio_order_other layout; the root must be a ConstraintLayout and all
 * eleven child views are required.
 */
public final class OrderOtherBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final TextView btnService;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView etYear;

  @NonNull
  public final TextView tvOrderProblem;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYearTip;

  public OrderOtherBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClear,
      @NonNull TextView btnGetCode, @NonNull TextView btnSearch, @NonNull TextView btnService,
      @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull TextView etYear,
      @NonNull TextView tvOrderProblem, @NonNull TextView tvPhone, @NonNull TextView tvTitle,
      @NonNull TextView tvYearTip) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnGetCode = btnGetCode;
    this.btnSearch = btnSearch;
    this.btnService = btnService;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etYear = etYear;
    this.tvOrderProblem = tvOrderProblem;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
    this.tvYearTip = tvYearTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is the layout root that bind expects.
    // attachToParent then adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.dramevex_fragment_calravio_order_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderOtherBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so whichever lookup fails leaves its own id here. The
    // order is fixed: if both etCode and tvTitle are absent, the error names etCode because it is
    // checked first.
    missingId: {
      id = R.id.btnClear;
      ImageView btnClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnGetCode;
      TextView btnGetCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      TextView btnSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnService;
      TextView btnService = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnService == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etYear;
      TextView etYear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (etYear == null) {
        break missingId;
      }

      id = R.id.tvOrderProblem;
      TextView tvOrderProblem = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderProblem == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvYearTip;
      TextView tvYearTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYearTip == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new OrderOtherBinding((ConstraintLayout) rootView, btnClear, btnGetCode, btnSearch,
          btnService, etCode, etPhone, etYear, tvOrderProblem, tvPhone, tvTitle, tvYearTip);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
