/*
 * Declares the data-binding contract for one item layout: a ProgressHorizontalAndNumberView
 * reference and an item variable whose setter a concrete subclass implements. Each static inflate
 * and bind overload ends in the framework with this layout's resource, using the default component
 * unless the caller passes one.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.ProgressHorizontalAndNumberView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.adapter.EvaluationScoreBinder;

public abstract class EvaluationScoreBinding extends ViewDataBinding {
    @NonNull
    public final ProgressHorizontalAndNumberView phanv;
    /**
     * Backs getItem; it is null until a value is stored.
     */
    public EvaluationScoreBinder.EvaluationScoreItem mItem;

    public EvaluationScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressHorizontalAndNumberView phanv) {
        // _localFieldCount tells the framework how many observable slots the concrete binding
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.phanv = phanv;
    }

    /**
     * Abstract, so the layout-specific subclass supplies how the item reaches the views.
     */
    public abstract void setItem(@Nullable EvaluationScoreBinder.EvaluationScoreItem item);

    @Nullable
    public EvaluationScoreBinder.EvaluationScoreItem getItem() {
        return mItem;
    }

    @NonNull
    public static EvaluationScoreBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, so the result matches the deprecated
        // overload called with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EvaluationScoreBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<EvaluationScoreBinding>inflateInternal(inflater, R.layout.lj_tool_binder_evaluation_score, root, attachToRoot, component);
    }

    @NonNull
    public static EvaluationScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EvaluationScoreBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the view stays detached and gets no parent layout parameters.
        return ViewDataBinding.<EvaluationScoreBinding>inflateInternal(inflater, R.layout.lj_tool_binder_evaluation_score, null, false, component);
    }

    public static EvaluationScoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EvaluationScoreBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout and casts the general binding result to
        // this type.
        return (EvaluationScoreBinding)bind(component, view, R.layout.lj_tool_binder_evaluation_score);
    }
}
