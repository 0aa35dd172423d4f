/*
 * Binds the card layout's root ConstraintLayout and its icon and three text views into final
 * fields, so callers reach them without repeated lookups. Both inflate overloads pass the inflated
 * tree to bind. bind looks up each child by id in a fixed order, then either builds the binding or
 * throws an exception that names the first id it could not find. The binding keeps no state beyond
 * these view references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.dramevex.plug.R;

public final class BuddhaPropCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView vACIVIcon;
    @NonNull
    public final AppCompatTextView vACTVCoin;
    @NonNull
    public final AppCompatTextView vACTVDetail;
    @NonNull
    public final AppCompatTextView vACTVTitle;

    /**
     * Stores the views exactly as given. Normally only bind calls this, after every lookup has
     * succeeded, so no field is null.
     */
    public BuddhaPropCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView vACIVIcon, @NonNull AppCompatTextView vACTVCoin,
            @NonNull AppCompatTextView vACTVDetail, @NonNull AppCompatTextView vACTVTitle) {
        this.rootView = rootView;
        this.vACIVIcon = vACIVIcon;
        this.vACTVCoin = vACTVCoin;
        this.vACTVDetail = vACTVDetail;
        this.vACTVTitle = vACTVTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BuddhaPropCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the returned root has no container layout params and the
        // caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BuddhaPropCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with false even when a parent is given, so the parent only supplies layout
        // params. Attaching, when asked for, happens on the next lines.
        View root = inflater.inflate(R.layout.lj_plug_binder_buddha_prop_card, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BuddhaPropCardBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up. After a break out of the labeled
        // block, the error message can then name the view that was missing.
        int id;
        // Each lookup breaks out of this block on null. The block returns a binding only when all
        // four children are found.
        missingId: {
            id = R.id.vACIVIcon;
            AppCompatImageView vACIVIcon = ViewBindings.findChildViewById(rootView, id);
            if (vACIVIcon == null) {
                break missingId;
            }

            id = R.id.vACTVCoin;
            AppCompatTextView vACTVCoin = ViewBindings.findChildViewById(rootView, id);
            if (vACTVCoin == null) {
                break missingId;
            }

            id = R.id.vACTVDetail;
            AppCompatTextView vACTVDetail = ViewBindings.findChildViewById(rootView, id);
            if (vACTVDetail == null) {
                break missingId;
            }

            id = R.id.vACTVTitle;
            AppCompatTextView vACTVTitle = ViewBindings.findChildViewById(rootView, id);
            if (vACTVTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
            // ClassCastException here.
            return new BuddhaPropCardBinding((ConstraintLayout) rootView, vACIVIcon, vACTVCoin,
                    vACTVDetail, vACTVTitle);
        }
        // Reached only through a break. For example, if vACTVCoin is absent, id is R.id.vACTVCoin
        // and its resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
