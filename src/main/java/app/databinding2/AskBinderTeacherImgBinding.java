/*
 * Wraps a view tree inflated from layout lj_ask_binder_teacher_img and keeps direct references to
 * its root ConstraintLayout, a title text view and an image RecyclerView. Both inflate overloads
 * inflate the layout and pass the root to bind. bind looks up the two children by id and builds
 * the holder. If either child is missing, construction stops with an exception.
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

public final class AskBinderTeacherImgBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView vATvTitle;

    @NonNull
    public final RecyclerView vRvImg;

    public AskBinderTeacherImgBinding(@NonNull ConstraintLayout root,
          @NonNull AppCompatTextView vATvTitle, @NonNull RecyclerView vRvImg) {
        this.root = root;
        this.vATvTitle = vATvTitle;
        this.vRvImg = vRvImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AskBinderTeacherImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AskBinderTeacherImgBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToParent false so the inflater can use the parent's
        // layout params while attachment waits for the next step. When attachToParent is true,
        // parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.lj_ask_binder_teacher_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AskBinderTeacherImgBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break out of this labeled block leaves it holding the
        // id that was not found. For example, if vRvImg is absent, the exception names the vRvImg
        // resource.
        missingId: {
            id = R.id.vATvTitle;
            AppCompatTextView vATvTitle = ViewBindings.findChildViewById(rootView, id);
            if (vATvTitle == null) {
                break missingId;
            }

            id = R.id.vRvImg;
            RecyclerView vRvImg = ViewBindings.findChildViewById(rootView, id);
            if (vRvImg == null) {
                break missingId;
            }

            // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
            return new AskBinderTeacherImgBinding((ConstraintLayout) rootView, vATvTitle, vRvImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
