/*
 * Looks up the single image view inside the service_binder_img layout without any data binding and
 * keeps it beside the FrameLayout root. The inflate methods inflate the layout and then call bind,
 * and bind is the one place that checks the child view exists. If the child is missing, bind fails
 * with an exception naming the resource id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import oms.mmc.centerservice.R;

public final class ImgBinding implements ViewBinding {
    public final FrameLayout root;

    public final AppCompatImageView imgView;

    public ImgBinding(FrameLayout root, AppCompatImageView imgView) {
        this.root = root;
        this.imgView = imgView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ImgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImgBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the view itself, so the returned root is the
        // inflated view and not the parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.service_binder_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casts rootView to FrameLayout, so it must be the root of this layout.
     */
    public static ImgBinding bind(View rootView) {
        int id;
        // leaving the block means the required child view is missing
        missingId:
        {
            id = R.id.img_view;
            AppCompatImageView imgView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgView == null) {
                break missingId;
            }

            return new ImgBinding((FrameLayout) rootView, imgView);
        }
        // Turns the numeric id into its resource name so the exception message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
