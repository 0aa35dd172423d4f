/*
 * Looks up the guide and scale views of lj_tool_fragment_bubble by id and wraps them with the root
 * ConstraintLayout, using view binding rather than data binding. inflate always inflates the
 * layout unattached and then adds it to the parent itself. bind throws a NullPointerException
 * naming the first required id it cannot find.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.widget.CanScaleView;

public final class ToolBubbleBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final FrameLayout guideView;

	@NonNull
	public final CanScaleView scaleLayout;

	public ToolBubbleBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout guideView,
			@NonNull CanScaleView scaleLayout) {
		this.root = rootView;
		this.guideView = guideView;
		this.scaleLayout = scaleLayout;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static ToolBubbleBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent, so the view is never attached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ToolBubbleBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflation never attaches here. When attachToParent is true the view is added afterwards,
		// so parent must be non-null in that case.
		View root = inflater.inflate(R.layout.lj_tool_fragment_bubble, parent, false);
		 if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ToolBubbleBinding bind(@NonNull View rootView) {
		// A missing child view breaks out with its id for the error below.
		int id;
		missingId: {
			id = R.id.guide_view;
			FrameLayout guideView = ViewBindings.findChildViewById(rootView, id);
			if (guideView == null) {
				break missingId;
			}

			id = R.id.scale_layout;
			CanScaleView scaleLayout = ViewBindings.findChildViewById(rootView, id);
			if (scaleLayout == null) {
				break missingId;
			}

			// rootView must itself be a ConstraintLayout, or this cast throws.
			return new ToolBubbleBinding((ConstraintLayout) rootView, guideView, scaleLayout);
		}
		// id still holds the lookup that failed, so the message names that view's resource.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
