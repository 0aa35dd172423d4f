/*
 * Binds the lj_ai_item_analysis_report_ask_shop layout, whose root is a ConstraintLayout, to a
 * holder that keeps the root and its one required child, vMultipleUserView. Both inflate overloads
 * end in bind. bind looks the child up by id and throws a NullPointerException naming the resource
 * when it is absent.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.liba_power.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AiItemAnalysisReportAskShopBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final MultipleUserView vMultipleUserView;

    public AiItemAnalysisReportAskShopBinding(
            ConstraintLayout rootView,
            MultipleUserView vMultipleUserView
    ) {
        this.rootView = rootView;
        this.vMultipleUserView = vMultipleUserView;
    }

    public static AiItemAnalysisReportAskShopBinding bind(View rootView) {
        int id;
        // The labeled block lets a failed lookup jump past the return to the shared error path,
        // with id still holding the id that was not found.
        missingId:
        {
            id = R.id.vMultipleUserView;
            MultipleUserView vMultipleUserView = ViewBindings.findChildViewById(rootView, id);
            if (vMultipleUserView == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new AiItemAnalysisReportAskShopBinding((ConstraintLayout) rootView,
                    vMultipleUserView
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static AiItemAnalysisReportAskShopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AiItemAnalysisReportAskShopBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The root is inflated unattached so bind sees it on its own. When attachToParent is true,
        // parent must be non-null, because addView is called on it directly.
        View root = inflater.inflate(R.layout.lj_ai_item_analysis_report_ask_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
