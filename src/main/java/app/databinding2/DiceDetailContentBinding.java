/*
 * Gives typed access to the dice-detail content layout, an image view and a text view, plus the
 * bindable item they display. The inflate and bind factories resolve that one layout resource.
 * When no component is given, they use DataBindingUtil's default one before delegating to the base
 * class.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.adapter.DiceDetailContentBinder;

public abstract class DiceDetailContentBinding extends ViewDataBinding {


    public final AppCompatImageView vAIvTitle;
    /**
     * getItem returns this field unchanged, so it stays null until an item has been assigned.
     */
    @Bindable
    public DiceDetailContentBinder.DiceDetailContentItem mItem;
    public final AppCompatTextView vATvTitle;

    public DiceDetailContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView vAIvTitle
        , AppCompatTextView vATvTitle
    ) {
        // The base class receives the component, root and tracked field count. The two views come
        // in already resolved from the layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.vAIvTitle = vAIvTitle;
        this.vATvTitle = vATvTitle;
    }
    public abstract void setItem(@Nullable DiceDetailContentBinder.DiceDetailContentItem Item);
    @Nullable
    public DiceDetailContentBinder.DiceDetailContentItem getItem() {
        return mItem;
    }

    @NonNull
    public static DiceDetailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component. With attachToRoot false the parent only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiceDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DiceDetailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating with no parent and no attach leaves the caller responsible for adding the
        // returned root view to a container.
        return ViewDataBinding.<DiceDetailContentBinding>inflateInternal(inflater, R.layout.lj_tool_binder_dice_detail_content, null, false, component);
    }
    @NonNull
    @Deprecated
    public static DiceDetailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DiceDetailContentBinding>inflateInternal(inflater, R.layout.lj_tool_binder_dice_detail_content, root, attachToRoot, component);
    }
    public static DiceDetailContentBinding bind(@NonNull View view) {
        // Binds a view that already shows this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DiceDetailContentBinding bind(@NonNull View view, @Nullable Object component) {
        // A view inflated from any other layout would fail this cast.
        return (DiceDetailContentBinding)bind(component, view, R.layout.lj_tool_binder_dice_detail_content);
    }
}
