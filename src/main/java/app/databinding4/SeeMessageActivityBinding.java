/*
 * Finds three required children of the im_activity_see_message layout and exposes them next to its
 * FrameLayout root, with no bindable values. inflate always inflates without attaching and adds
 * the root itself when asked. bind looks up each id in turn and throws on the first one that is
 * missing.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import oms.mmc.lib_im.R;

public final class SeeMessageActivityBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView contentView;

  @NonNull
  public final View finishView;

  @NonNull
  public final NestedScrollView scrollLayout;

  public SeeMessageActivityBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView contentView, @NonNull View finishView,
      @NonNull NestedScrollView scrollLayout) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.finishView = finishView;
    this.scrollLayout = scrollLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than the parent, and the
    // attach is done below. With attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.im_activity_see_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeMessageActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing
    // view's id. The code after the block uses that id for the error message.
    missingId: {
      id = R.id.content_view;
      AppCompatTextView contentView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.finish_view;
      View finishView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (finishView == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      NestedScrollView scrollLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout. Any other root type throws
      // ClassCastException.
      return new SeeMessageActivityBinding((FrameLayout) rootView, contentView, finishView,
          scrollLayout);
    }
    // Converts the missing id into its resource name so the exception shows a readable name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
