/*
 * Binds the tool_dialog_listen_nature_time layout, which has a LinearLayout root, to a holder for
 * its three children: openView, timeRecyclerView and timeView. Every inflate overload goes through
 * bind, which needs all three ids to be present.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.liba_power.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListenNatureTimeDialogBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final AppCompatImageView openView;

    public final RecyclerView timeRecyclerView;

    public final AppCompatTextView timeView;

    public ListenNatureTimeDialogBinding(
            LinearLayout rootView,
            AppCompatImageView openView,
            RecyclerView timeRecyclerView,
            AppCompatTextView timeView
    ) {
        this.rootView = rootView;
        this.openView = openView;
        this.timeRecyclerView = timeRecyclerView;
        this.timeView = timeView;
    }

    @NonNull
    public static ListenNatureTimeDialogBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order open_view, time_recycler_view, time_view and stop at the first
        // miss. id is updated before each lookup, so the exception names that first missing id;
        // for example, it names time_recycler_view when openView was found but the list was not.
        missingId:
        {
            id = R.id.open_view;
            AppCompatImageView openView = ViewBindings.findChildViewById(rootView, id);
            if (openView != null) {
                id = R.id.time_recycler_view;
                RecyclerView timeRecyclerView = ViewBindings.findChildViewById(rootView, id);
                if (timeRecyclerView != null) {
                    id = R.id.time_view;
                    AppCompatTextView timeView = ViewBindings.findChildViewById(rootView, id);
                    if (timeView != null) {
                        // The root must be a LinearLayout, or the cast throws ClassCastException.
                        return new ListenNatureTimeDialogBinding((LinearLayout) rootView, openView,
                                timeRecyclerView, timeView);
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ListenNatureTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds an unattached root with no parent, so LayoutInflater creates no layout params
        // from a parent for it.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListenNatureTimeDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The root is always inflated unattached and added by hand afterwards; a true flag with a
        // null parent throws at addView.
        View root = inflater.inflate(R.layout.tool_dialog_listen_nature_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
