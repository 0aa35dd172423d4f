/*
 * Gives typed access to the views of the teacher intro layout through final fields filled once at
 * construction. Both inflate methods end in bind, which can also be called on a view inflated
 * elsewhere. bind looks up each required child by resource id in a fixed order. At the first one
 * it cannot find, it throws a NullPointerException naming that id. The root view is cast to
 * ConstraintLayout and stored both as root and as parentLayout, so the layout's root must be of
 * that type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.liba_power.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AskBinderTeacherIntroBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView contentView;

    @NonNull
    public final AppCompatTextView introContent;

    @NonNull
    public final RecyclerView introImgRecyclerView;

    @NonNull
    public final LinearLayoutCompat introLayout;

    @NonNull
    public final AppCompatTextView introTag1View;

    @NonNull
    public final AppCompatTextView introTag2View;

    @NonNull
    public final AppCompatTextView introTag3View;

    @NonNull
    public final AppCompatTextView introTag4View;

    @NonNull
    public final AppCompatTextView introTitle;

    /**
     * Same object as root: bind passes the root view, cast to ConstraintLayout, for both fields.
     */
    @NonNull
    public final ConstraintLayout parentLayout;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Stores the views as given with no checks of its own; bind is the path that verifies each
     * view exists before calling it.
     */
    public AskBinderTeacherIntroBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView contentView, @NonNull AppCompatTextView introContent, @NonNull RecyclerView introImgRecyclerView, @NonNull LinearLayoutCompat introLayout, @NonNull AppCompatTextView introTag1View, @NonNull AppCompatTextView introTag2View, @NonNull AppCompatTextView introTag3View, @NonNull AppCompatTextView introTag4View, @NonNull AppCompatTextView introTitle, @NonNull ConstraintLayout parentLayout, @NonNull AppCompatTextView titleView) {
        this.root = root;
        this.contentView = contentView;
        this.introContent = introContent;
        this.introImgRecyclerView = introImgRecyclerView;
        this.introLayout = introLayout;
        this.introTag1View = introTag1View;
        this.introTag2View = introTag2View;
        this.introTag3View = introTag3View;
        this.introTag4View = introTag4View;
        this.introTitle = introTitle;
        this.parentLayout = parentLayout;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AskBinderTeacherIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AskBinderTeacherIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the view in a separate step, so the
        // binding's root is the inflated layout rather than parent. parent must be non-null when
        // attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.lj_ask_binder_teacher_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AskBinderTeacherIntroBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when a lookup returns null it still holds the id of the
        // view that was missing.
        int id;
        // Every failed lookup falls out of this labelled block to the single error path after it;
        // only a complete set of views returns from inside.
        missingId: {
            id = R.id.content_view;
            // findChildViewById returns null when no child of rootView carries the id, which ends
            // the chain at that view.
            AppCompatTextView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView != null) {
                id = R.id.intro_content;
                AppCompatTextView introContent = ViewBindings.findChildViewById(rootView, id);
                if (introContent != null) {
                    id = R.id.intro_img_recycler_view;
                    RecyclerView introImgRecyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (introImgRecyclerView != null) {
                        id = R.id.intro_layout;
                        LinearLayoutCompat introLayout = ViewBindings.findChildViewById(rootView, id);
                        if (introLayout != null) {
                            id = R.id.intro_tag1_view;
                            AppCompatTextView introTag1View = ViewBindings.findChildViewById(rootView, id);
                            if (introTag1View != null) {
                                id = R.id.intro_tag2_view;
                                AppCompatTextView introTag2View = ViewBindings.findChildViewById(rootView, id);
                                if (introTag2View != null) {
                                    id = R.id.intro_tag3_view;
                                    AppCompatTextView introTag3View = ViewBindings.findChildViewById(rootView, id);
                                    if (introTag3View != null) {
                                        id = R.id.intro_tag4_view;
                                        AppCompatTextView introTag4View = ViewBindings.findChildViewById(rootView, id);
                                        if (introTag4View != null) {
                                            id = R.id.intro_title;
                                            AppCompatTextView introTitle = ViewBindings.findChildViewById(rootView, id);
                                            if (introTitle != null) {
                                                // The root is not searched for but cast directly, so
                                                // a root of any other type throws ClassCastException
                                                // here rather than the missing-view error.
                                                ConstraintLayout parentLayout = (ConstraintLayout) rootView;
                                                id = R.id.title_view;
                                                AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
                                                if (titleView != null) {
                                                    // Reached only when all ten child lookups found a
                                                    // view.
                                                    return new AskBinderTeacherIntroBinding((ConstraintLayout) rootView, contentView, introContent, introImgRecyclerView, introLayout, introTag1View, introTag2View, introTag3View, introTag4View, introTitle, parentLayout, titleView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the int id into its full name, of the form package:id/entry, so
        // the message names the view that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
