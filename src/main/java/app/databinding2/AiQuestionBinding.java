/*
 * Binds the lj_ask_binder_ai_question layout to typed view references. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up the icon, the two text views, the content
 * container and the RecyclerView by id and wraps them with the root. Callers then read the public
 * final fields instead of searching the tree, and a layout lacking any of the five ids fails
 * inside bind.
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

public final class AiQuestionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView vAIvIcon;

    @NonNull
    public final AppCompatTextView vATvChange;

    @NonNull
    public final AppCompatTextView vATvContent;

    @NonNull
    public final ConstraintLayout vClContent;

    @NonNull
    public final RecyclerView vRv;

    public AiQuestionBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView vAIvIcon,
            @NonNull AppCompatTextView vATvChange, @NonNull AppCompatTextView vATvContent,
            @NonNull ConstraintLayout vClContent, @NonNull RecyclerView vRv) {
        this.root = root;
        this.vAIvIcon = vAIvIcon;
        this.vATvChange = vATvChange;
        this.vATvContent = vATvContent;
        this.vClContent = vClContent;
        this.vRv = vRv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AiQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root's XML layout parameters are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. Attaching is
        // left false here so that bind receives the inflated root, not the parent.
        View root = inflater.inflate(R.layout.lj_ask_binder_ai_question, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must not be null, since it is dereferenced
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiQuestionBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id before searching, so a break out of this labeled block leaves id
        // naming the first view that was not found.
        missingId: {
            id = R.id.vAIvIcon;
            AppCompatImageView vAIvIcon = ViewBindings.findChildViewById(rootView, id);
            if (vAIvIcon == null) {
                break missingId;
            }

            id = R.id.vATvChange;
            AppCompatTextView vATvChange = ViewBindings.findChildViewById(rootView, id);
            if (vATvChange == null) {
                break missingId;
            }

            id = R.id.vATvContent;
            AppCompatTextView vATvContent = ViewBindings.findChildViewById(rootView, id);
            if (vATvContent == null) {
                break missingId;
            }

            id = R.id.vClContent;
            ConstraintLayout vClContent = ViewBindings.findChildViewById(rootView, id);
            if (vClContent == null) {
                break missingId;
            }

            id = R.id.vRv;
            RecyclerView vRv = ViewBindings.findChildViewById(rootView, id);
            if (vRv == null) {
                break missingId;
            }

            // The root view itself must be a ConstraintLayout for this cast to succeed.
            return new AiQuestionBinding((ConstraintLayout) rootView, vAIvIcon, vATvChange,
                    vATvContent, vClContent, vRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
