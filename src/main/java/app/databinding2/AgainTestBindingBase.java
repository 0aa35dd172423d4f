/*
 * Gives typed access to the layout lj_tool_binder_again_test, exposing its image view and its text
 * view. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that
 * one layout id. The short forms fill in DataBindingUtil's default component, so every path builds
 * the same kind of object.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;

/**
 * Abstract, so callers hold the concrete binding the framework creates through this type.
 */
public abstract class AgainTestBindingBase extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView vAIvAgainTest;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView vATvAgainTest;

    /**
     * The two view fields are final, so they must be handed in here and can't be swapped later.
     */
    public AgainTestBindingBase(Object _bindingComponent, View _root,
        int _localFieldCount, androidx.appcompat.widget.AppCompatImageView vAIvAgainTest,
        androidx.appcompat.widget.AppCompatTextView vATvAgainTest) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vAIvAgainTest = vAIvAgainTest;
        this.vATvAgainTest = vATvAgainTest;
    }

    @NonNull
    public static AgainTestBindingBase inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, so both entry points share a single layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AgainTestBindingBase inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_tool_binder_again_test, root, attachToRoot, component);
    }

    @NonNull
    public static AgainTestBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AgainTestBindingBase inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and false mean the inflated view is attached to nothing and gets no
        // parent-derived layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_tool_binder_again_test, null, false, component);
    }

    public static AgainTestBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AgainTestBindingBase bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from lj_tool_binder_again_test.
        return (AgainTestBindingBase)bind(component, view, R.layout.lj_tool_binder_again_test);
    }
}
