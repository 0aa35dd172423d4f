/*
 * View binding for the teacher evaluation layout, without data binding. inflate builds the view
 * tree, and bind looks up the title and list children by id. bind returns a holder of the three
 * views or throws when a child is missing.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.liba_power.R;

public final class TeacherEvaluateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView vATvTitle;

    @NonNull
    public final RecyclerView vRv;

    public TeacherEvaluateBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull AppCompatTextView vATvTitle, @NonNull RecyclerView vRv) {
        this.rootView = rootView;
        this.vATvTitle = vATvTitle;
        this.vRv = vRv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TeacherEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeacherEvaluateBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false and then adding by hand keeps root as the inflated view
        // rather than the parent. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.lj_ask_binder_teacher_evaluate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TeacherEvaluateBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so breaking out of this labelled block
        // leaves id naming the first missing view.
        missingId:
        {
            id = R.id.vATvTitle;
            AppCompatTextView vATvTitle = ViewBindings.findChildViewById(rootView, id);
            if (vATvTitle == null) {
                break missingId;
            }

            id = R.id.vRv;
            RecyclerView vRv = ViewBindings.findChildViewById(rootView, id);
            if (vRv == null) {
                break missingId;
            }

            // The cast requires the layout's root view to be a ConstraintLayout.
            return new TeacherEvaluateBinding((ConstraintLayout) rootView, vATvTitle, vRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives the full resource name in package:type/entry form, so the message
        // names exactly which child was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
