/*
 * Gives typed access to the layout lj_tool_binder_talent_content. It exposes one RArcView and six
 * bindable variables: five ToolTalentData values and one TalentItem. The concrete binding
 * implements each setter. The getters only return the fields that those setters fill. Each inflate
 * and bind overload resolves to this layout id, and when no component is given it uses
 * DataBindingUtil's default one.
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

import oms.mmc.centerservice.widget.RArcView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.bean.ToolTalentData;
import oms.mmc.liba_power.tool.adapter.ToolTalentBinder;

/**
 * Abstract, so callers work through this type while the framework supplies the concrete binding.
 */
public abstract class ToolTalentBindingBase extends ViewDataBinding {

    /**
     * Final and set only in the constructor, so it points to the same view for the binding's whole
     * life.
     */
    @NonNull
    public final RArcView rarcView;

    @Bindable
    public ToolTalentData item1;

    @Bindable
    public ToolTalentBinder.TalentItem bean;

    @Bindable
    public ToolTalentData item5;

    @Bindable
    public ToolTalentData item2;

    @Bindable
    public ToolTalentData item4;

    @Bindable
    public ToolTalentData item3;

    /**
     * The arc view is handed in already resolved from the layout. The base constructor only keeps
     * the reference.
     */
    public ToolTalentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        RArcView rarcView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rarcView = rarcView;
    }

    /**
     * The six setters are abstract so the concrete binding can mark each variable dirty on its own
     * and schedule a rebind.
     */
    public abstract void setItem1(@Nullable ToolTalentData item1);

    public abstract void setBean(@Nullable ToolTalentBinder.TalentItem bean);

    public abstract void setItem5(@Nullable ToolTalentData item5);

    public abstract void setItem2(@Nullable ToolTalentData item2);

    public abstract void setItem4(@Nullable ToolTalentData item4);

    public abstract void setItem3(@Nullable ToolTalentData item3);

    /**
     * The getters do no work beyond returning the field; they read whatever the last setter call
     * stored.
     */
    public ToolTalentData getItem1() {
        return item1;
    }

    public ToolTalentBinder.TalentItem getBean() {
        return bean;
    }

    public ToolTalentData getItem5() {
        return item5;
    }

    public ToolTalentData getItem2() {
        return item2;
    }

    public ToolTalentData getItem4() {
        return item4;
    }

    public ToolTalentData getItem3() {
        return item3;
    }

    @NonNull
    public static ToolTalentBindingBase inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToolTalentBindingBase inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate paths pass lj_tool_binder_talent_content, so the returned binding always
        // matches this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_tool_binder_talent_content, root, attachToRoot, component);
    }

    @NonNull
    public static ToolTalentBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToolTalentBindingBase inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and false, nothing is attached and no parent layout params are
        // applied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_tool_binder_talent_content, null, false, component);
    }

    public static ToolTalentBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolTalentBindingBase bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from lj_tool_binder_talent_content.
        return (ToolTalentBindingBase)bind(component, view, R.layout.lj_tool_binder_talent_content);
    }
}
