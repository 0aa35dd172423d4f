/*
 * Declares the data-binding contract for one item layout: a ToolLockView reference and an item
 * variable whose setter a concrete subclass implements. The static inflate overloads create views
 * from this layout, and the bind overloads attach to an existing view. Overloads without a
 * component use DataBindingUtil's default one.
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
import oms.mmc.liba_power.tool.adapter.ToolSevenRoundLuckyBinder;
import oms.mmc.liba_power.widget.ToolLockView;

public abstract class SevenRoundLuckyBinding extends ViewDataBinding {
    /**
     * Final and non-null, assigned once in the constructor from the view the framework passes in.
     */
    @NonNull
    public final ToolLockView lockView;
    /**
     * Backs getItem; it is null until a value is stored.
     */
    public ToolSevenRoundLuckyBinder.Item mItem;

    public SevenRoundLuckyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ToolLockView lockView) {
        // Sets up the base binding first; _localFieldCount is the number of observable slots the
        // subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.lockView = lockView;
    }

    /**
     * Abstract, so the subclass supplies how the item reaches the lock view and the other views.
     */
    public abstract void setItem(@Nullable ToolSevenRoundLuckyBinder.Item item);

    @Nullable
    public ToolSevenRoundLuckyBinder.Item getItem() {
        return mItem;
    }

    @NonNull
    public static SevenRoundLuckyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so the result matches the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SevenRoundLuckyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view is added to root; with false, root only supplies layout
        // parameters.
        return ViewDataBinding.<SevenRoundLuckyBinding>inflateInternal(inflater, R.layout.lj_tool_binder_seven_round_lucky, root, attachToRoot, component);
    }

    @NonNull
    public static SevenRoundLuckyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SevenRoundLuckyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes no parent and false, so the inflated view stays detached.
        return ViewDataBinding.<SevenRoundLuckyBinding>inflateInternal(inflater, R.layout.lj_tool_binder_seven_round_lucky, null, false, component);
    }

    public static SevenRoundLuckyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SevenRoundLuckyBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view of this layout and casts the general result to this type.
        return (SevenRoundLuckyBinding)bind(component, view, R.layout.lj_tool_binder_seven_round_lucky);
    }
}
