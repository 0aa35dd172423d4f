/*
 * Wraps the evaluation dialog layout in direct fields for its three text buttons, the text input,
 * the tag layout and the five score radio buttons with their radio group. inflate always inflates
 * without attaching, adds the root to the parent itself when asked, and then calls bind. bind
 * looks up every child by id before building the object, so an instance exists only when all
 * eleven were found. The first missing one stops the lookup with a NullPointerException naming
 * that id.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.core.action.view.TagFlowLayout;

import oms.mmc.lib_im.R;

public final class UserEvaluateDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final AppCompatTextView confirmButton;

  @NonNull
  public final EditText inputEvaluateView;

  @NonNull
  public final AppCompatTextView sendGiftButton;

  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final RadioButton vRbScore1;

  @NonNull
  public final RadioButton vRbScore2;

  @NonNull
  public final RadioButton vRbScore3;

  @NonNull
  public final RadioButton vRbScore4;

  @NonNull
  public final RadioButton vRbScore5;

  @NonNull
  public final RadioGroup vRgScore;

  public UserEvaluateDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView cancelButton, @NonNull AppCompatTextView confirmButton,
      @NonNull EditText inputEvaluateView, @NonNull AppCompatTextView sendGiftButton,
      @NonNull TagFlowLayout tagLayout, @NonNull RadioButton vRbScore1,
      @NonNull RadioButton vRbScore2, @NonNull RadioButton vRbScore3,
      @NonNull RadioButton vRbScore4, @NonNull RadioButton vRbScore5,
      @NonNull RadioGroup vRgScore) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.inputEvaluateView = inputEvaluateView;
    this.sendGiftButton = sendGiftButton;
    this.tagLayout = tagLayout;
    this.vRbScore1 = vRbScore1;
    this.vRbScore2 = vRbScore2;
    this.vRbScore3 = vRbScore3;
    this.vRbScore4 = vRbScore4;
    this.vRbScore5 = vRbScore5;
    this.vRgScore = vRgScore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the narrowed LinearLayoutCompat type rather than plain View, so callers get that
    // type without a cast.
    return rootView;
  }

  @NonNull
  public static UserEvaluateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root comes back detached and the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserEvaluateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the root instead of the parent. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.im_dialog_user_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserEvaluateDialogBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Each lookup leaves this block on null, and reaching its end means every view was found.
    // Example: if cancel_button is found but confirm_button is not, id is R.id.confirm_button at
    // the break and the message below carries that resource's name.
    missingId: {
      id = R.id.cancel_button;
      AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      AppCompatTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.input_evaluate_view;
      EditText inputEvaluateView = ViewBindings.findChildViewById(rootView, id);
      if (inputEvaluateView == null) {
        break missingId;
      }

      id = R.id.send_gift_button;
      AppCompatTextView sendGiftButton = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftButton == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      TagFlowLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.vRbScore1;
      RadioButton vRbScore1 = ViewBindings.findChildViewById(rootView, id);
      if (vRbScore1 == null) {
        break missingId;
      }

      id = R.id.vRbScore2;
      RadioButton vRbScore2 = ViewBindings.findChildViewById(rootView, id);
      if (vRbScore2 == null) {
        break missingId;
      }

      id = R.id.vRbScore3;
      RadioButton vRbScore3 = ViewBindings.findChildViewById(rootView, id);
      if (vRbScore3 == null) {
        break missingId;
      }

      id = R.id.vRbScore4;
      RadioButton vRbScore4 = ViewBindings.findChildViewById(rootView, id);
      if (vRbScore4 == null) {
        break missingId;
      }

      id = R.id.vRbScore5;
      RadioButton vRbScore5 = ViewBindings.findChildViewById(rootView, id);
      if (vRbScore5 == null) {
        break missingId;
      }

      id = R.id.vRgScore;
      RadioGroup vRgScore = ViewBindings.findChildViewById(rootView, id);
      if (vRgScore == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayoutCompat, even when
      // every child was found.
      return new UserEvaluateDialogBinding((LinearLayoutCompat) rootView, cancelButton,
          confirmButton, inputEvaluateView, sendGiftButton, tagLayout, vRbScore1, vRbScore2,
          vRbScore3, vRbScore4, vRbScore5, vRgScore);
    }
    // Runs only after a break and turns the numeric id into its resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
