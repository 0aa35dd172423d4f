/*
 * View binding for the lj_ai_item_main_report_type layout, wrapping its ConstraintLayout root
 * together with the report RecyclerView, a label and a title. inflate builds the tree and passes
 * it to bind, which resolves the three children by id or throws naming the first one absent.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import oms.mmc.liba_power.R;

public final class ReportTypeItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView rvReport;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final AppCompatTextView tvTitle;

    public ReportTypeItemBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView rvReport,
            @NonNull TextView tvLabel, @NonNull AppCompatTextView tvTitle) {
        this.root = root;
        this.rvReport = rvReport;
        this.tvLabel = tvLabel;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ReportTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportTypeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent only for layout params. Attachment happens separately below,
        // so bind receives the item root rather than the parent.
        View root = inflater.inflate(R.layout.lj_ai_item_main_report_type, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportTypeItemBinding bind(@NonNull View rootView) {
        int id;
        // Ids are checked in the order rvReport, tvLabel, tvTitle, and the id variable keeps
        // whichever lookup failed, for the message below.
        missingId: {
            id = R.id.rvReport;
            RecyclerView rvReport = ViewBindings.findChildViewById(rootView, id);
            if (rvReport == null) {
                break missingId;
            }

            id = R.id.tvLabel;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ReportTypeItemBinding((ConstraintLayout) rootView, rvReport, tvLabel,
                    tvTitle);
        }
        // getResourceName turns the numeric id into its resource name, so the exception text says
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
