/*
 * Holds the data-binding references for a content card layout: eight views, passed in by the
 * framework and stored as final fields. It declares no variables, so the generated subclass only
 * fills the views. inflate creates the layout, and bind attaches to one that already exists; the
 * component-free overloads use DataBindingUtil's default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.ToolGuideAskView;
import oms.mmc.liba_power.R;

public abstract class NormalContentBinding extends ViewDataBinding {
    /**
     * Each view field is final and marked non-null, and is assigned once in the constructor.
     */
    @NonNull
    public final LinearLayoutCompat cardView;
    @NonNull
    public final AppCompatTextView contentView;
    @NonNull
    public final AppCompatImageView secondImgView;
    @NonNull
    public final LinearLayoutCompat secondLayout;
    @NonNull
    public final AppCompatTextView secondTitleView;
    @NonNull
    public final AppCompatTextView tipView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final ToolGuideAskView toolGuideAskView;

    public NormalContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayoutCompat cardView, AppCompatTextView contentView, AppCompatImageView secondImgView,
        LinearLayoutCompat secondLayout, AppCompatTextView secondTitleView,
        AppCompatTextView tipView, AppCompatTextView titleView, ToolGuideAskView toolGuideAskView) {
        // Sets up the base binding before the view fields are stored; _localFieldCount is the
        // number of observable slots the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        // The arguments are stored in the same order the constructor declares them, so a caller
        // must pass the views in that order.
        this.cardView = cardView;
        this.contentView = contentView;
        this.secondImgView = secondImgView;
        this.secondLayout = secondLayout;
        this.secondTitleView = secondTitleView;
        this.tipView = tipView;
        this.titleView = titleView;
        this.toolGuideAskView = toolGuideAskView;
    }

    @NonNull
    public static NormalContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so the result matches the deprecated overload called with
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NormalContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<NormalContentBinding>inflateInternal(inflater, R.layout.lj_tool_binder_normal_content, root, attachToRoot, component);
    }

    @NonNull
    public static NormalContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NormalContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent, so the view is returned detached and without parent layout parameters.
        return ViewDataBinding.<NormalContentBinding>inflateInternal(inflater, R.layout.lj_tool_binder_normal_content, null, false, component);
    }

    public static NormalContentBinding bind(@NonNull View view) {
        // Uses the default component for a view that is already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NormalContentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view of this layout and casts the general result to this type.
        return (NormalContentBinding)bind(component, view, R.layout.lj_tool_binder_normal_content);
    }
}
