/*
 * View binding for the lj_wish_activity_main layout, holding the root FrameLayout and its child
 * vFl. inflate always inflates without attaching and then adds the root to the parent itself when
 * asked; bind then looks up vFl by id. If the child is missing, bind throws a NullPointerException
 * naming the resource.
 */
package aldalor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.aldalor.R;

public final class WishMainActivityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final FrameLayout vFl;

    public WishMainActivityBinding(@NonNull FrameLayout rootLayout,
                                    @NonNull FrameLayout vFl) {
        this.rootLayout = rootLayout;
        this.vFl = vFl;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static WishMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WishMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so that adding the view is done explicitly below; when
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.lj_wish_activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WishMainActivityBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a missing child break out to the error path, keeping the lookup
        // id for the message.
        missingId:
        {
            id = R.id.vFl;
            FrameLayout vFl = ViewBindings.findChildViewById(rootView, id);
            if (vFl == null) {
                break missingId;
            }

            // The cast requires the layout's root view to be a FrameLayout.
            return new WishMainActivityBinding((FrameLayout) rootView, vFl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
