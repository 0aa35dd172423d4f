/*
 * Binds a tarot item layout by inflating it, finding an image child and a title child by id, and
 * holding those views together with the root so callers skip repeated lookups. Both inflate
 * overloads end in bind. bind either returns a complete binding or throws, naming the first
 * missing child.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.liba_power.R;

public final class TarotItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView vImgTarot;

    @NonNull
    public final TextView vTvTitle;

    public TarotItemBinding(@NonNull LinearLayout root, @NonNull ImageView vImgTarot,
                             @NonNull TextView vTvTitle) {
        this.root = root;
        this.vImgTarot = vImgTarot;
        this.vTvTitle = vTvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TarotItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TarotItemBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and then added by hand. When attachToParent is
        // true, parent must be non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.lj_tarot_item_tarot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TarotItemBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its id.
        int id;
        missingId: {
            id = R.id.vImgTarot;
            ImageView vImgTarot = ViewBindings.findChildViewById(rootView, id);
            if (vImgTarot == null) {
                break missingId;
            }

            id = R.id.vTvTitle;
            TextView vTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (vTvTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new TarotItemBinding((LinearLayout) rootView, vImgTarot, vTvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
