/*
 * Holds the single text view of the empty-search layout R.layout.lj_plug_binder_main_search_empty.
 * It declares no binding variables, so its only work is finding that view. Static factories either
 * inflate the layout or wrap an existing view, routing through DataBindingUtil's default component
 * when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.dramevex.plug.R;

public abstract class SearchEmptyBinding extends ViewDataBinding {
    @NonNull
    public final TextView vTvContent;

    /**
     * The text view arrives already located by the caller; localFieldCount is passed through so
     * the base class can size its observer slots.
     */
    public SearchEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView vTvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vTvContent = vTvContent;
    }

    @NonNull
    public static SearchEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view is added to root; with false, root, if given, only
        // supplies layout params.
        return ViewDataBinding.<SearchEmptyBinding>inflateInternal(inflater, R.layout.lj_plug_binder_main_search_empty, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static SearchEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SearchEmptyBinding>inflateInternal(inflater, R.layout.lj_plug_binder_main_search_empty, null, false, component);
    }
    @Deprecated
    public static SearchEmptyBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed here decides which binding is built for the view; the result is
        // cast to this type.
        return (SearchEmptyBinding)bind(component, view, R.layout.lj_plug_binder_main_search_empty);
    }
}
