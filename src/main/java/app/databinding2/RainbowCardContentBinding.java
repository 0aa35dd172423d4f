/*
 * Gives typed access to the rainbow-card content layout, whose only field view is a lock view. It
 * also carries two bindable variables, an item and a sort string. Factories inflate the layout or
 * bind an existing view, filling in DataBindingUtil's default component when none is passed.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.adapter.ToolRainbowCardContentBinder;
import oms.mmc.liba_power.widget.ToolLockView;

public abstract class RainbowCardContentBinding extends ViewDataBinding {


    /**
     * Item variable; getItem returns it directly, and it is null until assigned.
     */
    @Bindable
    public ToolRainbowCardContentBinder.RainbowCardItem mItem;
    /**
     * Plain string variable read back by getSort; null until set.
     */
    @Bindable
    public String mSort;
    public final ToolLockView lockView;

    public RainbowCardContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolLockView lockView
    ) {
        // The base class receives the component, root and tracked field count. Only the lock view
        // gets a field here.
        super(_bindingComponent, _root, _localFieldCount);
        this.lockView = lockView;
    }
    public abstract void setItem(@Nullable ToolRainbowCardContentBinder.RainbowCardItem Item);
    @Nullable
    public ToolRainbowCardContentBinder.RainbowCardItem getItem() {
        return mItem;
    }
    public abstract void setSort(@Nullable String Sort);
    @Nullable
    public String getSort() {
        return mSort;
    }

    @NonNull
    public static RainbowCardContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component. Root is attached to only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RainbowCardContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RainbowCardContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach: the caller adds the returned root view itself.
        return ViewDataBinding.<RainbowCardContentBinding>inflateInternal(inflater, R.layout.lj_tool_binder_rainbow_card_content, null, false, component);
    }
    @NonNull
    @Deprecated
    public static RainbowCardContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RainbowCardContentBinding>inflateInternal(inflater, R.layout.lj_tool_binder_rainbow_card_content, root, attachToRoot, component);
    }
    public static RainbowCardContentBinding bind(@NonNull View view) {
        // Binds a view already showing this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RainbowCardContentBinding bind(@NonNull View view, @Nullable Object component) {
        // A view inflated from any other layout would fail this cast.
        return (RainbowCardContentBinding)bind(component, view, R.layout.lj_tool_binder_rainbow_card_content);
    }
}
