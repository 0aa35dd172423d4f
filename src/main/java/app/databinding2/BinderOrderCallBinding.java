/*
 * Binds the views of the order-call layout to typed fields. inflate creates the layout and hands
 * it to bind. bind looks up each required child by ID in a fixed order and builds the holder only
 * once all fifteen are found. The first lookup that comes back null stops the search and raises a
 * NullPointerException naming that ID, so a layout missing any of these views never yields a
 * half-filled binding. Callers then read the public final fields and getRoot, and nothing here
 * changes after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.liba_power.R;

public final class BinderOrderCallBinding implements ViewBinding {
    /**
     * The layout's root, cast to ConstraintLayout in bind; getRoot returns this same object.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView vAIvIcon;

    @NonNull
    public final AppCompatTextView vATvCopy;

    @NonNull
    public final AppCompatTextView vATvLineMoney;

    @NonNull
    public final AppCompatTextView vATvLineMoneyTitle;

    @NonNull
    public final AppCompatTextView vATvLineSettleType;

    @NonNull
    public final AppCompatTextView vATvLineSettleTypeTitle;

    @NonNull
    public final AppCompatTextView vATvLineTeacher;

    @NonNull
    public final AppCompatTextView vATvLineTeacherTitle;

    @NonNull
    public final AppCompatTextView vATvLineTime;

    @NonNull
    public final AppCompatTextView vATvLineTimeTitle;

    @NonNull
    public final AppCompatTextView vATvName;

    @NonNull
    public final AppCompatTextView vATvOrderNum;

    @NonNull
    public final AppCompatTextView vATvOrderNumTitle;

    @NonNull
    public final AppCompatTextView vATvSeeOrder;

    /**
     * Held as a plain View, so the element with this ID needs no type beyond View.
     */
    @NonNull
    public final View vViewLine;

    /**
     * Stores each view as given. bind calls this only after every lookup has succeeded, so
     * bindings made through bind have every field non-null.
     */
    public BinderOrderCallBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView vAIvIcon, @NonNull AppCompatTextView vATvCopy,
            @NonNull AppCompatTextView vATvLineMoney,
            @NonNull AppCompatTextView vATvLineMoneyTitle,
            @NonNull AppCompatTextView vATvLineSettleType,
            @NonNull AppCompatTextView vATvLineSettleTypeTitle,
            @NonNull AppCompatTextView vATvLineTeacher,
            @NonNull AppCompatTextView vATvLineTeacherTitle,
            @NonNull AppCompatTextView vATvLineTime,
            @NonNull AppCompatTextView vATvLineTimeTitle, @NonNull AppCompatTextView vATvName,
            @NonNull AppCompatTextView vATvOrderNum,
            @NonNull AppCompatTextView vATvOrderNumTitle,
            @NonNull AppCompatTextView vATvSeeOrder, @NonNull View vViewLine) {
        this.root = rootView;
        this.vAIvIcon = vAIvIcon;
        this.vATvCopy = vATvCopy;
        this.vATvLineMoney = vATvLineMoney;
        this.vATvLineMoneyTitle = vATvLineMoneyTitle;
        this.vATvLineSettleType = vATvLineSettleType;
        this.vATvLineSettleTypeTitle = vATvLineSettleTypeTitle;
        this.vATvLineTeacher = vATvLineTeacher;
        this.vATvLineTeacherTitle = vATvLineTeacherTitle;
        this.vATvLineTime = vATvLineTime;
        this.vATvLineTimeTitle = vATvLineTimeTitle;
        this.vATvName = vATvName;
        this.vATvOrderNum = vATvOrderNum;
        this.vATvOrderNumTitle = vATvOrderNumTitle;
        this.vATvSeeOrder = vATvSeeOrder;
        this.vViewLine = vViewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is
     * attached nowhere.
     */
    @NonNull
    public static BinderOrderCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BinderOrderCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the call returns the layout
        // root itself, which bind needs, rather than the parent. The parent is still passed so the
        // root's layout params are generated from it.
        View root = inflater.inflate(R.layout.lj_ask_binder_order_call, parent, false);
        // Attaching is done by hand after inflation. With attachToParent true, parent must be
        // non-null or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose children carry these IDs, such as one inflated elsewhere; rootView
     * itself must be a ConstraintLayout for the final cast.
     */
    @NonNull
    public static BinderOrderCallBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return. Control falls
        // through to the error below with id still holding the ID that failed.
        missingId:
        {
            // Lookups run in this order and stop at the first miss. If both vAIvIcon and vATvName
            // were missing, the error would name only vAIvIcon, the first one tried.
            id = R.id.vAIvIcon;
            AppCompatImageView vAIvIcon = ViewBindings.findChildViewById(rootView, id);
            if (vAIvIcon == null) {
                break missingId;
            }

            id = R.id.vATvCopy;
            AppCompatTextView vATvCopy = ViewBindings.findChildViewById(rootView, id);
            if (vATvCopy == null) {
                break missingId;
            }

            id = R.id.vATvLineMoney;
            AppCompatTextView vATvLineMoney = ViewBindings.findChildViewById(rootView, id);
            if (vATvLineMoney == null) {
                break missingId;
            }

            id = R.id.vATvLineMoneyTitle;
            AppCompatTextView vATvLineMoneyTitle = ViewBindings.findChildViewById(rootView, id);
            if (vATvLineMoneyTitle == null) {
                break missingId;
            }

            id = R.id.vATvLineSettleType;
            AppCompatTextView vATvLineSettleType = ViewBindings.findChildViewById(rootView, id);
            if (vATvLineSettleType == null) {
                break missingId;
            }

            id = R.id.vATvLineSettleTypeTitle;
            AppCompatTextView vATvLineSettleTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (vATvLineSettleTypeTitle == null) {
                break missingId;
            }

            id = R.id.vATvLineTeacher;
            AppCompatTextView vATvLineTeacher = ViewBindings.findChildViewById(rootView, id);
            if (vATvLineTeacher == null) {
                break missingId;
            }

            id = R.id.vATvLineTeacherTitle;
            AppCompatTextView vATvLineTeacherTitle = ViewBindings.findChildViewById(rootView, id);
            if (vATvLineTeacherTitle == null) {
                break missingId;
            }

            id = R.id.vATvLineTime;
            AppCompatTextView vATvLineTime = ViewBindings.findChildViewById(rootView, id);
            if (vATvLineTime == null) {
                break missingId;
            }

            id = R.id.vATvLineTimeTitle;
            AppCompatTextView vATvLineTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (vATvLineTimeTitle == null) {
                break missingId;
            }

            id = R.id.vATvName;
            AppCompatTextView vATvName = ViewBindings.findChildViewById(rootView, id);
            if (vATvName == null) {
                break missingId;
            }

            id = R.id.vATvOrderNum;
            AppCompatTextView vATvOrderNum = ViewBindings.findChildViewById(rootView, id);
            if (vATvOrderNum == null) {
                break missingId;
            }

            id = R.id.vATvOrderNumTitle;
            AppCompatTextView vATvOrderNumTitle = ViewBindings.findChildViewById(rootView, id);
            if (vATvOrderNumTitle == null) {
                break missingId;
            }

            id = R.id.vATvSeeOrder;
            AppCompatTextView vATvSeeOrder = ViewBindings.findChildViewById(rootView, id);
            if (vATvSeeOrder == null) {
                break missingId;
            }

            id = R.id.vViewLine;
            View vViewLine = ViewBindings.findChildViewById(rootView, id);
            if (vViewLine == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups found a view. A root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new BinderOrderCallBinding((ConstraintLayout) rootView, vAIvIcon, vATvCopy,
                    vATvLineMoney, vATvLineMoneyTitle, vATvLineSettleType, vATvLineSettleTypeTitle,
                    vATvLineTeacher, vATvLineTeacherTitle, vATvLineTime, vATvLineTimeTitle,
                    vATvName, vATvOrderNum, vATvOrderNumTitle, vATvSeeOrder, vViewLine);
        }
        // Turns the numeric ID into its full resource name (package:type/entry), so the message
        // names the view instead of showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
