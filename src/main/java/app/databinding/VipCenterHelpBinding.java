/*
 * Plain view binding for the lj_plug_vip_activity_center_help layout, holding the LinearLayout
 * root and seven child views. inflate inflates the layout without attaching, adds it to the parent
 * only when asked, then hands the root to bind. bind looks up each child by id in a fixed order
 * and either builds the instance or throws a NullPointerException naming the first id it could not
 * find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import oms.mmc.dramevex.plug.R;

public final class VipCenterHelpBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatTextView vATvHelper;

    @NonNull
    public final AppCompatTextView vATvUse;

    @NonNull
    public final ConstraintLayout vClHelper;

    @NonNull
    public final ConstraintLayout vClUse;

    @NonNull
    public final LinearLayout vLlAgreement;

    @NonNull
    public final TextView vTvCardAgreement;

    @NonNull
    public final TextView vTvVipAgreement;

    public VipCenterHelpBinding(@NonNull LinearLayout root, @NonNull AppCompatTextView vATvHelper,
            @NonNull AppCompatTextView vATvUse, @NonNull ConstraintLayout vClHelper,
            @NonNull ConstraintLayout vClUse, @NonNull LinearLayout vLlAgreement,
            @NonNull TextView vTvCardAgreement, @NonNull TextView vTvVipAgreement) {
        this.root = root;
        this.vATvHelper = vATvHelper;
        this.vATvUse = vATvUse;
        this.vClHelper = vClHelper;
        this.vClUse = vClUse;
        this.vLlAgreement = vLlAgreement;
        this.vTvCardAgreement = vTvCardAgreement;
        this.vTvVipAgreement = vTvVipAgreement;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static VipCenterHelpBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated detached and gets no layout parameters from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipCenterHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent, which
        // is what bind needs; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.lj_plug_vip_activity_center_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipCenterHelpBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the resource id that was not found
        int id;
        // Each missing view breaks out of this labeled block with id holding the resource it
        // looked for, so the code after the block runs only on failure.
        missingId: {
            id = R.id.vATvHelper;
            AppCompatTextView vATvHelper = ViewBindings.findChildViewById(rootView, id);
            if (vATvHelper == null) {
                break missingId;
            }

            id = R.id.vATvUse;
            AppCompatTextView vATvUse = ViewBindings.findChildViewById(rootView, id);
            if (vATvUse == null) {
                break missingId;
            }

            id = R.id.vClHelper;
            ConstraintLayout vClHelper = ViewBindings.findChildViewById(rootView, id);
            if (vClHelper == null) {
                break missingId;
            }

            id = R.id.vClUse;
            ConstraintLayout vClUse = ViewBindings.findChildViewById(rootView, id);
            if (vClUse == null) {
                break missingId;
            }

            id = R.id.vLlAgreement;
            LinearLayout vLlAgreement = ViewBindings.findChildViewById(rootView, id);
            if (vLlAgreement == null) {
                break missingId;
            }

            id = R.id.vTvCardAgreement;
            TextView vTvCardAgreement = ViewBindings.findChildViewById(rootView, id);
            if (vTvCardAgreement == null) {
                break missingId;
            }

            id = R.id.vTvVipAgreement;
            TextView vTvVipAgreement = ViewBindings.findChildViewById(rootView, id);
            if (vTvVipAgreement == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; every lookup above
            // succeeded to reach this point.
            return new VipCenterHelpBinding((LinearLayout) rootView, vATvHelper, vATvUse, vClHelper, vClUse,
                    vLlAgreement, vTvCardAgreement, vTvVipAgreement);
        }
        // getResourceName turns the numeric id of the first missing view into its resource name
        // for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
