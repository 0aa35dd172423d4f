/*
 * Binds the pay dialog layout to typed fields. inflate creates the layout and passes it to bind,
 * which looks up eight required children by ID and builds the holder only when every one is found.
 * A missing view ends the lookup at once with a NullPointerException naming its ID. The result
 * holds fixed references, among them a RecyclerView and a ConstraintLayout nested below the root.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.liba_power.R;

public final class PayDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView bottomDescView;

    /**
     * A ConstraintLayout nested inside root, distinct from root itself.
     */
    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final AppCompatTextView bottomTitleView;

    @NonNull
    public final AppCompatTextView callView;

    @NonNull
    public final AppCompatImageView closeView;

    @NonNull
    public final AppCompatTextView descView;

    @NonNull
    public final RecyclerView payRecyclerView;

    @NonNull
    public final AppCompatTextView priceView;

    public PayDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView bottomDescView,
            @NonNull ConstraintLayout bottomLayout, @NonNull AppCompatTextView bottomTitleView,
            @NonNull AppCompatTextView callView, @NonNull AppCompatImageView closeView,
            @NonNull AppCompatTextView descView, @NonNull RecyclerView payRecyclerView,
            @NonNull AppCompatTextView priceView) {
        this.root = rootView;
        this.bottomDescView = bottomDescView;
        this.bottomLayout = bottomLayout;
        this.bottomTitleView = bottomTitleView;
        this.callView = callView;
        this.closeView = closeView;
        this.descView = descView;
        this.payRecyclerView = payRecyclerView;
        this.priceView = priceView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and no attachment.
     */
    @NonNull
    public static PayDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so the returned view is the dialog root, not the parent.
        // Attaching follows by hand.
        View root = inflater.inflate(R.layout.lj_ask_dialog_pay, parent, false);
        // With attachToParent true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayDialogBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // A failed lookup breaks out of this block and skips the return, leaving id at the ID that
        // failed for the error message below.
        missingId:
        {
            // Lookups run in this fixed order and stop at the first miss, so each call reports at
            // most one missing ID.
            id = R.id.bottom_desc_view;
            AppCompatTextView bottomDescView = ViewBindings.findChildViewById(rootView, id);
            if (bottomDescView == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.bottom_title_view;
            AppCompatTextView bottomTitleView = ViewBindings.findChildViewById(rootView, id);
            if (bottomTitleView == null) {
                break missingId;
            }

            id = R.id.call_view;
            AppCompatTextView callView = ViewBindings.findChildViewById(rootView, id);
            if (callView == null) {
                break missingId;
            }

            id = R.id.close_view;
            AppCompatImageView closeView = ViewBindings.findChildViewById(rootView, id);
            if (closeView == null) {
                break missingId;
            }

            id = R.id.desc_view;
            AppCompatTextView descView = ViewBindings.findChildViewById(rootView, id);
            if (descView == null) {
                break missingId;
            }

            id = R.id.pay_recycler_view;
            RecyclerView payRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (payRecyclerView == null) {
                break missingId;
            }

            id = R.id.price_view;
            AppCompatTextView priceView = ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            // Runs only after all eight lookups succeed. rootView must be a ConstraintLayout or
            // the cast throws ClassCastException.
            return new PayDialogBinding((ConstraintLayout) rootView, bottomDescView, bottomLayout,
                    bottomTitleView, callView, closeView, descView, payRecyclerView, priceView);
        }
        // getResourceName gives the full resource name for the message instead of the raw integer
        // ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
